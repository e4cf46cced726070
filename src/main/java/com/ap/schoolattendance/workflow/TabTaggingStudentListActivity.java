/*
 * Student list for tab tagging that reloads its data each time the screen comes back to the front.
 * loadStudents sets the tagged and not-tagged counters back to zero, builds a request through
 * ViewInflater.createRequest with the progress dialog, and hands the response to ResponseCallback
 * with this activity. A text watcher on the search box and a dispatch listener on the buffer
 * details button are also bound to this activity. When there is no connection or the call throws,
 * the progress dialog is dismissed and a message dialog is shown.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.utils.Utils;

import com.ap.schoolattendance.beans.TaggedDetails;

import java.util.ArrayList;

import app.adapters.MultiTypeAdapter;
import adapters.StudentListCallback;
import helpers.ViewInflater;
import app.listeners.DispatchClickListener;
import app.network.ApiClient;

/**
 * The fields are public because the listeners, the text watcher and the response callback are all
 * constructed with this activity.
 */
public class TabTaggingStudentListActivity extends AppCompatActivity implements StudentListCallback {
    public static final int DEFAULT_VALUE = 0;
    public ProgressDialog progressDialog;
    public Button bufferDetailsButton;
    public RecyclerView studentsRecycler;
    public MultiTypeAdapter adapter;
    public EditText searchView;
    public TextView taggedCountText, notTaggedCountText;
    public ArrayList<TaggedDetails> taggedDetailsList;
    public Dialog dialog;
    public ImageView backArrow, homeButton;
    public String searchText = "";
    public String projectName = "";
    public int notTaggedCount;
    public int taggedCount;

    /**
     * The counters start at zero so they have a value before the first load. onCreate later
     * replaces the list with a fresh empty one.
     */
    public TabTaggingStudentListActivity() {
        this.taggedDetailsList = new ArrayList<>();
        this.notTaggedCount = DEFAULT_VALUE;
        this.taggedCount = DEFAULT_VALUE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tab_tagging_student_list);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        this.bufferDetailsButton = (Button) this.findViewById(R.id.buffer_details_btn);
        this.studentsRecycler = (RecyclerView) this.findViewById(R.id.students_rv);
        this.searchView = (EditText) this.findViewById(R.id.searchView);
        this.taggedCountText = (TextView) this.findViewById(R.id.taggedCount);
        this.notTaggedCountText = (TextView) this.findViewById(R.id.notTaggedCount);
        this.taggedDetailsList = new ArrayList<>();

        this.backArrow = (ImageView) this.findViewById(R.id.back_arrow_button);
        this.homeButton = (ImageView) this.findViewById(R.id.home_button);

        this.backArrow.setOnClickListener(new TabTaggingStudentListClickListener(this, 0));
        this.homeButton.setOnClickListener(new TabTaggingStudentListClickListener(this, 1));

        // Rows slide in through the left-to-right layout animation set on the recycler.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this.getApplicationContext(), R.anim.layout_animation_left_to_right);
        this.studentsRecycler.setLayoutAnimation(controller);
        // the list loads in onResume, which follows; a second load here counted every student twice
        this.bufferDetailsButton.setOnClickListener(new DispatchClickListener(this, 24));
        // The search watcher is given this activity and selector 9, and searchText starts empty.
        this.searchView.addTextChangedListener(new SearchTextWatcher(this, 9));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
        // This also runs on first display, since onResume follows onCreate, so every return to
        // this screen sends a fresh request.
        this.loadStudents();
    }

    /**
     * The counters are reset before each request; without this, each resume would add to the
     * totals left from the previous visit.
     */
    public final void loadStudents() {
        this.taggedCount = DEFAULT_VALUE;
        this.notTaggedCount = DEFAULT_VALUE;
        progressDialog.setMessage("Please wait...");
        // The request object comes from ViewInflater.createRequest, which is given the progress
        // dialog.
        CommonRequest request = ViewInflater.createRequest(this.progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("GetCBSESchoolsTabTagging");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setSchoolId(GlobalDeclarations.schoolId);
        String message;
        if (Utils.isNetworkConnected(this)) {
            try {
                // DEFAULT_VALUE (0) is passed as the callback selector. A successful enqueue
                // returns early, so the message dialog below is shown only for failures.
                ApiClient.getInstance().getService().getStudentsTabTagging(request).enqueue(new ResponseCallback(this, DEFAULT_VALUE));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog is dismissed only while it is showing and the activity is not
                // finishing.
                if (this.progressDialog != null && this.progressDialog.isShowing() && !this.isFinishing()) {
                    this.progressDialog.dismiss();
                }

                this.getString(R.string.app_name);
                message = this.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
            }
        } else {
            if (this.progressDialog != null && this.progressDialog.isShowing() && !this.isFinishing()) {
                this.progressDialog.dismiss();
            }

            this.getString(R.string.app_name);
            message = this.getResources().getString(R.string.please_connect_to_internet);
        }

        Utils.showDialogWithCallback(this, message, true);
    }
}
