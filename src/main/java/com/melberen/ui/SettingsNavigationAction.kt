/*
 * Drawer click handler that triggers settings navigation, then closes the drawer without blocking
 * the caller.
 */
package com.melberen.ui

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SettingsNavigationAction(
  private val onNavigateToSettings: () -> Unit,
  private val scope: CoroutineScope,
  private val drawerState: DrawerState,
) : Function0<Unit> {
  override fun invoke() {
    onNavigateToSettings()
    // Launching the close keeps invoke non-suspending, so it fits the Function0 signature.
    scope.launch { drawerState.close() }
  }
}
