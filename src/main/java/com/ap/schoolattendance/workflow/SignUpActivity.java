/*
 * Opens the sign-up screen. It decrypts the saved login, mobile number and mobile-editable flag
 * from private preferences into GlobalDeclarations, wires the views and then requests a captcha
 * right away. The device's ANDROID_ID and the app version name are read before loadCaptcha runs,
 * because the GetCaptcha request carries both. The refresh, proceed and back buttons share
 * SignUpClickListener instances told apart by an integer, and the captcha reply is handed to
 * SignUpCallback.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GetCaptcha;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import app.network.ApiClient;
import android.content.Context;

public class SignUpActivity extends AppCompatActivity {
    public EditText userNameField;
    public Button proceedButton;
    public ProgressDialog progressDialog;
    public ImageView captchaImage, refreshButton, backArrow;
    public TextInputEditText captchaField;
    public String captcha = "", deviceId = "", appVersion;

    public static final int NO_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Both the preferences and their editor are kept in GlobalDeclarations, so later reads and
        // writes go to the same "SCHOOL_EDU_ATT_GCM" file; each stored value is passed through
        // Decrypt before use.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.mobile_number_signup = Decrypt.decrypt(GlobalDeclarations.preferences.getString("mobile_number_signup", ""));
        GlobalDeclarations.is_Mobile_Number_Editable = Decrypt.decrypt(GlobalDeclarations.preferences.getString("is_Mobile_Number_Editable", ""));
        userNameField = findViewById(R.id.user_name_et);
        proceedButton = findViewById(R.id.proceedBtn);
        captchaImage = findViewById(R.id.captchaImageId);
        captchaField = findViewById(R.id.captchaId);
        refreshButton = findViewById(R.id.refresh_iv);
        backArrow = findViewById(R.id.backArrow);
        // This must be read before loadCaptcha, which sends deviceId in the request.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        backArrow.setOnClickListener(new SignUpClickListener(this, 2));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        try {
            // If the package lookup fails, appVersion stays null and the captcha request goes out
            // with a null version.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        loadCaptcha();

        refreshButton.setOnClickListener(new SignUpClickListener(this, 0));
        proceedButton.setOnClickListener(new SignUpClickListener(this, 1));

    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * The progress dialog is shown first; this method dismisses it only when the call cannot be
     * queued or there is no network.
     */
    public final void loadCaptcha() {
        progressDialog.show();
        GetCaptcha getCaptcha = new GetCaptcha("GET CAPTCHA FOR SIGN UP", deviceId, appVersion);
        String getCaptchaStr = new Gson().toJson(getCaptcha);

        if (Utils.isNetworkConnected(this)) {
            try {
                // The request is queued asynchronously, and its reply goes to SignUpCallback with
                // code 1.
                ApiClient.getInstance().getApiService().getCaptcha(getCaptcha).enqueue(new SignUpCallback(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                String message = getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(this, message, true);
            }
        } else {
            progressDialog.dismiss();
            String message = getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, message, true);
        }
    }
}
