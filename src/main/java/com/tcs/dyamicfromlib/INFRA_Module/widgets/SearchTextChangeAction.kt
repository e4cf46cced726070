package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.MutableState

internal class SearchTextChangeAction(private val searchText: MutableState<String>) : (String) -> Unit{
    override fun invoke(input: String) {
        // Allow alphanumeric and spaces
        val filteredText = input.filter { char -> char.isLetterOrDigit() || char == ' ' }

        // Trim only to measure the length limit
        val trimmedText = filteredText.trim() // Remove leading/trailing spaces
        // Input whose trimmed length is over 20 is dropped whole, and the previous text stays.
        if (trimmedText.length <= 20) { // Optional character limit
            searchText.value = filteredText // Preserve internal spaces
        }
    }
}
