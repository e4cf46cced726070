/*
 * Shows a list of leave requests as cards and offers two document helpers. onBindViewHolder reads
 * each LeaveData to fill in the day count, a coloured status badge, the date range and a leave
 * name coloured by leave id. It shows the certificate download icon only when a certificate is
 * present. Taps on the icon, the card and the cancel button go to LeaveActionListener with the
 * position and action number 0, 1 or 2. showDriveInstallDialog and downloadFile are static and
 * take the adapter, so listeners can reach its context and keep the created dialog in driveDialog.
 */
package app.adapters;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import helpers.ViewInflater;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ApprovalResponse;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.util.ArrayList;
import okhttp3.Credentials;

public final class LeaveDetailAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to LeaveData without checks. A null list gives a count of zero, but
     * binding still requires a list.
     */
    public final ArrayList items;
    public final Context context;
    /**
     * These view and response fields are public for other classes to set and read; nothing in this
     * class assigns them.
     */
    public View emptyView, divider;
    public LinearLayout firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, attachmentIcon;
    public TextView titleText, subtitleText, actionText, cancelText, remarksText,
            reasonText, teacherText, sessionText, dayCountText, dateRangeText, leaveTypeText, statusDetailText;
    public ApprovalResponse approvalResponse;
    public View firstDivider, secondDivider, thirdDivider;
    public final String title;
    /**
     * Replaced by showDriveInstallDialog each time it runs, so it refers only to the latest
     * dialog.
     */
    public AlertDialog driveDialog;
    public ImageView certificateIcon;
    /**
     * Built once in the constructor as a non-cancellable Please wait dialog; this class only
     * prepares it.
     */
    public final ProgressDialog progressDialog;

    /**
     * The context must be an Activity, because showDriveInstallDialog casts it.
     */
    public LeaveDetailAdapter(Context context, ArrayList items, String title) {
        this.context = context;
        this.items = items;
        this.title = title;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, and viewType is ignored.
        View itemView = ViewInflater.inflate(parent, R.layout.lsd_requests_item, parent, false);
        LeaveRequestViewHolder viewHolder = new LeaveRequestViewHolder(this, itemView);
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LeaveRequestViewHolder leaveRequestViewHolder = (LeaveRequestViewHolder) holder;
        // A blank day count leaves the text as the recycled view last had it. A non-blank value
        // must parse as a double, or binding throws NumberFormatException.
        if (!((LeaveData) items.get(position)).getNoOfDays().trim().
                equalsIgnoreCase("")) {

            // Counts of 1 or less read singular, so 0.5 shows 0.5 Day and 1.5 shows 1.5 Days.
            if (Double.parseDouble(((LeaveData) items.get(position)).getNoOfDays()) <= 1.0) {
                leaveRequestViewHolder.noOfDaysView.setText(((LeaveData) items.get(position)).getNoOfDays() + " Day");
            } else {
                leaveRequestViewHolder.noOfDaysView.setText(((LeaveData) items.get(position)).getNoOfDays() + " Days");
            }
        }

        // Status codes P, Y, S, R and C, in any case, each set badge background, colour, text and
        // cancel visibility; only P keeps cancel visible. An unknown code leaves all of these as
        // the recycled view had them.
        if (((LeaveData) items.get(position)).getApprovalStatus().equalsIgnoreCase("P")) {
            leaveRequestViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.rounded_light_orange));
            leaveRequestViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.orange));
            leaveRequestViewHolder.statusView.setText("Pending");
            leaveRequestViewHolder.cancelButton.setVisibility(View.VISIBLE);
        } else if (((LeaveData) items.get(position)).getApprovalStatus().equalsIgnoreCase("Y")) {
            leaveRequestViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.rounded_light_green));
            leaveRequestViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.green1));
            leaveRequestViewHolder.statusView.setText("Approved");
            leaveRequestViewHolder.cancelButton.setVisibility(View.GONE);
        } else if (((LeaveData) items.get(position)).getApprovalStatus().equalsIgnoreCase("S")) {
            leaveRequestViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.rounded_light_green));
            leaveRequestViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.green1));
            leaveRequestViewHolder.statusView.setText("System Approved");
            leaveRequestViewHolder.cancelButton.setVisibility(View.GONE);
        } else if (((LeaveData) items.get(position)).getApprovalStatus().equalsIgnoreCase("R")) {
            leaveRequestViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.rounded_red_light));
            leaveRequestViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.red1));
            leaveRequestViewHolder.statusView.setText("Rejected");
            leaveRequestViewHolder.cancelButton.setVisibility(View.GONE);
        } else if (((LeaveData) items.get(position)).getApprovalStatus().equalsIgnoreCase("C")) {
            leaveRequestViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.rounded_light_purple));
            leaveRequestViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.voilet));
            leaveRequestViewHolder.statusView.setText("Cancelled");
            leaveRequestViewHolder.cancelButton.setVisibility(View.GONE);
        }

        leaveRequestViewHolder.periodView.setText(((LeaveData) items.get(position)).getFromDate() + " - " + ((LeaveData) items.get(position)).getToDate());
        String leaveName = ((LeaveData) items.get(position)).getLeaveType();
        leaveRequestViewHolder.leaveNameView.setText(leaveName);

        // Ids are matched whole, ignoring case, so 004$001 is one composite id, not a prefix.
        // Every other id, including plain 004, gets blue.
        if (((LeaveData) items.get(position)).getLeaveId().equalsIgnoreCase("001")) {
            leaveRequestViewHolder.leaveNameView.setTextColor(context.getResources().getColor(R.color.orange));
        } else if (((LeaveData) items.get(position)).getLeaveId().equalsIgnoreCase("007")) {
            leaveRequestViewHolder.leaveNameView.setTextColor(context.getResources().getColor(R.color.parrot_blue));
        } else if (((LeaveData) items.get(position)).getLeaveId().equalsIgnoreCase("004$001")) {
            leaveRequestViewHolder.leaveNameView.setTextColor(context.getResources().getColor(R.color.pure_red));
        } else {
            leaveRequestViewHolder.leaveNameView.setTextColor(context.getResources().getColor(R.color.blue));
        }

        // getSpecialDutyCertificate must return a string here, since a null would throw. An empty
        // string hides the icon.
        if (!((LeaveData) items.get(position)).getSpecialDutyCertificate().isEmpty()) {
            leaveRequestViewHolder.downloadPdfView.setVisibility(View.VISIBLE);
        } else {
            leaveRequestViewHolder.downloadPdfView.setVisibility(View.GONE);
        }
        // Each listener captures the bound position, so a row that moves without being rebound
        // acts on its old index.
        leaveRequestViewHolder.downloadPdfView.setOnClickListener(new LeaveActionListener(this, position, 0));


        leaveRequestViewHolder.requestCard.setOnClickListener(new LeaveActionListener(this, position, 1));


        leaveRequestViewHolder.cancelButton.setOnClickListener(new LeaveActionListener(this, position, 2));

    }

    // Offers to install Google Drive or to download the document directly.
    public static void showDriveInstallDialog(LeaveDetailAdapter dataAdapter) {
        // The context is cast to Activity both for the inflater and to find the content root used
        // as the inflation parent. attachToRoot is false, so the view only takes its layout
        // parameters from it.
        LayoutInflater inflater = LayoutInflater.from((Activity) dataAdapter.context);
        ViewGroup group = ((Activity) dataAdapter.context).findViewById(android.R.id.content);
        View view = inflater.inflate(R.layout.class_subject_teacher_module_alert_layout, group, false);
        RelativeLayout classTeacherModule = (RelativeLayout) view.findViewById(R.id.class_teacher_ll);
        ImageView classTeacherMapIcon = (ImageView) view.findViewById(R.id.cls_teacher_map_icon);
        ImageView subjectTeacherMapIcon = (ImageView) view.findViewById(R.id.subject_teacher_map_icon);
        TextView titleTv = (TextView) view.findViewById(R.id.moduleTextTv1);
        TextView subTitleTv = (TextView) view.findViewById(R.id.moduleTextTv2);
        RelativeLayout subjectTeacherModule = (RelativeLayout) view.findViewById(R.id.subject_teacher_ll);
        ImageView cancelBt = (ImageView) view.findViewById(R.id.close_btn);
        titleTv.setText("Unable to open the file, Because Google drive is not installed in this device," +
                "Do you want to install the Google drive?");
        subTitleTv.setText("Do you want to open the file with download?");
        classTeacherMapIcon.setImageDrawable(dataAdapter.context.getDrawable(2131233276));
        subjectTeacherMapIcon.setImageDrawable(dataAdapter.context.getDrawable(2131232784));
        // Actions 0 and 1 go to the two option panels and 2 to the close button;
        // DialogActionListener decides what each does with the adapter.
        classTeacherModule.setOnClickListener(new DialogActionListener(dataAdapter, 0));
        subjectTeacherModule.setOnClickListener(new DialogActionListener(dataAdapter, 1));
        cancelBt.setOnClickListener(new DialogActionListener(dataAdapter, 2));
        AlertDialog.Builder builder = new AlertDialog.Builder(dataAdapter.context);
        builder.setView(view);
        // The dialog is stored on the adapter before it is shown, so a DialogActionListener
        // holding the adapter can reach and dismiss it.
        dataAdapter.driveDialog = builder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dataAdapter.driveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dataAdapter.driveDialog.setCancelable(true);
        dataAdapter.driveDialog.show();
    }

    public static void downloadFile(LeaveDetailAdapter dataAdapter, String url) {
        Uri downloadUri = Uri.parse(url);
        // download is the value of Context.DOWNLOAD_SERVICE.
        DownloadManager downloadManager = (DownloadManager) dataAdapter.context.getSystemService("download");
        // A basic-auth header is built from the global user name and session id, and UserId and
        // SessionId are also sent as separate headers. These globals must be set before a download
        // starts.
        String authToken = Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId);
        DownloadManager.Request request = (new DownloadManager.Request(downloadUri))
                .addRequestHeader("Authorization", authToken);
        request.addRequestHeader("UserId", GlobalDeclarations.userid);
        request.addRequestHeader("SessionId", GlobalDeclarations.sessionId);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setTitle(dataAdapter.context.getResources().getString(com.ap.schoolattendance.R.string.app_name));
        request.setDescription("Document Downloaded Successfully.");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The second visibility call replaces the first, so the notification shows while the
        // download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Every download targets the same sample.pdf name in the public Downloads folder, whatever
        // the URL.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "sample.pdf");
        request.setMimeType("*/*");
        // enqueue returns at once and the system service runs the download; the returned id is not
        // kept.
        downloadManager.enqueue(request);
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }
}
