/*
 * Fetches the details of one inspection and turns the answers into a PDF report that opens in a
 * viewer. onCreate reads the inspection id, school id and time from the Intent, and decrypts the
 * officer's name, designation and mobile number from preferences. It then enqueues the detail
 * request, whose reply goes to ResponseCallback, and wires the generate-PDF layout to
 * ToolbarClickListener. createAndOpenPdf writes the file into the public Downloads folder with
 * iText, calls addPdfContent to fill it, and opens it through a FileProvider content Uri.
 * addPdfContent walks moduleList, questionsList and subQuestionsList as they stand when the PDF is
 * built; the last two start out null.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.QuestionsList;
import com.ap.schoolattendance.beans.SchoolInspectionRequest;
import com.ap.schoolattendance.beans.SubQuestionsList;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import app.network.ApiClient;
import app.response.ResponseCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SchoolInspectionDataActivity extends AppCompatActivity {

    /**
     * The decrypted officer details are set in onCreate and printed in both the PDF header and the
     * signature block.
     */
    public String userName, designation, mobileNumber;
    /**
     * These start empty so the detail request gets empty strings rather than null when an extra is
     * absent.
     */
    public String inspectionId = "", schoolId = "";
    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;
    public LinearLayout itemsLayout;
    public RelativeLayout generatePdfLayout;
    public ArrayList<QuestionsList> moduleList = new ArrayList<>();
    /**
     * addPdfContent dereferences both lists, so they must be assigned before a PDF is built.
     */
    public ArrayList<QuestionsList> questionsList;
    public ArrayList<SubQuestionsList> subQuestionsList;
    public ArrayList extraItems = new ArrayList();
    public String inspectionTime = "";
    public File pdfFile;
    /**
     * A two-column table with the sub-question name on the left and its value on the right.
     * addPdfContent swaps in a fresh instance after each time the table is added to the document.
     */
    public PdfPTable pdfTable = new PdfPTable(2);

    // generates the pdf file in Downloads and opens it
    public static void createAndOpenPdf(SchoolInspectionDataActivity activity, String schoolId) {

        DateFormat dateFormat = new SimpleDateFormat("HH_mm_ss", Locale.US);
        Date date = new Date();

        // The name uses epoch milliseconds: schoolId 123 at millisecond value 5000 gives
        // School_Inspection_123_5000.pdf.
        String pdfName = "School_Inspection_" + schoolId + "_" + date.getTime() + ".pdf";
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        // The last generated file is kept on the activity.
        activity.pdfFile = new File(folder.toString(), pdfName);

        Document doc = new Document(PageSize.A4);
        try {
            // The writer is bound to the stream first. The document must then be opened, filled
            // and closed in that order; closing it finishes the PDF and, by iText's default, also
            // closes the stream.
            PdfWriter.getInstance(doc, new FileOutputStream(activity.pdfFile));

            doc.open();

            // A DocumentException thrown while adding content skips the viewer and shows the error
            // dialog.
            activity.addPdfContent(doc);

            // close doc
            doc.close();

            // open pdf file after creating
            String extension = MimeTypeMap.getFileExtensionFromUrl(activity.pdfFile.getName());
            String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimetype == null) {
                mimetype = "*/*";
            }

            // file url -> content url using FileProvider
            Uri pdfFileUri = FileProvider.getUriForFile(activity,
                    activity.getApplicationContext().getPackageName() + ".provider",
                    activity.pdfFile);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfFileUri, mimetype);
            // Lets the receiving app read the content Uri without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (DocumentException | IOException e) {
            activity.getString(R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_inspection_data);

        // Each extra is copied only when present; otherwise the empty-string default stays.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("InspectionTime") != null) {
                this.inspectionTime = getIntent().getStringExtra("InspectionTime");
            }
            if (getIntent().getStringExtra("InspectionId") != null) {
                this.inspectionId = getIntent().getStringExtra("InspectionId");
            }
            if (getIntent().getStringExtra("schoolId") != null) {
                this.schoolId = getIntent().getStringExtra("schoolId");
            }
        }

        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        RecyclerView recyclerView = findViewById(R.id.rv_insp_data);
        ScrollView scrollView = findViewById(R.id.sv);
        itemsLayout = findViewById(R.id.ll_add_items);
        generatePdfLayout = findViewById(R.id.rl_generate_pdf);

        // Modes 1 and 2 go on back and home. Mode 0 is attached to the generate-PDF layout at the
        // end of onCreate.
        backArrowButton.setOnClickListener(new ToolbarClickListener(this, 1));
        homeButton.setOnClickListener(new ToolbarClickListener(this, 2));

        // progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Republishes the preferences and editor through the static GlobalDeclarations fields, as
        // the list screen does.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        String name = GlobalDeclarations.preferences.getString("displayname", "");
        // These are kept in fields rather than locals because addPdfContent prints them later.
        userName = Decrypt.decrypt(name);

        String desgcode = GlobalDeclarations.preferences.getString("Designation", "");
        designation = Decrypt.decrypt(desgcode);
        String mobileno = GlobalDeclarations.preferences.getString("mobileNumber", "");
        mobileNumber = Decrypt.decrypt(mobileno);

        progressDialog.setMessage("Please wait."); // Setting Message
        progressDialog.show(); // Display Progress Dialog
        SchoolInspectionRequest inspectionRequest = new SchoolInspectionRequest();
        inspectionRequest.setModule("Get School Inspection Info");
        inspectionRequest.setUserId(GlobalDeclarations.user_name);
        inspectionRequest.setSession(GlobalDeclarations.sessionId);
        inspectionRequest.setVersion(GlobalDeclarations.version);
        // Unlike the list request, this one also carries the inspection id and school id received
        // through the Intent.
        inspectionRequest.setInspectionId(inspectionId);
        inspectionRequest.setSchoolId(schoolId);

        if (Utils.isNetworkConnected(SchoolInspectionDataActivity.this)) {
            try {
                // ResponseCallback receives the reply with code 27. On this path the progress
                // dialog is still showing when onCreate returns.
                ApiClient.getInstance().getApiService()
                        .getSchoolInspDataList(inspectionRequest)
                        .enqueue(new ResponseCallback(SchoolInspectionDataActivity.this, 27));

            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(SchoolInspectionDataActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(SchoolInspectionDataActivity.this, getResources().getString(R.string.please_connect_to_internet), false);
        }

        // The PDF listener is attached on every path, including offline and failed requests.
        generatePdfLayout.setOnClickListener(new ToolbarClickListener(this, 0));
    }

    @Override
    public final void onResume() {

        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    // writes the officer details, the answers per module and the signature block
    public final void addPdfContent(Document doc) throws DocumentException {

        // Of these fonts, f15B is used for the header and signature label, f13B for the section
        // and module titles, f11N for body text, and f11NB for the blue bold answer values.
        Font f18B = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
        Font f22B = new Font(Font.FontFamily.TIMES_ROMAN, 22, Font.BOLD | Font.UNDERLINE, BaseColor.BLACK);
        Font f15B = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        Font f13B = new Font(Font.FontFamily.TIMES_ROMAN, 13, Font.BOLD);
        Font f11N = new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL);
        Font f11NB = new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD, new BaseColor(0, 0, 255));
        Font f22N = new Font(Font.FontFamily.TIMES_ROMAN, 22, Font.NORMAL);
        Font f5N = new Font(Font.FontFamily.TIMES_ROMAN, 5, Font.NORMAL);

        Paragraph p = new Paragraph();
        p.setFont(f15B);
        p.add("Government of Andhra Pradesh" + "\n" + "Department of School Education" + "\n");
        p.setAlignment(Paragraph.ALIGN_CENTER);

        doc.add(p);

        Paragraph p2 = new Paragraph();
        p2.setFont(f13B);
        p2.add("\nVisiting Officer" + "\n");

        Paragraph p3 = new Paragraph();
        p3.setFont(f11N);
        p3.add("Name: " + userName + "\n");

        Paragraph p4 = new Paragraph();
        p4.setFont(f11N);
        p4.add("Designation: " + designation + "\n");

        Paragraph p5 = new Paragraph();
        p5.setFont(f11N);
        p5.add("MobileNo: " + mobileNumber + "\n");

        Paragraph p6 = new Paragraph();
        p6.setFont(f11N);
        p6.add("Visiting Time: " + inspectionTime + "\n");

        // The officer block is written in this order: heading, name, designation, mobile number,
        // visiting time.
        doc.add(p2);
        doc.add(p3);
        doc.add(p4);
        doc.add(p5);
        doc.add(p6);

        // Starts a fresh table so no rows from an earlier call carry over.
        pdfTable = new PdfPTable(2);

        // For each module, every question is tested for a matching module id, and every
        // sub-question for each LIST question. With 3 modules and 20 questions, that is 60 module
        // comparisons.
        for (int i = 0; i < this.moduleList.size(); i++) {
            Paragraph p7 = new Paragraph();
            p7.setFont(f13B);
            p7.add("\n");
            p7.add(((QuestionsList) this.moduleList.get(i)).getModuleName() + "\n");
            doc.add(p7);

            for (int j = 0; j < this.questionsList.size(); j++) {
                if (((QuestionsList) questionsList.get(j)).getModuleId().equalsIgnoreCase(((QuestionsList) this.moduleList.get(i)).getModuleId())) {
                    Paragraph questionPtag;

                    // A LIST question prints its title followed by name/value rows from its
                    // sub-questions. Any other input type prints a single line in the form
                    // question : value.
                    if (((QuestionsList) questionsList.get(j)).getInputType().equalsIgnoreCase("LIST")) {
                        questionPtag = new Paragraph();
                        questionPtag.setFont(f11N);
                        questionPtag.add(((QuestionsList) questionsList.get(j)).getQuestionName() + "\n");
                        questionPtag.add("\n");
                        doc.add(questionPtag);

                        for (int k = 0; k < this.subQuestionsList.size(); k++) {
                            // A sub-question belongs to this question only when both its module id
                            // and its question id match, compared case-insensitively.
                            if (((SubQuestionsList) this.subQuestionsList.get(k)).getModuleId().equalsIgnoreCase(((QuestionsList) questionsList.get(j)).getModuleId()) &&
                                    ((SubQuestionsList) this.subQuestionsList.get(k)).getQuestionId().equalsIgnoreCase(((QuestionsList) questionsList.get(j)).getQuestionId())) {
                                PdfPCell pdfPCell = new PdfPCell(new Phrase(((SubQuestionsList) this.subQuestionsList.get(k)).getSubQuestionName(), f11N));
                                pdfPCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                                pdfPCell.setPadding(5f);
                                pdfTable.addCell(pdfPCell);
                                PdfPCell valueCell = new PdfPCell(new Phrase(((SubQuestionsList) this.subQuestionsList.get(k)).getValue(), f11N));
                                valueCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                                valueCell.setPadding(5f);
                                pdfTable.addCell(valueCell);
                            }

                            // The table is added and replaced on every pass of k, whether or not
                            // that sub-question matched. Each matching sub-question therefore ends
                            // up in its own single-row table.
                            doc.add(pdfTable);
                            pdfTable = new PdfPTable(2);
                        }

                        // Replaces the title paragraph with a blank line, so the add after the
                        // branch puts spacing below the rows instead of repeating the title.
                        questionPtag = new Paragraph();
                        questionPtag.add("\n");
                    } else {
                        questionPtag = new Paragraph();
                        questionPtag.setFont(f11N);
                        questionPtag.add(((QuestionsList) questionsList.get(j)).getQuestionName());
                        questionPtag.add(" : ");
                        // The font is switched after the question text has been added, so only the
                        // value after " : " comes out blue bold.
                        questionPtag.setFont(f11NB);
                        questionPtag.add(((QuestionsList) questionsList.get(j)).getValue() + "\n");
                    }

                    doc.add(questionPtag);
                }
            }
        }

        // The signature block is three blank lines, then the label, then the officer's designation
        // and mobile number.
        Paragraph p11 = new Paragraph();
        p11.setFont(f15B);

        p11.add("\n");
        p11.add("\n");
        p11.add("\nSignature :" + "\n");

        p11.setAlignment(Paragraph.ALIGN_LEFT);

        doc.add(p11);

        // Designation
        Paragraph psign1 = new Paragraph();
        psign1.setFont(f11N);

        psign1.add(designation + "\n");

        psign1.setAlignment(Paragraph.ALIGN_LEFT);
        doc.add(psign1);

        // Mobile number
        Paragraph psign2 = new Paragraph();
        psign2.setFont(f11N);

        psign2.add(mobileNumber + "\n");

        psign2.setAlignment(Paragraph.ALIGN_LEFT);
        doc.add(psign2);
        doc.newPage();
    }
}
