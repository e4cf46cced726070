/*
 * Holds the views of one DocumentListAdapter row: the name text and the check box that
 * CheckedChangeListener kind 0 reads to decide the row's flag. A click only requires the adapter's
 * listener to be non-null.
 */
package app.attendance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

import app.adapters.DocumentListAdapter;


public final class ReportRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final CheckBox checkBox;
    public final TextView nameText;

    /**
     * Fields are filled once from the inflated item view by id; an id absent from the layout
     * leaves its field null.
     */
    public ReportRowHolder(final DocumentListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameText = (TextView) itemView.findViewById(R.id.name);
        LinearLayout row = (LinearLayout) itemView.findViewById(R.id.row);
        this.checkBox = (CheckBox) itemView.findViewById(R.id.checkCB);
        View line2 = itemView.findViewById(R.id.line2);
    }

    /**
     * Throws NullPointerException when adapter.listener is null; with a listener set, a click has
     * no other effect.
     */
    @Override
    public final void onClick(View v) {
        // Only checks that the adapter has a listener (ViewCallbacks declares no method to call).
        // The clicked position is not passed along.
        java.util.Objects.requireNonNull(adapter.listener);
    }
}
