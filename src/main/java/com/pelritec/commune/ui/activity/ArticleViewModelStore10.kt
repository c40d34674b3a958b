/*
 * Returns the activity's ViewModelStore, read from the activity each time invoke is called.
 */
package com.pelritec.commune.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ArticleViewModelStore10(private val activity: ComponentActivity): () -> ViewModelStore{
    override fun invoke() = activity.viewModelStore
}
