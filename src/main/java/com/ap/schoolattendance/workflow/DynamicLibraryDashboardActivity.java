/*
 * Hosts a server-defined form for one module inside a ComposeView, fetches answers already saved
 * for what the user picks, and sends the completed form back. onCreate must run first: it turns
 * the ModuleName extra into moduleCode, loads the decrypted session values into GlobalDeclarations
 * and requests the form definition. The form library then calls back through FormListenerInfra.
 * onConfirmStatus records selected option IDs per module and calls fetchSubmittedData once the
 * deciding question is answered. onSuccess turns attachment answers into byte items in imageItems,
 * builds the submission list and posts it as plain JSON or as a multipart request.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission;
import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.beans.smc.ConductImageByteArray;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.lighthouse.ViewVtAttendedActivity;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;
import app.network.ApiClient;
import app.tasks.CallbackAdapter;
import helpers.ViewInflater;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import androidx.appcompat.app.AlertDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DynamicLibraryDashboardActivity extends AppCompatActivity implements FormListenerInfra {

    public static final int NO_REQUEST_CODE = 0;
    public ComposeView composeView;
    public ImageView backArrowImage;
    public ImageView homeImage;
    public TextView headerText;
    public List questionList;
    public ArrayList responseList;
    public List formDataList;
    public ArrayList resultList;
    public Button rejectButton;
    public Button submitButton;
    public AlertDialog alertDialog;

    public ProgressDialog progressDialog;

    public String moduleName;
    public String moduleCode;
    public String submissionTimestamp;
    public String selectedSchoolId;
    public String selectedClassId;
    public String selectedSectionId;
    public String selectedJobRoleId;
    public String selectedStudentId;
    public String selectedStudentName;
    public String selectedMandalId;
    public String selectedVtId;
    public String selectedMonthYearId;
    public String selectedTradeId;
    public String selectedInputDate;
    /**
     * Start as empty strings so the equalsIgnoreCase and isEmpty calls in onConfirmStatus,
     * fetchSubmittedData and onSuccess have a value even before anything else sets them.
     */
    public String approvalFlag = "";
    public String submissionFlag = "";
    public String status = "";
    public String remarks = "";
    public ArrayList submissionData;
    /**
     * Replaced by the library's answer list on each onSuccess call; the attachment and submission
     * loops both index into it.
     */
    public List<QuestionValueinfra> submissionList =new ArrayList<>();
    /**
     * Holds the bytes of the last local PDF read by onPdfSelected or onSuccess; it is null when
     * that read failed.
     */
    public byte[] pdfBytes;
    /**
     * Attachments for the multipart request, one entry per question. Several methods replace this
     * list rather than add to it, so only the latest builder's entries remain.
     */
    public ArrayList<ConductImageByteArray> imageItems;
    /**
     * PDF bytes keyed by their remote URL. It is final so the same map survives across repeated
     * onSuccess runs. onSuccess looks here before starting a download, so a URL already fetched is
     * attached directly.
     */
    public final HashMap<String, byte[]> remotePdfBytes = new HashMap<>();

    /**
     * Copies the whole stream behind a content or file Uri into memory in 1 KB chunks. Any failure
     * returns null instead of throwing, including a Uri that cannot be opened. onSuccess checks
     * for that null, but onPdfSelected stores it as is.
     */
    public static byte[] readUriBytes(Context context, android.net.Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onSearch(String str, String str2, String str3) {

    }

    /**
     * The form library reports each confirmed answer here. The method stores its option ID in the
     * field this module's fetch request needs. Most module branches return early until their
     * deciding question arrives, and only then fall through to fetchSubmittedData. Example for
     * TextBooksAvailability: question "2" stores the section ID and returns at the "3" check;
     * question "3" stores the job role and triggers the fetch.
     */
    @Override
    public void onConfirmStatus(String str, QuestionValueinfra questionValueinfra) {
        // InternshipStudents skips the whole chain and is handled by the final else branch, which
        // keys on questions 1 to 3.
        if(!moduleCode.equalsIgnoreCase("InternshipStudents"))
        {
            if(moduleCode.equalsIgnoreCase("TextBooksAvailability")){

                if (questionValueinfra.getQuestionId().equalsIgnoreCase("0")) {
                    this.selectedSchoolId = questionValueinfra.getOptionId();
                }
                if (questionValueinfra.getQuestionId().equalsIgnoreCase("1")) {
                    this.selectedClassId = questionValueinfra.getOptionId();
                }
                if (questionValueinfra.getQuestionId().equalsIgnoreCase("2")) {
                    this.selectedSectionId = questionValueinfra.getOptionId();
                }
                if (!questionValueinfra.getQuestionId().equalsIgnoreCase("3")) {
                    return;
                }
                this.selectedJobRoleId = questionValueinfra.getOptionId();

            }
            else if (moduleCode.equalsIgnoreCase("VTAttendance")||moduleCode.equalsIgnoreCase("VCAttendance")) {

                // For VTAttendance and VCAttendance, only the month-year question (ID "1") is
                // recorded, and it alone triggers the fetch.
                if (!questionValueinfra.getQuestionId().equalsIgnoreCase("1")) {
                    return;
                }
                this.selectedMonthYearId = questionValueinfra.getOptionId();

            }else if (moduleCode.equalsIgnoreCase("VTAttendanceApproval")||moduleCode.equalsIgnoreCase("VCAttendanceApproval")) {

                // With approvalFlag "Y", question "2" fetches right away, and the return below
                // stops the shared fetch at the end from running a second time. A WebView-type
                // answer opens ViewVtAttendedActivity, passing the question and the mandal and
                // month-year IDs stored so far.
                if (this.approvalFlag.equalsIgnoreCase("Y")) {

                    if (questionValueinfra.getQuestionId().equalsIgnoreCase("1")) {
                        this.selectedMonthYearId = questionValueinfra.getOptionId();
                    }
                    if (questionValueinfra.getQuestionId().equalsIgnoreCase("2")) {
                        this.selectedMandalId = questionValueinfra.getOptionId();
                        fetchSubmittedData();
                    }
                    if (questionValueinfra.getInputType().equalsIgnoreCase("WebView")) {
                        startActivity(new Intent(DynamicLibraryDashboardActivity.this, ViewVtAttendedActivity.class)
                                .putExtra("QuestionId", questionValueinfra.getQuestionId())
                                .putExtra("MandalId", selectedMandalId)
                                .putExtra("MonthYearId", selectedMonthYearId));
                    }
                    return;

                } else {

                    // Without the approval flag, the trade question "2" is the trigger. It falls
                    // through to the shared fetch, which sends month-year and trade.
                    if (questionValueinfra.getQuestionId().equalsIgnoreCase("1")) {
                        this.selectedMonthYearId = questionValueinfra.getOptionId();
                    }
                    if (!questionValueinfra.getQuestionId().equalsIgnoreCase("2")) {
                        return;
                    }
                    this.selectedTradeId = questionValueinfra.getOptionId();

                }

            }else if (moduleCode.equalsIgnoreCase("Students")) {

                if (!questionValueinfra.getQuestionId().equalsIgnoreCase("1")) {
                    return;
                }
                // Students keeps both the option ID, used as the class ID in the StudentList
                // request, and the answer's displayed value.
                this.selectedClassId = questionValueinfra.getOptionId();
                this.selectedStudentName = questionValueinfra.getValue();

            }else if (moduleCode!=null&&moduleCode.equalsIgnoreCase("SchoolVisitReport")) {

                // Question "1.1" carries the visit date in its option ID. Mandal "2" and school
                // "3" are stored as answered, and only trade "7" triggers the fetch.
                if (questionValueinfra.getQuestionId().equalsIgnoreCase("1.1")) {
                    this.selectedInputDate = questionValueinfra.getOptionId();
                    }
                if (questionValueinfra.getQuestionId().equalsIgnoreCase("2")) {
                    this.selectedMandalId = questionValueinfra.getOptionId();
                }
                if (questionValueinfra.getQuestionId().equalsIgnoreCase("3")) {
                    this.selectedSchoolId = questionValueinfra.getOptionId();
                }
                if (!questionValueinfra.getQuestionId().equalsIgnoreCase("7")) {
                    return;
                }
                this.selectedTradeId = questionValueinfra.getOptionId();

            } else if (moduleCode!=null&&moduleCode.equalsIgnoreCase("ExitSurvey")) {

                // ExitSurvey collects class "1" and job role "2" first. Student "11" is the
                // trigger, so the fetch sends all three.
                if (questionValueinfra.getQuestionId().equalsIgnoreCase("1")) {
                    this.selectedClassId = questionValueinfra.getOptionId();
                }
                if (questionValueinfra.getQuestionId().equalsIgnoreCase("2")) {
                    this.selectedJobRoleId = questionValueinfra.getOptionId();
                }
                if (!questionValueinfra.getQuestionId().equalsIgnoreCase("11")) {
                    return;
                }
                this.selectedStudentId = questionValueinfra.getOptionId();

            } else if (moduleCode!=null&&moduleCode.equalsIgnoreCase("DailyClassReportingApproval")) {

                // Month-year "1" and trade "2" are stored as answered. The VT selection "3"
                // triggers the fetch with all three.
                if (questionValueinfra.getQuestionId().equalsIgnoreCase("1")) {
                    this.selectedMonthYearId = questionValueinfra.getOptionId();
                }
                if (questionValueinfra.getQuestionId().equalsIgnoreCase("2")) {
                    this.selectedTradeId = questionValueinfra.getOptionId();
                }
                if (!questionValueinfra.getQuestionId().equalsIgnoreCase("3")) {
                    return;
                }
                this.selectedVtId = questionValueinfra.getOptionId();

            } else if (moduleCode.equalsIgnoreCase("DailyVCReporting")) {
                if (!questionValueinfra.getQuestionId().equalsIgnoreCase("1")) {
                    return;
                }
                this.selectedInputDate = questionValueinfra.getOptionId();
            } else {
                return;
            }

        }else {
            if (questionValueinfra.getQuestionId().equalsIgnoreCase("1")) {
                this.selectedSchoolId = questionValueinfra.getOptionId();
            }
            if (questionValueinfra.getQuestionId().equalsIgnoreCase("2")) {
                this.selectedClassId = questionValueinfra.getOptionId();
            }
            if (!questionValueinfra.getQuestionId().equalsIgnoreCase("3")) {
                return;
            }
            // Student "3" is the InternshipStudents trigger. The default branch of
            // fetchSubmittedData sends school, class and student.
            this.selectedStudentId = questionValueinfra.getOptionId();

        }
        fetchSubmittedData();
    }

    @Override
    public void onMobileNumberConfirmStatus(String str, QuestionValueinfra questionValueinfra) {

    }

    @Override
    public void onError(String str) {
        // Shows the library's error text in a dialog, with this activity as its context.
        Utils.showDialogForContext(this, str);
    }

    @Override
    public void onFind(String str, List list, String str2, String str3) {
    }

    @Override
    public void onImageSelected(String base64Image, String str) {

        // Replaces imageItems with a one-entry list. The java.util basic decoder throws
        // IllegalArgumentException on any character outside the Base64 alphabet, line breaks
        // included. onSuccess starts its own fresh list, so the submission does not rely on this
        // entry.
        this.imageItems = new ArrayList<>();

        byte[] imageBytes = Base64.getDecoder().decode(base64Image);
        ConductImageByteArray imageByteArrayItem = new ConductImageByteArray();
        imageByteArrayItem.setQuestionId(str);
        imageByteArrayItem.setImageByteArray(imageBytes);

        imageItems.add(imageByteArrayItem);
    }

    @Override
    public void onPdfSelected(android.net.Uri uri, String questionId) {

        // Same single-entry replacement as onImageSelected. If readUriBytes fails, the item
        // carries a null byte array.
        this.imageItems = new ArrayList<>();
        // Read bytes directly from the Uri
        this.pdfBytes = readUriBytes(this, uri);

        ConductImageByteArray pdfItem = new ConductImageByteArray();
        pdfItem.setQuestionId(questionId);
        pdfItem.setImageByteArray(this.pdfBytes);

        imageItems.add(pdfItem);
    }

    /**
     * Builds the screen, sets the buttons for the module and loads the session, then requests the
     * form definition. The request's module field is the whitespace-free moduleCode.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_dynamic_library_dashboard);

        submitButton =  findViewById(R.id.submitBtn);
        rejectButton =  findViewById(R.id.rejectBtn);
        headerText = findViewById(R.id.header_text_lr);
        backArrowImage = findViewById(R.id.back_arrow_button);
        homeImage = findViewById(R.id.home_button);
        composeView = findViewById(R.id.my_composable);
        progressDialog = new ProgressDialog(DynamicLibraryDashboardActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        submissionData =new ArrayList<>();

        moduleName = getIntent().getStringExtra("ModuleName");

        // Whitespace is stripped so a label such as "Exit Survey" becomes "ExitSurvey", the form
        // every module comparison in this class uses. Later calls such as
        // moduleCode.equalsIgnoreCase rely on the ModuleName extra being present.
        if (moduleName != null)
            moduleCode = moduleName.replaceAll("\\s", "");


        headerText.setText(moduleName);
        backArrowImage.setOnClickListener(new DynamicLibraryDashboardClickListener(this, 0));
        homeImage.setOnClickListener(new DynamicLibraryDashboardClickListener(this, 1));
        // The approval modules in this list show a second button beside the primary one.
        // IssueReportingApproval relabels its buttons to "Close" and "Forward to state", and the
        // rest label the primary button "Approve".
        if("VocationalTrainerProfileApproval".equalsIgnoreCase(moduleCode) || "DailyClassReportingApproval".equalsIgnoreCase(moduleCode) || "IssueReportingApproval".equalsIgnoreCase(moduleCode) || "TextbooksAcknowledgement".equalsIgnoreCase(moduleCode)|| "TextbooksAvailabilityApproval".equalsIgnoreCase(moduleCode)|| "VTResignationApproval".equalsIgnoreCase(moduleCode)|| "VCResignationApproval".equalsIgnoreCase(moduleCode)|| "VCProfileApproval".equalsIgnoreCase(moduleCode)){
            if(  "IssueReportingApproval".equalsIgnoreCase(moduleCode) ){
                submitButton.setText("Close");
                rejectButton.setText("Forward to state");
                rejectButton.setVisibility(View.VISIBLE);
            }else {
                submitButton.setText("Approve");
                rejectButton.setVisibility(View.VISIBLE);
            }
        }
        else if ("MyPlantApproval".equalsIgnoreCase(moduleCode)) {
            submitButton.setText("Approve");
            rejectButton.setText("Reject");
            rejectButton.setVisibility(View.VISIBLE);
        }
        else {
            // Every module not named above gets only the submit button.
            rejectButton.setVisibility(View.GONE);
        }

        // Both buttons share one listener class, and the second constructor argument tells reject
        // (0) from submit (1).
        rejectButton.setOnClickListener(new DynamicLibraryClickListener(this,0));
        submitButton.setOnClickListener(new DynamicLibraryClickListener(this,1));

        // Session values are decrypted into static GlobalDeclarations fields. fetchSubmittedData
        // and onSuccess read them later, so they depend on this step having run.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM",0);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));


        progressDialog.setMessage("Please wait...");
        CommonRequest request = ViewInflater.createRequest(progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule(moduleCode);

        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setIsStudentLogin(getIntent().getStringExtra("IsStudentLogin"));
        // What identifies the record depends on the module. GetTeacherPrefData takes TeacherId
        // from the intent; the approval modules send the global teacher ID, or "" when it is null;
        // every other module sends StudentId and PlantId from the intent.
        if(moduleCode.equalsIgnoreCase("GetTeacherPrefData")){
            request.setTeacherId(getIntent().getStringExtra("TeacherId"));
        }else if("VocationalTrainerProfileApproval".equalsIgnoreCase(moduleCode) || "IssueReportingApproval".equalsIgnoreCase(moduleCode) || "TextbooksAcknowledgement".equalsIgnoreCase(moduleCode)|| "TextbooksAvailabilityApproval".equalsIgnoreCase(moduleCode)|| "VTResignationApproval".equalsIgnoreCase(moduleCode)|| "VCResignationApproval".equalsIgnoreCase(moduleCode)|| "VCProfileApproval".equalsIgnoreCase(moduleCode)){
            String teacherId = GlobalDeclarations.teacherId;
            request.setId(teacherId != null ? teacherId : "");
        }else {
            request.setStudentId(getIntent().getStringExtra("StudentId"));
            request.setPlantId(getIntent().getStringExtra("PlantId"));
        }

        // MyPlantEnrollment reads its form from the plant API service and all other modules use
        // the general service. Both responses go to DashboardResponseCallback in mode 0.
        if (Utils.isNetworkConnected(DynamicLibraryDashboardActivity.this)) {
            try {
                (moduleCode.equalsIgnoreCase("MyPlantEnrollment")
                        ? ApiClient.getInstance().getPlantApiService().getPlantFormData(request)
                        : ApiClient.getInstance().getApiService().getFormData(request))
                        .enqueue(new DashboardResponseCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog is dismissed only if it is showing and the activity is not finishing,
                // so a window that is already closing is never touched.
                if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing())
                    progressDialog.dismiss();
                getString(R.string.app_name);
                Utils.showDialogWithCallback(DynamicLibraryDashboardActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        }else {
            if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing())
                progressDialog.dismiss();
            getString(R.string.app_name);
            Utils.showDialogWithCallback(DynamicLibraryDashboardActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * Runs when the library hands over the finished answers, and again after a remote PDF
     * download. It works in three passes: decode attachment answers into imageItems, map every
     * answer into submissionData, then send. Any attachment that fails to decode or read stops the
     * whole submission with an error dialog.
     */
    @Override
    public void onSuccess(DynamicFormSubmissionList commonData) {
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();
        this.submissionList = commonData.getSubmissionList();

        // The list is reset at the start, so a run after a PDF download rebuilds every attachment
        // instead of adding duplicates to the earlier ones.
        this.imageItems = new ArrayList<>();
        // This turns attachment answers into byte items for the multipart request. If the android
        // Base64 decode throws, the submission stops and an error message is shown.
        for (int i = 0; i < submissionList.size(); i++) {

                    if (submissionList.get(i).getInputType().equalsIgnoreCase("ImageWithGalleryQuestion")) {

                try {

                            // android.util.Base64 with DEFAULT ignores line breaks in the value.
                            // It throws IllegalArgumentException on malformed input, which the
                            // catch turns into the error dialog.
                            byte[] imageBytes = android.util.Base64.decode(submissionList.get(i).getValue(), android.util.Base64.DEFAULT);
                            this.imageItems.add(new ConductImageByteArray(
                                    submissionList.get(i).getQuestionId(), imageBytes, submissionList.get(i).getInputType()));
                        } catch (Exception e) {
                            showSubmitError();
                            return;
                        }
                    } else if (submissionList.get(i).getInputType().equalsIgnoreCase("ImageLocation")||submissionList.get(i).getInputType().equalsIgnoreCase("ImageLocationWithDateTimePrint")||submissionList.get(i).getInputType().equalsIgnoreCase("UploadImageWithLocation")) {
                        try {

                            byte[] imageBytes = android.util.Base64.decode(submissionList.get(i).getValue(), android.util.Base64.DEFAULT);
                            // Location image types keep the answer's data string on the item as
                            // well as the image bytes.
                            String locationInfo = submissionList.get(i).getData();
                            this.imageItems.add(new ConductImageByteArray(
                                    submissionList.get(i).getQuestionId(), imageBytes, submissionList.get(i).getInputType(), locationInfo));
                        } catch (Exception e) {
                            showSubmitError();
                            return;
                        }
                    } else if (submissionList.get(i)
                            .getInputType()
                            .equalsIgnoreCase("Pdf")) {
                        // A Pdf answer is either a remote URL or a local content or file Uri
                        // string. The regex decides which branch is used.
                        String value = submissionList.get(i).getValue(); // PDF URL if applicable
                        boolean flag = false;
                        try {
                            Pattern pattern = Pattern.compile("^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]$");
                            Matcher matcher = pattern.matcher(value);
                            flag = matcher.matches();
                        } catch (PatternSyntaxException e) {
                            //Syntax error in the regular expression
                        }
                        // Remote URLs are handled asynchronously
                        if (flag) {


                            String questionid =submissionList.get(i).getQuestionId();
                            String inputType =submissionList.get(i).getInputType();
                            String imageurl = ((QuestionValueinfra) this.submissionList.get(i)).getValue();
                            // The submission waits for the download: CallbackAdapter keeps the
                            // PDF's bytes by its URL and runs onSuccess again, which attaches them.
                            if (!remotePdfBytes.containsKey(imageurl)) {
                                Single.fromCallable(new BackgroundTask(imageurl, 0))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CallbackAdapter(this, 5, imageurl, commonData), e -> showSubmitError());
                                // Returning here sends nothing yet. Every earlier attachment is
                                // rebuilt on the next run.
                                return;
                            }
                            // A cache hit attaches the downloaded bytes under this question's ID
                            // and the Pdf input type.
                            this.imageItems.add(new ConductImageByteArray(questionid, remotePdfBytes.get(imageurl), inputType));

                        }else {
                            // Local PDFs are read straight from their Uri. A null result means the
                            // file could not be read, and the submission stops.
                            this.pdfBytes = readUriBytes(this, Uri.parse(submissionList.get(i).getValue()));
                            if (this.pdfBytes == null) {
                                showSubmitError();
                                return;
                            }
                            this.imageItems.add(new ConductImageByteArray(
                                    submissionList.get(i).getQuestionId(), pdfBytes, submissionList.get(i).getInputType()));
                        }
                    } else if (submissionList.get(i).getInputType().equalsIgnoreCase("Image")) {
                        try {
                            byte[] imageBytes = android.util.Base64.decode(submissionList.get(i).getValue(), android.util.Base64.DEFAULT);
                            String locationInfo = submissionList.get(i).getData();
                            this.imageItems.add(new ConductImageByteArray(
                                    submissionList.get(i).getQuestionId(), imageBytes, submissionList.get(i).getInputType(), locationInfo));
                        } catch (Exception e) {
                            showSubmitError();
                            return;
                        }
                    }

        }
        // A 14-digit local timestamp running from year down to second. It prefixes every file name
        // and the folder name, so all files from one submission share it.
        submissionTimestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        for (int i = 0; i < commonData.getSubmissionList().size(); i++) {
               CommonSubmissionData submission;
               // Location image answers send an empty value, because the image goes as a file
               // part. Their data string must hold at least three comma-separated parts:
               // "17.1,78.4,12" gives latitude 17.1, longitude 78.4 and accuracy 12.
               if (submissionList.get(i).getInputType().equalsIgnoreCase("ImageLocation")||submissionList.get(i).getInputType().equalsIgnoreCase("ImageLocationWithDateTimePrint")||submissionList.get(i).getInputType().equalsIgnoreCase("UploadImageWithLocation")) {
                    submission = new CommonSubmissionData();
                    submission.setComponentId(commonData.getSubmissionList().get(i).getQuestionId());
                    submission.setValue("");
                    submission.setOptionId(commonData.getSubmissionList().get(i).getOptionId());
                    if (commonData.getSubmissionList().get(i).getData() != null && !commonData.getSubmissionList().get(i).getData().isEmpty()) {
                        submission.setLatitude(commonData.getSubmissionList().get(i).getData().split(",")[0]);
                        submission.setLongitude(commonData.getSubmissionList().get(i).getData().split(",")[1]);
                        submission.setAccuracy(commonData.getSubmissionList().get(i).getData().split(",")[2]);
                    } else {
                        submission.setLatitude("");
                        submission.setLongitude("");
                        submission.setAccuracy("");
                    }
                } else {
                    // All other answers, including the other attachment types, send their raw
                    // value and option ID unchanged.
                    submission = new CommonSubmissionData();
                    submission.setComponentId(commonData.getSubmissionList().get(i).getQuestionId());
                    submission.setValue(commonData.getSubmissionList().get(i).getValue());
                    submission.setOptionId(commonData.getSubmissionList().get(i).getOptionId());
                }
                submissionData.add(submission);
        }
        CommonDynamicQuestionaireSubmission request = new CommonDynamicQuestionaireSubmission();
        request.setUserId(GlobalDeclarations.user_name);
        // The submit module is the form's module plus "Submission", for example
        // "ExitSurveySubmission".
        request.setModule(moduleCode + "Submission");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setStudentId(getIntent().getStringExtra("StudentId"));
        request.setPlantId(getIntent().getStringExtra("PlantId"));
        request.setIsStudentLogin(getIntent().getStringExtra("IsStudentLogin"));
        request.setSubmissionData(submissionData);
        // These approval modules also send submissionFlag and the global teacher ID.
        // DailyClassReportingApproval sends only the flag, and MyPlantApproval sends status and
        // remarks instead.
        if ("VocationalTrainerProfileApproval".equalsIgnoreCase(moduleCode) || "IssueReportingApproval".equalsIgnoreCase(moduleCode) || "VTResignationApproval".equalsIgnoreCase(moduleCode) || "VCResignationApproval".equalsIgnoreCase(moduleCode)||"VCProfileApproval".equalsIgnoreCase(moduleCode)||"TextbooksAvailabilityApproval".equalsIgnoreCase(moduleCode)||"TextbooksAcknowledgement".equalsIgnoreCase(moduleCode)) {
            request.setSubmissionFlag((!submissionFlag.isEmpty()) ? submissionFlag : "");
            request.setId(GlobalDeclarations.teacherId);
        } else if ("DailyClassReportingApproval".equalsIgnoreCase(moduleCode)) {
            request.setSubmissionFlag((!submissionFlag.isEmpty()) ? submissionFlag : "");
        } else if ("MyPlantApproval".equalsIgnoreCase(moduleCode)) {
            request.setStatus(status);
            request.setRemarks(remarks);
        }

        // The whole JSON request travels as one multipart part beside the files.
        RequestBody requestPart = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        MultipartBody.Part[] partArray = new MultipartBody.Part[imageItems.size()];
        // Each attachment becomes a file part named after its question ID. The extension comes
        // from the input type: anything containing "Pdf" gets ".pdf", anything else containing
        // "Image" gets ".jpg", and other types get none. Example: a Pdf answer to question "5" is
        // named "<timestamp>_5.pdf".
        for (int index = 0; index < imageItems.size(); index++) {
            String extension = "";
            if (imageItems.get(index).getInputType().contains("Pdf")) {
                extension = ".pdf";
            } else if (imageItems.get(index).getInputType().contains("Image")) {
                extension = ".jpg";
            }
            RequestBody fileBody = RequestBody.create(imageItems.get(index).getImageByteArray(), MediaType.parse("*/*"));
            MultipartBody.Part filePart = MultipartBody.Part.createFormData(imageItems.get(index).getQuestionId(), (submissionTimestamp + "_" + imageItems.get(index).getQuestionId() + extension), fileBody);

            partArray[index] = filePart;
        }
        MultipartBody.Part partSchoolName = MultipartBody.Part.createFormData("SchoolId", GlobalDeclarations.schoolId);
        MultipartBody.Part partModule = MultipartBody.Part.createFormData("Module", this.moduleCode + "Submission");
        // The folder name joins module and timestamp, for example "ExitSurvey" followed by the 14
        // digits.
        MultipartBody.Part partFolderName = MultipartBody.Part.createFormData("FolderName", this.moduleCode + submissionTimestamp);

        // With no attachments the plain JSON endpoint is used, the plant service for
        // MyPlantEnrollment and the general service otherwise. Any attachment switches to the
        // general multipart endpoint for every module. Both go to DashboardResponseCallback in
        // mode 2.
        if (Utils.isNetworkConnected(DynamicLibraryDashboardActivity.this)) {
            try {
                (partArray.length == 0
                        ? moduleCode.equalsIgnoreCase("MyPlantEnrollment")
                                ? ApiClient.getInstance().getPlantApiService().submitPlantFormData(request)
                                : ApiClient.getInstance().getApiService().submitFormData(request)
                        : ApiClient.getInstance().getApiService().submitDynamicLibData(partArray, partSchoolName, partModule, partFolderName, requestPart))
                        .enqueue(new DashboardResponseCallback(this, 2));
            } catch (Exception e) {
                e.printStackTrace();
                showSubmitError();
            }
        }else {
            if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing())
                progressDialog.dismiss();
            getString(R.string.app_name);
            Utils.showDialogWithCallback(DynamicLibraryDashboardActivity.this, getResources().getString(R.string.please_connect_to_internet), false);
        }
    }


    /**
     * Shared failure path for submission: it closes the progress dialog when that is still
     * possible, then shows the generic retry message.
     */
    private void showSubmitError() {
        if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing())
            progressDialog.dismiss();
        Utils.showDialogWithCallback(DynamicLibraryDashboardActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
    }

    /**
     * Requests the answers already saved for the current selections. The module name is built as
     * "Get" + moduleCode + "SubmittedData", for example "GetExitSurveySubmittedData". Students is
     * the one case overridden, to "StudentList". Each branch sends the IDs that onConfirmStatus
     * stored for that module.
     */
    public void fetchSubmittedData()
    {
        progressDialog.setMessage("Fetching the data, Please wait...");
        CommonRequest request = ViewInflater.createRequest(progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setModule("Get" + moduleCode + "SubmittedData");
        if (moduleCode.equalsIgnoreCase("Students")){
           request.setModule("StudentList");
            request.setClassId(this.selectedClassId);
        }else if (moduleCode.equalsIgnoreCase("VTAttendance")||moduleCode.equalsIgnoreCase("VCAttendance")){
            request.setMonthYearId(this.selectedMonthYearId);
        }else if (moduleCode.equalsIgnoreCase("VTAttendanceApproval")||moduleCode.equalsIgnoreCase("VCAttendanceApproval")) {
            if (this.approvalFlag.equalsIgnoreCase("Y")) {
                request.setMonthYearId(this.selectedMonthYearId);
                request.setMandalId(this.selectedMandalId);

            } else {
                request.setMonthYearId(this.selectedMonthYearId);
                request.setTradeId(this.selectedTradeId);

            }
        } else if ("ExitSurvey".equalsIgnoreCase(moduleCode)) {
            request.setClassId(this.selectedClassId);
            request.setStudentId(this.selectedStudentId);
            request.setJobRoleId(this.selectedJobRoleId);
        } else if (moduleCode!=null&&moduleCode.equalsIgnoreCase("TextBooksAvailability")){
            request.setSchoolId(this.selectedSchoolId);
            request.setClassId(this.selectedClassId);
            request.setSectionId(this.selectedSectionId);
            request.setJobRoleId(this.selectedJobRoleId);
        }else if (moduleCode!=null&&moduleCode.equalsIgnoreCase("SchoolVisitReport")) {
            request.setMandalId(this.selectedMandalId);
            request.setSchoolId(this.selectedSchoolId);
            request.setTradeId(this.selectedTradeId);
            request.setInputDate(this.selectedInputDate);
        } else if (moduleCode!=null&&moduleCode.equalsIgnoreCase("DailyClassReportingApproval")) {
            request.setMonthYearId(this.selectedMonthYearId);
            request.setTradeId(this.selectedTradeId);
            request.setVtId(this.selectedVtId);
        }else if (moduleCode.equalsIgnoreCase("DailyVCReporting")) {
            request.setInputDate(this.selectedInputDate);
        }else {
            // The default branch covers InternshipStudents and any module not matched above,
            // sending school, class and student IDs.
            request.setSchoolId(this.selectedSchoolId);
            request.setClassId(this.selectedClassId);
            request.setStudentId(this.selectedStudentId);
        }
        Gson gson = new Gson();
        String jsonData = gson.toJson(request);
        if (Utils.isNetworkConnected(DynamicLibraryDashboardActivity.this)) {
            try {
                // The response goes to DashboardResponseCallback in mode 1, which sets it apart
                // from the form load (0) and the submission (2).
                ApiClient.getInstance().getApiService().getSubmittedData(request).enqueue(new DashboardResponseCallback(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing())
                    progressDialog.dismiss();
                getString(R.string.app_name);
                Utils.showDialogWithCallback(DynamicLibraryDashboardActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        }else {
            if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing())
                progressDialog.dismiss();
            getString(R.string.app_name);
            Utils.showDialogWithCallback(DynamicLibraryDashboardActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }
}
