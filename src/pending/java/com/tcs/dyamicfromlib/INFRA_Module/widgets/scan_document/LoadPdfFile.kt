package com.tcs.dyamicfromlib.INFRA_Module.widgets.scan_document

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.createBitmap

import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The receiver's element must hold a MutableState<Boolean>; it is set true before rendering starts
 * and set false again once rendering ends, whether or not it succeeds.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun Ref.ObjectRef<Any?>.loadPdfFile(
    q: Questions,
    context: Context,
    uri: Uri,
    viewModel: DynamicFormViewModelInfra,
) {
    (this.element as MutableState<Boolean>).value = true
    // Pages are rendered off the main thread while the progress indicator is shown
    try {
    withContext(Dispatchers.IO) {
        with(context){
            // If openFileDescriptor returns null, orEmpty yields an empty list, so the answer is
            // still updated and the flag still cleared.
            val bitmapList = contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    (0 until renderer.pageCount).map { i ->
                        renderer.openPage(i).use { page ->
                            createBitmap(
                                page.width,
                                page.height
                            ).also {
                                // Each page is closed before the next openPage call, because
                                // PdfRenderer allows only one open page at a time.
                                page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            }
                        }
                    }
                }.map {
                    it.asImageBitmap()
                }
            }.orEmpty()
            // The answer holds one ImageBitmap per page, in page order; a three-page file gives a
            // list of three.
            viewModel.updateAnswer(q.questionMappingId, bitmapList)
        }
    }
    } finally {
        (this.element as MutableState<Boolean>).value = false
    }
}
