/*
 * Serves one of five different lists, chosen once by viewType. Mode 0 shows mapped classes, 1
 * yes/no questions with remarks, 2 rejected questions with HM remarks, 3 social audit
 * sub-questions, and any other value, 4 included, an observation summary. onCreateViewHolder and
 * onBindViewHolder both switch on the field, so the holder they create and the cast they apply
 * always agree. In mode 1 each item is an ArrayList of strings: the question, the answer, and the
 * remarks. Binding writes back into that list, clearing the remarks unless the answer is "N".
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.MappedClass;
import com.ap.schoolattendance.beans.academicmonitoring.RejectedQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.teachtoolobservations.VsData;

import java.util.ArrayList;

import app.attendance.RadioCheckListener;
import app.attendance.RadioQuestionHolder;
import app.attendance.RlpQuestionHolder;
import app.audit.ui.AuditSubQuestionViewHolder;
import app.adapters2.ObservationSummaryViewHolder;
import helpers.ViewInflater;

public final class MultiTypeAdapter4 extends RecyclerView.Adapter {

    // Selects which list (layout and item type) this adapter serves
    public final int viewType;
    /**
     * The constructors replace this default with the caller's list, so it can be null; each mode
     * except 2 reports 0 rows for a null list.
     */
    public ArrayList items = new ArrayList();

    public MultiTypeAdapter4(ArrayList items, int viewType) {
        this.viewType = viewType;
        this.items = items;
    }

    /**
     * The inflater is not kept; this constructor only selects mode 1.
     */
    public MultiTypeAdapter4(ArrayList items, ViewInflater inflater) {
        viewType = 1;
        this.items = items;
    }

    /**
     * The extra argument is not kept; this constructor only selects mode 2.
     */
    public MultiTypeAdapter4(ArrayList items, Object extra) {
        viewType = 2;
        this.items = items;
    }

    /**
     * Mode 4 falls into the default branches, giving observation summary rows.
     */
    public MultiTypeAdapter4(ArrayList items) {
        viewType = 4;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        int i;
        switch (viewType) {
            case 0:
                if (null != items) {
                    i = items.size();
                } else {
                    i = 0;
                }
                break;
            // Mode 2 has no null check, so it requires a non-null list.
            case 2:
                i = items.size();
                break;
            case 1:
                if (null != items && items.size() > 0) {
                    i = items.size();
                } else {
                    i = 0;
                }
                break;
            case 3:
                if (null != items && !items.isEmpty()) {
                    i = items.size();
                } else {
                    i = 0;
                }
                break;
            case 4:
            default:
                if (null != items) {
                    i = items.size();
                } else {
                    i = 0;
                }
                break;
        }
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String mReason;
        String mAnswer;
        switch (viewType) {
            // Listed first, but it matches every mode not named below, so modes 4 and up bind
            // VsData rows.
            default:
                ObservationSummaryViewHolder vh4 = (ObservationSummaryViewHolder) holder;
                String vsDataName = ((VsData) items.get(vh4.getAdapterPosition())).getVsDataName();
                vh4.observationNameTv.setText(vsDataName);
                String vsDataCount = ((VsData) items.get(vh4.getAdapterPosition())).getVsDataCount();
                vh4.observationCountTv.setText(vsDataCount);
                break;
            case 1:
                RadioQuestionHolder vh1 = (RadioQuestionHolder) holder;
                // Element 0 of the item list is the question text.
                vh1.questionText.setText((String) ((ArrayList) items.get(vh1.getAdapterPosition())).get(0));
                vh1.radioGroup.clearCheck();
                // The old checked-change listener is detached so that the setChecked calls below
                // do not send this row's reset state through it.
                vh1.radioGroup.setOnCheckedChangeListener(null);
                if (vh1.remarksEdit.getTag() instanceof TextEditWatcher) {
                    // The previous watcher is kept in the view's tag (set below), so a recycled
                    // view loses it before new text is set and another row's list is not written
                    // into.
                    vh1.remarksEdit.removeTextChangedListener((TextEditWatcher) vh1.remarksEdit.getTag());
                }

                // Element 1 is the answer. For example, an item ["Q", "Y", "late"] becomes ["Q",
                // "Y", ""], with Yes checked and the remarks hidden.
                if (((String) ((ArrayList) items.get(vh1.getAdapterPosition())).get(1)).equalsIgnoreCase("Y")) {
                    vh1.yesButton.setChecked(true);
                    vh1.noButton.setChecked(false);
                    ((ArrayList) items.get(vh1.getAdapterPosition())).set(2, "");
                    vh1.remarksEdit.setVisibility(View.GONE);
                } else {
                    // "N" checks No and shows the stored remarks. Any other value, such as an
                    // empty string, leaves both buttons unchecked and clears the remarks.
                    boolean equalReason = ((String) ((ArrayList) items.get(vh1.getAdapterPosition())).get(1)).equalsIgnoreCase("N");
                    vh1.yesButton.setChecked(false);
                    if (equalReason) {
                        vh1.noButton.setChecked(true);
                        vh1.remarksEdit.setVisibility(View.VISIBLE);
                        vh1.remarksEdit.setText((CharSequence) ((ArrayList) items.get(position)).get(2));

                    } else {
                        vh1.noButton.setChecked(false);
                        vh1.remarksEdit.setVisibility(View.GONE);
                        ((ArrayList) items.get(vh1.getAdapterPosition())).set(2, "");
                    }
                }

                // The listener is attached only after the buttons reflect the item, so the setup
                // above does not reach it.
                vh1.radioGroup.setOnCheckedChangeListener(new RadioCheckListener(MultiTypeAdapter4.this, vh1, 0));
                // The text is set before the new watcher is added, so this setText does not fire
                // it.
                vh1.remarksEdit.setText((CharSequence) ((ArrayList) items.get(vh1.getAdapterPosition())).get(2));
                TextEditWatcher remarksWatcher = new TextEditWatcher(3, MultiTypeAdapter4.this, vh1);
                vh1.remarksEdit.addTextChangedListener(remarksWatcher);
                // Stored so that the next bind of this view can remove it.
                vh1.remarksEdit.setTag(remarksWatcher);
                break;

            case 2:
                RlpQuestionHolder vh2 = (RlpQuestionHolder) holder;
                // Mode 2 indexes by the bind position rather than the holder's adapter position.
                vh2.questionText.setText(((RejectedQuestions) items.get(position)).getQuestion());
                mReason = ((RejectedQuestions) items.get(position)).getHmRemarks();
                vh2.hmRemarksText.setText(mReason);
                break;

            case 3:
                AuditSubQuestionViewHolder vh3 = (AuditSubQuestionViewHolder) holder;
                vh3.subComponentNameView.setText(((AuditSubQuestionsList) items.get(vh3.getAdapterPosition())).subComponentName);
                mAnswer = ((AuditSubQuestionsList) items.get(vh3.getAdapterPosition())).value;
                vh3.valueView.setText(mAnswer);
                break;

            case 0:
                TeachedClassViewHolder vh0 = (TeachedClassViewHolder) holder;
                MappedClass mappedClass = ((MappedClass) items.get(position));
                // For example, a medium name "English" is shown as "English medium".
                vh0.mediumTv.setText(mappedClass.getMediumName() + " medium");
                vh0.classNameTv.setText(mappedClass.getClassName());
                vh0.teachedIdTv.setText(mappedClass.getTaggedTeacherId());
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (this.viewType) {
            default:
                view = ViewInflater.inflate(parent, R.layout.teach_tool_vs_item, parent, false);
                return new ObservationSummaryViewHolder(view);

            case 1:
                view = ViewInflater.inflate(parent, R.layout.lpa_radio, parent, false);
                return new RadioQuestionHolder(view);

            case 2:
                view = ViewInflater.inflate(parent, R.layout.rejected_plan_remarks, parent, false);
                return new RlpQuestionHolder(view);

            case 3:
                view = ViewInflater.inflate(parent, R.layout.social_audit_sub_question_preview_item, parent, false);
                return new AuditSubQuestionViewHolder(view);

            case 0:
                view = ViewInflater.inflate(parent, R.layout.class_teacher_mapper_item, parent, false);
                return new TeachedClassViewHolder(view);
        }
    }
}
