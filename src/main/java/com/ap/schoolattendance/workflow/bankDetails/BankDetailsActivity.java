/*
 * Loads a bank-details form from the server for one record and sends the user's answers back,
 * acting as the form library's listener. onCreate reads the record id from the launching intent,
 * shows a blocking progress dialog and requests the form, handing the reply to
 * BankDetailsCallback. onSearch runs a bank lookup by IFSC code when the form asks for one, and
 * ApiResponseCallback receives the asking question's id. onSuccess turns the finished answers into
 * CommonSubmissionData entries, pulls image answers out as raw bytes, and posts either plain JSON
 * or a multipart request that carries the files. recordId and progressDialog are shared by these
 * paths, and each path shows the dialog before it builds its request.
 */
package com.ap.schoolattendance.workflow.bankDetails;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission;
import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.beans.smc.ConductImageByteArray;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.DialogUtils;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import bankdetails.BankDetailsCallback;
import bankdetails.BankDetailsClickListener;

import kotlin.text.Regex;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import app.network.ApiClient;

import app.adapters.ApiResponseCallback;

import java.util.Collections;


import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Implements FormListenerInfra so the form library reports lookups, selections, errors and the
 * final submission to this activity.
 */
public final class BankDetailsActivity extends AppCompatActivity implements FormListenerInfra {
    public static final int DEFAULT_ID = 0;
    public ComposeView composeView;
    /**
     * One dialog is reused for loading, searching and submitting, and only its message changes
     * between uses. It is closed here only on failure or when offline.
     */
    public ProgressDialog progressDialog;
    public AppCompatButton submitButton;
    /**
     * Id of the record being edited. It is sent with both the form request and the submission, and
     * stays empty until onCreate reads the intent.
     */
    public String recordId = "";

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        // String.valueOf turns a missing "id" extra into the four-letter text "null", which is
        // then sent as the record id.
        this.recordId = String.valueOf(getIntent().getStringExtra("id"));
        this.progressDialog = new ProgressDialog(this);
        // The dialog is not cancellable, so the user cannot dismiss it with back while a request
        // is pending.
        this.progressDialog.setCancelable(false);
        View composableView = findViewById(R.id.my_composable);
        // Fails with an exception right away if the layout lacks this view, rather than failing
        // later at the cast or on first use.
        Intrinsics.checkNotNullExpressionValue(composableView, "findViewById(...)");
        this.composeView = (ComposeView) composableView;
        View submitView = findViewById(R.id.submit_btn);
        Intrinsics.checkNotNullExpressionValue(submitView, "findViewById(...)");
        this.submitButton = (AppCompatButton) submitView;
        ProgressDialog messageDialog = this.progressDialog;
        if (messageDialog != null) {
            messageDialog.setMessage("Please wait...");
        }
        ProgressDialog shownDialog = this.progressDialog;
        if (shownDialog != null) {
            shownDialog.show();
        }
        // The form request identifies the session from the global login values and asks for the
        // BankDetails module for this record.
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setUserId(GlobalDeclarations.userid);
        commonRequest.setSessionId(GlobalDeclarations.sessionId);
        commonRequest.setModule("BankDetails");
        commonRequest.setVersion(GlobalDeclarations.version);
        commonRequest.setId(this.recordId);
        // When offline, no call is made: the dialog is closed and a message is shown in its place.
        if (DialogUtils.isNetworkAvailable(this)) {
            try {
                Call bankDetails = ApiClient.getInstance().getApi().getBankDetailsForm(commonRequest);
                // The dialog is not closed on this path; it is still showing when onCreate
                // returns.
                bankDetails.enqueue(new BankDetailsCallback(this, 0));
            } catch (Exception e) {
                ProgressDialog failedDialog = this.progressDialog;
                if (failedDialog != null && failedDialog.isShowing() && !isFinishing()) {
                    failedDialog.dismiss();
                }
                String message = e.getMessage();
                System.out.println((Object) message);
                getString(R.string.app_name);
                DialogUtils.showDialog(this, "Something went wrong. Please try again", true);
            }
        } else {
            ProgressDialog offlineDialog = this.progressDialog;
            if (offlineDialog != null && offlineDialog.isShowing() && !isFinishing()) {
                offlineDialog.dismiss();
            }
            getString(R.string.app_name);
            DialogUtils.showDialog(this, "Please connect to internet to get the data", false);
        }
        ((ImageView) findViewById(R.id.back_arrow_button)).setOnClickListener(new BankDetailsClickListener(this, 0));
        // submitButton was assigned from the layout above, so the else branch only guards and is
        // not taken after a normal inflate.
        AppCompatButton appCompatButton = this.submitButton;
        if (appCompatButton != null) {
            appCompatButton.setOnClickListener(new BankDetailsClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("submitBtn");
            throw null;
        }
    }

    @Override // com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
    public void onSearch(String schoolId, String questionId, String infraType) {
        Intrinsics.checkNotNullParameter(schoolId, "schoolId");
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(infraType, "infraType");
        ProgressDialog messageDialog = this.progressDialog;
        if (messageDialog != null) {
            messageDialog.setMessage("Please wait...");
        }
        ProgressDialog shownDialog = this.progressDialog;
        if (shownDialog != null) {
            shownDialog.show();
        }
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setUserId(GlobalDeclarations.userid);
        commonRequest.setSessionId(GlobalDeclarations.sessionId);
        commonRequest.setModule("GET BANK DETAILS");
        commonRequest.setVersion(GlobalDeclarations.version);
        commonRequest.setIfscCode(schoolId);
        if (DialogUtils.isNetworkAvailable(this)) {
            try {
                Call bankDetailsGet = ApiClient.getInstance().getApi().getBankDetails(commonRequest);
                bankDetailsGet.enqueue(new ApiResponseCallback(this, questionId, schoolId));
            } catch (Exception e) {
                ProgressDialog failedDialog = this.progressDialog;
                if (failedDialog != null && failedDialog.isShowing() && !isFinishing()) {
                    failedDialog.dismiss();
                }
                String message = e.getMessage();
                System.out.println((Object) message);
                getString(R.string.app_name);
                DialogUtils.showDialog(this, "Something went wrong. Please try again", true);
            }
        } else {
            ProgressDialog offlineDialog = this.progressDialog;
            if (offlineDialog != null && offlineDialog.isShowing() && !isFinishing()) {
                offlineDialog.dismiss();
            }
            getString(R.string.app_name);
            DialogUtils.showDialog(this, "Please connect to internet to get the data", false);
        }
    }

    @Override // com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
    public void onFind(String assessmentId, List questionList, String questionId, String dependentParentQuestionID) {
        // This and the next five listener methods do nothing beyond rejecting null arguments.
        Intrinsics.checkNotNullParameter(assessmentId, "assessmentId");
        Intrinsics.checkNotNullParameter(questionList, "questionList");
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(dependentParentQuestionID, "dependentParentQuestionID");
    }

    @Override // com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
    public void onConfirmStatus(String questionId, QuestionValueinfra value) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override // com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
    public void onImageSelected(String base64String, String questionId) {
        Intrinsics.checkNotNullParameter(base64String, "base64String");
        Intrinsics.checkNotNullParameter(questionId, "questionId");
    }

    @Override // com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
    public void onPdfSelected(Uri uri, String questionId) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(questionId, "questionId");
    }

    @Override // com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
    public void onError(String errorString) {
        Intrinsics.checkNotNullParameter(errorString, "errorString");
    }

    @Override // com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
    public void onMobileNumberConfirmStatus(String questionId, QuestionValueinfra value) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override // com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
    public void onSuccess(DynamicFormSubmissionList submissionData) {
        // Builds two lists from one answer list, then sends them. The image list holds decoded
        // file bytes, and submissionDataList holds exactly one entry per answer.
        Intrinsics.checkNotNullParameter(submissionData, "submissionData");
        ProgressDialog messageDialog = this.progressDialog;
        if (messageDialog != null) {
            messageDialog.setMessage("Submitting the data, Please wait...");
        }
        ProgressDialog shownDialog = this.progressDialog;
        if (shownDialog != null) {
            shownDialog.show();
        }
        // Both loops below index this same list, so submissionDataList keeps the form's answer
        // order.
        List<QuestionValueinfra> submissionList = submissionData.getSubmissionList();
        ArrayList imageList = new ArrayList();
        ArrayList<CommonSubmissionData> submissionDataList = new ArrayList<>();
        int size = submissionList.size();
        // First pass: answers whose input type matches an image type, ignoring case, are
        // Base64-decoded into ConductImageByteArray entries keyed by question id.
        for (int i = 0; i < size; i++) {
            if (StringsKt.equals(submissionList.get(i).getInputType(), "ImageWithGalleryQuestion", true)) {
                try {
                    // A value that is not valid Base64 throws, and the empty catch drops it from
                    // the file list. The answer still gets its entry in the second pass.
                    byte[] imageBytes = Base64.decode(submissionList.get(i).getValue(), Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(imageBytes, "decode(...)");
                    imageList.add(new ConductImageByteArray(submissionList.get(i).getQuestionId(), imageBytes, submissionList.get(i).getInputType()));
                } catch (Exception ignored) {
                }
            } else if (StringsKt.equals(submissionList.get(i).getInputType(), "ImageLocation", true) || StringsKt.equals(submissionList.get(i).getInputType(), "ImageLocationWithDateTimePrint", true)) {
                try {
                    byte[] imageBytes = Base64.decode(submissionList.get(i).getValue(), Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(imageBytes, "decode(...)");
                    // Location image types also keep the answer's data string next to the bytes;
                    // the second pass parses the same string into coordinates.
                    imageList.add(new ConductImageByteArray(submissionList.get(i).getQuestionId(), imageBytes, submissionList.get(i).getInputType(), submissionList.get(i).getData()));
                } catch (Exception ignored) {
                }
            } else if (StringsKt.equals(submissionList.get(i).getInputType(), "Image", true)) {
                try {
                    byte[] imageBytes = Base64.decode(submissionList.get(i).getValue(), Base64.DEFAULT);
                    Intrinsics.checkNotNullExpressionValue(imageBytes, "decode(...)");
                    imageList.add(new ConductImageByteArray(submissionList.get(i).getQuestionId(), imageBytes, submissionList.get(i).getInputType(), submissionList.get(i).getData()));
                } catch (Exception ignored) {
                }
            }
        }
        // A single timestamp of fourteen digits, running from year to second, is shared by every
        // file name and the folder name in this submission.
        String timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        Intrinsics.checkNotNullExpressionValue(timestamp, "format(...)");
        int submissionCount = submissionData.getSubmissionList().size();
        for (int i = 0; i < submissionCount; i++) {
            // Second pass: the three location and gallery image types are added with an empty
            // value and no input type, since their bytes travel in the image list. Every other
            // type, plain Image included, keeps its value and input type.
            if (StringsKt.equals(submissionList.get(i).getInputType(), "ImageLocation", true) || StringsKt.equals(submissionList.get(i).getInputType(), "ImageWithGalleryQuestion", true) || StringsKt.equals(submissionList.get(i).getInputType(), "ImageLocationWithDateTimePrint", true)) {
                CommonSubmissionData commonSubmissionData = new CommonSubmissionData();
                commonSubmissionData.setComponentId(submissionData.getSubmissionList().get(i).getQuestionId());
                commonSubmissionData.setValue("");
                commonSubmissionData.setOptionId(submissionData.getSubmissionList().get(i).getOptionId());
                // Missing or empty data gives empty latitude, longitude and accuracy strings
                // rather than nulls.
                if (submissionData.getSubmissionList().get(i).getData() != null) {
                    String data = submissionData.getSubmissionList().get(i).getData();
                    Intrinsics.checkNotNull(data);
                    if (data.length() > 0) {
                        // Location data is "latitude,longitude,accuracy"; trailing empty parts are dropped
                        String latitudeData = submissionData.getSubmissionList().get(i).getData();
                        Intrinsics.checkNotNull(latitudeData);
                        // Kotlin's Regex.split with limit 0 keeps trailing empty strings, so the
                        // backward scan finds the last non-empty part and take keeps everything up
                        // to it. Example: "17.4,78.5," splits into three parts, the scan stops at
                        // index 1, and take(2) keeps "17.4" and "78.5".
                        List latitudeParts = new Regex(",").split(latitudeData, 0);
                        List latitudeValues = Collections.emptyList();
                        if (!latitudeParts.isEmpty()) {
                            ListIterator iterator = latitudeParts.listIterator(latitudeParts.size());
                            while (iterator.hasPrevious()) {
                                if (((String) iterator.previous()).length() != 0) {
                                    latitudeValues = CollectionsKt.take((Iterable) latitudeParts, iterator.nextIndex() + 1);
                                    break;
                                }
                            }
                        }
                        // Latitude is the first part left after the trailing empties are trimmed.
                        commonSubmissionData.setLatitude(((String[]) ((Collection) latitudeValues).toArray(new String[0]))[0]);
                        String longitudeData = submissionData.getSubmissionList().get(i).getData();
                        Intrinsics.checkNotNull(longitudeData);
                        // The same split and trim is repeated for longitude and accuracy, and each
                        // copy produces the same list from the same data string.
                        List longitudeParts = new Regex(",").split(longitudeData, 0);
                        List longitudeValues = Collections.emptyList();
                        if (!longitudeParts.isEmpty()) {
                            ListIterator iterator = longitudeParts.listIterator(longitudeParts.size());
                            while (iterator.hasPrevious()) {
                                if (((String) iterator.previous()).length() != 0) {
                                    longitudeValues = CollectionsKt.take((Iterable) longitudeParts, iterator.nextIndex() + 1);
                                    break;
                                }
                            }
                        }
                        String[] longitudeArray = (String[]) ((Collection) longitudeValues).toArray(new String[0]);
                        commonSubmissionData.setLongitude(longitudeArray.length > 1 ? longitudeArray[1] : "");
                        String accuracyData = submissionData.getSubmissionList().get(i).getData();
                        Intrinsics.checkNotNull(accuracyData);
                        List accuracyParts = new Regex(",").split(accuracyData, 0);
                        List accuracyValues = Collections.emptyList();
                        if (!accuracyParts.isEmpty()) {
                            ListIterator iterator = accuracyParts.listIterator(accuracyParts.size());
                            while (iterator.hasPrevious()) {
                                if (((String) iterator.previous()).length() != 0) {
                                    accuracyValues = CollectionsKt.take((Iterable) accuracyParts, iterator.nextIndex() + 1);
                                    break;
                                }
                            }
                        }
                        // Data with fewer than three parts after trailing empties are dropped
                        // gets an empty string for each missing longitude or accuracy part.
                        String[] accuracyArray = (String[]) ((Collection) accuracyValues).toArray(new String[0]);
                        commonSubmissionData.setAccuracy(accuracyArray.length > 2 ? accuracyArray[2] : "");
                    } else {
                        commonSubmissionData.setLatitude("");
                        commonSubmissionData.setLongitude("");
                        commonSubmissionData.setAccuracy("");
                    }
                } else {
                    commonSubmissionData.setLatitude("");
                    commonSubmissionData.setLongitude("");
                    commonSubmissionData.setAccuracy("");
                }
                submissionDataList.add(commonSubmissionData);
            } else {
                CommonSubmissionData questionData = new CommonSubmissionData();
                questionData.setComponentId(submissionData.getSubmissionList().get(i).getQuestionId());
                questionData.setValue(submissionData.getSubmissionList().get(i).getValue());
                questionData.setOptionId(submissionData.getSubmissionList().get(i).getOptionId());
                questionData.setInputType(submissionData.getSubmissionList().get(i).getInputType());
                // Answers to question ids "7" and "8" also get an encrypted copy from
                // Encrypt.encrypt. Their plain value is still set above.
                if (Intrinsics.areEqual(submissionData.getSubmissionList().get(i).getQuestionId(), "7") || Intrinsics.areEqual(submissionData.getSubmissionList().get(i).getQuestionId(), "8")) {
                    questionData.setEncryptedValue(Encrypt.encrypt(submissionData.getSubmissionList().get(i).getValue()));
                }
                submissionDataList.add(questionData);
            }
        }
        // The envelope wraps the answer list with the global session, version and school values
        // and this recordId. It is sent as is on the no-file path and serialized into the
        // multipart body otherwise.
        CommonDynamicQuestionaireSubmission commonDynamicQuestionaireSubmission = new CommonDynamicQuestionaireSubmission();
        commonDynamicQuestionaireSubmission.setUserId(GlobalDeclarations.user_name);
        commonDynamicQuestionaireSubmission.setModule("BankDetailsSubmission");
        commonDynamicQuestionaireSubmission.setVersion(GlobalDeclarations.version);
        commonDynamicQuestionaireSubmission.setSessionId(GlobalDeclarations.sessionId);
        commonDynamicQuestionaireSubmission.setSchoolId(GlobalDeclarations.schoolId);
        commonDynamicQuestionaireSubmission.setSubmissionData(submissionDataList);
        commonDynamicQuestionaireSubmission.setId(this.recordId);
        MediaType jsonMediaType = MediaType.parse("application/json");
        // Gson serializes the envelope once, and the JSON is used only by the multipart request.
        String json = new Gson().toJson(commonDynamicQuestionaireSubmission);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        RequestBody jsonRequestBody = RequestBody.create(json, jsonMediaType);
        // The array holds one part per successfully decoded file, in image-list order. It is
        // empty, not null, when nothing decoded.
        MultipartBody.Part[] formParts = new MultipartBody.Part[imageList.size()];
        int imageCount = imageList.size();
        for (int i = 0; i < imageCount; i++) {
            String inputType = ((ConductImageByteArray) imageList.get(i)).getInputType();
            Intrinsics.checkNotNullExpressionValue(inputType, "getInputType(...)");
            // Every type that reaches the image list contains "Image", so these files get .jpg; a
            // type containing "Pdf" would get .pdf and any other would get no extension. Example:
            // question id 12 becomes a part named 12 with file name timestamp_12.jpg.
            String extension = StringsKt.contains(inputType, "Pdf", false) ? ".pdf" : StringsKt.contains(inputType, "Image", false) ? ".jpg" : "";
            MediaType fileMediaType = MediaType.parse("*/*");
            byte[] imageByteArray = ((ConductImageByteArray) imageList.get(i)).getImageByteArray();
            Intrinsics.checkNotNullExpressionValue(imageByteArray, "getImageByteArray(...)");
            RequestBody fileBody = RequestBody.create(imageByteArray, fileMediaType);
            String questionId = ((ConductImageByteArray) imageList.get(i)).getQuestionId();
            Intrinsics.checkNotNullExpressionValue(questionId, "getQuestionId(...)");
            formParts[i] = MultipartBody.Part.createFormData(questionId, timestamp + "_" + ((ConductImageByteArray) imageList.get(i)).getQuestionId() + extension, fileBody);
        }
        String schoolId = GlobalDeclarations.schoolId;
        Intrinsics.checkNotNullExpressionValue(schoolId, "schoolId");
        // Three extra form fields go with the files: the global school id, the module name, and a
        // folder name made of BankDetails followed by the timestamp.
        MultipartBody.Part schoolIdPart = MultipartBody.Part.createFormData("SchoolId", schoolId);
        MultipartBody.Part modulePart = MultipartBody.Part.createFormData("Module", "BankDetailsSubmission");
        MultipartBody.Part folderNamePart = MultipartBody.Part.createFormData("FolderName", "BankDetails" + timestamp);
        if (DialogUtils.isNetworkAvailable(this)) {
            // With no decoded files the JSON-only overload is used. Otherwise the multipart
            // overload sends the file parts, the three fields and the JSON body.
            boolean noFiles = imageList.isEmpty();
            try {
                Call callSubmitDynamicLibData = noFiles
                        ? ApiClient.getInstance().getApi().submitDynamicLibData(commonDynamicQuestionaireSubmission)
                        : ApiClient.getInstance().getApi().submitDynamicLibData(formParts, schoolIdPart, modulePart, folderNamePart, jsonRequestBody);
                Intrinsics.checkNotNullExpressionValue(callSubmitDynamicLibData, "submitDynamicLibData(...)");
                // The same callback class as the form load handles the reply, this time with 1 in
                // place of 0. The dialog, now showing the submitting message, is still showing
                // when this method returns.
                callSubmitDynamicLibData.enqueue(new BankDetailsCallback(this, 1));
            } catch (Exception e) {
                ProgressDialog failedDialog = this.progressDialog;
                if (failedDialog != null && failedDialog.isShowing() && !isFinishing()) {
                    failedDialog.dismiss();
                }
                getString(R.string.app_name);
                DialogUtils.showDialog(this, "Something went wrong. Please try again", true);
            }
        } else {
            // When offline, the built request is discarded and nothing is kept for a later retry.
            ProgressDialog offlineDialog = this.progressDialog;
            if (offlineDialog != null && offlineDialog.isShowing() && !isFinishing()) {
                offlineDialog.dismiss();
            }
            getString(R.string.app_name);
            DialogUtils.showDialog(this, "Please connect to internet to get the data", false);
        }
    }
}
