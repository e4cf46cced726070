/*
 * Handles a dialog button for the periods flow, reaching the activity through the holder's
 * activity field. Action 1 opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and leaves the current
 * screen in place. Every other code, including 0 and 2, records the 'Periods' flag in both the
 * activity's preferences and GlobalDeclarations.flag, opens LessonPlanCompletion and finishes the
 * current activity.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanCompletion;

public final class PeriodsClickListener implements DialogInterface.OnClickListener {
    public final int action;

    /**
     * Supplies the activity and its prefsEditor; it must hold a live activity when a button is
     * pressed.
     */
    public final TeachingMethodsCallback holder;

    public PeriodsClickListener(TeachingMethodsCallback teachingMethodsCallback, int action) {
        this.action = action;
        this.holder = teachingMethodsCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent(this.holder.activity, LessonPlanCompletion.class);
                // commit writes synchronously, so the stored flag is in place before
                // LessonPlanCompletion is started; the same value also goes into the static
                // GlobalDeclarations.flag.
                this.holder.activity.prefsEditor.putString("flag", "Periods");
                this.holder.activity.prefsEditor.commit();
                GlobalDeclarations.flag = "Periods";
                // FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing
                // LessonPlanCompletion; the current one is also finished explicitly.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.holder.activity.startActivity(intent);
                this.holder.activity.finish();
                return;
            case 1:
                Intent intent2 = new Intent(this.holder.activity, LoginActivity.class);
                // Unlike the other cases, this one does not finish the current activity.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.holder.activity.startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent(this.holder.activity, LessonPlanCompletion.class);
                this.holder.activity.prefsEditor.putString("flag", "Periods");
                this.holder.activity.prefsEditor.commit();
                GlobalDeclarations.flag = "Periods";
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.holder.activity.startActivity(intent3);
                this.holder.activity.finish();
                return;
            default:
                Intent intent4 = new Intent(this.holder.activity, LessonPlanCompletion.class);
                this.holder.activity.prefsEditor.putString("flag", "Periods");
                this.holder.activity.prefsEditor.commit();
                GlobalDeclarations.flag = "Periods";
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.holder.activity.startActivity(intent4);
                this.holder.activity.finish();
                return;
        }
    }
}
