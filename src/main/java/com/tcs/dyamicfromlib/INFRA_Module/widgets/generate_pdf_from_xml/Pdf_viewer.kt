/*
 * Shows PDF bytes as a scrolling list of page images. A LaunchedEffect writes the bytes to a cache
 * file and sets a flag, which swaps the progress indicator for the list. Only after that does it
 * open a read-only descriptor and a PdfRenderer on the file. Each list item opens, renders and
 * closes its own page. The renderer, the descriptor and the file are released when this branch
 * leaves composition.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.generate_pdf_from_xml

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.io.File

@Composable
fun PdfViewer(pdfContent: ByteArray?, context: Context) {
    if (pdfContent == null) {
        Text("No PDF data available", textAlign = TextAlign.Center)
        return
    }

    // Write PDF data to a temporary file
    val tempFile = remember { File(context.cacheDir, "temp_pdf.pdf") }
    // Keyed to pdfContent, so new bytes reset the flag and bring back the spinner until the file
    // is rewritten.
    var isFileWritten by remember(pdfContent) { mutableStateOf(false) }

    LaunchedEffect(pdfContent) {
        // The file name is fixed, so the old file is cleared before the current bytes are written.
        if (tempFile.exists()) tempFile.delete()
        tempFile.outputStream().use { it.write(pdfContent) }
        isFileWritten = true
    }

    if (isFileWritten) {
        // Neither the descriptor nor the renderer is keyed, so each is opened once per entry of
        // this branch.
        val fileDescriptor = remember { ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY) }
        val renderer = remember { PdfRenderer(fileDescriptor) }

        DisposableEffect(Unit) {
            onDispose {
                renderer.close()
                fileDescriptor.close()
                tempFile.delete()
            }
        }

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(renderer.pageCount) { index ->
                val page = renderer.openPage(index)
                val density = LocalDensity.current.density
                // Page size is in points, scaled by density to pixels; for example, 612 points at
                // density 2.0 gives 1224 pixels.
                val width = (page.width * density).toInt()
                val height = (page.height * density).toInt()
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "PDF Page ${index + 1}",
                    modifier = Modifier.fillMaxWidth()
                )
                // PdfRenderer allows one open page at a time, so the page must close before
                // another item opens one.
                page.close()
            }
        }
    } else {
        CircularProgressIndicator(modifier = Modifier.fillMaxSize().padding(16.dp))
    }
}
