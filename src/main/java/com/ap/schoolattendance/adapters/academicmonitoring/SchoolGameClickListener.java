/*
 * Handles a tap on one row of a school-games list. Each entry of the adapter's classList is itself
 * a list whose element 1 is passed as the name, together with the row position, to the adapter's
 * listener. A tap does nothing when no listener is set.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;

import com.ap.schoolattendance.adapters.ClassAdapter;

import java.util.ArrayList;

public final class SchoolGameClickListener implements View.OnClickListener {
    public final int kind;
    public final ClassAdapter adapter;
    public final int position;

    public SchoolGameClickListener(ClassAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The list is read at tap time, not when the listener was built, so it reflects any change
        // to the adapter's data.
        ArrayList classList = (ArrayList) adapter.classList;
        SchoolGamesListAdapter$ItemClickListener mClickListener = (SchoolGamesListAdapter$ItemClickListener) adapter.mClickListener;
        if (mClickListener != null) {
            String id = (String) ((ArrayList) classList.get(position)).get(0);
            // The position was fixed when this listener was created, so it must still point at the
            // same row when the tap arrives.
            mClickListener.onItemClick(position, (String) ((ArrayList) classList.get(position)).get(1));
        }
    }
}
