/*
 * Tests audit answer options against a rule chosen by mode, so it can be passed wherever a
 * Predicate is accepted, such as a stream filter. Modes 0, 1 and 3 compare the option with the
 * first AuditSubQuestionsList in args, and modes 2 and 4 compare it with the first string in args.
 * Any other mode treats the candidate itself as a string and checks that args contains it.
 */
package app.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public final class AuditOptionFilter implements Predicate {
    public final int mode;
    public final List args;

    public AuditOptionFilter(List args, int mode) {
        this.mode = mode;
        this.args = args;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                List list = this.args;
                // Mode 0 needs the same sub-component and the option's ID among the
                // comma-separated value. The value is split without trimming, so "2,5" accepts
                // option "5", but "2, 5" yields " 5" and does not.
                if (!((AuditOptions) obj).subComponentID.equals(((AuditSubQuestionsList) list.get(0)).subComponentID) || !Arrays.asList(((AuditSubQuestionsList) list.get(0)).getValue().split(",")).contains(((AuditOptions) obj).optionID)) {
                    return false;
                }

                return true;
            case 1:
                list = this.args;
                if (!((AuditOptions) obj).getSubComponentID().equals(((AuditSubQuestionsList) list.get(0)).subComponentID) || !((AuditOptions) obj).getValue().equals(((AuditSubQuestionsList) list.get(0)).getValue())) {
                    return false;
                }

                return true;

            case 2:
                return ((AuditOptions) obj).getOptionID().equals(this.args.get(0));

            case 3:
                list = this.args;
                if (!((AuditOptions) obj).getSubComponentID().equals(((AuditSubQuestionsList) list.get(0)).subComponentID) || !((AuditOptions) obj).optionID.equals(((AuditSubQuestionsList) list.get(0)).getValue())) {
                    return false;
                }

                return true;
            case 4:
                return ((String) this.args.get(0)).equalsIgnoreCase(((AuditOptions) obj).optionID);
        }
        return this.args.contains((String) obj);
    }
}
