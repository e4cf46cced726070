/*
 * Copies text edits from an EditText in one of several list adapters into that adapter's row data,
 * choosing the target list by kind. Each callback reads the holder's current adapter position, so
 * the row written follows the holder rather than the position it was bound at. Kinds 0 and 2 store
 * the text in onTextChanged, and kinds 1 and 3 store it in afterTextChanged. The default kind uses
 * both: onTextChanged stores the value, then afterTextChanged, which TextWatcher calls after it,
 * recomputes a total row from it.
 */
package com.ap.schoolattendance.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.adapters.academicmonitoring.LPAQuestionsAdapter$CustomViewHolder;
import com.ap.schoolattendance.adapters.socialaudit.SocialAuditNestedRecyclerViewAdapter;
import com.ap.schoolattendance.adapters.socialaudit.SocialAuditNestedRecyclerViewAdapter$MyViewHolder;
import com.ap.schoolattendance.beans.BaselineDetails;
import com.ap.schoolattendance.beans.CalriNexQuestionItem;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.ArrayList;

// Shared text watcher; kind selects which adapter's data gets updated.
public final class TextEditWatcher implements TextWatcher {
    /**
     * Branch selector: 0 is FLN training, 1 is baseline assessment, 2 is teach-tool quiz, 3 is SSC
     * results, and any other value is social audit. Each branch casts holder and parentAdapter to
     * that pair's types, so a mismatched kind throws ClassCastException.
     */
    public final int kind;
    /**
     * The holder whose getAdapterPosition is read on every callback to find the row to update.
     */
    public final RecyclerView.ViewHolder holder;
    /**
     * The adapter that owns the list being written.
     */
    public final RecyclerView.Adapter parentAdapter;

    public TextEditWatcher(RecyclerView.Adapter parentAdapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.parentAdapter = parentAdapter;
        this.holder = holder;
    }

    private void afterTextChangedForFLNTrainingAdapter(Editable editable) {
    }

    private void afterTextChangedForCalriNexQuizAdapter(Editable editable) {
    }

    private void beforeTextChangedForBaselineAssessmentAdapter(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void beforeTextChangedForFLNTrainingAdapter(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void beforeTextChangedForCalriNexQuizAdapter(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void beforeTextChangedForLPAQuestionsAdapter(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void beforeTextChangedForSocialAuditNestedRecyclerViewAdapter(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void onTextChangedForBaselineAssessmentAdapter(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void onTextChangedForLPAQuestionsAdapter(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // afterTextChanged handles kinds 1, 3 and the default. Kinds 0 and 2 are written in
        // onTextChanged instead.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // Baseline rows get the text as both the value and the selected sub-category ID.
                // An empty field sets both to an empty string.
                BaselineAssessmentAdapter$MyViewHolder baselineViewHolder = (BaselineAssessmentAdapter$MyViewHolder) this.holder;
                BaselineAssessmentAdapter baselineAssessmentAdapter = (BaselineAssessmentAdapter) this.parentAdapter;
                if (editable.length() > 0) {
                    ((BaselineDetails) baselineAssessmentAdapter.assessmentDetailsList.get(baselineViewHolder.getAdapterPosition())).setValue(editable.toString());
                    ((BaselineDetails) baselineAssessmentAdapter.assessmentDetailsList.get(baselineViewHolder.getAdapterPosition())).setSelectedSubCatId(editable.toString());
                    return;
                } else {
                    ((BaselineDetails) baselineAssessmentAdapter.assessmentDetailsList.get(baselineViewHolder.getAdapterPosition())).setValue("");
                    ((BaselineDetails) baselineAssessmentAdapter.assessmentDetailsList.get(baselineViewHolder.getAdapterPosition())).setSelectedSubCatId("");
                    return;
                }
            case 2:
                return;
            case 3:
                // SSC rows are lists. Index 2 of the row at the holder's position receives the
                // trimmed text, so " 45 " is stored as "45". An empty field stores an empty
                // string.
                LPAQuestionsAdapter$CustomViewHolder customViewHolder = (LPAQuestionsAdapter$CustomViewHolder) this.holder;
                SSCResultsAdapter sSCResultsAdapter = (SSCResultsAdapter) this.parentAdapter;
                if (editable.length() > 0) {
                    ((ArrayList) sSCResultsAdapter.getMarksArrayList().get(customViewHolder.getAdapterPosition())).set(2, editable.toString().trim());
                    return;
                } else {
                    ((ArrayList) sSCResultsAdapter.getMarksArrayList().get(customViewHolder.getAdapterPosition())).set(2, "");
                    return;
                }
            default:
                SocialAuditNestedRecyclerViewAdapter socialAuditNestedRecyclerViewAdapter = (SocialAuditNestedRecyclerViewAdapter) this.parentAdapter;
                ArrayList<AuditSubQuestionsList> arrayList = socialAuditNestedRecyclerViewAdapter.recyclerData;
                SocialAuditNestedRecyclerViewAdapter$MyViewHolder myViewHolder = (SocialAuditNestedRecyclerViewAdapter$MyViewHolder) this.holder;
                // The total applies only when the edited row has module ID "2" and component ID
                // "2", compared ignoring case.
                if (arrayList.get(myViewHolder.getAdapterPosition()).getModuleID().equalsIgnoreCase("2") && ((AuditSubQuestionsList) socialAuditNestedRecyclerViewAdapter.recyclerData.get(myViewHolder.getAdapterPosition())).getComponentID().equalsIgnoreCase("2")) {
                    // Keep the "TS" row of this component equal to the sum of its sibling values
                    int sum = 0;
                    int totalIndex = 0;
                    // Scans every row with the edited row's module and component. The row whose
                    // sub-component is "TS" is the total, and every other non-empty value is
                    // parsed as an int and summed; a non-numeric value makes parseInt throw.
                    // Example: siblings "3", "" and "4" sum to 7.
                    for (int j = 0; j < socialAuditNestedRecyclerViewAdapter.recyclerData.size(); j++) {
                        if (((AuditSubQuestionsList) socialAuditNestedRecyclerViewAdapter.recyclerData.get(j)).getModuleID().equalsIgnoreCase(((AuditSubQuestionsList) socialAuditNestedRecyclerViewAdapter.recyclerData.get(myViewHolder.getAdapterPosition())).getModuleID()) && ((AuditSubQuestionsList) socialAuditNestedRecyclerViewAdapter.recyclerData.get(j)).getComponentID().equalsIgnoreCase(((AuditSubQuestionsList) socialAuditNestedRecyclerViewAdapter.recyclerData.get(myViewHolder.getAdapterPosition())).getComponentID())) {
                            if (((AuditSubQuestionsList) socialAuditNestedRecyclerViewAdapter.recyclerData.get(j)).getSubComponentID().equalsIgnoreCase("TS")) {
                                totalIndex = j;
                            } else if (!(((AuditSubQuestionsList) socialAuditNestedRecyclerViewAdapter.recyclerData.get(j)).getValue() == null || ((AuditSubQuestionsList) socialAuditNestedRecyclerViewAdapter.recyclerData.get(j)).getValue().equalsIgnoreCase(""))) {
                                sum += Integer.parseInt(((AuditSubQuestionsList) socialAuditNestedRecyclerViewAdapter.recyclerData.get(j)).getValue());
                            }
                        }
                    }
                    // The total is written and its row rebound only when the text differs, for
                    // example a stored "5" becoming "7". An unchanged sum triggers no
                    // notifyItemChanged.
                    if (!String.valueOf(sum).equalsIgnoreCase(((AuditSubQuestionsList) socialAuditNestedRecyclerViewAdapter.recyclerData.get(totalIndex)).getValue())) {
                        ((AuditSubQuestionsList) socialAuditNestedRecyclerViewAdapter.recyclerData.get(totalIndex)).setValue(String.valueOf(sum));
                        socialAuditNestedRecyclerViewAdapter.notifyItemChanged(totalIndex);
                    }
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                // The FLN row's value becomes the current text, or an empty string when the field
                // is cleared.
                FLNTrainingAdapter$ViewHolder viewHolder = (FLNTrainingAdapter$ViewHolder) this.holder;
                FLNTrainingAdapter fLNTrainingAdapter = (FLNTrainingAdapter) this.parentAdapter;
                if (charSequence.length() > 0) {
                    fLNTrainingAdapter.recyclerData.get(viewHolder.getAdapterPosition()).setValue(charSequence.toString());
                } else {
                    fLNTrainingAdapter.recyclerData.get(viewHolder.getAdapterPosition()).setValue("");
                }
                return;
            case 1:
                return;
            case 2:
                // Quiz rows store the text as the submitted value instead of the value.
                CalriNexQuizAdapter.CalriNexQuizViewHolder calriNexQuizViewHolder = (CalriNexQuizAdapter.CalriNexQuizViewHolder) this.holder;
                CalriNexQuizAdapter calriNexQuizAdapter = (CalriNexQuizAdapter) this.parentAdapter;
                if (charSequence.length() > 0) {
                    ((CalriNexQuestionItem) calriNexQuizAdapter.recyclerData.get(calriNexQuizViewHolder.getAdapterPosition())).setSubmittedValue(charSequence.toString());
                } else {
                    ((CalriNexQuestionItem) calriNexQuizAdapter.recyclerData.get(calriNexQuizViewHolder.getAdapterPosition())).setSubmittedValue("");
                }
                return;
            case 3:
                return;
            default:
                // Social audit rows store the text here. afterTextChanged then runs and recomputes
                // the total from the stored values.
                SocialAuditNestedRecyclerViewAdapter$MyViewHolder auditViewHolder = (SocialAuditNestedRecyclerViewAdapter$MyViewHolder) this.holder;
                SocialAuditNestedRecyclerViewAdapter auditAdapter = (SocialAuditNestedRecyclerViewAdapter) this.parentAdapter;
                if (charSequence.length() > 0) {
                    ((AuditSubQuestionsList) auditAdapter.recyclerData.get(auditViewHolder.getAdapterPosition())).setValue(charSequence.toString());
                } else {
                    ((AuditSubQuestionsList) auditAdapter.recyclerData.get(auditViewHolder.getAdapterPosition())).setValue("");
                }
                return;
        }
    }
}
