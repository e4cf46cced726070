/*
 * Backs a RecyclerView in one of two fixed modes chosen by the constructor. Mode 0 lists audit
 * questions, each with its matching sub-questions in a nested list, and mode 1 lists students,
 * each with a name and a checkbox. The final viewType field, set only by the constructors to 0 or
 * 1, drives the switch in item counting, holder creation and binding. Binding only reads the
 * lists; nothing in this class changes them after construction.
 */
package app.audit.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.sports.Students;
import com.ap.schoolattendance.workflow.sports.StudentRegistration;

import helpers.ViewInflater;

import app.adapters.MultiTypeAdapter4;

import app.students.StudentViewHolder;

import java.util.ArrayList;

public final class QuestionListAdapter extends RecyclerView.Adapter {

    /**
     * Top-level rows: AuditQuestions in mode 0, Students in mode 1; the row count comes from this
     * list in both modes.
     */
    public final ArrayList questions;
    /**
     * Mode 0: every sub-question of every question, filtered per row by component ID at bind time.
     * Mode 1: a separate list holding the same students.
     */
    public final ArrayList filteredItems;
    public final Context context;
    public final int viewType;

    public QuestionListAdapter(Context context, ArrayList questions, ArrayList subQuestions) {
        viewType = 0;
        this.questions = questions;
        this.filteredItems = subQuestions;
        this.context = context;
    }

    /**
     * Student mode; the registration screen passed here is also the Context used to inflate rows.
     */
    public QuestionListAdapter(ArrayList students, StudentRegistration context) {
        viewType = 1;
        this.context = context;
        this.questions = students;
        // Copying into a new list means later adds or removals on one list do not change the
        // other, though both lists hold the same student objects.
        this.filteredItems = new ArrayList();
        this.filteredItems.addAll(questions);
    }


    @Override
    public int getItemCount() {
        // Both modes give the list size, or 0 for a null or empty list; the default arm is
        // unreachable because viewType is only ever 0 or 1.
        switch (viewType) {
            case 0:
                return ((questions != null) && (!questions.isEmpty())) ? questions.size() : 0;
            case 1:
                return ((questions != null) && (questions.size() > 0)) ? questions.size() : 0;
            default:
                return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the mode field rather than the viewType argument, because getItemViewType is
        // not overridden and every row of one adapter uses the same layout.
        switch (this.viewType) {
            case 0:
                final View view = ViewInflater.inflate(parent, R.layout.social_audit_question_preview_item, parent, false);
                return new QuestionPreviewViewHolder(view);
            case 1:
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View view1 = layoutInflater.inflate(R.layout.class_row_layout, parent, false);
                return new StudentViewHolder(QuestionListAdapter.this, view1);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        switch (viewType) {
            case 0:
                QuestionPreviewViewHolder viewHolder = (QuestionPreviewViewHolder) holder;
                viewHolder.questionNameView.setText(((AuditQuestions) questions.get(holder.getAdapterPosition())).getComponentName());
                ArrayList subQuestions = new ArrayList();
                if (filteredItems != null) {
                    // Scans every sub-question for each bound row and keeps those whose component
                    // ID equals the question's, ignoring case. For example, a question C1 with
                    // sub-questions c1, C2 and C1 keeps the first and third. A null sub-question
                    // list gives an empty nested list.
                    for (int i = 0; i < filteredItems.size(); i++) {
                        if (((AuditQuestions) questions.get(holder.getAdapterPosition())).getComponentID().equalsIgnoreCase(((AuditSubQuestionsList) filteredItems.get(i)).getComponentID())) {
                            subQuestions.add(filteredItems.get(i));
                        }
                    }
                }
                // Only input type List, in any case, shows the nested sub-question list; otherwise
                // the collected sub-questions go unused.
                if (((AuditQuestions) questions.get(holder.getAdapterPosition())).getInputType().equalsIgnoreCase("List")) {
                    MultiTypeAdapter4 subQAdapter = new MultiTypeAdapter4(subQuestions, 3);
                    LinearLayoutManager subQLayoutmanager = new LinearLayoutManager(context);
                    viewHolder.subQuestionsView.setLayoutManager(subQLayoutmanager);
                    viewHolder.subQuestionsView.setAdapter(subQAdapter);
                } else {
                    viewHolder.questionNameView.setVisibility(View.VISIBLE);
                    viewHolder.questionValueView.setVisibility(View.VISIBLE);
                    viewHolder.questionNameView.setText(((AuditQuestions) questions.get(holder.getAdapterPosition())).getComponentName());
                    viewHolder.questionValueView.setText(((AuditQuestions) questions.get(holder.getAdapterPosition())).getValue());
                    // Clearing the nested adapter stops a recycled holder from still showing the
                    // sub-questions of a List question it displayed before.
                    viewHolder.subQuestionsView.setAdapter(null);
                }
                break;
            case 1:
                StudentViewHolder studentViewHolder = (StudentViewHolder) holder;
                studentViewHolder.nameView.setText(((Students) questions.get(position)).getStudentName());
                // Only a flag equal to Y, ignoring case, checks the box; any other flag unchecks
                // it, which also resets the state a recycled row left behind.
                boolean flag = ((Students) questions.get(position)).getFlag().equalsIgnoreCase("Y");
                studentViewHolder.checkBox.setChecked(flag);
                break;
        }
    }


}
