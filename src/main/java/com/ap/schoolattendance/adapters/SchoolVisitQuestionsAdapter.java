/*
 * Builds a question page for each entry in questionsList. Each page gets its own question, the
 * shared sub-question and option lists, and its index, passed as fragment arguments. The three
 * lists are public fields that the caller assigns after construction. A null questionsList yields
 * zero pages, and the pages must be refreshed once the lists change.
 */
package com.ap.schoolattendance.adapters;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ap.schoolattendance.workflow.QuestionFragment;
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionFragment;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionFragment;

import java.util.ArrayList;

/**
 * ViewPager2 adapter with one page per questionsList entry. pageKind picks the page: 0
 * QuestionFragment, 1 SocialAuditQuestionFragment, any other value ExamQuestionFragment.
 */
public final class SchoolVisitQuestionsAdapter extends FragmentStateAdapter {
    /**
     * Fixed at construction; it picks the fragment class in createFragment and switches the id
     * handling below.
     */
    public final int pageKind;
    /**
     * Sent to every page under the "Options" key.
     */
    public ArrayList listDetails;
    public ArrayList questionsList;
    /**
     * Sent whole under "SubQuestions"; every page receives the same full list.
     */
    public ArrayList subQuestionsList;

    public SchoolVisitQuestionsAdapter(FragmentActivity fragmentActivity, int pageKind) {
        super(fragmentActivity);
        this.pageKind = pageKind;
    }

    /**
     * For pageKind 1 an id counts as present only while it is a current position, so
     * FragmentStateAdapter discards fragments and saved state for positions past the current count.
     */
    public boolean containsItem(long j) {
        switch (this.pageKind) {
            case 1:
                // Example: with 5 questions, ids 0 to 4 are kept and id 5 is treated as gone.
                return j >= 0 && j < getItemCount();
            default:
                // Other kinds use the FragmentStateAdapter behaviour unchanged.
                return super.containsItem(j);
        }
    }

    public final Fragment createFragment(int i) {
        switch (this.pageKind) {
            case 0:
                QuestionFragment questionFragment = new QuestionFragment();
                Bundle bundle = new Bundle();
                // Each question must be Parcelable, or this cast throws ClassCastException.
                bundle.putParcelable("Question", (Parcelable) this.questionsList.get(i));
                bundle.putParcelableArrayList("SubQuestions", this.subQuestionsList);
                bundle.putParcelableArrayList("Options", this.listDetails);
                // The page's index travels with its arguments, so the fragment knows which
                // position it fills.
                bundle.putInt("Position", i);
                questionFragment.setArguments(bundle);
                return questionFragment;
            case 1:
                // Same argument keys as the first case, so every fragment kind reads an identical
                // Bundle layout.
                SocialAuditQuestionFragment socialAuditQuestionFragment = new SocialAuditQuestionFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("Question", (Parcelable) this.questionsList.get(i));
                bundle2.putParcelableArrayList("SubQuestions", this.subQuestionsList);
                bundle2.putParcelableArrayList("Options", this.listDetails);
                bundle2.putInt("Position", i);
                socialAuditQuestionFragment.setArguments(bundle2);
                return socialAuditQuestionFragment;
            default:
                // Any pageKind other than 0 or 1 lands here.
                ExamQuestionFragment examQuestionFragment = new ExamQuestionFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable("Question", (Parcelable) this.questionsList.get(i));
                bundle3.putParcelableArrayList("SubQuestions", this.subQuestionsList);
                bundle3.putParcelableArrayList("Options", this.listDetails);
                bundle3.putInt("Position", i);
                examQuestionFragment.setArguments(bundle3);
                return examQuestionFragment;
        }
    }

    public final int getItemCount() {
        switch (this.pageKind) {
            case 0:
                ArrayList arrayList = this.questionsList;
                // All three branches count questionsList, so each kind gets one page per question.
                return arrayList != null ? arrayList.size() : 0;
            case 1:
                ArrayList arrayList2 = this.questionsList;
                return arrayList2 != null ? arrayList2.size() : 0;
            default:
                ArrayList arrayList3 = this.questionsList;
                return arrayList3 != null ? arrayList3.size() : 0;
        }
    }

    /**
     * For pageKind 1 the id is the position. That must stay in step with containsItem above.
     */
    @Override
    public long getItemId(int i) {
        switch (this.pageKind) {
            case 1:
                // Position-based id; example: page 3 has id 3.
                return i;
            default:
                return super.getItemId(i);
        }
    }
}
