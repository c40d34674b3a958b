/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it from the activity each
 * time invoke is called.
 */
package com.pelritec.commune.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ArticleViewModelFactory3(private val activity: ComponentActivity):() -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
