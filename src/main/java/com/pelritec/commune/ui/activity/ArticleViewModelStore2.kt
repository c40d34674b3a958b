/*
 * Returns the activity's ViewModelStore, fetched from the activity at each invoke, not when
 * constructed.
 */
package com.pelritec.commune.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ArticleViewModelStore2(private val activity: ComponentActivity): () -> ViewModelStore{
    override fun invoke() = activity.viewModelStore
}
