/*
 * Drawer click handler that first navigates to contact, then closes the drawer in a coroutine.
 */
package com.melberen.ui

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContactNavigationAction(
  private val onNavigateToContact: () -> Unit,
  private val scope: CoroutineScope,
  private val drawerState: DrawerState,
) : Function0<Unit> {
  override fun invoke() {
    // Navigation runs synchronously, before the close animation starts.
    onNavigateToContact()
    scope.launch { drawerState.close() }
  }
}
