/*
 * Fetches conduct-PTM form data when the screen is created, and turns a finished form submission
 * into a multipart upload. onCreate reloads the login values from shared preferences into
 * GlobalDeclarations, builds a FetchConductPTMData request and hands its response to
 * ConductPtmCallback mode 0. onSuccess copies the plain answers and the dynamic-widget answers
 * into JSON, decodes gallery-image answers into byte arrays sent as file parts, and posts
 * everything with ConductPtmCallback mode 1. The shared progress dialog is dismissed in this class
 * only on the failure and offline paths.
 */
package com.ap.schoolattendance.workflow.ptm;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.common.CommonQuestion;
import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.beans.common.ViewGroupBean;
import com.ap.schoolattendance.beans.smc.ConductImageByteArray;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicWidgetQuestionValue;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import helpers.ViewInflater;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import app.listeners2.ConductPtmCallback;
import app.listeners2.ConductPtmClickListener;

import org.json.JSONArray;
import org.json.JSONObject;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;


public class ConductPTMActivity extends AppCompatActivity  implements FormListenerInfra {
    public ComposeView composeView;
    public Button submitButton;
    public ImageView backArrowButton;
    public ImageView homeButton;
    /**
     * Raw list; onSuccess reads its elements as CommonQuestion.
     */
    public ArrayList commonQuestions;
    public ArrayList submissionDataList;
    public ArrayList answerList;
    /**
     * Reassigned in onSuccess to the list reported by the form, so after a submission it refers to
     * the form's own list object.
     */
    public List<QuestionValueinfra> questionValues = new ArrayList<>();
    /**
     * Set once per submission in yyyyMMddHHmmss form; the same value names every uploaded file and
     * the FolderName field, which ties them to one submission.
     */
    public String submissionTimestamp = "";
    /**
     * Rebuilt in onSuccess from the submitted answers just before the upload is assembled.
     */
    public ArrayList<ConductImageByteArray> imageList;

    public ProgressDialog progressDialog;
    /**
     * Holds ViewGroupBean elements; cleared at the start of each onSuccess so only the latest
     * submission's widget answers are sent.
     */
    public final ArrayList dynamicWidgetBeans = new ArrayList(); // this is for the Dynamic widgets data

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_conduct_ptmactivity);
        // Cannot be cancelled by the user or by an outside tap, so it stays up until code
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        composeView = findViewById(R.id.my_composable);
        submitButton = findViewById(R.id.submitBtn);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        // Initialize the lists
        submissionDataList = new ArrayList<>();

        commonQuestions = new ArrayList<>();
        answerList= new ArrayList();
        // Each control gets its own ConductPtmClickListener index: 0 for submit, 1 for back and 2
        // for home.
        submitButton.setOnClickListener(new ConductPtmClickListener(this,0));

        backArrowButton.setOnClickListener(new ConductPtmClickListener(this,1));

        homeButton.setOnClickListener(new ConductPtmClickListener(this,2));

        // The preferences are reloaded into the shared static fields here because the fetch
        // request below and the submission JSON in onSuccess both read them.
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString(
                "userlogin", ""));

        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId =Decrypt.decrypt(
                GlobalDeclarations.preferences.getString("schoolId", ""));

        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));

        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        progressDialog.setMessage("Please wait...");
        // The request is created with the progress dialog and then filled with the freshly
        // decrypted user, version, session and school values.
        CommonRequest conductPtmRequest = ViewInflater.createRequest(progressDialog);
        conductPtmRequest.setUserId(GlobalDeclarations.user_name);
        conductPtmRequest.setModule("FetchConductPTMData");
        conductPtmRequest.setVersion(GlobalDeclarations.version);
        conductPtmRequest.setSessionId(GlobalDeclarations.sessionId);
        conductPtmRequest.setSchoolId(GlobalDeclarations.schoolId);
        // When offline, no request is built into a call; the dialog is dismissed and the
        // connect-to-internet message is shown instead.
        if (Utils.isNetworkConnected(this)){
            try {
                // Mode 0 marks this as the fetch response; the submission in onSuccess uses mode 1
                // on the same callback type.
                ApiClient.getInstance().getApiService().fetchConductPtmData(conductPtmRequest).enqueue(new ConductPtmCallback(this,0));
            }catch (Exception e){
                // This catch covers exceptions thrown while getting the service or enqueuing the
                // call.
                e.printStackTrace();
                // Dismissal is skipped when the dialog is not showing or the activity is already
                // finishing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String dialogTitle = getString(R.string.app_name);
                String dialogMessage = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(this, dialogMessage, true);
            }
        }
        else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String dialogTitle = getString(R.string.app_name);
            String dialogMessage = getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, dialogMessage, true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    @Override
    public void onConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

    @Override
    public void onError(String s) {
        // Errors reported by the dynamic form are shown to the user in a dialog on this activity.
        Utils.showDialogForContext(this, s);

    }

    @Override
    public void onFind(String s, List list, String s1, String s2) {

    }

    @Override
    public void onImageSelected(String bridgeEncodedImage, String qno) {
        // Each call starts a new list, so imageList holds only the most recently selected image
        // until onSuccess rebuilds it.
        imageList = new ArrayList<>();
        ConductImageByteArray bean;

        // Uses the java.util basic Base64 decoder, whereas onSuccess decodes with
        // android.util.Base64 and DEFAULT flags.
        byte[] decodedBytes = Base64.getDecoder().decode(bridgeEncodedImage);

        bean = new ConductImageByteArray();
        bean.setQuestionId(qno);
        bean.setImageByteArray(decodedBytes);
        imageList.add(bean);

    }

    @Override
    public void onMobileNumberConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

    @Override
    public void onPdfSelected(Uri uri, String qno) {

    }

    @Override
    public void onSearch(String s, String s1, String s2) {

    }

    @Override
    public void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {
        // clear() empties the previous list object before the field is pointed at the form's
        // submission list.
        questionValues.clear();
        questionValues = dynamicFormSubmissionList.getSubmissionList();

        //setting the submission data
        for (int i = 0; i < dynamicFormSubmissionList.getSubmissionList().size(); i++) {
            // One CommonSubmissionData is built per answer, copying its question id, value and
            // option id.
            CommonSubmissionData bean = new CommonSubmissionData();
            bean.setComponentId(dynamicFormSubmissionList.getSubmissionList().get(i).getQuestionId());
            bean.setValue(dynamicFormSubmissionList.getSubmissionList().get(i).getValue());
            bean.setOptionId(dynamicFormSubmissionList.getSubmissionList().get(i).getOptionId());

            submissionDataList.add(bean);
        }

        //setting the widget data
        // The previous widget beans are cleared on every call, so a null or empty list sends none.
        dynamicWidgetBeans.clear();
        if (dynamicFormSubmissionList.getDynamicWidgetSubmissionList() != null && dynamicFormSubmissionList.getDynamicWidgetSubmissionList().size() > 0) {
            for (int i = 0; i < dynamicFormSubmissionList.getDynamicWidgetSubmissionList().size(); i++) {
                // Each widget answer keeps its parent and child question ids, value, option id,
                // sequence and input type, all of which are written into the JSON below.
                ViewGroupBean bean = new ViewGroupBean();

                bean.setParentQuestionId(dynamicFormSubmissionList.getDynamicWidgetSubmissionList().get(i).getParentQuestionId());
                bean.setValue(dynamicFormSubmissionList.getDynamicWidgetSubmissionList().get(i).getValue());
                bean.setOptionId(dynamicFormSubmissionList.getDynamicWidgetSubmissionList().get(i).getOptionId());
                bean.setSequence(dynamicFormSubmissionList.getDynamicWidgetSubmissionList().get(i).getSequence());
                bean.setInputType(dynamicFormSubmissionList.getDynamicWidgetSubmissionList().get(i).getInputType());
                bean.setChildQuestionId(dynamicFormSubmissionList.getDynamicWidgetSubmissionList().get(i).getChildQuestionId());

                dynamicWidgetBeans.add(bean);
            }
        }

        // collect the image answers as byte arrays for the upload
        imageList = new ArrayList<>();
        for (int i = 0; i < questionValues.size(); i++) {
            // Only answers whose input type equals ImageWithGalleryQuestion, ignoring case, are
            // decoded into byte arrays.
            if (questionValues.get(i).getInputType().equalsIgnoreCase("ImageWithGalleryQuestion")) {
                try {
                    // An answer whose value fails to decode is dropped by the empty catch, and the
                    // rest of the submission still goes out.
                    byte[] imageValue = android.util.Base64.decode(questionValues.get(i).getValue(), android.util.Base64.DEFAULT);
                    imageList.add(new ConductImageByteArray(questionValues.get(i).getQuestionId(), imageValue, questionValues.get(i).getInputType()));
                } catch (Exception e) {
                }

            }
        }
        for (int i = 0; i < commonQuestions.size(); i++) {
            if ((((CommonQuestion) commonQuestions.get(i)).getInputType().equalsIgnoreCase("Edit")) && ((CommonQuestion) commonQuestions.get(i)).getDependent_Id().equalsIgnoreCase("")) {
                for (int j = 0; j < submissionDataList.size(); j++) {
                    if (((CommonSubmissionData) submissionDataList.get(j)).getComponentId() == ((CommonQuestion) commonQuestions.get(i)).getComponentId()) {

                        Integer.valueOf(Integer.parseInt(((CommonSubmissionData) submissionDataList.get(j)).getValue()));

                    }
                }
            } else if ((((CommonQuestion) commonQuestions.get(i)).getInputType().equalsIgnoreCase("CheckBox"))) {
                for (int j = 0; j < submissionDataList.size(); j++) {
                    if (((CommonSubmissionData) submissionDataList.get(j)).getComponentId() == ((CommonQuestion) commonQuestions.get(i)).getComponentId()) {
                        String[] myarray = ((CommonSubmissionData) submissionDataList.get(j)).getValue().split(",");
                        Integer.valueOf(Arrays.toString(myarray).length());
                    }
                }
            }
        }
        // A local alias of the field just rebuilt above; the multipart loop reads from this alias.
        ArrayList<ConductImageByteArray> imageList = this.imageList;
        progressDialog.setMessage("Please wait...");
        // Shown before the network check; every failure branch below dismisses it, and the success
        // path leaves it to the callback.
        progressDialog.show();
        // Produces a 14-digit value such as yyyyMMddHHmmss filled with the current local time.
        this.submissionTimestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        if (Utils.isNetworkConnected(this)) {
            try {
                // Request-level keys use PascalCase (Module, SchoolId, UserId, Version,
                // SessionId), unlike the camelCase keys of the widget objects further down.
                JSONObject ptmSubmissionRequest = new JSONObject();
                ptmSubmissionRequest.put("Module", "ConductPTMSubmission");
                ptmSubmissionRequest.put("SchoolId", GlobalDeclarations.schoolId);
                ptmSubmissionRequest.put("UserId", GlobalDeclarations.user_name);
                ptmSubmissionRequest.put("Version", GlobalDeclarations.version);
                ptmSubmissionRequest.put("SessionId", GlobalDeclarations.sessionId);

                JSONArray listArray = new JSONArray();
                for (int i = 0; i < questionValues.size(); i++) {
                    // Any answer whose input type contains "Image" (case-sensitive) is left out of
                    // Data; of those, only ImageWithGalleryQuestion answers were turned into file
                    // parts above.
                    if (!questionValues.get(i).getInputType().contains("Image")) {
                        JSONObject listObject = new JSONObject();
                        listObject.put("Question_Id", questionValues.get(i).getQuestionId());
                        listObject.put("Value", questionValues.get(i).getValue());
                        listObject.put("OptionId", questionValues.get(i).getOptionId());

                        // Add the listObject to the listArray
                        listArray.put(listObject);
                    }
                }

                ptmSubmissionRequest.put("Data", listArray);
                JSONArray dynamicWidgetSubmissionArray = new JSONArray();
                // One JSON object is written per ViewGroupBean, in list order; an empty bean list
                // still sends an empty dynamicWidgetSubmissionList array.
                for (int i = 0; i < dynamicWidgetBeans.size(); i++) {
                    JSONObject dynamicWidgetObject = new JSONObject();
                    dynamicWidgetObject.put("childQuestionId", ((ViewGroupBean) dynamicWidgetBeans.get(i)).getChildQuestionId());
                    dynamicWidgetObject.put("inputType", ((ViewGroupBean) dynamicWidgetBeans.get(i)).getInputType());
                    dynamicWidgetObject.put("parentQuestionId", ((ViewGroupBean) dynamicWidgetBeans.get(i)).getParentQuestionId());
                    dynamicWidgetObject.put("sequence", ((ViewGroupBean) dynamicWidgetBeans.get(i)).getSequence());
                    dynamicWidgetObject.put("value", ((ViewGroupBean) dynamicWidgetBeans.get(i)).getValue());
                    dynamicWidgetObject.put("optionId", ((ViewGroupBean) dynamicWidgetBeans.get(i)).getOptionId());
                    // adding dynamic widget data in array
                    dynamicWidgetSubmissionArray.put(dynamicWidgetObject);
                }

                ptmSubmissionRequest.put("dynamicWidgetSubmissionList", dynamicWidgetSubmissionArray);
                String jsonString = ptmSubmissionRequest.toString();
                // The whole JSON travels as a single application/json part next to the file parts.
                RequestBody condPTMSubRequest = RequestBody.create(MediaType.parse("application/json"), jsonString);
                String key = "SchoolId";
                String value = GlobalDeclarations.schoolId;

                int arraySize = imageList.size();
                // Sized to the image count, so a submission with no images sends an empty
                // file-part array.
                MultipartBody.Part[] ptmimages = new MultipartBody.Part[arraySize];
                for (int i = 0; i < imageList.size(); i++) {
                    String inputType = "";
                    // Pdf is checked before Image, and a type that matches neither gets no
                    // extension; for example, a type ImageWithGalleryQuestion yields ".jpg".
                    if (imageList.get(i).getInputType().contains("Pdf")) {
                        inputType = ".pdf";
                    } else if (((ConductImageByteArray) imageList.get(i)).getInputType().contains("Image")) {
                        inputType = ".jpg";
                    }
                    RequestBody conductPtmImagesBody = RequestBody.create(imageList.get(i).getImageByteArray(), MediaType.parse("*/*"));
                    // The form field name is the question id, and the file name is
                    // timestamp_questionId plus the extension; for example, question "12" with a
                    // .jpg extension gives the 14-digit timestamp followed by "_12.jpg".
                    ptmimages[i] = MultipartBody.Part.createFormData(imageList.get(i).getQuestionId(), this.submissionTimestamp + "_" + ((ConductImageByteArray) imageList.get(i)).getQuestionId() + inputType, conductPtmImagesBody);
                }
                // SchoolId, Module and FolderName go as plain form fields; FolderName is "PTM"
                // plus the same timestamp used in the file names.
                MultipartBody.Part gateImagesField0 = MultipartBody.Part.createFormData(key, value);
                MultipartBody.Part condPTMSubField0 = MultipartBody.Part.createFormData("Module", "ConductPTMSubmission");
                MultipartBody.Part folderNameField0 = MultipartBody.Part.createFormData("FolderName", "PTM" + this.submissionTimestamp);

                // Mode 1 marks this response as the submission result.
                ApiClient.getInstance().getApiService().submitConductMeetingData(ptmimages, gateImagesField0, condPTMSubField0, folderNameField0, condPTMSubRequest).enqueue(new ConductPtmCallback(this, 1));

            } catch (Exception e) {
                // Reached for exceptions thrown while building the JSON or the parts, or while
                // enqueuing the call; the dialog is then dismissed and a generic retry message is
                // shown.
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String dialogTitle = getString(R.string.app_name);
                String dialogMessage = this.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(this, dialogMessage, false);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String dialogMessage = this.getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, dialogMessage, false);
        }
    }
}
