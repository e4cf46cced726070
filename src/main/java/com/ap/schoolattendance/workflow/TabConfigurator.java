/*
 * Sets each tab's title in the government-orders TabLayoutMediator from the activity's
 * documentList, and also rebuilds the activity's filtered category list and adapter for that tab.
 * It writes categoryName, categories and presenter on the shared GovtOrdersActivity. Whichever tab
 * was configured last therefore decides what tabDataRecyclerView shows.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.beans.GovtCategories;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.adapters.GovtOrdersAdapter;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final GovtOrdersTabs owner;

    public TabConfigurator(final GovtOrdersTabs owner) {
        this.owner = owner;
    }

    public final void onConfigureTab(final TabLayout.Tab tab, final int n) {
        final GovtOrdersTabs govtOrdersTabs = this.owner;
        // Tab n takes its title from documentList entry n, so the list must have an entry for
        // every tab position.
        tab.setText((CharSequence)govtOrdersTabs.activity.documentList.get(n));
        final GovtOrdersActivity activity = govtOrdersTabs.activity;
        activity.categoryName = activity.documentList.get(n).toString();
        activity.categories = new ArrayList<GovtCategories>();
        // Keep only the categories belonging to the selected tab
        if (activity.categoryName != null && !activity.categoryName.equalsIgnoreCase("")) {
            for (int i = 0; i < activity.itemsA.size(); ++i) {
                if (activity.categoryName.equalsIgnoreCase(((GovtCategories) activity.itemsA.get(i)).getTypeName())) {
                    activity.categories.add((GovtCategories) activity.itemsA.get(i));
                }
            }
        }
        new Gson().toJson(activity.categories);
        activity.presenter = new GovtOrdersAdapter(activity.categories);
        // The new adapter reports back to the activity through its callback field.
        activity.presenter.callback = activity;
        activity.tabDataRecyclerView.setAdapter(activity.presenter);
    }
}
