/*
 * Used as a plain () -> Unit, it triggers donate navigation and closes the drawer asynchronously.
 */
package com.melberen.ui

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DonateNavigationAction(
  private val onNavigateToDonate: () -> Unit,
  private val scope: CoroutineScope,
  private val drawerState: DrawerState,
) : Function0<Unit> {
  override fun invoke() {
    onNavigateToDonate()
    // launch returns at once, so the drawer may still be closing after invoke ends.
    scope.launch { drawerState.close() }
  }
}
