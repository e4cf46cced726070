/*
 * Packs a question, a callback and a state into a no-argument function that runs one scan-capture
 * step.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.scan_document

import androidx.compose.runtime.MutableState
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions

/**
 * Synthetic Lambda wrapper for scanCaptureStepA, scanCaptureStepB and scanCaptureStepC, chosen by classId.
 */
internal class ScanImageCaptureLambda15(
    private val questions: Questions,
    private val function: () -> Any?,
    private val state: MutableState<*>,
    private val classId: Int
) : () -> Any? {
    /**
     * classId 0 selects step A and 1 selects step B, while every other value, including negatives,
     * falls through to step C; the step's result is returned.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> scanCaptureStepA(questions, function, state)
        1 -> scanCaptureStepB(questions, function, state)
        else -> scanCaptureStepC(questions, function, state)
    }
}
