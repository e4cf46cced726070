/*
 * Runs the screen where a committee meeting is conducted and its results are uploaded. onCreate
 * reads the meeting identifiers, the earlier answers and the agenda list from the launching
 * intent. It then sends the FetchConductSMCMeetingImgUpload request and wires the three buttons.
 * The dynamic form library reports back through the FormListenerInfra callbacks, and onSuccess is
 * the submit path: it turns the form's image and PDF answers into bytes, packs the answers and
 * agenda items into one JSON string, and sends everything as a multipart request. Both network
 * calls report to AgendaResponseCallback, told apart by index 0 for the fetch and 1 for the
 * submit.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.beans.smc.ConductImageByteArray;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.card.MaterialCardView;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import helpers.ViewInflater;

public class ConductSMCAgenda extends AppCompatActivity implements FormListenerInfra {
    /**
     * Set once per submission to a 14-digit yyyyMMddHHmmss string and used as the prefix of every
     * uploaded file name, so all files of one submission share it.
     */
    public String timestamp = "";
    /**
     * Raw list of ConductImageByteArray entries. Each form callback assigns a new list rather than
     * appending, so it holds only the files of the latest callback; onSuccess reads it as a typed
     * list.
     */
    public ArrayList imageItems;
    public byte[] pdfBytes;
    public ImageView backArrowButton, homeButton;
    public Button submitButton;
    public ProgressDialog progressDialog;
    public ComposeView composeView;
    /**
     * Holds SubmitAgenda objects; onSuccess casts every element to that type.
     */
    public ArrayList agendaItems;
    /**
     * Holds CommonSubmissionData objects; onSuccess casts every element to that type when building
     * the Data array.
     */
    public ArrayList submissionItems;

    /**
     * Identifiers from the intent that go into the JSON body; the separate multipart SchoolId and
     * FolderName parts read GlobalDeclarations instead.
     */
    public String schoolId, meetingId, userId, version, sessionId;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conduct_smcagenda);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        MaterialCardView previousMeetingCompleted;
        ArrayList<ComposeView> composeViewList = new ArrayList<>();
        ArrayList<TextView> txtPreviousMeetingList = new ArrayList<>();
        ArrayList<TextView> txtPresentAgendaList = new ArrayList<>();
        previousMeetingCompleted = findViewById(R.id.previousMeetingCompleted);
        previousMeetingCompleted = findViewById(R.id.previousMeetingCompleted);
        submitButton = findViewById(R.id.submitBtn);
        composeView = findViewById(R.id.my_composable);
        MaterialCardView presentAgenda = findViewById(R.id.presentAgenda);
        // Not cancelable by back press or outside touch, so the user cannot dismiss it while a
        // request is pending; only the error paths here dismiss it explicitly.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        agendaItems = new ArrayList<>();
        submissionItems = new ArrayList<>();
        // The extras replace the empty lists created just above. onSuccess iterates both lists, so
        // the launching screen must supply SubmissionList and TotalResolutionAgendaList.
        submissionItems = (ArrayList) getIntent().getSerializableExtra("SubmissionList");
        agendaItems = (ArrayList) getIntent().getSerializableExtra("TotalResolutionAgendaList");
        schoolId = getIntent().getStringExtra("SchoolId");
        meetingId = getIntent().getStringExtra("MeetingId");
        userId = getIntent().getStringExtra("UserId");
        version = getIntent().getStringExtra("Version");
        sessionId = getIntent().getStringExtra("SessionId");
        // fetch the image upload questions of the meeting
        progressDialog.setMessage("Please wait...");
        // The fetch request is filled from GlobalDeclarations, not from the intent extras read
        // above.
        CommonRequest commonRequest = ViewInflater.createRequest(progressDialog);
        commonRequest.setUserId(GlobalDeclarations.user_name);
        commonRequest.setModule("FetchConductSMCMeetingImgUpload");
        commonRequest.setVersion(GlobalDeclarations.version);
        commonRequest.setSessionId(GlobalDeclarations.sessionId);
        commonRequest.setSchoolId(GlobalDeclarations.schoolId);
        // Without a connection no call is made; the dialog is dismissed if showing and an internet
        // prompt is shown instead.
        if(Utils.isNetworkConnected(this)){
            try {
                // Index 0 tells the shared callback class that this is the fetch response. Any
                // exception while building or enqueuing the call falls to the catch below.
                ApiClient.getInstance().getApiService().fetchConductMeetingImgUpload(commonRequest).enqueue(new AgendaResponseCallback(ConductSMCAgenda.this, 0));
            } catch (Exception ex) {
                ex.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                Utils.showDialogWithCallback(ConductSMCAgenda.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        }
        else{
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            Utils.showDialogWithCallback(ConductSMCAgenda.this, getResources().getString(R.string.please_connect_to_internet), true);
        }
        // One listener class serves all three buttons; the index 0, 1 or 2 tells it whether back,
        // home or submit was tapped.
        backArrowButton.setOnClickListener(new ConductAgendaClickListener(this, 0));
        homeButton.setOnClickListener(new ConductAgendaClickListener(this, 1));
        submitButton.setOnClickListener(new ConductAgendaClickListener(this, 2));
    }

    /**
     * This callback and the other empty ones below are required by FormListenerInfra; this screen
     * takes no action on them.
     */
    @Override
    public final void onFind(String s, List list, String s1, String s2) {

    }

    @Override
    public final void onImageSelected(String base64Image, String key) {
        // The list is replaced, not appended, so after this call it holds only the one image for
        // question key.
        imageItems = new ArrayList();
        // The form's photo comes wrapped (android.util.Base64.DEFAULT); the MIME decoder skips the
        // line breaks.
        byte[] decodedBytes = Base64.getMimeDecoder().decode(base64Image);
        ConductImageByteArray conductImageByteArray = new ConductImageByteArray();
        conductImageByteArray.setQuestionId(key);
        conductImageByteArray.setImageByteArray(decodedBytes);
        imageItems.add(conductImageByteArray);
    }

    @Override
    public final void onError(String s) {
        // Shows the form library's error text as a short toast.
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }


    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;

    }

    @Override
    public final void onPdfSelected(Uri pdfUri, String key) {
        imageItems = new ArrayList();
        // pdfBytes is stored as returned and is null when the URI could not be read; the entry is
        // added either way.
        pdfBytes = readUriBytes(ConductSMCAgenda.this, pdfUri);
        ConductImageByteArray conductImageByteArray = new ConductImageByteArray();
        conductImageByteArray.setQuestionId(key);
        conductImageByteArray.setImageByteArray(pdfBytes);
        imageItems.add(conductImageByteArray);


    }

    @Override
    public final void onMobileNumberConfirmStatus(String s, QuestionValueinfra questionValue) {

    }

    @Override
    public final void onConfirmStatus(String s, QuestionValueinfra questionValue) {

    }

    @Override
    public final void onSuccess(DynamicFormSubmissionList questionValue) {
        // The previous answers are cleared before the field is pointed at the new submission's
        // list.
        questionValues.clear();
        questionValues = questionValue.getSubmissionList();
        // Rebuilt on every submission. Only answers whose input type is ImageWithGalleryQuestion
        // or Pdf (case-insensitive) become files; other answers are not sent from this list.
        imageItems = new ArrayList();
                        for(int i=0;i<questionValues.size();i++){
                            if(questionValues.get(i).getInputType().equalsIgnoreCase("ImageWithGalleryQuestion")){
                                try {
                                    // The answer value is Base64 text. A value that fails to
                                    // decode is dropped by the empty catch, so that image is
                                    // silently left out of the upload.
                                    byte[] decodedBytes = android.util.Base64.decode(questionValues.get(i).getValue(),android.util.Base64.DEFAULT);
                                    imageItems.add(new ConductImageByteArray( questionValues.get(i).getQuestionId(),decodedBytes, questionValues.get(i).getInputType()));
                                }catch (Exception ex){

                                }

                            }
                            else if(questionValues.get(i).getInputType().equalsIgnoreCase("Pdf")){
                                // readUriBytes returns null when the URI cannot be read. The entry
                                // is added only when the bytes were read.
                                pdfBytes = readUriBytes(ConductSMCAgenda.this, Uri.parse(questionValues.get(i).getValue()));
                                if (pdfBytes != null) {
                                    imageItems.add(new ConductImageByteArray( questionValues.get(i).getQuestionId(),pdfBytes, questionValues.get(i).getInputType()));
                                }
                            }

                        }
        // ConductSMCMeetingSubmission is sent twice: as Module in the JSON body and as the Module
        // multipart part.
        String module = moduleName;
        ArrayList<ConductImageByteArray> finalImageItems = imageItems;
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // Taken once before the file loop, at one-second resolution, so every file in this
        // submission gets the same prefix.
        timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
                if(Utils.isNetworkConnected(this)){
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("Module", module);
                        jsonObject.put("SchoolId", schoolId);
                        // FolderName and MeetingId in the body both carry the meeting id from the
                        // intent.
                        jsonObject.put("FolderName",meetingId);
                        jsonObject.put("UserId", userId);
                        jsonObject.put("Version", version);
                        jsonObject.put("SessionId", sessionId);
                        jsonObject.put("MeetingId", meetingId);
                        JSONArray jsonArray = new JSONArray();
                        // One Data entry per earlier answer, mapping its component id to
                        // Question_Id, plus its value and option id.
                        for(int i=0;i<submissionItems.size();i++){
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("Question_Id", ((CommonSubmissionData) submissionItems.get(i)).getComponentId());
                            jsonObject1.put("Value", ((CommonSubmissionData) submissionItems.get(i)).getValue());
                            jsonObject1.put("OptionId", ((CommonSubmissionData) submissionItems.get(i)).getOptionId());
                            jsonArray.put(jsonObject1);
                        }
                        jsonObject.put("Data", jsonArray);
                        JSONArray jsonArray2 = new JSONArray();
                        // One entry per agenda item. A null PreResolutionRemarks is sent as an
                        // empty string, whereas a null from any other getter makes put leave that
                        // key out.
                        for(int i=0;i<agendaItems.size();i++){
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("AgendaId", ((SubmitAgenda) agendaItems.get(i)).getAgendaId());
                            jsonObject2.put("AgendaName", ((SubmitAgenda) agendaItems.get(i)).getAgendaName());
                            jsonObject2.put("SubAgendaId", ((SubmitAgenda) agendaItems.get(i)).getSubAgendaId());
                            jsonObject2.put("SubAgendaName", ((SubmitAgenda) agendaItems.get(i)).getSubAgendaName());
                            jsonObject2.put("SubjectId", ((SubmitAgenda) agendaItems.get(i)).getSubjectId());
                            jsonObject2.put("SubjectName", ((SubmitAgenda) agendaItems.get(i)).getSubjectName());
                            jsonObject2.put("ResolutionFlag", ((SubmitAgenda) agendaItems.get(i)).getResolution());
                            jsonObject2.put("Remarks", ((SubmitAgenda) agendaItems.get(i)).getRemarks());
                            jsonObject2.put("MeetingId", ((SubmitAgenda) agendaItems.get(i)).getMeetingId());
                            jsonObject2.put("Resolution", ((SubmitAgenda) agendaItems.get(i)).getResolutionName());
                            jsonObject2.put("PreResolutionRemarks", ((SubmitAgenda) agendaItems.get(i)).getPreResolutionRemarks() == null ? "" : ((SubmitAgenda) agendaItems.get(i)).getPreResolutionRemarks());
                            jsonArray2.put(jsonObject2);
                        }
                        jsonObject.put("AgendaItems", jsonArray2);
                        String data = jsonObject.toString();
                        // The whole JSON document travels as a single application/json body part
                        // beside the file parts.
                        RequestBody newtworkrequestBody = RequestBody.create(MediaType.parse("application/json"), data); // Convert string to RequestBody
                        // One part per collected file, in the same order as finalImageItems. An
                        // empty list gives an empty array and only the JSON and text parts are
                        // sent.
                        MultipartBody.Part[] requestBodyMap = new MultipartBody.Part[finalImageItems.size()];
                        for (int i = 0; i < finalImageItems.size(); i++) {
                            String imageName = "";
                            // The extension comes from a substring test on the input type. Pdf
                            // gives .pdf; ImageWithGalleryQuestion contains Image and gives .jpg;
                            // any other type gets no extension. For example, an image answer for
                            // question Q12 is sent in field Q12 named timestamp + "_Q12.jpg".
                            if (finalImageItems.get(i).getInputType().contains("Pdf")) {
                                imageName = ".pdf";
                            } else if (finalImageItems.get(i).getInputType().contains("Image")) {
                                imageName = ".jpg";
                            }
                            byte[] fileBytes = finalImageItems.get(i).getImageByteArray();
                            RequestBody requestBody = RequestBody.create(fileBytes, MediaType.parse("*/*"));
                            requestBodyMap[i] = MultipartBody.Part.createFormData(finalImageItems.get(i).getQuestionId(), timestamp + "_" + finalImageItems.get(i).getQuestionId()+imageName, requestBody);
                        }
                        // These three text parts read GlobalDeclarations, so they can differ from
                        // the SchoolId and meeting id written into the JSON body.
                        MultipartBody.Part folderName = MultipartBody.Part.createFormData("SchoolId", GlobalDeclarations.schoolId);
                        MultipartBody.Part client = MultipartBody.Part.createFormData("Module", module);
                        MultipartBody.Part actName = MultipartBody.Part.createFormData("FolderName", GlobalDeclarations.meetingId);

                        // Index 1 tells the shared callback class that this is the submission
                        // response.
                        ApiClient.getInstance().getApiService().submitConductMeetingData(requestBodyMap, folderName, client, actName, newtworkrequestBody).enqueue(new AgendaResponseCallback(this, 1));

                    } catch (Exception ex){
                        // Reached when a JSON put throws or the call cannot be built or enqueued.
                        // The dialog is closed and a generic retry message is shown.
                        ex.printStackTrace();
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }
                        Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    }

                }
                else{
                    // Offline: nothing is sent, the dialog shown above is closed, and the user is
                    // asked to connect.
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                    Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), false);
                }

    }

    @Override
    public final void onSearch(String s, String s2, String s3) {

    }
    public List<QuestionValueinfra> questionValues = new ArrayList<>();
    public final String moduleName = "ConductSMCMeetingSubmission";
    /**
     * Reads the whole content at uri into memory through the content resolver and returns it as
     * one array. Try-with-resources closes the stream. Any exception gives null, including
     * openInputStream returning null, because is.read then throws a NullPointerException that the
     * catch swallows.
     */
    public static byte[] readUriBytes(Context context, Uri uri) {
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] temp = new byte[1024];
            int read;
            // read returns -1 at end of stream. Only the count actually read is copied, so a short
            // final chunk adds no stray bytes; for example, 2500 bytes arrive as writes of 1024,
            // 1024 and 452.
            while ((read = is.read(temp)) != -1) {
                buffer.write(temp, 0, read);
            }
            return buffer.toByteArray();

        } catch (Exception e) {
        }
        return null;
    }
}
