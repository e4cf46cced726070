/*
 * Predicate that keeps AuditSubQuestionsList entries whose subComponentID equals ids[index]. Both
 * mode branches compare the same way, so mode does not change the result. The index must lie
 * within ids, or test throws ArrayIndexOutOfBoundsException.
 */
package app.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.function.Predicate;

public final class SubComponentFilter implements Predicate {
    public final int mode;
    public final String[] ids;
    public final int index;

    public SubComponentFilter(String[] ssc, int i, int c) {
        mode = c;
        ids = ssc;
        index = i;
    }

    @Override
    public boolean test(Object o) {
        boolean equals = false;
        switch (mode) {
            case 0:
                equals =  (((AuditSubQuestionsList) o).subComponentID).equals(ids[index]);
                break;
            default:
                equals =  (((AuditSubQuestionsList) o).subComponentID).equals(ids[index]);
                break;
        }
        return equals;
    }
}
