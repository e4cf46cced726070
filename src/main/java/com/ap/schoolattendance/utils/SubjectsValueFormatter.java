/*
 * Turns chart values into labels in one of three ways chosen by classId: as an index into
 * SubjectWiseMarks that gives an exam name, as an index into a string list, or as a number
 * formatted by the DecimalFormat that setup builds.
 */
package com.ap.schoolattendance.utils;

import com.ap.schoolattendance.beans.studentmarksandattendance.SubjectWiseMarks;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SubjectsValueFormatter extends ValueFormatter {
    /** 0: exam names of subject marks, 1: string labels, otherwise: decimal format. */
    public final int classId;
    public Object marksData;

    public SubjectsValueFormatter(List list, int r1) {
        this.classId = r1;
        this.marksData = list;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public final String getFormattedValue(float f) {
        switch (classId) {
            case 0:
                ArrayList arrayList = (ArrayList) this.marksData;
                int i = (int) f;
                // The float is truncated toward zero, so 2.7 reads item 2 and -0.5 reads item 0.
                // An index past the end, such as 5 with three items, prints the raw value "5.0".
                return (i < 0 || i >= arrayList.size()) ? String.valueOf(f) : ((SubjectWiseMarks) arrayList.get(i)).getExam_Name();
            case 1:
                List list = (List) this.marksData;
                int i2 = (int) f;
                // An index out of range gives an empty label instead.
                return (i2 < 0 || i2 >= ((Collection) list).size()) ? "" : (String) list.get(i2);
            default:
                return ((DecimalFormat) this.marksData).format(f);
        }
    }

    /**
     * Adds one decimal place per digit: 2 gives "###,###,###,##0.00", so 1234.5 formats as
     * "1,234.50" in an English locale, and 0 gives whole numbers.
     */
    public void setup(int digits) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                sb.append(".");
            }
            sb.append("0");
        }
        this.marksData = new DecimalFormat("###,###,###,##0" + sb.toString());
    }

    public SubjectsValueFormatter(int i) {
        this.classId = 2;
        this.setup(i);
    }
}
