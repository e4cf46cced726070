/*
 * Shows one student's SSC marks. onCreate binds the views, loads the user, session and flow type
 * from shared preferences into GlobalDeclarations, shows a progress dialog and sends the marks
 * request on the secondary API service; a ResponseCallback built with this activity and code 14
 * receives the reply. The share button and the career guidance text get SscResultsClickListener
 * codes 0 and 1. The static showDriveInstallAlert builds a two-option dialog whose options use
 * codes 2 and 3 and whose close button uses code 4. shareScreenshot saves the window as a PNG and
 * opens a share chooser for it.
 */
package com.ap.schoolattendance.workflow.studentmarksandattendance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import app.attendance.handlers.SscResultsClickListener;
import app.callbacks2.ResponseCallback;
import app.network.ApiClient;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.DialogUtils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SSCResultsAActivity extends AppCompatActivity {
    public FloatingActionButton shareButton;
    public ProgressDialog progressDialog;
    public TextView rollNoText, nameText, fatherNameText, phoneText, grandTotalText, resultText, noteText, careerGuidanceText;
    public RecyclerView marksRecyclerView;

    public ArrayList marksList;

    public AlertDialog alertDialog;

    public String title = "";

    /**
     * Builds the dialog from an inflated layout, stores it in alertDialog, replacing any earlier
     * one, and shows it at once.
     */
    public static void showDriveInstallAlert(SSCResultsAActivity loggedInSSCResultsAActivity) {
        // android.R.id.content
        View view = loggedInSSCResultsAActivity.findViewById(0x1020002);
        // Inflated against the content view so its layout parameters resolve, with attachToRoot
        // false so the view goes only into the dialog.
        View view2 = LayoutInflater.from(loggedInSSCResultsAActivity).inflate(R.layout.class_subject_teacher_module_alert_layout, (ViewGroup) view, false);

        RelativeLayout classTeacherLL = view2.findViewById(R.id.class_teacher_ll);
        ImageView classTeacherMapIcon = view2.findViewById(R.id.cls_teacher_map_icon);
        ImageView subjectTeacherMapIcon = view2.findViewById(R.id.subject_teacher_map_icon);
        TextView msgTv1 = view2.findViewById(R.id.moduleTextTv1);
        TextView msgTv2 = view2.findViewById(R.id.moduleTextTv2);

        RelativeLayout subjectTeacherLL = view2.findViewById(R.id.subject_teacher_ll);

        ImageView closeBtn = view2.findViewById(R.id.close_btn);

        msgTv1.setText("Unable to open the file, Because Google drive is not installed in this device,Do you want to install the Google drive?");
        msgTv2.setText("Do you want to open the file with download?");
        classTeacherMapIcon.setImageDrawable(loggedInSSCResultsAActivity.getDrawable(2131233276));
        subjectTeacherMapIcon.setImageDrawable(loggedInSSCResultsAActivity.getDrawable(2131232784));
        classTeacherLL.setOnClickListener(new SscResultsClickListener(loggedInSSCResultsAActivity, 2));
        subjectTeacherLL.setOnClickListener(new SscResultsClickListener(loggedInSSCResultsAActivity, 3));
        closeBtn.setOnClickListener(new SscResultsClickListener(loggedInSSCResultsAActivity, 4));

        AlertDialog.Builder builder = new AlertDialog.Builder(loggedInSSCResultsAActivity);
        builder.setView(view2);


        loggedInSSCResultsAActivity.alertDialog = builder.create();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        loggedInSSCResultsAActivity.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back press or a touch outside dismisses it.
        loggedInSSCResultsAActivity.alertDialog.setCancelable(true);
        loggedInSSCResultsAActivity.alertDialog.show();


    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sscresults_aactivity);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Created before the request is sent, so the list exists by the time the callback runs.
        marksList = new ArrayList();


        rollNoText = findViewById(R.id.rollno_tv);
        nameText = findViewById(R.id.name_tv);
        fatherNameText = findViewById(R.id.father_name_tv);
        phoneText = findViewById(R.id.ph_tv);
        grandTotalText = findViewById(R.id.grand_total_tv);
        resultText = findViewById(R.id.result_tv);
        marksRecyclerView = findViewById(R.id.marks_rv);
        noteText = findViewById(R.id.note_tv);
        shareButton = findViewById(R.id.shareButton);
        careerGuidanceText = findViewById(R.id.career_guidance_tv);

        AppHelpers.setVerticalLayout(marksRecyclerView);
        // Content changes do not resize the RecyclerView itself, so it can skip measuring itself
        // again.
        marksRecyclerView.setHasFixedSize(true);

        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.userid = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.flowType = Decrypt.decrypt(GlobalDeclarations.preferences.getString("FlowType", ""));

        SpannableString spanStr = new SpannableString("Career Guidance");
        // The span runs from 0 to 15, which covers all of "Career Guidance": 6 letters, a space
        // and 8 letters.
        spanStr.setSpan(new UnderlineSpan(), 0, 15, 0);
        careerGuidanceText.setText(spanStr);


        // Replaces the message set when the dialog was created.
        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        CommonRequest request = new CommonRequest();
        request.setModule("SSC Marks");
        request.setSessionId(GlobalDeclarations.sessionId);
        // The version is a fixed string here, while StudentRegistration sends
        // GlobalDeclarations.version.
        request.setVersion("3.1.7");
        request.setUserId(GlobalDeclarations.userid);

        Gson gson = new Gson();
        gson.toJson(request);
        if (DialogUtils.isNetworkAvailable(this)) {
            try {
                // Asynchronous; the progress dialog stays up until the callback deals with it.
                ApiClient
                        .getInstance()
                        .getSecondaryApiService()
                        .fetchSSCResults(request)
                        .enqueue(
                                new ResponseCallback(this,14)
                        );

            } catch (Exception e) {
                e.printStackTrace();
                // Dismisses only a showing dialog of an activity that is not finishing, to avoid
                // touching a window being torn down.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }

                getString(R.string.app_name);
                String str = getResources().getString(R.string.Something_went_wrong_Please_Try_again);

                DialogUtils.showDialog(this, str, true);

            }

        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }

            getString(R.string.app_name);
            String str1 = getResources().getString(R.string.please_connect_to_internet);

            DialogUtils.showDialog(this, str1, true);

        }



        shareButton.setOnClickListener(new SscResultsClickListener(this, 0));
        careerGuidanceText.setOnClickListener(new SscResultsClickListener(this, 1));
    }

    /**
     * Captures the whole decor view, including the status and action areas drawn in it, rather
     * than only the marks layout.
     */
    public void shareScreenshot(View view) {
        // Get a reference to the current view's root view
        View rootView = getWindow().getDecorView().getRootView();

        // Enable drawing cache for the view
        rootView.setDrawingCacheEnabled(true);

        // Create a bitmap of the view
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());

        // Disable drawing cache for the view
        rootView.setDrawingCacheEnabled(false);

        // The bitmap is taken while the drawing cache is enabled, since the cache is only built
        // while it is enabled.
        try {
            // Save the bitmap to a file
            File folder = new File(getExternalCacheDir(), "images");
            // The result is not checked; if the folder already exists mkdirs returns false and the
            // write below still succeeds.
            folder.mkdirs();

            // A fixed file name, so each share overwrites the previous screenshot.
            File file = new File(folder, "screenshot.png");
            FileOutputStream output = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.close();

            // Get the file URI
            Uri uri = FileProvider.getUriForFile(this,  getPackageName() + ".provider", file);

            // Share the file using an intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content URI without any storage permission of its
            // own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share screenshot via"));

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_SHORT).show();
        }
    }

}
