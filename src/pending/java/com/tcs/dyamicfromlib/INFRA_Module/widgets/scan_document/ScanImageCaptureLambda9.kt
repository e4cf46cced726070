package com.tcs.dyamicfromlib.INFRA_Module.widgets.scan_document

import androidx.compose.runtime.MutableState

/**
 * Synthetic Lambda wrapper for scanCaptureStepF and scanCaptureStepG, chosen by classId.
 */
internal class ScanImageCaptureLambda9(
    private val function: () -> Any?,
    private val state: MutableState<*>,
    private val classId: Int
) : () -> Any? {
    /**
     * Only classId 0 runs scanCaptureStepF; any other value, negative included, runs
     * scanCaptureStepG.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> scanCaptureStepF(function, state)
        else -> scanCaptureStepG(function, state)
    }
}
