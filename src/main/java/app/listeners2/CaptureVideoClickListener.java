/*
 * Opens one of two PTM screens on a tap, picking the target by the mode fixed at construction. It
 * forwards the calling activity's "ModuleName" extra so the next screen gets the same module.
 */
package app.listeners2;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.ptm.CaptureVideoImagesPtmActivity;
import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;

public final class CaptureVideoClickListener implements View.OnClickListener {
    public final int mode;

    public final CaptureVideoImagesPtmActivity activity;

    public CaptureVideoClickListener(CaptureVideoImagesPtmActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to the library dashboard. Every other value, not only 1, goes to
        // VideoCapturePTM.
        switch (mode) {
            case 0: {
                int i = CaptureVideoImagesPtmActivity.defaultIndex;
                Intent intent = new Intent(activity, DynamicLibraryDashboardActivity.class);
                BaseBundle extras = activity.getIntent().getExtras();
                // If the launching intent has no extras, the key is still put, with a null value.
                intent.putExtra("ModuleName", extras != null ? extras.getString("ModuleName") : null);
                activity.startActivity(intent);
                return;
            }
            default: {
                int i = CaptureVideoImagesPtmActivity.defaultIndex;
                Intent intent = new Intent(activity, VideoCapturePTM.class);
                BaseBundle extras = activity.getIntent().getExtras();
                intent.putExtra("ModuleName", extras != null ? extras.getString("ModuleName") : null);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
