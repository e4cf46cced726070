/*
 * Draws the same tinted search icon through a composable invoke operator. It implements no
 * function type, so callers invoke it directly, and its content description is lowercase.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

internal class SearchLabelIconContent(
    private val viewModel: DynamicFormViewModelInfra
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "search",
            tint = viewModel.appColor
        )
    }
}
