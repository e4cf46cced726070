/*
 * Shows the marks screen's toolbar only while the app bar sits at an end of its scroll range, and
 * hides it at every offset in between.
 */
package app.attendance.handlers;

import android.view.View;

import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksActivity;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MarksAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final MarksActivity activity;

    public MarksAppBarListener(MarksActivity marksActivity) {
        this.activity = marksActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        MarksActivity marksActivity = this.activity;
        Intrinsics.checkNotNullParameter(marksActivity, "this$0");
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // A fully collapsed bar reports an offset of minus the scroll range, which shows the
        // toolbar. A range of 0 makes offset 0 match as well, so a bar that cannot scroll keeps
        // the toolbar visible.
        if (i == (-totalScrollRange) || i == totalScrollRange) {
            View view = marksActivity.toolbar;
            Intrinsics.checkNotNull(view);
            view.setVisibility(View.VISIBLE);
            return;
        }
        View view2 = marksActivity.toolbar;
        Intrinsics.checkNotNull(view2);
        view2.setVisibility(View.GONE);
    }
}
