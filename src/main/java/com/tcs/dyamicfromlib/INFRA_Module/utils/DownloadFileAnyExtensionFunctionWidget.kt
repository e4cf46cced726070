/*
 * Renders a row with a label and a download button for a file URL, then tracks the download in a
 * progress dialog. Tapping the button enqueues a request with the system DownloadManager into the
 * public Downloads folder and keeps the returned id in Compose state. That id and the
 * isDownloading flag key a coroutine that queries the manager every 100 ms, updates the
 * percentage, and closes the dialog on success or failure. Only URLs whose last path segment ends
 * in pdf, doc or docx get a button; others show an error icon and a one-time toast.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Downloading
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val downloadFileIcon: @Composable () -> Unit = {
					Icon(

						imageVector = Icons.Filled.Downloading,
						contentDescription = "Download File",
						modifier = Modifier.size(30.dp),
						tint = Color(0xFFD33E0F)
					)
				}

internal val emptyContent: @Composable () -> Unit = {
}

internal val otherEmptyContent: @Composable () -> Unit = {
			}

internal val downloadingText: @Composable () -> Unit = {
					Text("Downloading")
				}

/**
 * State lives in remember slots, so it survives recomposition but resets if this composable leaves
 * composition, while the system download itself keeps running in the DownloadManager service.
 */
@SuppressLint("ServiceCast")
@Composable
fun DownloadFile(
    url: String,
    inputType: String,
    hint: String
) {
    val context = LocalContext.current
    // Holds the id returned by enqueue; null until the first successful tap.
    var downloadId by remember { mutableStateOf<Long?>(null) }
    val scope = rememberCoroutineScope()
    // Looked up once per composition instance rather than on every recomposition.
    val downloadManager = remember {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    var isDownloading by remember { mutableStateOf(false) }
    // Percentage from 0 to 100, written by the polling loop and shown as text in the dialog.
    var downloadProgress by remember { mutableStateOf<Long?>(null) }
    var isDialog by remember { mutableStateOf(false) }
    var progress by remember { mutableStateOf(0f) }
    val targetValue = downloadProgress ?: 0L
    // Eases the bar toward the latest percentage; differences under 0.01 count as reached.
    var animatedProgress = animateFloatAsState(
        targetValue = targetValue.toFloat(),
        label = "FloatAnimation",
        visibilityThreshold = 0.01f,
    ).value
    val dialogMsg = if (hint.isNotEmpty()) hint else "Download"

    // Polls the DownloadManager for progress while a download is running
    LaunchedEffect(downloadId, isDownloading) {
        // A change to either key cancels any earlier loop, so at most one poll runs; nothing polls
        // until a download is flagged as running.
        if (!isDownloading || downloadId == -1L) return@LaunchedEffect

        // The state is read again on each pass, so setting isDownloading to false in either branch
        // below ends the loop.
        while (isDownloading) {
            val query = DownloadManager.Query().setFilterById(downloadId ?: -1L)
            val cursor: Cursor = downloadManager.query(query)
            try {
            // An empty cursor, as when the id is unknown to the manager, just waits for the next
            // poll.
            if (cursor.moveToFirst()) {
                val bytesDownloaded = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val bytesTotal = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                if (bytesTotal > 0) {
                    // Example: 2,500 of 10,000 bytes gives 25; while the total size is not yet
                    // known the previous percentage is kept.
                    downloadProgress = ((bytesDownloaded * 100f) / bytesTotal).coerceIn(0f, 100f).toLong()
                }

                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        downloadProgress = 100
                        // The short pause lets the bar reach 100% before the dialog closes.
                        kotlinx.coroutines.delay(300)
                        isDownloading = false
                        isDialog = false
                        downloadProgress =0
                        animatedProgress=0f

                    }
                    // On failure the last percentage stays in place until the next enqueue resets
                    // it to 0.
                    DownloadManager.STATUS_FAILED -> {
                        isDownloading = false
                        isDialog = false
                        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            } finally {
                // Closed on every pass, including when a column lookup throws.
                cursor.close()
            }
            // Poll interval; this suspension is also where cancellation of the loop takes effect.
            kotlinx.coroutines.delay(100)
        }
    }

    // Recomputed on each recomposition from the URL alone.
    val fileDetails = getFileInfo(url)
    val mimeType = fileDetails.second
    val title = fileDetails.first

    Column(
        modifier = Modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The hint, or "Download" when it is empty, is used as the label only for the
            // DownloadFile and DownloadPdf input types.
            Text(
                text = when (inputType) {
                    "DownloadFile", "DownloadPdf" -> dialogMsg
                    else -> "Download File"
                },
                fontSize = 14.sp
            )

            // The button appears only when both a title and a supported MIME type were derived
            // from the URL.
            if (fileDetails.first != null && mimeType != null) {
                IconButton(
                    onClick = {
                        try {
                            val downloadManager =
                                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                            // Saves under the derived title in the public Downloads directory and
                            // shows a system notification during the download and after it
                            // completes.
                            val request = DownloadManager.Request(Uri.parse(url))
                                .setMimeType(mimeType)
                                .setNotificationVisibility(
                                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                                )
                                .setDestinationInExternalPublicDir(
                                    Environment.DIRECTORY_DOWNLOADS,
                                    title
                                )
                                .setTitle(title)
                                .setDescription("Downloading $title")

                            try {
                                // Dialog and polling flags are set only after enqueue returns an
                                // id, so a failed enqueue leaves the UI idle.
                                downloadId = downloadManager.enqueue(request)
                                isDialog = true
                                isDownloading = true
                                downloadProgress = 0
                            } catch (e: Exception) {
                                Toast.makeText(
                                    context,
                                    "Error starting download",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        } catch (e: Exception) {
                            // Catches exceptions thrown while building the request, reporting the
                            // exception message in the toast.
                            Toast.makeText(
                                context,
                                "Failed to start download: ${e.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                ) {
                    downloadFileIcon()
                }
            } else {
                Icon(
                    imageVector = Icons.Filled.Error,
                    contentDescription = "Unsupported File Type",
                    modifier = Modifier.size(30.dp),
                    tint = Color.Red
                )
                // Keyed on Unit so the toast fires once when this branch enters composition, not
                // on every recomposition.
                LaunchedEffect(Unit) {
                    Toast.makeText(context, "Unsupported file type", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    if (isDialog) {
        // Has no buttons, and a dismiss request closes it only once the download has stopped.
        AlertDialog(

            onDismissRequest = { if (!isDownloading) isDialog = false },
            confirmButton = {},
            dismissButton = {},
            title = {},
            text = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The percentage is scaled to the 0 to 1 range the indicator expects.
                    LinearProgressIndicator(
                        progress = animatedProgress / 100f,
                        modifier = Modifier.weight(1f)
                    )
                    Text(
                        text = "${downloadProgress?.toInt()}%",
                        modifier = Modifier.padding(start = 5.dp),
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        )
    }

}

/**
 * Derives the file name and MIME type from the URL's last path segment.
 */
private fun getFileInfo(url: String): Pair<String?, String?> {
    // Any exception while parsing yields a pair of nulls, which hides the download button.
    return try {
        val uri = Uri.parse(url)
        val lastSegment = uri.lastPathSegment ?: return Pair(null, null)

        // Lowercased so Report.PDF matches pdf; a segment without a dot gives an empty extension
        // and therefore a null type.
        val extension = lastSegment.substringAfterLast(".", "").lowercase()
        val mimeType: String? = when (extension) {
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            else -> null
        }

        // Keeps the whole segment when it holds no slash, so a path ending in /docs/Report.PDF
        // gives the title Report.PDF.
        val title = lastSegment.substringAfterLast("/", lastSegment)
        Pair(title, mimeType)
    } catch (e: Exception) {
        Pair(null, null)
    }
}
