package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

internal class SearchIconContent(
    private val viewModel: DynamicFormViewModelInfra
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Tinted with the app colour from the view model. The contentDescription gives screen
        // readers a label.
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search",
            tint = viewModel.appColor
        )
    }
}
