package app.concurrent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** A view model's coroutine scope (viewModelScope) under the name UiActionHandler reaches it by. */
object PreferencesScope {
    fun scope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
