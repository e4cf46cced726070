/*
 * Configures each tab of the government-orders pager. It labels the tab from the activity's
 * documentList at that position and records that label as categoryName. It then installs a fresh
 * GovtOrdersAdapter over itemsB, with the activity as callback, on the shared tab-data
 * RecyclerView.
 */
package com.ap.schoolattendance.workflow;

import app.adapters.GovtOrdersAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

public final class GovtOrdersTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final GovtOrdersTabs holder;

    public GovtOrdersTabConfigurator(GovtOrdersTabs govtOrdersTabs) {
        this.holder = govtOrdersTabs;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        GovtOrdersTabs govtOrdersTabs = this.holder;
        tab.setText((CharSequence) govtOrdersTabs.activity.documentList.get(i));
        GovtOrdersActivity govtOrdersActivity = govtOrdersTabs.activity;
        // The mediator calls this for each tab while populating, so afterwards categoryName and
        // the installed adapter come from the last tab configured.
        govtOrdersActivity.categoryName = ((String) govtOrdersActivity.documentList.get(i)).toString();
        new Gson().toJson(govtOrdersActivity.categories);
        GovtOrdersAdapter govtOrdersAdapter = new GovtOrdersAdapter(govtOrdersActivity.itemsB);
        govtOrdersActivity.presenter = govtOrdersAdapter;
        GovtOrdersAdapter govtOrdersAdapter2 = govtOrdersAdapter;
        govtOrdersAdapter2.callback = govtOrdersActivity;
        govtOrdersActivity.tabDataRecyclerView.setAdapter(govtOrdersAdapter2);
    }
}
