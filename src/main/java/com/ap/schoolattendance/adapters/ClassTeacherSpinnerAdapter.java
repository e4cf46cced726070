/*
 * Builds the dropdown rows of a class-section spinner whose value list starts with a placeholder
 * entry, so spinner position p matches section index p - 1. For each row, getDropDownView reads
 * that section. If its class-teacher flag is "Y", it appends the tagged teacher in parentheses and
 * tints the row light green; other sections and the placeholder stay white. The constructor only
 * hands its arguments to ArrayAdapter, so callers must set all three public fields before the
 * dropdown opens.
 */
package com.ap.schoolattendance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ClassSectionItem;

import java.util.ArrayList;
import java.util.List;

public final class ClassTeacherSpinnerAdapter extends ArrayAdapter {
    public Context context;
    /**
     * Holds one item fewer than spinnerValues: its index i describes spinner position i + 1.
     */
    public ArrayList selectedClassesSections;
    public ArrayList spinnerValues;

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        ArrayList selectedClassesSections = this.selectedClassesSections;
        ArrayList spinnerValues = this.spinnerValues;
        Context context = this.context;
        // convertView is ignored, so every call inflates a fresh row and no colour or visibility
        // carries over from an earlier row.
        View itemView = LayoutInflater.from(context).inflate(R.layout.class_teacher_spinner_item, parent, false);
        TextView textView = (TextView) itemView.findViewById(R.id.tv);
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.class_ll);
        View dashView = itemView.findViewById(R.id.dash);
        // Position 0 is the placeholder entry; real sections are offset by one
        if (position > 0) {
            // Example: position 3 reads section index 2. The flag test ignores case, so "y" also
            // counts as mapped.
            if (((ClassSectionItem) selectedClassesSections.get(position - 1)).getClassTeacherMapped().equalsIgnoreCase("Y")) {
                // A value "6-A" with tagged teacher "T" is shown as "6-A (T)".
                textView.setText(((String) spinnerValues.get(position)) + " (" + ((ClassSectionItem) selectedClassesSections.get(position - 1)).getTaggedTeacher() + ")");
                linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.light_green));
            } else {
                textView.setText((CharSequence) spinnerValues.get(position));
                linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        } else {
            textView.setText((CharSequence) spinnerValues.get(position));
            linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        // The placeholder row hides its dash view.
        if (position == 0) {
            dashView.setVisibility(View.GONE);
        }
        return itemView;
    }

    public ClassTeacherSpinnerAdapter(Context context, int i, List list) {
        super(context, i, list);
    }
}
