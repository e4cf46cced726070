package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanCompletion;

/**
 * Every type dismisses the dialog. For LessonPlanCompletion's replies (parent a
 * CaptureResultCallback) type 1 does nothing more, and the other types also dismiss
 * toolbarDelegate. LessonPlanCallback's notice (type 0) and the teaching-methods alerts (10, 11)
 * only close.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object parent;

    public DialogClickListener(Object parent, int type) {
        this.type = type;
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                dialogInterface.dismiss();
                if (this.parent instanceof CaptureResultCallback) {
                    ((CaptureResultCallback) this.parent).activity.toolbarDelegate.dismiss();
                }
                break;

            case 1:
            case 10:
            case 11:
                dialogInterface.dismiss();
                break;

            case 2: {
                LessonPlanCompletion activity = ((CaptureResultCallback) this.parent).activity;
                dialogInterface.dismiss();
                activity.toolbarDelegate.dismiss();
                activity.subjectRecycler.setAdapter(null);
                // INVISIBLE rather than GONE keeps the subject area's space in the layout.
                // lessonLayout is hidden the same way.
                activity.subjectLayout.setVisibility(View.INVISIBLE);
                activity.lessonRecycler.setAdapter(null);
                activity.lessonLayout.setVisibility(View.INVISIBLE);
                break;
            }

            default:
                dialogInterface.dismiss();
                ((CaptureResultCallback) this.parent).activity.toolbarDelegate.dismiss();
                break;
        }
    }
}
