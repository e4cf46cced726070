/*
 * Routes a dialog button press by action number, mostly to a plain dismiss and for a few actions
 * to navigation. Actions 0 and 7 open LoginActivity with FLAG_ACTIVITY_CLEAR_TOP. Action 6 saves
 * an encrypted flag in shared preferences and opens ClassesSelectionActivity. Action 13 dismisses
 * and then finishes a WebViewActivity.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.ScreenResponseCallback;

import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.AttendanceTask;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.ClassesSelectionActivity;
import com.ap.schoolattendance.workflow.ptm.WebViewActivity;

/**
 * Dialog button handler whose target type depends on the action. Action 0 expects a
 * LessonPlanCallback, 6 an AttendanceTask, 7 a ScreenResponseCallback and 13 a WebViewActivity. All other actions
 * only dismiss and ignore the target. A target of the wrong type throws ClassCastException.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    /**
     * Set by whoever creates the listener; ApplicationListCallback, for example, passes 19, which
     * is in the dismiss-only group.
     */
    public final int action;
    /**
     * Declared as Object, so only the navigating cases read it, each casting it to the type its
     * action expects.
     */
    public final Object target;

    public DialogClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int j) {
        Object target = this.target;
        switch (this.action) {
            case 0: {
                // Actions 0, 6 and 7 do not dismiss the dialog themselves; they only start the
                // next activity.
                LessonPlanCallback callback = (LessonPlanCallback) target;
                Intent intent = new Intent(callback.activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                callback.activity.startActivity(intent);
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                dialog.dismiss();
                break;
            }
            case 4: {
                dialog.dismiss();
                break;
            }
            case 5: {
                dialog.dismiss();
                break;
            }
            case 6: {
                AttendanceTask attendanceTask = (AttendanceTask) target;
                // The context is reached through a chain of casts: the task's data field must hold
                // a ScreenResponseCallback whose owner is a HmDataSubmitTask. If either link has
                // another type, the cast throws ClassCastException.
                Intent intent = new Intent(((HmDataSubmitTask) ((ScreenResponseCallback) attendanceTask.data).owner).context,
                        ClassesSelectionActivity.class);
                HmDataSubmitTask hmDataSubmitTask = (HmDataSubmitTask) ((ScreenResponseCallback) attendanceTask.data)
                        .owner;
                Context context = hmDataSubmitTask.context;
                // The global preferences and editor are replaced here, so later code using
                // GlobalDeclarations works on this file.
                GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                // The stored value is the encrypted form of "Classes". commit() writes
                // synchronously, so the flag is saved before ClassesSelectionActivity is started.
                GlobalDeclarations.editor.putString("flag", Encrypt.encrypt("Classes"));
                GlobalDeclarations.editor.commit();
                context.startActivity(intent);
                break;
            }
            case 7: {
                ScreenResponseCallback holder = (ScreenResponseCallback) target;
                // Uses the same owner chain as action 6 to reach a context, then clears back to an
                // existing login screen or opens a new one.
                Intent intent = new Intent(((HmDataSubmitTask) holder.owner).context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((HmDataSubmitTask) holder.owner).context.startActivity(intent);
                break;
            }
            case 8: {
                dialog.dismiss();
                break;
            }
            case 9: {
                dialog.dismiss();
                break;
            }
            case 10: {
                dialog.dismiss();
                break;
            }
            case 11: {
                dialog.dismiss();
                break;
            }
            case 12: {
                dialog.dismiss();
                break;
            }
            case 13: {
                // Dismisses the dialog and then finishes the target WebViewActivity, closing that
                // screen too.
                dialog.dismiss();
                ((WebViewActivity) target).finish();
                break;
            }
            case 14: {
                dialog.dismiss();
                break;
            }
            case 15: {
                dialog.dismiss();
                break;
            }
            case 16: {
                dialog.dismiss();
                break;
            }
            case 17: {
                dialog.dismiss();
                break;
            }
            case 18: {
                dialog.dismiss();
                break;
            }
            case 19: {
                dialog.dismiss();
                break;
            }
            default: {
                // Takes every action outside 0 to 19, negatives included, with a plain dismiss.
                dialog.dismiss();
            }
        }
    }
}
