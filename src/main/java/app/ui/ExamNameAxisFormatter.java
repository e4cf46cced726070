/*
 * Chart axis formatter that turns an axis position into the exam name stored at that list index.
 */
package app.ui;

import com.ap.schoolattendance.beans.studentmarksandattendance.SubjectWiseMarks;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class ExamNameAxisFormatter extends ValueFormatter {

    public final List exams;

    public ExamNameAxisFormatter(ArrayList exams) {
        this.exams = exams;
    }

    @Override
    public String getFormattedValue(float f) {
        // The float is truncated, so 2.7 shows the name at index 2, while 5.0 with three exams, or
        // -1.0, falls back to the number as text.
        int i = (int) f;
        if (i < 0) return String.valueOf(f);
        List list = this.exams;
        if (i < list.size()) {
            return ((SubjectWiseMarks) list.get(i)).getExam_Name();
        }
        return String.valueOf(f);
    }

}
