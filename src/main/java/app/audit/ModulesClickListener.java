/*
 * Handles clicks on the social audit modules screen, using an action code fixed at construction.
 * Code 0 computes the selected school's total weightage and average final level from the audit
 * tables in MasterDB's encrypted database, then opens the questions preview with both values as
 * string extras. Code 1 closes the screen. Any other code returns to a home screen chosen by a
 * stored preference and clears the activities above it.
 */
package app.audit;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.media.session.AppHelpers;

import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditModulesActivity;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsPreviewActivity;


import java.util.ArrayList;

public final class ModulesClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final SocialAuditModulesActivity activity;

    public ModulesClickListener(SocialAuditModulesActivity socialAuditModulesActivity, int i) {
        this.action = i;
        this.activity = socialAuditModulesActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        Intent intent;
        switch (this.action) {
            case 0:
                SocialAuditModulesActivity socialAuditModulesActivity = this.activity;
                MasterDB masterDB = socialAuditModulesActivity.db;
                // The school id comes from shared global state, so it must be set before this
                // button is clicked. It is bound as the query's only parameter.
                String str = GlobalDeclarations.selectedSchoolId;
                ArrayList selectQuery = new ArrayList();
                // Reopens the writable SQLCipher database with the stored passphrase and keeps it
                // on MasterDB, so the raw query below runs on that handle.
                masterDB.database = SQLCipherDatabaseHandler.getInstance(masterDB.context).getWritableDatabase(masterDB.passphrase);
                // Declared outside the try so the finally block can close the cursor on both
                // success and failure.
                Cursor cursor = null;
                // The query works in layers. For each sub-question that matches a question row on
                // component, module and school, it takes the sixth character of selectedOptionId
                // as a level and scores marks as weightage / 4 * level, or 0 when the level is not
                // positive. It then averages marks per component and question group and sets
                // FinalLevel from 1 to 4 by the quarter of the maximum weightage that the average
                // falls into, or 0 above that. For example, weightage 8 and level 3 give marks 6,
                // which is above 2 and 4 but at most 6, so FinalLevel is 3.
                try {
                    // Total weightage and average final level of the selected school
                    cursor = masterDB.database.rawQuery("SELECT Sum(average_weightage),\n      Round(avg(CAST(FinalLevel AS FLOAT)),3)\nFROM   (SELECT A.componentname,\n               A.unitweightage                          UNIT_WEIGHTAGE,\n               Count(1)                                 Ques,\n               -- Number of questions in the group\n               Round(Sum(A.weightage), 2)               Weightage,\n               -- Max Weightage in the group\n               ( Sum(A.marks) * A.unitweightage ) / 100 Average_WEIGHTAGE,\n               Round(Avg(finallevel), 3)                FinalLevel\n        FROM   (SELECT unitweightage,\n                       componentname,\n                       W.componentid,\n                       W.groupquestionid,\n                       Avg(marks)                marks,\n                       CAST( weightage AS FLOAT) Weightage,\n                       CASE -- FinalLevel calculation\n                         WHEN Round(Avg(marks), 2) <= Round(\n                              Max(Cast(weightage AS REAL)) / 4.0,\n                                                      2) THEN\n                         1\n                         WHEN Round(Avg(marks), 2) <= Round((\n                              Max(Cast(weightage AS REAL)) / 4.0 ) * 2,\n                                                      2) THEN 2\n                         WHEN Round(Avg(marks), 2) <= Round((\n                              Max(Cast(weightage AS REAL)) / 4.0 ) * 3,\n                                                      2) THEN 3\n                         WHEN Round(Avg(marks), 2) <= Round((\n                              Max(Cast(weightage AS REAL)) / 4.0 ) * 4,\n                                                      2) THEN 4\n                         ELSE 0\n                       END                       AS FinalLevel\n                FROM   (SELECT W.componentid,\n                               W.groupquestionid,\n                               W.subcomponentname,\n                               CAST(W.weightage AS FLOAT)\n                               Weightage,\n                               Cast(Substr(W.selectedOptionId, 6, 1) AS INT) Level,\n                               CASE\n                                 WHEN Cast(Substr(W.selectedOptionId, 6, 1) AS FLOAT)\n                                      > 0\n                               THEN Cast(\n                                 (\n                                 CAST( W.weightage AS FLOAT) ) / 4.0 AS FLOAT) *\n                                    Cast(\n                                 Substr(W.selectedOptionId, 6, 1) AS FLOAT)\n                                 ELSE 0\n                               END                                      Marks,\n                               S.componentname,\n                               S.unitweightage\n                        FROM   AUDIT_SUB_QUESTIONS_LIST W\n                               JOIN AUDIT_QUESTIONS_LIST S\n                                 ON W.componentid = S.componentid\n                                    AND w.moduleid = s.moduleid\n                                    AND w.schoolid = s.schoolid\n                        WHERE  W.schoolid = ?\n                       --GROUP BY W.SubComponentName\n                       ) w\nGROUP  BY w.unitweightage,\n                          W.componentid,\n                          W.groupquestionid,\n                          weightage,\n                          w.componentname) a\n        GROUP  BY A.componentname,\n                  A.unitweightage --ORDER BY A.ComponentID\n       ) a ", new String[]{String.valueOf(str)});
                    // Per component, the next layer multiplies the summed marks by the unit
                    // weightage and divides by 100. The outermost select adds these values and
                    // averages FinalLevel to three decimals. Because it has no GROUP BY, it yields
                    // a single row, with null values when the school has no rows, so the loop
                    // normally stores one two-column row.
                    if (cursor.moveToFirst()) {
                        do {
                            ArrayList row = new ArrayList();
                            // Both columns are read as strings, so the numeric results reach the
                            // preview in text form.
                            row.add(cursor.getString(0));
                            row.add(cursor.getString(1));
                            selectQuery.add(row);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    // Query errors are only logged, and the preview is not opened.
                    e.printStackTrace();
                    return;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                intent = new Intent(socialAuditModulesActivity, SocialAuditQuestionsPreviewActivity.class);
                // Only the first row is passed on: Average carries the total weightage and Rating
                // carries the average final level.
                intent.putExtra("Average", (String) ((ArrayList) selectQuery.get(0)).get(0));
                intent.putExtra("Rating", (String) ((ArrayList) selectQuery.get(0)).get(1));
                socialAuditModulesActivity.startActivity(intent);
                return;
            case 1:
                this.activity.finish();
                return;
            default:
                SocialAuditModulesActivity socialAuditModulesActivity2 = this.activity;
                // AppHelpers.decryptedPreferenceEquals with SuperAppFlag and "Y" decides which home screen opens.
                if (AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(socialAuditModulesActivity2, MainActivity.class);
                } else {
                    intent = new Intent(socialAuditModulesActivity2, LandingActivityNew.class);
                }
                // With FLAG_ACTIVITY_CLEAR_TOP, if the chosen home screen is already in the task,
                // the activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                socialAuditModulesActivity2.startActivity(intent);
                return;
        }
    }
}
