package androidx.appcompat.app;

/**
 * The app's shared delayed task: mode decides what running it does to target, the screen or
 * adapter that posted it. Each screen's mode is handled here once that screen is in the build.
 */
public final class SharedDelayedTask implements Runnable {
    public final int mode;
    public final Object target;

    public SharedDelayedTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 17: // PagerListAdapter (both carousels): the rows again after the last, so the
            case 18: // carousel scrolls on without end (posted when the next-to-last row binds)
            {
                app.adapters.PagerListAdapter adapter = (app.adapters.PagerListAdapter) this.target;
                adapter.items.addAll(new java.util.ArrayList(adapter.items));
                adapter.notifyDataSetChanged();
                break;
            }
            case 22: // LoginActivity: the captcha drawn on the device (its six letters) becomes the captcha's
                     // picture (its layout keeps a drawing cache for it), 100 ms after it is drawn
            {
                com.ap.schoolattendance.workflow.LoginActivity activity = (com.ap.schoolattendance.workflow.LoginActivity) this.target;
                android.graphics.Bitmap drawn = activity.captchaLayout.getDrawingCache();
                // nothing is drawn while the form waits hidden behind the device's lock screen
                if (drawn != null) activity.offlineCaptchaImage.setImageBitmap(android.graphics.Bitmap.createBitmap(drawn));
                break;
            }
            case 24: // StudentSummaryVideoWebViewActivity: the wait the page's start shows ends 10 s after the
                     // screen opens (the page's finish does not end it)
                ((com.ap.schoolattendance.workflow.StudentSummaryVideoWebViewActivity) this.target).progressDialog.dismiss();
                break;
            case 25: // LeaveApplicationActivity: the balance carousel moves on (3 s after the screen
                     // shows or the page changes)
            {
                androidx.viewpager2.widget.ViewPager2 pager = ((com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity) this.target).leaveBalancePager;
                if (pager != null && pager.getAdapter() != null) pager.setCurrentItem(pager.getCurrentItem() + 1);
                break;
            }
            case 26: // LeaveManagementDashboard: the balance sheet's carousel moves on
            {
                androidx.viewpager2.widget.ViewPager2 pager = ((com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard) this.target).viewPager;
                if (pager != null && pager.getAdapter() != null) pager.setCurrentItem(pager.getCurrentItem() + 1);
                break;
            }
            default:
                break;
        }
    }
}
