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
import com.ap.schoolattendance.beans.smc.ConductImageByteArray;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import app.network.ApiClient;
import app.callbacks2.ActionClickListener;
import app.callbacks2.HomeNavigationClickListener;
import app.callbacks2.ResponseCallback;

import helpers.ViewInflater;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * SchoolDetailsActivity shows a dynamic form for choosing a school.
 * On submission it stores the chosen school id and opens the career and mental health dashboard.
 * It implements the `FormListenerInfra` interface for handling form submissions and other related actions.
 *
 * <p>The activity contains a ProceedButton to proceed with the selected school, a back arrow for navigation,
 * and a home button for returning to the home screen. It uses a ProgressDialog to show loading states during network requests.</p>
 */
public class SchoolDetailsActivity extends AppCompatActivity implements FormListenerInfra {
    /**
     * Fields shared with the listener and callback objects, which receive this activity as their
     * first argument.
     */
    public ImageView backArrowButton, homeButton;

    public ArrayList itemList, selectionList, documentList;
    public final ArrayList formItems = new ArrayList<>();
    public ProgressDialog progressDialog;
    public ComposeView composeView;

    public byte[] pdfBytes;
    public ArrayList imageList;

    public Button proceedButton;

    /**
     * Overrides the onCreate method which is called when the activity is first created.
     * This method initializes the UI components and sets up any necessary data listeners.
     *
     * @param savedInstanceState the saved instance state of the activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_details);

        proceedButton = findViewById(R.id.proceedBtn);
        TextView headerText = findViewById(R.id.header_text_lr);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        composeView = findViewById(R.id.my_composable);

        // Back and outside taps cannot dismiss the dialog, so it stays until a callback or one of
        // the branches below dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        documentList = new ArrayList<>();

        Intent intent = getIntent();
        String ModuleName = intent.getStringExtra("ModuleName");

        // Whitespace is removed, e.g. "Career Education" becomes "CareerEducation"; a missing
        // extra leaves the value null.
        if (ModuleName != null) {
            ModuleName = ModuleName.replaceAll("\\s", "");
        }

        backArrowButton.setOnClickListener(new HomeNavigationClickListener(this, 0));

        homeButton.setOnClickListener(new HomeNavigationClickListener(this, 1));

        proceedButton.setOnClickListener(new ActionClickListener(this, 0));

        // Initialize shared preferences and decrypt necessary values
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        // Values are stored encrypted under these keys and decrypted on every create. The results
        // go into shared static fields, which StudentDetailsActivity also overwrites.
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        progressDialog.setMessage("Please wait...");

        // Create a common request object and set necessary values
        CommonRequest commonRequest = ViewInflater.createRequest(progressDialog);

        commonRequest.setUserId(GlobalDeclarations.user_name);
        // The form is requested under module "Districts"; onSuccess reads its question "3" as the
        // school choice.
        commonRequest.setModule("Districts");
        commonRequest.setVersion(GlobalDeclarations.version);
        commonRequest.setSessionId(GlobalDeclarations.sessionId);

        // Check if there is an active network connection before proceeding
        if (Utils.isNetworkConnected(SchoolDetailsActivity.this)) {

            try {
                ApiClient.getInstance().getService().getDynamicForm(commonRequest)
                        .enqueue(new ResponseCallback(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                // Dismiss only when the dialog is showing and the activity is not finishing, so no
                // dismiss reaches a window that is being torn down.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())

                    progressDialog.dismiss();
                getString(R.string.app_name);
                Utils.showDialogWithCallback(SchoolDetailsActivity.this,
                        getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())

                progressDialog.dismiss();
            getString(R.string.app_name);
            Utils.showDialogWithCallback(SchoolDetailsActivity.this,
                    getResources().getString(R.string.please_connect_to_internet), true);

        }

    }

    /**
     * Handles successful form submissions.
     * This method stores the selected school id and opens the career and mental health dashboard.
     *
     * @param dynamicFormSubmissionList the list of form submissions
     */
    @Override
    public void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {

        // Question "3" carries the chosen school. Its option id is stored encrypted as
        // "CareerSchoolId", which StudentDetailsActivity decrypts to scope its requests. With
        // several matches the last write wins; with none, any earlier stored value stays.
        for (int i = 0; i < dynamicFormSubmissionList.getSubmissionList().size(); i++) {
            if (dynamicFormSubmissionList.getSubmissionList().get(i).getQuestionId().equals("3")) {
                GlobalDeclarations.editor.putString("CareerSchoolId", Encrypt.encrypt(dynamicFormSubmissionList.getSubmissionList().get(i).getOptionId()));

                GlobalDeclarations.editor.apply();
            }

        }

        // The dashboard opens whether or not a school id was written above.
        Intent intent = new Intent(SchoolDetailsActivity.this, CareerAndMentalHealthDashboard.class);
        startActivity(intent);
    }

    @Override
    public void onFind(String questionId, List dynamicList, String label, String inputType) {

    }

    @Override
    public void onSearch(String id, String value, String label) {

    }

    /**
     * Handles errors during form submission or network operations.
     * This method shows the error message to the user.
     *
     * @param value the error message
     */
    @Override
    public void onError(String value) {

        Utils.showDialogForContext(SchoolDetailsActivity.this, value);
    }

    /**
     * Handles the confirmation status of a form question.
     * This is a placeholder method that currently does nothing.
     *
     * @param id the question ID
     * @param questionValueinfra the value associated with the question
     */
    @Override
    public void onConfirmStatus(String id, QuestionValueinfra questionValueinfra) {

    }

    /**
     * Handles the confirmation status of a mobile number input.
     * This is a placeholder method that currently does nothing.
     *
     * @param id the question ID
     * @param questionValueinfra the value associated with the mobile number question
     */
    @Override
    public void onMobileNumberConfirmStatus(String id, QuestionValueinfra questionValueinfra) {

    }

    /**
     * Handles the selection of an image.
     * This method converts the selected image into a byte array and stores it for further processing.
     *
     * @param imageString the base64-encoded image string
     * @param questionId the ID of the question associated with the image
     */
    @Override
    public void onImageSelected(String imageString, String questionId) {
        imageList = new ArrayList();

        // java.util.Base64's basic decoder throws IllegalArgumentException on line breaks or other
        // non-alphabet characters. StudentDetailsActivity.onSuccess uses android.util.Base64
        // instead.
        byte[] decodedBytes = Base64.getDecoder().decode(imageString);
        ConductImageByteArray conductImageByteArray = new ConductImageByteArray();

        conductImageByteArray.setQuestionId(questionId);
        conductImageByteArray.setImageByteArray(decodedBytes);

        imageList.add(conductImageByteArray);

    }

    /**
     * Handles the selection of a PDF file.
     * This method converts the selected PDF file into a byte array and stores it for further processing.
     *
     * @param uri the URI of the selected PDF file
     * @param questionId the ID of the question associated with the PDF
     */
    @Override
    public void onPdfSelected(Uri uri, String questionId) {
        imageList = new ArrayList();

        byte[] fileBytes = null;
        // The content URI is read in 1 KB chunks until read returns -1.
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
            Utils.showDialogForContext(SchoolDetailsActivity.this,
                    getResources().getString(R.string.Something_went_wrong_Please_Try_again));
            return;
        }
        pdfBytes = fileBytes;

        ConductImageByteArray conductImageByteArray = new ConductImageByteArray();

        conductImageByteArray.setQuestionId(questionId);
        conductImageByteArray.setImageByteArray(pdfBytes);

        imageList.add(conductImageByteArray);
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
