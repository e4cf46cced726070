/*
 * Row holder for a mapped class that asks for confirmation before deleting it. Only the delete
 * icon is wired to onClick. A tap reaches ClassTeacherMappingActivity through the adapter's
 * mClickListener and picks that row's MappedClass from the activity's filteredMappedClasses. It
 * then opens a yes/no dialog whose buttons carry the activity and the dialog, and for yes also the
 * item and its position.
 */
package com.ap.schoolattendance.adapters;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapters.ClickActionListener;
import app.dialogs.TypedHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.MappedClass;
import com.ap.schoolattendance.workflow.ClassTeacherMappingActivity;

import java.util.ArrayList;

public final class MappedClassesAdapter$MappedClassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Typed as SchoolsListAdapter; only its mClickListener is read, once per tap.
     */
    public final SchoolsListAdapter adapter;
    public final TextView class_name;
    public final TextView mediumName;

    public MappedClassesAdapter$MappedClassViewHolder(SchoolsListAdapter mappedClassesAdapter, View view) {
        super(view);
        this.adapter = mappedClassesAdapter;
        TextView textView = (TextView) view.findViewById(R.id.class_name);
        this.class_name = textView;
        TextView textView2 = (TextView) view.findViewById(R.id.mediumName);
        this.mediumName = textView2;
        // The delete icon is looked up only to attach the listener; the row itself is not
        // clickable, so taps elsewhere on the row do nothing.
        ImageView imageView = (ImageView) view.findViewById(R.id.deleteBtn);
        imageView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The listener is cast first to the delete interface and then to
        // ClassTeacherMappingActivity, so any other listener type set on the adapter throws
        // ClassCastException here; a null listener makes the tap do nothing.
        MappedClassesAdapter$OnDeleteClickListener deleteClickListener = (MappedClassesAdapter$OnDeleteClickListener) this.adapter.mClickListener;
        if (deleteClickListener != null) {
            int adapterPosition = getAdapterPosition();
            ClassTeacherMappingActivity classTeacherMappingActivity = (ClassTeacherMappingActivity) deleteClickListener;
            ArrayList arrayList = classTeacherMappingActivity.filteredMappedClasses;
            // If the activity has no filteredMappedClasses list yet, the tap does nothing. The
            // position indexes that list, so its order must match the adapter rows.
            if (arrayList != null) {
                MappedClass mappedClass = (MappedClass) arrayList.get(adapterPosition);
                new TypedHolder(29);
                Dialog showAlertDialog = TypedHolder.showAlertDialog(classTeacherMappingActivity, "Are you sure want to delete?");
                Button button = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showAlertDialog.getWindow(), showAlertDialog, R.id.yes);
                Button button2 = (Button) showAlertDialog.findViewById(R.id.no);
                // Both buttons are shown explicitly on the dialog.
                button.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                // Yes is given the tapped MappedClass and its position as captured at tap time,
                // plus the dialog; no is given only the activity and the dialog.
                button.setOnClickListener(new ClickActionListener(classTeacherMappingActivity, showAlertDialog, mappedClass, adapterPosition, 1));
                button2.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(21, classTeacherMappingActivity, showAlertDialog));
            }
        }
    }
}
