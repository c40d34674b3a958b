/*
 * Supplies the activity's ViewModelStore, looked up on every invoke rather than stored at
 * construction.
 */
package com.pelritec.commune.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ArticleViewModelStore12(private val activity: ComponentActivity):() -> ViewModelStore{
    override fun invoke() = activity.viewModelStore
}
