/*
 * Builds the pages of a ViewPager2 in one of two modes chosen by classId: 0 gives three
 * TISEmployeeListFragment pages of staff rows, and any other value gives two StudentListFragment
 * pages of exam attendance. The caller must fill tisEmployeeDataArrayList before the pager asks
 * for pages, and in exam mode must also put an ExamDetails into approvedEmployeeDataArrayList.
 * Each createFragment call splits the whole source list into the bucket fields again. It then
 * passes one bucket and a "status" code to the new fragment through its arguments Bundle.
 */
package com.ap.schoolattendance.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ap.schoolattendance.beans.ExamDetails;
import com.ap.schoolattendance.beans.StudentDetailsOfExam;
import com.ap.schoolattendance.beans.TISEmployeeData;
import app.exams.ui.StudentListFragment;
import com.ap.schoolattendance.workflow.tismodules.TISEmployeeListFragment;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.Pair;
import androidx.core.os.BundleKt;

public final class ViewPagerAdapter extends FragmentStateAdapter {
    // Holds the approved list for the TIS pager and the ExamDetails for the exam pager
    public Serializable approvedEmployeeDataArrayList;
    /**
     * Rebuilt on every createFragment call; it holds the "N" staff rows in mode 0 and the students
     * not marked attended in exam mode.
     */
    public ArrayList notSubmittedEmployeeDataArrayList;
    /**
     * Rebuilt on every createFragment call; it holds the "P" staff rows in mode 0 and the students
     * attended as "Y" in exam mode.
     */
    public ArrayList pendingEmployeeDataArrayList;
    /**
     * Source rows, read here but never replaced: TISEmployeeData in mode 0 and
     * StudentDetailsOfExam otherwise. If it is null, creating the first page throws.
     */
    public ArrayList tisEmployeeDataArrayList;
    /**
     * Fixed at construction; it decides both the page count and the fragment type.
     */
    public final int classId;

    public ViewPagerAdapter(@NonNull FragmentActivity activity, int i) {
        super(activity);
        this.classId = i;
    }

    @NonNull
    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        ArrayList arrayList;
        Fragment tISEmployeeListFragment;
        String str;
        Bundle bundle;
        switch (this.classId) {
            case 0:
                ArrayList arrayList2 = this.tisEmployeeDataArrayList;
                // New buckets are made on each call, so calling again adds no duplicates. In this
                // mode the approved field is replaced as well, and whatever it held is dropped.
                this.pendingEmployeeDataArrayList = new ArrayList();
                this.approvedEmployeeDataArrayList = new ArrayList();
                this.notSubmittedEmployeeDataArrayList = new ArrayList();
                // Local alias of the new approved list, still passed for page 2; pages 0 and 1
                // point it at other buckets.
                Serializable serializable = this.approvedEmployeeDataArrayList;
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                    // Matching ignores case. A row whose status is none of P, Y or N goes into no
                    // bucket and shows on no page.
                    if (((TISEmployeeData) arrayList2.get(i2)).getIsApproved().equalsIgnoreCase("P")) {
                        this.pendingEmployeeDataArrayList.add((TISEmployeeData) arrayList2.get(i2));
                    } else if (((TISEmployeeData) arrayList2.get(i2)).getIsApproved().equalsIgnoreCase("Y")) {
                        ((ArrayList) serializable).add((TISEmployeeData) arrayList2.get(i2));
                    } else if (((TISEmployeeData) arrayList2.get(i2)).getIsApproved().equalsIgnoreCase("N")) {
                        this.notSubmittedEmployeeDataArrayList.add((TISEmployeeData) arrayList2.get(i2));
                    }
                }
                // Page 0 gets pending ("P"), page 1 not submitted ("N") and page 2 approved ("A").
                // Any higher position falls back to pending. Every page uses the key
                // "PendingList".
                if (i != 0) {
                    if (i == 1) {
                        tISEmployeeListFragment = new TISEmployeeListFragment();
                        bundle = BundleKt.bundleOf(new Pair("status", "N"));
                        serializable = this.notSubmittedEmployeeDataArrayList;
                        str = "PendingList";
                    } else if (i == 2) {
                        tISEmployeeListFragment = new TISEmployeeListFragment();
                        bundle = BundleKt.bundleOf(new Pair("status", "A"));
                        str = "PendingList";
                    } else {
                        tISEmployeeListFragment = new TISEmployeeListFragment();
                        bundle = BundleKt.bundleOf(new Pair("status", "P"));
                        serializable = this.pendingEmployeeDataArrayList;
                        str = "PendingList";
                    }
                    bundle.putSerializable(str, serializable);
                    tISEmployeeListFragment.setArguments(bundle);
                    return tISEmployeeListFragment;
                }
                tISEmployeeListFragment = new TISEmployeeListFragment();
                bundle = BundleKt.bundleOf(new Pair("status", "P"));
                serializable = this.pendingEmployeeDataArrayList;
                str = "PendingList";
                bundle.putSerializable(str, serializable);
                tISEmployeeListFragment.setArguments(bundle);
                return tISEmployeeListFragment;
            default:
                // In exam mode the approved field carries the exam, so it must hold an ExamDetails
                // or this cast throws ClassCastException.
                ExamDetails examDetails = (ExamDetails) this.approvedEmployeeDataArrayList;
                ArrayList arrayList3 = this.tisEmployeeDataArrayList;
                this.pendingEmployeeDataArrayList = new ArrayList();
                this.notSubmittedEmployeeDataArrayList = new ArrayList();
                // Any attended value other than "Y", in any case (for example "N" or ""), goes to
                // the not-attended bucket, so each student lands on exactly one page.
                for (int i3 = 0; i3 < arrayList3.size(); i3++) {
                    if (((StudentDetailsOfExam) arrayList3.get(i3)).getAttended().equalsIgnoreCase("Y")) {
                        this.pendingEmployeeDataArrayList.add((StudentDetailsOfExam) arrayList3.get(i3));
                    } else {
                        this.notSubmittedEmployeeDataArrayList.add((StudentDetailsOfExam) arrayList3.get(i3));
                    }
                }
                // Page 1 gets the not-attended list with status "N". Page 0 and any position above
                // 1 get the attended list with "P". Every page also carries the exam under
                // "examDetails".
                if (i != 0) {
                    StudentListFragment studentListFragment = new StudentListFragment();
                    if (i == 1) {
                        bundle = BundleKt.bundleOf(new Pair("status", "N"));
                        arrayList = this.notSubmittedEmployeeDataArrayList;
                    } else {
                        bundle = BundleKt.bundleOf(new Pair("status", "P"));
                        arrayList = this.pendingEmployeeDataArrayList;
                    }
                    bundle.putSerializable("AttendedList", arrayList);
                    bundle.putSerializable("examDetails", examDetails);
                    studentListFragment.setArguments(bundle);
                    tISEmployeeListFragment = studentListFragment;
                } else {
                    tISEmployeeListFragment = new StudentListFragment();
                    Bundle bundleStatus = BundleKt.bundleOf(new Pair("status", "P"));
                    bundleStatus.putSerializable("AttendedList", this.pendingEmployeeDataArrayList);
                    bundleStatus.putSerializable("examDetails", examDetails);
                    tISEmployeeListFragment.setArguments(bundleStatus);
                }
                return tISEmployeeListFragment;
        }
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        // Must match createFragment's page mapping: three pages in mode 0, two otherwise.
        switch (this.classId) {
            case 0:
                return 3;
            default:
                return 2;
        }
    }
}
