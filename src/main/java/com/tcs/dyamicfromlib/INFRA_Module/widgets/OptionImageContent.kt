/*
 * Shows a progress spinner tinted with the view model's app colour. Its invoke signature matches a
 * Coil SubcomposeAsyncImage loading slot, and both the scope and state arguments are ignored.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

internal class OptionImageContent(
    private val viewModel: DynamicFormViewModelInfra
) {
    @Composable
    operator fun invoke(scope: SubcomposeAsyncImageScope, it: AsyncImagePainter.State.Loading) {
        CircularProgressIndicator(
            color = viewModel.appColor
        )
    }
}
