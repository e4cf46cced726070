/*
 * Shows one module's dynamic questionnaire and sends the answers to the server. onCreate reads the
 * Module passed in the intent, turns it into moduleCode, loads the decrypted login and
 * career-school values into GlobalDeclarations statics and requests the form for that code. The
 * form library then calls back through FormListenerInfra: onPdfSelected uploads a picked file at
 * once, while onSuccess turns the answers into CommonSubmissionData records plus file parts and
 * sends them as one submission. Both callbacks reuse moduleCode and the GlobalDeclarations values
 * set in onCreate, so they depend on onCreate having run first.
 */
package com.ap.schoolattendance.workflow.careerandmentalhealth;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.Module;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission;
import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.beans.smc.ConductImageByteArray;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ResponseWithArgumentCallback;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.ActivityResponseCallback;
import app.listeners.DispatchClickListener;
import app.network.ApiClient;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import helpers.ViewInflater;


import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements FormListenerInfra so the form reports file picks, errors and the final answer list
 * back here; the four search and confirm callbacks are left empty.
 */
public class BasicDetailsActivity extends AppCompatActivity implements FormListenerInfra {
    public Button proceedButton;
    public TextView headerText;
    public ImageView backArrow,homeButton;
    public ComposeView composeView;
    public Module module;
    public ProgressDialog progressDialog;
    /**
     * moduleCode names the form in the load request and, with "Submission" appended, in every
     * upload; timestamp is set once per submission and shared by the file names and the folder
     * name.
     */
    public String moduleId,moduleCode,timestamp;
    /**
     * imageList holds ConductImageByteArray entries that become file parts; submissionData
     * collects one CommonSubmissionData per answer and is created once in onCreate.
     */
    public ArrayList imageList,submissionData, formItems,choiceItems;
    /**
     * Bytes of the most recently read PDF answer, overwritten for each PDF in onSuccess.
     */
    public byte[] pdfBytes;
    /**
     * Answers last delivered to onSuccess, replaced as a whole each time.
     */
    public List<QuestionValueinfra> submissions = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_details);

        proceedButton = findViewById(R.id.proceedBtn);
        headerText = findViewById(R.id.header_text_lr);
        backArrow = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        composeView = findViewById(R.id.my_composable);

        // One non-cancellable dialog serves every network step of this screen; each step sets its
        // own message.
        progressDialog = new ProgressDialog(BasicDetailsActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        submissionData = new ArrayList();

        // Without a Module extra, moduleId and moduleCode stay null and the header keeps its
        // layout text, yet the form request below is still sent.
        module = (Module) getIntent().getSerializableExtra("Module");

        if (module != null){
            moduleId = module.getModuleId();
            // Modules 4, 5 and 6 use fixed module codes; the others use their name without whitespace
            if (moduleId.equals("4")){
                moduleCode = "CareerEducation";
            } else if (moduleId.equals("5")) {
                moduleCode = "SchoolObservations";
            } else if (moduleId.equals("6")) {
                moduleCode = "MentalHealth";
                proceedButton.setText("Submit");
            } else {
                // Module 9 changes only the button label; its code still comes from the name, so a
                // name like "Career Guide" becomes "CareerGuide".
                if (moduleId.equals("9")) {
                    proceedButton.setText("Submit");
                }
                moduleCode = module.getModuleName().replaceAll("\\s","");
            }
            headerText.setText(module.getModuleName());


        }


        backArrow.setOnClickListener(new ActivityClickListener(this,0));
        homeButton.setOnClickListener(new ActivityClickListener(this,1));
        proceedButton.setOnClickListener(new DispatchClickListener(this,29));

        // The stored credentials are decrypted once here and kept in GlobalDeclarations statics,
        // which the upload and submit paths below read instead of the preferences.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.careerSchoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CareerSchoolId", ""));
        GlobalDeclarations.careerObservationId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CareerObservationId", ""));
        progressDialog.setMessage("Please wait...");
        // This load request carries the same identity fields that the later uploads send,
        // differing only in the module, which lacks the "Submission" suffix.
        CommonRequest commonRequest = ViewInflater.createRequest(progressDialog);
        commonRequest.setUserId(GlobalDeclarations.user_name);
        commonRequest.setModule(moduleCode);
        commonRequest.setSchoolId(GlobalDeclarations.careerSchoolId);
        commonRequest.setVersion(GlobalDeclarations.version);
        commonRequest.setSessionId(GlobalDeclarations.sessionId);
        commonRequest.setObservationId(GlobalDeclarations.careerObservationId);

        // Connectivity is checked before calling; offline, the dialog is closed if showing and a
        // message is shown instead of a request. The response goes to ActivityResponseCallback
        // under code 0, the same class that receives the final submission under code 1.
        if (Utils.isNetworkConnected(this)) {

            try {
                ApiClient.getInstance()
                        .getApiService()
                        .getDynamicForm(commonRequest)
                        .enqueue(new ActivityResponseCallback(this, 0));
            } catch (Exception e) {
                // Only exceptions thrown while setting up or enqueuing the call are caught here.
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(BasicDetailsActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(BasicDetailsActivity.this,getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    @Override
    public void onMobileNumberConfirmStatus(String verificationStatus, QuestionValueinfra questionValues) {

    }
    @Override
    public void onConfirmStatus(String verificationStatus, QuestionValueinfra questionValues) {

    }
    @Override
    public void onSearch(String searchText, String sourceId, String currentModule) {

    }

    @Override
    public void onFind(String verificationStatus, List<Questions> questionValues, String questionId, String currentModule) {

    }

    /**
     * Uploads a picked file at once, before the form is submitted. The JSON carries the same user,
     * school, session and observation fields as the final submission, with the same "Submission"
     * module suffix. ResponseWithArgumentCallback handles the answer under code 7 with the question id.
     */
    @Override
    public void onPdfSelected(Uri uri, String questionId) {

    // The dialog is shown before the file is read, so each early exit below has to dismiss it.
    progressDialog.setMessage("Uploading the file, Please wait...");
    progressDialog.show();

    CommonDynamicQuestionaireSubmission fileUpload = new CommonDynamicQuestionaireSubmission();
    fileUpload.setUserId(GlobalDeclarations.user_name);
    fileUpload.setModule(moduleCode+"Submission");
    fileUpload.setSchoolId(GlobalDeclarations.careerSchoolId);
    fileUpload.setVersion(GlobalDeclarations.version);
    fileUpload.setSessionId(GlobalDeclarations.sessionId);
    fileUpload.setObservationId(GlobalDeclarations.careerObservationId);

    MediaType mediaType = MediaType.parse("application/json");
    Gson gson = new Gson();
    // This JSON metadata part carries no answers, only the identity fields.
    String json = gson.toJson(fileUpload);

    RequestBody fileData = RequestBody.create(mediaType, json);

    // The whole file is read into memory in 1 KB chunks; try-with-resources closes the stream, and
    // any read error stops the upload after closing the dialog.
    byte[] fileBytes = null;
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, bytesRead);
        }
        fileBytes = byteArrayOutputStream.toByteArray();
    } catch (Exception e) {
        e.printStackTrace();
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!isFinishing()) {
                progressDialog.dismiss();
            }
        }
        Utils.showDialogWithCallback(BasicDetailsActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        return;
    }

    // The file goes under the form field "stream" with the question id as its file name, so
    // question 12 is sent as a file named "12" with no extension.
    MultipartBody.Part part = MultipartBody.Part.createFormData("stream", questionId, RequestBody.create(MediaType.parse("multipart/form.data"), fileBytes));

        // Connectivity is checked only after the file has been read, so an offline user still
        // waits for the read before seeing the message.
        if (Utils.isNetworkConnected(BasicDetailsActivity.this)) {

        try {

            ApiClient.getInstance()
                    .getApiService()
                    .uploadFileData(fileData, part)
                    .enqueue(new ResponseWithArgumentCallback(7, this, questionId));

        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(BasicDetailsActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    } else {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!isFinishing()) {
                progressDialog.dismiss();
            }
        }
        getString(R.string.app_name);
        Utils.showDialogWithCallback(BasicDetailsActivity.this,getResources().getString(R.string.please_connect_to_internet), false);
    }
}

    @Override
    public void onError(String message) {
        // Messages from the form library are shown as they are, without touching the progress
        // dialog.
        Utils.showDialogForContext(this,message);
    }

    @Override
    public void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {

        // Submission makes two passes over the answers: the first collects file answers into
        // imageList, the second builds a CommonSubmissionData for every answer, and then one
        // request is sent.
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();
        submissions = dynamicFormSubmissionList.getSubmissionList();

        // imageList is recreated here, so any entry left by onImageSelected is dropped and only
        // files found in this answer list are sent.
        imageList = new ArrayList();

        // Collect the image and PDF answers that are uploaded as files
        for (int i = 0; i < submissions.size(); i++) {

            // Gallery and located images arrive as Base64 text in getValue; an answer that fails
            // to decode is left out of imageList with no message.
            if (submissions.get(i).getInputType().equalsIgnoreCase("ImageWithGalleryQuestion")) {
                try {
                    byte[] imageBytes = android.util.Base64.decode(submissions.get(i).getValue(), android.util.Base64.DEFAULT);
                    imageList.add(new ConductImageByteArray(submissions.get(i).getQuestionId(),imageBytes, submissions.get(i).getInputType()));


                }catch (Exception e) {

                }
            }
            else if (submissions.get(i).getInputType().equalsIgnoreCase("ImageLocation")) {
                try {
                    byte[] imageBytes = android.util.Base64.decode(submissions.get(i).getValue(), android.util.Base64.DEFAULT);
                    String value = submissions.get(i).getData();
                    // Located images keep their data string with the bytes; the coordinates
                    // themselves are read again from getData in the second pass.
                    imageList.add(new ConductImageByteArray(submissions.get(i).getQuestionId(),imageBytes, submissions.get(i).getInputType(),submissions.get(i).getData()));
                }catch (Exception e) {

                }
            }
         else if (submissions.get(i).getInputType().equalsIgnoreCase("Pdf")) {
            // For a PDF, getValue holds a content URI string rather than the bytes, so the file is
            // read through the ContentResolver here.
            Uri pdfUri = Uri.parse(submissions.get(i).getValue());
            pdfBytes = null;
            try (InputStream inputStream = getContentResolver().openInputStream(pdfUri)) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead);
                }
                pdfBytes = byteArrayOutputStream.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                Utils.showDialogWithCallback(BasicDetailsActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                // One unreadable PDF abandons the whole submission: the dialog is closed and
                // nothing is sent.
                return;
            }
            imageList.add(new ConductImageByteArray(submissions.get(i).getQuestionId(), pdfBytes, submissions.get(i).getInputType()));
        }
        }
        // A 14-digit local time stamp to the second; it prefixes every file name and ends the
        // folder name.
        timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));

        // Every answer, whether a file or not, produces one record with its question id as
        // component id and its option id.
        for (int i=0;i<dynamicFormSubmissionList.getSubmissionList().size();i++){


            if (submissions.get(i).getInputType().equalsIgnoreCase("ImageLocation")){

                // The data holds "latitude,longitude,accuracy"
                CommonSubmissionData submissionData1 = new CommonSubmissionData();
                submissionData1.setComponentId(dynamicFormSubmissionList.getSubmissionList().get(i).getQuestionId());
                // The value is left empty because the image itself travels as a file part.
                submissionData1.setValue("");
                submissionData1.setOptionId(dynamicFormSubmissionList.getSubmissionList().get(i).getOptionId());
                // Splitting "16.5,80.6,10" gives latitude "16.5", longitude "80.6" and accuracy
                // "10".
                submissionData1.setLatitude(dynamicFormSubmissionList.getSubmissionList().get(i).getData().split(",")[0]);
                submissionData1.setLongitude(dynamicFormSubmissionList.getSubmissionList().get(i).getData().split(",")[1]);
                submissionData1.setAccuracy(dynamicFormSubmissionList.getSubmissionList().get(i).getData().split(",")[2]);

                submissionData.add(submissionData1);
            }
            else {
                CommonSubmissionData submissionData1 = new CommonSubmissionData();
                submissionData1.setComponentId(dynamicFormSubmissionList.getSubmissionList().get(i).getQuestionId());
                // Other answers, PDF and gallery images included, keep their raw value here:
                // Base64 text for a gallery image and the URI string for a PDF.
                submissionData1.setValue(dynamicFormSubmissionList.getSubmissionList().get(i).getValue());
                submissionData1.setOptionId(dynamicFormSubmissionList.getSubmissionList().get(i).getOptionId());

                submissionData.add(submissionData1);
            }
        }


        CommonDynamicQuestionaireSubmission commonRequest2 = new CommonDynamicQuestionaireSubmission();
        commonRequest2.setUserId(GlobalDeclarations.user_name);
        // For example, moduleCode "CareerEducation" submits as "CareerEducationSubmission".
        commonRequest2.setModule(moduleCode+"Submission");
        commonRequest2.setSchoolId(GlobalDeclarations.careerSchoolId);
        commonRequest2.setVersion(GlobalDeclarations.version);
        commonRequest2.setSessionId(GlobalDeclarations.sessionId);
        commonRequest2.setObservationId(GlobalDeclarations.careerObservationId);
        commonRequest2.setSubmissionData(submissionData);

        MediaType mediaType = MediaType.parse("application/json");
        Gson gson = new Gson();
        String json = gson.toJson(commonRequest2);

        // The JSON form of the same request is sent as the last multipart part when files exist.
        RequestBody requestData = RequestBody.create(mediaType, json);

        // One part per collected file; an empty array selects the plain JSON call below.
        MultipartBody.Part[] parts = new MultipartBody.Part[imageList.size()];

        for (int index = 0; index < imageList.size(); index++) {

            String extension;
            // The extension follows the input type: "Pdf" gives .pdf and either image type gives
            // .jpg. Each part is named by its question id, and its file name joins timestamp,
            // question id and extension, so an image for question 12 becomes the 14-digit stamp
            // followed by "_12.jpg".
            if (((ConductImageByteArray) this.imageList.get(index)).getInputType().contains("Pdf")) {
                extension = ".pdf";
            } else if (((ConductImageByteArray) this.imageList.get(index)).getInputType().contains("Image")) {
                extension = ".jpg";
            } else {
                extension = "";
            }

            RequestBody imageData = RequestBody.create(((ConductImageByteArray) this.imageList.get(index)).getImageByteArray(), MediaType.parse("*/*"));
            parts[index] = MultipartBody.Part.createFormData(((ConductImageByteArray) this.imageList.get(index)).getQuestionId(), this.timestamp + "_" + ((ConductImageByteArray) this.imageList.get(index)).getQuestionId() + extension, imageData);
        }

        // SchoolId here is the login school id, unlike the career school id inside the JSON;
        // FolderName joins moduleCode and timestamp, such as "MentalHealth" followed by the
        // 14-digit stamp.
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("SchoolId", GlobalDeclarations.schoolId);
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("Module", moduleCode+"Submission");
        MultipartBody.Part part3 = MultipartBody.Part.createFormData("FolderName", moduleCode + timestamp);


        if (Utils.isNetworkConnected(BasicDetailsActivity.this)) {

            try {

                // Without files the plain submission is sent, otherwise the multipart one
                if(parts.length == 0){
                    ApiClient.getInstance().getApiService().submitQuestionnaire(commonRequest2)
                            .enqueue(new ActivityResponseCallback(BasicDetailsActivity.this, 1));
                }else{
                    // Both routes report to ActivityResponseCallback with code 1.
                    ApiClient.getInstance().getApiService().submitConductCertificateDetails(parts, part1, part2, part3, requestData)
                            .enqueue(new ActivityResponseCallback(BasicDetailsActivity.this, 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(BasicDetailsActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(BasicDetailsActivity.this,getResources().getString(R.string.please_connect_to_internet), false);
        }

    }

    @Override
    public void onImageSelected(String seletedImage, String questionId) {

        // Keeps only the latest picked image: imageList is replaced by a one-item list holding the
        // decoded bytes.
        imageList = new ArrayList();

        // The basic java.util decoder throws IllegalArgumentException on characters outside the
        // Base64 alphabet, line breaks included.
        byte[] decodedBytes = Base64.getDecoder().decode(seletedImage);

        ConductImageByteArray conductImageByteArray = new ConductImageByteArray();
        conductImageByteArray.setQuestionId(questionId);
        conductImageByteArray.setImageByteArray(decodedBytes);
        imageList.add(conductImageByteArray);

    }


    @Override
    public void onBackPressed() {
        // super is not called; the dashboard is opened with FLAG_ACTIVITY_CLEAR_TOP, so if one is
        // already in the task, the activities above it, this one included, are finished.
        Intent intent = new Intent(this, CareerAndMentalHealthDashboard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }
}
