/*
 * Holds one student row of a MultiViewTypeAdapter list with its name text and check box. The
 * holder registers itself as the click listener for the whole row view, and its click handler does
 * anything only when the adapter's owner is set.
 */
package app.attendance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

import app.adapters.MultiViewTypeAdapter;

public final class StudentViewHolder extends RecyclerView.ViewHolder
        implements android.view.View.OnClickListener
{

    public final MultiViewTypeAdapter adapter;
    public final TextView nameText;
    public final CheckBox checkBox;

    public StudentViewHolder(MultiViewTypeAdapter multiviewtypeadapter, View view)
    {
        super(view);
        adapter = multiviewtypeadapter;
        nameText = (TextView)view.findViewById(R.id.name);
        LinearLayout rowLayout = (LinearLayout)view.findViewById(R.id.row);
        checkBox = (CheckBox)view.findViewById(R.id.checkCB);
        // Taps anywhere on the row reach onClick. The check box is clickable, so it handles its
        // own taps.
        view.setOnClickListener(this);
    }

    /**
     * getAdapterPosition returns -1 (NO_POSITION) when the holder is no longer bound, for example
     * during removal.
     */
    @Override
    public final void onClick(android.view.View view)
    {
        // The position is read, but no callback follows
        if(adapter.owner != null)
            getAdapterPosition();
    }
}
