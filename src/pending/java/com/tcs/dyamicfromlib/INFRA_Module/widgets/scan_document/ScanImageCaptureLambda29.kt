/*
 * Packs the view model into a function of a Composer and an Int that delegates to one of four
 * composition functions, one of them from the PDF generation package.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.scan_document

import androidx.compose.runtime.Composer
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.widgets.generate_pdf_from_xml.generatePdfLambda

/**
 * Synthetic Lambda wrapper for scanCaptureComposeA, generatePdfLambda, scanCaptureComposeC and
 * scanCaptureComposeD, chosen by classId.
 */
internal class ScanImageCaptureLambda29(
    private val infra: DynamicFormViewModelInfra,
    private val classId: Int
) : Function2<Composer, Int, Any?> {
    /**
     * classId values 0, 1 and 2 pick the first three targets and any other value picks
     * scanCaptureComposeD, with composer and intValue forwarded unchanged.
     */
    override fun invoke(composer: Composer, intValue: Int): Any? = when (classId) {
        0 -> scanCaptureComposeA(infra, composer, intValue)
        1 -> generatePdfLambda(infra, composer, intValue)
        2 -> scanCaptureComposeC(infra, composer, intValue)
        else -> scanCaptureComposeD(infra, composer, intValue)
    }
}
