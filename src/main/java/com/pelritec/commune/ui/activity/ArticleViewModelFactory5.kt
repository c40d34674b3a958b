/*
 * Returns the activity's default ViewModelProvider.Factory, fetched fresh on every invoke rather
 * than held from construction time.
 */
package com.pelritec.commune.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ArticleViewModelFactory5(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
