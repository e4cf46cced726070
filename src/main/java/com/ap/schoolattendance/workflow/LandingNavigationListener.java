/*
 * Replaces the fragment in fragment_container with the one for the tapped bottom navigation item.
 * Before the swap it closes the activity's floating buttons and sets whether the no-reports text
 * shows. It shares state with LandingActivityNew through fabsVisible, noReportsText and
 * hideAllFabs, and reads GlobalDeclarations.RoleId.
 */
package com.ap.schoolattendance.workflow;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ap.schoolattendance.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.View;

/**
 * Bottom navigation listener for LandingActivityNew; shows the fragment for the selected item.
 */
public final class LandingNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final LandingActivityNew activity;

    public LandingNavigationListener(LandingActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment = null;
        int itemId = item.getItemId();
        if (itemId == R.id.services) {
            // hideAllFabs runs only when the activity's fabsVisible flag is set.
            if (activity.fabsVisible) {
                activity.hideAllFabs();
            }
            activity.noReportsText.setVisibility(View.GONE);
            fragment = new InputServicesFragment();
        } else if (itemId == R.id.menu_reports) {
            if (activity.fabsVisible) {
                activity.hideAllFabs();
            }
            // The no-reports text shows only on the reports tab, and only when RoleId equals "2"
            // ignoring case; the other two tabs hide it.
            if (GlobalDeclarations.RoleId.equalsIgnoreCase("2")) {
                activity.noReportsText.setVisibility(View.VISIBLE);
            } else {
                activity.noReportsText.setVisibility(View.GONE);
            }
            fragment = new ReportsFragment();
        } else if (itemId == R.id.general_services) {
            if (activity.fabsVisible) {
                activity.hideAllFabs();
            }
            activity.noReportsText.setVisibility(View.GONE);
            fragment = new GeneralServicesFragment();
        }
        FragmentManager fm2 = activity.getSupportFragmentManager();
        FragmentTransaction ft2 = fm2.beginTransaction();
        // replace removes the fragments already in the container, so one tab fragment is attached
        // at a time.
        ft2.replace(R.id.fragment_container, fragment);
        ft2.commit();
        // Returning true makes BottomNavigationView mark the tapped item as selected.
        return true;
    }
}
