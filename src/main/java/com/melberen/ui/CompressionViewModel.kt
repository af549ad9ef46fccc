package com.melberen.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.melberen.model.CompressionUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the app's state; the screens read [state] and change it only through this class.
 */
class CompressionViewModel(application: Application) : AndroidViewModel(application) {
    internal val _state = MutableStateFlow(CompressionUiState())
    val state: StateFlow<CompressionUiState> = _state.asStateFlow()
}
