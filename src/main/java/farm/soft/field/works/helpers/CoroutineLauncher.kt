/*
 * Starts coroutines for view models and the main activity: launch, runOnUi and runOnMain run the
 * block on the main dispatcher in the owner's scope, while runInBackground uses Dispatchers.IO.
 * Jobs in viewModelScope are cancelled when the view model is cleared.
 */
package farm.soft.field.works.helpers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppPreferences
import farm.soft.field.works.screens.main.view.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Blocking (network) work runs on Dispatchers.IO; what touches views runs on the main thread. */
object CoroutineLauncher {
    @JvmStatic
    fun launch(viewModel: ViewModel, block: () -> Any?) = launchOnMain(viewModel.viewModelScope, block)

    @JvmStatic
    fun launch(activity: MainActivity, block: () -> Any?) = launchOnMain(activity.scope, block)

    @JvmStatic
    fun runOnUi(viewModel: ViewModel, block: () -> Any?) = launch(viewModel, block)

    @JvmStatic
    fun runInBackground(viewModel: ViewModel, block: () -> Any?) {
        // The block's result is dropped, and it runs on an IO thread, so it must not touch views.
        viewModel.viewModelScope.launch(Dispatchers.IO) { block() }
    }

    @JvmStatic
    fun launchOnMain(scope: CoroutineScope, block: () -> Any?) {
        scope.launch(Dispatchers.Main) { block() }
    }

    @JvmStatic
    fun appPreferences(): AppPreferences = AppPreferences.lazyStore.value as AppPreferences
}

fun ViewModel.runOnMain(block: () -> Any?) = CoroutineLauncher.launch(this, block)
