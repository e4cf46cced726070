/*
 * Shows completed audit questions as preview cards, one per question, optionally with an edit
 * label. Each bind tints the card from the question's color code and sets its component name. For
 * "List" questions it nests a MultiViewTypeAdapter over that question's sub-questions and the
 * shared selected values; for other questions it shows the single answer. The static
 * saveFeedbackOptions stores fetched form options through MasterDB and, on success, reopens the
 * question screen in edit mode.
 */
package app.adapters2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.teachtoolobservations.FeedbackFormOptionsResponse;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.adapters.AuditFilterPredicate;
import app.adapters.MultiViewTypeAdapter;
import helpers.ViewInflater;

public final class CompletedPreviewAdapter extends RecyclerView.Adapter  {

    /**
     * Each entry is cast to AuditQuestions on bind; the list size is the row count.
     */
    public final List questions;

    /**
     * A shared pool that each bind filters down to the rows belonging to one question.
     */
    public final List subQuestions;
    /**
     * Passed unchanged into every nested adapter, so all rows read the same selections.
     */
    public final ArrayList selectedValues;

    public final Context context;
    public final Activity activity;
    public final boolean editable;
    public final MasterDB masterDb;
    /**
     * Neither a back press nor an outside touch dismisses it.
     */
    public final ProgressDialog progressDialog;
    public String schoolId= "";
    public ArrayList feedbackOptions;


    public CompletedPreviewAdapter(String schoolId, ArrayList questions, List subQuestions, ArrayList selectedValues,
                                   Activity activity, Context context, boolean editable) {

        this.schoolId = schoolId;
        this.questions = questions;
        this.subQuestions = subQuestions;
        this.selectedValues = selectedValues;
        this.context = context;
        this.activity = activity;
        this.editable = editable;
        this.masterDb = new MasterDB(context);

        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only makes QuestionViewHolder, so this cast holds for every row.
        QuestionViewHolder questionViewHolder = ((QuestionViewHolder) holder);

        // The tint is applied only for a non-null, non-empty code; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (((AuditQuestions)this.questions.get(questionViewHolder.getAdapterPosition())).getColorCode() != null
                && !((AuditQuestions)this.questions.get(questionViewHolder.getAdapterPosition())).getColorCode().isEmpty()) {
            int color = Color.parseColor(((AuditQuestions)this.questions.get(questionViewHolder.getAdapterPosition())).getColorCode());
            questionViewHolder.editLayout.setBackgroundColor(color);
        }


        questionViewHolder.componentNameTv.setText(((AuditQuestions) this.questions.get(questionViewHolder.getAdapterPosition())).getComponentName());

        if (editable) {

            questionViewHolder.editTv.setVisibility(View.VISIBLE);
            questionViewHolder.editTv.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(17, this, questionViewHolder));

        } else {
            questionViewHolder.editTv.setVisibility(View.GONE);
        }

        // AuditFilterPredicate with kind 2 and this holder picks this row's sub-questions; the
        // result is a new list on each bind.
        List currentSubQuestions = (List) this.subQuestions.stream().filter(new AuditFilterPredicate(2, this, questionViewHolder)).collect(Collectors.toList());

        // The type is matched ignoring case, so "list" also takes the nested path.
        if (((AuditQuestions) this.questions.get(questionViewHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("List")) {

            questionViewHolder.questionValueTv.setVisibility(View.GONE);
            MultiViewTypeAdapter multiViewTypeAdapter = new MultiViewTypeAdapter(currentSubQuestions, this.selectedValues, this.context, 21);
            questionViewHolder.subQuestionsRv.setLayoutManager(new LinearLayoutManager(this.context));
            questionViewHolder.subQuestionsRv.setAdapter(multiViewTypeAdapter);

        } else {

            questionViewHolder.questionValueTv.setVisibility(View.VISIBLE);
            // Detaching the nested adapter keeps a recycled row from showing sub-questions left
            // over from an earlier List question.
            questionViewHolder.subQuestionsRv.setAdapter(null);
            questionViewHolder.questionValueTv.setText(((AuditQuestions) this.questions.get(holder.getAdapterPosition())).getValue());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View questionView = ViewInflater.inflate(parent, R.layout.teach_tool_completed_dynmaic_preview_item, parent, false);
        return new QuestionViewHolder(questionView);
    }

    @Override
    public int getItemCount() {

        // A null question list gives zero rows instead of failing.
        if (this.questions != null)
            return this.questions.size();

        else
            return 0;
    }




    /**
     * Options are saved only when the response carries at least one; with a null or empty list
     * nothing is saved, opened or shown. A saveOptions result other than "SUCCESS" (in any case)
     * shows a retry dialog. Example: two options for module "M1" at position 3 open
     * TeachToolsQuestionActivity with ModuleId "M1", Position 3 and EditFlag true.
     */
    public static void saveFeedbackOptions(CompletedPreviewAdapter adapter, FeedbackFormOptionsResponse data, String moduleId, int position) {

        adapter.feedbackOptions = new ArrayList<>();

        if (data.getFeedbackFormOptions() != null && !data.getFeedbackFormOptions().isEmpty()) {
            adapter.feedbackOptions.addAll(data.getFeedbackFormOptions());
            // The argument order is the global school id, the adapter's schoolId, the global
            // observation id and then moduleId.
            if (adapter.masterDb.saveOptions(adapter.feedbackOptions, GlobalDeclarations.schoolId, adapter.schoolId, GlobalDeclarations.observationId, moduleId).equalsIgnoreCase("SUCCESS")) {
                adapter.context.startActivity(new Intent(adapter.context, TeachToolsQuestionActivity.class)
                                .putExtra("ModuleId", moduleId)
                                .putExtra("SchoolId", GlobalDeclarations.schoolId)
                                .putExtra("Position", position)
                                .putExtra("EditFlag", true));
            } else
                Utils.showDialogForContext(adapter.context, adapter.context.getString(R.string.please_try_again));
        }
    }

}
