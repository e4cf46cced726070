package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.beans.GovtCategories;
import com.ap.schoolattendance.workflow.GovtOrdersActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;

import java.util.ArrayList;

import app.adapters.GovtOrdersAdapter;

/**
 * Shared page callback of the app's ViewPager2 screens (R8 gave it several names): kind picks what
 * selecting a page does on owner. Each caller's kind is handled here once that caller is in the
 * build.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final int kind;

    public PageChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 3: {
                // Government documents: the list below the tabs shows the documents whose type
                // is the selected tab's name.
                GovtOrdersActivity activity = (GovtOrdersActivity) owner;
                if (position >= activity.documentList.size()) {
                    return;
                }
                activity.categoryName = (String) activity.documentList.get(position);
                activity.categories = new ArrayList();
                for (Object item : activity.itemsA) {
                    if (activity.categoryName.equalsIgnoreCase(((GovtCategories) item).getTypeName())) {
                        activity.categories.add(item);
                    }
                }
                activity.presenter = new GovtOrdersAdapter(activity.categories);
                activity.presenter.callback = activity;
                activity.tabDataRecyclerView.setAdapter(activity.presenter);
                break;
            }
            case 6: {
                // Observation questions: the counter follows the shown question (1-based).
                TeachToolsQuestionActivity activity = (TeachToolsQuestionActivity) owner;
                activity.progressBar.setMax(activity.questions.size());
                activity.progressBar.setProgress(position + 1, true);
                activity.questionsCountTv.setText("Question " + (position + 1) + " / " + activity.questions.size());
                break;
            }
            case 4: {
                // The leave form's balance carousel: the next move comes 3 s after this page.
                com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity activity =
                        (com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity) owner;
                slideLater(activity.handler, activity.balanceSlideTask);
                break;
            }
            case 5: {
                // The leave dashboard's balance carousel, the same way.
                com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard activity =
                        (com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard) owner;
                slideLater(activity.handler, activity.refreshTask);
                break;
            }
            default:
                break;
        }
    }

    /** A carousel's next move, 3 s from now (one pending at a time). */
    private static void slideLater(android.os.Handler handler, Runnable slide) {
        handler.removeCallbacks(slide);
        handler.postDelayed(slide, 3000);
    }
}
