/*
 * Drawer action that opens the issue tracker address through UriHandler, then launches a drawer
 * close.
 */
package com.melberen.ui

import androidx.compose.material3.DrawerState
import androidx.compose.ui.platform.UriHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IssuesNavigationAction(
  private val uriHandler: UriHandler,
  private val scope: CoroutineScope,
  private val drawerState: DrawerState,
) : Function0<Unit> {
  override fun invoke() {
    // The address is fixed, and openUri hands it to the platform instead of in-app navigation.
    uriHandler.openUri("https://git.sample.example/dev/Melberen/issues")
    scope.launch { drawerState.close() }
  }
}
