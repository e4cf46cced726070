/*
 * Reacts to spinner selections in two screens, chosen by the kind value. For kind 0, the spinner
 * belongs to a social-audit sub-question: the answer options matching that sub-question are
 * collected, and the chosen option is written into the sub-question, or its answer is cleared. For
 * any other kind, the spinner picks an agenda topic: a topic already used by another agenda row
 * raises an alert, and otherwise the other-topic input and the activity's subject fields are
 * updated. The target, row position and bound item are fixed when the listener is created.
 */
package app.audit.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.smc.ScheduleSMCMeetingAgendaItem;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.workflow.DialogClickListener;
import com.ap.schoolattendance.workflow.smc.AddAgendaActivity;
import com.ap.schoolattendance.workflow.smc.AgendaItemMatcher;

import app.dialogs.TypedHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * One instance is attached per row, carrying that row's index and bound object.
 */
public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * 0 selects the sub-question branch; any other value runs the agenda-topic branch.
     */
    private final int kind;
    /**
     * Either the SubQuestionAdapter or the AddAgendaActivity, matching kind.
     */
    public final Object target;
    private final int rowPosition;
    /**
     * A SubmitAgenda in the agenda branch, or a QuestionViewHolder when kind is 0.
     */
    private final Object boundItem;

    public ItemSelectionListener(Object adapter, int position, Object holder, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.rowPosition = position;
        this.boundItem = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, final View view, final int position, long id) {
        switch (this.kind) {
            default:
                // Entry 0 is skipped; only later entries are handled.
                if (position > 0) {
                    AddAgendaActivity activity = (AddAgendaActivity) target;
                    // The topic is a duplicate when another agenda row already uses it
                    boolean timeArrayList = false;
                    // Only the first row matching this agenda id, sub-agenda id and topic name is
                    // checked. It is a duplicate only when that row is not this one. For example,
                    // if row 0 already holds the topic and row 2 picks it, j stops at 0, and since
                    // 0 differs from rowPosition 2 the alert is shown.
                    for (int j = 0; j < activity.agendaItems.size(); j++) {
                        if (((SubmitAgenda) activity.agendaItems.get(j)).getAgendaId().equalsIgnoreCase(activity.startTime) && ((SubmitAgenda) activity.agendaItems.get(j)).getSubAgendaId().equalsIgnoreCase(activity.previousTime) && ((SubmitAgenda) activity.agendaItems.get(j)).getSubjectName().equalsIgnoreCase((String) activity.topicNames.get(position))) {
                            if (rowPosition == j) {
                                timeArrayList = false;
                            } else {
                                timeArrayList = true;
                            }
                            break;
                        }
                    }
                    if (timeArrayList) {
                        // The alert has just one confirm button, and its click goes to
                        // DialogClickListener together with this row's agenda item.
                        TypedHolder customAlert = new TypedHolder(11);
                        final Dialog dialog = customAlert.showCustomAlert(activity, "Selected topic already exist");
                        Button yesButton, noButton;
                        yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                        noButton = (Button) dialog.findViewById(R.id.no);
                        noButton.setVisibility(View.GONE);

                        yesButton.setOnClickListener(new DialogClickListener(this, (SubmitAgenda) boundItem, dialog));

                    } else {
                        // Choosing this fixed topic label opens the free-text other-topic field.
                        if (((String) activity.topicNames.get(position)).equalsIgnoreCase("ఇంకేమైనా వివరాలు ఉన్నాయా?")) {
                            activity.otherTopicLayout.setVisibility(View.VISIBLE);
                            // The saved text is restored only when this row already held this
                            // topic and has non-empty other-topic text; otherwise the field starts
                            // empty.
                            if (((String) activity.topicNames.get(position)).equalsIgnoreCase(((SubmitAgenda) boundItem).getSubjectName()) && ((SubmitAgenda) boundItem).getTopicOther() != null && !((SubmitAgenda) boundItem).getTopicOther().isEmpty()) {
                                activity.otherTopicInput.setText(((SubmitAgenda) boundItem).getTopicOther());
                            } else {
                                activity.otherTopicInput.setText("");
                            }
                        } else {
                            activity.otherTopicLayout.setVisibility(View.GONE);
                            activity.otherTopicInput.setText("");
                        }

                        // The cached agenda items are filtered by AgendaItemMatcher for the chosen
                        // position.
                        List<ScheduleSMCMeetingAgendaItem> filteredTasks = (List) activity.agendaItemsCache
                                .stream()
                                .filter(new AgendaItemMatcher(this, position, 0))
                                .collect(Collectors.toList());
                        // The first match supplies the subject id and the title. With no match,
                        // the row's subject id and name are blanked instead.
                        if (!filteredTasks.isEmpty()) {
                            activity.dateId = filteredTasks.get(0).getSubjectId();
                            activity.sheetSubtitle = (String) activity.topicNames.get(position);
                        } else {
                            ((SubmitAgenda) boundItem).setSubjectId("");
                            ((SubmitAgenda) boundItem).setSubjectName("");
                        }

                    }
                    break;
                }
                break;
            case 0:
                // Sub-question branch. Spinner position 0 clears the answer, and each later
                // position maps to one of the matching options.
                final SubQuestionAdapter adapter = (SubQuestionAdapter) target;
                if (position != 0) {
                    QuestionViewHolder holder = (QuestionViewHolder) boundItem;
                    // Rebuilt on every selection from options whose module, component,
                    // sub-component option and sub-component ids all equal those of the
                    // sub-question at rowPosition.
                    adapter.dropdownOptions = new ArrayList<>();
                    if (adapter.options != null) {
                        for (int j = 0; j < adapter.options.size(); j++) {
                            if (((AuditSubQuestionsList) adapter.subQuestions.get(rowPosition)).getModuleID().equalsIgnoreCase(((AuditOptions) adapter.options.get(j)).getModuleID()) && ((AuditSubQuestionsList) adapter.subQuestions.get(rowPosition)).getComponentID().equalsIgnoreCase(((AuditOptions) adapter.options.get(j)).getComponentID()) && ((AuditSubQuestionsList) adapter.subQuestions.get(rowPosition)).getSubComponentOptionID().equalsIgnoreCase(((AuditOptions) adapter.options.get(j)).getSubComponentOptionID()) && ((AuditSubQuestionsList) adapter.subQuestions.get(rowPosition)).getSubComponentID().equalsIgnoreCase(((AuditOptions) adapter.options.get(j)).getSubComponentID())) {
                                adapter.dropdownOptions.add((AuditOptions) adapter.options.get(j));
                            }
                        }
                    }
                    if (adapter.dropdownOptions != null) {
                        // position - 1 because spinner entry 0 has no option in the list. For
                        // example, spinner position 3 reads dropdownOptions index 2.
                        // selectionPending is true when the chosen value differs from the stored
                        // one.
                        adapter.selectionPending = !((AuditOptions) adapter.dropdownOptions.get(position - 1)).getValue().equalsIgnoreCase(((AuditSubQuestionsList) adapter.subQuestions.get(holder.getAdapterPosition())).getValue());
                        // Only the value "Others", in any case, sets the flag to "Y"; any other
                        // option clears the flag and the typed others text.
                        if (((AuditOptions) adapter.dropdownOptions.get(position - 1)).getValue().equalsIgnoreCase("Others")) {
                            ((AuditSubQuestionsList) adapter.subQuestions.get(holder.getAdapterPosition())).setOthersFlag("Y");
                        } else {
                            ((AuditSubQuestionsList) adapter.subQuestions.get(holder.getAdapterPosition())).setOthersFlag("N");
                            ((AuditSubQuestionsList) adapter.subQuestions.get(holder.getAdapterPosition())).setOthersValue("");
                        }
                        ((AuditSubQuestionsList) adapter.subQuestions.get(holder.getAdapterPosition())).setValue(((AuditOptions) adapter.dropdownOptions.get(position - 1)).getValue());
                        ((AuditSubQuestionsList) adapter.subQuestions.get(holder.getAdapterPosition())).setSelectedOptionId(((AuditOptions) adapter.dropdownOptions.get(position - 1)).getOptionID());
                        // Returning right after the refresh keeps the clearing steps at the end
                        // from wiping the answer just stored.
                        adapter.notifyItemChanged(rowPosition);
                        return;
                    } else {
                        adapter.selectionPending = !"".equalsIgnoreCase(((AuditSubQuestionsList) adapter.subQuestions.get(holder.getAdapterPosition())).getValue());
                        ((AuditSubQuestionsList) adapter.subQuestions.get(holder.getAdapterPosition())).setOthersFlag("N");
                        ((AuditSubQuestionsList) adapter.subQuestions.get(holder.getAdapterPosition())).setOthersValue("");
                        if (adapter.selectionPending) {
                            adapter.notifyItemChanged(rowPosition);
                        }
                    }
                } else {
                    QuestionViewHolder holder = (QuestionViewHolder) boundItem;
                    // Position 0: selectionPending is true only when an answer was stored, and
                    // only then is the row refreshed.
                    adapter.selectionPending = !"".equalsIgnoreCase(((AuditSubQuestionsList) adapter.subQuestions.get(holder.getAdapterPosition())).getValue());
                    ((AuditSubQuestionsList) adapter.subQuestions.get(holder.getAdapterPosition())).setOthersFlag("N");
                    ((AuditSubQuestionsList) adapter.subQuestions.get(holder.getAdapterPosition())).setOthersValue("");
                    if (adapter.selectionPending) {
                        adapter.notifyItemChanged(rowPosition);
                    }
                }
                ((AuditSubQuestionsList) adapter.subQuestions.get(((QuestionViewHolder) boundItem).getAdapterPosition())).setValue("");
                ((AuditSubQuestionsList) adapter.subQuestions.get(((QuestionViewHolder) boundItem).getAdapterPosition())).setSelectedOptionId("");
                break;
        }
    }

    /**
     * A cleared selection changes nothing; the stored answer stays as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
