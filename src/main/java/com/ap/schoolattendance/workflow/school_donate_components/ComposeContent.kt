package com.ap.schoolattendance.workflow.school_donate_components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormForInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

/**
 * The donation form: the dynamic form library's screen for the form JSON the server sent, reporting
 * to the add screen.
 */
class ComposeContent(private val json: String, private val listener: FormListenerInfra) {

    @Composable
    fun DonationContent() {
        DynamicFormForInfra.DynamicFormForInfraa(json, Color(4287332352), listener = listener)
    }
}
