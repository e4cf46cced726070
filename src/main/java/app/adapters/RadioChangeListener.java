/*
 * Writes the choice in a radio group into index 1 of the answer row that an adapter keeps at this
 * listener's position. The type chooses the holder and the adapter. Type 0 reads a
 * BaselineViewHolder and writes Y or N into BaselineAssessmentAdapter.pendingEntries. Type 1 reads
 * a RadioAnswerHolder and writes Y or N into MultiTypeAdapter3.items. Any other type reads a
 * QuestionViewHolder and writes text answers into MultiTypeAdapter3.items. When none of the
 * buttons a case checks is selected, the row is left unchanged.
 */
package app.adapters;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.attendance.QuestionViewHolder;
import app.attendance.RadioAnswerHolder;

import java.util.ArrayList;

/**
 * Stores the answer picked in a question's radio group into the adapter's answer list.
 */
public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * The second constructor fixes this at 2, which reaches the default branch.
     */
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * The entry at this index must be an ArrayList with at least two elements, because set(1, ...)
     * replaces the second one.
     */
    public final int position;

    public RadioChangeListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public RadioChangeListener(MultiTypeAdapter3 adapter, int position, QuestionViewHolder holder) {
        this.type = 2;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(this.type) {
            case 0: {
                BaselineViewHolder baselineHolder = (BaselineViewHolder) this.holder;
                // The buttons' checked states are read, not checkedId, so the stored value does
                // not depend on the view ids in the layout.
                if(baselineHolder.canRadio.isChecked()) {
                    ((ArrayList) ((BaselineAssessmentAdapter) this.adapter).pendingEntries.get(this.position)).set(1, "Y");
                } else {
                    // When neither button is checked, for example after the group is cleared, the
                    // stored answer stays as it was.
                    if(!baselineHolder.cannotRadio.isChecked()) {
                        return;
                    }

                    ((ArrayList) ((BaselineAssessmentAdapter) this.adapter).pendingEntries.get(this.position)).set(1, "N");
                }
                return;
            }
            case 1: {
                RadioAnswerHolder answerHolder = (RadioAnswerHolder) this.holder;
                if(answerHolder.yesButton.isChecked()) {
                    ((ArrayList) ((MultiTypeAdapter3) this.adapter).items.get(this.position)).set(1, "Y");
                } else {
                    if(!answerHolder.noButton.isChecked()) {
                        return;
                    }

                    ((ArrayList) ((MultiTypeAdapter3) this.adapter).items.get(this.position)).set(1, "N");
                }
                return;
            }
            default: {
                QuestionViewHolder questionHolder = (QuestionViewHolder) this.holder;
                // The fourth question asks about the share of students instead of yes/no/NA
                if(this.position == 3) {
                    // At position 3 the yes button stores "All Students" and the no button "Few
                    // Students"; the NA button is not read at this position.
                    if(questionHolder.yesButton.isChecked()) {
                        ((ArrayList) ((MultiTypeAdapter3) this.adapter).items.get(this.position)).set(1, "All Students");
                        return;
                    }

                    if(!questionHolder.noButton.isChecked()) {
                        return;
                    }

                    ((ArrayList) ((MultiTypeAdapter3) this.adapter).items.get(this.position)).set(1, "Few Students");
                    return;
                }

                // Other positions store the words Yes, No or NA, rather than the single letters
                // used by types 0 and 1.
                if(questionHolder.yesButton.isChecked()) {
                    ((ArrayList) ((MultiTypeAdapter3) this.adapter).items.get(this.position)).set(1, "Yes");
                    return;
                }

                if(questionHolder.noButton.isChecked()) {
                    ((ArrayList) ((MultiTypeAdapter3) this.adapter).items.get(this.position)).set(1, "No");
                    return;
                }

                if(!questionHolder.naButton.isChecked()) {
                    return;
                }

                ((ArrayList) ((MultiTypeAdapter3) this.adapter).items.get(this.position)).set(1, "NA");
                return;
            }
        }
    }
}
