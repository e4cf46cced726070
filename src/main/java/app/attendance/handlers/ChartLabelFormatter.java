/*
 * Turns a chart axis value into a label. The float is truncated toward zero to an index, so 1.7
 * shows the label at index 1, and an index outside the list gives an empty label.
 */
package app.attendance.handlers;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public final class ChartLabelFormatter extends ValueFormatter {
    public final List labels;

    public ChartLabelFormatter(List list) {
        this.labels = list;
    }

    @Override
    public final String getFormattedValue(float f) {
        int i = (int) f;
        List list = this.labels;
        return (i < 0 || i >= list.size()) ? "" : (String) list.get(i);
    }
}
