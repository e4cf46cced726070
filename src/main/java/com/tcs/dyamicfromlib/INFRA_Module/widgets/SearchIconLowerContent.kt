/*
 * Composable lambda that draws the filled search icon. It is tinted with the view model's
 * appColor, which is read on each composition, so a color change shows on the next recomposition.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

internal class SearchIconLowerContent(private val viewModel: DynamicFormViewModelInfra) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        androidx.compose.material3.Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "search", tint = viewModel.appColor
        )
    }
}
