/*
 * Holds one game row: a name label and a checkbox, both looked up by ID in the item view, plus the
 * owning adapter. Changes to the checkbox go to a QuestionFragmentCompoundButtonListener built
 * with this holder and code 3.
 */
package com.ap.schoolattendance.adapters.sports;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.QuestionFragmentCompoundButtonListener;

public final class GamesAdapter$ViewHolder extends RecyclerView.ViewHolder {
        //Creating view variables for layout
        public final PojoAdapter adapter;
        public final TextView gameName;
        public final CheckBox isGameChecked;

        public GamesAdapter$ViewHolder(PojoAdapter mAdapter, View view) {
            super(view);
            adapter = mAdapter;
            gameName = itemView.findViewById(R.id.name);
            isGameChecked = itemView.findViewById(R.id.checkCB);
            // The listener is attached once here rather than on every bind, so the same listener
            // serves every item this holder is later bound to.
            isGameChecked.setOnCheckedChangeListener(new QuestionFragmentCompoundButtonListener(this, 3));
        }

    }
