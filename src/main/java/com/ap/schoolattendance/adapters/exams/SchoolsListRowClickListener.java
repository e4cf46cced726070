package com.ap.schoolattendance.adapters.exams;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.adapters.SchoolsListAdapter;
import com.ap.schoolattendance.beans.school_tranfer.School;
import com.ap.schoolattendance.workflow.tismodules.SchoolTransferDynamicQuestionActivity;

import java.util.List;

/**
 * Row click of SchoolsListAdapter's lists: kind picks what a click on the
 * row at position does. Kind 2: a school of the transfer list (id 9) opens its willingness
 * questions.
 */
public final class SchoolsListRowClickListener implements View.OnClickListener {
    public final SchoolsListAdapter adapter;
    public final int position;
    public final int kind;

    public SchoolsListRowClickListener(SchoolsListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // The list's listener is the school listing screen, which starts the questions.
                School school = (School) ((List) adapter.submittedSchoolsLists).get(position);
                Context context = (Context) adapter.mClickListener;
                Intent intent = new Intent(context, SchoolTransferDynamicQuestionActivity.class);
                intent.putExtra("SchoolWillingnessData", school);
                context.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
