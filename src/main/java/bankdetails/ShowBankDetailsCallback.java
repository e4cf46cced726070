/*
 * Retrofit callback for the ShowBankDetails screen, with type 0 handling a
 * SubmitBankDetailsResponse and any other type a FetchBankDetailsResponse. Each outcome first
 * dismisses the screen's asyncDialog when it is showing and the screen is not finishing. After
 * that a successful fetch refills detailsList and binds it to the bankDetailsList RecyclerView
 * through a fresh BankDetailsAdapter, a successful submit shows a custom alert with a single yes
 * button, and other outcomes show a message dialog. onFailure returns at once for cancelled calls
 * and otherwise turns the exception type into a string resource, while onResponse branches on the
 * codes "200", "205" and, for fetches, "305". The screen's fields are written from here, so they
 * must be initialised before a request is sent.
 */
package bankdetails;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.bank_details.FetchBankDetailsResponse;
import com.ap.schoolattendance.beans.bank_details.SubmitBankDetailsResponse;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.DialogUtils;
import com.ap.schoolattendance.workflow.bankDetails.ShowBankDetails;

import app.adapters.BankDetailsAdapter;
import app.dialogs.TypedHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class ShowBankDetailsCallback implements Callback {

    // 0 handles the submit response, anything else the fetch response
    public final int type;
    /**
     * Screen whose asyncDialog, detailsList, detailsAdapter and bankDetailsList fields this
     * callback reads or overwrites; each must be non-null wherever it is touched, or Kotlin's
     * UninitializedPropertyAccessException is thrown.
     */
    public final ShowBankDetails details;

    public ShowBankDetailsCallback(ShowBankDetails details, int i) {
        this.type = i;
        this.details = details;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // ShowBankDetails cancels its fetch when destroyed; there is no screen left to tell.
        if (call.isCanceled()) {
            return;
        }
        // Both types handle failures alike: dismiss the progress dialog, then map the exception to
        // a string resource.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Unlike BankDetailsCallback, a null asyncDialog is not skipped here but throws,
                // so the screen must assign it before the request is enqueued.
                Dialog asyncdialog = details.asyncDialog;
                if (asyncdialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                    throw null;
                } else if (asyncdialog.isShowing() && !details.isFinishing()) {
                    Dialog asyncdialog2 = details.asyncDialog;
                    if (asyncdialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                        throw null;
                    }
                    asyncdialog2.dismiss();
                }
                // SocketTimeoutException is tested first because it is also an IOException. Trace:
                // a timeout gives connection_time_out, another I/O error such as a refused
                // connection gives please_connect_to_internet, and any other exception gives
                // please_wait_for_some_time.
                boolean timedOut = t instanceof SocketTimeoutException;
                int error_msg = R.string.please_connect_to_internet;
                if (timedOut) {
                    details.getString(com.ap.schoolattendance.R.string.app_name);
                    error_msg = R.string.connection_time_out;
                } else {
                    boolean isIoError = t instanceof IOException;
                    details.getString(com.ap.schoolattendance.R.string.app_name);
                    if (!isIoError) {
                        error_msg = R.string.please_wait_for_some_time;
                    }
                }
                // The resource id is resolved against the screen only after the branch is chosen,
                // and the dialog is shown with true.
                DialogUtils.showDialog(details, details.getString(error_msg), true);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                Dialog asyncdialog3 = details.asyncDialog;
                if (asyncdialog3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                    throw null;
                } else if (asyncdialog3.isShowing() && !details.isFinishing()) {
                    Dialog asyncdialog4 = details.asyncDialog;
                    if (asyncdialog4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                        throw null;
                    }
                    asyncdialog4.dismiss();
                }
                boolean isTimeout = t instanceof SocketTimeoutException;
                int error_msg2 = R.string.please_connect_to_internet;
                if (isTimeout) {
                    details.getString(com.ap.schoolattendance.R.string.app_name);
                    error_msg2 = R.string.connection_time_out;
                } else {
                    boolean isIoError = t instanceof IOException;
                    details.getString(com.ap.schoolattendance.R.string.app_name);
                    if (!isIoError) {
                        error_msg2 = R.string.please_wait_for_some_time;
                    }
                }
                DialogUtils.showDialog(details, details.getString(error_msg2), true);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Retrofit leaves body() null for a non-2xx status or an empty body; that path
                // skips the code checks and shows unknown_error_occurred.
                SubmitBankDetailsResponse submitBankDetailsResponse = (SubmitBankDetailsResponse) response.body();
                if (submitBankDetailsResponse != null) {
                    // "200" shows a custom alert holding the server message, with only the yes
                    // button visible. The no button is set to GONE.
                    if (Intrinsics.areEqual(submitBankDetailsResponse.getResponseCode(), "200")) {
                        Dialog asyncdialog = details.asyncDialog;
                        if (asyncdialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                            throw null;
                        } else if (asyncdialog.isShowing() && !details.isFinishing()) {
                            Dialog asyncdialog2 = details.asyncDialog;
                            if (asyncdialog2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                throw null;
                            }
                            asyncdialog2.dismiss();
                        }
                        new TypedHolder(11);
                        String responseMessage = submitBankDetailsResponse.getResponseMessage();
                        ShowBankDetails showBankDetails = details;
                        // showCustomAlert returns a Dialog, which is then adjusted here: its
                        // window background and its two buttons.
                        Dialog showCustomAlert = TypedHolder.showCustomAlert(showBankDetails, responseMessage);
                        Window window = showCustomAlert.getWindow();
                        if (window != null) {
                            // A transparent ColorDrawable replaces the window's default
                            // background.
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        // Both ids must exist in the alert's layout as AppCompatButton views;
                        // checkNotNullExpressionValue throws on a missing id, and the casts fail
                        // on any other view type.
                        View findViewById = showCustomAlert.findViewById(R.id.yes);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                        AppCompatButton appCompatButton = (AppCompatButton) findViewById;
                        View findViewById2 = showCustomAlert.findViewById(R.id.no);
                        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                        ((AppCompatButton) findViewById2).setVisibility(View.GONE);
                        // The yes button gets a ClickActionHandler holding this alert and the
                        // screen; this branch returns, so the generic showDialog below never runs
                        // for "200".
                        appCompatButton.setOnClickListener(new ClickActionHandler(12, showCustomAlert, details));
                        return;
                    } else if (Intrinsics.areEqual(submitBankDetailsResponse.getResponseCode(), "205")) {
                        Dialog asyncdialog3 = details.asyncDialog;
                        if (asyncdialog3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                            throw null;
                        } else if (asyncdialog3.isShowing() && !details.isFinishing()) {
                            Dialog asyncdialog4 = details.asyncDialog;
                            if (asyncdialog4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                throw null;
                            }
                            asyncdialog4.dismiss();
                        } else {
                            Dialog asyncdialog5 = details.asyncDialog;
                            if (asyncdialog5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                throw null;
                            } else if (asyncdialog5.isShowing() && !details.isFinishing()) {
                                Dialog asyncdialog6 = details.asyncDialog;
                                if (asyncdialog6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                    throw null;
                                }
                                asyncdialog6.dismiss();
                            }
                        }
                    } else {
                        // Any other code, including null since areEqual is null-safe, also
                        // dismisses the progress dialog and then falls through to the same
                        // server-message dialog.
                        Dialog asyncdialog7 = details.asyncDialog;
                        if (asyncdialog7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                            throw null;
                        } else if (asyncdialog7.isShowing() && !details.isFinishing()) {
                            Dialog asyncdialog8 = details.asyncDialog;
                            if (asyncdialog8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                throw null;
                            }
                            asyncdialog8.dismiss();
                        }
                    }
                    // Shared tail for every submit code except "200": the server's responseMessage
                    // is shown with false.
                    details.getString(com.ap.schoolattendance.R.string.app_name);
                    String responseMessage2 = submitBankDetailsResponse.getResponseMessage();
                    ShowBankDetails showBankDetails2 = details;
                    DialogUtils.showDialog(showBankDetails2, responseMessage2, false);
                    return;
                }
                Dialog asyncdialog9 = details.asyncDialog;
                if (asyncdialog9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                    throw null;
                } else if (asyncdialog9.isShowing() && !details.isFinishing()) {
                    Dialog asyncdialog10 = details.asyncDialog;
                    if (asyncdialog10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                        throw null;
                    }
                    asyncdialog10.dismiss();
                }
                details.getString(com.ap.schoolattendance.R.string.app_name);
                String errorMessage = details.getString(R.string.unknown_error_occurred);
                ShowBankDetails showBankDetails3 = details;
                DialogUtils.showDialog(showBankDetails3, errorMessage, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The fetch branch rebuilds the account list: "200" fills it, "205" shows the
                // dismissable dialog and returns, "305" empties it, and any other code only
                // reports the message.
                FetchBankDetailsResponse fetchBankDetailsResponse = (FetchBankDetailsResponse) response.body();
                if (fetchBankDetailsResponse != null) {
                    // A null code fails this test and the "205" and "305" tests alike, and so ends
                    // in the final else branch.
                    if (fetchBankDetailsResponse.getResponseCode() != null && Intrinsics.areEqual(fetchBankDetailsResponse.getResponseCode(), "200")) {
                        Dialog asyncdialog11 = details.asyncDialog;
                        if (asyncdialog11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                            throw null;
                        } else if (asyncdialog11.isShowing() && !details.isFinishing()) {
                            Dialog asyncdialog12 = details.asyncDialog;
                            if (asyncdialog12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                throw null;
                            }
                            asyncdialog12.dismiss();
                        }
                        // Clearing before addAll leaves the list holding only this response's
                        // accounts; without it, each further "200" on the same screen would append
                        // to the accounts already held. getAccountDetails must not be null,
                        // because ArrayList.addAll throws NullPointerException on a null
                        // collection.
                        ArrayList arrayList = details.detailsList;
                        if (arrayList != null) {
                            arrayList.clear();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("accountDetailsList");
                            throw null;
                        }
                        ArrayList arrayList2 = details.detailsList;
                        if (arrayList2 != null) {
                            arrayList2.addAll((Collection) fetchBankDetailsResponse.getAccountDetails());
                            ArrayList arrayList3 = details.detailsList;
                            if (arrayList3 != null) {
                                // A new adapter is built on every successful fetch and stored in
                                // detailsAdapter before the RecyclerView gets it; the field is
                                // then read back to attach the item listener, so the store must
                                // come before that read.
                                BankDetailsAdapter bankDetailsAdapter = new BankDetailsAdapter(arrayList3);
                                details.detailsAdapter = bankDetailsAdapter;
                                RecyclerView recyclerView = details.bankDetailsList;
                                if (recyclerView != null) {
                                    recyclerView.setAdapter(bankDetailsAdapter);
                                    BankDetailsAdapter bankDetailsAdapter2 = details.detailsAdapter;
                                    if (bankDetailsAdapter2 != null) {
                                        // Example: a response with three accounts leaves
                                        // detailsList holding those three, the RecyclerView bound
                                        // to a fresh adapter, and that adapter's loadingDialog set
                                        // to a BankDetailsItemListener for this screen; no dialog
                                        // is shown.
                                        bankDetailsAdapter2.loadingDialog = new BankDetailsItemListener(details);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("bankDetailsAdapter");
                                        throw null;
                                    }
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("bankDetailsRecyclerView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("accountDetailsList");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("accountDetailsList");
                        throw null;
                    } else if (Intrinsics.areEqual(fetchBankDetailsResponse.getResponseCode(), "205")) {
                        Dialog asyncdialog13 = details.asyncDialog;
                        if (asyncdialog13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                            throw null;
                        } else if (asyncdialog13.isShowing() && !details.isFinishing()) {
                            Dialog asyncdialog14 = details.asyncDialog;
                            if (asyncdialog14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                throw null;
                            }
                            asyncdialog14.dismiss();
                        }
                        DialogUtils.showDismissableDialog(details, fetchBankDetailsResponse.getResponseMessage());
                        return;
                    } else if (Intrinsics.areEqual(fetchBankDetailsResponse.getResponseCode(), "305")) {
                        Dialog asyncdialog15 = details.asyncDialog;
                        if (asyncdialog15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                            throw null;
                        } else if (asyncdialog15.isShowing() && !details.isFinishing()) {
                            Dialog asyncdialog16 = details.asyncDialog;
                            if (asyncdialog16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                throw null;
                            }
                            asyncdialog16.dismiss();
                        }
                        ArrayList arrayList4 = details.detailsList;
                        if (arrayList4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("accountDetailsList");
                            throw null;
                        }
                        arrayList4.clear();
                        ArrayList arrayList5 = details.detailsList;
                        if (arrayList5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("accountDetailsList");
                            throw null;
                        }
                        BankDetailsAdapter bankDetailsAdapter3 = new BankDetailsAdapter(arrayList5);
                        details.detailsAdapter = bankDetailsAdapter3;
                        RecyclerView recyclerView2 = details.bankDetailsList;
                        if (recyclerView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bankDetailsRecyclerView");
                            throw null;
                        }
                        // The empty list is shown and the server message follows below
                        recyclerView2.setAdapter(bankDetailsAdapter3);
                    } else {
                        Dialog asyncdialog17 = details.asyncDialog;
                        if (asyncdialog17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                            throw null;
                        } else if (asyncdialog17.isShowing() && !details.isFinishing()) {
                            Dialog asyncdialog18 = details.asyncDialog;
                            if (asyncdialog18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                throw null;
                            }
                            asyncdialog18.dismiss();
                        }
                    }
                    // Reached by "305" and by unrecognised codes; "200" and "205" return earlier.
                    details.getString(com.ap.schoolattendance.R.string.app_name);
                    String responseMessage3 = fetchBankDetailsResponse.getResponseMessage();
                    ShowBankDetails showBankDetails4 = details;
                    DialogUtils.showDialog(showBankDetails4, responseMessage3, false);
                    return;
                }
                Dialog asyncdialog19 = details.asyncDialog;
                if (asyncdialog19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                    throw null;
                } else if (asyncdialog19.isShowing() && !details.isFinishing()) {
                    Dialog asyncdialog20 = details.asyncDialog;
                    if (asyncdialog20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                        throw null;
                    }
                    asyncdialog20.dismiss();
                }
                details.getString(com.ap.schoolattendance.R.string.app_name);
                // A null fetch body shows the unknown_error_occurred text with false, after the
                // progress dialog is dismissed.
                String unknownErrorMessage = details.getString(R.string.unknown_error_occurred);
                ShowBankDetails showBankDetails5 = details;
                DialogUtils.showDialog(showBankDetails5, unknownErrorMessage, false);
        }
    }
}
