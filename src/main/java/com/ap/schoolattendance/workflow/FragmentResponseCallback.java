/*
 * Takes the Retrofit replies for InputServicesFragment and turns each one into database writes, a
 * new screen or a dialog. Every path reads and writes the fragment's fields directly. The
 * fragment's progressDialog is closed, pendingAppName keeps the reply message and masterDB stores
 * the data. In the default mode, bucketModules, subModules and modulesRecycler are also refilled.
 * Network errors arrive in onFailure and are told apart by exception type, while unreadable
 * replies inside onResponse end in showFailure.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.DashboardModulesAdapter;
import app.dialogs.TypedHolder;
import listeners.DialogClickListener;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DaywiseEggChikkiResponse;
import com.ap.schoolattendance.beans.DisplayAppsResponse;
import com.ap.schoolattendance.beans.DisplayChildModules;
import com.ap.schoolattendance.beans.DisplayModules;
import com.ap.schoolattendance.beans.DisplaySubModules;
import com.ap.schoolattendance.beans.HMAbstractData;
import com.ap.schoolattendance.beans.HMAbstractDataResponse;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles replies for three requests from InputServicesFragment, chosen by mode: 0 reads
 * HMAbstractDataResponse, 1 reads DaywiseEggChikkiResponse, and any other value reads
 * DisplayAppsResponse.
 */
public final class FragmentResponseCallback implements Callback {
    /**
     * Selects the branch in both callbacks and the type the body is cast to, so it must match the
     * request this callback was attached to.
     */
    public final int mode;
    public final InputServicesFragment fragment;

    public FragmentResponseCallback(InputServicesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        InputServicesFragment f = fragment;
        switch (mode) {
            case 0:
                // Checks getActivity before isFinishing, so a fragment with no activity skips the
                // dismiss instead of throwing.
                if (f.progressDialog != null && f.progressDialog.isShowing() && f.getActivity() != null && !f.getActivity().isFinishing()) {
                    f.progressDialog.dismiss();
                }
                FragmentActivity activity = f.getActivity();
                if (activity != null) {
                    // SocketTimeoutException is a subclass of IOException, so it has to be tested
                    // first to get the time-out message rather than the no-internet one.
                    if (t instanceof SocketTimeoutException) {
                        Utils.showDialogForContext(activity, f.requireActivity().getString(R.string.connection_time_out));
                    } else if (t instanceof IOException) {
                        Utils.showDialogForContext(activity, f.requireActivity().getString(R.string.please_connect_to_internet));
                    } else {
                        Utils.showDialogForContext(activity, f.requireActivity().getString(R.string.please_wait_for_some_time));
                    }
                }
                break;
            case 1:
                // This mode reaches the activity through requireActivity, so it expects the
                // fragment to still be attached when the failure arrives.
                if (f.progressDialog != null && f.progressDialog.isShowing() && !f.requireActivity().isFinishing()) {
                    f.progressDialog.dismiss();
                }
                String errorMessage;
                if (t instanceof SocketTimeoutException) {
                    errorMessage = f.requireActivity().getString(R.string.connection_time_out);
                } else if (t instanceof IOException) {
                    errorMessage = f.requireActivity().getString(R.string.please_connect_to_internet);
                } else {
                    errorMessage = f.requireActivity().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogForContext(f.requireActivity(), errorMessage);
                break;
            default:
                if (f.progressDialog != null && f.progressDialog.isShowing() && f.getActivity() != null && !f.getActivity().isFinishing()) {
                    f.progressDialog.dismiss();
                }
                FragmentActivity activity2 = f.getActivity();
                // With no activity there is no context for a dialog, so the failure is dropped.
                if (activity2 == null) {
                    break;
                }
                if (t instanceof SocketTimeoutException) {
                    Utils.showDialogWithCallback(activity2, f.getResources().getString(R.string.connection_time_out), true);
                } else if (t instanceof IOException) {
                    Utils.showDialogWithCallback(activity2, f.getResources().getString(R.string.please_connect_to_internet), true);
                } else {
                    Utils.showDialogWithCallback(activity2, f.getResources().getString(R.string.please_wait_for_some_time), true);
                }
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        InputServicesFragment f = fragment;
        switch (mode) {
            case 0:
                // A null body makes getResponseCode throw a NullPointerException, which the catch
                // turns into the generic failure dialog.
                try {
                    new HMAbstractDataResponse();
                    HMAbstractDataResponse body = (HMAbstractDataResponse) response.body();
                    body.getResponseCode();
                    // The reply message is kept on the fragment so that the fallback branch below
                    // can show it as the error text.
                    f.pendingAppName = body.getResponseMessage();
                    // Response codes are compared as strings, ignoring case. 200 is success, 201
                    // shows a dismiss dialog, 302 a retry dialog, and anything else the stored
                    // message.
                    if (body.getResponseCode().equalsIgnoreCase("200")) {
                        List<HMAbstractData> hmAbstractDataList = body.getHmAbstractDataList();
                        // A 200 reply with a null or empty list shows a message dialog instead of
                        // storing data and opening HMAbstractDetailsActivity.
                        if (hmAbstractDataList != null && hmAbstractDataList.size() > 0) {
                            f.masterDB.saveClassDetails(hmAbstractDataList);
                            // After the list is saved, the sync button on the landing activity
                            // gets the cloud-done icon before the details screen opens.
                            f.landingActivity.syncDataFab.setIcon(f.getResources().getDrawable(R.drawable.ic_baseline_cloud_done_24));
                            Context ctx = f.requireContext();
                            f.startActivity(new Intent(ctx, HMAbstractDetailsActivity.class));

                        } else {
                            Utils.showDialogWithCallback(f.requireActivity(), f.requireActivity().getString(R.string.Student_attendance_of_any_class_was_not), false);
                        }
                    } else if (body.getResponseCode().equalsIgnoreCase("201")) {
                        // Code 201 shows the reply message in a dismiss dialog, and nothing is
                        // stored.
                        Utils.showDialogDismiss(f.requireActivity(), body.getResponseMessage());
                    } else if (response.body() != null && ((HMAbstractDataResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                        Utils.showDialogRetry(f.requireActivity(), ((HMAbstractDataResponse) response.body()).getResponseMessage());
                    } else {
                        Utils.showDialogWithCallback(f.requireActivity(), f.pendingAppName, false);
                    }
                    // The wait dialog is closed after the branch's dialog or screen is started, on
                    // every path that gets here without an exception.
                    if (f.progressDialog != null && f.progressDialog.isShowing() && f.getActivity() != null && !f.getActivity().isFinishing()) {
                        f.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    showFailure();
                }
                break;
            case 1:
                try {
                    new DaywiseEggChikkiResponse();
                    DaywiseEggChikkiResponse body = (DaywiseEggChikkiResponse) response.body();
                    body.getResponseCode();
                    f.pendingAppName = body.getResponseMessage();
                    // Mode 1 needs both the message SUCCESS and the code 200, so a 200 with any
                    // other message falls to the final else. Its dismiss code is 205, not 201 as
                    // in mode 0.
                    if (body.getResponseMessage().equalsIgnoreCase("SUCCESS") && body.getResponseCode().equalsIgnoreCase("200")) {
                        String eggsFlag = body.getEggsFlag();
                        String cheekiFlag = body.getChikkiFlag();
                        // The eggs and chikki flags from the reply are written to the database
                        // before AttendanceWithMealActivity is started.
                        f.masterDB.updateStudentMealFlags(eggsFlag, cheekiFlag);
                        FragmentActivity activity = f.requireActivity();
                        f.startActivity(new Intent(activity, AttendanceWithMealActivity.class));

                    } else if (body.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(f.requireActivity(), body.getResponseMessage());
                    } else if (response.body() != null && ((DaywiseEggChikkiResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                        Utils.showDialogRetry(f.requireActivity(), ((DaywiseEggChikkiResponse) response.body()).getResponseMessage());
                    } else {
                        Utils.showDialogWithCallback(f.requireActivity(), f.pendingAppName, false);
                    }
                    if (f.progressDialog != null && f.progressDialog.isShowing() && !f.requireActivity().isFinishing()) {
                        f.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    showFailure();
                }
                break;
            default:
                try {
                    DisplayAppsResponse body2 = (DisplayAppsResponse) response.body();
                    // Both lists are reset to empty before the body is checked, so a failed reply
                    // leaves the fragment with empty lists, not the previous ones.
                    f.bucketModules = new ArrayList<>();
                    f.subModules = new ArrayList<>();
                    // Unlike modes 0 and 1, this mode tests for a null body and sends it straight
                    // to showFailure.
                    if (body2 != null) {
                        if (body2.getResponseCode() != null && body2.getResponseCode().equalsIgnoreCase("200")) {
                            MasterDB masterDB = f.masterDB;
                            ArrayList<DisplayModules> displayModulesList = body2.getDisplayModulesList();
                            // Each of the three database writes reads the BucketId preference
                            // again and decrypts it, and the decrypted value goes to MasterDB
                            // along with the list.
                            String uid = GlobalDeclarations.preferences.getString("BucketId", "");
                            String decrypt = Decrypt.decrypt(uid);
                            masterDB.saveModulesList(decrypt, displayModulesList);
                            ArrayList<DisplaySubModules> displaySubModulesList = body2.getDisplaySubModulesList();
                            String uid1 = GlobalDeclarations.preferences.getString("BucketId", "");
                            String decrypt1 = Decrypt.decrypt(uid1);
                            masterDB.saveSubModules(decrypt1, displaySubModulesList);
                            f.bucketModules = body2.getDisplayModulesList();
                            f.subModules = body2.getDisplaySubModulesList();
                            // Child modules are optional. Only a non-empty list is stored, both as
                            // encrypted JSON under the ChildModules preference, committed
                            // synchronously, and as a replacement in the database.
                            if (body2.getDisplayChildModulesList() != null && !body2.getDisplayChildModulesList().isEmpty()) {
                                GlobalDeclarations.editor.putString("ChildModules", Encrypt.encrypt(new Gson().toJson(body2.getDisplayChildModulesList())));
                                GlobalDeclarations.editor.commit();
                                ArrayList<DisplayChildModules> displayChildModulesList = body2.getDisplayChildModulesList();
                                String uid2 = GlobalDeclarations.preferences.getString("BucketId", "");
                                String decrypt2 = Decrypt.decrypt(uid2);
                                masterDB.replaceChildModules(decrypt2, displayChildModulesList);
                            }

                            ArrayList<DisplayModules> allModules = f.bucketModules;
                            Object iconCache = DashboardModulesAdapter.ICON_CACHE;
                            f.getContext();
                            // The adapter is built from the module list just received. Its click
                            // listener is a ModulesCallbackAdapter in mode 3 that holds the
                            // fragment.
                            DashboardModulesAdapter adapter = new DashboardModulesAdapter(allModules);

                            f.modulesRecycler.setLayoutManager(new LinearLayoutManager(f.getActivity()));
                            adapter.listener = new ModulesCallbackAdapter(f, 3);
                            f.modulesRecycler.setAdapter(adapter);
                            // The unread-notifications alert appears only when the read status is
                            // neither Y nor empty, ignoring case, and the device has a network
                            // connection.
                            if (!(GlobalDeclarations.notificationsReadStatus.equalsIgnoreCase("Y") || GlobalDeclarations.notificationsReadStatus.equalsIgnoreCase(""))) {
                                if (Utils.isNetworkConnected(f.getActivity())) {
                                    new TypedHolder(11);
                                    final Dialog dialog = TypedHolder.showCustomAlert(f.getActivity(), "You have few unread notifications. Please make sure to read all the notifications.");
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    Button btnYes = dialog.findViewById(R.id.yes);
                                    Button btnNo = dialog.findViewById(R.id.no);
                                    // Only the yes button is kept. Its DialogClickListener in mode
                                    // 26 receives this callback and the dialog.
                                    btnNo.setVisibility(View.GONE);
                                    btnYes.setOnClickListener(
                                            new DialogClickListener(26, this, dialog));
                                }
                            }
                            // The wait dialog is closed only after the adapter and the alert are
                            // set up, so it stays visible while the list is built.
                            if (f.progressDialog != null && f.progressDialog.isShowing() && !f.getActivity().isFinishing()) {
                                f.progressDialog.dismiss();
                            }

                        } else if (body2.getResponseCode().equalsIgnoreCase("205")) {
                            if (f.progressDialog != null && f.progressDialog.isShowing() && !f.getActivity().isFinishing()) {
                                f.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss(f.getActivity(), body2.getResponseMessage());
                        } else if (body2.getResponseCode().equalsIgnoreCase("302")) {
                            if (f.progressDialog != null && f.progressDialog.isShowing() && !f.getActivity().isFinishing()) {
                                f.progressDialog.dismiss();
                            }
                            Utils.showDialogRetry(f.getActivity(), body2.getResponseMessage());
                        } else {
                            if (f.progressDialog != null && f.progressDialog.isShowing() && !f.getActivity().isFinishing()) {
                                f.progressDialog.dismiss();
                            }
                            // Any other code shows the message from the body through the same
                            // dialog helper that this mode's onFailure uses.
                            Utils.showDialogWithCallback(f.getActivity(), body2.getResponseMessage(), true);
                        }
                    } else {
                        showFailure();
                    }
                } catch (Exception e) {
                    // Only this mode prints the stack trace before the generic failure; modes 0
                    // and 1 go straight to showFailure.
                    e.printStackTrace();
                    showFailure();
                }
                break;
        }
    }

    /** Closes the wait dialog and, while the fragment has its screen, shows the generic failure. */
    private void showFailure() {
        InputServicesFragment f = fragment;
        if (f.progressDialog != null && f.progressDialog.isShowing() && f.getActivity() != null && !f.getActivity().isFinishing()) {
            f.progressDialog.dismiss();
        }
        Context context = f.getActivity();
        if (context != null) {
            Utils.showDialogForContext(context, context.getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }
}
