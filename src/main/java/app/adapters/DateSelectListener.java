/*
 * A callback reporting a tapped date's position, date, name text and new selection state.
 */
package app.adapters;

import java.util.Date;

public interface DateSelectListener {
        void onDateSelected(int position, Date date, String dayName, boolean selected);
    }
