/*
 * Loads a server-defined questionnaire for the module passed in the launching intent, then sends
 * the user's answers and attachments back to the server. onCreate reads the session values into
 * GlobalDeclarations, derives moduleKey from the Module extra and asks getDynamicForm for the
 * form, with StudentDetailsCallback in mode 0 handling the reply. When the form library reports a
 * completed form through onSuccess, each answer becomes a CommonSubmissionData and each image or
 * PDF becomes a multipart part; the answers go through submitForm, or through submitDynamicLibData
 * when there are attachments, and StudentDetailsCallback in mode 1 handles the result.
 * onConfirmStatus fetches the student list once a class is chosen, and onPdfSelected uploads a
 * picked file straight away; both replies go to StudentDetailsUploadCallback. These methods share
 * moduleKey, submissionData, imageList and the session values held in GlobalDeclarations.
 */
package com.ap.schoolattendance.workflow.careerandmentalhealth;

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
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import app.network.ApiClient;
import app.callbacks2.StudentDetailsClickListener;
import app.callbacks2.StudentDetailsNavListener;
import app.callbacks2.StudentDetailsCallback;
import app.callbacks2.StudentDetailsUploadCallback;

import helpers.ViewInflater;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;


/**
 * StudentDetailsActivity is responsible for displaying and managing student details based on the selected module.
 * It provides the functionality for viewing, adding, and submitting student information,
 * and handles UI updates with user interactions such as button clicks for View, Add, and Submit.
 */
public class StudentDetailsActivity extends AppCompatActivity implements FormListenerInfra {

    /**
     * moduleKey is the module name the server expects. It is sent as-is to fetch the form, with
     * "Submission" appended when submitting, and with the timestamp appended as the upload folder
     * name. moduleId decides how onCreate derives the key.
     */
    public String moduleKey, moduleId;

    /**
     * One dialog serves the form fetch, the student list fetch, the submission and the file
     * upload, so a message set for one request replaces the message of the one before.
     */
    public ProgressDialog progressDialog;

    /**
     * submitButton is bound to the proceedBtn view and is relabelled "Submit" for modules 6 and 9.
     * viewButton is made visible only for module 2.
     */
    public Button addButton, submitButton, viewButton;

    public ImageView backArrowButton, homeButton;

    public ComposeView composeView;

    /**
     * Created once in onCreate. onSuccess appends one entry per answer, and onPdfSelected
     * serializes the list as it stands at that moment into its JSON part.
     */
    public ArrayList submissionData;
    /**
     * Comes from the "Module" intent extra. If it is null, moduleKey stays null and the header
     * keeps its layout text, while onConfirmStatus still reads the module's name.
     */
    public com.ap.schoolattendance.beans.Module module;

    /**
     * Set once per onSuccess in yyyyMMddHHmmss form. It names every attachment of that submission
     * and is part of the FolderName field, so all files of one submission share the same prefix.
     */
    public String submissionTimestamp;

    /**
     * imageList holds the ConductImageByteArray attachments. onSuccess rebuilds it from the
     * submitted answers, and onImageSelected replaces it with a single entry.
     */
    public ArrayList imageList, itemList, selectionList, documentList;

    /**
     * Replaced by the library's list in onSuccess, and indexed in step with that same list there.
     */
    public List<QuestionValueinfra> submissionList = new ArrayList<>();
    /**
     * Holds the bytes of the last PDF read in onSuccess. onPdfSelected uses its own local array
     * and leaves this field unchanged.
     */
    public byte[] pdfBytes;
    public TextView headerText;

    /**
     * Set from the class question in onConfirmStatus. classId is the option id that is sent as
     * ClassId, and classValue is the label shown for it.
     */
    public String classId, classValue;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Overrides the onCreate method which is called when the activity is first created.
     * This method initializes the UI components and sets up any necessary data listeners.
     *
     * @param savedInstanceState the saved instance state of the activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);

        addButton = findViewById(R.id.addBtn);
        submitButton = findViewById(R.id.proceedBtn);
        viewButton = findViewById(R.id.viewBtn);

        headerText = findViewById(R.id.header_text_lr);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        composeView = findViewById(R.id.my_composable);

        // Cancelling by back press or by an outside touch is turned off, so the dialog closes only
        // when the code dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        submissionData = new ArrayList<>();

        // The extra must be a Serializable Module; the cast fails if a different Serializable type
        // is stored under this key.
        module = (com.ap.schoolattendance.beans.Module) getIntent().getSerializableExtra("Module");

        if (module != null) {

            moduleId = module.getModuleId();

            // Module ids are compared as strings and must not be null. Ids 2, 9 and any unknown id
            // take the name with all whitespace removed, so a module named "Student Details" gets
            // the key "StudentDetails".
            if (moduleId.equals("2")) {
                viewButton.setVisibility(View.VISIBLE);
                moduleKey = module.getModuleName().replaceAll("\\s", "");
            } else if (moduleId.equals("4")) {
                // Ids 4, 5 and 6 get fixed keys no matter what the module is named.
                moduleKey = "CareerEducation";
            } else if (moduleId.equals("5")) {
                moduleKey = "SchoolObservations";
            } else if (moduleId.equals("6")) {
                moduleKey = "MentalHealth";
                submitButton.setText("Submit");
            } else if (moduleId.equals("9")) {
                moduleKey = module.getModuleName().replaceAll("\\s", "");
                submitButton.setText("Submit");
            } else {
                moduleKey = module.getModuleName().replaceAll("\\s", "");
            }

            // The header shows the module name with its spaces, unlike moduleKey.
            headerText.setText(module.getModuleName());
        }

        // Each listener class covers several buttons and tells them apart by the index passed in:
        // 0 and 1 for the two navigation buttons, and 0, 1 and 2 for View, Add and Submit.
        backArrowButton.setOnClickListener(new StudentDetailsNavListener(this, 0));
        homeButton.setOnClickListener(new StudentDetailsNavListener(this, 1));
        viewButton.setOnClickListener(new StudentDetailsClickListener(this, 0));
        addButton.setOnClickListener(new StudentDetailsClickListener(this, 1));
        submitButton.setOnClickListener(new StudentDetailsClickListener(this, 2));

        // Stored values are encrypted and are decrypted on read. A missing key passes an empty
        // string to Decrypt.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // schoolId is used here only for the multipart SchoolId field. The request bodies carry
        // careerSchoolId instead.
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        // CareerSchoolId is the value SchoolDetailsActivity encrypts and stores from question 3 of
        // its form after a school is chosen.
        GlobalDeclarations.careerSchoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CareerSchoolId", ""));
        GlobalDeclarations.careerObservationId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CareerObservationId", ""));

        progressDialog.setMessage("Please wait...");

        // The request factory receives the progress dialog. The failure branches below dismiss the
        // dialog only if it is showing.
        CommonRequest request = ViewInflater.createRequest(progressDialog);

        request.setUserId(GlobalDeclarations.user_name);
        request.setModule(moduleKey);
        request.setSchoolId(GlobalDeclarations.careerSchoolId);
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        // The observation id goes with every request this screen makes, next to the career school
        // id.
        request.setObservationId(GlobalDeclarations.careerObservationId);

        // Both the network failure and the exception path show a dialog with the flag true here,
        // as the student list fetch does. Submission and upload failures pass false instead.
        if (Utils.isNetworkConnected(StudentDetailsActivity.this)) {

            try {
                // The call is asynchronous. Mode 0 tells StudentDetailsCallback that the reply is
                // the form definition, while mode 1 marks a submission result.
                ApiClient.getInstance().getService().getDynamicForm(request)
                        .enqueue(new StudentDetailsCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                // The checks keep dismiss from being called on a dialog that isn't showing, or
                // while the activity is finishing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())

                    progressDialog.dismiss();
                getString(R.string.app_name);
                Utils.showDialogWithCallback(StudentDetailsActivity.this,
                        getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())

                progressDialog.dismiss();

            getString(R.string.app_name);
            Utils.showDialogWithCallback(StudentDetailsActivity.this,
                    getResources().getString(R.string.please_connect_to_internet), true);

        }

    }

    /**
     * Handles the successful submission of the form data.
     * Updates the UI and submits the form data to the API.
     *
     * @param dynamicFormSubmissionList the list of form submissions
     */
    @Override
    public void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {
        // The dialog is shown before the attachments are read, since reading a PDF happens on this
        // thread and can take time.
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();

        submissionList = dynamicFormSubmissionList.getSubmissionList();

        // A fresh list means only files from this submission are sent, so any entry left by
        // onImageSelected is dropped.
        imageList = new ArrayList();

        // First pass, which collects attachments: both image types carry Base64 text in their
        // value, and Pdf carries a content URI string. Types are matched ignoring case, and any
        // other input type adds no attachment.
        for (int i = 0; i < submissionList.size(); i++) {
            if (submissionList.get(i).getInputType().equalsIgnoreCase("ImageWithGalleryQuestion")) {
                try {
                    // If the value is not valid Base64, the exception is caught and the question
                    // simply adds no file, while its text answer is still built in the second
                    // pass.
                    byte[] decodedBytes = android.util.Base64.decode(submissionList.get(i).getValue(), android.util.Base64.DEFAULT);
                    imageList.add(new ConductImageByteArray(submissionList.get(i).getQuestionId(), decodedBytes, submissionList.get(i).getInputType()));
                } catch (Exception e) {
                }
            } else if (submissionList.get(i).getInputType().equalsIgnoreCase("ImageLocation")) {
                try {
                    byte[] decodedBytes = android.util.Base64.decode(submissionList.get(i).getValue(), android.util.Base64.DEFAULT);
                    // For ImageLocation, getData holds the comma-separated location that the
                    // second pass splits into fields.
                    String imageMetadata = submissionList.get(i).getData();
                    imageList.add(new ConductImageByteArray(submissionList.get(i).getQuestionId(), decodedBytes, submissionList.get(i).getInputType(), imageMetadata));
                } catch (Exception e) {
                }
            } else if (submissionList.get(i).getInputType().equalsIgnoreCase("Pdf")) {
                // The URI is read through the content resolver in 1024-byte chunks, so the whole
                // file is held in memory.
                Uri uri = Uri.parse(submissionList.get(i).getValue());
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
                    // One unreadable PDF stops the whole submission: the dialog is closed, an
                    // error dialog is shown and nothing is sent.
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                        progressDialog.dismiss();
                    Utils.showDialogWithCallback(StudentDetailsActivity.this,
                            getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
                pdfBytes = fileBytes;
                // The entry records the input type "Pdf", which the part-building loop later uses
                // to pick the .pdf extension.
                imageList.add(new ConductImageByteArray(submissionList.get(i).getQuestionId(), pdfBytes, submissionList.get(i).getInputType()));
            }
        }

        // The 14-digit timestamp comes from the device's local clock.
        LocalDateTime currentDateTime = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        submissionTimestamp = currentDateTime.format(formatter);

        // Second pass, which builds the answers. submissionList is the same list, so index i
        // refers to the same answer in both.
        for (int i = 0; i < dynamicFormSubmissionList.getSubmissionList().size(); i++) {
            CommonSubmissionData list;
            // The picture is sent as a file, so the text value is blank. getData must have at
            // least three comma-separated fields: for example "17.4,78.5,12.0" gives latitude
            // "17.4", longitude "78.5" and accuracy "12.0", while fewer fields throw an index
            // exception.
            if (submissionList.get(i).getInputType().equalsIgnoreCase("ImageLocation")) {
                list = new CommonSubmissionData();
                list.setComponentId(dynamicFormSubmissionList.getSubmissionList().get(i).getQuestionId());
                list.setValue("");
                list.setOptionId(dynamicFormSubmissionList.getSubmissionList().get(i).getOptionId());
                list.setLatitude(dynamicFormSubmissionList.getSubmissionList().get(i).getData().split(",")[0]);
                list.setLongitude(dynamicFormSubmissionList.getSubmissionList().get(i).getData().split(",")[1]);
                list.setAccuracy(dynamicFormSubmissionList.getSubmissionList().get(i).getData().split(",")[2]);
            } else {
                // Every other type, including the two image types and Pdf, sends its raw value, so
                // the Base64 text or URI string is also part of the JSON.
                list = new CommonSubmissionData();
                list.setComponentId(dynamicFormSubmissionList.getSubmissionList().get(i).getQuestionId());
                list.setValue(dynamicFormSubmissionList.getSubmissionList().get(i).getValue());
                list.setOptionId(dynamicFormSubmissionList.getSubmissionList().get(i).getOptionId());
            }

            // Entries are added to whatever submissionData already holds, since the list is
            // created only in onCreate.
            submissionData.add(list);
        }

        CommonDynamicQuestionaireSubmission request = new CommonDynamicQuestionaireSubmission();
        request.setUserId(GlobalDeclarations.user_name);
        // For example, the key "MentalHealth" becomes "MentalHealthSubmission"; the multipart
        // Module field below uses the same value.
        request.setModule(moduleKey + "Submission");
        request.setSchoolId(GlobalDeclarations.careerSchoolId);
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setObservationId(GlobalDeclarations.careerObservationId);
        request.setSubmissionData(submissionData);

        // The whole request as JSON, which becomes the body part of the multipart call.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));

        // One part per attachment, in the order imageList was filled.
        MultipartBody.Part[] multipartdata = new MultipartBody.Part[imageList.size()];

        for (int i = 0; i < imageList.size(); i++) {
            RequestBody requestBody1;
            String extension = "";
            // The extension comes from the input type: "Pdf" gives .pdf, either image type gives
            // .jpg, and anything else gets no extension.
            if (((ConductImageByteArray) imageList.get(i)).getInputType().contains("Pdf")) {
                extension = ".pdf";
            } else if (((ConductImageByteArray) imageList.get(i)).getInputType().contains("Image")) {
                extension = ".jpg";
            }
            requestBody1 = RequestBody.create(((ConductImageByteArray) imageList.get(i)).getImageByteArray(), MediaType.parse("*/*"));
            // The form field is named after the question id, and the file name is timestamp,
            // underscore, question id and extension; question 7 with an image becomes the
            // timestamp followed by "_7.jpg".
            multipartdata[i] = MultipartBody.Part.createFormData(((ConductImageByteArray) imageList.get(i)).getQuestionId(), submissionTimestamp + "_" + ((ConductImageByteArray) imageList.get(i)).getQuestionId() + extension, requestBody1);
        }

        MultipartBody.Part SchoolId = MultipartBody.Part.createFormData("SchoolId", GlobalDeclarations.schoolId);
        MultipartBody.Part Module = MultipartBody.Part.createFormData("Module", moduleKey + "Submission");
        // For example, CareerEducation followed by the 14-digit timestamp, so each submission gets
        // its own folder name.
        MultipartBody.Part Folder_Name = MultipartBody.Part.createFormData("FolderName", moduleKey + submissionTimestamp);

        if (Utils.isNetworkConnected(StudentDetailsActivity.this)) {

            try {

                // Without attachments the plain submission endpoint is used
                if (imageList.size() == 0) {
                    ApiClient.getInstance().getService().submitForm(request)
                            .enqueue(new StudentDetailsCallback(this, 1));
                } else {
                    // The JSON body and three text fields go with the file parts, and both routes
                    // report through mode 1.
                    ApiClient.getInstance().getService().submitDynamicLibData(multipartdata, SchoolId, Module, Folder_Name, requestBody)
                            .enqueue(new StudentDetailsCallback(this, 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())

                    progressDialog.dismiss();
                getString(R.string.app_name);
                Utils.showDialogWithCallback(StudentDetailsActivity.this,
                        getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            // Offline, the submission is not queued. The built data stays in submissionData, and
            // the dialog is shown with the flag false.
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())

                progressDialog.dismiss();
            getString(R.string.app_name);
            Utils.showDialogWithCallback(StudentDetailsActivity.this,
                    getResources().getString(R.string.please_connect_to_internet), false);

        }

    }

    @Override
    public void onFind(String questionId, List dynamicList, String label, String inputType) {
    }

    @Override
    public void onSearch(String s, String s1, String s2) {

    }

    /**
     * Handles the back button press event.
     * Navigates back to the career and mental health dashboard.
     */
    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP reuses a dashboard already in the task and closes the activities
        // above it. super.onBackPressed is not called, so leaving this screen depends on that
        // flag.
        Intent intent = new Intent(StudentDetailsActivity.this, CareerAndMentalHealthDashboard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Handles errors that occur during the form submission or data retrieval process.
     *
     * @param value the error message
     */
    @Override
    public void onError(String value) {

        // Messages from the form library are shown as they come, in a dialog.
        Utils.showDialogForContext(StudentDetailsActivity.this, value);
    }

    /**
     * Handles the confirmation status of the form submission.
     * If the module is for students and the class question is confirmed, it fetches student data for the selected class.
     *
     * @param id the ID of the question associated with the confirmation
     * @param questionValueinfra the value of the selected question
     */
    @Override
    public void onConfirmStatus(String id, QuestionValueinfra questionValueinfra) {
        // The module name must be exactly "Students", matched with case, while question id "1" is
        // matched ignoring case. Any other confirmation does nothing.
        if (module.getModuleName().equals("Students")) {
            if (questionValueinfra.getQuestionId().equalsIgnoreCase("1")) {
                // The class's option id is what the server filters students by.
                classId = questionValueinfra.getOptionId();
                classValue = questionValueinfra.getValue();

                progressDialog.setMessage("Fetching the data, Please wait...");

                CommonRequest request = ViewInflater.createRequest(progressDialog);

                request.setUserId(GlobalDeclarations.user_name);
                request.setVersion(GlobalDeclarations.version);
                request.setSessionId(GlobalDeclarations.sessionId);
                request.setSchoolId(GlobalDeclarations.careerSchoolId);
                // A separate module key, "StudentList", asks for students rather than the form,
                // and it is narrowed by ClassId.
                request.setModule("StudentList");
                request.setClassId(classId);
                request.setObservationId(GlobalDeclarations.careerObservationId);


                Gson gson = new Gson();
                String json = gson.toJson(request);

                if (Utils.isNetworkConnected(StudentDetailsActivity.this)) {

                    try {
                        // The confirmed question's id and mode 0 tell the upload callback to treat
                        // the reply as a student list. File uploads use mode 1.
                        ApiClient.getInstance().getService().getStudentList(request)
                                .enqueue(new StudentDetailsUploadCallback(this, id, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())

                            progressDialog.dismiss();
                        getString(R.string.app_name);
                        Utils.showDialogWithCallback(StudentDetailsActivity.this,
                                getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);

                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing())

                        progressDialog.dismiss();
                    getString(R.string.app_name);
                    Utils.showDialogWithCallback(StudentDetailsActivity.this,
                            getResources().getString(R.string.please_connect_to_internet), true);

                }
            }

        }
    }

    /**
     * Handles the confirmation status of the mobile number submission.
     * This method is called when the mobile number question is confirmed but is currently not implemented.
     *
     * @param id the ID of the question associated with the mobile number confirmation
     * @param questionValueinfra the value of the selected mobile number
     */
    @Override
    public void onMobileNumberConfirmStatus(String id, QuestionValueinfra questionValueinfra) {

    }

    /**
     * Handles the image selection event.
     * This method processes the selected image and stores it for submission.
     *
     * @param imageString the base64 encoded image
     * @param questionId the ID of the question associated with the image
     */
    @Override
    public void onImageSelected(String imageString, String questionId) {
        // The list is replaced, so only the latest picked image is kept, and onSuccess replaces it
        // again. The entry has no input type set.
        imageList = new ArrayList();
        // The java.util basic decoder throws IllegalArgumentException on any character outside the
        // Base64 alphabet, and nothing here catches it.
        byte[] decodedBytes = Base64.getDecoder().decode(imageString);
        ConductImageByteArray conductImageByteArray = new ConductImageByteArray();
        conductImageByteArray.setQuestionId(questionId);
        conductImageByteArray.setImageByteArray(decodedBytes);
        imageList.add(conductImageByteArray);

    }

    /**
     * Handles the PDF selection event.
     * This method processes the selected PDF and uploads it to the server.
     *
     * @param uri the URI of the selected PDF
     * @param questionId the ID of the question associated with the PDF
     */
    @Override
    public void onPdfSelected(Uri uri, String questionId) {
        // The file is uploaded as soon as it is picked, rather than at form submission.
        progressDialog.setMessage("Uploading the file, Please wait...");
        progressDialog.show();

        CommonDynamicQuestionaireSubmission request = new CommonDynamicQuestionaireSubmission();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule(moduleKey + "Submission");
        request.setSchoolId(GlobalDeclarations.careerSchoolId);
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setObservationId(GlobalDeclarations.careerObservationId);
        // The JSON part carries submissionData as it stands now, which is empty until onSuccess
        // has run.
        request.setSubmissionData(submissionData);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));

        // This local array shadows the pdfBytes field.
        byte[] pdfBytes = null;
        RequestBody requestBody1;
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            pdfBytes = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                progressDialog.dismiss();
            Utils.showDialogWithCallback(StudentDetailsActivity.this,
                    getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            // A read failure returns before any network call is made.
            return;
        }
        requestBody1 = RequestBody.create(MediaType.parse("multipart/form.data"), pdfBytes);

        // The part is always named "stream", and its file name is the bare question id with no
        // extension.
        MultipartBody.Part formField = MultipartBody.Part.createFormData("stream", questionId, requestBody1);

        if (Utils.isNetworkConnected(StudentDetailsActivity.this)) {

            try {

                // The question id goes to the callback so its reply can be linked to the question
                // that asked for the file.
                ApiClient.getInstance().getService().uploadFileData(requestBody, formField)
                        .enqueue(new StudentDetailsUploadCallback(this, questionId, 1));
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())

                    progressDialog.dismiss();
                getString(R.string.app_name);
                Utils.showDialogWithCallback(StudentDetailsActivity.this,
                        getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            // The offline path uses the flag false, the same as the submission path.
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())

                progressDialog.dismiss();
            getString(R.string.app_name);
            Utils.showDialogWithCallback(StudentDetailsActivity.this,
                    getResources().getString(R.string.please_connect_to_internet), false);

        }

    }

    /**
     * Called when the activity is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();

        BaseApp app = BaseApp.instance;
    }
}
