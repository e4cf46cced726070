/*
 * Filters one of four lists as the user types in a SearchView, choosing the list by classId and
 * reaching it through owner. Each branch leaves a full source list untouched, clears the shown
 * list, and refills it with every source item whose lowercased name, and in some branches id,
 * contains the lowercased query. It then tells the adapter to redraw. An empty query restores the
 * whole source, and submitting a query does nothing here.
 */
package com.ap.schoolattendance.utils;

import android.view.View;
import android.widget.SearchView;

import com.ap.schoolattendance.beans.InfraTransferMandalBean;
import com.ap.schoolattendance.beans.InfraTransferSchoolBean;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.workflow.AttendanceWithMealActivity;
import com.ap.schoolattendance.workflow.AttendanceWithMealAdapter;
import com.ap.schoolattendance.workflow.InfraTransferMandalActivity;
import com.ap.schoolattendance.workflow.InfraTransferSchoolsActivity;

import app.adapters.MultiViewTypeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;


public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    /** 0: searchable dialog, 1: attendance with meal, 2: infra transfer mandals, otherwise: infra transfer schools. */
    public final int classId;
    /**
     * Must be the type that matches classId: a SearchableDialog for 0, an
     * AttendanceWithMealActivity for 1, an InfraTransferMandalActivity for 2, and an
     * InfraTransferSchoolsActivity for any other value. A mismatch fails the cast with a
     * ClassCastException on the first text change.
     */
    public final Object owner;

    public SearchQueryListener(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    /**
     * Runs on every edit of the query text, including clearing it. Only the dialog branch returns
     * true; the others return false, which lets the SearchView also carry out its own default
     * handling.
     */
    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String newText) {
        int i = classId;
        Object obj = this.owner;
        switch (i) {
            case 0:
                SearchableDialog searchableDialog = (SearchableDialog) obj;
                PojoAdapter pojoAdapter = searchableDialog.adapter;
                List pojoList = (List) pojoAdapter.pojoList;
                ArrayList filteredPojoList = (ArrayList) pojoAdapter.filteredPojoList;
                // The shown list is emptied first so that each keystroke rebuilds it from pojoList
                // and not from the previous, narrower result; typing "ab" and then deleting the
                // "b" widens the matches again.
                filteredPojoList.clear();
                if (newText.isEmpty()) {
                    filteredPojoList.addAll(pojoList);
                } else {
                    // Matching is a case-insensitive substring test on getName: the query "Ban"
                    // matches an item named "Urban Area".
                    String lowerCase = newText.toLowerCase();
                    Iterator it = pojoList.iterator();
                    while (it.hasNext()) {
                        SearchableDropdownItemPojo searchableDropdownItemPojo = (SearchableDropdownItemPojo) it.next();
                        if (searchableDropdownItemPojo.getName().toLowerCase().contains(lowerCase)) {
                            filteredPojoList.add(searchableDropdownItemPojo);
                        }
                    }
                }
                pojoAdapter.notifyDataSetChanged();
                // Checked after the rebuild, so the empty-state text also shows when the dialog
                // was opened with an empty list.
                if (((ArrayList) searchableDialog.adapter.filteredPojoList).size() == 0) {
                    searchableDialog.noItemFoundTextView.setVisibility(View.VISIBLE);
                } else {
                    searchableDialog.noItemFoundTextView.setVisibility(View.GONE);
                }
                return true;
            case 1:
                // When the activity's adapter is null, typing filters nothing.
                AttendanceWithMealAdapter attendanceMealAdapter = ((AttendanceWithMealActivity) obj).studentAdapter;
                if (attendanceMealAdapter != null) {
                    ArrayList arrayList = attendanceMealAdapter.students;
                    ArrayList arrayList2 = attendanceMealAdapter.allStudents;
                    AttendanceWithMealActivity attendanceWithMealActivity = attendanceMealAdapter.activity;
                    if (newText != null) {
                        // Lowercased with the device locale, the same locale that the names' and
                        // ids' toLowerCase() uses. Example: "Ram" becomes "ram" and keeps a child
                        // named "Ramesh", while the query "10" keeps a child whose id is "5102".
                        String lowerCase2 = newText.toLowerCase(Locale.getDefault());
                        // "Y", in any case, filters the adapter's students. Any other value
                        // filters the activity's students. Both are rebuilt from
                        // adapter.allStudents, which is never modified.
                        if (attendanceWithMealActivity.isFromHm.equalsIgnoreCase("Y")) {
                            arrayList.clear();
                            if (lowerCase2.length() == 0) {
                                arrayList.addAll(arrayList2);
                            } else {
                                Iterator it2 = arrayList2.iterator();
                                while (it2.hasNext()) {
                                    StudentsDatumSub studentsDatumSub2 = (StudentsDatumSub) it2.next();
                                    // A row is kept when its child name or its child id contains the
                                    // query.
                                    if (studentsDatumSub2.getChildName().toLowerCase().contains(lowerCase2) || studentsDatumSub2.getChildId().toLowerCase().contains(lowerCase2)) {
                                        arrayList.add(studentsDatumSub2);
                                    }
                                }
                            }
                        } else {
                            attendanceWithMealActivity.students.clear();
                            if (lowerCase2.length() == 0) {
                                attendanceWithMealActivity.students.addAll(arrayList2);
                            } else {
                                Iterator it3 = arrayList2.iterator();
                                while (it3.hasNext()) {
                                    StudentsDatumSub studentsDatumSub3 = (StudentsDatumSub) it3.next();
                                    if (studentsDatumSub3.getChildName().toLowerCase().contains(lowerCase2) || studentsDatumSub3.getChildId().toLowerCase().contains(lowerCase2)) {
                                        attendanceWithMealActivity.students.add(studentsDatumSub3);
                                    }
                                }
                            }
                        }
                        // Called in both modes, after whichever list was rebuilt.
                        attendanceMealAdapter.notifyDataSetChanged();
                    }
                }
                return false;
            case 2:
                MultiViewTypeAdapter pojoAdapter2 = ((InfraTransferMandalActivity) obj).mandalAdapter;
                if (pojoAdapter2 != null) {
                    // Rebuilds the shown items from the full list (source) by mandal name. A null adapter skips
                    // filtering.
                    ArrayList arrayList3 = (ArrayList) pojoAdapter2.source;
                    // The name match ignores case: the query "Pal" keeps a mandal named
                    // "Rampalli".
                    String lowerCase3 = newText.toLowerCase(Locale.getDefault());
                    ArrayList filteredPojoList2 = (ArrayList) pojoAdapter2.items;
                    filteredPojoList2.clear();
                    if (lowerCase3.length() == 0) {
                        filteredPojoList2.addAll(arrayList3);
                    } else {
                        Iterator it4 = arrayList3.iterator();
                        while (it4.hasNext()) {
                            InfraTransferMandalBean infraTransferMandalBean = (InfraTransferMandalBean) it4.next();
                            if (infraTransferMandalBean.getMandalName().toLowerCase().contains(lowerCase3)) {
                                filteredPojoList2.add(infraTransferMandalBean);
                            }
                        }
                    }
                    pojoAdapter2.notifyDataSetChanged();
                }
                return false;
            default:
                // Same scheme as the mandal branch, but it works on the schools adapter and
                // matches either the school name or the school id.
                MultiViewTypeAdapter pojoAdapter3 = ((InfraTransferSchoolsActivity) obj).schoolsAdapter;
                if (pojoAdapter3 != null) {
                    ArrayList arrayList4 = (ArrayList) pojoAdapter3.source;
                    String lowerCase4 = newText.toLowerCase(Locale.getDefault());
                    ArrayList filteredPojoList3 = (ArrayList) pojoAdapter3.items;
                    filteredPojoList3.clear();
                    if (lowerCase4.length() == 0) {
                        filteredPojoList3.addAll(arrayList4);
                    } else {
                        Iterator it5 = arrayList4.iterator();
                        while (it5.hasNext()) {
                            InfraTransferSchoolBean infraTransferSchoolBean = (InfraTransferSchoolBean) it5.next();
                            // Example: the query "12" keeps a school with id "28120" even when its
                            // name has no digits.
                            if (infraTransferSchoolBean.getSchoolName().toLowerCase().contains(lowerCase4) || infraTransferSchoolBean.getSchoolId().toLowerCase().contains(lowerCase4)) {
                                filteredPojoList3.add(infraTransferSchoolBean);
                            }
                        }
                    }
                    pojoAdapter3.notifyDataSetChanged();
                }
                return false;
        }
    }

    /**
     * Every branch returns false, so pressing submit is left to the SearchView's own handling; the
     * list has already been filtered by onQueryTextChange.
     */
    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String str) {
        switch (classId) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            default:
                return false;
        }
    }
}
