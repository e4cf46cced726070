/*
 * Tests the all-modules screen for a logged-in district officer, showing every module of the role
 * and the result of opening one. A module that names a screen starts LoginActivity with that
 * screen's class name and the user name as extras; a module naming another app without a screen
 * only shows a toast.
 */
package com.ap.schoolattendance.visits;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.DisplayModuleViewHolder;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.ModulesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** All modules (the landing's "All Modules" module, opened by its class name): every module of the user's role, each opening where it points. */
@RunWith(RobolectricTestRunner.class)
public class AllModulesTest {

    @Test
    public void theOfficerSeesEveryModuleAndOpensOneOfTheApp() {
        VisitsSupport.login("deo501");
        ModulesActivity screen = Robolectric.buildActivity(ModulesActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ModulesActivity.class).putExtra("ModuleName", "All Modules")).setup().get();
        // The adapter is set once the module list has loaded.
        TestSupport.idleUntil(() -> screen.otherAppsList.getAdapter() != null);
        RecyclerView rows = screen.otherAppsList;
        // Measuring and laying out the list binds its rows, without which
        // findViewHolderForAdapterPosition finds no holder; the height is enough for all six.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 6000);
        assertEquals(6, rows.getAdapter().getItemCount());
        DisplayModuleViewHolder first = (DisplayModuleViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("Teacher Services", first.moduleName.getText().toString());

        first.appLayout.performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        // The first module starts LoginActivity with the target screen's class name and the
        // logged-in user's name as extras.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.ap.schoolattendance.workflow.SubModulesActivity", next.getStringExtra("ClassPackage"));
        assertEquals("deo501", next.getStringExtra("UserName"));

        // the library module names another app but no screen of it
        ((DisplayModuleViewHolder) VisitsSupport.row(rows, 5)).appLayout.performClick();
        assertEquals("No Package is available from service !!", ShadowToast.getTextOfLatestToast());
        // No activity is started; the toast is the only response.
        assertEquals(null, Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
