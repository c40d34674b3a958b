/*
 * Supplies the activity's default ViewModelProvider.Factory, read again on every invoke rather
 * than captured when constructed.
 */
package com.pelritec.commune.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ArticleViewModelFactory1(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
