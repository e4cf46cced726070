/*
 * Asks the server for exam details. On creation it builds a "FetchExamDetails" request from the
 * user name, version and session id held in GlobalDeclarations. When the device is online, it
 * queues that request with a ResponseCallback bound to this activity. When the device is offline,
 * or queuing the call throws, it closes the progress dialog if it is showing and shows an alert
 * instead. The activity implements ExamsListCallback, and both the response callback and the
 * search text watcher receive this activity.
 */
package com.ap.schoolattendance.workflow.exams_module;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;

import helpers.ViewInflater;

import app.callbacks2.ResponseCallback;

import java.util.ArrayList;

import app.adapters.ExamsListCallback;
import app.adapters.MultiTypeAdapter;

import app.network.ApiClient;

public class ExamsListActivity extends AppCompatActivity implements ExamsListCallback {

    public EditText searchEditText;
    /**
     * Shared by this activity and the code it hands itself to; it is not assigned in this class.
     */
    public MultiTypeAdapter adapter;
    public ArrayList items;
    public RecyclerView subjectRecyclerView;
    public ProgressDialog progressDialog;

    /**
     * Creates the list in the constructor, so it is non-null before onCreate and before any
     * callback can fill it.
     */
    public ExamsListActivity() {
        items = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exams_list);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // The dialog cannot be cancelled with back or by an outside touch, so only the code that
        // dismisses it can close it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        searchEditText = findViewById(R.id.searchView);
        subjectRecyclerView = findViewById(R.id.subject_rv);
        ImageView backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        backArrowButton.setOnClickListener(view -> {
            ExamsListActivity.this.finish();
        });
        progressDialog.setMessage("Please wait...");
        // The helper receives the progress dialog and returns the request object that the fields
        // below are set on.
        CommonRequest request = ViewInflater.createRequest(progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("FetchExamDetails");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        if (Utils.isNetworkConnected(ExamsListActivity.this)) {
            try {
                // The call runs asynchronously, so onCreate goes on to attach the search watcher
                // before any reply arrives.
                ApiClient.getClient().getApiService().fetchExamDetails(request).enqueue(new ResponseCallback(ExamsListActivity.this, 3));
            } catch (Exception e) {
                e.printStackTrace();
                // Dismisses only a dialog that is showing on an activity that is not finishing, so
                // a dialog that never appeared, or a window being torn down, is left alone.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String app_name = getString(R.string.app_name);

                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String app_name = getString(R.string.app_name);
            // Same alert path as a failed enqueue, but with the offline message; no request is
            // sent and nothing retries it.
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);

        }

        // Add a TextWatcher to listen for text changes
        searchEditText.addTextChangedListener(new TextWatcherAdapter(ExamsListActivity.this, 13));

    }
}
