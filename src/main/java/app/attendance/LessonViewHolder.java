/*
 * Caches the views of one lesson row, so binding code can fill them without repeated lookups.
 * These are the lesson name, a check box, an image button, the teacher id, and the teacher remarks
 * text with its header.
 */
package app.attendance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class LessonViewHolder extends RecyclerView.ViewHolder {
    public final TextView lessonNameText;
    public final CheckBox checkBox;
    public final ImageButton imageButton;
    public final TextView teacherIdText;
    public final TextView teacherRemarksText;
    public final TextView teacherRemarksHeader;

    /**
     * Each lookup runs once per holder; an id absent from the inflated layout leaves that field
     * null.
     */
    public LessonViewHolder(View itemView) {
        super(itemView);
        this.lessonNameText = (TextView) itemView.findViewById(R.id.lessonName);
        this.checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        this.imageButton = (ImageButton) itemView.findViewById(R.id.imagebtn);
        this.teacherIdText = (TextView) itemView.findViewById(R.id.teacher_id);
        this.teacherRemarksText = (TextView) itemView.findViewById(R.id.teacher_remarks);
        this.teacherRemarksHeader = (TextView) itemView.findViewById(R.id.teacher_remarks_header);
    }
}
