/*
 * Wraps one map shared by an adapter and its row listeners.
 */
package app.attendance.handlers;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MarksMapHolder {
    public final Map map;

    public MarksMapHolder(LinkedHashMap linkedHashMap) {
        this.map = linkedHashMap;
    }
}
