package app.attendance.handlers;

import java.util.List;

public final class ChartLabelFormatter extends w9.c_2 {
    public final List labels;

    public ChartLabelFormatter(List list) {
        this.labels = list;
    }

    @Override
    public final String a(float f) {
        // The cast truncates toward zero, so -0.5 reads label 0. Out-of-range indices get an empty
        // label.
        int i = (int) f;
        List list = this.labels;
        return (i < 0 || i >= list.size()) ? "" : (String) list.get(i);
    }
}
