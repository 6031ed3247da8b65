package app.ui

import androidx.lifecycle.viewModelScope
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel

/** The scope the board screen's actions launch their jobs in. */
fun BoardActivityViewModel.taskScope() = viewModelScope
