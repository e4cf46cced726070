/*
 * Looks up the id label, name label and check box of one school selection row once, when the
 * holder is created, so binding reuses the same views for every school.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class SchoolSelectionHolder extends RecyclerView.ViewHolder {

    public final TextView schoolIdText, schoolNameText;
    public final CheckBox checkBox;

    public SchoolSelectionHolder(View itemView) {
        super(itemView);
        schoolIdText = itemView.findViewById(R.id.school_id);
        schoolNameText = itemView.findViewById(R.id.school_name);
        checkBox = itemView.findViewById(R.id.item);
    }
}
