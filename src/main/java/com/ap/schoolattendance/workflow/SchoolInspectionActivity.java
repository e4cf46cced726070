/*
 * Fetches the list of school inspections and opens the detail screen for the one the user picks.
 * It also handles results returned from a file picker and from signature screens. onCreate copies
 * the preferences into GlobalDeclarations, shows a blocking progress dialog and enqueues the list
 * request; ResponseCallback receives the reply, and this class dismisses the dialog only when the
 * request cannot start. openInspectionData starts SchoolInspectionDataActivity with the three
 * extras that activity reads. onActivityResult routes by request code, and every exception raised
 * inside it, including the ones it throws on purpose, ends in the same non-cancelable retry
 * dialog.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SchoolInspectionRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;

import app.adapters.MultiViewTypeAdapter;
import app.listeners.DialogClickListener2;
import app.network.ApiClient;
import app.response.ResponseCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SchoolInspectionActivity extends AppCompatActivity implements InspectionItemClickListener {

    /**
     * Both buttons get a BackOrHomeClickListener, told apart only by the integer flag 0 or 1.
     */
    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;

    /**
     * Holds the time passed to the most recent openInspectionData call and stays empty until the
     * first item is opened.
     */
    public String inspectionTime = "";

    public RecyclerView recyclerView;

    public MultiViewTypeAdapter listAdapter;
    public ArrayList entries = new ArrayList<>();

    /**
     * The Uri and the full byte content of the file picked under request code 150. Both keep their
     * values after onActivityResult returns, even when the retry dialog follows.
     */
    public Uri selectedFileUri;
    public byte[] selectedFileBytes;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_inspection);

        // fetching ids from their widgets for further reference
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        recyclerView = findViewById(R.id.rv_scoolInsp);
        TextView tv_date_picker = findViewById(R.id.tv_datePicker);

        backArrowButton.setOnClickListener(new BackOrHomeClickListener(this, 0));
        homeButton.setOnClickListener(new BackOrHomeClickListener(this, 1));

        // declaring progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The preferences and their editor are published through static GlobalDeclarations fields,
        // so any later reader sees whichever screen assigned them last.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        String name = GlobalDeclarations.preferences.getString("displayname", "");
        // Stored values are encrypted, and Decrypt.decrypt turns each one back into text. A
        // missing key passes an empty string to decrypt.
        String userName = Decrypt.decrypt(name);

        String desgcode = GlobalDeclarations.preferences.getString("Designation", "");
        String desgNmae = Decrypt.decrypt(desgcode);
        String mobileno = GlobalDeclarations.preferences.getString("mobileNumber", "");
        String mobileNo = Decrypt.decrypt(mobileno);

        // Replaces the earlier message before the dialog first appears.
        progressDialog.setMessage("Please wait."); // Setting Message
        progressDialog.show(); // Display Progress Dialog
        // The list request carries only the module name, user, session and version from
        // GlobalDeclarations. It has no inspection id or school id, unlike the request on the
        // detail screen.
        SchoolInspectionRequest inspectionRequest = new SchoolInspectionRequest();
        inspectionRequest.setModule("Get School Inspection List");
        inspectionRequest.setUserId(GlobalDeclarations.user_name);
        inspectionRequest.setSession(GlobalDeclarations.sessionId);
        inspectionRequest.setVersion(GlobalDeclarations.version);

        // When offline, no request is made; the dialog is dismissed and a connect prompt is shown
        // instead.
        if (Utils.isNetworkConnected(SchoolInspectionActivity.this)) {
            try {
                // This call is asynchronous, and ResponseCallback, built with this activity and
                // the code 26, handles the reply. On this path the progress dialog is left showing
                // when onCreate returns.
                ApiClient.getInstance().getApiService()
                        .getSchoolInspData(inspectionRequest)
                        .enqueue(new ResponseCallback(SchoolInspectionActivity.this, 26));
            } catch (Exception e) {
                e.printStackTrace();
                // Dismisses only a dialog that is still showing on an activity that is not
                // finishing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(SchoolInspectionActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(SchoolInspectionActivity.this, getResources().getString(R.string.please_connect_to_internet), false);
        }
    }

    /**
     * This is the item click callback. It starts SchoolInspectionDataActivity with the extras
     * InspectionId, InspectionTime and schoolId, which are the exact keys that activity's onCreate
     * reads. If a key differs, that screen silently keeps its empty-string default.
     */
    @Override
    public final void openInspectionData(String inspectionId, String schoolId, String inspectionTime) {

        Intent intent = new Intent(SchoolInspectionActivity.this, SchoolInspectionDataActivity.class);
        this.inspectionTime = inspectionTime;
        intent.putExtra("InspectionId", inspectionId);
        intent.putExtra("InspectionTime", this.inspectionTime);
        intent.putExtra("schoolId", schoolId);
        startActivity(intent);
    }

    /**
     * Request codes 100 and 200 carry signature results and 150 carries a picked file; any other
     * code passes through the switch untouched. Any exception inside the try is caught at the end
     * and shows a retry dialog, including one caused by null data or null extras.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 100:
                    if (resultCode == RESULT_OK) {
                        // data and getExtras() are dereferenced directly. A null from either one,
                        // or a null status, throws into the shared retry dialog.
                        Bundle extras = data.getExtras();
                        String status = extras.getString("status");

                        String signStr = extras.getString("signatureBaseString");

                        // a finished signature ends in the retry dialog below
                        if (status.equalsIgnoreCase("done")) {
                            throw new NullPointerException();
                        }
                    }
                    break;

                case 150:
                    // Only a successful pick that returns data goes further; a cancelled pick just
                    // breaks.
                    if (resultCode == RESULT_OK && data != null) {
                        selectedFileUri = data.getData();

                        try {
                            InputStream is = getContentResolver().openInputStream(selectedFileUri);
                            // available() sizes the buffer, and a single read fills it. For
                            // example, a 300 KB file gives a 307200-byte array.
                            int size = is.available();
                            selectedFileBytes = new byte[size];
                            is.read(selectedFileBytes);

                            String path = selectedFileUri.toString();
                            File file = new File(path);

                            // Integer division by 1024: 2048000 bytes gives 2000.
                            int fileSizeInKb = selectedFileBytes.length / 1024;

                            // 1048576 is 1024 × 1024, so files of 1 MB or more skip the name
                            // lookup and the encoding.
                            if (selectedFileBytes.length < 1048576) {
                                if (path.startsWith("content://")) {
                                    Cursor cursor = null;
                                    try {
                                        // For content Uris, the display name comes from the
                                        // provider's first row. The Base64 text uses DEFAULT
                                        // flags, which wrap the output with line breaks.
                                        cursor = getContentResolver().query(selectedFileUri, null, null, null, null);
                                        if (cursor != null && cursor.moveToFirst()) {
                                            String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                            String tempString = Base64.encodeToString(selectedFileBytes, Base64.DEFAULT);
                                        }
                                    } finally {
                                        cursor.close();
                                    }
                                } else if (path.startsWith("file://")) {
                                    String fileName = file.getName();
                                }
                            } else {
                                getResources().getString(R.string.filesize);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                        // a read file also ends in the retry dialog below
                        throw new NullPointerException();
                    }
                    break;

                case 200:
                    if (resultCode == RESULT_OK) {
                        Bundle extras = data.getExtras();
                        String status = extras.getString("status");

                        String signStr = extras.getString("signatureBaseString");

                        // a finished signature ends in the retry dialog below
                        if (status.equalsIgnoreCase("done")) {
                            throw new NullPointerException();
                        }
                    }

                    break;
            }
        } catch (Exception e) {
            // The shared handler prints the trace and shows a non-cancelable dialog. Its OK button
            // is handled by DialogClickListener2 with code 13.
            e.printStackTrace();
            new AlertDialog.Builder(SchoolInspectionActivity.this)
                    .setCancelable(false).setMessage("Please try again...").setNegativeButton("OK", new DialogClickListener2(this, 13))
                    .show();
        }
    }

    @Override
    public final void onResume() {

        super.onResume();
        BaseApp app = BaseApp.instance;
    }

}
