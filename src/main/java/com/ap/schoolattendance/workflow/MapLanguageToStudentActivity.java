/*
 * Lets a teacher map languages to one student through a dynamic form: onCreate builds a
 * GetLanguagesRequest and enqueues getLanguages, and the form later calls back into this activity
 * as its FormListenerInfra. When the form is submitted, onSuccess turns each answered question
 * into a MappedLanguagesData entry and enqueues submitMappedLanguages. Both requests carry user,
 * version, session, school, student and class values read from the static GlobalDeclarations
 * fields. A single non-cancelable progress dialog covers both calls. MapLanguageCallback gets code
 * 0 for the fetch and code 1 for the submit, so one callback class can handle both responses.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GetLanguagesRequest;
import com.ap.schoolattendance.beans.MappedLanguagesData;
import com.ap.schoolattendance.beans.SubmitMappedLanguage;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;

public class MapLanguageToStudentActivity extends AppCompatActivity implements FormListenerInfra {
    /**
     * Reused for every submission and cleared at the start of onSuccess, so a second submit
     * replaces the first one's entries instead of adding to them.
     */
    public final ArrayList<MappedLanguagesData> mappedLanguages = new ArrayList<>();
    public ProgressDialog progressDialog;
    public Button submitButton;
    public ImageView backArrowButton, homeButton;
    public TextView classTextView, studentTextView;
    public ComposeView composeView;
    public ArrayList selectedItems, pendingItems;
    public String pendingValue = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_language_to_student);
        // Back and outside touches cannot close the dialog; this class dismisses it itself only on
        // the offline and exception paths.
        progressDialog = new ProgressDialog(MapLanguageToStudentActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        composeView = findViewById(R.id.my_composable);
        submitButton = (Button) findViewById(R.id.submitBtn);
        classTextView = (TextView) findViewById(R.id.classTv);
        studentTextView = (TextView) findViewById(R.id.studentTv);
        backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        homeButton = (ImageView) findViewById(R.id.home_button);
        classTextView.setText(GlobalDeclarations.clas_val);
        studentTextView.setText(GlobalDeclarations.studentName);
        // One listener class serves all three views, told apart by an int code: 0 is submit, 1 is
        // the back arrow, 2 is home.
        submitButton.setOnClickListener(new MapLanguageClickListener(this, 0));
        backArrowButton.setOnClickListener(new MapLanguageClickListener(this, 1));
        homeButton.setOnClickListener(new MapLanguageClickListener(this, 2));
        // Assigns the shared static preferences and editor, so later code using GlobalDeclarations
        // reads the same preference file.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        String isLanguagesMapped = GlobalDeclarations.preferences.getString("isLanguagesMapped", "");
        // The stored value goes through Decrypt before use, and a missing key decrypts the
        // empty-string default.
        GlobalDeclarations.isLanguagesMapped = Decrypt.decrypt(isLanguagesMapped);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // Identity fields come from GlobalDeclarations as they stand at this moment; the class
        // value is sent as the class id.
        GetLanguagesRequest getLanguagesRequest = new GetLanguagesRequest();
        getLanguagesRequest.setUserId(GlobalDeclarations.user_name);
        getLanguagesRequest.setModule("Map Language To Student");
        getLanguagesRequest.setVersion(GlobalDeclarations.version);
        getLanguagesRequest.setSessionId(GlobalDeclarations.sessionId);
        getLanguagesRequest.setSchoolId(GlobalDeclarations.schoolId);
        getLanguagesRequest.setStudentId(GlobalDeclarations.studentId);
        getLanguagesRequest.setClassId(GlobalDeclarations.clas_val);

        // The dialog is shown before the connectivity check, so the offline branch closes it,
        // shows the message and returns with no request sent. The isShowing and isFinishing checks
        // keep dismiss from running on a closed dialog or a closing window.
        if (!Utils.isNetworkConnected(this)) {
            if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing()) {
                progressDialog.dismiss();
            }
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
            return;
        }
        try {
            // Asynchronous; code 0 marks this as the language-list fetch for the shared callback.
            ApiClient.getInstance().getApiService().getLanguages(getLanguagesRequest)
                    .enqueue(new MapLanguageCallback(this, 0));
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing()) {
                progressDialog.dismiss();
            }
            String appName = getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    @Override
    public final void onError(String error) {
        // Form-side errors are shown as a plain dialog; the progress dialog is not touched here.
        Utils.showDialogForContext(MapLanguageToStudentActivity.this, error);

    }

    @Override
    public final void onSuccess(DynamicFormSubmissionList response) {
        // Called by the form with the user's answers; each QuestionValueinfra is one question and
        // its chosen option.
        List<QuestionValueinfra> qValues = response.getSubmissionList();
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();
        mappedLanguages.clear();
        // Despite the variable name this is a SubmitMappedLanguage, and its module label differs
        // from the fetch request.
        SubmitMappedLanguage getLanguagesRequest = new SubmitMappedLanguage();
        getLanguagesRequest.setUserId(GlobalDeclarations.user_name);
        getLanguagesRequest.setModule("Submit Language To Student");
        getLanguagesRequest.setVersion(GlobalDeclarations.version);
        getLanguagesRequest.setSessionId(GlobalDeclarations.sessionId);
        getLanguagesRequest.setSchoolId(GlobalDeclarations.schoolId);
        getLanguagesRequest.setStudentId(GlobalDeclarations.studentId);
        getLanguagesRequest.setClassId(GlobalDeclarations.clas_val);

        // Order follows the submission list. For example, two answers (question q1, option o3) and
        // (q2, o1) give two entries with componentId q1/value o3 and componentId q2/value o1.
        for (int i = 0; i < qValues.size(); i++) {
            MappedLanguagesData data = new MappedLanguagesData();
            data.setComponentId(qValues.get(i).getQuestionId());
            data.setValue(qValues.get(i).getOptionId());
            mappedLanguages.add(data);
        }

        getLanguagesRequest.setMappedLanguagesData(mappedLanguages);
        // The request is built before this check, so offline the entries stay in mappedLanguages
        // until the next onSuccess clears them.
        if (!Utils.isNetworkConnected(this)) {
            if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing()) {
                progressDialog.dismiss();
            }
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
            return;
        }
        try {
            // Code 1 marks the callback as handling the submit response.
            ApiClient.getInstance().getApiService().submitMappedLanguages(getLanguagesRequest)
                    .enqueue(new MapLanguageCallback(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing()) {
                progressDialog.dismiss();
            }
            String appName = getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }

    }

    /**
     * This and the remaining FormListenerInfra methods have empty bodies, so PDF, image, confirm,
     * mobile-number, search and find events from the form do nothing on this screen.
     */
    @Override
    public final void onPdfSelected(Uri uri, String filePath) {

    }

    @Override
    public final void onImageSelected(String storedImagePath, String userChoosenTask) {

    }

    @Override
    public final void onConfirmStatus(String label, QuestionValueinfra qValue) {

    }

    @Override
    public final void onMobileNumberConfirmStatus(String label, QuestionValueinfra qValue) {

    }

    @Override
    public final void onSearch(String label, String label1, String s) {

    }

    @Override
    public final void onFind(String s, List list, String s1, String s2) {

    }

}
