/*
 * Composable lambda that shows a "Search" placeholder. Its size comes from the question's fontSize
 * passed through toTextUnit, or 14.sp when fontSize is null.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.toTextUnit

internal class SearchPlaceholderContent(private val question: Questions) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        androidx.compose.material3.Text(
            text = "Search",
            fontSize = question.fontSize?.let { it.toTextUnit() } ?: 14.sp
        )
    }
}
