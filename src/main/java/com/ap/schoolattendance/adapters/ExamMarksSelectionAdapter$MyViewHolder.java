/*
 * Row holder for a RecyclerView that looks up the row's container, image and three text views
 * once, at construction, so that binding code can set them without calling findViewById again. It
 * also keeps the TabletQRAdapter that created it, which gives row-level code a way back to that
 * adapter.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ExamMarksSelectionAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    public final TabletQRAdapter adapter;

    public final TextView dataName;

    public final ImageView imageDataItem;

    public final RelativeLayout dataItemCv;

    public final TextView sectionTv;

    public final TextView yearTv;

    public ExamMarksSelectionAdapter$MyViewHolder(
            final TabletQRAdapter exammarksselectionadapter,
            final View view) {
        // super(view) must run first; the base ViewHolder stores the row view as itemView.
        super(view);
        this.adapter = exammarksselectionadapter;
        // findViewById returns null for an id missing from the inflated layout, and the cast
        // throws ClassCastException if the view has another type.
        this.dataName = (TextView) view.findViewById(R.id.dataItemTv);
        this.dataItemCv = (RelativeLayout) view.findViewById(R.id.itemCv);
        this.sectionTv = (TextView) view.findViewById(R.id.sectionTv);
        this.yearTv = (TextView) view.findViewById(R.id.yearTv);
        this.imageDataItem = (ImageView) view.findViewById(R.id.dataTypeImage);
    }
}
