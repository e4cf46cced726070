/*
 * Supplies a ViewPager2 with one fragment per question and chooses the fragment class by kind.
 * Kind 0 gives QuestionFragment, 1 SocialAuditQuestionFragment, 2 AuditQuestionFragment, and any
 * other value ExamQuestionFragment. The constructor stores the three lists as given for every
 * kind. createFragment packs the question at a position, plus the full sub-question and option
 * lists, into the fragment's arguments. Page count is the question list size, and item ids are
 * positions, which the base containsItem checks against that count.
 */
package app.adapters;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.audit.SocialAuditQuestionFragment;
import app.exams.ui.ExamQuestionFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import com.ap.schoolattendance.workflow.QuestionFragment;
import com.ap.schoolattendance.workflow.teachtoolobservations.AuditQuestionFragment;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentActivity;

public final class QuestionPagerAdapter extends FragmentStateAdapter {
    /**
     * These empty defaults never survive construction. Every branch replaces them with the
     * caller's lists, which must be ArrayLists or the casts throw. A null question list gives a
     * page count of zero.
     */
    public ArrayList questions = new ArrayList<>();
    public ArrayList subQuestions = new ArrayList<>();
    public ArrayList options = new ArrayList<>();
    public final int kind;

    /**
     * The lists are stored by reference, so later changes by the caller appear in fragments
     * created afterwards. The pager only learns of them through the adapter's notify calls.
     */
    public QuestionPagerAdapter(FragmentActivity fm, List questions, List subQuestions, List options, int kind) {
        super(fm);
        this.kind = kind;

        // Every branch does the same assignment; kind matters only in createFragment.
        switch (kind){
            case 0:
                this.questions = (ArrayList) questions;
                this.subQuestions = (ArrayList) subQuestions;
                this.options = (ArrayList) options;
                break;
            case 1:
                this.questions = (ArrayList) questions;
                this.subQuestions = (ArrayList) subQuestions;
                this.options = (ArrayList) options;
                break;
            case 2:
                this.questions = (ArrayList) questions;
                this.subQuestions = (ArrayList) subQuestions;
                this.options = (ArrayList) options;
                break;
            case 3:
            default:
                this.questions = (ArrayList) questions;
                this.subQuestions = (ArrayList) subQuestions;
                this.options = (ArrayList) options;
                break;
        }
    }

    @Override
    public Fragment createFragment(int position) {

        // Question items must be Parcelable and both lists must hold Parcelables, because they go
        // into the Bundle. Every page receives the full lists alongside its own question and
        // position.
        switch (kind) {
            case 0:
                Fragment fragment1 = new QuestionFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("Question", (Parcelable) this.questions.get(position));
                bundle.putParcelableArrayList("SubQuestions", this.subQuestions);
                bundle.putParcelableArrayList("Options", this.options);
                bundle.putInt("Position", position);
                fragment1.setArguments(bundle);
                return fragment1;
            case 1:
                Fragment fragment2 = new SocialAuditQuestionFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("Question", (Parcelable) this.questions.get(position));
                bundle2.putParcelableArrayList("SubQuestions", this.subQuestions);
                bundle2.putParcelableArrayList("Options", this.options);
                bundle2.putInt("Position", position);
                fragment2.setArguments(bundle2);
                return fragment2;
            case 2:
                Fragment fragment3 = new AuditQuestionFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable("Question", (Parcelable) this.questions.get(position));
                bundle3.putParcelableArrayList("SubQuestions", this.subQuestions);
                bundle3.putParcelableArrayList("Options", this.options);
                bundle3.putInt("Position", position);
                fragment3.setArguments(bundle3);
                return fragment3;
            case 3:
                default:
                Fragment fragment4 = new ExamQuestionFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putParcelable("Question", (Parcelable) this.questions.get(position));
                bundle4.putParcelableArrayList("SubQuestions", this.subQuestions);
                bundle4.putParcelableArrayList("Options", this.options);
                bundle4.putInt("Position", position);
                fragment4.setArguments(bundle4);
                return fragment4;

        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions for every kind, so the base adapter matches fragments to pages by
        // index only. Replacing questions without changing the count keeps the existing fragments.
        switch (kind){
            default:
                return (long)position;
            case 1:
                return (long)position;
        }
    }

    @Override
    public boolean containsItem(long itemId) {
        // Every kind defers to the base adapter, so ids past the current count are discarded.
        switch (kind){
            default:
                return super.containsItem(itemId);
            case 1:
                return super.containsItem(itemId);
        }
    }

    @Override
    public int getItemCount() {
        int count;
        switch (this.kind) {
            case 0:
                count = this.questions != null ? this.questions.size() : 0;
                break;
            case 1:
                count = this.questions != null ? this.questions.size() : 0;
                break;
            case 2:
                count = this.questions != null ? this.questions.size() : 0;
                break;
            case 3:
            default:
                count = this.questions != null ? this.questions.size() : 0;
        }

        return count;
    }
}
