package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

/**
 * Search icon tinted with the view model's app colour. The "Search" description is the label
 * announced by accessibility services.
 */
internal class SearchIconContent(private val viewModel: DynamicFormViewModelInfra) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        androidx.compose.material3.Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "Search",
            tint = viewModel.appColor
        )
    }
}
