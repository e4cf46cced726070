package com.ap.schoolattendance.dashboards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.TestSupport;

import org.robolectric.Robolectric;

/** This part's test helpers: open the screen an intent names, and a list's row as laid out on screen. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        if (intent == null || intent.getComponent() == null) throw new AssertionError("no screen started: " + intent);
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + screen.getName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the activity started, waiting for its server replies. */
    static Intent next(Activity from) {
        Intent[] started = new Intent[1];
        TestSupport.idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The list once its adapter holds at least count items. */
    static RecyclerView filled(RecyclerView list, int count) {
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        return list;
    }

    /** The list once its adapter holds at least count items, laid out. */
    static RecyclerView list(RecyclerView list, int count) {
        filled(list, count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The home and module lists take no second tap within 2 s (of the device's clock). */
    static void pause() {
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
