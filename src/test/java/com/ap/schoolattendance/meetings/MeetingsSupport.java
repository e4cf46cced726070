package com.ap.schoolattendance.meetings;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.infra.FormUi;
import com.ap.schoolattendance.workflow.InputServicesFragment;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;

import org.robolectric.Robolectric;

import stubserver.Request;

/** Part P4's test helpers: a logged-in headmaster, screens started by intent, the requests the stand-in server took. */
final class MeetingsSupport {
    private static int mark;

    private MeetingsSupport() {
    }

    /** Logs in the seed's headmaster (hm101, school 28100100101). */
    static void loginHeadmaster() {
        TestSupport.login("hm101");
        mark = TestSupport.server().requests.size();
        FormUi.restartComposeDispatcher();
    }

    /** The services tab of the seed's teacher tch102 (home, first bucket), once its sync menu downloaded the school's students. */
    static InputServicesFragment syncedServices() {
        return syncedServices("tch102");
    }

    /** The services tab of this seed teacher (a super app user), once its sync menu downloaded the school's students. */
    static InputServicesFragment syncedServices(String teacher) {
        MainActivity home = start(TestSupport.login(teacher), MainActivity.class);
        androidx.recyclerview.widget.RecyclerView buckets = home.findViewById(R.id.rcv_other_apps);
        TestSupport.idleUntil(() -> buckets.getAdapter() != null && buckets.getAdapter().getItemCount() > 0);
        try {
            Thread.sleep(2100); // the home takes no second tap within 2 s of the login's
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        TestSupport.row(buckets, 0).findViewById(R.id.ll_app).performClick();
        LandingActivityNew landing = start(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity(), LandingActivityNew.class);
        landing.syncDataFab.performClick();
        landing.studentAttFab.performClick();
        TestSupport.idleUntil(() -> !landing.progressDialog.isShowing());
        landing.syncDataFab.performClick();
        mark = TestSupport.server().requests.size();
        return (InputServicesFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The answers of the screen's dynamic form, once the form has made them. */
    static com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra answers(androidx.activity.ComponentActivity screen) {
        String[] key = new String[1];
        TestSupport.idleUntil(() -> (key[0] = screen.getViewModelStore().keys().stream().filter(k -> k.contains("DynamicFormViewModelInfra")).findFirst().orElse(null)) != null);
        return new androidx.lifecycle.ViewModelProvider(screen).get(key[0], com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra.class);
    }

    /** Waits for the screen's dynamic form to draw this question (a form drawn empty never does). */
    static void drawn(String question) {
        TestSupport.idleUntil(() -> {
            FormUi.settle();
            return FormUi.shows(question);
        });
    }

    /** Dismisses the alert shown over the form, if any. */
    static void dismissed() {
        if (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null) org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        FormUi.settle();
    }

    /** Lets a dialog just shown attach its window (its views are laid out on the next frame). */
    static void shown() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Row i of a list in a dialog just shown, once the list has laid it out. */
    static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int i) {
        android.view.View[] row = new android.view.View[1];
        TestSupport.idleUntil(() -> {
            shown();
            if (list.findViewHolderForAdapterPosition(i) == null) {
                list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 480, 4000);
                return false;
            }
            row[0] = list.findViewHolderForAdapterPosition(i).itemView;
            return true;
        });
        return row[0];
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(ApplicationProvider.getApplicationContext(), screen);
    }

    static <T extends Activity> T start(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the app's request of that module (the first since the last one awaited) and returns it. */
    static Request request(String module) {
        Request[] found = new Request[1];
        TestSupport.idleUntil(() -> {
            synchronized (TestSupport.server().requests) {
                for (int i = mark; i < TestSupport.server().requests.size(); i++) {
                    Request r = TestSupport.server().requests.get(i);
                    if (module.equalsIgnoreCase(r.module())) {
                        found[0] = r;
                        mark = i + 1;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }
}
