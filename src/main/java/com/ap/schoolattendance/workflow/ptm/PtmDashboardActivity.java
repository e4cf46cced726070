/*
 * Builds the PTM dashboard as a two-column grid of module tiles: the invitees tile (id 1) and the
 * conduct tile (id 2), each shown only when its GlobalDeclarations flag is "Y". onIndexSelected
 * handles indexes 1 and 2, the same numbers given to the two tiles. For 1 it checks today's
 * student count, loads the user's distinct classes from STUDENT_DETAILS into
 * SharedLists.secondaryList behind a "Select Class" entry and opens PtmInviteesActivity; for 2 it
 * opens ConductPTMActivity. Back, home, the download text and the three controls of the static
 * drive-or-download dialog each get a PtmDashboardClickListener with a distinct index from 0 to 5.
 */
package com.ap.schoolattendance.workflow.ptm;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DashboardModulesData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SharedLists;

import java.util.ArrayList;

import app.listeners2.PtmDashboardClickListener;

import net.sqlcipher.database.SQLiteDatabase;

import app.adapters.MultiViewTypeAdapter;
import app.adapters.IndexSelectionListener;


public class PtmDashboardActivity extends AppCompatActivity implements IndexSelectionListener {

    public RecyclerView modulesRecyclerView;
    public MultiViewTypeAdapter moduleAdapter;
    /**
     * Filled in onCreate with zero, one or two tiles, invitees first, depending on the two flags.
     */
    public final ArrayList moduleList = new ArrayList<>();
    public ImageView backArrowButton;
    public ImageView homeButton;
    public MasterDB masterDb;
    public ProgressDialog progressDialog;
    public AlertDialog moduleAlertDialog;
    public TextView downloadFbText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptm_dashboard);
        modulesRecyclerView = findViewById(R.id.ptm_modules_rv);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        downloadFbText = findViewById(R.id.downloadFB);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        backArrowButton.setOnClickListener(new PtmDashboardClickListener(this,4));

        homeButton.setOnClickListener(new PtmDashboardClickListener(this,5));

        // The comparison ignores case, so "y" also turns the tile on.
        if (GlobalDeclarations.ptmInvitees.equalsIgnoreCase("Y")) {
            moduleList.add(new DashboardModulesData(1, getString(R.string.ptm_invitees), R.drawable.ptm_invitees_logo));
        }
        if (GlobalDeclarations.conductPTM.equalsIgnoreCase("Y")) {
            moduleList.add(new DashboardModulesData(2, getString(R.string.conduct_ptm), R.drawable.conduct_ptm));
        }

        masterDb = new MasterDB(this);
        moduleAdapter = new MultiViewTypeAdapter((Context) this, moduleList, 1);
        // A two-column grid, so the two tiles sit side by side in one row.
        modulesRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The owner is set before the adapter is attached to the RecyclerView.
        moduleAdapter.owner = new CallbackDispatcher(this, 5);
        modulesRecyclerView.setAdapter(moduleAdapter);

        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        GlobalDeclarations.ptmResouresLink = Decrypt.decrypt(
                GlobalDeclarations.preferences.getString("PTMResourcesLink", ""));

        // Index 0 here, along with 4 and 5 above and 1 to 3 in showDriveOrDownloadDialog, covers
        // every PtmDashboardClickListener index used in this class once.
        downloadFbText.setOnClickListener(new PtmDashboardClickListener(this,0));

    }

    /**
     * Static, and takes the activity explicitly; each call builds a new dialog and stores it in
     * moduleAlertDialog, replacing any earlier reference.
     */
    public static void showDriveOrDownloadDialog(PtmDashboardActivity ptmDashboardActivity) {
        ViewGroup viewGroup = (ViewGroup) ptmDashboardActivity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(ptmDashboardActivity).inflate(R.layout.class_subject_teacher_module_alert_layout, viewGroup, false);

        RelativeLayout mainOne = dialogView.findViewById(R.id.class_teacher_ll);
        ImageView mainOneImage = dialogView.findViewById(R.id.cls_teacher_map_icon);
        ImageView mainTwoImage = dialogView.findViewById(R.id.subject_teacher_map_icon);
        TextView mainOneName = dialogView.findViewById(R.id.moduleTextTv1);
        TextView mainTwoName = dialogView.findViewById(R.id.moduleTextTv2);
        RelativeLayout mainTwo = dialogView.findViewById(R.id.subject_teacher_ll);
        ImageView close = dialogView.findViewById(R.id.close_btn);


        mainOneName.setText("Unable to open the file, Because Google drive is not installed in this device,Do you want to install the Google drive?");
        mainTwoName.setText("Do you want to open the file with download?");

        mainOneImage.setImageDrawable(ptmDashboardActivity.getDrawable(R.drawable.google_drive));
        mainTwoImage.setImageDrawable(ptmDashboardActivity.getDrawable(R.drawable.download2));

        // Index 1 goes to the drive row, 2 to the download row and 3 to the close button.
        mainOne.setOnClickListener(new PtmDashboardClickListener(ptmDashboardActivity, 1));
        mainTwo.setOnClickListener(new PtmDashboardClickListener(ptmDashboardActivity, 2));
        close.setOnClickListener(new PtmDashboardClickListener(ptmDashboardActivity, 3));

        AlertDialog.Builder builder = new AlertDialog.Builder(ptmDashboardActivity);
        builder.setView(dialogView);

        ptmDashboardActivity.moduleAlertDialog = builder.create();
        ptmDashboardActivity.moduleAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Unlike the capture dialog, this one can be dismissed with the back key or an outside
        // tap.
        ptmDashboardActivity.moduleAlertDialog.setCancelable(true);
        ptmDashboardActivity.moduleAlertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    @Override
    public void onIndexSelected(int selectedIndex) {
        Intent intent;
        if (selectedIndex == 1) {

            // The count comes back as a String and is parsed once per branch test; a negative
            // count matches neither branch and falls through to return with no action.
            String studCount = masterDb.getTodayStudentCount();

            if (Integer.parseInt(studCount) > 0) {

                ArrayList classList = new ArrayList();
                // read the classes of the logged-in user's students
                SQLiteDatabase database = masterDb.database = SQLCipherDatabaseHandler.getInstance(masterDb.context).getWritableDatabase(masterDb.password);
                try {
                    // Rows are grouped by class and section and sorted by numeric cast, so class
                    // "10" comes after "9", not after "1". Only Class is read, and a class with two
                    // sections is added once.
                    masterDb.cursor = database.query("STUDENT_DETAILS",
                            new String[]{"Class", "SectionName", "SectionId"}, "UserId=?",
                            new String[]{GlobalDeclarations.user_name}, "Class,SectionName,SectionId", null,
                            "CAST(Class AS INTEGER) ASC,CAST(SectionId AS INTEGER) ASC");
                    // moveToFirst() is false when the user has no rows, leaving classList empty.
                    if (masterDb.cursor.moveToFirst()) {
                        do {
                            String rowClass = masterDb.cursor.getString(0);
                            if (!classList.contains(rowClass)) {
                                classList.add(rowClass);
                            }
                        } while (masterDb.cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after an exception too; only the cursor is closed here, not the
                    // database.
                    Cursor cursor = masterDb.cursor;
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // With no classes found, secondaryList keeps whatever it held before, and the
                // invitees screen is still opened.
                if (classList.size() > 0) {
                    SharedLists.secondaryList.clear();
                    // The placeholder sits at position 0, so for classes 6 and 7 the list becomes
                    // Select Class, 6, 7 and each class sits one past its classList index.
                    SharedLists.secondaryList.add("Select Class");
                    for (int i = 0; i < classList.size(); i++) {
                        String className = (String) classList.get(i);
                        SharedLists.secondaryList.add(className);
                    }
                }

                intent = new Intent(this, PtmInviteesActivity.class);
                startActivity(intent);
                return;
            } else if (Integer.parseInt(studCount) == 0) {
                String dialogTitle = getString(R.string.app_name);
                // A count of exactly 0 shows a prompt to synchronize student data instead of
                // opening the invitees screen.
                String dialogMessage = getString(R.string.Click_on_Student_Synchronize_data);
                Utils.showDialogWithCallback(this, dialogMessage, false);
                return;
            }
            return;
        } else if (selectedIndex == 2) {
            // Index 2 opens the conduct screen without any count or database check.
            intent = new Intent(this, ConductPTMActivity.class);
            startActivity(intent);
            return;
        } else {
            return;
        }
    }
}
