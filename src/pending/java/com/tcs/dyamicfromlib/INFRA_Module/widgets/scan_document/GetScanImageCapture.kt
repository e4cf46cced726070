/*
 * Draws one form question that captures a document, either through the ML Kit document scanner or,
 * for questions that are not "ScanImage", by picking a PDF, and stores the result in the view
 * model's form values. On every recomposition the composable reads the current value from
 * viewModel.formValues to choose its icon: an eye that opens a preview when a value exists, or a
 * camera that starts the scanner or opens a scan-or-browse dialog. Scanner results pass from
 * rememberDocumentScanner into handleScanResult. That callback turns JPEG pages into base64
 * through fileToByteArray and sends them as OnSingleSelected, and sends PDFs as OnSetDocument with
 * their URI. Three flags (showPreview, showOptionsDialog and showPdfPreview) decide which dialog
 * is on screen, and isLoading swaps the icons for a progress bar while an action runs.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.scan_document

import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog as MaterialAlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.SubcomposeAsyncImage
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.ShowProgressBarOnImageLoading
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.base64ToBitmap
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormActionsInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.getFileSize
import com.tcs.dyamicfromlib.INFRA_Module.view.isBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo
import com.tcs.dyamicfromlib.Verhoeff
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Renders the question row and the dialogs it opens. The enabled flag gates only the Browse option
 * and the Recapture actions; the camera icons that start a scan ignore it.
 */
@Composable
fun GetScanImageCaptureQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    enabled: Boolean
) {
    // The flags below are remembered Compose state, so setting one from a click handler recomposes
    // the widget and shows or hides the matching dialog.
    var showPreview by remember { mutableStateOf(false) }
    var showOptionsDialog by remember { mutableStateOf(false) }
    var showPdfPreview by remember { mutableStateOf(false) }
    // isUrlImage tells the image preview whether to load the form value as a network image (true)
    // or decode it as base64 (false).
    var isUrlImage by remember { mutableStateOf(false) }
    // This is a plain local, not remembered state, so it is recomputed from the form value each
    // time the image preview composes.
    var bitmap: Bitmap? = null
    var isImagePreview by remember { mutableStateOf(false) }
    // Coroutines launched in this scope are tied to the composable and are cancelled when it
    // leaves the composition.
    val scope = rememberCoroutineScope()
    val context: Context = LocalContext.current

    // Size limit of a browsed PDF in MB
    var maxFileSize = if (question.maximum_Value?.isNotEmpty() == true) question.maximum_Value?.toIntOrNull() ?: 2 else 2

    var showLoading by remember { mutableStateOf(false) }
    var isLoading = remember { mutableStateOf(false) }
    var isPdfLoading by remember { mutableStateOf(false) }
    // The remember block runs once. It seeds the URI from a saved value only when that value is a
    // URL, so a stored base64 image starts as null; the scanner later sets it to the scanned
    // page's URI.
    val capturedImageUri = remember {
        mutableStateOf(
            viewModel.formValues[question.question_Id]?.value?.takeIf { it.isNotEmpty() }?.let {
                if (isUrl(it)) Uri.parse(it) else null
            })
    }
    // Page limit comes from maximum_Length. For example, "5" gives 5, while "1", "0", a blank
    // value or non-numeric text all give 1. A "ScanImage" question keeps one page's image as its
    // value, so it scans one page.
    var pageCount by remember { mutableIntStateOf(question.maximum_Length?.toIntOrNull()?.takeIf { it > 1 && !question.input_Type.equals("ScanImage", true) } ?: 1) }
    // Logs the page limit computed above; pageCount is not changed anywhere else in this
    // composable.
    Log.d(TAG, "PageCount: $pageCount")
    // JPEG output is requested only for "ScanImage" (ignoring case), and PDF output for every
    // other type. This choice decides whether the scan result carries pages or a PDF for
    // handleScanResult to handle.
    var format by remember {
        mutableIntStateOf(
            if (question.input_Type.equals("ScanImage", true)) GmsDocumentScannerOptions.RESULT_FORMAT_JPEG
            else GmsDocumentScannerOptions.RESULT_FORMAT_PDF
        )
    }
    // Holds the URI of the last scanned or browsed PDF, set next to the OnSetDocument calls below.
    var pdfUri = remember { mutableStateOf<Uri?>(null) }
    // The scanner may import images from the gallery only when inputAllowedValues equals "Browse",
    // ignoring case.
    var galleryImportAllowed by remember {
        mutableStateOf(
            question.inputAllowedValues.equals("Browse", true)
        )
    }
    var base64Image by remember { mutableStateOf<String?>(null) }
    var base64Pdf by remember { mutableStateOf<String?>(null) }
    var fileName by remember { mutableStateOf<String?>(null) }

    // A null result means the scanner was cancelled (rememberDocumentScanner passes null on
    // RESULT_CANCELED), so only a warning is logged and the stored value stays unchanged.
    val handleScanResult = { result: GmsDocumentScanningResult? ->
        if (result != null) {
            Log.i(TAG, "Scan successful. Pages: ${result.pages?.size ?: 0}")
            result.pages?.forEachIndexed { index, page ->
                Log.i(TAG, "Page $index URI: ${page.imageUri}")
                val imageUri = page.imageUri
                // Pages come only for a "ScanImage" question, which scans one page (see
                // pageCount), so that page's base64 is the question's value.
                scope.launch(Dispatchers.Main) {
                    // While this is true, the action column shows a progress bar in place of the
                    // icons, until the encoding below finishes.
                    isLoading.value = true
                    // The URI is set before the read, so it stays updated even when the read later
                    // returns null.
                    capturedImageUri.value = imageUri
                    // The file read runs on the IO dispatcher to keep it off the main thread. On a
                    // null result (an IOException or no stream), no action is sent and the old
                    // value remains.
                    val byteArray = withContext(Dispatchers.IO) { fileToByteArray(context, imageUri.toString()) }
                    if (byteArray != null) {
                        // NO_WRAP produces one unbroken line with no newline characters, and that
                        // string becomes the question's stored value.
                        val base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)
                        // This call passes the view model and listener along with the action; the
                        // OnSetDocument calls below pass only the action.
                        viewModel.onFormAction(
                            FormActionsInfra.OnSingleSelected(
                                question, base64, "",
                            ),
                            viewModel,
                            listener
                        )
                    }
                    isLoading.value = false
                }
            }
            // A PDF is present when the PDF format was requested. Only its URI string is stored,
            // keyed by the question id as a string, not the file's bytes.
            result.pdf?.let { pdf ->
                Log.i(TAG, "PDF URI: ${pdf.uri}")
                Log.i(TAG, "PDF Page Count: ${pdf.pageCount}")
                pdfUri.value = pdf.uri
                scope.launch(Dispatchers.Main) {
                    isLoading.value = true
                    viewModel.onFormAction(
                        FormActionsInfra.OnSetDocument(
                            question.question_Id.toString(), imageUri = pdf.uri.toString(),
                            file = null
                        )
                    )
                    isLoading.value = false
                }
            }
        } else {
            // Cancellation is reported here as a null result; failures go through onError instead.
            Log.w(TAG, "Scan cancelled or result is null.")
        }
    }

    // Opens the system document picker. It is launched only from the options dialog, with
    // "application/pdf" as the only MIME type.
    val pdfLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            // Takes persistable read permission because only the URI string is stored. The PDF
            // preview has to open it again later, possibly after the app restarts.
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The limit is in bytes. With the default maxFileSize of 2, it is 2 * 1024 * 1024 =
            // 2097152 bytes, so a 3 MB file (3145728 bytes) is rejected through listener.onError
            // and the value is left untouched. A maximum_Value of "5" raises the limit to 5242880
            // bytes, while an empty or non-numeric value keeps 2.
            if (getFileSize(context, uri) > maxFileSize * 1024 * 1024) {
                listener.onError("File size exceeds the limit of ${maxFileSize}MB")
            } else {
                // Only a file within the size limit reaches this point and is sent to the view
                // model as a document.
                pdfUri.value = uri
                scope.launch(Dispatchers.Main) {
                    isLoading.value = true
                    viewModel.onFormAction(
                        FormActionsInfra.OnSetDocument(
                            question.question_Id.toString(), imageUri = uri.toString(),
                            file = null
                        )
                    )
                    isLoading.value = false
                }
            }
        }
    }

    // Returns a function that starts the scanner. The options are built once from the first values
    // of pageCount, format and galleryImportAllowed, because the default options are remembered
    // without keys.
    val fileSelectionLauncher =
        rememberDocumentScanner(
            pageLimit = pageCount,
            resultFormats = format,
            galleryImportAllowed = galleryImportAllowed,
            onResult = handleScanResult as (GmsDocumentScanningResult?) -> Unit,
            onError = { exception ->
                Log.e(TAG, "Scan error callback: ", exception)
            })

    // The question row splits its width between a name column with weight 2.5 and an action column
    // with weight 0.5, which gives them 5/6 and 1/6 of the width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2.5f)
            ) {
                Row {
                    // The name takes weight 2 when orientation is exactly "2H", and weight 1
                    // otherwise.
                    getQuestionNameWidget(
                        question,
                        viewModel,
                        Modifier.weight(if (question.orientation == "2H") 2f else 1f)
                    )

                    // The info icon appears only when is_Info is exactly "Y".
                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f)
            ) {
                // The loading flag takes priority over the stored value, so no icon can be clicked
                // while an action is running.
                if (isLoading.value) {
                    ShowProgressBarOnImageLoading(viewModel)
                } else {
                    // Both the null check and the isNotEmpty check are needed; an empty string
                    // falls through to the camera branch at the bottom.
                    if (viewModel.formValues[question.question_Id]?.value != null &&
                        viewModel.formValues[question.question_Id]?.value?.isNotEmpty() == true
                    ) {
                        val value = viewModel.formValues[question.question_Id]?.value ?: ""
                        // A URL value always shows the eye icon. The inputType saved with the
                        // value, not the question's own type, picks between the image preview and
                        // the PDF preview, and isUrlImage = true makes the image preview load
                        // through Coil.
                        if (isUrl(value)) {
                            IconButton(onClick = {
                                if (viewModel.formValues[question.question_Id]?.inputType.equals("ScanImage", true)) {
                                    showPreview = true
                                    isUrlImage = true
                                    isImagePreview = true
                                } else {
                                    showPdfPreview = true
                                    isUrlImage = true
                                }
                            }) {
                                Icon(
                                    imageVector = Icons.Filled.RemoveRedEye,
                                    contentDescription = "preview",
                                    modifier = Modifier.size(40.dp),
                                    tint = viewModel.appColor
                                )
                            }
                        } else if (!isBase64(viewModel.formValues[question.question_Id]?.value ?: "")) {
                            // This branch handles a non-empty value that is neither a URL nor
                            // base64. The eye icon appears only when capturedImageUri is set, and
                            // otherwise a camera button offers a new capture.
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                capturedImageUri.value?.let {
                                    IconButton(onClick = {
                                        showPreview = true
                                        isUrlImage = false
                                    }) {
                                        Icon(
                                            imageVector = Icons.Filled.RemoveRedEye,
                                            contentDescription = "Take Photo",
                                            modifier = Modifier.size(40.dp),
                                            tint = viewModel.appColor
                                        )
                                    }
                                } ?: IconButton(onClick = {
                                    if (question.input_Type == "ScanImage") {
                                        // This check is case-sensitive, unlike the ignore-case
                                        // input_Type checks used for pageCount and format.
                                        fileSelectionLauncher()
                                    } else {
                                        // Other question types let the user choose between
                                        // scanning and browsing for a PDF.
                                        showOptionsDialog = true
                                    }
                                }) {
                                    Icon(
                                        imageVector = Icons.Filled.CameraAlt,
                                        contentDescription = "Scan Document",
                                        modifier = Modifier.size(40.dp)
                                    )
                                }
                            }
                        } else {
                            // A base64 value gets the eye icon. A "ScanImage" value opens the
                            // image preview, which decodes it, and any other type opens the PDF
                            // preview.
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                IconButton(onClick = {
                                    if (viewModel.formValues[question.question_Id]?.inputType.equals("ScanImage", true)) {
                                        showPreview = true
                                        isUrlImage = false
                                        isImagePreview = true
                                    } else {
                                        showPdfPreview = true
                                        isUrlImage = false
                                    }
                                }) {
                                    Icon(
                                        imageVector = Icons.Filled.RemoveRedEye,
                                        contentDescription = "preview",
                                        modifier = Modifier.size(40.dp),
                                        tint = viewModel.appColor
                                    )
                                }
                            }
                        }
                    } else {
                        // An empty value gets a camera button. Both branches of the
                        // capturedImageUri check produce the same button, so an empty value always
                        // offers a new capture.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            capturedImageUri.value?.let {
                                IconButton(onClick = {
                                    if (question.input_Type == "ScanImage") {
                                        fileSelectionLauncher()
                                    } else {
                                        showOptionsDialog = true
                                    }
                                }) {
                                    Icon(
                                        imageVector = Icons.Filled.CameraAlt,
                                        contentDescription = "Scan Document",
                                        modifier = Modifier.size(40.dp)
                                    )
                                }
                            } ?: IconButton(onClick = {
                                if (question.input_Type == "ScanImage") {
                                    fileSelectionLauncher()
                                } else {
                                    showOptionsDialog = true
                                }
                            }) {
                                Icon(
                                    imageVector = Icons.Filled.CameraAlt,
                                    contentDescription = "Scan Document",
                                    modifier = Modifier.size(40.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // The image preview dialog takes up 65% of the screen height with 20 dp side padding. Because
    // usePlatformDefaultWidth is false, it is not limited to the platform's default dialog width.
    if (showPreview) {
        MaterialAlertDialog(
            onDismissRequest = { showPreview = false },
            confirmButton = {
                if (question.IS_Disabled.equals("N", true)) {
                    // Recapture is offered only when IS_Disabled equals "N" (ignoring case) and
                    // enabled is true; otherwise only "Okay" is shown.
                    if (enabled) {
                        Text(
                            text = "Recapture Image",
                            modifier = Modifier
                                .clickable {
                                    // The dialog closes before the scanner starts. A new result
                                    // replaces the value through handleScanResult.
                                    showPreview = false
                                    fileSelectionLauncher()
                                }
                                .padding(20.dp),
                            color = viewModel.appColor,
                            fontSize = Verhoeff.toTextUnit("16"),
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.65f)
                .padding(start = 20.dp, end = 20.dp),
            dismissButton = {
                Text(
                    text = "Okay",
                    modifier = Modifier
                        .clickable { showPreview = false }
                        .padding(20.dp),
                    color = Color.Black,
                    fontSize = Verhoeff.toTextUnit("16"),
                    style = TextStyle(fontWeight = FontWeight.Normal)
                )
            },
            title = { },
            text = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = question.question_Name ?: "",
                            modifier = Modifier.padding(vertical = 10.dp),
                            color = Color.Black,
                            fontSize = question.fontSize?.let { Verhoeff.toTextUnit(it) } ?: 14.sp,
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Gray,
                            thickness = 1.dp
                        )
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // With isUrlImage false, the stored value is decoded from base64 on every
                        // composition of the dialog. If decoding gives null, the dialog body stays
                        // empty.
                        if (!isUrlImage) {
                            bitmap = base64ToBitmap(viewModel.formValues[question.question_Id]?.value ?: "")
                            if (bitmap != null) {
                                Image(
                                    bitmap = bitmap!!.asImageBitmap(),
                                    contentDescription = "bitmap image",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .fillMaxHeight()
                                )
                            }
                        } else {
                            // A URL value is handed to Coil as the model. A spinner in the app
                            // color shows while it loads, and a broken-image icon shows if it
                            // fails.
                            SubcomposeAsyncImage(
                                model = viewModel.formValues[question.question_Id]?.value,
                                contentDescription = "network image",
                                loading = {
                                    CircularProgressIndicator(color = viewModel.appColor)
                                },
                                error = {
                                    Icon(
                                        imageVector = Icons.Filled.BrokenImage,
                                        contentDescription = null
                                    )
                                },
                                onError = {
                                    print(it.result.toString())
                                }
                            )
                        }
                    }
                }
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        )
    }

    // Scanning is always offered in the options dialog, while browsing for a PDF appears only when
    // enabled is true.
    if (showOptionsDialog) {
        AlertDialog(
            onDismissRequest = { showOptionsDialog = false },
            confirmButton = { },
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            dismissButton = { },
            title = { },
            text = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Option 1: Scan Document
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                showOptionsDialog = false
                                // Starts the same scanner as the camera icon, which produces a PDF
                                // for non-"ScanImage" questions because of the format chosen
                                // above.
                                fileSelectionLauncher()
                            }
                            .padding(4.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.CameraAlt,
                            contentDescription = "Scan Document",
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = "Scan Document",
                            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                        )
                    }

                    // Option 2: Browse Document
                    if (enabled) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    showOptionsDialog = false
                                    // The picker is restricted to PDF documents; the size check
                                    // runs in pdfLauncher's callback.
                                    pdfLauncher.launch(arrayOf("application/pdf"))
                                }
                                .padding(4.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Description,
                                contentDescription = "Browse Document",
                                tint = MaterialTheme.colorScheme.primary
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = "Browse Document",
                                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                    }
                }
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        )
    }

    // The PDF preview turns the stored value into a source that PdfViewerFromSource can open: a
    // String for web URLs, or a Uri for file and content URIs.
    if (showPdfPreview) {
        val pdfValue = viewModel.formValues[question.question_Id]?.value
        // A value matching Patterns.WEB_URL stays a String. A value whose parsed scheme is
        // "content" or "file" (ignoring case) becomes a Uri. A blank value, or one that fits
        // neither case, gives null.
        val pdfSource: Any? = when {
            !pdfValue.isNullOrBlank() && Patterns.WEB_URL.matcher(pdfValue).matches() -> pdfValue
            // runCatching turns any exception from Uri.parse into null, so a malformed string
            // falls through to the null case.
            !pdfValue.isNullOrBlank() && runCatching { Uri.parse(pdfValue) }.getOrNull()?.scheme?.let {
                it.equals("file", true) || it.equals("content", true)
            } == true -> Uri.parse(pdfValue)
            else -> null
        }
        // A valid source opens a full-screen card that stacks the title, a divider, the viewer and
        // the buttons.
        if (pdfSource != null) {
            Dialog(
                onDismissRequest = { showPdfPreview = false },
                properties = DialogProperties(dismissOnClickOutside = true, usePlatformDefaultWidth = false)
            ) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(16.dp),
                    shape = RoundedCornerShape(4.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                    ) {
                        Text(
                            text = question.question_Name ?: "",
                            modifier = Modifier.padding(10.dp),
                            color = Color.Black,
                            fontSize = question.fontSize?.let { Verhoeff.toTextUnit(it) } ?: 14.sp,
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Gray,
                            thickness = 1.dp
                        )
                        // weight(1f) lets the viewer fill whatever height the title and the button
                        // row leave.
                        PdfViewerFromSource(
                            pdfSource,
                            Modifier
                                .weight(1f)
                                .background(Color.White)
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp),
                            horizontalArrangement = Arrangement.End
                        ) {
                            Text(
                                text = "Okay",
                                modifier = Modifier
                                    .clickable { showPdfPreview = false }
                                    .padding(20.dp),
                                color = Color.Black,
                                fontSize = 16.sp,
                                style = TextStyle(fontWeight = FontWeight.Bold)
                            )
                            // Shown only when IS_Disabled equals "N" (ignoring case) and enabled
                            // is true. The button closes the preview and reopens the options
                            // dialog, so the user can scan or browse again.
                            if (question.IS_Disabled.equals("N", true) && enabled) {
                                Text(
                                    text = "Recapture PDF",
                                    modifier = Modifier
                                        .clickable {
                                            showPdfPreview = false
                                            showOptionsDialog = true
                                        }
                                        .padding(20.dp),
                                    color = viewModel.appColor,
                                    fontSize = 16.sp,
                                    style = TextStyle(fontWeight = FontWeight.Bold)
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // With no usable source, this text is drawn inline where the composable is placed.
            // showPdfPreview stays true, so the text remains across recompositions.
            Text(
                text = "Invalid PDF Uri or URL",
                modifier = Modifier.padding(16.dp),
                color = Color.Red
            )
        }
    }
}

fun fileToByteArray(context: Context, filePath: String): ByteArray? {
    val file = File(filePath.replace("file://", ""))
    return try {
        // Plain files are read directly, anything else goes through the content resolver
        val inputStream: InputStream? = if (file.exists()) {
            FileInputStream(file)
        } else {
            context.contentResolver.openInputStream(getUriFromFilePath(filePath))
        }
        // use closes the stream after the copy, even when reading throws.
        inputStream?.use { inputStreamToByteArray(it) }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

fun getUriFromFilePath(filePath: String): Uri {
    return if (filePath.startsWith("file://")) {
        Uri.parse(filePath)
    } else {
        Uri.fromFile(File(filePath))
    }
}

/**
 * Copies the stream in 1024-byte chunks until read returns -1, and writes only the count that was
 * actually read. A 2500-byte stream is read as 1024, 1024 and 452 bytes before returning 2500
 * bytes. The whole content is held in memory.
 */
private fun inputStreamToByteArray(inputStream: InputStream): ByteArray {
    val outputStream = ByteArrayOutputStream()
    val buffer = ByteArray(1024)
    while (true) {
        val read = inputStream.read(buffer)
        if (read == -1) {
            break
        }
        outputStream.write(buffer, 0, read)
    }
    return outputStream.toByteArray()
}

/**
 * Wraps ML Kit scanner setup and the activity-result launcher into one function that starts a
 * scan. A success calls onResult with the parsed result, a cancellation calls onResult with null,
 * and a failure calls onError.
 */
@Composable
fun rememberDocumentScanner(
    pageLimit: Int,
    resultFormats: Int,
    galleryImportAllowed: Boolean,
    options: GmsDocumentScannerOptions = remember {
        // The default options are remembered without keys, so later changes to the page limit,
        // formats or gallery flag do not rebuild them.
        GmsDocumentScannerOptions.Builder()
            .setScannerMode(3)
            .setGalleryImportAllowed(galleryImportAllowed)
            .setPageLimit(pageLimit)
            .setResultFormats(resultFormats)
            .build()
    },
    onResult: (GmsDocumentScanningResult?) -> Unit,
    onError: (Exception) -> Unit
): () -> Unit {
    // The context is cast to Activity only when a scan starts, so the composition's context must
    // be an Activity at that point.
    val activity = LocalContext.current
    // The scanner client is created once per composition and reused by every launch.
    val scanner = remember { GmsDocumentScanning.getClient(options) }
    // Maps the result code to a callback: RESULT_OK parses the result, RESULT_CANCELED reports
    // null, and any other code becomes an exception that carries the code.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        when (result.resultCode) {
            // fromActivityResultIntent builds the pages and PDF from the returned intent, and
            // handleScanResult reads them.
            Activity.RESULT_OK -> onResult(GmsDocumentScanningResult.fromActivityResultIntent(result.data))
            Activity.RESULT_CANCELED -> {
                Log.i(TAG, "Scan cancelled by user.")
                onResult(null)
            }

            else -> {
                Log.e(TAG, "Scan failed. Result code: ${result.resultCode}")
                onError(Exception("Scan failed with error code: ${result.resultCode}"))
            }
        }
    }
    // Each call asks the client for a new start intent as an asynchronous Task. On success the
    // IntentSender is launched through the launcher above. On failure the user sees a long Toast
    // with the exception message, and the error is logged and passed to onError.
    return {
        scanner.getStartScanIntent(activity as Activity)
            .addOnSuccessListener { intentSender ->
                launcher.launch(IntentSenderRequest.Builder(intentSender).build())
            }
            .addOnFailureListener { exception ->
                Toast.makeText(activity, "Scanner failed to start: ${exception.message}", Toast.LENGTH_LONG).show()
                Log.e(TAG, "Failed to get scanner intent:", exception)
                onError(exception)
            }
    }
}
