/*
 * Lets a user set a new password by filling in identity details, a secret question and answer, and
 * a new password twice. An SMS receiver is also registered while the screen is visible. onCreate
 * loads the stored, encrypted user name and mobile number into GlobalDeclarations, binds the form,
 * and hands each button to a ChangePasswordClickListener. The static validateFields checks this
 * activity's String fields, which must be filled before the call. onStart and onStop pair the
 * registration of a receiver for the SMS_RETRIEVED broadcast, and its target is rebuilt on each
 * start. sha512Hex turns a string into a lowercase hex SHA-512 digest.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.adapters.DateSetListener;
import app.dialogs.TypedHolder;
import app.listeners.DialogActionListener;
import listeners.DialogClickListener;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;

import camera.MultiCallbackAdapter;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Map;

public class ChangePassword extends AppCompatActivity {
    public static final int DEFAULT_VALUE=0;

    /**
     * Form widgets. validateFields reads the matching String fields below, not these widgets, and
     * writes its error marks back onto these widgets.
     */
    public EditText firstNameField, lastNameField, dobField,mobileField,emailField,secretAnswerField,newPasswordField,confirmPasswordField,otpField;
    public Spinner secretQuestionSpinner;
    public Button sendOtpButton,verifyOtpButton,submitButton;
    /**
     * Text snapshots of the form that validateFields checks. Each must be non-null before that
     * call, since it calls length(), matches() or equals() on every one of them.
     */
    public String firstName, lastName, dateOfBirth, secretQuestion, secretAnswer, newPassword, confirmPassword, mobileNumber,email;
    public ProgressDialog progressDialog,verifyingDialog;
    public TextView userNameView;
    public String otpReceived;
    // The user name as typed, copied by the send-OTP and submit clicks before they validate.
    public String savedText;
    public androidx.appcompat.app.SharedBroadcastReceiver smsReceiver;
    public View backArrowButton;
    public String appVersion;
    public Calendar calendar;
    /**
     * Registered as a field initializer because androidx requires registerForActivityResult to be
     * called before the activity is started.
     */
    public final ActivityResultLauncher<String[]> resultLauncher =registerForActivityResult(new ActivityResultContracts.
                    RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {

                    // The result counts as granted when every permission in it is granted, except
                    // that any key ending in ACCESS_FINE_LOCATION is ignored. For example,
                    // {CAMERA=true, ACCESS_FINE_LOCATION=false} still counts as granted, while
                    // {CAMERA=false} does not. An empty result also counts as granted.
                    boolean granted = true;
                    //check all is granted
                    for (Map.Entry<String, Boolean> x : result.entrySet()) {
                        if (!x.getKey().endsWith("ACCESS_FINE_LOCATION")) {
                            if (!x.getValue()) {
                                granted = false;
                                break;
                            }
                        }
                    }
                    if (granted) {
                        // Clears the shared Utils.savedText before Utils.init and
                        // Utils.printDetails run against this activity. An IOException from either
                        // is only printed, so the screen stays open.
                        Utils.savedText= Utils.EMPTY;
                        try {
                            Utils.init(ChangePassword.this);
                            Utils.printDetails(ChangePassword.this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else if (!granted) //app has no permission
                    {

                        // Only a short toast is shown; nothing here asks for the permissions
                        // again.
                        Toast.makeText(ChangePassword.this, "Please provide all Permisions for the App to work", Toast.LENGTH_SHORT).show();
                    }
                }
            });
    // The SMS user-consent screen that IntentForwarder launches; its result fills the OTP.
    public final ActivityResultLauncher<Intent> smsConsentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MultiCallbackAdapter(this, 21));
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Rebinds the app-wide preferences and editor in GlobalDeclarations to this preferences
        // file, so other classes using those statics see the same store.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);

        // initializing the editor
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // These values are stored encrypted. Each is decrypted into a GlobalDeclarations static
        // before the views that show it are bound.
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.mobile_number_signup = Decrypt.decrypt(GlobalDeclarations.preferences.getString("mobile_number_signup", ""));
        GlobalDeclarations.is_Mobile_Number_Editable = Decrypt.decrypt(GlobalDeclarations.preferences.getString("is_Mobile_Number_Editable", ""));
        backArrowButton = findViewById(R.id.back_arrow_button);
        otpField = (EditText) findViewById(R.id.otpEditText);

        userNameView = findViewById(R.id.user_name);
        userNameView.setText(GlobalDeclarations.user_name);
        firstNameField = findViewById(R.id.user_first_name);
        lastNameField = findViewById(R.id.user_last_name);
        dobField = findViewById(R.id.user_dob);
        calendar = Calendar.getInstance();



        secretQuestionSpinner = findViewById(R.id.secret_questions);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, getResources().getStringArray(R.array.secret_questions));
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        secretQuestionSpinner.setAdapter(adapter);
        mobileField = findViewById(R.id.user_mobile_number);
        mobileField.setText(GlobalDeclarations.mobile_number_signup);

        // Only a stored flag equal to Y, in either case, lets the user edit the prefilled mobile
        // number. Any other decrypted value locks the field.
        if (GlobalDeclarations.is_Mobile_Number_Editable.equalsIgnoreCase("Y")) {
            mobileField.setEnabled(true);
        } else {
            mobileField.setEnabled(false);
        }
        emailField = findViewById(R.id.user_emailId);
        secretAnswerField = findViewById(R.id.secret_answer);
        newPasswordField = findViewById(R.id.new_password);
        confirmPasswordField = findViewById(R.id.confirm_password);
        sendOtpButton = findViewById(R.id.sendOTP);
        verifyOtpButton = findViewById(R.id.verifyOTP);
        submitButton = findViewById(R.id.submitDetails);
        LinearLayout detailsLL=findViewById(R.id.detailsLL);

        // Neither progress dialog can be dismissed by back or by an outside touch, so whatever
        // shows one must also dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        verifyingDialog=new ProgressDialog(this);
        verifyingDialog.setMessage(getString(R.string.Verifying));
        verifyingDialog.setCancelable(false);
        verifyingDialog.setCanceledOnTouchOutside(false);

        smsReceiver = new androidx.appcompat.app.SharedBroadcastReceiver();

        // Flag 0 asks for no extra package data; only versionName is read. If the lookup fails,
        // appVersion stays null.
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), DEFAULT_VALUE).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The date-of-birth field opens its picker through RowAndDialogClickListener. The four
        // buttons share one listener class and are told apart by the integer 0 to 3 given with
        // each.
        DateSetListener date = new DateSetListener(ChangePassword.this, 2);
        dobField.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(19, this, date));
        sendOtpButton.setOnClickListener(new ChangePasswordClickListener(this, 0));
        verifyOtpButton.setOnClickListener(new ChangePasswordClickListener(this, 1));
        submitButton.setOnClickListener(new ChangePasswordClickListener(this, 2));
        backArrowButton.setOnClickListener(new ChangePasswordClickListener(this, 3));
    }

    /**
     * Does not call super, so back never leaves the screen directly. Instead it shows a
     * confirmation dialog whose yes and no buttons each get their own listener, with the dialog
     * passed in.
     */
    @Override
    public final void onBackPressed() {
        new TypedHolder(11);
        Dialog dialog = TypedHolder.showCustomAlert(ChangePassword.this, getString(R.string.Changes_will_not_be_saved_Exit_now));
        Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
        Button noButton = (Button) dialog.findViewById(R.id.no);
        yesButton.setOnClickListener(new DialogClickListener(19, this, dialog));
        noButton.setOnClickListener(new DialogActionListener(dialog, 26));
    }
    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
    /**
     * Runs every check in turn without stopping at the first failure, so one call marks all bad
     * fields at once, and returns true only when none failed. Text fields get an inline error. A
     * missing or out-of-range birth date and an unselected question show a dialog through
     * Utils.showDialogWithCallback instead. Names allow letters and spaces only.
     */
    public static boolean validateFields(ChangePassword password) {
        boolean isValid = true;

        //LNAME
        if (password.lastName.length() <= 0) {
            password.lastNameField.setError(password.getString(R.string.please_enter_first_name));
            isValid = false;
        } else if (!password.lastName.matches("^[a-zA-Z ]+$")) {
            password.lastNameField.setError(password.getString(R.string.last_name_should_contain_only_alphabets));
            isValid = false;
        } else {
            password.lastNameField.setError(null);
        }

        //FNAME
        if (password.firstName.length() <= 0) {
            password.firstNameField.setError(password.getString(R.string.please_enter_first_name));
            isValid = false;
        } else if (!password.firstName.matches("^[a-zA-Z ]+$")) {
            password.firstNameField.setError(password.getString(R.string.first_name_should_contain_only_alphabets));
            isValid = false;
        } else  {
            password.firstNameField.setError(null);
        }

        if (password.email.length() <= 0) {
            password.emailField.setError(password.getString(R.string.please_enter_emailid));

            isValid = false;
        }
        else if (!password.email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"))
        {
            password.emailField.setError(password.getString(R.string.email_is_not_in_proper_format));
            isValid = false;
        }

        else {
            password.emailField.setError(null);

        }

        if (password.dateOfBirth.length() <= 0) {
            String setTitle = password.getString(R.string.app_name);
            String message = password.getString(R.string.please_select_date_of_birth);
            Utils.showDialogWithCallback(password, message, false);

            isValid=false;

        }
        else {
            String bday=password.dateOfBirth;
            Calendar dob = Calendar.getInstance();
            Calendar today = Calendar.getInstance();

            // dateOfBirth must be day/month/year with numeric parts. For example, 05/08/2000 gives
            // day 5, Calendar month index 7 and year 2000. Text of another shape throws here
            // instead of returning false.
            String[] arr = bday.split("/");
            int dDate = Integer.parseInt(arr[0]);
            int dMonth = Integer.parseInt(arr[1]);
            int dYear = Integer.parseInt(arr[2]);
            dob.set(dYear, dMonth - 1, dDate);

            // Age is the difference in years, less one if today's day-of-year has not yet reached
            // the birth day-of-year. Born 10/12/2005 and checked on 01/06/2024 gives 2024-2005=19,
            // minus 1 = 18, which passes. The accepted range is 18 to 62 inclusive.
            int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

            if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)){
                age--;
            }

            if (age < 18 || age>62) {
                String setTitle = password.getString(R.string.app_name);
                String message = password.getString(R.string.age_between_15_60);
                Utils.showDialogWithCallback(password, message, false);

                isValid=false;
            }
            else {
                password.dobField.setError(null);
            }
        }
        // A selection still equal to the Select_a_secret_question placeholder text counts as no
        // question chosen.
        if(password.secretQuestion.equals(password.getString(R.string.Select_a_secret_question))){
            String setTitle = password.getString(R.string.app_name);
            String message = password.getString(R.string.Please_select_a_secret_question);
            Utils.showDialogWithCallback(password, message, false);


            isValid = false;
        }
        else {
            ((TextView)password.secretQuestionSpinner.getSelectedView()).setError(null);
        }
        // The secret answer must be one word of letters only; spaces and digits are refused.
        if (password.secretAnswer.length() <= 0) {
            password.secretAnswerField.setError(password.getString(R.string.Please_enter_secret_answer));
            isValid = false;
        }
        else if (!password.secretAnswer.matches("^[A-Za-z]+$")) {
            password.secretAnswerField.setError(password.getString(R.string.Secret_Answer_should_contain_only_alphabets));
            isValid = false;
        } else  {
            password.secretAnswerField.setError(null);
        }
        //NEW PASSWORD
        if (password.newPassword.length() <= 0) {
            password.newPasswordField.setError(password.getString(R.string.please_enter_new_password));
            isValid = false;
        }
        else
        {   boolean isLength = false, isUpperCase = false, isLowerCase = false, isSpecialSymbol = false, isDigit = false;
            // Each of the five rules sets its own flag: at least 8 characters, an upper-case
            // letter, a lower-case letter, a digit, and one of _ . ( ) $ & @ ! % # *.
            if (password.newPassword.length() >= 8) {
                password.newPasswordField.setError(null);
                isLength = true;
            }
            if (password.newPassword.matches("(.*[A-Z].*)")) {
                password.newPasswordField.setError(null);
                isUpperCase = true;
            }if (password.newPassword.matches("(.*[a-z].*)")) {
                password.newPasswordField.setError(null);
                isLowerCase = true;
            }
            if (password.newPassword.matches("(.*[0-9].*)")) {
                password.newPasswordField.setError(null);
                isDigit = true;
            }if (password.newPassword.matches("^(?=.*[_.()$&@!%#*]).*$")) {
                password.newPasswordField.setError(null);
                isSpecialSymbol = true;
            }

            if (isLength && isLowerCase && isUpperCase && isSpecialSymbol && isDigit){
                password.newPasswordField.setError(null);
            } else {
                // Only one message fits the field, so the first failed rule wins, in the order
                // length, upper, lower, digit, symbol. For example, abcdefg1 has 8 characters but
                // no capital, so the upper-case message shows.
                if (!isLength) {
                    password.newPasswordField.setError(password.getString(R.string.Minimum_length_is_8));
                } else if (!isUpperCase) {
                    password.newPasswordField.setError(password.getString(R.string.Password_should_have_minimum_one_upper_case_letter));
                } else if (!isLowerCase) {
                    password.newPasswordField.setError(password.getString(R.string.Password_should_have_minimum_one_lower_case_letter));
                } else if (!isDigit) {
                    password.newPasswordField.setError(password.getString(R.string.Password_should_have_minimum_one_number));
                }else if (!isSpecialSymbol) {
                    password.newPasswordField.setError(password.getString(R.string.Password_should_have_minimum_one_special_symbol));
                }
                isValid = false;
            }
        }
        //CONFIRM PASSWORD
        if (password.confirmPassword.length() <= 0) {
            password.confirmPasswordField.setError(password.getString(R.string.Please_enter_same_password_as_entered_in_new_password));
            isValid = false;
        }  else if
        (!password.confirmPassword.equals(password.newPassword)) {
            // Compared with equals, so case and spacing must match the new password exactly.
            password.confirmPasswordField.setError(password.getString(R.string.Password_is_not_matching_with_new_password));
            isValid = false;
        } else {
            password.confirmPasswordField.setError(null);
        }
        // When every listed field is empty, errors are set on all of them at once, including the
        // mobile field, which no earlier check touches. First and last name are not part of this
        // test. Here the question is compared with a literal rather than the string resource used
        // above.
        if(password.mobileNumber.length() <= DEFAULT_VALUE && password.email.length() <= DEFAULT_VALUE && password.dateOfBirth.length() <= DEFAULT_VALUE
                && password.secretQuestion.equals("Select a secret question") && password.secretAnswer.length() <= DEFAULT_VALUE
                && password.newPassword.length() <= DEFAULT_VALUE  && password.confirmPassword.length() <= DEFAULT_VALUE )
        {
            password.mobileField.setError(password.getString(R.string.Please_enter_mobile_number));
            password.emailField.setError(password.getString(R.string.please_enter_emailId));
            password.dobField.setError(password.getString(R.string.please_select_date_of_birth));
            ((TextView)password.secretQuestionSpinner.getSelectedView()).setError(password.getString(R.string.Please_select_a_secret_question));
            password.secretAnswerField.setError(password.getString(R.string.please_enter_secret_answer));
            password.newPasswordField.setError(password.getString(R.string.please_enter_new_password));
            password.confirmPasswordField.setError(password.getString(R.string.please_enter_same_password_as_entered_in_new_password));
            isValid = false;

        }
        return isValid;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The receiver's target is set before registering, so a broadcast that arrives at once
        // already has an IntentForwarder for this activity to pass it to.
        smsReceiver.target = new IntentForwarder(this);
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Only senders holding the given permission can deliver to this receiver, and
        // RECEIVER_EXPORTED lets Google Play services, outside this app, reach it. Each start
        // registers it again, so onStop must unregister it.
        ContextCompat.registerReceiver(this, smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
               "com.google.android.gms.auth.api.phone.permission.SEND", null,
               ContextCompat.RECEIVER_EXPORTED);
    }
    @Override
    public final void onStop() {
        super.onStop();
        // Matches the registration in onStart. Unregistering a receiver that is not registered
        // throws, so the two calls must stay paired.
        unregisterReceiver(smsReceiver);
    }
    /**
     * Hashes the bytes of input in the platform default charset and returns 128 lowercase hex
     * characters, two per digest byte.
     */
    public final String sha512Hex(String input) {
        StringBuilder hexString = null;
        try{
            // getInstance() method is called with algorithm SHA-512
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            //  digest() method is called
            // to calculate message digest of the input string
            // returned as array of byte
            byte[] messageDigest = md.digest(input.getBytes());

            hexString = new StringBuilder();

                // Convert message digest into hex value
                for (int i = 0; i < messageDigest.length; i++) {
                    // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1
                    // while keeping any leading zero. For example, byte 0x0a gives 10+256=266,
                    // which is hex 10a, then 0a.
                    String hex = Integer.toString((messageDigest[i] & 0xff) + 0x100, 16).substring(1);
                    hexString.append(hex);
                }


        }

        // For specifying wrong message digest algorithms
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return hexString.toString();
    }


}
