package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

/**
 * Every type dismisses the dialog. Type 1 does nothing more, and every other type also dismisses
 * toolbarDelegate.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final CaptureResultCallback parent;

    public DialogClickListener(CaptureResultCallback parent, int type) {
        this.type = type;
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                dialogInterface.dismiss();
                this.parent.activity.toolbarDelegate.dismiss();
                break;

            case 1:
                dialogInterface.dismiss();
                break;

            case 2:
                dialogInterface.dismiss();
                this.parent.activity.toolbarDelegate.dismiss();
                this.parent.activity.subjectRecycler.setAdapter(null);
                // INVISIBLE rather than GONE keeps the subject area's space in the layout.
                // lessonLayout's visibility is left unchanged.
                this.parent.activity.subjectLayout.setVisibility(View.INVISIBLE);
                this.parent.activity.lessonRecycler.setAdapter(null);
                this.parent.activity.subjectLayout.setVisibility(View.INVISIBLE);
                break;

            default:
                dialogInterface.dismiss();
                this.parent.activity.toolbarDelegate.dismiss();
                break;
        }
    }
}
