/*
 * Checked-change listener for one recipient row that keeps an "ALL" entry in step with the other
 * entries of the adapter's filtered list. Each toggle sets the row's flag to Y or N and records
 * the row's value in the adapter's listener field.
 */
package com.ap.schoolattendance.adapters;

import android.widget.CompoundButton;

import com.ap.schoolattendance.beans.NotificationRecipientList;
import com.ap.schoolattendance.utils.PojoAdapter;

import java.util.ArrayList;
import java.util.List;

public final class NotificationRecipientListAdapter$1 implements CompoundButton.OnCheckedChangeListener {
    public final PojoAdapter outer; public final NotificationRecipientList notificationRecipientList;

    public NotificationRecipientListAdapter$1(PojoAdapter outer, NotificationRecipientList notificationRecipientList) {
        this.outer = outer;
        this.notificationRecipientList = notificationRecipientList;
    }

    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        List<NotificationRecipientList> filteredPojoList = (ArrayList<NotificationRecipientList>) outer.filteredPojoList;
        if (b) {
            notificationRecipientList.setFlag("Y");
            // Checking ALL marks every filtered row Y and rebinds; checking any other row changes
            // only that row and redraws nothing.
            outer.listener = notificationRecipientList.getValue();
            if (((String) outer.listener).equalsIgnoreCase("ALL")) {
                for (int i = 0; i < filteredPojoList.size(); ++i) {
                    filteredPojoList.get(i).setFlag("Y");
                }
                this.outer.notifyDataSetChanged();
            }
        }
        else {
            // Unchecking ALL clears every other filtered row. Unchecking any other row clears the
            // ALL row instead, so ALL does not stay checked while a member is unchecked. With ALL,
            // A and B all at Y, unchecking B leaves ALL at N, A at Y and B at N.
            notificationRecipientList.setFlag("N");
            outer.listener = notificationRecipientList.getValue();
            if (((String) outer.listener).equalsIgnoreCase("ALL")) {
                for (int j = 0; j < filteredPojoList.size(); ++j) {
                    if (!filteredPojoList.get(j).getValue().equalsIgnoreCase("ALL")) {
                        filteredPojoList.get(j).setFlag("N");
                    }
                }
                this.outer.notifyDataSetChanged();
            }
            else {
                for (int k = 0; k < filteredPojoList.size(); ++k) {
                    if (filteredPojoList.get(k).getValue().equalsIgnoreCase("ALL")) {
                        filteredPojoList.get(k).setFlag("N");
                    }
                }
                this.outer.notifyDataSetChanged();
            }
        }
    }
}
