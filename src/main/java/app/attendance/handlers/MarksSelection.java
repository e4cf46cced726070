/*
 * Static maps of checked year and exam ids, read when rows bind.
 */
package app.attendance.handlers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MarksSelection {
    public static Map checkedYears = new LinkedHashMap();
    public static Map checkedExams = new LinkedHashMap();
}
