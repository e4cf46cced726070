/*
 * Opens the profile or change-password screen for the tapped drawer item, then closes the drawers
 * of MainActivity.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.MenuItem;

import com.ap.schoolattendance.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Navigation drawer listener for MainActivity.
 */
public final class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_profile) {
            activity.startActivity(new Intent(activity, MyProfileActivity.class));
        }
        if (item.getItemId() == R.id.nav_change_password) {
            activity.startActivity(new Intent(activity, MenuChangePassword.class));
        }
        // Drawers close for every item, including items that start no activity.
        activity.drawerLayout.closeDrawers();
        // Returning true marks the tapped item as selected in the NavigationView.
        return true;
    }
}
