/*
 * First forgot-password screen: it asks for a user name and a captcha answer. onCreate builds a
 * progress dialog that cannot be cancelled, reads the device ANDROID_ID and the app version, then
 * calls loadCaptcha. loadCaptcha sends a GetCaptcha request carrying both values and passes the
 * reply to a ForgotPasswordVerificationCallback. The refresh icon and the verify button share
 * ForgotPasswordClickListener with codes 0 and 1, and back returns to the login screen.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import app.network.ApiClient;
import com.ap.schoolattendance.beans.GetCaptcha;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import retrofit2.Call;

public class ForgotPasswordUserVerificationActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE=0;
    public EditText userNameEditText;
    public TextInputEditText captchaEditText;
    public ImageView captchaImageView, refreshImageView;
    public Button verifyUserButton;
    public ProgressDialog progressDialog;
    /**
     * captchaId and androidId start as "" instead of null. appVersion stays null if the
     * package lookup fails.
     */
    public String captchaId = "", androidId = "", appVersion;
    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    @Override
    public final void onBackPressed() {
        Intent i=new Intent(ForgotPasswordUserVerificationActivity.this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_forgot_password_user_verification);

        userNameEditText = (EditText) findViewById(R.id.userName);
        verifyUserButton = findViewById(R.id.verifyUser);
        captchaImageView = findViewById(R.id.captchaImageId);
        captchaEditText = findViewById(R.id.captchaId);
        refreshImageView = findViewById(R.id.refresh_iv);

        progressDialog = new ProgressDialog(ForgotPasswordUserVerificationActivity.this);
        progressDialog.setMessage("Verifying..");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        try {
            // Both lookups share one try, but only the package lookup throws the caught exception;
            // the ANDROID_ID read comes first, so it is set even when that lookup fails.
            androidId = android.provider.Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            appVersion = ForgotPasswordUserVerificationActivity.this.getPackageManager().getPackageInfo(ForgotPasswordUserVerificationActivity.this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // loadCaptcha has to run after the dialog and both ids are set, since it shows the dialog
        // and puts androidId and appVersion into the request.
        loadCaptcha();

        refreshImageView.setOnClickListener(new ForgotPasswordClickListener(ForgotPasswordUserVerificationActivity.this, 0) );
        verifyUserButton.setOnClickListener(new ForgotPasswordClickListener(ForgotPasswordUserVerificationActivity.this, 1));

    }


    public final void loadCaptcha() {
        // The dialog is shown before any check; each failure branch below dismisses it itself,
        // while on the enqueued path nothing in this method dismisses it.
        progressDialog.show();
        GetCaptcha getCaptcha = new GetCaptcha("GET CAPTCHA FOR FORGOT PASSWORD", androidId, appVersion);
        Gson gson = new Gson();
        String jsonString = gson.toJson(getCaptcha);
        boolean network_status = Utils.isNetworkConnected(ForgotPasswordUserVerificationActivity.this);
        // With no connection nothing is sent: the dialog is dismissed and the connect-to-internet
        // message is shown.
        if (network_status) {
            try {
                Call call = ApiClient.getInstance().getApiService().getCaptcha(getCaptcha);

                // enqueue runs the call asynchronously, so loadCaptcha returns at once; the reply
                // goes to the callback created with code 0.
                call.enqueue(new ForgotPasswordVerificationCallback(ForgotPasswordUserVerificationActivity.this, 0));
            } catch (Exception e) {
                // Any exception while building or enqueuing the call ends like the no-network
                // case, but with the generic try-again message.
                e.printStackTrace();
                progressDialog.dismiss();
                Utils.showDialogWithCallback(ForgotPasswordUserVerificationActivity.this, getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            progressDialog.dismiss();
            Utils.showDialogWithCallback(ForgotPasswordUserVerificationActivity.this, getString(R.string.please_connect_to_internet), true);
        }
    }



}
