/*
 * Row holder for the recipient picker: it finds the value text and the selection checkbox in the
 * row and handles taps on the whole row. A tap on an entry whose multipleSelection is not Y
 * replaces the activity's selected IDs with that entry's ID and asks the activity to load data.
 * Taps on other entries are ignored here.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.NotificationRecipientList;
import com.ap.schoolattendance.beans.NotificationSelectedID;
import com.ap.schoolattendance.utils.PojoAdapter;
import com.ap.schoolattendance.workflow.NotificationRecipientActivity;

public final class NotificationRecipientListAdapter$NotificationRecipientListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener

    {
        public final TextView value;
        public final CheckBox selection;
        public final PojoAdapter outer;

        public NotificationRecipientListAdapter$NotificationRecipientListViewHolder(PojoAdapter outer, View itemView) {
            super(itemView);

            this.outer = outer;

            value = itemView.findViewById(R.id.tv_value);
            selection=itemView.findViewById(R.id.cb_selection);


            itemView.setOnClickListener(this);
        }


        @Override
        public final void onClick(View view) {
            // The adapter's pojoList holds the activity, reached through two casts; null means no
            // click handling is attached.
            NotificationRecipientListAdapter$ItemClickListener pojoList=(NotificationRecipientListAdapter$ItemClickListener)outer.pojoList;
            if (pojoList != null){
                // The position is read at click time, so it follows rows that moved after binding.
                int position=getAdapterPosition();
                NotificationRecipientActivity activity=(NotificationRecipientActivity)pojoList;

                // single-selection entries load their data right away
                if(!((NotificationRecipientList) activity.list.get(position)).getMultipleSelection().equalsIgnoreCase("Y")){
                    // Clearing first leaves exactly one ID in the selection before getData runs.
                    activity.selectedIDS.clear();
                    NotificationSelectedID id=new NotificationSelectedID();
                    id.setId(((NotificationRecipientList) activity.list.get(position)).getID());
                    activity.selectedIDS.add(id);
                    activity.getData();
                }

            }
        }
    }
