/*
 * Runs the add-student screen. onCreate reloads the encrypted session values and asks the server
 * for the form questions, and the dynamic form library then reports back through the
 * FormListenerInfra methods. onSearch accepts a 12-digit Aadhaar number, checks it with a Verhoeff
 * checksum, and only if that passes requests the student's data. onSuccess turns the filled form
 * into one submission, adds the six OTP boxes joined in order, and sends it with response callback
 * type 2. Before each network step progressDialog is shown, and within this class it is dismissed
 * only when a network check fails or a call throws.
 */
package com.ap.schoolattendance.workflow.yoga;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import app.enrollment.AddStudentClickHandler;
import app.enrollment.AddStudentResponseCallback;
import app.enrollment.AutoFocusTextWatcher;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission;
import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.beans.yoga.AddStudentRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import java.util.ArrayList;
import java.util.List;

import checksum.VerhoeffTables;
import android.content.Context;

/**
 * Of the FormListenerInfra methods, only onSearch, onError and onSuccess do any work here; the
 * rest have empty bodies.
 */
public class AddStudentActivity extends AppCompatActivity implements FormListenerInfra {

    /**
     * OTP inputs read in order 1 to 6 by onSuccess and emptied by both onError and resetOtpViews.
     */
    public EditText otpBox1, otpBox2, otpBox3, otpBox4, otpBox5, otpBox6;
    /**
     * Raw list reused for every submission; onSuccess clears it before refilling it with
     * CommonSubmissionData, so a second submit does not carry the answers of the first.
     */
    public final ArrayList submissionData;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Null-checked before each cancel because it may never have been set.
     */
    public CountDownTimer countDownTimer;
    public ImageView backArrowButton;
    public Button submitButton;
    public TextView sendOtpText;
    public LinearLayout otpLayout;
    public ProgressDialog progressDialog;
    /**
     * Last OTP joined by onSuccess; starts as an empty string.
     */
    public String otp;
    public ComposeView composeView;


    /**
     * Sets up the final list and an empty OTP before onCreate runs.
     */
    public AddStudentActivity() {
        submissionData = new ArrayList();
        otp = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_student);
        // The dialog cannot be cancelled by the back key or by an outside touch, so the user stays
        // on this screen while a request runs; its message is replaced before each request.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        composeView = findViewById(R.id.my_composable);
        submitButton = findViewById(R.id.submitBtn);
        sendOtpText = findViewById(R.id.sendOTP);
        otpLayout = findViewById(R.id.OTPvalue);
        otpBox1 = findViewById(R.id.otp1);
        otpBox2 = findViewById(R.id.otp2);
        otpBox3 = findViewById(R.id.otp3);
        otpBox4 = findViewById(R.id.otp4);
        otpBox5 = findViewById(R.id.otp5);
        otpBox6 = findViewById(R.id.otp6);

        // Each box gets a watcher built with the box after it; the sixth gets null because no box
        // follows it.
        otpBox1.addTextChangedListener(new AutoFocusTextWatcher(otpBox2, 0));
        otpBox2.addTextChangedListener(new AutoFocusTextWatcher(otpBox3, 0));
        otpBox3.addTextChangedListener(new AutoFocusTextWatcher(otpBox4, 0));
        otpBox4.addTextChangedListener(new AutoFocusTextWatcher(otpBox5, 0));
        otpBox5.addTextChangedListener(new AutoFocusTextWatcher(otpBox6, 0));
        otpBox6.addTextChangedListener(new AutoFocusTextWatcher(null, 0));

        backArrowButton = findViewById(R.id.back_arrow_button);
        ((ImageView) findViewById(R.id.home_button)).setOnClickListener(new AddStudentClickHandler(this, 0));
        submitButton.setOnClickListener(new AddStudentClickHandler(this, 1));
        sendOtpText.setOnClickListener(new AddStudentClickHandler(this, 2));
        backArrowButton.setOnClickListener(new AddStudentClickHandler(this, 3));
        // Session values are stored encrypted and decrypted into static GlobalDeclarations
        // fields, which every request built in this class reads. A missing key is read as ""
        // before decryption.
        SharedPreferences sharedPreferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.preferences = sharedPreferences;
        GlobalDeclarations.editor = sharedPreferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        try {
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            // The network is checked before the request is built and again right before
            // enqueueing. Either failed check dismisses the dialog and shows the same internet
            // message with flag true.
            if (Utils.isNetworkConnected(this)) {
                CommonRequest request = new CommonRequest();
                request.setUserId(GlobalDeclarations.user_name);
                request.setSessionId(GlobalDeclarations.sessionId);
                request.setVersion(GlobalDeclarations.version);
                request.setModule("AddStudent");
                request.setSchoolId(GlobalDeclarations.schoolId);
                new Gson().toJson(request);
                if (Utils.isNetworkConnected(this)) {
                    try {
                        // Loads the form for module "AddStudent"; AddStudentResponseCallback type
                        // 0 receives the response together with this activity.
                        ApiClient.getInstance().getService().getFormQuestions(request).enqueue(new AddStudentResponseCallback(AddStudentActivity.this, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Dismisses only when the dialog exists, is showing, and the activity is
                        // not finishing, so a screen that is closing is left alone.
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }
                        String appName = getString(R.string.app_name);
                        String message = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                        Utils.showDialogWithCallback(this, message, true);
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                    String appName = getString(R.string.app_name);
                    String message = "Please connect to internet to submit the data";
                    Utils.showDialogWithCallback(this, message, true);
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String message = "Please connect to internet to submit the data";
                Utils.showDialogWithCallback(this, message, true);
            }
        } catch (Exception e) {
            // Any other failure during setup also hides the submit button. It then uses
            // showDialogForContext rather than the callback dialog used on the network failure
            // paths.
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            submitButton.setVisibility(View.GONE);
            String message = "Data Request Failed due to exception";
            Utils.showDialogForContext(this, message);
        }
    }

    @Override
    public final void onSearch(String aadharNo, String deviceId, String schoolId) {

        boolean isValid = true;
        // Needs exactly twelve characters 0-9, because Java's \d is ASCII-only by default; spaces
        // or dashes fail here before the checksum. A null number would throw here.
        if (aadharNo.matches("\\d{12}")) {
            isValid = true;
        } else {
            isValid = false;
        }
        if (isValid) {
            // Verhoeff checksum over the reversed digits of the Aadhaar number
            String aadharNo1;
            aadharNo1 = aadharNo;
            int len = aadharNo1.length();
            int[] verhoeffUIDValue = new int[len];

            for (int i = 0; i < aadharNo1.length(); i++) {
                // parseInt cannot fail here, because the regex has already allowed only digits.
                verhoeffUIDValue[i] = Integer.parseInt(aadharNo1.substring(i, i + 1));
            }

            int[] verhoeffUIDValueReverse = new int[verhoeffUIDValue.length];

            // For 123456789012 the reversed array is 2,1,0,9,8,7,6,5,4,3,2,1.
            for (int i = 0; i < verhoeffUIDValue.length; i++) {
                verhoeffUIDValueReverse[i] = verhoeffUIDValue[(verhoeffUIDValue.length - 1) - i];
            }
            int c = 0;
            // Starting from c = 0, each digit passes through permutation row index % 8 and then
            // the multiplication table. For twelve digits the rows used are 0 to 7 and then 0 to
            // 3, and the number is valid only if c ends at 0.
            for (int index = 0; index < verhoeffUIDValueReverse.length; index++) {
                c = VerhoeffTables.multiplication[c][VerhoeffTables.permutation[(index % 8)][verhoeffUIDValueReverse[index]]];
            }
            isValid = c == 0;
        }
        if (isValid) {
            try {
                progressDialog.setMessage("Please wait....");
                progressDialog.show();
                if (Utils.isNetworkConnected(this)) {
                    // Carries the same session fields as the form fetch, plus the Aadhaar number
                    // that passed both checks.
                    AddStudentRequest request = new AddStudentRequest();
                    request.setUserId(GlobalDeclarations.user_name);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setVersion(GlobalDeclarations.version);
                    request.setModule("AddStudent");
                    request.setSchoolId(GlobalDeclarations.schoolId);
                    request.setAadharNo(aadharNo);
                    new Gson().toJson(request);
                    if (Utils.isNetworkConnected(this)) {
                        try {
                            // The student's form comes back as dynamic questions, shown as type 0
                            // shows the blank form.
                            ApiClient.getInstance().getService().getStudentByAadhar(request).enqueue(new AddStudentResponseCallback(AddStudentActivity.this, 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            String appName = getString(R.string.app_name);
                            String message = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                            Utils.showDialogWithCallback(this, message, true);
                        }
                    } else {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }
                        String appName = getString(R.string.app_name);
                        String message = "Please connect to internet to submit the data";
                        Utils.showDialogWithCallback(this, message, true);
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                    String message = "Please connect to internet to submit the data";
                    Utils.showDialogWithCallback(this, message, true);
                }
            } catch (Exception e) {
                // The outer failure path here matches onCreate's: it hides submit and shows a
                // plain dialog.
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                submitButton.setVisibility(View.GONE);
                String message = "Data Request Failed due to exception";
                Utils.showDialogForContext(this, message);
            }
        } else {
            // On a bad format or checksum no request is sent. The submit button is hidden and the
            // invalid-Aadhaar message is shown with flag false, whereas the network failures pass
            // true.
            submitButton.setVisibility(View.GONE);
            String appName = getString(R.string.app_name);
            String message = getResources().getString(R.string.enter_valid_aadhar);
            Utils.showDialogWithCallback(this, message, false);
        }
    }


    @Override
    public final void onError(String s) {
        // Puts the screen back to its state before an OTP was sent: stops the timer, relabels the
        // text "Send OTP", hides and empties the boxes, and hides submit. The error text s itself
        // is never shown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        sendOtpText.setText("Send OTP");
        otpLayout.setVisibility(View.GONE);
        otpBox1.setText("");
        otpBox2.setText("");
        otpBox3.setText("");
        otpBox4.setText("");
        otpBox5.setText("");
        otpBox6.setText("");
        submitButton.setVisibility(View.GONE);
    }

    /**
     * The form library's image, PDF, find and confirm callbacks have no effect on this screen.
     */
    @Override
    public final void onImageSelected(String s, String s2) {

    }

    @Override
    public final void onPdfSelected(Uri uri, String s) {

    }

    @Override
    public final void onFind(String s, List list, String s2, String s3) {

    }

    @Override
    public final void onConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

    @Override
    public final void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {
        final List<QuestionValueinfra> commonSubmissionList =
                dynamicFormSubmissionList.getSubmissionList();
        // Stops any running OTP timer as soon as the form is submitted.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        submissionData.clear();
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();
        CommonDynamicQuestionaireSubmission commonDynamicQuestionaireSubmission = new CommonDynamicQuestionaireSubmission();
        commonDynamicQuestionaireSubmission.setUserId(GlobalDeclarations.user_name);
        // Uses a different module name from the form fetch ("AddStudent"), so the server can tell
        // the submission apart.
        commonDynamicQuestionaireSubmission.setModule("AddedStudentSubmission");
        commonDynamicQuestionaireSubmission.setVersion(GlobalDeclarations.version);
        commonDynamicQuestionaireSubmission.setSessionId(GlobalDeclarations.sessionId);
        commonDynamicQuestionaireSubmission.setSchoolId(GlobalDeclarations.schoolId);
        // Empty boxes add nothing, so three filled boxes give a three-character OTP; the length is
        // not checked here.
        otp = otpBox1.getText().toString() + otpBox2.getText().toString()
                + otpBox3.getText().toString() + otpBox4.getText().toString()
                + otpBox5.getText().toString() + otpBox6.getText().toString();
        commonDynamicQuestionaireSubmission.setOtp(otp);

        // Each answer becomes one entry: the question id as componentId and the selected option id
        // as value.
        for (int i = 0; i < commonSubmissionList.size(); i++) {
            CommonSubmissionData commondata = new CommonSubmissionData();
            commondata.setComponentId(commonSubmissionList.get(i).getQuestionId());
            commondata.setValue(commonSubmissionList.get(i).getOptionId());
            submissionData.add(commondata);
        }
        commonDynamicQuestionaireSubmission.setCommonSubmissionData(submissionData);
        if (Utils.isNetworkConnected(this)) {
            try {
                // Callback type 2 handles the submit response, while type 0 handles loading.
                ApiClient.getInstance().getService().submitFormData(commonDynamicQuestionaireSubmission).enqueue(new AddStudentResponseCallback(AddStudentActivity.this, 2));
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the entered OTP is dropped and the text reads "Resend OTP", before
                // the dialog shows with flag false.
                resetOtpViews();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String appName = getString(R.string.app_name);
                String message = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(this, message, false);
            }
        } else {
            resetOtpViews();
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String appName = getString(R.string.app_name);
            String message = getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, message, false);
        }
    }

    /**
     * Empties and hides the OTP entry and relabels the text "Resend OTP". Unlike onError, it
     * leaves the submit button's visibility unchanged.
     */
    public final void resetOtpViews() {
        sendOtpText.setText("Resend OTP");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        otpLayout.setVisibility(View.GONE);
        otpBox1.setText("");
        otpBox2.setText("");
        otpBox3.setText("");
        otpBox4.setText("");
        otpBox5.setText("");
        otpBox6.setText("");
    }

    /**
     * Mobile-number confirmation from the form library is ignored here.
     */
    @Override
    public final void onMobileNumberConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

}
