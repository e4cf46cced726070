/*
 * When a row is clicked, passes the row position stored at construction to the
 * LocationSettingsCallback held in the adapter's secondaryItems field. Type 0, type 1 and every
 * other type each lead to the same call, made only when the callback is not null.
 */
package app.adapters;

import android.view.View;

import com.ap.schoolattendance.workflow.LocationSettingsCallback;

public final class SelectClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final MultiTypeAdapter target;

    public SelectClickListener(MultiTypeAdapter multiTypeAdapter, int position, int type) {
        this.type = type;
        this.target = multiTypeAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        MultiTypeAdapter multiTypeAdapter = this.target;
        if (type == 0) {
            // secondaryItems is read at click time and cast, so it must hold a
            // LocationSettingsCallback or be null.
            LocationSettingsCallback callback = (LocationSettingsCallback) multiTypeAdapter.secondaryItems;
            if (callback != null) {
                callback.onItemSelected(position);
            }
        } else {
            if (type != 1) {
                LocationSettingsCallback callback = (LocationSettingsCallback) multiTypeAdapter.secondaryItems;
                if (callback != null) {
                    callback.onItemSelected(position);
                    return;
                }
                return;
            }
            LocationSettingsCallback callback = (LocationSettingsCallback) multiTypeAdapter.secondaryItems;
            if (callback != null) {
                callback.onItemSelected(position);
            }
        }
    }
}
