/*
 * Holds one teacher observation row's views (name initial, name, school id, last-updated date and
 * status icon) and reports taps on the row. onClick gets its listener and row data from a
 * TabletQRAdapter: the listener is cast to
 * CalriNexObservationDetailsAdapter$TeacherDataItemClickListener, and the item taken from students
 * is cast to ObservationsData.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.TabletQRAdapter;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.ap.schoolattendance.utils.HolderClickListener;

public final class CalriNexObservationDetailsAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TabletQRAdapter adapter;
        public final TextView teacherNameInitialTv, teacherNameTv,schoolIdTv;
        public final TextView lastModifiedDateTv;
        public final ImageView ivStatus;

        public CalriNexObservationDetailsAdapter$ViewHolder(TabletQRAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            // Views are looked up once here; lastModifiedDateTv is read from R.id.lastUpdatedTv.
            this.teacherNameInitialTv = (TextView) view.findViewById(R.id.teacherNameInitialTv);
            this.teacherNameTv = (TextView) view.findViewById(R.id.teacherNameTv);
            this.schoolIdTv = (TextView) view.findViewById(R.id.schoolIdTv);
            this.lastModifiedDateTv = (TextView) view.findViewById(R.id.lastUpdatedTv);
            this.ivStatus = (ImageView) view.findViewById(R.id.ivStatus);

            // The whole row's listener is a HolderClickListener built with this holder and code
            // 11, not the holder itself.
            view.setOnClickListener(new HolderClickListener(this, 11));
        }

        @Override
        public void onClick(View v) {
            // the adapter keeps its item click listener in isQrScannerFlag
            CalriNexObservationDetailsAdapter$TeacherDataItemClickListener listener = (CalriNexObservationDetailsAdapter$TeacherDataItemClickListener) adapter.isQrScannerFlag;
            // NO_POSITION means the row currently has no adapter position, for example while it is
            // being removed, so the tap is dropped; a null listener also drops it.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onTeacherItemDataClick((ObservationsData) adapter.students
                        .get(getAdapterPosition()));
            }
        }
    }
