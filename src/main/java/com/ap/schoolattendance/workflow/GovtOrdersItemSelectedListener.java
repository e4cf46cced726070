/*
 * Handles spinner selections on the government orders screen. Mode 0, for the category spinner,
 * resolves categoryId and rebuilds the sub-category spinner from the activity's categories list.
 * Any other mode resolves subCategoryId from the chosen sub-category name. In both modes position
 * 0 counts as no choice and clears the ids.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ap.schoolattendance.beans.GovtCategories;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class GovtOrdersItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final GovtOrdersActivity activity;

    public GovtOrdersItemSelectedListener(GovtOrdersActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        int i;
        switch (this.mode) {
            case 0:
                if (position != 0) {
                    // The name is read from pendingList at the spinner position, so pendingList
                    // must line up with this spinner's items.
                    String selectedCategory = (String) this.activity.pendingList.get(position);
                    if (this.activity.categories != null && this.activity.itemsA.size() > 0) {
                        // There is no break, so when several entries share the name the last one's
                        // id wins. With no match, categoryId keeps its earlier value.
                        for (int resultList = 0; resultList < this.activity.categories.size(); ++resultList) {
                            if (selectedCategory != null && selectedCategory.equalsIgnoreCase(((GovtCategories) this.activity.categories.get(resultList)).getCategoryName())) {
                                this.activity.categoryId = ((GovtCategories) this.activity.categories.get(resultList)).getCategoryId();
                            }
                        }
                    }

                    if (this.activity.categories != null && this.activity.categories.size() > 0) {
                        this.activity.resultList = new ArrayList();
                        // Index 0 is the placeholder, matching the position 0 rule in the
                        // sub-category branch.
                        this.activity.resultList.add("Select Sub Category");

                        // Adds the sub-category name of every entry under categoryId, one per
                        // entry, so repeats are possible before the next step.
                        for (i = 0; i < this.activity.categories.size(); ++i) {
                            if (this.activity.categoryId != null && this.activity.categoryId.equalsIgnoreCase(((GovtCategories) this.activity.categories.get(i)).getCategoryId())) {
                                this.activity.resultList.add(((GovtCategories) this.activity.categories.get(i)).getSubCategoryName());
                            }
                        }
                    }

                    // LinkedHashSet drops repeated names while keeping first-seen order. Example:
                    // [Select Sub Category, A, B, A] becomes [Select Sub Category, A, B].
                    LinkedHashSet uniqueItems = new LinkedHashSet(this.activity.resultList);
                    this.activity.resultList = new ArrayList(uniqueItems);
                    if (this.activity.resultList.size() > 0) {
                        ArrayAdapter adapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, this.activity.resultList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        this.activity.subCategorySpinner.setAdapter(adapter);
                        // The progress dialog is dismissed only after the new adapter is in place.
                        this.activity.progressDialog.dismiss();
                    }

                    // itemsB's first entry acts as a one-time preselection. When its sub-category
                    // name is found, that row is selected, then itemsB and both ids are reset so
                    // it does not apply again.
                    if (this.activity.itemsB != null && this.activity.itemsB.size() > 0) {
                        for (i = 0; i < this.activity.resultList.size(); ++i) {
                            if (((GovtCategories) this.activity.itemsB.get(0)).getSubCategoryName().equalsIgnoreCase((String) this.activity.resultList.get(i))) {
                                this.activity.subCategorySpinner.setSelection(i);
                                this.activity.itemsB = new ArrayList();
                                this.activity.categoryId = "";
                                this.activity.subCategoryId = "";
                                break;
                            }
                        }
                    }
                } else {
                    this.activity.categoryId = "";
                    this.activity.subCategoryId = "";
                }
                break;
            default:
                if (position != 0) {
                    // Matches by name across all categories, not only those under categoryId, and
                    // the last match wins.
                    String subCategoryName = (String) this.activity.resultList.get(position);
                    if (this.activity.categories != null && this.activity.categories.size() > 0) {
                        for (i = 0; i < this.activity.categories.size(); ++i) {
                            if (subCategoryName != null && subCategoryName.equalsIgnoreCase(((GovtCategories) this.activity.categories.get(i)).getSubCategoryName())) {
                                this.activity.subCategoryId = ((GovtCategories) this.activity.categories.get(i)).getSubCategoryId();
                            }
                        }
                    }
                } else {
                    this.activity.subCategoryId = "";
                }
        }

    }

    @Override
    public final void onNothingSelected(AdapterView parent) {

    }
}
