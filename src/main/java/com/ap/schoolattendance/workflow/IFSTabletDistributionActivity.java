/*
 * Lets staff record the distribution of IFS tablets to students, class by class. onCreate reloads
 * the session values from the encrypted shared preferences into GlobalDeclarations and decides
 * whether the total IFS count can be typed in. It then fills the class spinner from
 * SharedLists.secondaryList using today's locally stored students and wires the widgets to shared
 * listener classes that are told apart by numeric codes. On each pause, any locally saved
 * submissions cause a single, network-bound background upload to be scheduled with WorkManager.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChildActionListener;
import app.adapters.MultiViewTypeAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workmanager.IFSSubmissionWorker;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.ExistingWorkPolicy;

public class IFSTabletDistributionActivity extends AppCompatActivity implements ChildActionListener {
    public ImageView backButton, homeButton;
    public Spinner classSpinner;
    public RecyclerView studentsList;
    public MultiViewTypeAdapter studentAdapter;
    public Button submitButton;
    public ArrayList ifsList = new ArrayList();
    public MasterDB masterDb;
    public ProgressDialog progressDialog;
    public CheckBox selectAllCheckBox;
    public LinearLayout selectAllLayout;
    public TextView headerText;
    public TextInputEditText totalIfsInput;
    public static final int DEFAULT_COUNT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ifstablet_distribution);

        // Every stored value is an encrypted string that passes through Decrypt.decrypt, including
        // the empty-string defaults used when a key is missing.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.MDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.studentAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.versionRelease = Decrypt.decrypt(GlobalDeclarations.preferences.getString("versionRelease", ""));
        GlobalDeclarations.eggFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EGGS_FLAG", ""));
        GlobalDeclarations.chikkiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CHIKKI_FLAG", ""));
        GlobalDeclarations.mealsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MEALS_FLAG", ""));
        // parseInt throws NumberFormatException if the decrypted text is not a whole number, and
        // that ends onCreate before any widget is set up.
        GlobalDeclarations.totalIFSCount = Integer.parseInt(Decrypt.decrypt(GlobalDeclarations.preferences.getString("TotalIFSCount", "-1")));
        GlobalDeclarations.remainingIFSCount = Integer.parseInt(Decrypt.decrypt(GlobalDeclarations.preferences.getString("RemainingIFSCount", "-1")));
        GlobalDeclarations.totalIFSCapturedStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TotalIFSCapturedStatus", ""));

        backButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        classSpinner = findViewById(R.id.classes);
        studentsList = findViewById(R.id.students_list_rv);
        SearchView searchView = findViewById(R.id.search_view);
        submitButton = findViewById(R.id.submit_btn);
        selectAllCheckBox = findViewById(R.id.selectAll_cb);
        selectAllLayout = findViewById(R.id.select_all_ll);
        headerText = findViewById(R.id.header_text);
        totalIfsInput = findViewById(R.id.totalIFSEt);
        TextView remainingIfsInfo = findViewById(R.id.remainingIFSTv);

        // A total of -1 means no total has been recorded yet, so the user may type one. Otherwise
        // the field is locked and shows the remaining count rather than the total; for example, a
        // total of 50 with 12 remaining shows a disabled field containing 12.
        if(GlobalDeclarations.totalIFSCount == -1) {
            totalIfsInput.setEnabled(true);
        } else {
            totalIfsInput.setEnabled(false);
            totalIfsInput.setText(String.valueOf(GlobalDeclarations.remainingIFSCount));
        }

        // All three buttons share one listener class, and the second argument (0 back, 1 home, 2
        // submit) selects the behaviour.
        backButton.setOnClickListener(new IFSTabletDistributionClickListener(this, 0));
        homeButton.setOnClickListener(new IFSTabletDistributionClickListener(this, 1));
        submitButton.setOnClickListener(new IFSTabletDistributionClickListener(this, 2));
        selectAllCheckBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 1));

        progressDialog = new ProgressDialog(IFSTabletDistributionActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        masterDb = new MasterDB(IFSTabletDistributionActivity.this);
        // The count comes back as a string and is parsed in each branch. A negative value matches
        // neither branch, and the spinner then shows whatever secondaryList already held.
        String today_count = masterDb.getTodayStudentCount();
        if (Integer.parseInt(today_count) > 0) {
            ArrayList classes = masterDb.getStudentClassSections();
            if (classes.size() > 0) {
                // The shared list is cleared only when at least one class exists; an empty class
                // list leaves earlier contents in place.
                SharedLists.secondaryList.clear();
                // The placeholder takes index 0, so real classes start at index 1 in the spinner.
                SharedLists.secondaryList.add("Select Class");

                for (int i = 0; i < classes.size(); i++) {
                    String olderClasses = (String) classes.get(i);
                    SharedLists.secondaryList.add(olderClasses);
                }
            }
        } else if (Integer.parseInt(today_count) == 0) {
            // Zero students stored for today means local data has not been synchronized, so the
            // user is prompted to do that.
            Utils.showDialogWithCallback(IFSTabletDistributionActivity.this, getString(R.string.Click_on_Synchronize_data), true);
        }

        // The adapter is backed directly by the static secondaryList, so later changes to that
        // list show in the spinner once the adapter is notified.
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, SharedLists.secondaryList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classSpinner.setAdapter(dataAdapter);
        classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 6));

        totalIfsInput.addTextChangedListener(new TextWatcherAdapter(this, 3));
    }

    @Override
    public final void onPause() {
        // Runs on every pause, and work is scheduled only if saved submissions exist.
        ArrayList savedSubmissions = masterDb.getSavedStudentSubmissions();
        if (savedSubmissions.size() > 0) {
            // Upload pending submissions once a network connection is available
            OneTimeWorkRequest.Builder ifsSubmissionBuilder = new OneTimeWorkRequest.Builder(IFSSubmissionWorker.class);
            Constraints.Builder ifsConstraintsBuilder = new Constraints.Builder();
            ifsConstraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
            OneTimeWorkRequest ifsSubmissionWorker = ifsSubmissionBuilder.setConstraints(ifsConstraintsBuilder.build()).build();
            // With KEEP, a request named "ifsSubWork" that is still pending or running causes this
            // new one to be dropped, so repeated pauses do not queue duplicate uploads. The
            // CONNECTED constraint holds the worker until any network is available.
            WorkManager.getInstance().enqueueUniqueWork("ifsSubWork", ExistingWorkPolicy.KEEP, ifsSubmissionWorker);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
