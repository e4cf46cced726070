/*
 * Keeps only the letters, digits and spaces of typed search text. It stores the result only if the
 * trimmed result has at most 20 characters; otherwise the previous text stays.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.MutableState

internal class SearchTextFilter(
    private val searchText: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(newText: String) {
        val filteredText = newText.filter { it.isLetterOrDigit() || it == ' ' }
        if (filteredText.trim().length <= 20) {
            searchText.value = filteredText
        }
    }
}
