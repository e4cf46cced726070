/*
 * Retrofit callback for the government-orders request of GovtOrdersActivity, writing the reply
 * straight into that activity's public fields and rebuilding its tab pager. Both outcomes first
 * close the activity's progress dialog if it is still shown and the activity is not finishing. On
 * failure, and on every non-200 reply except 205, 302 and 305, a message dialog is shown. A 200
 * reply fills either the category list (itemsA plus de-duplicated tab names) or the search results
 * (itemsB), depending on the activity's search state.
 */
package com.ap.schoolattendance.workflow;

import app.adapters.GovtOrdersPagerAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GovtCategories;
import com.ap.schoolattendance.beans.GovtGODataResponse;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GovtOrdersTabs implements Callback {
    public final GovtOrdersActivity activity;
    /**
     * Row index that tabDataRecyclerView is scrolled to once the tab for categoryName is selected.
     */
    public final int position;

    public GovtOrdersTabs(GovtOrdersActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        GovtOrdersActivity activity = this.activity;
        String message;
        // The isFinishing check avoids dismissing a dialog whose window belongs to an activity
        // that is closing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }

        // SocketTimeoutException is a subclass of IOException, so it must be tested first to get
        // the time-out message instead of the no-internet one.
        if (throwable instanceof SocketTimeoutException) {
            activity.getString(R.string.app_name);
            message = activity.getResources().getString(R.string.connection_time_out);
        } else if (throwable instanceof IOException) {
            activity.getString(R.string.app_name);
            message = activity.getResources().getString(R.string.please_connect_to_internet);
        } else {
            activity.getString(R.string.app_name);
            message = activity.getResources().getString(R.string.please_wait_for_some_time);
        }

        Utils.showDialogWithCallback(activity, message, true);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        GovtOrdersActivity activity = this.activity;
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }

        String message;
        try {
            GovtGODataResponse data = (GovtGODataResponse) response.body();
            // A missing body (Retrofit gives a null body for a non-2xx HTTP status) or a missing
            // response code falls to the unknown-error dialog.
            if (data != null && data.getResponseCode() != null) {
                // Codes are compared as strings, so "200" is the only success value.
                if (data.getResponseCode().equalsIgnoreCase("200")) {
                    activity.maxDaysText = data.getDuration();
                    // Categories are rebuilt when an advanced search is on but fails
                    // isValidSearch, or when no advanced search is on and the text query is null
                    // or empty. A valid advanced search or a non-empty query instead stores the
                    // reply in itemsB and leaves documentList from the earlier load.
                    if (!activity.isAdvancedSearch || !GovtOrdersActivity.isValidSearch(activity)) {
                        if (activity.isAdvancedSearch || activity.searchQuery == null || activity.searchQuery.equalsIgnoreCase("")) {
                            activity.itemsA = new ArrayList();
                            activity.itemsA = data.getGovtDocumentsList();
                            activity.documentList = new ArrayList();
                            if (activity.itemsA != null && activity.itemsA.size() > 0) {
                                for (int index = 0; index < activity.itemsA.size(); ++index) {
                                    // One tab name per document, so several documents of one type
                                    // repeat a name, e.g. [Circular, Order, Circular].
                                    activity.documentList.add(((GovtCategories) activity.itemsA.get(index)).getTypeName());
                                }
                            }

                            // Drop duplicate category names while keeping their order
                            LinkedHashSet uniqueNames = new LinkedHashSet(activity.documentList);
                            // Continuing the example, the tabs become [Circular, Order], in
                            // first-seen order.
                            activity.documentList = new ArrayList(uniqueNames);
                        } else {
                            activity.itemsB = new ArrayList();
                            activity.itemsB = data.getGovtDocumentsList();
                        }
                    } else {
                        activity.itemsB = new ArrayList();
                        activity.itemsB = data.getGovtDocumentsList();
                    }

                    // The adapter is rebuilt on every 200 reply, search replies included, from
                    // whatever documentList holds at that moment.
                    GovtOrdersPagerAdapter pagerAdapter = new GovtOrdersPagerAdapter(activity, activity.documentList);
                    activity.viewPager.setAdapter(pagerAdapter);
                    TabLayoutMediator mediator;
                    if (activity.categoryName != null && !activity.categoryName.equalsIgnoreCase("")) {
                        int selectedIndex = 0;

                        // The loop keeps the last case-insensitive match; with no match the first
                        // tab, index 0, stays selected.
                        for (int index = 0; index < activity.documentList.size(); ++index) {
                            if (((String) activity.documentList.get(index)).equalsIgnoreCase(activity.categoryName)) {
                                selectedIndex = index;
                            }
                        }

                        activity.viewPager.setCurrentItem(selectedIndex);
                        activity.tabDataRecyclerView.scrollToPosition(this.position);
                        // Same state test as above: when categories were just rebuilt and a
                        // category is chosen, the method returns without attaching a
                        // TabLayoutMediator, so a mediator is attached only for search results or
                        // when no category is chosen.
                        if ((!activity.isAdvancedSearch || !GovtOrdersActivity.isValidSearch(activity)) && (activity.isAdvancedSearch || activity.searchQuery == null || activity.searchQuery.equalsIgnoreCase(""))) {
                            return;
                        }
                        mediator = new TabLayoutMediator(activity.tabLayout, activity.viewPager, new GovtOrdersTabConfigurator(this));
                    } else {
                        // With no chosen category the mediator is attached on every 200 reply,
                        // whatever the search state.
                        mediator = new TabLayoutMediator(activity.tabLayout, activity.viewPager, new TabConfigurator(this));
                    }

                    mediator.attach();
                    return;
                }

                // 201 shows the server's message through the shared dialog below; 205 and 302 use
                // their own dialog helpers and return at once.
                if (data.getResponseCode().equalsIgnoreCase("201")) {
                    activity.getString(R.string.app_name);
                    message = data.getResponseMessage();
                } else if (data.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss(activity, data.getResponseMessage());
                    return;
                } else if (data.getResponseCode().equalsIgnoreCase("302")) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogRetry(activity, data.getResponseMessage());
                    return;
                } else if (data.getResponseCode() != null && data.getResponseCode().equalsIgnoreCase("305")) {
                    // 305 clears the search results with no dialog shown.
                    activity.itemsB = new ArrayList();
                    return;
                } else if (data.getResponseMessage() == null) {
                    activity.getString(R.string.app_name);
                    message = activity.getResources().getString(R.string.unknown_error_occurred);
                } else {
                    activity.getString(R.string.app_name);
                    message = data.getResponseMessage();
                }
            } else {
                activity.getString(R.string.app_name);
                message = activity.getResources().getString(R.string.unknown_error_occurred);
            }

            Utils.showDialogWithCallback(activity, message, true);
        } catch (Exception exception) {
            activity.getString(R.string.app_name);
            message = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
            // Any exception while reading the reply or updating views is shown with its text
            // appended after a " 1 " marker.
            Utils.showDialogWithCallback(activity, message + " 1 " + exception, true);
        }

    }
}
