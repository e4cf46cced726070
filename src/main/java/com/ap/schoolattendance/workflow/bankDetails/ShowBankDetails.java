/*
 * Shows the school's bank account records in a list and reloads them from the server each time the
 * screen comes to the foreground. onCreate copies the user, session, version and school id from
 * GlobalDeclarations into fields, builds a non-cancellable progress dialog, and sets click
 * listeners on the back and add buttons. onResume calls fetchBankDetails, which sends a FETCH ALL
 * ACCOUNT DETAILS request and hands the reply to ShowBankDetailsCallback. The pending call is kept
 * in bankDetailsCall so that onDestroy can cancel it after closing the dialog.
 */
package com.ap.schoolattendance.workflow.bankDetails;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.bank_details.FetchBankDetailsRequest;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.DialogUtils;

import bankdetails.ShowBankDetailsClickListener;
import bankdetails.ShowBankDetailsCallback;

import java.util.ArrayList;

import app.network.ApiClient;

import app.adapters.BankDetailsAdapter;


import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;

public final class ShowBankDetails extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public ProgressDialog asyncDialog;
    public Button addDetailsButton;
    public BankDetailsAdapter detailsAdapter;
    public ArrayList detailsList;
    public RecyclerView bankDetailsList;
    /**
     * These session values are copied once in onCreate. A later change to GlobalDeclarations does
     * not reach them, so every refresh reuses the values read when the screen was created.
     */
    public String userId;
    public String sessionId;
    public String version;
    public String schoolId;
    /**
     * Holds the most recent fetch so onDestroy can cancel it. Each call to fetchBankDetails
     * replaces it.
     */
    private Call bankDetailsCall;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_bank_details);
        String currentUserId = GlobalDeclarations.userid;
        // A null global value stops the screen at creation, rather than letting a request go out
        // with null fields.
        Intrinsics.checkNotNullExpressionValue(currentUserId, "userid");
        this.userId = currentUserId;
        String currentSessionId = GlobalDeclarations.sessionId;
        Intrinsics.checkNotNullExpressionValue(currentSessionId, "sessionId");
        this.sessionId = currentSessionId;
        String currentVersion = GlobalDeclarations.version;
        Intrinsics.checkNotNullExpressionValue(currentVersion, "version");
        this.version = currentVersion;
        String currentSchoolId = GlobalDeclarations.schoolId;
        Intrinsics.checkNotNullExpressionValue(currentSchoolId, "schoolId");
        this.schoolId = currentSchoolId;
        this.asyncDialog = new ProgressDialog(this);
        // fetchBankDetails replaces this text with "Please wait..." before the dialog is first
        // shown, because onResume always follows onCreate.
        this.asyncDialog.setMessage("Loading...");
        ProgressDialog dialog = this.asyncDialog;
        // asyncDialog was assigned just above, so this branch only guards. The runtime helper
        // throws, and the throw null after it is never reached.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
            throw null;
        } else {
            dialog.setCancelable(false);
            View addView = this.findViewById(R.id.bank_details_add);
            Intrinsics.checkNotNullExpressionValue(addView, "findViewById(...)");
            this.addDetailsButton = (Button) addView;
            this.detailsList = new ArrayList();
            View listView = this.findViewById(R.id.bank_details_rv);
            Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
            this.bankDetailsList = (RecyclerView) listView;
            // The linear layout manager lists the records in a single vertical column.
            this.bankDetailsList.setLayoutManager(new LinearLayoutManager(this));
            ((ImageView) this.findViewById(R.id.back_arrow_button)).setOnClickListener(new ShowBankDetailsClickListener(this, 0));
            Button button = this.addDetailsButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addDetailsBtn");
                throw null;
            } else {
                button.setOnClickListener(new ShowBankDetailsClickListener(this, 1));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list every time the user comes back to
        // this screen from another one.
        this.fetchBankDetails();
    }

    @Override
    public void onDestroy() {
        // Dismissing the dialog before the activity is destroyed keeps its window from leaking.
        // Cancelling stops the network request, and Retrofit then reports the cancellation to the
        // callback as a failure.
        if (this.asyncDialog != null && this.asyncDialog.isShowing()) {
            this.asyncDialog.dismiss();
        }
        if (this.bankDetailsCall != null) {
            this.bankDetailsCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows the dialog, then either enqueues the fetch or, when offline or when building the call
     * throws, closes the dialog and shows a message. On the enqueue path the dialog is still
     * showing when this method returns.
     */
    public final void fetchBankDetails() {
        ProgressDialog dialog = this.asyncDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
            throw null;
        } else {
            dialog.setMessage("Please wait...");
            dialog = this.asyncDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                throw null;
            } else {
                dialog.show();

                // The four session fields are set in onCreate, which runs before onResume, so the
                // uninitialized-field branches below are not taken in the normal lifecycle.
                if (DialogUtils.isNetworkAvailable(this)) {
                    String currentUserId = this.userId;
                    if (currentUserId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userId");
                        throw null;
                    } else {
                        String currentSessionId = this.sessionId;
                        if (currentSessionId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionId");
                            throw null;
                        } else {
                            String currentSchoolId = this.schoolId;
                            if (currentSchoolId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("schoolId");
                                throw null;
                            } else {
                                String currentVersion = this.version;
                                if (currentVersion == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("version");
                                    throw null;
                                } else {
                                    FetchBankDetailsRequest request = new FetchBankDetailsRequest(currentUserId, currentSessionId, currentSchoolId, currentVersion, "FETCH ALL ACCOUNT DETAILS");
                                    try {
                                        Call call = ApiClient.getInstance().getApi().fetchAllAccountDetails(request);
                                        // The call is stored before it is enqueued, so onDestroy
                                        // can cancel a request that is still in flight.
                                        this.bankDetailsCall = call;
                                        call.enqueue(new ShowBankDetailsCallback(this, 1));
                                    } catch (Exception e) {
                                        // Only exceptions thrown while creating or enqueuing the
                                        // call end up here. isFinishing keeps the dialog from
                                        // being dismissed while the activity is closing.
                                        ProgressDialog failedDialog = this.asyncDialog;
                                        if (failedDialog == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                            throw null;
                                        }
                                        if (failedDialog.isShowing() && !isFinishing()) {
                                            failedDialog = this.asyncDialog;
                                            if (failedDialog == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                                throw null;
                                            }
                                            failedDialog.dismiss();
                                        }
                                        getString(R.string.app_name);
                                        DialogUtils.showDialog(this, "Something went wrong. Please try again", true);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // When offline, no request is made and the list adapter is not touched by this
                    // method.
                    ProgressDialog offlineDialog = this.asyncDialog;
                    if (offlineDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                        throw null;
                    }
                    if (offlineDialog.isShowing() && !isFinishing()) {
                        offlineDialog = this.asyncDialog;
                        if (offlineDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                            throw null;
                        }
                        offlineDialog.dismiss();
                    }
                    getString(R.string.app_name);
                    DialogUtils.showDialog(this, "Please connect to internet to get the data", false);
                }
            }
        }
    }
}
