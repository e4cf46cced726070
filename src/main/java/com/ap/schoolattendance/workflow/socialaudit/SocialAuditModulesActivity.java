/*
 * Lists the audit modules of the selected school and unlocks them in order: a module is enabled
 * only when every module before it has all its questions submitted. Proceed is enabled only when
 * every module is complete. The statuses are recomputed from MasterDB in each onResume, so coming
 * back from a question screen refreshes them. onCreate wires back and home navigation and shows a
 * notice when the global deleted-question counts are above zero. Clicks go to ModulesClickListener
 * with code 0 for submit, 1 for back and 2 for home.
 */
package com.ap.schoolattendance.workflow.socialaudit;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SVModule;

import java.util.ArrayList;

import app.audit.ModulesClickListener;

import app.adapters.MultiViewTypeAdapter;

public class SocialAuditModulesActivity extends AppCompatActivity {

    public ArrayList modules,statuses=new ArrayList();
    public MasterDB db;
    public RecyclerView modulesRecycler;
    public Button submitButton;
    public ImageView backButton, homeButton;
    public TextView schoolNameText;
    public ProgressDialog progressDialog;
    /**
     * Kept so onResume can restore the original look after it has swapped in the disabled
     * drawable.
     */
    private Drawable submitDefaultBackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_audit_modules);
        backButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        modulesRecycler=findViewById(R.id.modulesRv);
        submitButton=findViewById(R.id.submitBtn);
        submitDefaultBackground = submitButton.getBackground();
        schoolNameText=findViewById(R.id.tv_school_name);
        db=new MasterDB(this);

        backButton.setOnClickListener(new ModulesClickListener(SocialAuditModulesActivity.this,1));
        homeButton.setOnClickListener(new ModulesClickListener(SocialAuditModulesActivity.this,2));

        modules=new ArrayList();
        statuses=new ArrayList();

        modules=db.getAuditModules(GlobalDeclarations.selectedSchoolId);

        progressDialog = new ProgressDialog(SocialAuditModulesActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        db = new MasterDB(SocialAuditModulesActivity.this);

        // The counts are global and are reset right after the dialog, so the notice appears once
        // per update rather than on every visit.
        if (GlobalDeclarations.questionsDeletedCount > 0 || GlobalDeclarations.subQuestionsDeletedCount > 0) {
            getString(R.string.app_name);
            String message = "Data has been updated. Please review answered questions of all the modules.";
            Utils.showDialogWithCallback(SocialAuditModulesActivity.this, message, false);
            GlobalDeclarations.questionsDeletedCount = 0;
            GlobalDeclarations.subQuestionsDeletedCount = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
        // Rebuilt on each resume so statuses holds exactly one entry per module, in the same order
        // as modules.
        modules=new ArrayList();
        statuses=new ArrayList();

        modules=db.getAuditModules(GlobalDeclarations.selectedSchoolId);
        if(modules.size()>0)
            schoolNameText.setText(((SVModule) modules.get(0)).schoolName+"");

        if(modules!=null&&modules.size()>0) {
            for (int i = 0; i < modules.size(); i++) {
                // A module starts as complete ("Y"); the first unsubmitted item found flips it to
                // "N" and stops the scan.
                String QuestionsSubmitStatus="Y";
                ArrayList questions = db.getAuditQuestions(((SVModule) modules.get(i)).moduleId, GlobalDeclarations.selectedSchoolId);
                for (int j = 0; j < questions.size(); j++) {
                    // "List" questions are judged by their sub-questions with the same component
                    // ID; the module's sub-questions are reloaded for each such question.
                    if (((AuditQuestions) questions.get(j)).getInputType().equalsIgnoreCase("List")) {
                        ArrayList subQuestions = db.loadAuditSubQuestions(((SVModule) modules.get(i)).moduleId, GlobalDeclarations.selectedSchoolId);
                        for (int k = 0; k < subQuestions.size(); k++) {
                            if (((AuditSubQuestionsList) subQuestions.get(k)).getComponentID().equalsIgnoreCase(((AuditQuestions) questions.get(j)).getComponentID())) {
                                if (((AuditSubQuestionsList) subQuestions.get(k)).getSubmissionFlag().equalsIgnoreCase("N")) {
                                    QuestionsSubmitStatus = "N";
                                    break;
                                }
                            }
                        }
                        // The break above only leaves the sub-question loop; this one stops
                        // scanning the rest of the module's questions.
                        if (QuestionsSubmitStatus.equalsIgnoreCase("N"))
                            break;
                    } else {
                        // Other questions are judged by their own flag, and any value other than
                        // "N" (for example "S") counts as submitted.
                        if (((AuditQuestions) questions.get(j)).getSubmissionFlag().equalsIgnoreCase("N")) {
                            QuestionsSubmitStatus = "N";
                            break;
                        } else {
                            QuestionsSubmitStatus = "Y";
                        }
                    }
                }
                statuses.add(QuestionsSubmitStatus);
                // Module i's status becomes module i+1's isEnable, so a module unlocks only when
                // the one before it is complete. The last status only feeds statuses, and the
                // first module is then forced to "Y".
                if (i != modules.size()-1)
                    ((SVModule) modules.get(i + 1)).isEnable = QuestionsSubmitStatus;
            }
            ((SVModule) modules.get(0)).isEnable = "Y";
        }
        // Pushes any "N" forward to every later module. For example, if the first module is
        // incomplete and the next two are complete, isEnable starts as Y, N, Y, and the third
        // becomes N because the second is N.
        for(int i=0;i<modules.size();i++){
            for(int j=0;j<i;j++){
                if(((SVModule)modules.get(j)).isEnable.equalsIgnoreCase("N"))
                    ((SVModule)modules.get(i)).isEnable = "N";
            }
        }
        // Stays "Y" unless some module status is "N". With no modules, statuses is empty and
        // Proceed is enabled.
        String submitEnableFlag="Y";
        for(int i=0;i<statuses.size();i++){
            if(((String) statuses.get(i)).equalsIgnoreCase("N")){
                submitEnableFlag = "N";
                break;
            }else if(((String) statuses.get(i)).equalsIgnoreCase("Y")){
            }
        }
        //Updating Proceed Button after submission completed everything
        if(submitEnableFlag.equalsIgnoreCase("Y")){
            submitButton.setEnabled(true);
            // Restores the background saved in onCreate, undoing the disabled drawable set on an
            // earlier resume.
            submitButton.setBackground(submitDefaultBackground);
            submitButton.setText("Proceed");
        }else {
            submitButton.setEnabled(false);
            submitButton.setText("Proceed");
            submitButton.setBackground(getResources().getDrawable(R.drawable.disabled_btn_bg));
        }
        submitButton.setTextColor(getResources().getColor(R.color.white));
        AppHelpers.setVerticalLayout(modulesRecycler);
        // A new adapter receives the modules with their isEnable values as just computed.
        modulesRecycler.setAdapter(new MultiViewTypeAdapter(modules, SocialAuditModulesActivity.this, GlobalDeclarations.selectedSchoolId,18));
        submitButton.setOnClickListener(new ModulesClickListener(SocialAuditModulesActivity.this,0));
    }

}
