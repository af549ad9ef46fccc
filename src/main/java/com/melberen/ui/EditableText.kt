package com.melberen.ui

import com.melberen.model.TextOverlayConfig

// One text entry: its id and its editable configuration.
internal data class EditableText(val id: Int, val config: TextOverlayConfig)
