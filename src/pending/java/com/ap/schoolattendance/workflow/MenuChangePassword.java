package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.dialogs.TypedHolder;
import listeners.DialogClickListener;

/**
 * Change-password screen. hashSha512 turns a string into a lowercase hex SHA-512 digest.
 */
public class MenuChangePassword extends AppCompatActivity {
    public EditText oldPasswordInput,newPasswordInput,confirmPasswordInput;
    public Button validateButton;
    public ProgressDialog progressDialog;
    public String versionName,pendingPassword,draftPassword;
    public static final int defaultValue = 0;
    public ImageView backArrowButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_change_password);
        oldPasswordInput = findViewById(R.id.oldPassword);
        newPasswordInput = findViewById(R.id.newPassword);
        confirmPasswordInput = findViewById(R.id.confirmPassword);
        validateButton = findViewById(R.id.validatePassword);
        backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Verifying..");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Both views share one listener class: 0 is back, 1 is validate.
        backArrowButton.setOnClickListener(new CalriNexViewHolder(this, 0));
        validateButton.setOnClickListener(new CalriNexViewHolder(this, 1));

        try {
            // Flags value 0 asks for no extra PackageInfo data. If the lookup fails, versionName
            // stays null.
            versionName = getPackageManager().getPackageInfo(getPackageName(), defaultValue).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * The back key never leaves directly. It opens a confirm dialog, and that dialog's buttons
     * decide what happens.
     */
    @Override
    public final void onBackPressed() {
        TypedHolder alert = new TypedHolder(11);
        final Dialog dialog = TypedHolder.showCustomAlert(MenuChangePassword.this, getString(R.string.Changes_will_not_be_saved_Exit_now));
        final Button yes = dialog.findViewById(R.id.yes);
        final Button no = dialog.findViewById(R.id.no);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // A transparent window background lets the custom dialog layout show without the default
        // window frame.
        dialog.getWindow().setBackgroundDrawable(back);

        yes.setOnClickListener(new DialogClickListener(29, this, dialog));
        no.setOnClickListener(new DialogButtonClickListener(dialog, 5));
    }

    /**
     * Returns 128 hex characters (64 digest bytes × 2). String.getBytes uses the platform default
     * charset, which is UTF-8 on Android.
     */
    public final String hashSha512(String str) {

        MessageDigest digest = null;
        byte[] hash = null;
        try {
            digest = MessageDigest.getInstance("SHA-512");
            hash = digest.digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        StringBuilder hexString = new StringBuilder();
        // Adding 256 makes a three-digit hex string, so substring(1) always keeps exactly two
        // digits. Byte -1 gives 255+256=511 = "1ff" → "ff"; byte 10 gives 266 = "10a" → "0a".
        for (int i = 0; i < hash.length; i++) {
            // two lowercase hex digits per byte, zero-padded
            hexString.append(Integer.toString((hash[i] & 0xff) + 256, 16).substring(1));
        }
        return hexString.toString();
    }

}
