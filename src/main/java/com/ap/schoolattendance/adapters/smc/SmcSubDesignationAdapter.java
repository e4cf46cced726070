/*
 * Holds the views for one sub-designation card: its label and the card itself, looked up by id
 * when the holder is built.
 */
package com.ap.schoolattendance.adapters.smc;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.LeaveFormAdapter;

public final class SmcSubDesignationAdapter {

    public static final class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView subDesignationTv;
        public final CardView itemCard;

        public MyViewHolder(final LeaveFormAdapter adapter,
                            final View view
        ) {
            super(view);
            this.subDesignationTv = view.findViewById(R.id.subDesignationTv);
            this.itemCard = view.findViewById(R.id.moduleCard);
            // The whole row is routed to this holder's onClick, whose body is empty, so a tap on a
            // card does nothing.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
        }
    }

}
