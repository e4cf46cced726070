/*
 * Implements a single Predicate whose test depends on kind. Kind 0 matches AuditOptions by option
 * id. Kind 1 matches sub-questions of module "2" that share the reference's subComponentID. Any
 * other kind matches ResourceContent against the selectedItem of the callback host's
 * ResourceFragment. The context must be the type its kind expects.
 */
package app.adapters2;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.teachtoolobservations.ResourceContent;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexReviewActivity;

import java.util.function.Predicate;

import app.callbacks2.ResponseCallback;
import app.calrinex.performance.ResourceFragment;

public final class FilterPredicate implements Predicate {

    public final int kind;

    public final Object context;

    public FilterPredicate(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final boolean test(Object item) {
        int kind = this.kind;
        Object context = this.context;
        switch (kind) {
            case 0:
                return ((AuditOptions) item).optionID.equalsIgnoreCase(((AuditOptions) context).optionID);
            case 1:
                AuditSubQuestionsList candidate = (AuditSubQuestionsList) item;
                AuditSubQuestionsList reference = (AuditSubQuestionsList) context;
                int defaultIndex = CalriNexReviewActivity.DEFAULT_INDEX;
                return candidate.moduleID.equalsIgnoreCase("2") && reference.subComponentID.equalsIgnoreCase(candidate.subComponentID);
            default:
                ResponseCallback responseCallback = (ResponseCallback) context;
                ResourceContent resourceContent = (ResourceContent) item;
                return resourceContent.getId().equalsIgnoreCase(((ResourceFragment) responseCallback.host).selectedItem);
        }
    }
}
