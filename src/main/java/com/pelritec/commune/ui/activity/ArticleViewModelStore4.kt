/*
 * Supplies the activity's ViewModelStore, read anew on every invoke instead of being captured up
 * front.
 */
package com.pelritec.commune.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ArticleViewModelStore4(private val activity: ComponentActivity): () -> ViewModelStore{
    override fun invoke() = activity.viewModelStore
}
