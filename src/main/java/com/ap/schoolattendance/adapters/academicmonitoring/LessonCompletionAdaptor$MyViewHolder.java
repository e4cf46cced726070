/*
 * Holds the views of one selector row, looking up the name label, row container and type image
 * once at construction so binding code can reuse them. It also keeps the owning adapter, which the
 * row's click handler reads to learn which selection level was tapped.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.ClassAdapter;

public final class LessonCompletionAdaptor$MyViewHolder extends RecyclerView.ViewHolder {

    /**
     * The row click handler reads this adapter's dataType to pick its branch, so each holder must
     * carry the adapter that created it.
     */
    public final ClassAdapter adapter;
    public final TextView dataName;
    public final RelativeLayout dataItemCv;
    public final ImageView imageDataItem;

    public LessonCompletionAdaptor$MyViewHolder(ClassAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        dataName = (TextView) view.findViewById(R.id.dataItemTv);
        dataItemCv = (RelativeLayout) view.findViewById(R.id.itemCv);
        TextView sec = (TextView) view.findViewById(R.id.sectionTv);
        TextView presentStatus = (TextView) view.findViewById(R.id.yearTv);
        imageDataItem = (ImageView) view.findViewById(R.id.dataTypeImage);
    }

}
