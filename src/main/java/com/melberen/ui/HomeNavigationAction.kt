/*
 * Home entry action for the navigation drawer, pairing the callback with a drawer close launched
 * in scope.
 */
package com.melberen.ui

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeNavigationAction(
  private val onNavigateToHome: () -> Unit,
  private val scope: CoroutineScope,
  private val drawerState: DrawerState,
) : Function0<Unit> {
  override fun invoke() {
    // Navigation never waits on the drawer animation.
    onNavigateToHome()
    scope.launch { drawerState.close() }
  }
}
