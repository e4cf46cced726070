/*
 * Holds the name label and radio button of one teacher row; it registers no listeners, so the
 * checked state and the text are managed by whatever binds it.
 */
package app.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class TeacherRadioViewHolder extends RecyclerView.ViewHolder {
    public final TextView teacherNameView;
    public final RadioButton teacherRadio;

    public TeacherRadioViewHolder(View itemView) {
        super(itemView);
        teacherNameView = itemView.findViewById(R.id.teacherName);
        teacherRadio = itemView.findViewById(R.id.teacherRadio);
    }
}
