package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter3;
import app.dialogs.TypedHolder;
import app.listeners.DialogActionListener;
import listeners.DialogClickListener;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ByjusPerformanceItem;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import compat.MultiWrapper;

import java.util.ArrayList;
import java.util.Random;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Learning-progress form with two layouts picked by the "ofTeacher" extra. "Y" in any case shows
 * the barcode field and hides the student id, level and subject list. Any other value shows those
 * three and hides the barcode field.
 */
public class ByjusLearningProgressActivity extends AppCompatActivity {
    /**
     * Also used as a visibility value, where 0 equals View.VISIBLE, and as the mode argument of
     * the shared listeners below.
     */
    public static final int defaultFlag = 0;
    public TextInputLayout barcodeScannerLayout;
    public TextInputLayout levelLayout;
    public TextInputEditText levelEditText;
    public ImageView backArrowButton;
    public ImageView homeButton;
    public TextInputEditText barcodeScannerEditText;
    public ProgressDialog progressDialog;
    public final ArrayList performanceItems;
    public TextInputLayout overallLearnTimeLayout;
    public TextInputEditText overallLearnTimeEditText;
    public RecyclerView performanceRecyclerView;
    public Button submitButton;
    public TextView studentIdTextView;
    public String studentId;
    public String teacherFlagText;
    public TextView performanceTextView;
    public TextInputLayout subscriptionIdLayout;
    public String statusText;
    public final ActivityResultLauncher activityResultLauncher;
    public TextInputEditText subscriptionIdEditText;

    /**
     * The strings start empty so the equalsIgnoreCase and append calls in onCreate never run on
     * null when an extra is absent.
     */
    public ByjusLearningProgressActivity() {
        this.studentId = "";
        this.teacherFlagText = "";
        this.statusText = "";
        this.performanceItems = new ArrayList<>();
        // The result launcher is registered in the constructor because AndroidX only accepts
        // registration before the activity reaches STARTED.
        this.activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiWrapper(this, 24));
    }

    /**
     * Opens the system application-details page for package com.ap.schoolattendance. It starts in
     * a new task.
     */
    public static void openAppSettings(final ByjusLearningProgressActivity by) {
        final Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        by.startActivity(intent);
    }

    /**
     * Back does not leave the screen directly. It shows a confirmation dialog and leaves the
     * outcome to the listeners on its yes and no buttons.
     */
    @Override
    public final void onBackPressed() {
        new TypedHolder(11);
        final Dialog showCustomAlert = TypedHolder.showCustomAlert(this, "Changes will not be saved. Do you want to continue?");
        final Button view = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showCustomAlert.getWindow(), showCustomAlert, R.id.yes);
        final Button view2 = showCustomAlert.findViewById(R.id.no);
        // The no button is made visible explicitly, since 0 is View.VISIBLE.
        view2.setVisibility(defaultFlag);
        view2.setOnClickListener(new DialogActionListener(showCustomAlert, 18));
        view.setOnClickListener(new DialogClickListener(18, this, showCustomAlert));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_byjus_learning_progress);
        // Each extra is copied only when present, so a missing one keeps the empty-string default.
        if (this.getIntent() != null) {
            if (this.getIntent().getStringExtra("student_id") != null) {
                this.studentId = this.getIntent().getStringExtra("student_id");
            }
            if (this.getIntent().getStringExtra("ofTeacher") != null) {
                this.teacherFlagText = this.getIntent().getStringExtra("ofTeacher");
            }
        }
        this.overallLearnTimeLayout = this.findViewById(R.id.overall_learn_time_layout);
        this.overallLearnTimeEditText = this.findViewById(R.id.olt_et);
        this.performanceRecyclerView = this.findViewById(R.id.performance_rv);
        this.submitButton = this.findViewById(R.id.submit_btn);
        this.studentIdTextView = this.findViewById(R.id.student_id_tv);
        this.performanceTextView = this.findViewById(R.id.performance_tv);
        this.subscriptionIdLayout = this.findViewById(R.id.sub_id_layout);
        this.levelLayout = this.findViewById(R.id.level_layout);
        this.subscriptionIdEditText = (TextInputEditText) this.findViewById(R.id.subscriptionId_et);
        this.barcodeScannerLayout = this.findViewById(R.id.barcode_scanner_layout);
        this.barcodeScannerEditText = this.findViewById(R.id.barcode_scanner_et);
        this.levelEditText = this.findViewById(R.id.level_et);
        this.backArrowButton = this.findViewById(R.id.back_arrow_button);
        this.homeButton = this.findViewById(R.id.home_button);
        if (this.teacherFlagText.equalsIgnoreCase("Y")) {
            this.studentIdTextView.setVisibility(View.GONE);
            this.levelLayout.setVisibility(View.GONE);
            this.performanceTextView.setVisibility(View.GONE);
            // A null adapter leaves the list with nothing to draw in teacher mode.
            this.performanceRecyclerView.setAdapter(null);
            this.barcodeScannerLayout.setVisibility(View.VISIBLE);
        } else {
            this.studentIdTextView.setVisibility(defaultFlag);
            if (this.studentId != null) {
                // append keeps whatever text the view already holds and adds the id after it.
                this.studentIdTextView.append(this.studentId);
            }
            this.levelLayout.setVisibility(defaultFlag);
            this.performanceTextView.setVisibility(defaultFlag);
            this.barcodeScannerLayout.setVisibility(View.GONE);
            // Palette read by index below, so reordering it changes the subject colours. For
            // example, Mathematics takes index 1 (light_purple) and Physics takes index 0
            // (light_orange).
            final ArrayList list = new ArrayList<>();
            list.add(R.color.light_orange);
            list.add(R.color.light_purple);
            list.add(R.color.light_blue);
            list.add(R.color.light_red);
            list.add(R.color.light_pink);
            list.add(R.color.light_yellow);
            list.add(R.color.grey100);
            new Random();
            // Seven fixed subjects, added in the order the list shows them.
            final ByjusPerformanceItem byjusPerformanceItem = new ByjusPerformanceItem();
            byjusPerformanceItem.setSubjectName("Mathematics");
            byjusPerformanceItem.setColor((int) list.get(1));
            this.performanceItems.add(byjusPerformanceItem);
            final ByjusPerformanceItem byjusPerformanceItem2 = new ByjusPerformanceItem();
            byjusPerformanceItem2.setSubjectName("Physics");
            byjusPerformanceItem2.setColor((int) list.get(defaultFlag));
            this.performanceItems.add(byjusPerformanceItem2);
            final ByjusPerformanceItem byjusPerformanceItem3 = new ByjusPerformanceItem();
            byjusPerformanceItem3.setSubjectName("Chemistry");
            byjusPerformanceItem3.setColor((int) list.get(2));
            this.performanceItems.add(byjusPerformanceItem3);
            final ByjusPerformanceItem byjusPerformanceItem4 = new ByjusPerformanceItem();
            byjusPerformanceItem4.setSubjectName("Biology");
            byjusPerformanceItem4.setColor((int) list.get(3));
            this.performanceItems.add(byjusPerformanceItem4);
            final ByjusPerformanceItem byjusPerformanceItem5 = new ByjusPerformanceItem();
            byjusPerformanceItem5.setSubjectName("History");
            byjusPerformanceItem5.setColor((int) list.get(4));
            this.performanceItems.add(byjusPerformanceItem5);
            final ByjusPerformanceItem byjusPerformanceItem6 = new ByjusPerformanceItem();
            byjusPerformanceItem6.setSubjectName("Geography");
            byjusPerformanceItem6.setColor((int) list.get(5));
            this.performanceItems.add(byjusPerformanceItem6);
            final ByjusPerformanceItem byjusPerformanceItem7 = new ByjusPerformanceItem();
            byjusPerformanceItem7.setSubjectName("Civics");
            byjusPerformanceItem7.setColor((int) list.get(6));
            this.performanceItems.add(byjusPerformanceItem7);
            final MultiTypeAdapter3 multiTypeAdapter3 = new MultiTypeAdapter3(this, this.performanceItems, defaultFlag, defaultFlag);
            android.support.v4.media.session.AppHelpers.setVerticalLayout(this.performanceRecyclerView);
            this.performanceRecyclerView.setAdapter(multiTypeAdapter3);
        }
        // One listener class serves back (0), home (1) and submit (2), chosen by the second
        // argument.
        this.backArrowButton.setOnClickListener(new ByjusSubmitClickListener(this, defaultFlag));
        this.homeButton.setOnClickListener(new ByjusSubmitClickListener(this, 1));
        (this.progressDialog = new ProgressDialog(this)).setMessage((CharSequence) "Please wait...");
        // The progress dialog cannot be dismissed by back or by an outside touch while it is
        // showing.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // One watcher class covers all four fields, told apart by index 0 to 3.
        this.overallLearnTimeEditText.addTextChangedListener(new EditTextErrorClearWatcher(this, defaultFlag));
        this.subscriptionIdEditText.addTextChangedListener(new EditTextErrorClearWatcher(this, 1));
        this.levelEditText.addTextChangedListener(new EditTextErrorClearWatcher(this, 2));
        this.barcodeScannerEditText.addTextChangedListener(new EditTextErrorClearWatcher(this, 3));
        this.barcodeScannerEditText.setOnClickListener(new PermissionClickListener(this));
        this.submitButton.setOnClickListener(new ByjusSubmitClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        final BaseApp a = BaseApp.instance;
    }
}
