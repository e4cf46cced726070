/*
 * Shows a teacher's name in a row whose radio button is hidden, and turns a click on the whole row
 * into a position callback through the adapter's owner.
 */
package app.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class TeacherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView teacherName;
    public final MultiViewTypeAdapter adapter;

    public TeacherViewHolder(MultiViewTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        RadioButton radio = (RadioButton) view.findViewById(R.id.teacherRadio);
        this.teacherName = (TextView) view.findViewById(R.id.teacherName);
        // View.GONE, so the radio button takes no space in this row.
        radio.setVisibility(View.GONE);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Object owner = this.adapter.owner;
        // A null owner drops the click, and a non-null owner must implement PositionClickListener.
        // The position passed on can be RecyclerView.NO_POSITION while the row is being removed.
        if (owner != null) {
            ((PositionClickListener) owner).onPositionClick(this.getAdapterPosition());
        }
    }
}
