package app.leave.handlers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.TabletQRAdapter;
import com.ap.schoolattendance.beans.EachLeaveRequests;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.beans.LeaveDetails;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveReportActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.adapters.LeaveReportAdapter;

/**
 * The replies of the two leave lists (getLeaveData): the report (ResponseWithArgumentCallback type 9) groups
 * the user's requests by leave type, the sanction list (type 10) groups the requests waiting for
 * the user by the employee who made them. Written from the screens' adapters: LeaveReportAdapter
 * takes EachLeaveRequests rows, TabletQRAdapter variant 3 takes one row per employee, its leave
 * options and the module the screen was opened for.
 */
public final class LeaveListReplies {
    /** Row colours of the report, one per leave type in turn. */
    private static final String[] COLOURS = {"#D8F2F0", "#FEE8F6", "#FFFED4", "#DFEDFF", "#FCF2DA", "#FEDDD2"};

    private LeaveListReplies() {
    }

    /** Type 9: the report of what the user applied for, its category in argument. */
    public static void report(LeaveReportActivity activity, LeaveDetails reply) {
        if (!succeeded(activity, activity.progressDialog, reply)) return;
        activity.leaveDetails = reply;
        activity.approvedItems.clear();
        activity.pendingItems.clear();
        activity.rejectedItems.clear();
        Map<String, ArrayList<LeaveData>> byType = new LinkedHashMap<>();
        for (LeaveData leave : rows(reply)) {
            String status = leave.getApprovalStatus() == null ? "" : leave.getApprovalStatus();
            // P pending; Y approved, S approved by the system; R rejected, C cancelled.
            if (status.equalsIgnoreCase("Y") || status.equalsIgnoreCase("S")) activity.approvedItems.add(leave);
            else if (status.equalsIgnoreCase("R") || status.equalsIgnoreCase("C")) activity.rejectedItems.add(leave);
            else activity.pendingItems.add(leave);
            String type = leave.getLeaveType() == null ? "" : leave.getLeaveType();
            byType.computeIfAbsent(type, k -> new ArrayList<>()).add(leave);
        }
        ArrayList<EachLeaveRequests> groups = new ArrayList<>();
        for (Map.Entry<String, ArrayList<LeaveData>> e : byType.entrySet()) {
            EachLeaveRequests group = new EachLeaveRequests();
            group.setLeaveName(e.getKey() + " (" + e.getValue().size() + ")");
            group.setColor(new ColorDrawable(Color.parseColor(COLOURS[groups.size() % COLOURS.length])));
            group.setLeaveRequest(e.getValue());
            groups.add(group);
        }
        activity.items = groups;
        if (groups.isEmpty()) {
            Utils.showDialogWithCallback(activity, activity.getString(R.string.no_data_found), true);
            return;
        }
        activity.parentRecycler.setLayoutManager(new LinearLayoutManager(activity));
        activity.parentRecycler.setAdapter(new LeaveReportAdapter(activity, activity.module, groups));
    }

    /** Type 10: the requests the user is to sanction (or may modify), one row per employee. */
    public static void sanction(LeaveSanctionActivity activity, LeaveDetails reply) {
        if (!succeeded(activity, activity.progressDialog, reply)) return;
        activity.leaveDetails = reply;
        Map<String, ArrayList<LeaveData>> byEmployee = new LinkedHashMap<>();
        for (LeaveData leave : rows(reply)) {
            byEmployee.computeIfAbsent(leave.getTeacherId() == null ? "" : leave.getTeacherId(), k -> new ArrayList<>()).add(leave);
        }
        ArrayList<EachLeaveRequests> groups = new ArrayList<>();
        for (ArrayList<LeaveData> requests : byEmployee.values()) {
            EachLeaveRequests group = new EachLeaveRequests();
            LeaveData first = requests.get(0);
            group.setLeaveName(first.getTeacherName() + " (" + first.getTeacherId() + ")");
            group.setLeaveRequest(requests);
            groups.add(group);
        }
        activity.leaveList = groups;
        activity.items = groups;
        if (groups.isEmpty()) {
            Utils.showDialogWithCallback(activity, activity.getString(R.string.no_data_found), true);
            activity.leaveRecycler.setAdapter(null);
            return;
        }
        TabletQRAdapter adapter = new TabletQRAdapter(3);
        adapter.context = activity;
        adapter.students = groups;
        adapter.moduleType = activity.sourceFlag;
        adapter.onClickListener = reply.getLeaveOptionDetails() != null ? reply.getLeaveOptionDetails() : new ArrayList<>();
        adapter.isQrScannerFlag = new RecyclerView.RecycledViewPool();
        activity.leaveRecycler.setLayoutManager(new LinearLayoutManager(activity));
        activity.leaveRecycler.setAdapter(adapter);
    }

    public static void failed(Activity activity, ProgressDialog progressDialog, Throwable t) {
        dismiss(activity, progressDialog);
        // SocketTimeoutException is an IOException, so it is tested first.
        int message = t instanceof SocketTimeoutException ? R.string.connection_time_out
                : t instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time;
        Utils.showDialogWithCallback(activity, activity.getString(message), true);
    }

    private static ArrayList<LeaveData> rows(LeaveDetails reply) {
        return reply.getLeaveDataList() != null ? reply.getLeaveDataList() : new ArrayList<>();
    }

    /** Closes the progress; a reply that is not a success shows its message (closing the screen) and gives false. */
    private static boolean succeeded(Activity activity, ProgressDialog progressDialog, LeaveDetails reply) {
        dismiss(activity, progressDialog);
        String failure = null;
        if (reply == null || reply.getResponseCode() == null) {
            failure = activity.getString(R.string.unknown_error_occurred);
        } else if (!reply.getResponseCode().equalsIgnoreCase("200")) {
            failure = reply.getResponseMessage() != null ? reply.getResponseMessage() : activity.getString(R.string.unknown_error_occurred);
        }
        if (failure != null) Utils.showDialogWithCallback(activity, failure, true);
        return failure == null;
    }

    private static void dismiss(Activity activity, ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) progressDialog.dismiss();
    }
}
