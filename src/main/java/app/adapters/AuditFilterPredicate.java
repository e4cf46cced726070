/*
 * Matches audit option, sub-question and question beans against a reference chosen by mode, so one
 * Predicate class can serve several stream filters. The constructor fixes mode, owner and
 * argument; test casts owner and argument to the types that mode needs and calls the matching
 * overload. Most overloads compare ids with equalsIgnoreCase. Those given an adapter and holder
 * read the row at the holder's adapter position when test runs, not when the predicate is built.
 * An owner or argument of the wrong type fails with ClassCastException on the first test.
 */
package app.adapters;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import app.adapters2.CompletedPreviewAdapter;
import app.adapters2.DownloadViewHolder;
import app.adapters2.QuestionViewHolder;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public final class AuditFilterPredicate implements Predicate {
    public final int mode;
    public final Object owner;
    public final Object argument;

    public AuditFilterPredicate(int mode, Object owner, Object argument) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public boolean test(Object arg) {
        // Any mode other than 0 to 3 falls to the default, where owner is the component id and
        // argument the module id.
        switch (mode) {
            case 0:
                return test(arg, (AuditQuestionAdapter) owner, (AuditQuestionInputViewHolder) argument);
            case 1:
                return test(arg, (List<AuditSubQuestionsList>) owner);
            case 2:
                return test(arg, (CompletedPreviewAdapter) owner, (QuestionViewHolder) argument);
            case 3:
                return test(arg, (MultiViewTypeAdapter) owner, (DownloadViewHolder) argument);
            default:
                return test(arg, (String) owner, (String) argument);
        }
    }

    public boolean test(Object arg, AuditQuestionAdapter adapter, AuditQuestionInputViewHolder holder) {
        AuditOptions questions = (AuditOptions) arg;

        // All four ids must match, ignoring case, and the option's optionID is compared with the
        // row's value field. The holder must be bound, since a position of -1 makes get throw.
        return (
            questions.getModuleID().equalsIgnoreCase(
                adapter.questions.get(holder.getAdapterPosition()).moduleID
            ) &&
            questions.getComponentID().equalsIgnoreCase(
                adapter.questions.get(holder.getAdapterPosition()).componentID
            ) &&
            questions.getOptionID().equalsIgnoreCase(
                adapter.questions.get(holder.getAdapterPosition()).value
            ) &&
            questions.getSubComponentID().equalsIgnoreCase(
                adapter.questions.get(holder.getAdapterPosition()).subComponentID
            )
        );
    }

    public boolean test(Object arg, List<AuditSubQuestionsList> mTextOptions) {
        AuditOptions options = (AuditOptions) arg;
        // Here argument is the option's value text and is compared case-sensitively; the list must
        // hold at least one entry, because only the first entry's subComponentID is used.
        String text = (String) argument;


        return (options.getSubComponentID().equals(mTextOptions.get(0).subComponentID)
            && options.getValue().equals(text));
    }

    public boolean test(Object arg, CompletedPreviewAdapter adapter, QuestionViewHolder holder) {
        AuditSubQuestionsList options = (AuditSubQuestionsList) arg;


        return (options.getComponentID().equalsIgnoreCase(((AuditQuestions) adapter.questions.get(holder.getAdapterPosition())).getComponentID()) &&
            options.getModuleID().equalsIgnoreCase(((AuditQuestions) adapter.questions.get(holder.getAdapterPosition())).getModuleID())
        );
    }

    public boolean test(Object arg, MultiViewTypeAdapter adapter, DownloadViewHolder holder) {
        AuditOptions options = (AuditOptions) arg;

        // The row's value holds comma-separated option ids, and split does not trim: "3,5" gives
        // [3, 5] and matches optionID "5", while "3, 5" gives " 5" and does not.
        return options.getModuleID().equalsIgnoreCase(
            ((List<AuditSubQuestionsList>) adapter.source).get(
                holder.getAdapterPosition()
            ).getModuleID()
        ) &&
            options.getSubComponentID().equalsIgnoreCase(
                ((List<AuditSubQuestionsList>) adapter.source).get(
                    holder.getAdapterPosition()
                ).getSubComponentID()
            ) &&
            Arrays.asList(
                ((List<AuditSubQuestionsList>) adapter.source).get(
                    holder.getAdapterPosition()
                ).getValue().split(",")
            ).contains(options.optionID);
    }

    public boolean test(Object arg, String componentId, String moduleId) {
        AuditQuestions options = (AuditQuestions) arg;


        return (options.getComponentID().equalsIgnoreCase(componentId) &&
            options.getModuleID().equalsIgnoreCase(moduleId)
        );
    }

}
