/*
 * Holds one name row of a MultiModeAdapter list. The constructor finds the name text and wires
 * taps on it to a RowAndDialogClickListener of code 9 that receives this holder and the adapter.
 */
package app.attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

import app.adapters.MultiModeAdapter;

public final class NameViewHolder extends RecyclerView.ViewHolder
{
    public final MultiModeAdapter adapter;
    public final TextView nameText;

    public NameViewHolder(MultiModeAdapter multimodeadapter, View view)
    {
        super(view);
        adapter = multimodeadapter;
        nameText = (TextView)view.findViewById(R.id.name);
        LinearLayout rowLayout = (LinearLayout)view.findViewById(R.id.row);
        view.findViewById(R.id.line2);
        // The listener is attached once per holder, so recycled rows keep it without rebinding.
        nameText.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(9, this, multimodeadapter));
    }
}
