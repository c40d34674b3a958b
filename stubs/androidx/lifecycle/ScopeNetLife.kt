// Stand-in for the Net library (com.drake.net): scopeNetLife, a request scope ended with the ViewModel.
package androidx.lifecycle

import com.drake.net.utils.launchNet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** Runs [block] in viewModelScope (main thread by default); uncaught errors go to NetConfig.errorHandler. */
fun ViewModel.scopeNetLife(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launchNet(dispatcher, block)
