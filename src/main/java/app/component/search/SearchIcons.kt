package app.component.search

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The search field's magnifier. */
val leadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }

/** The search field's clear button content. */
@Composable
fun clearIcon() = Icon(Icons.Filled.Clear, contentDescription = null)

/** Shown in place of the list while a search loads. */
@Composable
fun SearchLoadingIndicator() = CircularProgressIndicator(color = Color(0xFF0372BB))
