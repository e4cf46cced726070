/*
 * Caches the widgets of one leave-type card: the count text, the icon, the type label and the
 * enclosing CardView. The views are found once in the constructor, so each bind only sets their
 * contents.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class LeaveTypeViewHolder extends RecyclerView.ViewHolder
implements View.OnClickListener
{
    public final TextView countText;
    public final ImageView iconView;
    public final TextView typeText;
    public final CardView cardView;



    public LeaveTypeViewHolder(View view)
    {
        super(view);
        countText = view.findViewById(R.id.leave_type_count);


        iconView = view.findViewById(R.id.leave_type_icon);
        typeText = view.findViewById(R.id.leave_type_text);
        cardView = view.findViewById(R.id.parent_card);

    }

    @Override
    public void onClick(View v)
    {

    }
}
