/*
 * Copies what the user types in a nested question row into that row's SubQuestions item and, for
 * kind 0, keeps a total row up to date. onTextChanged stores the text in the value field for kind
 * 0, or in the others value field for any other kind, of the item at the holder's adapter
 * position; afterTextChanged then recomputes the total from those stored values. The adapter's
 * subQuestions list is the shared state that both callbacks read and write.
 */
package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.ap.schoolattendance.beans.SubQuestions;

public final class SubQuestionWatcher implements TextWatcher {

    public final NestedQuestionsAdapter adapter;
    public final NestedQuestionViewHolder holder;
    /**
     * 0 writes the main value and updates the total; any other value writes only the others value.
     */
    public final int kind;

    public SubQuestionWatcher(NestedQuestionsAdapter nestedQuestionsAdapter, NestedQuestionViewHolder questionViewHolder3, int n) {
        this.kind = n;
        this.adapter = nestedQuestionsAdapter;
        this.holder = questionViewHolder3;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

        switch (this.kind) {
            case 0: {
                NestedQuestionsAdapter questionsAdapter = this.adapter;
                NestedQuestionViewHolder holder = this.holder;

                // Keeps the "TS" row of the edited module/component equal to the sum of its other rows
                if (((SubQuestions) questionsAdapter.subQuestions.get(holder.getAdapterPosition())).getModuleId().equalsIgnoreCase("2")) {
                    int mIndex = 0;
                    if (((SubQuestions) questionsAdapter.subQuestions.get(holder.getAdapterPosition())).getComponentId().equalsIgnoreCase("2")) {
                        int mTotMarks = 0;
                        // Sums every row with the same module and component except the one whose
                        // sub-component id is TS, which is remembered as the target; null or blank
                        // values add nothing. For example, the values "3", "" and "5" give 8. Each
                        // non-blank value must be integer text, or parseInt throws
                        // NumberFormatException.
                        for (int i = 0; i < questionsAdapter.subQuestions.size(); i++) {
                            if (((SubQuestions) questionsAdapter.subQuestions.get(i)).getModuleId().equalsIgnoreCase(((SubQuestions) questionsAdapter.subQuestions.get(holder.getAdapterPosition())).getModuleId()) && ((SubQuestions) questionsAdapter.subQuestions.get(i)).getComponentId().equalsIgnoreCase(((SubQuestions) questionsAdapter.subQuestions.get(holder.getAdapterPosition())).getComponentId())) {
                                if (((SubQuestions) questionsAdapter.subQuestions.get(i)).getSubComponentId().equalsIgnoreCase("TS")) {
                                    mIndex = i;
                                } else if (((SubQuestions) questionsAdapter.subQuestions.get(i)).getValue() != null && !((SubQuestions) questionsAdapter.subQuestions.get(i)).getValue().equalsIgnoreCase("")) {
                                    mTotMarks = Integer.parseInt(((SubQuestions) questionsAdapter.subQuestions.get(i)).getValue()) + mTotMarks;
                                }
                            }
                        }
                        // The TS row is updated and rebound only when its text differs, so an
                        // unchanged total causes no extra rebind.
                        if (!String.valueOf(mTotMarks).equalsIgnoreCase(((SubQuestions) questionsAdapter.subQuestions.get(mIndex)).getValue())) {
                            ((SubQuestions) questionsAdapter.subQuestions.get(mIndex)).setValue(String.valueOf(mTotMarks));
                            questionsAdapter.notifyItemChanged(mIndex);
                        }
                    }
                }
                break;
            }
            default: break;
        }
    }

    /**
     * Nothing is needed before the change; the stored value is updated in onTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        SubQuestions subQuestions;
        switch (this.kind) {
            case 0: {
                NestedQuestionsAdapter nestedQuestionsAdapter = this.adapter;
                NestedQuestionViewHolder questionViewHolder3 = this.holder;

                // Both branches replace the CharSequence with a String so that the cast below
                // holds; empty input is stored as "".
                if (charSequence.length() > 0) {
                    subQuestions = (SubQuestions) nestedQuestionsAdapter.subQuestions.get(questionViewHolder3.getAdapterPosition());
                    charSequence = charSequence.toString();
                } else {
                    subQuestions = (SubQuestions) nestedQuestionsAdapter.subQuestions.get(questionViewHolder3.getAdapterPosition());
                    charSequence = "";
                }
                subQuestions.setValue((String) charSequence);

                break;
            }
            // Other kinds store the same text in the others value and leave the main value and the
            // total alone.
            default: {
                NestedQuestionsAdapter nestedQuestionsAdapter = this.adapter;
                NestedQuestionViewHolder questionViewHolder3 = this.holder;

                if (charSequence.length() > 0) {
                    subQuestions = (SubQuestions) nestedQuestionsAdapter.subQuestions.get(questionViewHolder3.getAdapterPosition());
                    charSequence = charSequence.toString();
                } else {
                    subQuestions = (SubQuestions) nestedQuestionsAdapter.subQuestions.get(questionViewHolder3.getAdapterPosition());
                    charSequence = "";
                }
                subQuestions.setOthersValue((String) charSequence);
            }
        }
    }
}
