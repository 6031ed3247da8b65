package app.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a view model (viewModelScope). */
object ScopeProvider {
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
