/*
 * Shows a completed observation as one section per heading in questionsList, each with a coloured
 * header, an optional edit link, and either a plain value or a nested list of that heading's
 * sub-questions. Headings whose input type is "List" get a MultiViewTypeAdapter over the filtered
 * sub-questions and the options list, while other headings show their stored value. The static
 * response handler saves fetched feedback options through masterDB under
 * GlobalDeclarations.schoolId and observationId, then reopens TeachToolsQuestionActivity with the
 * given position and an edit flag. It relies on masterDB and teacherId, which the constructor
 * sets.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.teachtoolobservations.FeedbackFormOptionsResponse;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.adapters.AuditFilterPredicate;
import app.adapters.MultiViewTypeAdapter;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ListRowClickListener;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CalriNexQuestionsPreviewAdapter
       extends RecyclerView.Adapter<CalriNexQuestionsPreviewAdapter.MyViewHolder> {

  public final Context context;
  /** The observation's sub-questions (AuditSubQuestionsList rows, as the database returns them). */
  public final List subQuestionsList;
  /**
   * The headings, one row each.
   */
  public final List<AuditQuestions> questionsList;
  /**
   * Decides on each bind whether the edit link is shown and clickable.
   */
  public final boolean editVisible;
  /**
   * Holds the constructor's feedbackFormOptions argument; the nested lists read this field, not
   * feedbackFormOptions.
   */
  public final ArrayList optionsList;
  public final ProgressDialog progressDialog;
  public final String teacherId;
  /**
   * Replaced by the response handler with freshly fetched options, and separate from optionsList.
   */
  public ArrayList feedbackFormOptions;
  public final Activity activity;
  public final MasterDB masterDB;

  // Stores the fetched feedback form options and reopens the module's questions for editing.
  public static void _$$Nest$mprocessDataResponse(CalriNexQuestionsPreviewAdapter adapter,
                                                  FeedbackFormOptionsResponse response, String moduleId, int position) {
    Context context = adapter.context;
    // A new list per response, so earlier options do not mix in.
    adapter.feedbackFormOptions = new ArrayList<>();
    // With null or empty options, nothing is saved, nothing opens and no alert is shown.
    if (response.getFeedbackFormOptions() != null && !response.getFeedbackFormOptions().isEmpty()) {
      adapter.feedbackFormOptions.addAll(response.getFeedbackFormOptions());
      // The school id comes from GlobalDeclarations here, while the module id is whatever the
      // caller passes.
      if (adapter.masterDB.saveOptions(adapter.feedbackFormOptions,
              GlobalDeclarations.schoolId, adapter.teacherId, GlobalDeclarations.observationId, moduleId)
              .equalsIgnoreCase("SUCCESS")) {
        Intent intent = new Intent(context, TeachToolsQuestionActivity.class);
        intent.putExtra("ModuleId", moduleId);
        intent.putExtra("SchoolId", GlobalDeclarations.schoolId);
        // Unlike the dashboard path, this intent also carries the row position and EditFlag true.
        intent.putExtra("Position", position);
        intent.putExtra("EditFlag", true);
        context.startActivity(intent);
        return;
      }
      // Any status other than "SUCCESS" keeps the preview open and shows a retry message.
      Utils.showAlertDialog(context, context.getString(R.string.please_try_again));
    }
  }

  public CalriNexQuestionsPreviewAdapter(final String teacherId, final ArrayList<AuditQuestions> questionsList,
                                          final List subQuestionsList,
                                          final ArrayList feedbackFormOptions,
                                          final Activity activity, final Context context, final boolean editVisible) {
    this.teacherId = teacherId;
    this.questionsList = questionsList;
    this.subQuestionsList = subQuestionsList;
    this.optionsList = feedbackFormOptions;
    this.context = context;
    this.activity = activity;
    this.editVisible = editVisible;
    // Each adapter creates its own MasterDB and a progress dialog that neither the back key nor
    // outside taps can dismiss.
    masterDB = new MasterDB(context);
    progressDialog = new ProgressDialog(context);
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
  }

  @NonNull
  @Override
  public CalriNexQuestionsPreviewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    // attachToRoot is false because RecyclerView attaches the row itself.
    View v = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.teach_tool_completed_dynmaic_preview_item,
            parent, false);
    CalriNexQuestionsPreviewAdapter.MyViewHolder vh = new CalriNexQuestionsPreviewAdapter.MyViewHolder(v);

    vh.headingWithEditComponentNameTv = v.findViewById(R.id.headingWithEditComponentNameTv);
    vh.headerLL = v.findViewById(R.id.headingWithEditLayout);
    vh.editTv = v.findViewById(R.id.headingWithEditTv);
    vh.subQuestionsPreviewRv = v.findViewById(R.id.subQuestionsPreviewRv);
    vh.questionValueTv = v.findViewById(R.id.questionValueTv);

    return vh;
  }

  @Override
  public void onBindViewHolder(@NonNull CalriNexQuestionsPreviewAdapter.MyViewHolder holder, int position) {


    // Color codes must be accepted by Color.parseColor (for example "#4CAF50"), or it throws
    // IllegalArgumentException; a null or empty code leaves the background untouched.
    if (questionsList.get(holder.getAdapterPosition()).getColorCode() != null && !questionsList.get(holder.getAdapterPosition()).getColorCode().isEmpty()) {
      holder.headerLL.setBackgroundColor(Color.parseColor(questionsList.get(holder.getAdapterPosition()).getColorCode()));
    }

    holder.headingWithEditComponentNameTv.setText(questionsList.get(holder.getAdapterPosition()).getComponentName());

    // When hidden, the edit link is GONE and is given no new listener.
    if (editVisible) {
      holder.editTv.setVisibility(View.VISIBLE);
      holder.editTv.setOnClickListener(new ListRowClickListener(12, this, holder));
    } else {
      holder.editTv.setVisibility(View.GONE);
    }
    // Sub-questions belong to this heading when their component and module ids match the
    // heading's, ignoring case.
    List list = (List) subQuestionsList.stream()
            .filter(new AuditFilterPredicate(2, this, holder))
            .collect(Collectors.toList());
    // getInputType must be non-null, and "List" matches in any case.
    if (questionsList.get(holder.getAdapterPosition()).getInputType().equalsIgnoreCase("List")) {
      holder.questionValueTv.setVisibility(View.GONE);
      // The nested list (MultiViewTypeAdapter type 21, the sub-questions preview rows) gets only
      // this heading's sub-questions, but the full options list.
      MultiViewTypeAdapter obj = new MultiViewTypeAdapter((Object) list, optionsList, context, 21);
      // A new layout manager and nested adapter are set on each bind of a list heading.
      holder.subQuestionsPreviewRv.setLayoutManager(new LinearLayoutManager(context));
      holder.subQuestionsPreviewRv.setAdapter(obj);
    } else {
      holder.questionValueTv.setVisibility(View.VISIBLE);
      // Clearing the nested adapter stops a recycled row from still showing another heading's
      // sub-questions.
      holder.subQuestionsPreviewRv.setAdapter(null);
      holder.questionValueTv.setText(questionsList.get(holder.getAdapterPosition()).getValue());
    }
  }

  @Override
  public int getItemCount() {
    // A null headings list shows no rows.
    return questionsList != null ? questionsList.size() : 0;
  }

    /**
     * onCreateViewHolder fills these fields; the constructor only stores the root view.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder
    {

        public TextView headingWithEditComponentNameTv, editTv, questionValueTv;
        public RecyclerView subQuestionsPreviewRv;
        public LinearLayout headerLL;

        public MyViewHolder(final View view)
        {
            super(view);
        }

    }
}
