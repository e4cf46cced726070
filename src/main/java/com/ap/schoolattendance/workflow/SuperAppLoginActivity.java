/*
 * Login screen that sets up shared state and runtime permissions before the user signs in.
 * onCreate builds the progress dialog and database helper and reads the device's ANDROID_ID. It
 * stores one preferences file in GlobalDeclarations.preferences, opens an editor on a second file,
 * and gives the login button a shared click listener bound to this activity. It then checks the
 * permission set for the running Android version and, if any one is missing, requests the whole
 * set. hashSha512 turns a string into a lowercase hex SHA-512 digest.
 */
package com.ap.schoolattendance.workflow;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.db.MasterDB;
import com.google.android.material.textfield.TextInputEditText;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class SuperAppLoginActivity extends AppCompatActivity {
    public String androidId;
    public TextInputEditText usernameInput, passwordInput;
    public String sessionKey, passwordHash;
    public Button loginButton;
    public SharedPreferences.Editor prefsEditor;
    public MasterDB masterDb;
    public ProgressDialog progressDialog;
    public ArrayList items, pendingItems;
    public LinearLayout loginLayout;

    /**
     * Used on Android 13 (API 33) and later, where reading media images and posting notifications
     * need their own permissions.
     */
    public final String[] permissionsAndroid13 = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.POST_NOTIFICATIONS
    };
    /**
     * Used below Android 13, where storage access is covered by the external storage read and
     * write permissions.
     */
    public final String[] permissionsLegacy = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_app_login);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        masterDb = new MasterDB(this);
        usernameInput = findViewById(R.id.username_login);
        passwordInput = findViewById(R.id.password_login);
        androidId = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        items = new ArrayList<>();
        pendingItems = new ArrayList<>();
        loginButton = findViewById(R.id.login);
        loginLayout = findViewById(R.id.loginLayout);
        // This is a shared static, so any code reading GlobalDeclarations.preferences after this
        // point uses this preferences file.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);

        prefsEditor = getSharedPreferences("DisplayApps", Context.MODE_PRIVATE).edit();

        loginButton.setOnClickListener(new androidx.appcompat.app.SharedClickListener(this, 13));


        // Determine the required permissions based on SDK version
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = permissionsAndroid13;
        } else {
            permissions = permissionsLegacy;
        }

        // The loop stops at the first permission that is not granted, because one missing entry is
        // enough to trigger the request.
        boolean allPermissionsGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false;
                break;
            }
        }

        // Request permissions if not already granted
        if (!allPermissionsGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The full array is requested, not only the missing entries, with request code 0.
                ActivityCompat.requestPermissions(this, permissionsAndroid13, 0);
            } else {
                ActivityCompat.requestPermissions(this, permissionsLegacy, 0);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * Each digest byte becomes two lowercase hex digits, so the 64-byte SHA-512 output yields 128
     * characters. The input is encoded with the platform default charset.
     */
    public final String hashSha512(String input) {
        StringBuilder builder = null;

        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(input.getBytes());
            builder = new StringBuilder();
            for (int i = 0; i < digest.length; ++i) {
                // Adding 256 forces three hex digits, and substring(1) then keeps two with any
                // leading zero. Byte 0x0A gives 266, "10a", then "0a"; byte -1 masks to 255, gives
                // 511, "1ff", then "ff".
                builder.append(Integer.toString((digest[i] & 255) + 256, 16).substring(1));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }
}
