/*
 * Drawer click handler that runs the about navigation callback, then starts closing the drawer.
 */
package com.melberen.ui

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AboutNavigationAction(
  private val onNavigateToAbout: () -> Unit,
  private val scope: CoroutineScope,
  private val drawerState: DrawerState,
) : Function0<Unit> {
  override fun invoke() {
    onNavigateToAbout()
    // close() suspends while it animates, so it runs in scope and finishes after invoke returns.
    scope.launch { drawerState.close() }
  }
}
