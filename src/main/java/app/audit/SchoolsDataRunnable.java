/*
 * Runs follow-up work for one school on the schools list screen as an RxJava Action, with the
 * school's index and an action code fixed at construction. Code 0 builds the component weightage
 * summary and opens a generated PDF when PDFs are marked as available. Any other code writes the
 * activity's downloaded audit lists for that school into MasterDB. Both paths read the activity's
 * schoolsList, so the index must still be valid when run is called.
 */
package app.audit;

import android.app.Dialog;
import android.widget.Toast;

import com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Action;

public final class SchoolsDataRunnable implements Action {
    public final int action;
    public final AuditSchoolsListActivity activity;
    public final int position;

    /**
     * The second argument is the list index and the third is the action code, the reverse of the
     * field order.
     */
    public SchoolsDataRunnable(AuditSchoolsListActivity auditSchoolsListActivity, int i, int i2) {
        this.action = i2;
        this.activity = auditSchoolsListActivity;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.action;
        AuditSchoolsListActivity auditSchoolsListActivity = this.activity;
        int i2 = this.position;
        switch (i) {
            case 0:
                int i3 = AuditSchoolsListActivity.defaultFlag;
                auditSchoolsListActivity.getClass();
                // The match ignores case, so "y" also passes. Any other value returns without
                // touching the progress dialog.
                if (GlobalDeclarations.isPdfAvailable.equalsIgnoreCase("Y")) {
                    try {
                        Dialog dialog = auditSchoolsListActivity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !auditSchoolsListActivity.isFinishing()) {
                            auditSchoolsListActivity.progressDialog.dismiss();
                        }
                        ArrayList arrayList = new ArrayList();
                        // A fresh list is assigned to summaryRows before it is filled, so rows
                        // from an earlier run do not build up.
                        auditSchoolsListActivity.summaryRows = arrayList;
                        arrayList.addAll(auditSchoolsListActivity.database.getComponentWeightageSummary(GlobalDeclarations.selectedSchoolId));
                        // The summary uses GlobalDeclarations.selectedSchoolId, while the average
                        // comes from the list entry at the given position, so both must refer to
                        // the same school.
                        auditSchoolsListActivity.generateAndOpenPdf(GlobalDeclarations.selectedSchoolId, ((AuditSchoolsData) auditSchoolsListActivity.schoolsList.get(i2)).getAverage());
                        return;
                    } catch (Exception e) {
                        // Any failure shows the exception text in a short toast and then dismisses
                        // the dialog if it is still showing.
                        Toast.makeText(auditSchoolsListActivity, e.toString(), Toast.LENGTH_SHORT).show();
                        Dialog dialog = auditSchoolsListActivity.progressDialog;
                        if (dialog != null && dialog.isShowing() && !auditSchoolsListActivity.isFinishing()) {
                            auditSchoolsListActivity.progressDialog.dismiss();
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            default:
                int i4 = AuditSchoolsListActivity.defaultFlag;
                auditSchoolsListActivity.getClass();
                try {
                    MasterDB masterDB = auditSchoolsListActivity.database;
                    // The five saves run in this order: questions are replaced for the school
                    // using pendingList, then sub-questions, options, school questions and school
                    // options are saved from the activity's lists.
                    masterDB.replaceAuditQuestions(((AuditSchoolsData) auditSchoolsListActivity.schoolsList.get(i2)).getSchoolID(), ((AuditSchoolsData) auditSchoolsListActivity.schoolsList.get(i2)).getSchoolName(), auditSchoolsListActivity.pendingList);
                    MasterDB masterDB1 = auditSchoolsListActivity.database;
                    ArrayList cachedList = auditSchoolsListActivity.cachedList;
                    ((AuditSchoolsData) auditSchoolsListActivity.schoolsList.get(i2)).getSchoolID();
                    ((AuditSchoolsData) auditSchoolsListActivity.schoolsList.get(i2)).getSchoolName();
                    masterDB1.saveAuditSubQuestions(cachedList);
                    MasterDB masterDB2 = auditSchoolsListActivity.database;
                    ArrayList unsyncedList = auditSchoolsListActivity.unsyncedList;
                    ((AuditSchoolsData) auditSchoolsListActivity.schoolsList.get(i2)).getSchoolID();
                    masterDB2.replaceAuditOptions(unsyncedList);
                    MasterDB masterDB3 = auditSchoolsListActivity.database;
                    ArrayList pendingSchools = auditSchoolsListActivity.pendingSchools;
                    ((AuditSchoolsData) auditSchoolsListActivity.schoolsList.get(i2)).getSchoolID();
                    ((AuditSchoolsData) auditSchoolsListActivity.schoolsList.get(i2)).getSchoolName();
                    masterDB3.saveAuditSchoolQuestions(pendingSchools);
                    MasterDB masterDB4 = auditSchoolsListActivity.database;
                    ArrayList auditRecords = auditSchoolsListActivity.auditRecords;
                    ((AuditSchoolsData) auditSchoolsListActivity.schoolsList.get(i2)).getSchoolID();
                    masterDB4.saveAuditSchoolOptions(auditRecords);
                    return;
                } catch (Exception e) {
                    // An exception from any save skips the saves after it and shows its message in
                    // a short toast.
                    Toast.makeText(auditSchoolsListActivity, "ex1" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
