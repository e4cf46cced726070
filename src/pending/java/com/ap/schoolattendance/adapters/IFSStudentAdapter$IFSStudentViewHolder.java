/*
 * Holds the views of one student row, found by id, and registers itself as the row's click
 * listener. On a tap it casts the adapter's listener to IFSStudentAdapter$ItemClickListener and,
 * when that is non-null, reads the row's adapter position and takes no further action.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.google.android.material.card.MaterialCardView;

public final class IFSStudentAdapter$IFSStudentViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * The PojoAdapter supplies the listener field read on each tap.
     */
    public final PojoAdapter adapter;
    public final MaterialCardView student_card_back ;
    public final CheckBox medCb;
    public final ImageView gender;
    public final TextView child_hb_value;
    public final TextView child_name;
    public final TextView child_id;
    public final TextView child_medium;

    public IFSStudentAdapter$IFSStudentViewHolder(PojoAdapter parent,@NonNull View itemView) {
        super(itemView);
        adapter = parent;
        student_card_back = itemView.findViewById(R.id.student_card_back);
        child_id = itemView.findViewById(R.id.child_id);
        child_name = itemView.findViewById(R.id.child_name);
        child_medium = itemView.findViewById(R.id.child_medium);
        // The check box is found by the ifs_tab_cb id, not by a name matching the field.
        medCb = itemView.findViewById(R.id.ifs_tab_cb);
        gender = itemView.findViewById(R.id.gender);
        child_hb_value = itemView.findViewById(R.id.child_hb_value);
        itemView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // If the listener is non-null and of another type, this cast throws a ClassCastException.
        IFSStudentAdapter$ItemClickListener listener = (IFSStudentAdapter$ItemClickListener) adapter.listener;
        if(listener != null)
        {
            // The listener interface declares no callbacks
            getAdapterPosition();
        }
    }
}
