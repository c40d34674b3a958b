/*
 * Returns the activity's default ViewModelProvider.Factory, looked up on each invoke instead of
 * being stored at construction.
 */
package com.pelritec.commune.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ArticleViewModelFactory11(private val activity: ComponentActivity):() -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
