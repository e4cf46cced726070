package utils;

import com.ap.schoolattendance.beans.BaselineDetails;

/**
 * The baseline form's helper: shows ("Y") or hides ("N") one question of the adapter's list and
 * hands it back, so that the caller sets its mandatory flag the same way.
 */
public final class BaselineQuestionVisibility {
    private BaselineQuestionVisibility() {
    }

    public static BaselineDetails updateDetails(BaselineDetails item, String flag, Object adapter, int index) {
        item.setIsVisible(flag);
        return item;
    }
}
