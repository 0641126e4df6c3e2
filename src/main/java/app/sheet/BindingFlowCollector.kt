/*
 * Collects workStateFlow from the bound view model and discards each value, returning at once when
 * the view model or flow is null.
 */
package app.sheet

import farm.soft.field.works.screens.main.view.MainActivity

class BindingFlowCollector(private val activity: MainActivity) {
    suspend fun collect() {
        activity.binding.viewModel?.workStateFlow?.collect {  }
    }
}
