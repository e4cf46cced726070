/*
 * Flips the shared show-search-bar flag on each call, so the bar is shown and hidden in turn.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.MutableState

internal class ToggleSearchBarAction(
    private val showSearchBar: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showSearchBar.value = !showSearchBar.value
    }
}
