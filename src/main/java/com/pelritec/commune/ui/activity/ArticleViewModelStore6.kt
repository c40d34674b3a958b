/*
 * Returns the activity's ViewModelStore, looked up at each invoke rather than held from
 * construction time.
 */
package com.pelritec.commune.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ArticleViewModelStore6(private val activity: ComponentActivity): () -> ViewModelStore{
    override fun invoke() = activity.viewModelStore
}
