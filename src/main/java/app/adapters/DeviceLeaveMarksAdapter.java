/*
 * Serves three different RecyclerView lists from one adapter, fixed by the constructor used.
 * viewType 0 lists tagged devices with a status badge; 1 lists leave-request groups, each with its
 * own horizontal list of requests; 2 lists assessment tools with an editable marks field.
 * getItemCount, onCreateViewHolder and onBindViewHolder all switch on the same viewType, so the
 * holder built in one branch is the one cast in the matching bind branch. The loosely typed fields
 * userId, extra and recycledPool mean different things per mode, and in mode 2 each marks field
 * reports edits to a FieldTextWatcher in its mode 1.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DeviceTypesData;
import com.ap.schoolattendance.beans.EachLeaveRequests;
import com.ap.schoolattendance.beans.StudentsData;
import com.ap.schoolattendance.beans.SubmittedDeviceData;
import com.ap.schoolattendance.beans.Tools;
import com.ap.schoolattendance.workflow.PageIndicatorDecoration;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity;

import helpers.ViewInflater;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public final class DeviceLeaveMarksAdapter
        extends RecyclerView.Adapter {
    /**
     * Set once per constructor to 0, 1 or 2 and never changed. It picks the layout, holder and
     * binding for every row, unlike the per-position view type that RecyclerView passes in.
     */
    public final int viewType;
    public ArrayList items;
    /**
     * userId holds the user id string in mode 1. extra holds the leave-type list in mode 1 and the
     * StudentsData item in mode 2; in mode 0 it is read as DeviceTypesData when non-null.
     */
    public Object userId, extra;
    public Context context;
    /**
     * Only mode 1 uses this as a RecycledViewPool, shared by every card's inner list. Mode 2
     * stores an empty string, which is never cast.
     */
    public Object recycledPool;

    /**
     * Mode 0 leaves context null here; onCreateViewHolder fills it from the parent before any bind
     * needs it for drawables.
     */
    public DeviceLeaveMarksAdapter(ArrayList items) {
        viewType = 0;
        this.items = items;
    }

    public DeviceLeaveMarksAdapter(LeaveSanctionActivity leaveSanctionActivity, String userId, ArrayList items, ArrayList leaveTypes) {
        viewType = 1;
        this.context = leaveSanctionActivity;
        this.items = items;
        this.extra = leaveTypes;
        this.userId = userId;
        recycledPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * items becomes itemList itself rather than a copy, and extra holds the student being saved.
     * userId stays null unless assigned later, and the marks watcher checks it before acting.
     */
    public DeviceLeaveMarksAdapter(ArrayList itemList, Context con, StudentsData studentsSaveItem) {
        viewType = 2;
        this.items = new ArrayList<>();
        StudentsData studentsData = new StudentsData();
        recycledPool = "";
        this.items = itemList;
        this.extra = studentsSaveItem;
        this.context = con;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0: {
                return items != null ? items.size() : 0;
            }
            case 1: {
                return items != null ? this.items.size() : 0;
            }
            // In mode 2 items must be non-null; the expression simply returns the size.
            default: {
                return this.items.size() > 0 ? this.items.size() : 0;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {

        switch (this.viewType) {
            case 0: {
                DeviceTaggingViewHolder deviceTaggingViewHolder = (DeviceTaggingViewHolder) viewHolder;
                SubmittedDeviceData submittedDeviceItem = (SubmittedDeviceData) this.items.get(n);
                // The row label falls back from the serial number to the device type name plus a
                // 1-based index (position 2 gives "Name 3"), and then to "Device" plus that index.
                if (submittedDeviceItem.getSerialNo() != null && !submittedDeviceItem.getSerialNo().equalsIgnoreCase("")) {
                    deviceTaggingViewHolder.serialNoText.setText(submittedDeviceItem.getSerialNo());
                } else if (extra != null) {
                    ((TextView) deviceTaggingViewHolder.serialNoText).setText(((DeviceTypesData) extra).getDeviceName() + " " + (n + 1));
                } else {
                    ((TextView) deviceTaggingViewHolder.serialNoText).setText("Device " + (n + 1));
                }
                // isEditable picks the badge: Y means enter, U means update, S means submission
                // pending, and any other value counts as submitted with the view icon. Each branch
                // returns, so only one style applies; a null isEditable throws here.
                if (submittedDeviceItem.getIsEditable().equalsIgnoreCase("Y")) {
                    deviceTaggingViewHolder.statusText.setText("Enter details");
                    ((TextView) deviceTaggingViewHolder.statusText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit_white, 0, 0, 0);
                    ((TextView) deviceTaggingViewHolder.statusText).setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_box_parrot_blue));
                    return;
                }
                if (submittedDeviceItem.getIsEditable().equalsIgnoreCase("U")) {
                    ((TextView) deviceTaggingViewHolder.statusText).setText("Update details");
                    ((TextView) deviceTaggingViewHolder.statusText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit_white, 0, 0, 0);
                    ((TextView) deviceTaggingViewHolder.statusText).setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_grey));
                    return;
                }
                if (submittedDeviceItem.getIsEditable().equalsIgnoreCase("S")) {
                    deviceTaggingViewHolder.statusText.setText("Submission pending");
                    Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.rounded_green);
                    ((TextView) deviceTaggingViewHolder.statusText).setBackground(drawable);
                    ((TextView) deviceTaggingViewHolder.statusText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit_white, 0, 0, 0);
                    return;
                }
                ((TextView) deviceTaggingViewHolder.statusText).setText("Submitted");
                ((TextView) deviceTaggingViewHolder.statusText).setCompoundDrawablesWithIntrinsicBounds(R.drawable.view_white, 0, 0, 0);
                ((TextView) deviceTaggingViewHolder.statusText).setBackground(ContextCompat.getDrawable(this.context, R.drawable.dark_grey_rounded_box));
                return;
            }

            case 1: {
                RequestViewHolder holder = (RequestViewHolder) viewHolder;
                EachLeaveRequests allSelfRequests = (EachLeaveRequests) items.get(n);

                holder.cardTitleTv.setText(allSelfRequests.getLeaveName());
                holder.cardLayout.setBackground(context.getResources().getDrawable(R.drawable.gradient_royal));
                String valueToDisplay = "Pending Count - " + allSelfRequests.getLeaveRequest().size();
                holder.countTv.setText(valueToDisplay);

                // The school name and UDISE code come from the first request, so every group must
                // hold at least one request or get(0) throws.
                valueToDisplay = allSelfRequests.getLeaveRequest().get(0).getSchoolName() + " (" +
                        allSelfRequests.getLeaveRequest().get(0).getUdiseCode() + ")";
                holder.schoolNameTv.setText(valueToDisplay);

                // A new inner adapter is built on every bind, passing this adapter's userId and
                // leave types.
                LeaveApprovalAdapter leaveReqAdapter = new LeaveApprovalAdapter(context, allSelfRequests.getLeaveRequest(),
                        (String) userId, holder.requestsRecycler, (ArrayList) extra);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

                // Prefetching the whole group lets the nested horizontal list lay out all its
                // requests ahead of scrolling.
                layoutManager.setInitialPrefetchItemCount(allSelfRequests.getLeaveRequest().size());
                LayoutAnimationController controller =
                        AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_top_to_bottom);
                holder.requestsRecycler.setLayoutAnimation(controller);
                holder.requestsRecycler.setLayoutManager(layoutManager);
                // All cards share one pool, so inner item views can be reused across cards.
                holder.requestsRecycler.setRecycledViewPool((RecyclerView.RecycledViewPool) recycledPool);

                // Holders are recycled, so the decoration is added only the first time an inner
                // list is bound.
                if (holder.requestsRecycler.getItemDecorationCount() == 0)
                    holder.requestsRecycler.addItemDecoration(new PageIndicatorDecoration());

                // Expanded cards turn the arrow to 180 degrees. On collapse it turns to 360, which
                // looks like the start position, and only when the inner list had an adapter.
                if (allSelfRequests.isExpand()) {
                    holder.arrowImage.animate().rotation(180).setDuration(500).start();
                } else {
                    if (holder.requestsRecycler.getAdapter() != null)
                        holder.arrowImage.animate().rotation(360).setDuration(500).start();

                    // a collapsed card shows no requests
                    leaveReqAdapter = null;
                }
                holder.requestsRecycler.setAdapter(leaveReqAdapter);
                // A tap on the card goes to ClickHandler2 in mode 0 with the group and its
                // position.
                ClickHandler2 clickHandler = new ClickHandler2(this, allSelfRequests, n, 0);
                holder.requestCard.setOnClickListener(clickHandler);
                return;
            }
            default: {
                MarksViewHolder marksViewHolder = (MarksViewHolder) viewHolder;
                Tools tools = (Tools) this.items.get(n);
                marksViewHolder.headerTv.setText(((Tools) this.items.get(n)).getToolName());
                marksViewHolder.maxMarks.setText(" / " + ((Tools) this.items.get(n)).getMaxMarks());
                // Marks can be typed only when isEditable is Y; null or any other value disables
                // the field.
                if ((tools.getIsEditable() == null) || !tools.getIsEditable().equalsIgnoreCase("Y")) {
                    marksViewHolder.marksEt.setEnabled(false);
                } else {
                    marksViewHolder.marksEt.setEnabled(true);
                }
                // The watcher's position is set before setText because setText fires
                // onTextChanged, which must update this row and no other.
                marksViewHolder.textWatcher.position = marksViewHolder.getAdapterPosition();
                marksViewHolder.marksEt.setText(tools.getMarksSecured());
                // Every bind replaces any earlier filters with a fresh TextInputFilter in mode 1.
                marksViewHolder.marksEt.setFilters(new InputFilter[]{new TextInputFilter(this, 1)});

                // Moves the cursor to the end of the text; getMarksSecured must be non-null here.
                marksViewHolder.marksEt.setSelection(tools.getMarksSecured().length());
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {

        switch (this.viewType) {
            case 0: {
                // Captures the context for mode 0, whose constructor is given none.
                this.context = viewGroup.getContext();
                View view = ViewInflater.inflate(viewGroup, R.layout.device_tagging_item, viewGroup, false);
                return new DeviceTaggingViewHolder(this, view);
            }
            case 1: {
                View view = ViewInflater.inflate(viewGroup, R.layout.layout_leave_leave_req_item, viewGroup, false);
                return new RequestViewHolder(view);
            }
            default: {
                View view = ViewInflater.inflate(viewGroup, R.layout.student_data_entry_item, viewGroup, false);
                // Each marks row gets its own FieldTextWatcher in mode 1, built with the holder so
                // its position can be updated on every bind.
                return new MarksViewHolder(view, new FieldTextWatcher(this));
            }
        }
    }

}
