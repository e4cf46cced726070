/*
 * Flips the shared showSearchBar state, hiding a shown search bar or showing a hidden one.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.MutableState

internal class ToggleSearchBarAction(private val showSearchBar: MutableState<Boolean>) : () -> Unit{
    override fun invoke() {
        showSearchBar.value = !showSearchBar.value
    }
}
