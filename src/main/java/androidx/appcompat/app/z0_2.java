package androidx.appcompat.app;

/**
 * The app's shared delayed task: mode a decides what running it does to b, the screen or adapter
 * that posted it. Each screen's mode is handled here once that screen is in the build.
 */
public final class z0_2 implements Runnable {
    public final int a;
    public final Object b;

    public z0_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (this.a) {
            case 25: // LeaveApplicationActivity: the note bar goes 3 s after the screen shows
                ((com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity) this.b).noteBar.setVisibility(android.view.View.GONE);
                break;
            default:
                break;
        }
    }
}
