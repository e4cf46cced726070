/*
 * Screen for reviewing a school's parent-teacher meeting attendance abstract and its media, and
 * for approving or rejecting it. onCreate only binds views and attaches listeners:
 * ParentAttClickListener on the back, home, approve and reject buttons, and PtmDropdownListener on
 * the district, mandal and school dropdowns. Each onResume either requests the PTM district list,
 * while isPtmAuditor is empty, or reloads the abstract. Every request shows the shared progress
 * dialog first and queues a Retrofit call whose reply goes to DetailsResponseCallback, built with
 * code 2 for the abstract, 3 for the approval submission and 4 for the districts. This method
 * dismisses the dialog itself only when queuing fails or there is no network.
 */
package com.ap.schoolattendance.workflow.ptm;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.DistrictMandalSchoolReq;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;

import app.network.ApiClient;

import java.util.ArrayList;

import app.listeners2.DetailsResponseCallback;
import app.listeners2.ParentAttClickListener;
import app.listeners2.PtmDropdownListener;

import app.attendance.ui3.DropdownSelectContract;
import com.ap.schoolattendance.adapters.ptm.PTMMediaAdapter$MediaView;
import com.ap.schoolattendance.beans.ptm.PTMMedia;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;
import com.bumptech.glide.Glide;
import android.app.Dialog;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;
import app.attendance.ui3.ParentAttendanceContract;

import retrofit2.Call;

/**
 * Displays abstract details of parent attendance
 */
public class AbstractDetailsOfParentAttActivity extends AppCompatActivity implements ParentAttendanceContract, DropdownSelectContract, PTMMediaAdapter$MediaView {

    /**
     * This field is final, so the reference itself is never replaced, only the list's contents.
     */
    public final ArrayList attendanceList = new ArrayList();
    //Declaring views
    public RecyclerView abstractRecyclerView, mediaRecyclerView;
    /**
     * Holds the media rows; showMedia indexes straight into this list by the tapped row position.
     */
    public ArrayList ptmMediaArrayList = new ArrayList(), districtList = new ArrayList();
    public ArrayList mandalList = new ArrayList(), schoolList = new ArrayList();
    public Button approveButton, rejectButton;
    public LinearLayout districtLayout, mandalLayout, schoolLayout;
    public LinearLayout buttonsLayout;
    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;
    public SearchableDropdown districtSpinner, mandalSpinner, schoolSpinner;
    /**
     * Ids of the current dropdown choices. schoolId is the school an auditor's requests are sent
     * for.
     */
    public String districtId = "", mandalId = "", schoolId = "";
    /**
     * Starts empty, and while it is empty onResume fetches districts instead of the abstract. A
     * value of "Y" in any case marks an auditor, whose requests use the dropdown schoolId rather
     * than the logged-in school.
     */
    public String isPtmAuditor = "";
    /**
     * These lists are final, so their contents can be changed but the lists themselves are never
     * swapped.
     */
    public final ArrayList districtNames = new ArrayList(), mandalNames = new ArrayList(), schoolNames = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_abstract_details_of_parent_att);

        //Reference Xml to Java
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        abstractRecyclerView = findViewById(R.id.abstract_RV);
        mediaRecyclerView = findViewById(R.id.media_RV);
        approveButton = findViewById(R.id.approve_attendance);
        rejectButton = findViewById(R.id.reject_attendance);
        buttonsLayout = findViewById(R.id.buttonsll);
        districtSpinner = findViewById(R.id.districtSpinner);
        mandalSpinner = findViewById(R.id.mandalSpinner);
        schoolSpinner = findViewById(R.id.schoolSpinner);
        districtLayout = findViewById(R.id.districtLL);
        mandalLayout = findViewById(R.id.mandalLL);
        schoolLayout = findViewById(R.id.schoolLL);
        backArrowButton.setOnClickListener(new ParentAttClickListener(this, 0));

        homeButton.setOnClickListener(new ParentAttClickListener(this, 1));

        approveButton.setOnClickListener(new ParentAttClickListener(this, 2));

        rejectButton.setOnClickListener(new ParentAttClickListener(this, 3));


        districtSpinner.setOnItemSelectListener(new PtmDropdownListener(this, 0));
        mandalSpinner.setOnItemSelectListener(new PtmDropdownListener(this, 1));
        schoolSpinner.setOnItemSelectListener(new PtmDropdownListener(this, 2));
    }

    /**
     * Sends request for attendance abstract to server
     *
     * @module Parent Attendance Abstract
     */
    public final void loadParentAttendanceAbstract() {
        //Defining a progressDialog to show while the data from server
        progressDialog.setMessage("Please wait...");

        progressDialog.show();
        CommonRequest request = new CommonRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("Parent Attendance Abstract");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        // For example, isPtmAuditor "y" sends the school picked in the dropdown, while "" or "N"
        // sends GlobalDeclarations.schoolId.
        request.setSchoolId(isPtmAuditor.toUpperCase().equalsIgnoreCase("Y") ? schoolId : GlobalDeclarations.schoolId);

        //Getting internet connection status
        boolean isConnected = Utils.isNetworkConnected(this);
        //If it is connected
        if (isConnected) {
            try {
                //Retrofit created to call APIs through URL
                Call call = ApiClient.getInstance().getApi().getParentAttendanceAbstract(request);
                call.enqueue(new DetailsResponseCallback(this, 2));
            } catch (Exception e) {
                e.printStackTrace();
                // Both lists are hidden on failure so rows from an earlier load don't stay on
                // screen as if they were current.
                abstractRecyclerView.setVisibility(View.GONE);
                mediaRecyclerView.setVisibility(View.GONE);
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                    progressDialog.dismiss();
                String message = this.getString(R.string.app_name);
                Utils.showDialogWithCallback(AbstractDetailsOfParentAttActivity.this, this.getResources().getString(R.string.Something_went_wrong_Please_Try_again), !(isPtmAuditor.toUpperCase().equalsIgnoreCase("Y")));
            }
        } else {    //If not connected
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            abstractRecyclerView.setVisibility(View.GONE);
            mediaRecyclerView.setVisibility(View.GONE);
            String message = this.getString(R.string.app_name);
            Utils.showDialogWithCallback(AbstractDetailsOfParentAttActivity.this, this.getResources().getString(R.string.please_connect_to_internet), !(isPtmAuditor.toUpperCase().equalsIgnoreCase("Y")));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Because the flag starts empty, the first resume always takes this branch and requests
        // the districts.
        if (isPtmAuditor.isEmpty()) {
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            DistrictMandalSchoolReq districtReq = new DistrictMandalSchoolReq();
            districtReq.setModule("GetPTMDistricts");
            districtReq.setUserId(GlobalDeclarations.user_name);
            districtReq.setSessionId(GlobalDeclarations.sessionId);
            districtReq.setVersion(GlobalDeclarations.version);
            String json = new Gson().toJson(districtReq);

            if (Utils.isNetworkConnected(AbstractDetailsOfParentAttActivity.this)) {
                try {
                    Call call = ApiClient.getInstance().getApi().getPtmDistricts(districtReq);
                    call.enqueue(new DetailsResponseCallback(this, 4));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                        progressDialog.dismiss();
                    String message = this.getString(R.string.app_name);
                    Utils.showDialogWithCallback(AbstractDetailsOfParentAttActivity.this, this.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }

            } else {
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String message = this.getString(R.string.app_name);
                Utils.showDialogWithCallback(AbstractDetailsOfParentAttActivity.this, this.getResources().getString(R.string.please_connect_to_internet), true);
            }
        } else {
            // Runs on every resume once the flag is set, so returning to this screen from another
            // one refreshes the abstract.
            loadParentAttendanceAbstract();
        }
    }

    /**
     * This method is static, so it reads the dialog, flag and schoolId through the given activity
     * rather than through this. status is passed to the server unchanged.
     */
    public static void submitApprovalStatus(final AbstractDetailsOfParentAttActivity mContext, String status) {
        mContext.progressDialog.setMessage("Please wait...");
        mContext.progressDialog.show();
        CommonRequest approveReq = new CommonRequest();
        approveReq.setUserId(GlobalDeclarations.user_name);
        approveReq.setModule("Witness Approval or Rejection Submission");
        approveReq.setVersion(GlobalDeclarations.version);
        approveReq.setSessionId(GlobalDeclarations.sessionId);
        // The school is picked by the same rule as in loadParentAttendanceAbstract, so the
        // submission targets the school whose abstract was loaded.
        approveReq.setSchoolId(mContext.isPtmAuditor.toUpperCase().equalsIgnoreCase("Y") ? mContext.schoolId : GlobalDeclarations.schoolId);
        approveReq.setStatus(status);
        // An auditor's stored flag value (for example "y" or "Y") is sent unchanged; everyone else
        // sends an empty string.
        approveReq.setIsPTMAuditor(mContext.isPtmAuditor.toUpperCase().equalsIgnoreCase("Y") ? mContext.isPtmAuditor : "");

        boolean isConnected = Utils.isNetworkConnected(mContext);
        //If it is connected
        if (isConnected) {
            try {
                //Retrofit created to call APIs through URL
                Call call = ApiClient.getInstance().getApi().submitWitnessApproval(approveReq);
                call.enqueue(new DetailsResponseCallback(mContext, 3));
            } catch (Exception e) {
                e.printStackTrace();

                if (mContext.progressDialog != null && mContext.progressDialog.isShowing() && !mContext.isFinishing())
                    mContext.progressDialog.dismiss();

                String message = mContext.getString(R.string.app_name);
                Utils.showDialogWithCallback(mContext, mContext.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            if (mContext.progressDialog != null && mContext.progressDialog.isShowing() && !mContext.isFinishing()) {
                mContext.progressDialog.dismiss();
            }
            String message = mContext.getString(R.string.app_name);
            Utils.showDialogWithCallback(mContext, mContext.getResources().getString(R.string.please_connect_to_internet), false);
        }
    }

    /**
     * A tap on a media row's picture: a video opens in a dialog that plays it (the question above
     * it, OK closes it); other media open nothing.
     */
    public final void showMedia(int position) {
        // position must be a valid index into ptmMediaArrayList, and every element must be a
        // PTMMedia, or the get or the cast throws.
        PTMMedia media = (PTMMedia) ptmMediaArrayList.get(position);
        // Comparing from the constant side means a null linkType counts as non-video and simply
        // returns.
        if (!"Video".equalsIgnoreCase(media.linkType)) {
            return;
        }
        Dialog dialog = new Dialog(this);
        // Android requires window features to be requested before setContentView, so the title bar
        // is removed first.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ptm_media_alert);
        ((TextView) dialog.findViewById(R.id.questionTv)).setText(media.getQuestion_Name());
        // The shared media layout holds both an image view and a video view; for video, the image
        // is hidden and the video view shown.
        dialog.findViewById(R.id.ptmIV).setVisibility(View.GONE);
        VideoView videoView = dialog.findViewById(R.id.ptmVV);
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(media.linkPath));
        videoView.setMediaController(new MediaController(this));
        videoView.requestFocus();
        // Playback starts only once the source is prepared; starting earlier would have nothing
        // loaded to play. The MediaController supplies pause and seek controls.
        videoView.setOnPreparedListener(player -> videoView.start());
        dialog.setCancelable(false);
        // A dialog can't be shown on the window of a finishing or destroyed activity, so in that
        // case it is skipped.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
        dialog.findViewById(R.id.yes).setOnClickListener(new DialogButtonClickListener(dialog, 5));
    }
}
