/*
 * Supplies the activity's default ViewModelProvider.Factory; the lookup happens at each invoke,
 * not when this object is built.
 */
package com.pelritec.commune.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ArticleViewModelFactory7(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
