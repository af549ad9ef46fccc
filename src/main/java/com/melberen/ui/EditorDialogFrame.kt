/*
 * Wraps an editor's body in a dialog that fills the screen, with a Material Scaffold laying out
 * the title bar, the body and a row of action buttons. The body lambda receives the Scaffold's
 * inner padding, which it has to apply to keep clear of both bars. Cancel and a dismiss request
 * both go to the same onDismiss callback.
 */
package com.melberen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The full-screen frame of the crop, resize and rotate editors: the string [title] in the top bar,
 * [content] below it, and at the bottom Reset (only with [onReset]), Cancel ([onDismiss]) and Apply.
 */
@Composable
internal fun EditorDialogFrame(
    title: Int,
    onDismiss: () -> Unit,
    onApply: () -> Unit,
    onReset: (() -> Unit)? = null,
    applyEnabled: Boolean = true,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Turning off the platform default width lets the dialog span the whole screen instead of a
    // centred, narrower window.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TopAppBar(title = { Text(stringResource(title)) }) },
            bottomBar = {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (onReset != null) TextButton(onClick = onReset) { ResetLabel() }
                    // The weighted spacer takes the free width, pushing Cancel and Apply to the
                    // right edge while Reset stays on the left.
                    Spacer(Modifier.weight(1f))
                    TextButton(onClick = onDismiss) { CancelLabel() }
                    // Apply is greyed out while applyEnabled is false; Cancel never is.
                    Button(onClick = onApply, enabled = applyEnabled) { ApplyLabel() }
                }
            },
            content = content,
        )
    }
}
