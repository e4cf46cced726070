/*
 * Handles a tap on one row of the application list adapter. The listener for index 0 downloads the
 * file whose value is held in the row's data item and shows a short toast. Any other index records
 * the row and asks the activity for location permission.
 */
package app.callbacks;

import com.ap.schoolattendance.beans.academicmonitoring.ApplicationDataList;
import android.view.View;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;

public final class ApplicationRowClickListener implements View.OnClickListener {

    // Selects which view of the list item this listener handles
    public final int index;
    /**
     * Row index into instance.items. It is also handed to the activity in the non-download case.
     */
    public final int position;
    public final ApplicationListAdapter instance;

    public ApplicationRowClickListener(ApplicationListAdapter instance, int position, int index) {
        this.index = index;
        this.instance = instance;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                try {
                    // The item at this position is cast to ApplicationDataList. Any exception from
                    // the cast, the lookup or downloadFile is caught below and shown as the
                    // generic retry dialog.
                    instance.downloadFile((((ApplicationDataList) instance.items.get(position)).getValue()));
                    Toast.makeText(instance.activity, "Downloading file..", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    String message = instance.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogForContext(instance.activity, message);
                }
                break;
            default:
                // The row position goes into retryCount and the mode becomes "image" before the
                // permission request starts, so both values are already set when it runs.
                instance.activity.retryCount = position;
                instance.activity.locationMode="image";
                instance.activity.requestLocationPermission();
        }
    }
}
