/*
 * Spinner adapter for choosing a class section in the class-teacher mapping screen. classNames
 * holds the labels with a placeholder at index 0. classSections runs in parallel but shifted by
 * one, so entry i describes classNames[i + 1]. Drop-down rows for a section whose class teacher is
 * mapped show the tagged teacher's name on a light green background. Every other row shows only
 * the name on white.
 */
package app.adapters;

import android.annotation.SuppressLint;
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
import com.ap.schoolattendance.workflow.ClassTeacherMappingActivity;

import java.util.ArrayList;

public final class ClassSpinnerAdapter extends ArrayAdapter {
    public final Context context;
    public final ArrayList classNames;
    /**
     * It must hold at least classNames.size() - 1 entries, or opening the drop-down throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList classSections;

    public ClassSpinnerAdapter(ClassTeacherMappingActivity activity, ArrayList classNames, ArrayList classSections) {
        super(activity, 17367043, classNames);
        context = activity;
        this.classNames = classNames;
        this.classSections = classSections;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        Context context = this.context;
        // convertView is ignored, so each call inflates a new row.
        @SuppressLint("ViewHolder") View layout3 = LayoutInflater.from(context).inflate(R.layout.class_teacher_spinner_item, parent, false);
        TextView classNameTv = layout3.findViewById(R.id.tv);
        LinearLayout llRoot = layout3.findViewById(R.id.class_ll);
        View view = layout3.findViewById(R.id.dash);

        // Position 0 is the placeholder entry, so sections are offset by one
        int colorValue;
        if (position > 0) {
            int i = position - 1;
            // For example, with classNames ["Select", "6-A", "6-B"], position 2 reads
            // classSections.get(1); if that entry is mapped to teacher T, the row reads "6-B (T)".
            if (((ClassSectionItem) classSections.get(i)).getClassTeacherMapped().equalsIgnoreCase("Y")) {
                classNameTv.setText((String) classNames.get(position) + " (" + ((ClassSectionItem) classSections.get(i)).getTaggedTeacher() + ")");
                colorValue = R.color.light_green;
            } else {
                classNameTv.setText((CharSequence) classNames.get(position));
                colorValue = R.color.white;
            }
        } else {
            classNameTv.setText((CharSequence) classNames.get(position));
            colorValue = R.color.white;
        }

        // The background is set on every call because each row is freshly inflated, and the white
        // default for unmapped rows comes from here.
        llRoot.setBackgroundColor(ContextCompat.getColor(context, colorValue));
        // Only the placeholder row hides the dash view; both branches return the same row.
        if (position == 0) {
            view.setVisibility(View.GONE);
            return layout3;
        } else {
            return layout3;
        }
    }
}
