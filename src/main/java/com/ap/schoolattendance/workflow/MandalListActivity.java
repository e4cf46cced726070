/*
 * Shows a list of mandals and their schools through MandalAgendaAdapter. When the decrypted
 * "SuperAppFlag" preference is not "Y", both lists are read as serializable intent extras and
 * bound at once. When it is "Y", a blocking progress dialog is shown and a school details request
 * is enqueued, with ResponseCallback mode 14 handling the reply. The back and home icons use
 * MandalListClickListener modes 0 and 1.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DeclareLocalHolidayRequest;
import com.ap.schoolattendance.utils.Utils;

import app.adapters.MandalAgendaAdapter;
import app.network.ApiClient;
import app.response.ResponseCallback;

import java.util.ArrayList;

public class MandalListActivity extends AppCompatActivity {

    public RecyclerView mandalRecycler;
    public ProgressDialog progressDialog;
    public ImageView backArrow;
    public ImageView homeButton;
    /**
     * Both lists start empty. The intent path replaces them with the extras, which are null when
     * absent.
     */
    public ArrayList mandals = new ArrayList(), schools = android.support.v4.media.session.AppHelpers.newArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mandal_list);

        backArrow = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        backArrow.setOnClickListener(new MandalListClickListener(this, 0));

        homeButton.setOnClickListener(new MandalListClickListener(this, 1));

        mandalRecycler = findViewById(R.id.recyclerView1);
        mandalRecycler.setHasFixedSize(true);
        mandalRecycler.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Outside the super app the lists come with the intent, otherwise they are fetched
        if (!android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "",
                "Y")) {
            if (getIntent() != null) {
                mandals = (ArrayList) getIntent().getSerializableExtra("mandals");
                schools = (ArrayList) getIntent().getSerializableExtra("schools");
            }

            // The adapter receives the lists as read from the intent, including null if an extra
            // was missing.
            MandalAgendaAdapter agendaAdapter = new MandalAgendaAdapter(this, mandals, schools);

            mandalRecycler.setAdapter(agendaAdapter);

        } else {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            DeclareLocalHolidayRequest declareLocalHolidayRequest = new DeclareLocalHolidayRequest();
            // The request's user id is taken from GlobalDeclarations.user_name, and the version
            // from GlobalDeclarations.version.
            declareLocalHolidayRequest.setUserId(GlobalDeclarations.user_name);

            declareLocalHolidayRequest.setModule("Fetching Mandals and Schools");
            declareLocalHolidayRequest.setVersion(GlobalDeclarations.version);
            declareLocalHolidayRequest.setSessionId(GlobalDeclarations.sessionId);

            if (Utils.isNetworkConnected(this)) {
                try {
                    // The reply arrives asynchronously. The catch covers only building or
                    // enqueuing the call, and it dismisses the dialog before showing a generic
                    // error.
                    ApiClient.getInstance().getApiService().getSchoolDetails(declareLocalHolidayRequest)
                            .enqueue(new ResponseCallback(this, 14));
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Utils.showDialogForContext(this, getString(R.string.Something_went_wrong_Please_Try_again));
                }
            } else {
                getResources().getString(R.string.app_name);

                // The connect message goes through showDialogWithCallback with true, unlike the
                // generic error above.
                Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }


}
