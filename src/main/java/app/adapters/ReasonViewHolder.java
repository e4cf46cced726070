/*
 * Holds the name label, reason spinner, working-status switch and reason container for one
 * device-status row, and keeps a reference to its DeviceStatusAdapter.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ReasonViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final TextView itemNameTv;
    public final Spinner reasonSpinner;
    public final Switch workingStatusSwitch;
    public final LinearLayout reasonLayout;
    public final DeviceStatusAdapter adapter;

    public ReasonViewHolder(DeviceStatusAdapter deviceStatusAdapter, View viewItem) {
        super(viewItem);
        this.adapter = deviceStatusAdapter;
        this.reasonLayout = viewItem.findViewById(R.id.reasonLL);
        this.itemNameTv = viewItem.findViewById(R.id.itemNameTv);
        this.reasonSpinner = viewItem.findViewById(R.id.reasonSpinner);
        this.workingStatusSwitch = viewItem.findViewById(R.id.workingStatusToggle);
        // Registering this holder as the listener makes the whole row clickable, but onClick below
        // does nothing, so a tap on the row has no effect.
        viewItem.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
    }
}
