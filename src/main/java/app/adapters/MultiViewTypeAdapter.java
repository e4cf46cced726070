/*
 * Drives many unrelated RecyclerView lists from one adapter class: the int type fixed by the
 * constructor picks the row layout in onCreateViewHolder, the row count in getItemCount and the
 * binding in onBindViewHolder. Types 0 to 21 each have their own branch, and any other value is
 * handled as a searchable dropdown list. The untyped fields items, source and owner are read by
 * all three methods, and each type gives them its own meaning, so the constructor used and the
 * type passed must agree on what goes where or the casts in those methods fail. For the filterable
 * types, filter2 rebuilds the shown list from a full copy and calls notifyDataSetChanged, after
 * which RecyclerView asks again for the count and rebinds the rows. Row clicks and checkbox
 * changes go to listener objects that receive this adapter, the position or holder, and a small
 * int code for the kind of row.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.DashboardModulesData;
import com.ap.schoolattendance.beans.Employee;
import com.ap.schoolattendance.beans.IFSStudentData;
import com.ap.schoolattendance.beans.InfraTransferMandalBean;
import com.ap.schoolattendance.beans.InfraTransferSchoolBean;
import com.ap.schoolattendance.beans.InspectionData;
import com.ap.schoolattendance.beans.NotificationMonthWiseDetails;
import com.ap.schoolattendance.beans.StudentsData;
import com.ap.schoolattendance.beans.SubjectTools;
import com.ap.schoolattendance.beans.TeacherData;
import com.ap.schoolattendance.beans.Tools;
import com.ap.schoolattendance.beans.VendorCommonData;
import com.ap.schoolattendance.beans.academicmonitoring.RejectedLessonPlans;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.beans.ptm.PTMMedia;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.smc.Designations;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsSummaryData;
import com.ap.schoolattendance.beans.teachtoolobservations.StatisticsSummaryData;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedLessonPlansActivity;
import com.ap.schoolattendance.workflow.SVModule;
import com.ap.schoolattendance.workflow.ResultDispatcher;
import com.ap.schoolattendance.workflow.ptm.AbstractDetailsOfParentAttActivity;
import com.ap.schoolattendance.workflow.SegmentedLevelDrawable;

import app.adapters2.DownloadViewHolder;
import app.adapters2.ObservationPeriodViewHolder;
import app.adapters2.StatisticsViewHolder;
import app.attendance.CheckedChangeListener;
import app.attendance.RejectedPlanHolder;
import app.attendance.StudentViewHolder;
import app.attendance.ui3.QuestionViewHolder;
import app.audit.ui.ModuleViewHolder;
import helpers.ViewInflater;
import listeners.DialogClickListener;
import app.ui.DropdownListener;
import app.ui.ItemViewHolder;
import agenda.ui.SubDesignationViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.view.View;

/**
 * Adapter whose row layout, item count and binding are chosen by the type passed at construction.
 */
public final class MultiViewTypeAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction and switched on by filter2, getItemCount, onBindViewHolder and
     * onCreateViewHolder; values 0 to 21 have their own branches and every other value takes the
     * default searchable-dropdown branch in all four methods.
     */
    public final int type;
    /**
     * For most types this is the list whose rows are shown. For the filterable types 0, 4, 5 and
     * 12 it is the filtered list that filter2 clears and refills in place. For the default type it
     * is the full, unfiltered list. For type 14 it stays an empty list, and for type 21 it holds
     * the answer options that each question row filters.
     */
    public List items;
    /**
     * Its meaning depends on type: a Context for types that look up resources or inflate through
     * it (3, 9, 10, 11, 16), a LayoutInflater for type 15, the full copy for types 0, 4, 5 and 12,
     * the shown filtered list for the default type, the rows themselves for type 14, and the
     * question list for type 21.
     */
    public Object source;
    /**
     * Set only by some constructors and null otherwise. Type 7 and type 21 read it as a Context
     * for resources and Glide. The type 14 constructor puts the activity here, the type 20
     * constructor a ResultDispatcher, and the default-type constructor its DropdownListener.
     */
    public Object owner;

    /**
     * Type 15 is the only type whose onCreateViewHolder branch casts source to LayoutInflater, so
     * this is the only constructor that prepares source that way. Any other type built here gets
     * the context itself in source, which suits the types that cast source to Context.
     */
    public MultiViewTypeAdapter(Context context, ArrayList arrayList, int i) {
        this.type = i;
        // Without this early branch, a type 15 adapter would hold a Context in source, and
        // creating its first row would fail the LayoutInflater cast.
        if (i == 15) {
            this.source = LayoutInflater.from(context);
            this.items = arrayList;
            return;
        }
        this.items = new ArrayList();
        this.source = context;
        // The caller's list is kept by reference, not copied, so later changes the caller makes to
        // it show up after the next notify call.
        this.items = arrayList;
    }

    /**
     * Puts the activity in source, where types 3, 9, 10, 11 and 16 read it as a Context; owner
     * stays null, so this constructor does not suit types 7 and 21, which need a Context in owner.
     */
    public MultiViewTypeAdapter(AppCompatActivity activity, ArrayList arrayList, int i) {
        this.type = i;
        this.source = activity;
        this.items = arrayList;
    }

    /**
     * Always builds a type 20 adapter. Its bind branch reads only items and sends clicks through
     * ClickHandler with code 14; the ResultDispatcher is kept in owner.
     */
    public MultiViewTypeAdapter(FragmentActivity activity, ArrayList arrayList, ResultDispatcher resultDispatcher) {
        this.type = 20;
        this.items = new ArrayList();
        this.source = activity;
        this.items = arrayList;
        this.owner = resultDispatcher;
    }

    /**
     * Lets source and owner hold any objects. Type 21 needs this shape: the question list in
     * source, the option list in items and a Context in owner for resource lookups and Glide.
     */
    public MultiViewTypeAdapter(Object source, ArrayList arrayList, Object owner, int i) {
        this.type = i;
        this.source = source;
        this.items = arrayList;
        this.owner = owner;
    }

    /**
     * Meant for the filterable types: source gets its own copy, which filter2 never touches, while
     * items stays the caller's list, which filter2 clears and refills. Example: with three
     * mandals, a query matching one leaves items holding one bean and source still holding three,
     * so an empty query brings all three back.
     */
    public MultiViewTypeAdapter(ArrayList arrayList, int i) {
        this.type = i;
        ArrayList list = new ArrayList();
        this.source = list;
        this.items = arrayList;
        // The copy is filled after the field is set, but it is the same object, so source ends up
        // with every element of the list at construction time.
        list.addAll(arrayList);
    }

    /**
     * Always type 7. Its bind branch takes colours and drawables from owner as a Context; the
     * String is kept in source.
     */
    public MultiViewTypeAdapter(ArrayList arrayList, Context context, String str) {
        this.type = 7;
        this.items = arrayList;
        this.owner = context;
        this.source = str;
    }

    /**
     * Always type 14, whose count and bind branches read rows from source, so the rejected plans
     * go there and items is left as an empty list.
     */
    public MultiViewTypeAdapter(ArrayList arrayList, RejectedLessonPlansActivity rejectedLessonPlansActivity) {
        this.type = 14;
        this.items = new ArrayList();
        this.source = new ArrayList();
        this.source = arrayList;
        this.owner = rejectedLessonPlansActivity;
    }

    /**
     * Always type 16; the activity in source is the Context that the bind branch hands to Glide.
     */
    public MultiViewTypeAdapter(ArrayList arrayList, AbstractDetailsOfParentAttActivity abstractDetailsOfParentAttActivity) {
        this.type = 16;
        this.items = arrayList;
        this.source = abstractDetailsOfParentAttActivity;
    }

    /**
     * Same roles as the Context constructor, with an extra object kept in owner for types that
     * need one.
     */
    public MultiViewTypeAdapter(List list, Context context, Object owner, int i) {
        this.type = i;
        this.items = list;
        this.source = context;
        this.owner = owner;
    }

    /**
     * Always type 22, which every method handles in its default branch. The roles of the two lists
     * are the reverse of the (ArrayList, int) constructor: items keeps the caller's full list, and
     * source is a separate copy that is shown and that filter2 rebuilds.
     */
    public MultiViewTypeAdapter(List list, DropdownListener dropdownListener) {
        this.type = 22;
        this.items = list;
        this.source = new ArrayList(list);
        this.owner = dropdownListener;
    }

    /**
     * Rebuilds the shown list for a search query. Types 0 and 4 match the mandal name, 5 the
     * school name or id, 12 the teacher name or id, and any other type is treated as a dropdown
     * list of SearchableDropdownItemPojo. Only these list-holding types can call it; for others,
     * such as type 3 with a Context in source, the List casts fail. The shown list is changed in
     * place and the whole view is refreshed.
     */
    public final void filter2(String str) {
        int i = this.type;
        Object obj = this.source;
        Object obj2 = this.items;
        switch (i) {
            case 0:
                // Only the query is lowercased here, using the device locale; how the bean's name
                // is compared with it is left to ViewInflater.containsQuery.
                String lowerCase = str.toLowerCase(Locale.getDefault());
                ((ArrayList) obj2).clear();
                // An empty query restores every bean from the full copy in its original order
                // instead of running the match loop.
                if (lowerCase.length() == 0) {
                    ((ArrayList) obj2).addAll((ArrayList) obj);
                } else {
                    Iterator it = ((ArrayList) obj).iterator();
                    while (it.hasNext()) {
                        InfraTransferMandalBean infraTransferMandalBean = (InfraTransferMandalBean) it.next();
                        // Beans keep the order they have in source, so the filtered list is a
                        // subsequence of the full one.
                        if (ViewInflater.containsQuery(infraTransferMandalBean.getMandalName(), lowerCase)) {
                            ((ArrayList) obj2).add(infraTransferMandalBean);
                        }
                    }
                }
                // items was changed in place, so the whole-list notify is needed; without it
                // RecyclerView would keep the old count and could bind positions past the new end.
                notifyDataSetChanged();
                return;
            // Same filter as type 0 over the same bean class; the two types differ only in the row
            // layout and holder they use.
            case 4:
                String lowerCase2 = str.toLowerCase(Locale.getDefault());
                ((ArrayList) obj2).clear();
                if (lowerCase2.length() == 0) {
                    ((ArrayList) obj2).addAll((ArrayList) obj);
                } else {
                    Iterator it2 = ((ArrayList) obj).iterator();
                    while (it2.hasNext()) {
                        InfraTransferMandalBean infraTransferMandalBean2 = (InfraTransferMandalBean) it2.next();
                        if (ViewInflater.containsQuery(infraTransferMandalBean2.getMandalName(), lowerCase2)) {
                            ((ArrayList) obj2).add(infraTransferMandalBean2);
                        }
                    }
                }
                notifyDataSetChanged();
                return;
            case 5:
                String lowerCase3 = str.toLowerCase(Locale.getDefault());
                ((ArrayList) obj2).clear();
                if (lowerCase3.length() == 0) {
                    ((ArrayList) obj2).addAll((ArrayList) obj);
                } else {
                    Iterator it3 = ((ArrayList) obj).iterator();
                    while (it3.hasNext()) {
                        InfraTransferSchoolBean infraTransferSchoolBean = (InfraTransferSchoolBean) it3.next();
                        // A school passes if either its name or its id matches. Because the test
                        // is one condition per bean, a school matching on both is still added only
                        // once.
                        if (ViewInflater.containsQuery(infraTransferSchoolBean.getSchoolName(), lowerCase3) || ViewInflater.containsQuery(infraTransferSchoolBean.getSchoolId(), lowerCase3)) {
                            ((ArrayList) obj2).add(infraTransferSchoolBean);
                        }
                    }
                }
                notifyDataSetChanged();
                return;
            case 12:
                String lowerCase4 = str.toLowerCase(Locale.getDefault());
                ((ArrayList) obj2).clear();
                if (lowerCase4.length() == 0) {
                    ((ArrayList) obj2).addAll((ArrayList) obj);
                } else {
                    Iterator it4 = ((ArrayList) obj).iterator();
                    while (it4.hasNext()) {
                        TeacherData teacherData = (TeacherData) it4.next();
                        // Same rule for teachers: a match on the name or on the id adds the row,
                        // once per teacher.
                        if (ViewInflater.containsQuery(teacherData.getTeacherName(), lowerCase4) || ViewInflater.containsQuery(teacherData.getTeacherId(), lowerCase4)) {
                            ((ArrayList) obj2).add(teacherData);
                        }
                    }
                }
                notifyDataSetChanged();
                return;
            // Here source is the shown list and items the full one. The empty check is made on the
            // raw query, so a query of only spaces is not empty and keeps only names that contain
            // those spaces.
            default:
                ((List) obj).clear();
                if (str.isEmpty()) {
                    ((List) obj).addAll((List) obj2);
                } else {
                    // Both sides are lowercased with String.toLowerCase and compared with
                    // contains, so the query may sit anywhere in the name: "ram" matches a name
                    // ending in "Ram".
                    String lowerCase5 = str.toLowerCase();
                    Iterator it5 = ((List) obj2).iterator();
                    while (it5.hasNext()) {
                        SearchableDropdownItemPojo searchableDropdownItemPojo = (SearchableDropdownItemPojo) it5.next();
                        if (searchableDropdownItemPojo.getName().toLowerCase().contains(lowerCase5)) {
                            ((List) obj).add(searchableDropdownItemPojo);
                        }
                    }
                }
                // The default branch's count and bind both read source, so this notify is what
                // makes the filtered list appear.
                notifyDataSetChanged();
                return;
        }
    }

    /**
     * Returns how many rows RecyclerView should ask for. Most types count items and return 0 when
     * it is null. Types 2, 7 and 8 call size() without a null check, so they need a non-null list.
     * Type 14 and the default type count source, and type 21 counts its questions in source.
     */
    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items == null ? 0 : ((ArrayList) this.items).size();
            case 1:
                return (this.items == null || ((ArrayList) this.items).size() == 0) ? 0 : ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return this.items == null ? 0 : ((ArrayList) this.items).size();
            case 4:
                return this.items == null ? 0 : ((ArrayList) this.items).size();
            case 5:
                return this.items == null ? 0 : ((ArrayList) this.items).size();
            case 6:
                if (this.items == null || ((ArrayList) this.items).size() <= 0) {
                    return 0;
                }
                return ((ArrayList) this.items).size();
            case 7:
                return this.items.size();
            case 8:
                if (((ArrayList) this.items).size() <= 0) {
                    return 0;
                }
                return ((ArrayList) this.items).size();
            case 9:
                return this.items == null ? 0 : ((ArrayList) this.items).size();
            case 10:
                if (this.items == null || ((ArrayList) this.items).size() <= 0) {
                    return 0;
                }
                return ((ArrayList) this.items).size();
            case 11:
                return this.items == null ? 0 : ((ArrayList) this.items).size();
            case 12:
                return this.items == null ? 0 : ((ArrayList) this.items).size();
            case 13:
                return (this.items == null || ((ArrayList) this.items).isEmpty()) ? 0 : ((ArrayList) this.items).size();
            case 14:
                // Type 14 keeps its rows in source, so the count comes from there and not from the
                // empty items list.
                return ((ArrayList) this.source).size();
            case 15:
                if (this.items == null || ((ArrayList) this.items).size() <= 0) {
                    return 0;
                }
                return ((ArrayList) this.items).size();
            case 16:
                if (this.items == null || ((ArrayList) this.items).size() <= 0) {
                    return 0;
                }
                return ((ArrayList) this.items).size();
            case 17:
                if (this.items == null || this.items.size() <= 0) {
                    return 0;
                }
                return this.items.size();
            case 18:
                return (this.items == null || ((ArrayList) this.items).isEmpty()) ? 0 : ((ArrayList) this.items).size();
            case 19:
                return this.items == null ? 0 : ((ArrayList) this.items).size();
            case 20:
                return this.items == null ? 0 : ((ArrayList) this.items).size();
            case 21:
                // Type 21 has one row per question in source; the option list in items does not
                // affect the count.
                return (this.source == null || ((List) this.source).isEmpty()) ? 0 : ((List) this.source).size();
            default:
                // The default type shows the filtered list in source, so each filter2 call changes
                // this count.
                return ((List) this.source).size();
        }
    }

    /**
     * Fills one row. Each branch casts the holder to the class that onCreateViewHolder made for
     * the same type; since one adapter has only one type, every holder it gets matches. Where a
     * view's visibility, colour or icon depends on data, most branches set it on both paths,
     * because holders are reused and keep whatever the previous row left on them.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Shared text buffer with an empty default: type 11 puts the OMR label here, type 13 the
        // total line, type 16 the question name (left empty when that is null), and type 21 the
        // comma-joined answers.
        String str = "";
        int i2 = this.type;
        Object obj = this.source;
        List obj2 = this.items;
        switch (i2) {
            case 0:
                ((MandalViewHolder) viewHolder).mandalText.setText(((InfraTransferMandalBean) ((ArrayList) obj2).get(i)).getMandalName());
                return;
            // The status icon is shown with the bean's alert drawable only when isAlertIconVisible
            // is true; otherwise it is set to GONE so a reused holder does not keep another
            // module's alert.
            case 1:
                ((DashboardModuleViewHolder) viewHolder).moduleIcon.setImageResource(((DashboardModulesData) ((ArrayList) obj2).get(i)).getModuleIcon());
                String moduleName = ((DashboardModulesData) ((ArrayList) obj2).get(i)).getModuleName();
                ((DashboardModuleViewHolder) viewHolder).moduleNameTv.setText(moduleName);
                if (((DashboardModulesData) ((ArrayList) obj2).get(i)).isAlertIconVisible()) {
                    ((DashboardModuleViewHolder) viewHolder).statusIcon.setVisibility(View.VISIBLE);
                    ((DashboardModuleViewHolder) viewHolder).statusIcon.setImageResource(((DashboardModulesData) ((ArrayList) obj2).get(i)).getAlertIcon());
                    return;
                } else {
                    ((DashboardModuleViewHolder) viewHolder).statusIcon.setVisibility(View.GONE);
                    return;
                }
            // Employee row: the name, the id in parentheses, a status line, in and out times, and
            // working hours.
            case 2:
                EmployeeReportViewHolder employeeReportViewHolder = (EmployeeReportViewHolder) viewHolder;
                employeeReportViewHolder.teacherName.setText(((Employee) ((ArrayList) obj2).get(i)).getEmployeeName());
                String idText = "(" + ((Employee) ((ArrayList) obj2).get(i)).getEmployeeId() + ")";
                employeeReportViewHolder.teacherId.setText(idText);
                String statusText;
                // Working-status codes are compared without regard to case: L gives "Leave", SD
                // "Special Duty", W "Working", OH "Optional Holiday", and any other code is shown
                // as it came.
                if (((Employee) ((ArrayList) obj2).get(i)).getWorkingStatus().equalsIgnoreCase("L")) {
                    statusText = "Leave";
                } else if (((Employee) ((ArrayList) obj2).get(i)).getWorkingStatus().equalsIgnoreCase("SD")) {
                    statusText = "Special Duty";
                } else if (((Employee) ((ArrayList) obj2).get(i)).getWorkingStatus().equalsIgnoreCase("W")) {
                    statusText = "Working";
                } else if (((Employee) ((ArrayList) obj2).get(i)).getWorkingStatus().equalsIgnoreCase("OH")) {
                    statusText = "Optional Holiday";
                } else {
                    statusText = ((Employee) ((ArrayList) obj2).get(i)).getWorkingStatus();
                }
                // A leave type of "-" hides the status line entirely, so the status text is shown
                // only with a real leave type. Example: status "l" with leave type "X" shows
                // "Leave (X)".
                if (((Employee) ((ArrayList) obj2).get(i)).getLeaveType().equalsIgnoreCase("-")) {
                    employeeReportViewHolder.statusType.setVisibility(View.GONE);
                } else {
                    employeeReportViewHolder.statusType.setVisibility(View.VISIBLE);
                    employeeReportViewHolder.statusType.setText(statusText + " (" + ((Employee) ((ArrayList) obj2).get(i)).getLeaveType() + ")");
                }
                String inTime = ((Employee) ((ArrayList) obj2).get(i)).getInTime();
                employeeReportViewHolder.inTime.setText(inTime);
                String outTime = ((Employee) ((ArrayList) obj2).get(i)).getOutTime();
                employeeReportViewHolder.outTime.setText(outTime);
                // The hours string is trimmed before the check, so " - " also counts as a dash. A
                // dash hides the hours view and shows the separator line in its place; any other
                // value does the reverse and shows the hours.
                if (((Employee) ((ArrayList) obj2).get(i)).getNoOfWorkingHours().trim().equalsIgnoreCase("-")) {
                    employeeReportViewHolder.workingHours.setVisibility(View.GONE);
                    employeeReportViewHolder.lineSeparator.setVisibility(View.VISIBLE);
                } else {
                    employeeReportViewHolder.workingHours.setVisibility(View.VISIBLE);
                    employeeReportViewHolder.lineSeparator.setVisibility(View.GONE);
                    employeeReportViewHolder.workingHours.setText(((Employee) ((ArrayList) obj2).get(i)).getNoOfWorkingHours());
                }
                return;
            // IFS student row. Genders other than "Girl" or "Boy" (in any case) set no background
            // on the gender icon.
            case 3:
                ChildViewHolder childViewHolder = (ChildViewHolder) viewHolder;
                IFSStudentData iFSStudentData = (IFSStudentData) ((ArrayList) obj2).get(i);
                if (iFSStudentData.getGender().equalsIgnoreCase("Girl")) {
                    childViewHolder.genderIcon.setBackgroundResource(R.drawable.ic_girl1);
                } else if (iFSStudentData.getGender().equalsIgnoreCase("Boy")) {
                    childViewHolder.genderIcon.setBackgroundResource(R.drawable.ic_boy1);
                }
                childViewHolder.childIdText.setText(iFSStudentData.getStudentId());
                String studentName = iFSStudentData.getStudentName();
                childViewHolder.childNameText.setText(studentName);
                String mediumName = iFSStudentData.getMediumName();
                childViewHolder.childMediumText.setText(mediumName);
                // Only the IFS types M, S and MD tint the card; any other type shows it white, as
                // inflated. The checkbox shows for every type.
                if (iFSStudentData.getIfsType().equalsIgnoreCase("M")) {
                    childViewHolder.checkBox.setVisibility(View.VISIBLE);
                    childViewHolder.cardView.setCardBackgroundColor(((Context) obj).getResources().getColor(R.color.yellow_50));
                } else if (iFSStudentData.getIfsType().equalsIgnoreCase("S")) {
                    childViewHolder.checkBox.setVisibility(View.VISIBLE);
                    childViewHolder.cardView.setCardBackgroundColor(((Context) obj).getResources().getColor(R.color.light_red));
                } else if (iFSStudentData.getIfsType().equalsIgnoreCase("MD")) {
                    childViewHolder.checkBox.setVisibility(View.VISIBLE);
                    childViewHolder.cardView.setCardBackgroundColor(((Context) obj).getResources().getColor(R.color.light_orange));
                } else {
                    childViewHolder.cardView.setCardBackgroundColor(((Context) obj).getResources().getColor(R.color.white));
                }
                // The HB line appears only for a non-empty value, with the "HB Value : " prefix;
                // an empty value hides the view.
                if (!iFSStudentData.getHbValue().equalsIgnoreCase("")) {
                    childViewHolder.hbValueText.setVisibility(View.VISIBLE);
                    childViewHolder.hbValueText.setText("HB Value : " + iFSStudentData.getHbValue());
                } else {
                    childViewHolder.hbValueText.setVisibility(View.GONE);
                }
                // The old listener is removed before setChecked, so that setting the box from this
                // student's data does not fire the listener left on the reused holder by a
                // previous row. The new CheckChangeListener, with code 0 and this student, is
                // attached only after the state is set.
                childViewHolder.checkBox.setOnCheckedChangeListener(null);
                if (iFSStudentData.isTabletDistributed()) {
                    childViewHolder.checkBox.setChecked(true);
                } else {
                    childViewHolder.checkBox.setChecked(false);
                }
                // Whether the box can be toggled comes from isCheckBoxEnabled.
                if (iFSStudentData.isCheckBoxEnabled()) {
                    childViewHolder.checkBox.setEnabled(true);
                } else {
                    childViewHolder.checkBox.setEnabled(false);
                }
                childViewHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(0, this, iFSStudentData));
                return;
            // Shows the mandal name from the same bean as type 0, in the cluster school layout.
            case 4:
                ((ClusterSchoolViewHolder) viewHolder).schoolName.setText(((InfraTransferMandalBean) ((ArrayList) obj2).get(i)).getMandalName());
                return;
            case 5:
                InfraSchoolHolder infraSchoolHolder = (InfraSchoolHolder) viewHolder;
                InfraTransferSchoolBean infraTransferSchoolBean = (InfraTransferSchoolBean) ((ArrayList) obj2).get(i);
                infraSchoolHolder.schoolNameLabel.setText(infraTransferSchoolBean.getSchoolName());
                infraSchoolHolder.schoolIdLabel.setText(infraTransferSchoolBean.getSchoolId());
                // String.valueOf turns each count into text; an int passed straight to
                // TextView.setText would be taken as a string resource id.
                infraSchoolHolder.allottedCountLabel.setText(String.valueOf(infraTransferSchoolBean.getAllotedInfra()));
                infraSchoolHolder.receivedCountLabel.setText(String.valueOf(infraTransferSchoolBean.getReceivedInfra()));
                infraSchoolHolder.balanceCountLabel.setText(String.valueOf(infraTransferSchoolBean.getBalanceInfra()));
                return;
            // Month-wise notification row: date, selection, title, received and read counts, and
            // the message, which may be split.
            case 6:
                MonthWiseNotificationViewHolder notificationViewHolder2 = (MonthWiseNotificationViewHolder) viewHolder;
                notificationViewHolder2.dateText.setText(((NotificationMonthWiseDetails) ((ArrayList) obj2).get(i)).getNotificationDate());
                String selectionText = ((NotificationMonthWiseDetails) ((ArrayList) obj2).get(i)).getSelectionText();
                notificationViewHolder2.selectedText.setText(selectionText);
                String notificationTitle = ((NotificationMonthWiseDetails) ((ArrayList) obj2).get(i)).getNotificationTitle();
                notificationViewHolder2.titleText.setText(notificationTitle);
                String receivedCount = ((NotificationMonthWiseDetails) ((ArrayList) obj2).get(i)).getReceivedCount();
                notificationViewHolder2.receivedCountText.setText(receivedCount);
                String readCount = ((NotificationMonthWiseDetails) ((ArrayList) obj2).get(i)).getReadCount();
                notificationViewHolder2.readCountText.setText(readCount);
                // The resend layout is visible only when the selected id contains "topics". A
                // click listener with code 6 and this position is attached in either case.
                if (((NotificationMonthWiseDetails) ((ArrayList) obj2).get(i)).getSelectedID().contains("topics")) {
                    notificationViewHolder2.resendLayout.setVisibility(View.VISIBLE);
                } else {
                    notificationViewHolder2.resendLayout.setVisibility(View.GONE);
                }
                notificationViewHolder2.resendLayout.setOnClickListener(new ClickHandler(i, 6, this));
                String notificationMessage = ((NotificationMonthWiseDetails) ((ArrayList) obj2).get(i)).getNotificationMessage();
                // The part after the "$^" marker is shown underlined in a separate view
                int indexOf = notificationMessage.indexOf("$^");
                // Example: "Pay fees$^Details" shows "Pay fees" as the message and "Details"
                // underlined in urlText; the +2 skips both marker characters. Without the marker,
                // urlText is hidden and the whole message goes to messageText.
                if (indexOf != -1) {
                    CharSequence substring = notificationMessage.substring(0, indexOf);
                    CharSequence substring2 = notificationMessage.substring(indexOf + 2);
                    notificationViewHolder2.messageText.setText(substring);
                    SpannableString spannableString = new SpannableString(substring2);
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                    notificationViewHolder2.urlText.setText(spannableString);
                    notificationViewHolder2.urlText.setVisibility(View.VISIBLE);
                    return;
                }
                notificationViewHolder2.urlText.setVisibility(View.GONE);
                notificationViewHolder2.messageText.setText(((NotificationMonthWiseDetails) ((ArrayList) obj2).get(i)).getNotificationMessage());
                return;
            // Module row with progress. sortOrder is used as the question total and status as the
            // answered count. Example: status 3 with sortOrder 5 gives the incomplete icon, a bar
            // with max 5 at 3, and "3/5 Questions answered". All resources come from owner as a
            // Context.
            case 7:
                ModuleHolder moduleHolder = (ModuleHolder) viewHolder;
                moduleHolder.moduleNameLabel.setText(((SVModule) obj2.get(i)).moduleName);
                // For an enabled module ("Y" in any case), status 0 or below gives the empty
                // circle, status below sortOrder the incomplete circle, and status at or above
                // sortOrder the check circle. A disabled module gets grey text and the empty
                // circle whatever its status.
                if (((SVModule) obj2.get(i)).isEnable.equalsIgnoreCase("Y")) {
                    moduleHolder.moduleNameLabel.setTextColor(((Context) owner).getResources().getColor(R.color.black));
                    if (((SVModule) obj2.get(i)).status > 0) {
                        if (((SVModule) obj2.get(i)).status < ((SVModule) obj2.get(i)).sortOrder) {
                            moduleHolder.statusIcon.setImageDrawable(((Context) owner).getResources().getDrawable(R.drawable.incomplete_circle));
                        } else {
                            moduleHolder.statusIcon.setImageDrawable(((Context) owner).getResources().getDrawable(R.drawable.ic_baseline_check_circle_24));
                        }
                    } else {
                        moduleHolder.statusIcon.setImageDrawable(((Context) owner).getResources().getDrawable(R.drawable.ic_baseline_circle_24));
                    }
                } else {
                    moduleHolder.moduleNameLabel.setTextColor(((Context) owner).getResources().getColor(R.color.grey400));
                    // Only the disabled path sets the icon visible; the enabled path changes the
                    // drawable and leaves visibility as it was.
                    moduleHolder.statusIcon.setVisibility(View.VISIBLE);
                    moduleHolder.statusIcon.setImageDrawable(((Context) owner).getResources().getDrawable(R.drawable.ic_baseline_circle_24));
                }
                // A new drawable is built on every bind from green1, grey2 and this module's
                // sortOrder, so each row's bar matches its own total; setMax uses the same
                // sortOrder.
                SegmentedLevelDrawable segmentedLevelDrawable = new SegmentedLevelDrawable(((Context) owner).getResources().getColor(R.color.green1), ((Context) owner).getResources().getColor(R.color.grey2), ((SVModule) obj2.get(i)).sortOrder);
                moduleHolder.questionsProgress.setProgressDrawable(segmentedLevelDrawable);
                moduleHolder.questionsProgress.setMax(((SVModule) obj2.get(i)).sortOrder);
                moduleHolder.questionsProgress.setProgress(((SVModule) obj2.get(i)).status);
                moduleHolder.answeredCountLabel.setText(new StringBuilder().append(((SVModule) obj2.get(i)).status).append("/").append(((SVModule) obj2.get(i)).sortOrder).append(" Questions answered").toString());
                // Clicks on the whole row are sent through ClickHandler with code 7 and this
                // position.
                moduleHolder.moduleLayout.setOnClickListener(new ClickHandler(i, 7, this));
                return;
            // Inspection row. The size check is always true while binding, since the count is 0
            // for an empty list and no row is bound then.
            case 8:
                SchoolInspectionViewHolder schoolInspectionViewHolder = (SchoolInspectionViewHolder) viewHolder;
                if (((ArrayList) obj2).size() > 0) {
                    schoolInspectionViewHolder.schoolNameLayout.setVisibility(View.VISIBLE);
                    schoolInspectionViewHolder.inspTimeLayout.setVisibility(View.VISIBLE);
                    String schoolName = ((InspectionData) ((ArrayList) obj2).get(i)).getSchoolName();
                    schoolInspectionViewHolder.schoolNameView.setText(schoolName);
                    String inspectionTimestamp = ((InspectionData) ((ArrayList) obj2).get(i)).getInspectionTimestamp();
                    schoolInspectionViewHolder.inspTimeView.setText(inspectionTimestamp);
                    // A non-empty signed PDF URL shows the link and disables the main layout.
                    // Because a disabled view does not run its click listener, such rows respond
                    // only through the link. Without a URL the link layout is hidden and the main
                    // layout is enabled again.
                    if (!((InspectionData) ((ArrayList) obj2).get(i)).getSignedPdfUrl().equalsIgnoreCase("")) {
                        schoolInspectionViewHolder.pdfUrlLayout.setVisibility(View.VISIBLE);
                        schoolInspectionViewHolder.pdfUrlView.setText(((InspectionData) ((ArrayList) obj2).get(i)).getSignedPdfUrl());
                        schoolInspectionViewHolder.mainLayout.setEnabled(false);
                        schoolInspectionViewHolder.pdfUrlView.setEnabled(true);
                    } else {
                        schoolInspectionViewHolder.pdfUrlLayout.setVisibility(View.GONE);
                        schoolInspectionViewHolder.pdfUrlView.setText("");
                        schoolInspectionViewHolder.mainLayout.setEnabled(true);
                    }
                    schoolInspectionViewHolder.mainLayout.setOnClickListener(new ClickHandler(i, 8, this));
                    // The link's click goes to RowAndDialogClickListener with code 6 and the
                    // holder; the row's own click goes to ClickHandler with code 8.
                    schoolInspectionViewHolder.pdfUrlView.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(6, this, schoolInspectionViewHolder));
                    return;
                }
                return;
            // Student selection row. The side strip is green_success when isSubmitted is "Y" in
            // any case, and pure_red for any other value; the colour resource is loaded through
            // getDrawable on source as a Context.
            case 9:
                StudentSelectionViewHolder studentViewHolder2 = (StudentSelectionViewHolder) viewHolder;
                studentViewHolder2.childIdText.setText(((StudentsData) ((ArrayList) obj2).get(i)).getStudentId());
                String studentName2 = ((StudentsData) ((ArrayList) obj2).get(i)).getStudentName();
                studentViewHolder2.childNameText.setText(studentName2);
                if (((StudentsData) ((ArrayList) obj2).get(i)).getGender().equalsIgnoreCase("Girl")) {
                    studentViewHolder2.genderIcon.setBackgroundResource(R.drawable.ic_girl1);
                } else if (((StudentsData) ((ArrayList) obj2).get(i)).getGender().equalsIgnoreCase("Boy")) {
                    studentViewHolder2.genderIcon.setBackgroundResource(R.drawable.ic_boy1);
                }
                if (((StudentsData) ((ArrayList) obj2).get(i)).getIsSubmitted().equalsIgnoreCase("Y")) {
                    studentViewHolder2.sideView.setBackground(((Context) obj).getDrawable(R.color.green_success));
                    return;
                } else {
                    studentViewHolder2.sideView.setBackground(((Context) obj).getDrawable(R.color.pure_red));
                    return;
                }
            case 10:
                SubjectViewHolder subjectViewHolder = (SubjectViewHolder) viewHolder;
                SubjectTools subjectTools = (SubjectTools) ((ArrayList) obj2).get(i);
                subjectViewHolder.subjectIdTv.setText(((SubjectTools) ((ArrayList) obj2).get(i)).getSubjectName());
                int toolIndex = 0;
                while (toolIndex < subjectTools.getToolsList().size() && !((Tools) subjectTools.getToolsList().get(toolIndex)).getIsEditable().equalsIgnoreCase("Y")) {
                    toolIndex++;
                }
                // The card outline follows the submission status: "Y" green, "U" blue, and
                // anything else red. The U and other paths also set the edit icon, but the
                // isEditable check below always replaces it.
                if (subjectTools.getSubmissionStatus().equalsIgnoreCase("Y")) {
                    subjectViewHolder.subjectCard.setBackground(((Context) obj).getResources().getDrawable(R.drawable.rounded_green_outine_box));
                } else if (subjectTools.getSubmissionStatus().equalsIgnoreCase("U")) {
                    subjectViewHolder.subjectCard.setBackground(((Context) obj).getResources().getDrawable(R.drawable.rounded_blue_outine_box));
                    subjectViewHolder.subjectIconIv.setImageDrawable(((Context) obj).getDrawable(R.drawable.ic_baseline_edit_24));
                } else {
                    subjectViewHolder.subjectCard.setBackground(((Context) obj).getResources().getDrawable(R.drawable.rounded_red_outine_box));
                    subjectViewHolder.subjectIconIv.setImageDrawable(((Context) obj).getDrawable(R.drawable.ic_baseline_edit_24));
                }
                // The final icon depends only on isEditable: "Y" gives the edit icon and any other
                // value the view icon. Example: status "Y" with isEditable "N" gives a green card
                // with the view icon.
                if (subjectTools.getIsEditable().equalsIgnoreCase("Y")) {
                    subjectViewHolder.subjectIconIv.setImageDrawable(((Context) obj).getDrawable(R.drawable.ic_baseline_edit_24));
                    return;
                } else {
                    subjectViewHolder.subjectIconIv.setImageDrawable(((Context) obj).getDrawable(R.drawable.item_view_icon));
                    return;
                }
            // Child row with OMR state. A null or empty OMR number shows "Please capture OMR No"
            // in red; otherwise "OMR No: " and the number in green1. The null test runs first, so
            // a null value never reaches equalsIgnoreCase.
            case 11:
                ChildRowHolder childRowHolder = (ChildRowHolder) viewHolder;
                childRowHolder.childIdLabel.setText(((ChildsData) ((ArrayList) obj2).get(i)).getChildId());
                String childName = ((ChildsData) ((ArrayList) obj2).get(i)).getChildName();
                childRowHolder.childNameLabel.setText(childName);
                if (((ChildsData) ((ArrayList) obj2).get(i)).getOmrNo() == null || ((ChildsData) ((ArrayList) obj2).get(i)).getOmrNo().equalsIgnoreCase("")) {
                    childRowHolder.omrNumberLabel.setTextColor(((Context) obj).getResources().getColor(R.color.red));
                    str = "Please capture OMR No";
                } else {
                    childRowHolder.omrNumberLabel.setTextColor(((Context) obj).getResources().getColor(R.color.green1));
                    str = "OMR No: " + ((ChildsData) ((ArrayList) obj2).get(i)).getOmrNo();
                }
                childRowHolder.omrNumberLabel.setText(str);
                // Gender icon as in the other student rows; genders other than Girl or Boy set no
                // background.
                if (((ChildsData) ((ArrayList) obj2).get(i)).getGender().equalsIgnoreCase("Girl")) {
                    childRowHolder.genderIcon.setBackgroundResource(R.drawable.ic_girl1);
                    return;
                } else if (((ChildsData) ((ArrayList) obj2).get(i)).getGender().equalsIgnoreCase("Boy")) {
                    childRowHolder.genderIcon.setBackgroundResource(R.drawable.ic_boy1);
                    return;
                } else {
                    return;
                }
            // Single line in the form "name (id)", built in one StringBuilder.
            case 12:
                TeacherViewHolder teacherViewHolder = (TeacherViewHolder) viewHolder;
                TeacherData teacherData = (TeacherData) ((ArrayList) obj2).get(i);
                TextView textView = teacherViewHolder.teacherName;
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(teacherData.getTeacherName());
                stringBuilder2.append(" (");
                stringBuilder2.append(teacherData.getTeacherId());
                stringBuilder2.append(")");
                textView.setText(stringBuilder2.toString());
                return;
            // Vendor row. Values are read at getAdapterPosition() rather than at the bound
            // position i, then the complaint counts are filled and the total is prefixed with
            // "Total Complaints- ".
            case 13:
                VendorListViewHolder vendorListViewHolder = (VendorListViewHolder) viewHolder;
                vendorListViewHolder.dataText.setText(((VendorCommonData) ((ArrayList) obj2).get(vendorListViewHolder.getAdapterPosition())).getName());
                String completedComplaints = ((VendorCommonData) ((ArrayList) obj2).get(vendorListViewHolder.getAdapterPosition())).getCompletedComplaints();
                vendorListViewHolder.completedText.setText(completedComplaints);
                String notStartedComplaints = ((VendorCommonData) ((ArrayList) obj2).get(vendorListViewHolder.getAdapterPosition())).getNotStartedComplaints();
                vendorListViewHolder.notStartedText.setText(notStartedComplaints);
                String inProgressComplaints = ((VendorCommonData) ((ArrayList) obj2).get(vendorListViewHolder.getAdapterPosition())).getInProgressComplaints();
                vendorListViewHolder.inProgressText.setText(inProgressComplaints);
                str = "Total Complaints- " + ((VendorCommonData) ((ArrayList) obj2).get(vendorListViewHolder.getAdapterPosition())).getTotalComplaints();
                vendorListViewHolder.totalComplaintsText.setText(str);
                return;
            // Rows come from source, as in getItemCount for this type; a tap on the plan name goes
            // to ClickHandler with code 11.
            case 14:
                RejectedPlanHolder rejectedPlanHolder = (RejectedPlanHolder) viewHolder;
                rejectedPlanHolder.rejectedPlanText.setText(((RejectedLessonPlans) ((ArrayList) obj).get(i)).getLessonName());
                rejectedPlanHolder.rejectedPlanText.setOnClickListener(new ClickHandler(i, 11, this));
                return;
            // Each item is itself an ArrayList of strings: index 1 is the name shown and index 2 a
            // flag, where "Y" in any case means checked. The listener is cleared before setChecked
            // so the restored state does not fire the previous row's listener. The new
            // CheckedChangeListener gets the holder, this position and 2.
            case 15:
                StudentViewHolder studentViewHolder = (StudentViewHolder) viewHolder;
                studentViewHolder.nameText.setText((CharSequence) ((ArrayList) ((ArrayList) obj2).get(i)).get(1));
                studentViewHolder.checkBox.setOnCheckedChangeListener(null);
                if (((String) ((ArrayList) ((ArrayList) obj2).get(i)).get(2)).equalsIgnoreCase("Y")) {
                    studentViewHolder.checkBox.setChecked(true);
                } else {
                    studentViewHolder.checkBox.setChecked(false);
                }
                studentViewHolder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, studentViewHolder, i, 2));
                return;
            case 16:
                QuestionViewHolder questionViewHolder = (QuestionViewHolder) viewHolder;
                PTMMedia pTMMedia = (PTMMedia) ((ArrayList) obj2).get(i);
                TextView textView2 = questionViewHolder.questionText;
                // A null question name leaves str as the empty default, so the view is cleared
                // rather than keeping the previous row's text.
                if (pTMMedia.getQuestion_Name() != null) {
                    str = pTMMedia.getQuestion_Name();
                }
                textView2.setText(str);
                // Glide loads linkPath into image1 through the activity in source, showing the
                // downloading drawable until the load ends and image_load_failed if it fails.
                Glide.with((Context) obj).load(pTMMedia.linkPath).error(R.drawable.image_load_failed).placeholder(R.drawable.ic_baseline_downloading_24).into(questionViewHolder.image1);
                // Only "Video" media gets the play overlay. Other media have image2's background
                // cleared.
                if (pTMMedia.linkType.equalsIgnoreCase("Video")) {
                    questionViewHolder.image2.setBackgroundResource(R.drawable.baseline_play_circle_outline_24);
                    return;
                }
                questionViewHolder.image2.setBackgroundResource(0);
                return;
            // Designation row. The name is read at the holder's adapter position straight from
            // this.items; card taps go to RowAndDialogClickListener with code 12.
            case 17:
                SubDesignationViewHolder subDesignationViewHolder = (SubDesignationViewHolder) viewHolder;
                subDesignationViewHolder.subDesignationText.setText(((Designations) this.items.get(subDesignationViewHolder.getAdapterPosition())).getName());
                subDesignationViewHolder.moduleCard.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(12, this, subDesignationViewHolder));
                return;
            // Same status, progress and text rules as type 7, but the Context comes from source
            // instead of owner, the holder is ModuleViewHolder, and clicks use ClickHandler code
            // 13.
            case 18:
                ModuleViewHolder moduleViewHolder = (ModuleViewHolder) viewHolder;
                moduleViewHolder.tvModuleName.setText(((SVModule) ((ArrayList) obj2).get(i)).moduleName);
                if (((SVModule) ((ArrayList) obj2).get(i)).isEnable.equalsIgnoreCase("Y")) {
                    moduleViewHolder.tvModuleName.setTextColor(((Context) obj).getResources().getColor(R.color.black));
                    if (((SVModule) ((ArrayList) obj2).get(i)).status > 0) {
                        if (((SVModule) ((ArrayList) obj2).get(i)).status < ((SVModule) ((ArrayList) obj2).get(i)).sortOrder) {
                            moduleViewHolder.statusIv.setImageDrawable(((Context) obj).getResources().getDrawable(R.drawable.incomplete_circle));
                        } else {
                            moduleViewHolder.statusIv.setImageDrawable(((Context) obj).getResources().getDrawable(R.drawable.ic_baseline_check_circle_24));
                        }
                    } else {
                        moduleViewHolder.statusIv.setImageDrawable(((Context) obj).getResources().getDrawable(R.drawable.ic_baseline_circle_24));
                    }
                } else {
                    moduleViewHolder.tvModuleName.setTextColor(((Context) obj).getResources().getColor(R.color.grey400));
                    moduleViewHolder.statusIv.setVisibility(View.VISIBLE);
                    moduleViewHolder.statusIv.setImageDrawable(((Context) obj).getResources().getDrawable(R.drawable.ic_baseline_circle_24));
                }
                SegmentedLevelDrawable segmentedLevelDrawable2 = new SegmentedLevelDrawable(((Context) obj).getResources().getColor(R.color.green1), ((Context) obj).getResources().getColor(R.color.grey2), ((SVModule) ((ArrayList) obj2).get(i)).sortOrder);
                moduleViewHolder.questionsProgress.setProgressDrawable(segmentedLevelDrawable2);
                moduleViewHolder.questionsProgress.setMax(((SVModule) ((ArrayList) obj2).get(i)).sortOrder);
                moduleViewHolder.questionsProgress.setProgress(((SVModule) ((ArrayList) obj2).get(i)).status);
                moduleViewHolder.tvAnsweredCount.setText(new StringBuilder().append(((SVModule) ((ArrayList) obj2).get(i)).status).append("/").append(((SVModule) ((ArrayList) obj2).get(i)).sortOrder).append(" Questions answered").toString());
                moduleViewHolder.rlModule.setOnClickListener(new ClickHandler(i, 13, this));
                return;
            // Statistics row. Count and type come from the item at the holder's adapter position.
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on text it cannot parse; an empty colour leaves the card background untouched.
            case 19:
                StatisticsViewHolder statisticsViewHolder = (StatisticsViewHolder) viewHolder;
                statisticsViewHolder.countText.setText(((StatisticsSummaryData) ((ArrayList) obj2).get(statisticsViewHolder.getAdapterPosition())).getStatisticCount());
                String statisticType = ((StatisticsSummaryData) ((ArrayList) obj2).get(statisticsViewHolder.getAdapterPosition())).getStatisticType();
                statisticsViewHolder.typeText.setText(statisticType);
                if (!((StatisticsSummaryData) ((ArrayList) obj2).get(statisticsViewHolder.getAdapterPosition())).getStatisticColor().equalsIgnoreCase("")) {
                    statisticsViewHolder.cardView.setCardBackgroundColor(Color.parseColor(((StatisticsSummaryData) ((ArrayList) obj2).get(statisticsViewHolder.getAdapterPosition())).getStatisticColor()));
                    return;
                }
                return;
            case 20:
                ObservationPeriodViewHolder observationSummaryViewHolder2 = (ObservationPeriodViewHolder) viewHolder;
                observationSummaryViewHolder2.periodText.setText(((ObservationsSummaryData) ((ArrayList) obj2).get(observationSummaryViewHolder2.getAdapterPosition())).getObservationPeriod());
                String observationCount = ((ObservationsSummaryData) ((ArrayList) obj2).get(observationSummaryViewHolder2.getAdapterPosition())).getObservationCount();
                observationSummaryViewHolder2.countText.setText(observationCount);
                String observationPercent = ((ObservationsSummaryData) ((ArrayList) obj2).get(observationSummaryViewHolder2.getAdapterPosition())).getObservationPercent();
                observationSummaryViewHolder2.percentText.setText(observationPercent);
                ((ObservationsSummaryData) ((ArrayList) obj2).get(observationSummaryViewHolder2.getAdapterPosition())).getObservationColor().equalsIgnoreCase("");
                String summaryId = ((ObservationsSummaryData) ((ArrayList) obj2).get(observationSummaryViewHolder2.getAdapterPosition())).getSummaryId();
                // A summary id of "PA" or "TA" (any case) hides the count and percent and shows
                // the status icon instead. Any other id, including null, shows the count, shows
                // the percent only when it is non-empty, and hides the icon.
                if (summaryId == null || (!summaryId.equalsIgnoreCase("PA") && !summaryId.equalsIgnoreCase("TA"))) {
                    observationSummaryViewHolder2.countText.setVisibility(View.VISIBLE);
                    if (((ObservationsSummaryData) ((ArrayList) obj2).get(observationSummaryViewHolder2.getAdapterPosition())).getObservationPercent().isEmpty()) {
                        observationSummaryViewHolder2.percentText.setVisibility(View.GONE);
                    } else {
                        observationSummaryViewHolder2.percentText.setVisibility(View.VISIBLE);
                    }
                    observationSummaryViewHolder2.statusIcon.setVisibility(View.GONE);
                } else {
                    observationSummaryViewHolder2.countText.setVisibility(View.GONE);
                    observationSummaryViewHolder2.percentText.setVisibility(View.GONE);
                    observationSummaryViewHolder2.statusIcon.setVisibility(View.VISIBLE);
                }
                // Clicks on the container go to ClickHandler with code 14 and the bound position.
                observationSummaryViewHolder2.container.setOnClickListener(new ClickHandler(i, 14, this));
                return;
            // Audit answer preview row. Each question in source is shown either as a name and
            // value pair or as a downloadable image. Both layouts are hidden first so a reused
            // holder never shows the previous question's layout.
            case 21:
                DownloadViewHolder downloadViewHolder = (DownloadViewHolder) viewHolder;
                List arrayList = new ArrayList();
                List questions = (List) obj;
                downloadViewHolder.textValueLayout.setVisibility(View.GONE);
                downloadViewHolder.downloadLayout.setVisibility(View.GONE);
                // For choice questions, the options in items accepted by AuditFilterPredicate(3,
                // this, holder) are collected. If any exist, the values FieldExtractor(6) gives
                // for them are joined with commas into str; two matching options give
                // "first,second".
                if (((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("Radio") || ((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("CheckBox") || ((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("SearchableDropDown")) {
                    List selected = (List) ((ArrayList) obj2).stream().filter(new AuditFilterPredicate(3, this, downloadViewHolder)).collect(Collectors.toList());
                    if (!selected.isEmpty()) {
                        str = (String) selected.stream().map(new FieldExtractor(6)).collect(Collectors.joining(","));
                    }
                    arrayList = selected;
                }
                // A Radio question is shown only when it has at least one matched option and
                // isVisible is "Y". CheckBox and SearchableDropDown questions are shown whenever
                // they are visible, with empty text if nothing matched. Each shows the
                // sub-component name and the joined answers.
                if ((!arrayList.isEmpty() && ((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("Radio") && ((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getIsVisible().equalsIgnoreCase("Y")) || ((((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("CheckBox") && ((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getIsVisible().equalsIgnoreCase("Y")) || (((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("SearchableDropDown") && ((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getIsVisible().equalsIgnoreCase("Y")))) {
                    downloadViewHolder.textValueLayout.setVisibility(View.VISIBLE);
                    downloadViewHolder.textValueNameTv.setText(((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getSubComponentName());
                    downloadViewHolder.textValueTv.setText(str);
                } else if (((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("Edit") && ((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getIsVisible().equalsIgnoreCase("Y") || (((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("Text") && ((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getIsVisible().equalsIgnoreCase("Y") || (((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("DatePicker") && ((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getIsVisible().equalsIgnoreCase("Y")) || (((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("TimePicker") && ((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getIsVisible().equalsIgnoreCase("Y")))) {
                    downloadViewHolder.textValueLayout.setVisibility(View.VISIBLE);
                    downloadViewHolder.textValueNameTv.setText(((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getSubComponentName());
                    downloadViewHolder.textValueTv.setText(((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getValue());
                } else if (((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("ImageWithGallery") && ((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getIsVisible().equalsIgnoreCase("Y")) {
                    downloadViewHolder.downloadLayout.setVisibility(View.VISIBLE);
                    if (((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getValue().isEmpty()) {
                        downloadViewHolder.downloadIcon.setImageDrawable(((Context) owner).getResources().getDrawable(R.drawable.image_load_failed));
                    } else if (Utils.isValidUrl(((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getValue())) {
                        RequestBuilder options = Glide.with((Context) owner).load(((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getValue()).placeholder(((Context) owner).getDrawable(R.drawable.ic_baseline_downloading_24));
                        com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy = com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.CENTER_OUTSIDE;
                        ((RequestBuilder) options.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(downloadViewHolder.downloadIcon);
                    } else {
                        Uri parse = Uri.parse(((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getValue());
                        downloadViewHolder.downloadIcon.setImageBitmap(Utils.loadBitmap((Context) owner, parse));
                    }
                    downloadViewHolder.downloadNameTv.setText(((AuditSubQuestionsList) questions.get(downloadViewHolder.getAdapterPosition())).getSubComponentName());
                    // Tapping the image goes to RowAndDialogClickListener with code 18 and the
                    // holder.
                    downloadViewHolder.downloadIcon.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(18, this, downloadViewHolder));
                    return;
                }
                // Hidden questions and other input types show neither layout.
                return;
            // Searchable dropdown row, read from source, the filtered list that filter2 rebuilds;
            // a tap hands this item to DialogClickListener with code 11.
            default:
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                SearchableDropdownItemPojo searchableDropdownItemPojo = (SearchableDropdownItemPojo) ((List) obj).get(i);
                itemViewHolder.itemText.setText(searchableDropdownItemPojo.getName());
                itemViewHolder.itemView.setOnClickListener(new DialogClickListener(11, this, searchableDropdownItemPojo));
                return;
        }
    }

    /**
     * RecyclerView's default getItemViewType returns 0 for every row, so viewType carries nothing
     * and the layout is chosen by this.type. Types 3, 9 and 11 inflate through source as a
     * Context, type 15 through source as a LayoutInflater, and the rest through
     * ViewInflater.inflate with the parent. Types 7 and 18 share item_sv_modules but wrap it in
     * different holder classes.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.type) {
            case 0:
                return new MandalViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.custom_mandal_item, viewGroup, false));
            case 1:
                return new DashboardModuleViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.dashboard_modules_item, viewGroup, false));
            case 2:
                return new EmployeeReportViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.emp_reports_item, viewGroup, false));
            case 3:
                return new ChildViewHolder(this, LayoutInflater.from((Context) this.source).inflate(R.layout.ifs_student_list_item, viewGroup, false));
            case 4:
                return new ClusterSchoolViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.cluster_schools_item, viewGroup, false));
            case 5:
                return new InfraSchoolHolder(this, ViewInflater.inflate(viewGroup, R.layout.infra_transfer_school_item, viewGroup, false));
            case 6:
                return new MonthWiseNotificationViewHolder(ViewInflater.inflate(viewGroup, R.layout.notification_monwise_item, viewGroup, false));
            case 7:
                return new ModuleHolder(ViewInflater.inflate(viewGroup, R.layout.item_sv_modules, viewGroup, false));
            case 8:
                return new SchoolInspectionViewHolder(ViewInflater.inflate(viewGroup, R.layout.school_inspection_items_list, viewGroup, false));
            case 9:
                return new StudentSelectionViewHolder(this, LayoutInflater.from((Context) this.source).inflate(R.layout.student_data_item, viewGroup, false));
            case 10:
                return new SubjectViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.students_subject_item, viewGroup, false));
            case 11:
                return new ChildRowHolder(this, LayoutInflater.from((Context) this.source).inflate(R.layout.student_item, viewGroup, false));
            case 12:
                return new TeacherViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.teacher_item, viewGroup, false));
            case 13:
                return new VendorListViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.vendor_common_data_item, viewGroup, false));
            case 14:
                return new RejectedPlanHolder(ViewInflater.inflate(viewGroup, R.layout.list_of_rejected_plans, viewGroup, false));
            case 15:
                return new StudentViewHolder(this, ((LayoutInflater) this.source).inflate(R.layout.rowlayout1, viewGroup, false));
            case 16:
                return new QuestionViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.ptm_media_item, viewGroup, false));
            case 17:
                return new SubDesignationViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.smc_sub_designation_item, viewGroup, false));
            case 18:
                return new ModuleViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_sv_modules, viewGroup, false));
            case 19:
                return new StatisticsViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.teach_tool_observations_statistics_item, viewGroup, false));
            case 20:
                return new ObservationPeriodViewHolder(ViewInflater.inflate(viewGroup, R.layout.teach_tool_observations_summary_item, viewGroup, false));
            case 21:
                return new DownloadViewHolder(ViewInflater.inflate(viewGroup, R.layout.teach_tool_observation_subquestions_preview_item, viewGroup, false));
            default:
                // Every type without its own branch, including 22 and any unlisted value, gets the
                // dropdown item row, which matches the default branches of the bind, count and
                // filter methods.
                return new ItemViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_pojo, viewGroup, false));
        }
    }
}
