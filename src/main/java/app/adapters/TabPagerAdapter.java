/*
 * Supplies the tab pages of a ViewPager2 in one of two modes, chosen by constructor. Mode 0 splits
 * exam records into attended and not-attended student lists over two tabs. Mode 1 splits employee
 * records by approval state over three tabs. Each createFragment call re-partitions records into
 * newly created lists and passes them as Serializable arguments with a status code. Those lists
 * stay in the attended, notAttended and details fields until the next call replaces them, and
 * getItemCount fixes the tab count per mode.
 */
package app.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ap.schoolattendance.beans.ExamDetails;
import com.ap.schoolattendance.beans.StudentDetailsOfExam;
import com.ap.schoolattendance.beans.TISEmployeeData;
import com.ap.schoolattendance.workflow.exams_module.ViewStudentMarksActivity;
import com.ap.schoolattendance.workflow.tismodules.TISApprovalModulesDashboard;

import app.attendance.ui2.TisEmployeeListFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.exams.ui.StudentListFragment;

import java.io.Serializable;
import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final int mode;
    /**
     * Source list: StudentDetailsOfExam entries in mode 0, TISEmployeeData entries in mode 1.
     */
    public ArrayList records = new ArrayList();
    /**
     * Last partition built: attended students in mode 0, employees flagged "P" in mode 1.
     */
    public ArrayList attended = new ArrayList();
    /**
     * Not-attended students in mode 0, employees flagged "N" in mode 1.
     */
    public ArrayList notAttended = new ArrayList();
    /**
     * In mode 0, the ExamDetails passed to both tabs; in mode 1, reused as the list of employees
     * flagged "Y".
     */
    public Serializable details;

    public TabPagerAdapter(@NonNull ViewStudentMarksActivity fragmentActivity, ArrayList submittedList, ExamDetails examDetails) {
        super(fragmentActivity);
        mode = 0;
        details = new ExamDetails();
        records = submittedList;
        details = examDetails;
    }

    public TabPagerAdapter(@NonNull TISApprovalModulesDashboard fragmentActivity, ArrayList tisEmpList) {
        super(fragmentActivity);
        mode = 1;
        details = new ArrayList<>();
        records = tisEmpList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        switch (mode) {
            case 0:
                // New lists are made on each call, so lists already handed to earlier fragments
                // are not refilled by later calls.
                attended = new ArrayList<StudentDetailsOfExam>();
                notAttended = new ArrayList<StudentDetailsOfExam>();
                for (int i = 0; i < records.size(); i++) {
                    // "Y", ignoring case, counts as attended; any other value, including "N" or
                    // empty, goes to notAttended. For example, flags Y, N and y give two attended
                    // and one not attended.
                    if (((StudentDetailsOfExam) records.get(i)).getAttended().equalsIgnoreCase("Y")) {
                        attended.add(records.get(i));
                    } else {
                        notAttended.add(records.get(i));

                    }
                }

                if (position == 0) {
                    // Return the fragment for the first tab
                    fragment = new StudentListFragment();
                    Bundle bundle = new Bundle();
                    // Both tabs get the same exam details; only the status code and list differ.
                    bundle.putString("status", "P");
                    bundle.putSerializable("AttendedList", attended);
                    bundle.putSerializable("examDetails", (ExamDetails) details);
                    fragment.setArguments(bundle);
                } else if (position == 1) {
                    // Return the fragment for the second tab
                    fragment = new StudentListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "N");
                    bundle.putSerializable("AttendedList", notAttended);
                    bundle.putSerializable("examDetails", (ExamDetails) details);
                    fragment.setArguments(bundle);
                } else {
                    // Any other position shows the first tab's list
                    fragment = new StudentListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "P");
                    bundle.putSerializable("AttendedList", attended);
                    bundle.putSerializable("examDetails", (ExamDetails) details);
                    fragment.setArguments(bundle);
                }
                break;
            default:
                // In mode 1, details is switched to a new list that collects the records flagged
                // "Y".
                attended = new ArrayList<TISEmployeeData>();
                details = new ArrayList<TISEmployeeData>();
                notAttended = new ArrayList<TISEmployeeData>();
                for (int i = 0; i < records.size(); i++) {
                    // Example: records flagged P, Y, N and X give one pending, one "Y" and one "N"
                    // entry, while the X record appears in no tab.
                    if (((TISEmployeeData) records.get(i)).getIsApproved().equalsIgnoreCase("P")) {
                        attended.add(records.get(i));
                    } else if (((TISEmployeeData) records.get(i)).getIsApproved().equalsIgnoreCase("Y")) {
                        ((ArrayList) details).add(records.get(i));
                    } else if (((TISEmployeeData) records.get(i)).getIsApproved().equalsIgnoreCase("N")) {
                        notAttended.add(records.get(i));

                    }
                }

                if (position == 0) {
                    // Return the fragment for the first tab
                    fragment = new TisEmployeeListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "P");
                    bundle.putSerializable("PendingList", attended);
                    fragment.setArguments(bundle);
                } else if (position == 1) {
                    // Return the fragment for the second tab
                    fragment = new TisEmployeeListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "N");
                    bundle.putSerializable("PendingList", notAttended);
                    fragment.setArguments(bundle);
                } else if (position == 2) {
                    // Return the fragment for the third tab
                    fragment = new TisEmployeeListFragment();
                    Bundle bundle = new Bundle();
                    // The list of "Y" records is sent under status "A".
                    bundle.putString("status", "A");
                    bundle.putSerializable("PendingList", (ArrayList<TISEmployeeData>) details);
                    fragment.setArguments(bundle);
                } else {
                    // Any other position shows the first tab's list
                    fragment = new TisEmployeeListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "P");
                    bundle.putSerializable("PendingList", attended);
                    fragment.setArguments(bundle);
                }
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Two tabs in mode 0 and three in mode 1, so ViewPager2 asks only for positions 0 to 1 or
        // 0 to 2, and the fallback branches in createFragment are not reached through it.
        int noOfTabs = 0;
        switch (mode) {
            case 0:
                noOfTabs = 2;
                break;
            default:
                noOfTabs = 3;
                break;
        }
        return noOfTabs;
    }
}
