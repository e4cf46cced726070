/*
 * Serves nine RecyclerView list variants from one adapter class, chosen by classId: tablet QR
 * children, device tagging, exam selection cards, grouped leave requests, notifications, teams,
 * social audit module previews and observation details, plus a student list for any other id. Each
 * variant reuses the same five untyped fields for different data, so onCreateViewHolder,
 * onBindViewHolder and getItemCount cast them by classId and must agree on that mapping.
 * onCreateViewHolder builds the holder type for the variant and onBindViewHolder casts it back, so
 * a mismatch fails with ClassCastException. Some bind branches also write into these fields, so
 * their content can change while the list is on screen.
 */
package com.ap.schoolattendance.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.hubs.OwnerClickListener;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.academicmonitoring.TeamsListAdapter$MyViewHolder;
import com.ap.schoolattendance.adapters.socialaudit.SocialAuditModulesPreviewAdapter$MyViewHolder;
import com.ap.schoolattendance.adapters.teachtoolobservations.CalriNexObservationDetailsAdapter$ViewHolder;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.DeviceTypesData;
import com.ap.schoolattendance.beans.EachLeaveRequests;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.beans.NotificationList;
import com.ap.schoolattendance.beans.SectionData;
import com.ap.schoolattendance.beans.SubmittedDeviceData;
import com.ap.schoolattendance.beans.academicmonitoring.Teams;
import com.ap.schoolattendance.beans.scoialaudit.QuestionsAndSubQuestions;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.RowPositionClickListener;
import com.ap.schoolattendance.utils.RowItemClickListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.PageIndicatorDecoration;
import com.ap.schoolattendance.workflow.ListRowClickListener;
import com.ap.schoolattendance.workflow.SVModules;
import com.ap.schoolattendance.workflow.StudentListAdapter$StudentListViewHolder;
import com.ap.schoolattendance.workflow.ExamRowClickListener;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsPreviewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;

import java.util.ArrayList;
import helpers.ViewInflater;

public final class TabletQRAdapter extends RecyclerView.Adapter {
    // Selects which list variant this adapter instance creates and binds
    public final int classId;
    /**
     * A Context for most variants. classId 1 fills it from the parent view when holders are
     * created, and classId 6 replaces it with a MasterDB on every bind, so its type depends on
     * both classId and whether binding has begun.
     */
    public Object context;
    /**
     * Holds a different object per variant: the QR flag String for 0, the exam row listener for 2,
     * a shared RecycledViewPool for 3 and the preview activity for 6. For 4 it is overwritten with
     * the URL part of the last bound message.
     */
    public Object isQrScannerFlag;
    /**
     * The row list for every variant, cast per classId to ChildsData, SubmittedDeviceData,
     * DataItems, EachLeaveRequests, NotificationList, Teams, SVModules or ObservationsData.
     */
    public ArrayList students;
    /**
     * Usually a mode String that chooses how rows are drawn. classId 4 overwrites it with message
     * text and classId 6 with a sub-question list during binding.
     */
    public Object moduleType;
    /**
     * Its use varies: the ItemClickListener read by the classId 0 holder, an optional
     * DeviceTypesData for 1, the section list for 2, the leave options for 3, the question list
     * for 6 and the owning activity for 7.
     */
    public Object onClickListener;

    /**
     * Receives the position of a tapped classId 0 row; TabletQRAdapter$TabletQRViewHolder casts
     * onClickListener to this type.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Sets only classId, so students, context and the other fields stay null until they are
     * assigned directly, which must happen before the adapter is attached.
     */
    public TabletQRAdapter(int classId) {
        this.classId = classId;
    }

    /**
     * Sets up the tablet QR list (classId 0). onClickListener is not assigned here, so row taps
     * are ignored until it is set to an ItemClickListener.
     */
    public TabletQRAdapter(Context context, ArrayList students, String moduleType, String isQrScannerFlag) {
            this.classId = 0;
            this.context = context;
            this.students = students;
            this.moduleType = moduleType;
            this.isQrScannerFlag = isQrScannerFlag;
    }

    /**
     * Sets up the exam selection list (classId 2). The section list goes into onClickListener and
     * the row listener into isQrScannerFlag, and onBindViewHolder casts both back.
     */
    public TabletQRAdapter(ArrayList students, ArrayList sections, String moduleType, Context context, ExamMarksSelectionAdapter$ItemClickListener itemClickListener) {
            this.classId = 2;
            this.students = students;
            this.onClickListener = sections;
            this.moduleType = moduleType;
            this.context = context;
            this.isQrScannerFlag = itemClickListener;
    }

    /**
     * Sets up the observation list (classId 7), with the activity kept in onClickListener as both
     * owner and Context.
     */
    public TabletQRAdapter(CalriNexObservationDetailsActivity activity, ArrayList students, String moduleType) {
        this.classId = 7;
        new ArrayList<>();
        this.onClickListener = activity;
        this.students = students;
        this.moduleType = moduleType;
        // Each key is read with an empty-string default and passed through Decrypt.decrypt into a
        // static GlobalDeclarations field, so building this adapter overwrites those process-wide
        // values for every other reader.
        GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.calriNexObservationsTeacherData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsTeacherData", ""));
        GlobalDeclarations.calriNexObservationsClassesData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsClassesData", ""));
        GlobalDeclarations.calriNexObservationsSubjectsData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsSubjectsData", ""));
    }

    /**
     * Most variants return the size of students, or 0 when it is null; the null, zero and isEmpty
     * checks used by the different cases all give the same result.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        boolean equalsIgnoreCase;
        switch (this.classId){
            case 0:
                ArrayList students = this.students;
                return students != null ? students.size() : 0;
            case 1:
                ArrayList students2 = this.students;
                return students2 != null ? students2.size() : 0;
            case 2:
                ArrayList sections = (ArrayList) this.onClickListener;
                ArrayList items = this.students;
                String module = (String) this.moduleType;
                // moduleType must be non-null here, or equalsIgnoreCase throws
                // NullPointerException.
                equalsIgnoreCase = module.equalsIgnoreCase("AcademicYear");
                int count = 0;
                // 'Class' and 'Section' count the section list, the five other known modes count
                // the item list, and an unknown mode gives 0. For example, 'Section' with 3
                // sections and 5 items yields 3.
                if (equalsIgnoreCase) {
                    if (items != null && items.size() > 0) {
                        count = items.size();
                    }
                } else if (module.equalsIgnoreCase("Class")) {
                    if (sections != null && sections.size() > 0) {
                        count = sections.size();
                    }
                } else if (module.equalsIgnoreCase("Medium")) {
                    if (items != null && items.size() > 0) {
                        count = items.size();
                    }
                } else if (module.equalsIgnoreCase("ExamType")) {
                    if (items != null && items.size() > 0) {
                        count = items.size();
                    }
                } else if (module.equalsIgnoreCase("Subject")) {
                    if (items != null && items.size() > 0) {
                        count = items.size();
                    }
                } else if (module.equalsIgnoreCase("Section")) {
                    if (sections != null && sections.size() > 0) {
                        count = sections.size();
                    }
                } else if (module.equalsIgnoreCase("ExamSection") && items != null && items.size() > 0) {
                    count = items.size();
                }
                return count;
            case 3:
                ArrayList students3 = this.students;
                return students3 != null ? students3.size() : 0;
            case 4:
                ArrayList students4 = this.students;
                return (students4 == null || students4.size() == 0) ? 0 : students4.size();
            case 5:
                ArrayList students5 = this.students;
                return (students5 == null || students5.size() <= 0) ? 0 : students5.size();
            case 6:
                ArrayList students6 = this.students;
                return (students6 == null || students6.isEmpty()) ? 0 : students6.size();
            case 7:
                ArrayList students7 = this.students;
                return students7 != null ? students7.size() : 0;
        }
        // Ids outside 0 to 7 fall through to the student list count.
        ArrayList students8 = this.students;
        return students8 != null ? students8.size() : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.classId){
            case 0:
                TabletQRAdapter$TabletQRViewHolder tabletHolder = (TabletQRAdapter$TabletQRViewHolder) viewHolder;
                String qrScannerFlag = (String) this.isQrScannerFlag;
                Context tabletContext = (Context) this.context;
                ChildsData child = (ChildsData) this.students.get(i);
                tabletHolder.child_id.setText(child.getChildId());
                tabletHolder.child_name.setText(child.getChildName());
                String tabletModule = (String) this.moduleType;
                // A null module or 'Tagging' shows the subscription id when there is one, 'AI'
                // colours the status strip by registration, and any other module hides both the
                // strip and the subscription text.
                if (tabletModule != null && !tabletModule.equalsIgnoreCase("Tagging")) {
                    if (tabletModule.equalsIgnoreCase("AI")) {
                        // With a null registration value the strip's visibility and colour stay as
                        // the recycled holder had them; 'Y' is green and any other value red.
                        if (child.getIsRegistered() != null) {
                            tabletHolder.status.setVisibility(View.VISIBLE);
                            if (child.getIsRegistered().equalsIgnoreCase("Y")) {
                                tabletHolder.status.setBackground(tabletContext.getDrawable(R.color.green_success));
                            } else {
                                tabletHolder.status.setBackground(tabletContext.getDrawable(R.color.pending_red));
                            }
                        }
                    } else {
                        tabletHolder.status.setVisibility(View.GONE);
                        tabletHolder.subscriptionId.setVisibility(View.GONE);
                    }
                } else if (child.getSubscriptionId() != null && !child.getSubscriptionId().equalsIgnoreCase("")) {
                    tabletHolder.subscriptionId.setVisibility(View.VISIBLE);
                    tabletHolder.subscriptionId.setText("Subscription Id: " + child.getSubscriptionId());
                } else {
                    tabletHolder.subscriptionId.setVisibility(View.GONE);
                }
                // getGender must be non-null; values other than 'Girl' or 'Boy' leave the icon
                // unchanged.
                if (child.getGender().equalsIgnoreCase("Girl")) {
                    tabletHolder.gender.setBackgroundResource(R.drawable.ic_girl1);
                } else if (child.getGender().equalsIgnoreCase("Boy")) {
                    tabletHolder.gender.setBackgroundResource(R.drawable.ic_boy1);
                }
                // 'N' swaps the QR icon for the arrow, any other non-empty flag shows the QR icon,
                // and a null or empty flag keeps the current visibility.
                if (qrScannerFlag != null && !qrScannerFlag.equalsIgnoreCase("")) {
                    if (qrScannerFlag.equalsIgnoreCase("N")) {
                        tabletHolder.generate_tablet_qr_iv.setVisibility(View.GONE);
                        tabletHolder.doubleArrowIv.setVisibility(View.VISIBLE);
                    } else {
                        tabletHolder.generate_tablet_qr_iv.setVisibility(View.VISIBLE);
                        tabletHolder.doubleArrowIv.setVisibility(View.GONE);
                    }
                }
                return;
            case 1:
                // Relies on this.context, which onCreateViewHolder sets from the parent view for
                // this variant before any bind.
                DeviceTaggingAdapter$DeviceTaggingVideholder deviceHolder = (DeviceTaggingAdapter$DeviceTaggingVideholder) viewHolder;
                SubmittedDeviceData device = (SubmittedDeviceData) this.students.get(i);
                // The label falls back from the serial number to the device type name plus the
                // 1-based position, then to 'Device' plus the position. For example, row i=2 with
                // no serial and type name 'Tablet' reads 'Tablet 3'.
                if (device.getSerialNo() != null && !device.getSerialNo().equalsIgnoreCase("")) {
                    deviceHolder.serialNo.setText(device.getSerialNo());
                } else if (this.onClickListener != null) {
                    deviceHolder.serialNo.setText(((DeviceTypesData) this.onClickListener).getDeviceName() + " " + (i + 1));
                } else {
                    deviceHolder.serialNo.setText("Device " + (i + 1));
                }
                // getIsEditable must be non-null. 'Y', 'U' and 'S' pick the enter, update and
                // pending states, and every other value shows as submitted with the view icon.
                if (device.getIsEditable().equalsIgnoreCase("Y")) {
                    TextView deviceStatus = deviceHolder.status;
                    deviceStatus.setText("Enter details");
                    deviceStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit_white, 0, 0, 0);
                    deviceStatus.setBackground(ContextCompat.getDrawable((Context) this.context, R.drawable.rounded_box_parrot_blue));
                } else if (device.getIsEditable().equalsIgnoreCase("U")) {
                    TextView deviceStatus = deviceHolder.status;
                    deviceStatus.setText("Update details");
                    deviceStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit_white, 0, 0, 0);
                    deviceStatus.setBackground(ContextCompat.getDrawable((Context) this.context, R.drawable.rounded_grey));
                } else if (device.getIsEditable().equalsIgnoreCase("S")) {
                    TextView deviceStatus = deviceHolder.status;
                    deviceStatus.setText("Submission pending");
                    deviceStatus.setBackground(ContextCompat.getDrawable((Context) this.context, R.drawable.rounded_green));
                    deviceStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit_white, 0, 0, 0);
                } else {
                    TextView deviceStatus = deviceHolder.status;
                    deviceStatus.setText("Submitted");
                    deviceStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.view_white, 0, 0, 0);
                    deviceStatus.setBackground(ContextCompat.getDrawable((Context) this.context, R.drawable.dark_grey_rounded_box));
                }
                return;
            case 2:
                // Sections come from onClickListener and the other items from students, matching
                // the list that getItemCount counts for each mode.
                ArrayList sections = (ArrayList) this.onClickListener;
                ExamMarksSelectionAdapter$MyViewHolder examHolder = (ExamMarksSelectionAdapter$MyViewHolder) viewHolder;
                ArrayList items = this.students;
                Context examContext = (Context) this.context;
                String examModule = (String) this.moduleType;
                // Each mode sets its default icon before checking isSelected and sets text colour
                // in both branches, so a recycled card shows the current item's selection.
                if (examModule.equalsIgnoreCase("AcademicYear")) {
                    TextView yearTv = examHolder.yearTv;
                    RelativeLayout dataItemCv = examHolder.dataItemCv;
                    ImageView imageDataItem = examHolder.imageDataItem;
                    TextView dataName = examHolder.dataName;
                    yearTv.setVisibility(View.VISIBLE);
                    imageDataItem.setImageDrawable(examContext.getDrawable(R.drawable.academic_year_icon));
                    dataName.setText(((DataItems) items.get(i)).getItemName());
                    if (((DataItems) items.get(i)).isSelected()) {
                        yearTv.setTextColor(examContext.getResources().getColor(R.color.white));
                        dataName.setTextColor(examContext.getResources().getColor(R.color.white));
                        imageDataItem.setImageDrawable(examContext.getDrawable(R.drawable.academic_year_selected_icon));
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_bg);
                    } else {
                        yearTv.setTextColor(examContext.getResources().getColor(R.color.black));
                        dataName.setTextColor(examContext.getResources().getColor(R.color.black));
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_unselected);
                    }
                } else if (examModule.equalsIgnoreCase("ExamType")) {
                    TextView dataName = examHolder.dataName;
                    RelativeLayout dataItemCv = examHolder.dataItemCv;
                    ImageView imageDataItem = examHolder.imageDataItem;
                    dataName.setText(((DataItems) items.get(i)).getItemName());
                    imageDataItem.setImageDrawable(examContext.getDrawable(R.drawable.exam_type_icon));
                    if (((DataItems) items.get(i)).isSelected()) {
                        imageDataItem.setImageDrawable(examContext.getDrawable(R.drawable.exam_type_selected_icon));
                        dataName.setTextColor(examContext.getResources().getColor(R.color.white));
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_bg);
                    } else {
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_unselected);
                        dataName.setTextColor(examContext.getResources().getColor(R.color.black));
                    }
                } else if (examModule.equalsIgnoreCase("Medium")) {
                    TextView dataName = examHolder.dataName;
                    RelativeLayout dataItemCv = examHolder.dataItemCv;
                    ImageView imageDataItem = examHolder.imageDataItem;
                    dataName.setText(((DataItems) items.get(i)).getItemName());
                    imageDataItem.setImageDrawable(examContext.getDrawable(R.drawable.exam_type_icon));
                    if (((DataItems) items.get(i)).isSelected()) {
                        imageDataItem.setImageDrawable(examContext.getDrawable(R.drawable.exam_type_selected_icon));
                        dataName.setTextColor(examContext.getResources().getColor(R.color.white));
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_bg);
                    } else {
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_unselected);
                        dataName.setTextColor(examContext.getResources().getColor(R.color.black));
                    }
                } else if (examModule.equalsIgnoreCase("Section")) {
                    TextView sectionTv = examHolder.sectionTv;
                    RelativeLayout dataItemCv = examHolder.dataItemCv;
                    sectionTv.setVisibility(View.VISIBLE);
                    examHolder.dataName.setVisibility(View.GONE);
                    examHolder.imageDataItem.setVisibility(View.GONE);
                    sectionTv.setText(((SectionData) sections.get(i)).getSectionName());
                    if (((SectionData) sections.get(i)).isSelected()) {
                        sectionTv.setTextColor(examContext.getResources().getColor(R.color.white));
                        dataItemCv.setBackgroundDrawable(examContext.getResources().getDrawable(R.drawable.data_item_card_bg));
                    } else {
                        sectionTv.setTextColor(examContext.getResources().getColor(R.color.black));
                        dataItemCv.setBackgroundDrawable(examContext.getResources().getDrawable(R.drawable.data_item_card_unselected));
                    }
                } else if (examModule.equalsIgnoreCase("Subject")) {
                    TextView dataName = examHolder.dataName;
                    RelativeLayout dataItemCv = examHolder.dataItemCv;
                    ImageView imageDataItem = examHolder.imageDataItem;
                    dataName.setText(((DataItems) items.get(i)).getItemName());
                    imageDataItem.setImageDrawable(examContext.getDrawable(R.drawable.book_icon));
                    if (((DataItems) items.get(i)).isSelected()) {
                        dataName.setTextColor(examContext.getResources().getColor(R.color.white));
                        imageDataItem.setImageDrawable(examContext.getDrawable(R.drawable.book_selected_icon));
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_bg);
                    } else {
                        dataName.setTextColor(examContext.getResources().getColor(R.color.black));
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_unselected);
                    }
                } else if (examModule.equalsIgnoreCase("ExamSection")) {
                    TextView dataName = examHolder.dataName;
                    RelativeLayout dataItemCv = examHolder.dataItemCv;
                    ImageView imageDataItem = examHolder.imageDataItem;
                    dataName.setText(((DataItems) items.get(i)).getItemName());
                    imageDataItem.setImageDrawable(examContext.getDrawable(R.drawable.book_icon));
                    if (((DataItems) items.get(i)).isSelected()) {
                        dataName.setTextColor(examContext.getResources().getColor(R.color.white));
                        imageDataItem.setImageDrawable(examContext.getDrawable(R.drawable.book_selected_icon));
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_bg);
                    } else {
                        dataName.setTextColor(examContext.getResources().getColor(R.color.black));
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_unselected);
                    }
                }
                // Set after the mode branches, so every row gets it, including a 'Class' row that
                // matches none of them. The listener is the one passed to the classId 2
                // constructor.
                examHolder.itemView.setOnClickListener(new ExamRowClickListener(examHolder, (ExamMarksSelectionAdapter$ItemClickListener) this.isQrScannerFlag, i, examHolder.dataItemCv, 1));
                return;
            case 3:
                LeaveSanctionTeacherAdapter$LeavePendingRequestsViewHolder leaveHolder = (LeaveSanctionTeacherAdapter$LeavePendingRequestsViewHolder) viewHolder;
                // getLeaveRequest must be non-null for every group.
                EachLeaveRequests leaveRequests = (EachLeaveRequests) this.students.get(i);
                TextView singleCardTv = leaveHolder.single_card_tv;
                View arrowImage = leaveHolder.single_arrow_image;
                singleCardTv.setText(leaveRequests.getLeaveName());
                RelativeLayout singleCardRl = leaveHolder.single_card_rl;
                Context leaveContext = (Context) this.context;
                singleCardRl.setBackground(leaveContext.getResources().getDrawable(R.drawable.gradient_royal));
                leaveHolder.single_count_tv.setText("Pending Count - " + leaveRequests.getLeaveRequest().size());
                // The school name and code come from the first request, so each group must hold at
                // least one request, or get(0) throws IndexOutOfBoundsException. A result looks
                // like 'School A (123)'.
                leaveHolder.school_name_tv.setText(leaveRequests.getLeaveRequest().get(0).getSchoolName() + " (" + leaveRequests.getLeaveRequest().get(0).getUdiseCode() + ")");
                ArrayList<LeaveData> leaveRequest = leaveRequests.getLeaveRequest();
                String leaveModule = (String) this.moduleType;
                ArrayList leaveOptions = (ArrayList) this.onClickListener;
                // A fresh LeaveSanctionAdapter is built on every bind, carrying this group's
                // requests, the shared leave options from onClickListener and the module string.
                LeaveSanctionAdapter leaveSanctionAdapter = new LeaveSanctionAdapter();
                leaveSanctionAdapter.leaveOrSpecialDutyBalanceData = new ArrayList<>();
                leaveSanctionAdapter.specialDutyLocations = new ArrayList<>();
                new ArrayList<>();
                leaveSanctionAdapter.context = leaveContext;
                leaveSanctionAdapter.leaveDataList = leaveRequest;
                leaveSanctionAdapter.leaveOptionsList = leaveOptions;
                leaveSanctionAdapter.module = leaveModule;
                // The nested list scrolls sideways and prefetches as many items as the group has
                // requests, for example 4 for a group of 4.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(leaveContext, LinearLayoutManager.HORIZONTAL, false);
                linearLayoutManager.setInitialPrefetchItemCount(leaveRequests.getLeaveRequest().size());
                LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(leaveContext, R.anim.layout_animation_top_to_bottom);
                RecyclerView requestsRv = leaveHolder.single_requests_rv;
                requestsRv.setLayoutAnimation(layoutAnimation);
                requestsRv.setLayoutManager(linearLayoutManager);
                // The pool comes from isQrScannerFlag and is shared by every row's nested list, so
                // their item views can be reused across rows.
                requestsRv.setRecycledViewPool((RecyclerView.RecycledViewPool) this.isQrScannerFlag);
                // Holders are recycled, so the decoration is added only when none is present;
                // otherwise each rebind would stack another page indicator.
                if (requestsRv.getItemDecorationCount() == 0) {
                    requestsRv.addItemDecoration(new PageIndicatorDecoration());
                }
                // Expanded groups turn the arrow to 180 degrees and attach the nested adapter.
                // Collapsed groups detach it and turn the arrow back to 360 only when an adapter
                // was attached, which means the row is closing rather than first appearing
                // collapsed.
                if (leaveRequests.isExpand()) {
                    arrowImage.animate().rotation(180.0f).setDuration(500).start();
                    requestsRv.setAdapter(leaveSanctionAdapter);
                } else {
                    if (requestsRv.getAdapter() != null) {
                        arrowImage.animate().rotation(360.0f).setDuration(500).start();
                    }
                    requestsRv.setAdapter(null);
                }
                leaveHolder.single_request_card.setOnClickListener(new RowPayloadClickListener(this, i, 1, leaveRequests));
                return;
            case 4:
                NotificationAdapter$ViewHolder notificationHolder = (NotificationAdapter$ViewHolder) viewHolder;
                Context notificationContext = (Context) this.context;
                ArrayList notifications = this.students;
                // A null status takes the read branch; only 'RECEIVED', in any case, is drawn as
                // unread.
                if (((NotificationList) notifications.get(i)).getStatus() != null && ((NotificationList) notifications.get(i)).getStatus().equalsIgnoreCase("RECEIVED")) {
                    String fullMessage = ((NotificationList) notifications.get(i)).getNotificationMessage();
                    // Unread: show a short preview followed by a clickable "Read more"
                    int previewLength = Math.min(10, fullMessage.length());
                    // Keeps at most 10 characters, so a 4-character message keeps all 4, and then
                    // appends the marked-up '...Read more' suffix.
                    String previewHtml = fullMessage.substring(0, previewLength) + " <b><font color='purple'>...Read more</font></b>";
                    TextView messageTv = notificationHolder.message;
                    MaterialCardView notificationCard = notificationHolder.notificationCard;
                    messageTv.setText(Html.fromHtml(previewHtml), TextView.BufferType.SPANNABLE);
                    String plainText = messageTv.getText().toString();
                    SpannableString spannable = new SpannableString(plainText);
                    // The span starts one past the preview to skip the space, and runs to the end.
                    // For 'Exam results out' the text becomes 'Exam resul ...Read more' and the
                    // span covers index 11 onward.
                    spannable.setSpan(new NotificationClickSpan(this, i, notificationHolder), previewLength + 1, messageTv.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    messageTv.setText(spannable);
                    // LinkMovementMethod makes the TextView pass taps to the clickable span.
                    messageTv.setMovementMethod(LinkMovementMethod.getInstance());
                    notificationHolder.viewEyeImg.setVisibility(View.GONE);
                    notificationHolder.urlTV.setVisibility(View.GONE);
                    notificationCard.setRadius(20.0f);
                    TextView titleTv = notificationHolder.title;
                    // The read branches use Typeface.NORMAL.
                    titleTv.setTypeface(titleTv.getTypeface(), Typeface.BOLD);
                    notificationCard.setBackgroundColor(notificationContext.getResources().getColor(R.color.before_read));
                } else {
                    String notificationMessage = ((NotificationList) notifications.get(i)).getNotificationMessage();
                    // "$^" separates the message text from an attached URL
                    int indexOf = notificationMessage.indexOf("$^");
                    // Text before the two-character marker becomes the message and text after it
                    // the URL, so 'Notice$^page' gives 'Notice' and 'page'. Both are stored in
                    // moduleType and isQrScannerFlag, which therefore hold the last bound row's
                    // parts.
                    if (indexOf != -1) {
                        this.moduleType  = notificationMessage.substring(0, indexOf);
                        this.isQrScannerFlag = notificationMessage.substring(indexOf + 2);

                        TextView messageTv = notificationHolder.message;
                        TextView urlTv = notificationHolder.urlTV;
                        messageTv.setText((String) this.moduleType);
                        String url = (String) this.isQrScannerFlag;
                        SpannableString underlined = new SpannableString(url);
                        // The whole URL text is underlined.
                        underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
                        urlTv.setText(underlined);
                        urlTv.setVisibility(View.VISIBLE);
                        notificationHolder.viewEyeImg.setVisibility(View.VISIBLE);
                        TextView titleTv = notificationHolder.title;
                        titleTv.setTypeface(Typeface.create(titleTv.getTypeface(), Typeface.NORMAL));
                        notificationHolder.notificationCard.setBackgroundColor(notificationContext.getResources().getColor(R.color.after_read));
                    } else {
                        notificationHolder.message.setText(((NotificationList) notifications.get(i)).getNotificationMessage());
                        notificationHolder.viewEyeImg.setVisibility(View.VISIBLE);
                        TextView titleTv = notificationHolder.title;
                        titleTv.setTypeface(Typeface.create(titleTv.getTypeface(), Typeface.NORMAL));
                        notificationHolder.notificationCard.setBackgroundColor(notificationContext.getResources().getColor(R.color.after_read));
                        notificationHolder.urlTV.setVisibility(View.GONE);
                    }
                }
                // Attached on every row, although the URL view is hidden unless the message
                // carried one.
                notificationHolder.urlTV.setOnClickListener(new OwnerClickListener(this, 5));
                // Glide loads the icon as an animated GIF on each bind.
                Glide.with(notificationContext).asGif().load(R.drawable.notification_icon).into(notificationHolder.notificationIcon);
                notificationHolder.date.setText(((NotificationList) notifications.get(i)).getDate());
                notificationHolder.title.setText(((NotificationList) notifications.get(i)).getNotificationTitle());
                return;
            case 5:
                TeamsListAdapter$MyViewHolder teamsHolder = (TeamsListAdapter$MyViewHolder) viewHolder;
                TextView teamNameTv = teamsHolder.teamName;
                ArrayList teams = this.students;
                teamNameTv.setText(((Teams) teams.get(i)).getTeamName());
                teamsHolder.gameName.setText(((Teams) teams.get(i)).getGameName());
                // The row tap and the delete button get separate listeners, each with its own code
                // and the row position; the delete listener also gets the holder.
                teamsHolder.card.setOnClickListener(new RowPositionClickListener(this, i, 13));
                teamsHolder.delete_team_btn.setOnClickListener(new RowPayloadClickListener(this, i, 3, teamsHolder));
                return;
            case 6:
                SocialAuditModulesPreviewAdapter$MyViewHolder modulesHolder = (SocialAuditModulesPreviewAdapter$MyViewHolder) viewHolder;
                // Each bind opens a new MasterDB on the preview activity kept in isQrScannerFlag
                // and stores it in context, replacing any Context there.
                this.context = new MasterDB((SocialAuditQuestionsPreviewActivity) this.isQrScannerFlag);
                TextView moduleNameTv = modulesHolder.moduleNameTv;
                ImageView editBtn = modulesHolder.editBtn;
                ArrayList modules = this.students;
                // Uses the holder's adapter position rather than i; during a normal bind the two
                // are equal.
                moduleNameTv.setText(((SVModules) modules.get(modulesHolder.getAdapterPosition())).ModuleName);
                // New lists are made on each bind and filled with the module's questions and
                // sub-questions for GlobalDeclarations.selectedSchoolId, so these fields hold the
                // last bound module's data.
                this.onClickListener = new ArrayList();
                this.moduleType = new ArrayList();
                String moduleId = ((SVModules) modules.get(modulesHolder.getAdapterPosition())).moduleId;
                ((ArrayList) this.onClickListener).addAll(((MasterDB) this.context).getAuditQuestions(moduleId, GlobalDeclarations.selectedSchoolId));
                ((ArrayList) this.moduleType).addAll(((MasterDB) this.context).loadAuditSubQuestions(moduleId, GlobalDeclarations.selectedSchoolId));
                QuestionsAndSubQuestions questionsAndSubQuestions = new QuestionsAndSubQuestions();
                questionsAndSubQuestions.setAuditQuestionsList((ArrayList) this.onClickListener);
                questionsAndSubQuestions.setAuditSubQuestionsList((ArrayList) this.moduleType);
                new Gson().toJson(questionsAndSubQuestions);
                ArrayList questionList = (ArrayList) this.onClickListener;
                ArrayList subQuestionList = (ArrayList) this.moduleType;
                // The questions are shown by a nested SchoolsListAdapter of variant 19, with
                // questions in submittedSchoolsLists and sub-questions in mClickListener.
                SchoolsListAdapter questionsAdapter = new SchoolsListAdapter(19);
                questionsAdapter.submittedSchoolsLists = questionList;
                questionsAdapter.mClickListener = subQuestionList;
                RecyclerView questionsRv = modulesHolder.questionsRv;
                questionsRv.setLayoutManager(new LinearLayoutManager(questionsRv.getContext()));
                questionsRv.setAdapter(questionsAdapter);
                // GlobalDeclarations.isPdfAvailable must be non-null. 'Y' hides the edit button,
                // and no branch here makes it visible again for other values.
                if (GlobalDeclarations.isPdfAvailable.equalsIgnoreCase("Y")) {
                    editBtn.setVisibility(View.GONE);
                }
                // The edit listener gets the holder, so it can read the tapped row's position when
                // clicked.
                editBtn.setOnClickListener(new ListRowClickListener(9, this, modulesHolder));
                return;
            case 7:
                CalriNexObservationDetailsAdapter$ViewHolder observationHolder = (CalriNexObservationDetailsAdapter$ViewHolder) viewHolder;
                String observationModule = (String) this.moduleType;
                // The activity stored in onClickListener serves as the Context for the drawables
                // below.
                Context activityContext = (CalriNexObservationDetailsActivity) this.onClickListener;
                ArrayList observations = this.students;
                // Reads the row at the holder's adapter position instead of i.
                int adapterPosition = observationHolder.getAdapterPosition();
                TextView lastModifiedDateTv = observationHolder.lastModifiedDateTv;
                ImageView ivStatus = observationHolder.ivStatus;
                TextView teacherNameInitialTv = observationHolder.teacherNameInitialTv;
                ObservationsData observationsData = (ObservationsData) observations.get(adapterPosition);
                observationHolder.teacherNameTv.setText(observationsData.getTeacherName());
                observationHolder.schoolIdTv.setText(observationsData.getSchoolId());
                // The line is cleared unless both observer and modified date are non-empty, so a
                // recycled row never keeps an earlier row's text.
                if (observationsData.getLastObservedBy() == null || observationsData.getLastObservedBy().isEmpty() || observationsData.getModifiedDate() == null || observationsData.getModifiedDate().isEmpty()) {
                    lastModifiedDateTv.setText("");
                } else {
                    lastModifiedDateTv.setText("Last observed by " + observationsData.getLastObservedBy() + " on " + observationsData.getModifiedDate());
                }
                // moduleType must be non-null. In 'Y' mode a teacher counts as tagged unless the
                // flag is 'N' in any case, so a null flag shows the check mark; 'N' mode hides the
                // status button, and other modes leave it as it is.
                if (observationModule.equalsIgnoreCase("Y")) {
                    if (observationsData.getIsTeacherYTagged() == null || !observationsData.getIsTeacherYTagged().equalsIgnoreCase("N")) {
                        teacherNameInitialTv.setBackground(activityContext.getDrawable(R.drawable.ic_check));
                        teacherNameInitialTv.setTextColor(Color.WHITE);
                        ivStatus.setBackground(activityContext.getDrawable(R.drawable.delete_button_bg));
                    } else {
                        teacherNameInitialTv.setBackground(activityContext.getDrawable(R.drawable.ic_warning));
                        teacherNameInitialTv.setTextColor(Color.BLACK);
                        ivStatus.setBackground(activityContext.getDrawable(R.drawable.add_button_bg));
                    }
                } else if (observationModule.equalsIgnoreCase("N")) {
                    ivStatus.setVisibility(View.GONE);
                }
                // The status button listener gets the row's data object, and the row listener gets
                // the holder.
                ivStatus.setOnClickListener(new RowItemClickListener(this, 2, observationHolder, observationsData));
                observationHolder.itemView.setOnClickListener(new ListRowClickListener(11, this, observationHolder));
                return;
            default:
                // Any classId outside 0 to 7 binds ChildsData into the student list holder.
                StudentListAdapter$StudentListViewHolder studentHolder = (StudentListAdapter$StudentListViewHolder) viewHolder;
                Context studentContext = (Context) this.context;
                TextView childIdTv = studentHolder.child_id;
                View genderView = studentHolder.gender;
                TextView mobileNoTv = studentHolder.child_mobile_no;
                TextView qrStatusTv = studentHolder.qr_status_tv;
                ArrayList studentList = this.students;
                childIdTv.setText(((ChildsData) studentList.get(i)).getChildId());
                studentHolder.child_name.setText(((ChildsData) studentList.get(i)).getChildName());
                studentHolder.child_medium.setText("Medium: " + ((ChildsData) studentList.get(i)).getMediumName());
                // getMobileNo must be non-null; a blank or whitespace-only number hides the line.
                if (((ChildsData) studentList.get(i)).getMobileNo().trim().equalsIgnoreCase("")) {
                    mobileNoTv.setVisibility(View.GONE);
                } else {
                    mobileNoTv.setVisibility(View.VISIBLE);
                    mobileNoTv.setText("Mobile No: " + ((ChildsData) studentList.get(i)).getMobileNo());
                }
                if (((ChildsData) studentList.get(i)).getGender().equalsIgnoreCase("Girl")) {
                    genderView.setBackgroundResource(R.drawable.ic_girl1);
                } else if (((ChildsData) studentList.get(i)).getGender().equalsIgnoreCase("Boy")) {
                    genderView.setBackgroundResource(R.drawable.ic_boy1);
                }
                // moduleType must be non-null; 'MainDashboard' hides the scan status line
                // entirely.
                if (!((String) this.moduleType).equalsIgnoreCase("MainDashboard")) {
                    // getTabScannerFlag must be non-null. 'Y' shows captured in green, 'N' or 'O'
                    // pending in red, 'U' update required in orange and 'NA' hides the line. Any
                    // other value leaves the view as the recycled holder had it.
                    if (((ChildsData) studentList.get(i)).getTabScannerFlag().equalsIgnoreCase("Y")) {
                        qrStatusTv.setVisibility(View.VISIBLE);
                        qrStatusTv.setText("QR ad Barcode scan status: Captured");
                        qrStatusTv.setTextColor(studentContext.getResources().getColor(R.color.green1));
                        return;
                    } else if (!((ChildsData) studentList.get(i)).getTabScannerFlag().equalsIgnoreCase("N") && !((ChildsData) studentList.get(i)).getTabScannerFlag().equalsIgnoreCase("O")) {
                        if (((ChildsData) studentList.get(i)).getTabScannerFlag().equalsIgnoreCase("NA")) {
                            qrStatusTv.setVisibility(View.GONE);
                            return;
                        } else if (((ChildsData) studentList.get(i)).getTabScannerFlag().equalsIgnoreCase("U")) {
                            qrStatusTv.setVisibility(View.VISIBLE);
                            qrStatusTv.setText("QR ad Barcode scan status: Update required");
                            qrStatusTv.setTextColor(studentContext.getResources().getColor(R.color.orange));
                            return;
                        } else {
                            return;
                        }
                    } else {
                        qrStatusTv.setVisibility(View.VISIBLE);
                        qrStatusTv.setText("QR ad Barcode scan status: Pending");
                        qrStatusTv.setTextColor(studentContext.getResources().getColor(R.color.pure_red));
                        return;
                    }
                } else {
                    qrStatusTv.setVisibility(View.GONE);
                    return;
                }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        switch (this.classId){
            case 0:
                return new TabletQRAdapter$TabletQRViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.tablet_qr_scan_list_items, viewGroup, false));
            case 1:
                // Stores the parent's Context because this variant's bind reads this.context and
                // the int constructor does not set it.
                this.context = viewGroup.getContext();
                return new DeviceTaggingAdapter$DeviceTaggingVideholder(this, ViewInflater.inflate(viewGroup, R.layout.device_tagging_item, viewGroup, false));
            case 2:
                return new ExamMarksSelectionAdapter$MyViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.exam_marks_selection_item, viewGroup, false));
            case 3:
                // The views are looked up here and assigned onto the holder's fields, so bind can
                // use them without further lookups.
                View leaveView = ViewInflater.inflate(viewGroup, R.layout.layout_leave_leave_req_item, viewGroup, false);
                LeaveSanctionTeacherAdapter$LeavePendingRequestsViewHolder leavePendingRequestsViewHolder = new LeaveSanctionTeacherAdapter$LeavePendingRequestsViewHolder(leaveView);
                leavePendingRequestsViewHolder.single_request_card = (CardView) leaveView.findViewById(R.id.single_request_card);
                leavePendingRequestsViewHolder.single_card_tv = (TextView) leaveView.findViewById(R.id.single_card_tv);
                leavePendingRequestsViewHolder.single_arrow_image = (ImageView) leaveView.findViewById(R.id.single_arrow_image);
                LinearLayout singleRvLl = (LinearLayout) leaveView.findViewById(R.id.single_rv_ll);
                RecyclerView recyclerView = (RecyclerView) leaveView.findViewById(R.id.single_requests_rv);
                leavePendingRequestsViewHolder.single_requests_rv = recyclerView;
                leavePendingRequestsViewHolder.single_card_rl = (RelativeLayout) leaveView.findViewById(R.id.single_card_rl);
                TextView singleCountTv = (TextView) leaveView.findViewById(R.id.single_count_tv);
                leavePendingRequestsViewHolder.single_count_tv = singleCountTv;
                leavePendingRequestsViewHolder.school_name_tv = (TextView) leaveView.findViewById(R.id.school_name_tv);
                // The pending count line is always made visible for this layout.
                singleCountTv.setVisibility(View.VISIBLE);
                // Attached once per holder at creation rather than in bind, so each nested request
                // list snaps one card at a time without a new helper on every rebind.
                new PagerSnapHelper().attachToRecyclerView(recyclerView);
                return leavePendingRequestsViewHolder;
            case 4:
                // Uses this.context, not the parent's, so it must already be a Context.
                inflate = LayoutInflater.from((Context) this.context).inflate(R.layout.notification_item_layout, viewGroup, false);
                NotificationAdapter$ViewHolder notificationHolder = new NotificationAdapter$ViewHolder(inflate);
                RelativeLayout notificationRlo = (RelativeLayout) inflate.findViewById(R.id.notificationRLO);
                notificationHolder.notificationCard = (MaterialCardView) inflate.findViewById(R.id.notificationCard);
                notificationHolder.date = (TextView) inflate.findViewById(R.id.notifDate);
                notificationHolder.title = (TextView) inflate.findViewById(R.id.notifTitle);
                notificationHolder.message = (TextView) inflate.findViewById(R.id.notifMessage);
                notificationHolder.urlTV = (TextView) inflate.findViewById(R.id.notifURL);
                notificationHolder.notificationIcon = (ImageView) inflate.findViewById(R.id.notificationIconImg);
                notificationHolder.viewEyeImg = (ImageView) inflate.findViewById(R.id.viewEyeImg);
                return notificationHolder;
            case 5:
                inflate = LayoutInflater.from((Context) this.context).inflate(R.layout.tf_teams_list, viewGroup, false);
                TeamsListAdapter$MyViewHolder teamsHolder = new TeamsListAdapter$MyViewHolder(inflate);
                teamsHolder.card = (RelativeLayout) inflate.findViewById(R.id.card);
                teamsHolder.teamName = (TextView) inflate.findViewById(R.id.teamName);
                teamsHolder.gameName = (TextView) inflate.findViewById(R.id.gameName);
                teamsHolder.delete_team_btn = (ImageButton) inflate.findViewById(R.id.delete_team_btn);
                return teamsHolder;
            case 6:
                inflate = ViewInflater.inflate(viewGroup, R.layout.social_audit_modules_preview_item, viewGroup, false);
                SocialAuditModulesPreviewAdapter$MyViewHolder modulesHolder = new SocialAuditModulesPreviewAdapter$MyViewHolder(inflate);
                modulesHolder.moduleNameTv = (TextView) inflate.findViewById(R.id.moduleNameTv);
                TextView questionNameTv = (TextView) inflate.findViewById(R.id.questionNameTv);
                TextView questionValueTv = (TextView) inflate.findViewById(R.id.questionValueTv);
                modulesHolder.questionsRv = (RecyclerView) inflate.findViewById(R.id.questionsRv);
                TextView subComponentNameTv = (TextView) inflate.findViewById(R.id.subComponentNameTv);
                modulesHolder.editBtn = (ImageView) inflate.findViewById(R.id.editBtn);
                return modulesHolder;
            case 7:
                return new CalriNexObservationDetailsAdapter$ViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.teach_tool_observation_details_item, viewGroup, false));
        }
        inflate = LayoutInflater.from((Context) this.context).inflate(R.layout.student_list_item, viewGroup, false);
        return new StudentListAdapter$StudentListViewHolder(this, inflate);
    }
}
