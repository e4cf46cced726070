/*
 * A single TextWatcher shared by several list adapters, where kind picks which adapter owns the
 * list, which holder type finds the row, and which item setter receives the text. Kinds 1, 2 and 4
 * copy the text into the item in onTextChanged. Kinds 0 and 3 copy it in afterTextChanged, and
 * kind 4 also recalculates a group total there. Kind 5 and every unlisted kind instead pass the
 * trimmed text to a MultiViewTypeAdapter's filter2. The item is looked up by the holder's adapter
 * position at each change rather than stored, so the watcher writes to whatever row the holder is
 * bound to at that moment.
 */
package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.ap.schoolattendance.beans.BaselineDetails;
import com.ap.schoolattendance.beans.FLNTrainingQuestionListModel;
import com.ap.schoolattendance.beans.CalriNexQuestionItem;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import app.attendance.RadioQuestionHolder;

import app.audit.ui.SubQuestionAdapter;

import java.util.ArrayList;

public final class TextEditWatcher implements TextWatcher {
    public final int kind;

    /**
     * For kinds 0 to 4 this is the adapter whose list is written. It is not read for kind 5 or the
     * default kind.
     */
    public final Object owner;
    /**
     * For kinds 0 to 4 this is the row's view holder. For kind 5 and the default kind it is the
     * MultiViewTypeAdapter to filter.
     */
    public final Object target;

    public TextEditWatcher(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                String value1 = "";
                FLNTrainingQuestionListModel data1 = null;
                // Both branches fetch the same item. Empty text stores "", and any other text is
                // stored unchanged.
                if (s.length() > 0) {
                    data1 = (FLNTrainingQuestionListModel) ((QuestionAdapter) this.owner).questions.get(((QuestionViewHolder) (this.target)).getAdapterPosition());
                    value1 = s.toString();
                } else
                    data1 = (FLNTrainingQuestionListModel) ((QuestionAdapter) this.owner).questions.get(((QuestionViewHolder) (this.target)).getAdapterPosition());
                data1.setValue(value1);
                break;
            case 2:
                String value2 = "";
                CalriNexQuestionItem data2 = null;
                // Same pattern as kind 1, but the text goes to the item's submitted value.
                if (s.length() > 0) {
                    data2 = (CalriNexQuestionItem) ((CalriNexQuestionAdapter) this.owner).questions.get(((SubQuestionViewHolder) (this.target)).getAdapterPosition());
                    value2 = s.toString();
                } else
                    data2 = (CalriNexQuestionItem) ((CalriNexQuestionAdapter) this.owner).questions.get(((SubQuestionViewHolder) (this.target)).getAdapterPosition());
                data2.setSubmittedValue(value2);
                break;
            case 3:
                break;
            case 4:
                String value4 = "";
                AuditSubQuestionsList data4 = null;
                if (s.length() > 0) {
                    // Uses the audit package's QuestionViewHolder to find the position in the
                    // sub-question list.
                    data4 = (AuditSubQuestionsList) ((SubQuestionAdapter) this.owner).subQuestions.get(((app.audit.ui.QuestionViewHolder) (this.target)).getAdapterPosition());
                    value4 = s.toString();
                } else
                    data4 = (AuditSubQuestionsList) ((SubQuestionAdapter) this.owner).subQuestions.get(((app.audit.ui.QuestionViewHolder) (this.target)).getAdapterPosition());
                data4.setValue(value4);
                break;
            case 5:
                break;
            default:
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                // The text is copied into both the value and the selected subcategory id, and both
                // become "" when the field is emptied.
                if (s.length() > 0) {
                    ((BaselineDetails) ((BaselineAssessmentAdapter) this.owner).items.get((((BaselineViewHolder) this.target).getAdapterPosition()))).setValue(s.toString());
                    ((BaselineDetails) ((BaselineAssessmentAdapter) this.owner).items.get((((BaselineViewHolder) this.target).getAdapterPosition()))).setSelectedSubCatId(s.toString());
                } else {
                    ((BaselineDetails) ((BaselineAssessmentAdapter) this.owner).items.get((((BaselineViewHolder) this.target).getAdapterPosition()))).setValue("");
                    ((BaselineDetails) ((BaselineAssessmentAdapter) this.owner).items.get((((BaselineViewHolder) this.target).getAdapterPosition()))).setSelectedSubCatId("");
                }
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                ArrayList<String> data3;
                String value3 = "";
                if (s.length() > 0) {
                    // The item is a list of strings, and index 2 holds the trimmed answer. The
                    // list needs at least three entries, or set throws IndexOutOfBoundsException.
                    data3 = (ArrayList<String>) ((MultiTypeAdapter4) this.owner).items.get(((RadioQuestionHolder) this.target).getAdapterPosition());
                    value3 = s.toString().trim();
                } else
                    data3 = (ArrayList<String>) ((MultiTypeAdapter4) this.owner).items.get(((RadioQuestionHolder) this.target).getAdapterPosition());
                data3.set(2, value3);

                break;
            case 4:
                // Keeps the "TS" row of a module 2 / component 2 group equal to the sum of the group's values.
                SubQuestionAdapter adapter = (SubQuestionAdapter) this.owner;
                app.audit.ui.QuestionViewHolder holder = (app.audit.ui.QuestionViewHolder) this.target;
                ArrayList<AuditSubQuestionsList> subQuestions = adapter.subQuestions;
                // For example, if a group has rows "A"="3", "B"="" and "TS", the blank is skipped,
                // total becomes 3, and the TS row is set to "3". Group values must parse as ints,
                // so "2.5" throws NumberFormatException.
                if (subQuestions.get(holder.getAdapterPosition()).getModuleID().equalsIgnoreCase("2"))
                    if (subQuestions.get(holder.getAdapterPosition()).getComponentID().equalsIgnoreCase("2")) {
                        int total = 0, totalRow = 0;
                        for (int i = 0; i < subQuestions.size(); i++)
                            if (subQuestions.get(i).getModuleID().equalsIgnoreCase(subQuestions.get(holder.getAdapterPosition()).getModuleID()) && subQuestions.get(i).getComponentID().equalsIgnoreCase(subQuestions.get(holder.getAdapterPosition()).getComponentID()))
                                if (subQuestions.get(i).getSubComponentID().equalsIgnoreCase("TS"))
                                    totalRow = i;
                                else if (subQuestions.get(i).getValue() != null && !subQuestions.get(i).getValue().equalsIgnoreCase(""))
                                    total += Integer.parseInt(subQuestions.get(i).getValue());
                        // The TS row is written and redrawn only when its value differs, so an
                        // unchanged total triggers no extra rebind.
                        if (!String.valueOf(total).equalsIgnoreCase(subQuestions.get(totalRow).getValue())) {
                            subQuestions.get(totalRow).setValue(String.valueOf(total));
                            adapter.notifyItemChanged(totalRow);
                        }
                    }

                break;
            case 5:
                // A null target skips filtering. The filter text has surrounding spaces trimmed.
                if (((MultiViewTypeAdapter) this.target) != null)
                    ((MultiViewTypeAdapter) this.target).filter2(s.toString().trim());
                break;
            default:
                if (((MultiViewTypeAdapter) this.target) != null)
                    ((MultiViewTypeAdapter) this.target).filter2(s.toString().trim());
                break;
        }
    }
}
