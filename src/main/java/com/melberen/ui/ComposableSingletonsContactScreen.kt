package com.melberen.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.Email
import androidx.compose.ui.unit.dp

// Lambda 1: Contact Screen Mail Button Content
internal val contactLambda1: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> kotlin.Unit = { androidx.compose.material3.Icon(imageVector = androidx.compose.material.icons.Icons.Default.Email, contentDescription = null, modifier = androidx.compose.ui.Modifier.padding(end = 8.dp)); androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(com.melberen.R.string.contact_send_email)) }
