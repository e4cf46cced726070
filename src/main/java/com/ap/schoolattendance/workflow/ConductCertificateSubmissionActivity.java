/*
 * Shows a student's conduct certificate screen: onCreate reads the student and class ids from the
 * launching intent and asks the server for that student's conduct details, with the reply handed
 * to ConductCertificateCallback. createCertificatePdf and writeCertificateContent turn such a
 * reply into an A4 PDF in the public Downloads folder and open it in a viewer app through a
 * FileProvider URI. onSuccess is called by the dynamic form library. It splits the answers into
 * JSON rows and binary attachments and posts them in one request. studentId, classId and
 * progressDialog are set in onCreate and read by every later step, so onCreate must run first.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.FileProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission;
import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.beans.smc.ConductImageByteArray;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorkerHelper;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import helpers.ViewInflater;
import app.listeners.DispatchClickListener;
import app.network.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements FormListenerInfra, but only onSuccess has a body; searches, confirmations, errors and
 * picked images or PDFs reported through the other callbacks are ignored here.
 */
public class ConductCertificateSubmissionActivity 
       extends AppCompatActivity 
       implements FormListenerInfra {

    public Button submitButton;
    /**
     * Rebuilt at the start of each onSuccess, so rows from an earlier submit attempt are not sent
     * again.
     */
    public ArrayList submissionData = new ArrayList<>();
    public ArrayList allOrderedElements = new ArrayList<>();
    public List questionValues = new ArrayList<>();
    public ProgressDialog progressDialog;
    public String timestamp;
    public String studentId;
    /**
     * Holds the bytes of the last Pdf answer read in onSuccess; with several Pdf answers only the
     * last one stays here, though each one still gets its own attachment.
     */
    public byte[] pdfBytes;
    public String classId;
    /**
     * Attachments in answer order, rebuilt per submission; each entry becomes one multipart part
     * whose form field name is its question id.
     */
    public ArrayList imageByteArrays;
    public ArrayList list;
    public ImageView backArrowButton, homeButton;
    public TextView headerText;
    public ArrayList imageList;
    /**
     * Set by createCertificatePdf and then used to build the content URI handed to the viewer.
     */
    public File pdfFile;
    public final String tempName = "";
    public ComposeView composeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conduct_certificate_submission);

        final ConductCertificateSubmissionActivity ref = this;
        submitButton = (Button) findViewById(R.id.submitBtn);
        headerText = (TextView) findViewById(R.id.header_text_lr);
        backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        homeButton = (ImageView) findViewById(R.id.home_button);
        composeView = (ComposeView) findViewById(R.id.my_composable);

        // Not cancelable, so the user cannot dismiss it while a request runs; every error path
        // below dismisses it only while it is showing and the activity is not finishing.
        progressDialog = new ProgressDialog(ref);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        submissionData = new ArrayList<>();
        // Both extras are null if the caller omits them; they go into every request and into the
        // PDF file name, where a null id becomes "ConductCertificatenull.pdf".
        studentId = getIntent().getStringExtra("StudentId");
        classId = getIntent().getStringExtra("ClassId");
        
        headerText.setText("Conduct Certificate");
        
        backArrowButton.setOnClickListener(new BackOrLandingClickListener(ref, 0));
        homeButton.setOnClickListener(new BackOrLandingClickListener(ref, 1));
        submitButton.setOnClickListener(new DispatchClickListener(ref, 10));
        
        progressDialog.setMessage("Please wait...");
        // Fetch request for module GET_STUDENTS_DETAILS_CONDUCT, carrying the global user, school,
        // version and session plus this student and class.
        CommonRequest request = ViewInflater.createRequest(progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("GET_STUDENTS_DETAILS_CONDUCT");
        request.setSchoolId(GlobalDeclarations.schoolId);
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setChildId(studentId);
        request.setClassId(classId);

        // When offline, nothing is sent: the dialog is dismissed, a message is shown and the
        // screen stays open without data.
        if (!Utils.isNetworkConnected(ref)) {
            Dialog dialog = progressDialog;
            if (dialog != null && dialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String appName = getString(R.string.app_name);
            String msg = getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(ref, msg, false);
            return;
        }

        try {
            // The call runs asynchronously and its reply goes to ConductCertificateCallback; the
            // catch only covers exceptions thrown while building or enqueuing the call, not server
            // errors.
            ApiClient.getInstance().getApi().getStudentConductDetails(request)
                    .enqueue(new ConductCertificateCallback(ref, 0));
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            ref.getString(R.string.app_name);
            String msg = ref.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
            Utils.showDialogWithCallback(ref, msg, false);
        }
    }

    public static void createCertificatePdf(ConductCertificateSubmissionActivity activity, CommonResponse result) {
        String timestamp = new SimpleDateFormat("dd_MM_yyyy").format(new Date());
        String sanitizedRole = activity.tempName.replaceAll("[^a-zA-Z0-9_\\-]", "_");
        // The file name depends only on the student id, e.g. student 4521 gives
        // ConductCertificate4521.pdf, so generating again for the same student overwrites the
        // earlier file because FileOutputStream truncates by default.
        String fileName = "ConductCertificate" + activity.studentId + ".pdf";
        
        activity.pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        // A4 page with 36 pt left and right margins and 50 pt top and bottom margins, since iText
        // measures in points.
        Document document = new Document(PageSize.A4, 36f, 36f, 50f, 50f);

        try {
            // The writer must be bound to the document before open, and content can only be added
            // after open.
            PdfWriter.getInstance(document, new FileOutputStream(activity.pdfFile));
            document.open();

            // writeCertificateContent fills the page and closes the document itself, which flushes
            // the finished PDF to the file.
            writeCertificateContent(document, result);

            document.close();
            // Open PDF in viewer
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(activity.pdfFile.getName()));
            if (mimeType == null) {
                mimeType = "*/*"; // fallback if extension is unknown
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared by the app whose paths cover the Downloads folder, otherwise getUriForFile
            // throws.
            Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", activity.pdfFile);

            if (uri != null) {
                // Safely dismiss any existing dialog
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }

                intent.setDataAndType(uri, mimeType);
                // The read grant lets the receiving viewer app open this content URI without its
                // own storage permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            }
            // On success the method returns here and skips the shared error tail below.
            return;
        } catch (FileNotFoundException e) {
            // Each failure branch works the same way: if the dialog is not showing or the activity
            // is finishing, the error message is shown and the method returns; otherwise control
            // falls through to the tail, which dismisses the dialog first and then shows the same
            // message.
            if (activity.progressDialog == null || !activity.progressDialog.isShowing() || activity.isFinishing()) {
                activity.getString(R.string.app_name);
                String str = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(activity, str, false);
                return;
            }
        } catch (DocumentException e) {
            if (activity.progressDialog == null || !activity.progressDialog.isShowing() || activity.isFinishing()) {
                activity.getString(R.string.app_name);
                String str = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(activity, str, false);
                return;
            }
        } catch (IOException | ExceptionConverter e) {
            // ExceptionConverter is what writeCertificateContent wraps every failure in, so errors
            // while laying out content land in this branch.
            if (activity.progressDialog == null || !activity.progressDialog.isShowing() || activity.isFinishing()) {
                activity.getString(R.string.app_name);
                String str = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(activity, str, false);
                return;
            }
        }
        // Reached only from a catch branch while the dialog is still showing and the activity is
        // not finishing.
        activity.progressDialog.dismiss();
        activity.getString(R.string.app_name);
        String str = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
        Utils.showDialogWithCallback(activity, str, false);
    }

    /**
     * Lays out, in order, the title, admission number, body, wishes note, a place and signature
     * row, and the issue date. Admission number, body, place and signature are parsed as HTML by
     * XMLWorker with no extra CSS; the other parts are plain text in Helvetica. Any exception is
     * wrapped in the unchecked ExceptionConverter.
     */
    public static void writeCertificateContent(Document document, CommonResponse result) {
        try {
            // Define fonts
            Font titleFont = new Font(Font.FontFamily.HELVETICA, 16, Font.BOLD);
            Font bodyFont = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL);
            Font boldFont = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD);

            // Certificate Name
            Paragraph certificateName = new Paragraph(result.getCertificateName(), titleFont);
            // The title is centered with 40 pt of space below it before the blank separator
            // paragraph.
            certificateName.setAlignment(Element.ALIGN_CENTER);
            certificateName.setSpacingAfter(40f);
            document.add(certificateName);

            // Blank Line for separation
            document.add(new Paragraph(" "));

            // Admission Number
            String admissionNumber = result.getAdmissionNumber();
            document.add(new Paragraph("\n"));
            // The HTML is converted into iText elements that are added one by one, so their own
            // markup decides their formatting.
            List<Element> admissionNumberElements = XMLWorkerHelper.parseToElementList(admissionNumber, null);
            for (Element element : admissionNumberElements) {
                document.add(element);
            }
            document.add(new Paragraph(" \n\n"));

            // Certificate Body
            String certificateBody = result.getCertificateBody();
            List<Element> elementList = XMLWorkerHelper.parseToElementList(certificateBody, null);
            for (Element element : elementList) {
                document.add(element);
            }

            // Wishes and Note
            Paragraph wishesNote = new Paragraph(result.getWishesNote(), bodyFont);
            wishesNote.setAlignment(Element.ALIGN_LEFT);
            wishesNote.setSpacingAfter(20f);
            document.add(wishesNote);


// Table with 2 columns: 70% for left, 30% for right
            PdfPTable table = new PdfPTable(2);
            // The column widths are relative, 7 to 3, across the full text width; on A4 with 36 pt
            // side margins that width is 523 pt, so about 366 pt for place and 157 pt for
            // signature.
            table.setWidths(new float[]{7f, 3f});  // 70% and 30% widths
            table.setWidthPercentage(100);

                // The place HTML fills the borderless left cell in composite mode, so the elements
                // keep their own alignment.
                List<Element> pla = XMLWorkerHelper.parseToElementList(result.getPlace(), null);

                PdfPCell leftCell = new PdfPCell();
                leftCell.setBorder(Rectangle.NO_BORDER); // No border


                for (Element elem : pla) {
                    leftCell.addElement(elem);
                }


                // The signature HTML fills the right cell, which has 10 pt of right padding so it
                // stays clear of the margin.
                List<Element> sign = XMLWorkerHelper.parseToElementList(result.getSignature(), null);

                PdfPCell rightCell = new PdfPCell();
                rightCell.setHorizontalAlignment(Element.ALIGN_RIGHT); // Right-aligned
                rightCell.setBorder(Rectangle.NO_BORDER); // No border
                rightCell.setPaddingRight(10f); // Adds space between the table and the edge

                for (Element elem : sign) {
                    rightCell.addElement(elem);
                }

                // Add the cells to the table
                table.addCell(leftCell);
                // The two cells fill the table's only row.
                table.addCell(rightCell);

// Add the table to the document
            document.add(table);

            // Add Issue Date
            Paragraph issueDateParagraph = new Paragraph("\nDate: " + result.getIssueDate(), bodyFont);
            document.add(issueDateParagraph);

            // Finish the document
            document.close();
        } catch (Exception e) {
            // Wrapping in a RuntimeException means callers need no throws clause;
            // createCertificatePdf catches it together with IOException.
            throw new ExceptionConverter(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override 
    public void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    @Override 
    public void onSearch(String s, String s2, String s3) {
    }

    @Override 
    public void onConfirmStatus(String s, QuestionValueinfra questionValueinfra) {
    }

    @Override
    public void onMobileNumberConfirmStatus(String s, QuestionValueinfra questionValueinfra) {
    }

    @Override 
    public void onFind(String s, List list, String s2, String s3) {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onImageSelected(String s, String s2) {
    }

    @Override 
    public void onPdfSelected(Uri uri, String tag) {
    }

    /**
     * Works in two passes over the answers. The first pass gathers binary attachments and the
     * second builds one data row per answer. They are then packed as a JSON part plus one file
     * part per attachment. A request with no attachments goes to the plain questionnaire endpoint
     * instead of the multipart one.
     */
    @Override 
    public void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {
        // The dialog is shown before any work, and every early return in this method dismisses it
        // again.
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();
        submissionData = new ArrayList<>();
        questionValues = dynamicFormSubmissionList.getSubmissionList();
        imageByteArrays = new ArrayList();
        // First pass: only image and Pdf answers produce attachments; all other types are skipped
        // here.
        for (int i2 = 0; i2 < questionValues.size(); i2++) {
            if (((QuestionValueinfra) questionValues.get(i2)).getInputType().equalsIgnoreCase("ImageWithGalleryQuestion")) {
                try {
                    // Invalid input throws, which is caught, so that question gets no
                    // attachment but still gets a data row in the second pass.
                    byte[] decodedString = Base64.decode(((QuestionValueinfra) questionValues.get(i2)).getValue(), Base64.DEFAULT);
                    ConductImageByteArray conductImageByteArray = new ConductImageByteArray(((QuestionValueinfra) questionValues.get(i2)).getQuestionId(), decodedString, ((QuestionValueinfra) questionValues.get(i2)).getInputType());
                    imageByteArrays.add(conductImageByteArray);
                } catch (Exception unused) {
                }
            } else if (((QuestionValueinfra) questionValues.get(i2)).getInputType().equalsIgnoreCase("ImageLocation")) {
                try {
                    // Location images are decoded the same way, and the location string from
                    // getData travels with the attachment; bad Base64 again just means no
                    // attachment.
                    byte[] decodedString2 = Base64.decode(((QuestionValueinfra) questionValues.get(i2)).getValue(), Base64.DEFAULT);
                    String dateTime = ((QuestionValueinfra) questionValues.get(i2)).getData();
                    ConductImageByteArray conductImageByteArray2 = new ConductImageByteArray(((QuestionValueinfra) questionValues.get(i2)).getQuestionId(), decodedString2, ((QuestionValueinfra) questionValues.get(i2)).getInputType(), ((QuestionValueinfra) questionValues.get(i2)).getData());
                    imageByteArrays.add(conductImageByteArray2);
                } catch (Exception unused2) {
                }
            } else if (((QuestionValueinfra) questionValues.get(i2)).getInputType().equalsIgnoreCase("Pdf")) {
                // A Pdf answer's value is a content URI string, read fully into memory in 1 KB
                // chunks. Unlike images, a failure to open or read it aborts the whole submission
                // with an error dialog.
                Uri pdfUri = Uri.parse(((QuestionValueinfra) questionValues.get(i2)).getValue());
                byte[] bytes = null;
                try (InputStream inputStream = getContentResolver().openInputStream(pdfUri)) {
                    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                    byte[] data = new byte[1024];
                    int nRead;
                    while ((nRead = inputStream.read(data)) != -1) {
                        byteBuffer.write(data, 0, nRead);
                    }
                    bytes = byteBuffer.toByteArray();
                } catch (Exception unused3) {
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                    String msg = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(this, msg, false);
                    return;
                }
                pdfBytes = bytes;
                imageByteArrays.add(new ConductImageByteArray(((QuestionValueinfra) questionValues.get(i2)).getQuestionId(), pdfBytes, ((QuestionValueinfra) questionValues.get(i2)).getInputType()));
            }
        }
        // A 14-digit year-to-second stamp shared by every attachment file name and by the folder
        // name of this submission.
        timestamp = java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        for (int i3 = 0; i3 < dynamicFormSubmissionList.getSubmissionList().size(); i3++) {
            // Location answers send an empty value, and getData must hold at least three
            // comma-separated parts, e.g. "17.38,78.48,12.5" gives latitude "17.38", longitude
            // "78.48" and accuracy "12.5".
            if (((QuestionValueinfra) questionValues.get(i3)).getInputType().equalsIgnoreCase("ImageLocation")) {
                CommonSubmissionData submissionData2 = new CommonSubmissionData();
                submissionData2.setComponentId(((QuestionValueinfra) dynamicFormSubmissionList.getSubmissionList().get(i3)).getQuestionId());
                submissionData2.setValue("");
                submissionData2.setOptionId(((QuestionValueinfra) dynamicFormSubmissionList.getSubmissionList().get(i3)).getOptionId());
                submissionData2.setLatitude(((QuestionValueinfra) dynamicFormSubmissionList.getSubmissionList().get(i3)).getData().split(",")[0]);
                submissionData2.setLongitude(((QuestionValueinfra) dynamicFormSubmissionList.getSubmissionList().get(i3)).getData().split(",")[1]);
                submissionData2.setAccuracy(((QuestionValueinfra) dynamicFormSubmissionList.getSubmissionList().get(i3)).getData().split(",")[2]);
                submissionData.add(submissionData2);
            } else if (((QuestionValueinfra) questionValues.get(i3)).getInputType().equalsIgnoreCase("ImageWithGalleryQuestion")) {
                // Gallery images send an empty value and option id, because the image itself
                // travels as an attachment.
                CommonSubmissionData submissionData3 = new CommonSubmissionData();
                submissionData3.setComponentId(((QuestionValueinfra) dynamicFormSubmissionList.getSubmissionList().get(i3)).getQuestionId());
                submissionData3.setValue("");
                submissionData3.setOptionId("");
                submissionData.add(submissionData3);
            } else {
                // Every other type, including Pdf, sends its raw value and option id; for Pdf that
                // value is the URI string.
                CommonSubmissionData submissionData4 = new CommonSubmissionData();
                submissionData4.setComponentId(((QuestionValueinfra) dynamicFormSubmissionList.getSubmissionList().get(i3)).getQuestionId());
                submissionData4.setValue(((QuestionValueinfra) dynamicFormSubmissionList.getSubmissionList().get(i3)).getValue());
                submissionData4.setOptionId(((QuestionValueinfra) dynamicFormSubmissionList.getSubmissionList().get(i3)).getOptionId());
                submissionData.add(submissionData4);
            }
        }

        CommonDynamicQuestionaireSubmission submission = new CommonDynamicQuestionaireSubmission();
        submission.setUserId(GlobalDeclarations.user_name);
        submission.setModule("SUBMIT_STUDENTS_DETAILS_CONDUCT");
        submission.setSchoolId(GlobalDeclarations.schoolId);
        submission.setVersion(GlobalDeclarations.version);
        submission.setSessionId(GlobalDeclarations.sessionId);
        submission.setStudentId(studentId);
        submission.setClassId(classId);
        submission.setSubmissionData(submissionData);
        // The whole submission, rows included, is serialized once and sent as the application/json
        // part.
        RequestBody requestData = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(submission));
        MultipartBody.Part[] parts = new MultipartBody.Part[imageByteArrays.size()];
        for (int i4 = 0; i4 < imageByteArrays.size(); i4++) {
            RequestBody requestFile;
            String fileType = "";
            // The extension is chosen by input type: a type containing "Pdf" gets .pdf, one
            // containing "Image" (both image types) gets .jpg, and any other gets none; e.g. an
            // image for question Q7 becomes "<timestamp>_Q7.jpg".
            if (((ConductImageByteArray) imageByteArrays.get(i4)).getInputType().contains("Pdf")) {
                fileType = ".pdf";
            } else if (((ConductImageByteArray) imageByteArrays.get(i4)).getInputType().contains("Image")) {
                fileType = ".jpg";
            }
            requestFile = RequestBody.create(((ConductImageByteArray) imageByteArrays.get(i4)).getImageByteArray(), MediaType.parse("*/*"));
            String str2 = timestamp + "_" + ((ConductImageByteArray) imageByteArrays.get(i4)).getQuestionId() + fileType;
            MultipartBody.Part body = MultipartBody.Part.createFormData(((ConductImageByteArray) imageByteArrays.get(i4)).getQuestionId(), str2, requestFile);
            parts[i4] = body;
        }
        MultipartBody.Part schoolId = MultipartBody.Part.createFormData("SchoolId", GlobalDeclarations.schoolId);
        MultipartBody.Part module = MultipartBody.Part.createFormData("Module", "SUBMIT_STUDENTS_DETAILS_CONDUCT");
        // The folder name is the module name followed by the timestamp, so each submission gets
        // its own folder name.
        MultipartBody.Part folderName = MultipartBody.Part.createFormData("FolderName", "SUBMIT_STUDENTS_DETAILS_CONDUCT" + timestamp);
        // Check network connection
        if (!Utils.isNetworkConnected(this)) {
            // The connection is checked only after all decoding and reading is done; when offline,
            // nothing is sent and the dialog is dismissed.
            Dialog dialog = progressDialog;
            if (dialog != null && dialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String string = getString(R.string.app_name);
            String msg = getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, msg, false);
            return;
        }

        try {
            // Without attachments the plain submission is sent, otherwise the multipart one
            (parts.length == 0
                    ? ApiClient.getInstance().getApi().submitQuestionnaire(submission)
                    : ApiClient.getInstance().getApi().submitConductCertificateDetails(parts, schoolId, module, folderName, requestData))
                    .enqueue(new ConductCertificateCallback(this, 1));
        } catch (Exception e) {
            // Catches only failures while creating or enqueuing the call; the server's reply is
            // handled by ConductCertificateCallback.
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            String msg = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
            Utils.showDialogWithCallback(this, msg, false);
        }
    }
}
