package com.melberen.ui

import com.melberen.model.TextOverlayConfig

// Una entrada de texto: su id y su configuración editable.
internal data class EditableText(val id: Int, val config: TextOverlayConfig)
