/*
 * Drives a three-step medium, class and section picker for viewing student marks, using master
 * data requested when the screen opens. Each pick filters one flat list of class-section rows: a
 * medium gives the distinct class names under it, and a medium plus a class gives that class's
 * sections. Picks are kept in fields for later filtering and copied into GlobalDeclarations. Each
 * step hides the lists below it, and a section pick is the only place the proceed button is made
 * visible.
 */
package com.ap.schoolattendance.workflow.studentmarksandattendance;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ClassSectionData;
import com.ap.schoolattendance.beans.ClassesData;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.SectionData;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.adapters.ItemActionListener;
import app.adapters.ItemTextListener;
import app.adapters.MultiModeAdapter;
import app.adapters.MultiTypeAdapter;
import app.callbacks2.ActionClickListener;
import app.callbacks2.ResponseCallback;
import app.network.ApiClient;

import java.util.ArrayList;

public final class StudentMarksViewActivity extends AppCompatActivity implements ItemActionListener, ItemTextListener {

    public LinearLayout classHeaderLL, sectionHeaderLL;
    public RecyclerView mediumRv, classRv, sectionRv;
    public ProgressDialog progressDialog;
    public Button studentButton;
    public static final int DEFAULT_INDEX = 0;
    public String selectedClassName = "", selectedMediumId = "";
    public MultiTypeAdapter classAdapter;
    public MultiModeAdapter mediumAdapter, sectionAdapter;
    /**
     * Each list item carries its own selected flag, and the adapters draw from these same list
     * objects.
     */
    public ArrayList<DataItems> mediumList, globalMediumList;
    public ArrayList<SectionData> sectionList, globalSectionList;
    /**
     * globalClassesList holds one entry per matching row, so it can repeat names; classesList is
     * the de-duplicated copy shown in classRv.
     */
    public ArrayList<ClassesData> classesList, globalClassesList;
    /**
     * classSectionData is the flat row list (medium id, class name, section id and name) that both
     * the class and section filters scan.
     */
    public ArrayList<ClassSectionData> pendingList, classSectionData;


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_student_marks_view);

        mediumRv = findViewById(R.id.mediumRv);
        classRv = findViewById(R.id.classRv);
        sectionRv = findViewById(R.id.sectionRv);
        classHeaderLL = findViewById(R.id.classHeaderLL);
        sectionHeaderLL = findViewById(R.id.sectionHeaderLL);
        studentButton = findViewById(R.id.proceed_btn_SM);
        // The dialog can't be cancelled by the user, so it stays up until code dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        globalClassesList = new ArrayList<>();
        globalSectionList = new ArrayList<>();

        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setUserId(GlobalDeclarations.user_name);
        commonRequest.setModule("Get marks entry master data");
        commonRequest.setVersion(GlobalDeclarations.version);
        commonRequest.setSessionId(GlobalDeclarations.sessionId);
        commonRequest.setSchoolId(GlobalDeclarations.schoolId);

        // With no connection no request is sent, and the dialog is closed before the message is
        // shown.
        if (Utils.isNetworkConnected(this)) {
            try {
                // enqueue returns at once, so this catch covers only errors thrown while building
                // or queueing the call, not a failed reply.
                ApiClient.getInstance().getService().fetchStudentMarksMasterData(commonRequest).enqueue(new ResponseCallback(this, 16));
            } catch (Exception e) {
                e.printStackTrace();
                // The isFinishing check avoids dismissing a dialog whose activity is already
                // closing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(StudentMarksViewActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(StudentMarksViewActivity.this, getResources().getString(R.string.please_connect_to_internet), true);

        }
        // The listener is attached whatever the outcome of the request.
        studentButton.setOnClickListener(new ActionClickListener(this, 12));
    }

    /**
     * Only the three listed status values, compared ignoring case, lead to an exit dialog; any
     * other value shows nothing.
     */
    private void checkSecurity()
    {
        BaseApp instance = BaseApp.instance;
        // The status is always empty, so none of these dialogs is shown
        String securityStatus = "";
        if(securityStatus.equalsIgnoreCase("Rooted"))
        {
            getApplicationContext();
            Utils.showDialogExit(this,"The device has been rooted. The application won't run on rooted devices.");
        }else if(securityStatus.equalsIgnoreCase("Tampered"))
        {
            getApplicationContext();
            Utils.showDialogExit(this,"This app has been tampered. The application will not run");
        }else if(securityStatus.equalsIgnoreCase("DeveloperOptions"))
        {
            getApplicationContext();
            Utils.showDialogExit(this,"Please disable Developer Option to use the app.");
        }
    }
    @Override
    public final void onResume() {
      super.onResume();
      // Runs on every return to the foreground, not only when the screen is created.
      checkSecurity();
    }

    /**
     * Handles medium and section taps. The Medium branch needs mediumList, classSectionData,
     * classesList and mediumAdapter to be non-null before it runs.
     */
    @Override
    public final void onItemAction(int position, String listNameConfigured, View v) {

        if ("Medium".equalsIgnoreCase(listNameConfigured)) {

            String mediumname = mediumList.get(position).getItemName();
            String mediumId = mediumList.get(position).getItemId();
            selectedMediumId = mediumId;
            GlobalDeclarations.mediumName = mediumList.get(position).getItemName();
            GlobalDeclarations.mediumId = mediumList.get(position).getItemId();

            // A new medium makes any earlier section choice invalid, so the section list and
            // button are hidden first.
            sectionRv.setAdapter(null);
            sectionHeaderLL.setVisibility(View.GONE);
            studentButton.setVisibility(View.GONE);

            // The flag is read before the loop below resets it, so it still shows the old state;
            // tapping a medium that was not selected also clears the class list.
            if (!mediumList.get(position).isSelected()) {
                classRv.setAdapter(null);
                classHeaderLL.setVisibility(View.GONE);
                sectionRv.setAdapter(null);
                sectionHeaderLL.setVisibility(View.GONE);
                studentButton.setVisibility(View.GONE);
            }

            // Single-select: only the tapped position stays marked.
            for (int i = 0; i < mediumList.size(); i++) {
                mediumList.get(i).setSelected(position == i);
            }
            mediumAdapter.notifyDataSetChanged();

            // Only rows whose medium id equals the selected id, ignoring case, give a class entry.
            globalClassesList.clear();
            for (int i = 0; i < classSectionData.size(); i++) {
                if (selectedMediumId.equalsIgnoreCase(classSectionData.get(i).getMediumId())) {
                    ClassesData classesData = new ClassesData();
                    classesData.setClassName(classSectionData.get(i).getClassName());
                    globalClassesList.add(classesData);
                }
            }

            for (int i = 0; i < globalClassesList.size(); i++) {
                globalClassesList.get(i).setSelected(false);
            }

            // Remove duplicate class names
            ArrayList<String> uniqueNames = new ArrayList<>();
            // classesList is cleared in place and refilled with the first entry for each name,
            // compared exactly. Rows (M1, 6), (M1, 6), (M1, 7) give globalClassesList [6, 6, 7]
            // and classesList [6, 7].
            classesList.clear();
            for (int i = 0; i < globalClassesList.size(); i++) {
                if (!uniqueNames.contains(globalClassesList.get(i).getClassName())) {
                    uniqueNames.add(globalClassesList.get(i).getClassName());
                    classesList.add(globalClassesList.get(i));
                }
            } classHeaderLL.setVisibility(View.VISIBLE);
            classRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            // A new adapter is built on each medium pick, pointing at the refilled classesList.
            classAdapter = new MultiTypeAdapter(classesList, this, StudentMarksViewActivity.this);
            classRv.setAdapter(classAdapter);
        }
        else if ("Section".equalsIgnoreCase(listNameConfigured)) {

            // Positions index into the sectionList built by the latest class pick in onItemText.
            String sectionName = sectionList.get(position).getSectionName();
            String sectionId = sectionList.get(position).getSectionId();
            GlobalDeclarations.sectionId = sectionList.get(position).getSectionId();
            GlobalDeclarations.sectionName = sectionList.get(position).getSectionName();
            studentButton.setVisibility(View.VISIBLE);

            for (int i = 0; i < sectionList.size(); i++) {
                sectionList.get(i).setSelected(position == i);
            }
            sectionAdapter.notifyDataSetChanged();
        }
        // Runs after either branch, and also for any other list name.
        studentButton.requestFocus();
    }

    @Override
    public final void onItemText(int position, String listNameConfigured) {

     if ("Class".equalsIgnoreCase(listNameConfigured)) {

            selectedClassName = classesList.get(position).getClassName();
            GlobalDeclarations.className = classesList.get(position).getClassName();
            studentButton.setVisibility(View.GONE);

            // As with mediums, a tap on a class that was not already selected clears the section
            // list and keeps the button hidden.
            if (!classesList.get(position).isSelected()) {
                sectionRv.setAdapter(null);
                sectionHeaderLL.setVisibility(View.GONE);
                studentButton.setVisibility(View.GONE);
            }

            for (int i = 0; i < classesList.size(); i++) {
                classesList.get(i).setSelected(position == i);
            }
            classAdapter.notifyDataSetChanged();
            // sectionList is replaced, not cleared, so the old sectionAdapter would still point at
            // the previous list; a new adapter is therefore built below.
            sectionList = new ArrayList<>();
            globalSectionList.clear();
            // Both the medium and class matches ignore case, and sections are not de-duplicated,
            // so two identical rows give two identical sections.
            for (int i = 0; i < classSectionData.size(); i++) {

                if (selectedMediumId.equalsIgnoreCase(classSectionData.get(i).getMediumId())) {
                    if (selectedClassName.equalsIgnoreCase(classSectionData.get(i).getClassName())) {
                        SectionData sectionData = new SectionData();
                        sectionData.setSectionId(classSectionData.get(i).getSectionId());
                        sectionData.setSectionName(classSectionData.get(i).getSectionName());
                        globalSectionList.add(sectionData);
                    }
                }
            }

            for (int i = 0; i < globalSectionList.size(); i++) {
                globalSectionList.get(i).setSelected(false);
            }

            // Section flags are reset before the copy, so no section shows as picked until the
            // user taps one.
            sectionList.addAll(globalSectionList);
            sectionHeaderLL.setVisibility(View.VISIBLE);
            sectionRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            // The "Section" name given here is the one the Section branch of onItemAction tests
            // for.
            sectionAdapter = new MultiModeAdapter(null, sectionList, "Section", this, StudentMarksViewActivity.this);
            sectionRv.setAdapter(sectionAdapter);

        }
    }

}
