/*
 * Packs the view model, the question and four states into a no-argument function that runs one of
 * two scan-capture steps, passing all six values in the same order.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.scan_document

import androidx.compose.runtime.MutableState
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

/**
 * Synthetic Lambda wrapper for scanCaptureStepD and scanCaptureStepE, chosen by classId.
 */
internal class ScanImageCaptureLambda28(
    private val infra: DynamicFormViewModelInfra,
    private val questions: Questions,
    private val state: MutableState<*>,
    private val state1: MutableState<*>,
    private val state2: MutableState<*>,
    private val state3: MutableState<*>,
    private val classId: Int
) : () -> Any? {
    /**
     * Only classId 0 selects step D, and any other value runs step E.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> scanCaptureStepD(infra, questions, state, state1, state2, state3)
        else -> scanCaptureStepE(infra, questions, state, state1, state2, state3)
    }
}
