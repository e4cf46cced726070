/*
 * Handles the results of asynchronous work started by InputServicesFragment: a location-settings
 * check through Google Play services, and Retrofit calls whose reply type is chosen by
 * switching_field. When the settings check passes, fused location updates start. When it fails,
 * the user is asked to resolve the setting or shown a toast. Retrofit replies are parsed, stored
 * in the fragment's masterDB, and followed by navigation or by building the module list. Every
 * failure and response path closes the fragment's shared Asyncdialog when it is showing and the
 * activity is not finishing.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.Toast;

import app.dialogs.TypedHolder;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.ModulesAdapter;
import com.ap.schoolattendance.beans.DaywiseEggChikkiResponse;
import com.ap.schoolattendance.beans.DisplayAppsResponse;
import com.ap.schoolattendance.beans.HMAbstractData;
import com.ap.schoolattendance.beans.HMAbstractDataResponse;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.utils.AdapterRowClickListener;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InputServicesFragment$22 implements OnFailureListener, OnSuccessListener, Callback {
    /**
     * Selects the reply class and handling in both Retrofit callbacks. The location-settings
     * callbacks never read it.
     */
    public final int switching_field;
    public final InputServicesFragment fragment;

    public InputServicesFragment$22(InputServicesFragment fragment, int i) {
        this.switching_field = i;
        this.fragment = fragment;
    }

    @Override 
    public void onSuccess(Object obj) {
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) obj;
        // Uses the fragment's shared request and callback. Updates arrive on the looper of the
        // thread running this listener.
        fragment.mFusedLocationClient.requestLocationUpdates(fragment.mLocationRequest, fragment.mLocationCallback, Looper.myLooper());
    }

    @Override 
    public void onFailure(Exception exc) {
        // The failure is cast to ApiException, and its status code chooses between a resolution
        // prompt and a toast.
        int statusCode = ((ApiException) exc).getStatusCode();
        // The progress dialog is closed before any prompt or toast appears, so it is not left over
        // them.
        if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && fragment.requireActivity() != null && !fragment.requireActivity().isFinishing()) {
            fragment.Asyncdialog.dismiss();
        }
        switch (statusCode) {
            case 6:
                // Location settings can be fixed by the user, so ask for a resolution.
                try {
                    // Request code 100 comes back to the activity's onActivityResult once the user
                    // answers the system prompt. If the intent cannot be sent, the failure ends
                    // quietly.
                    new ResolvableApiException(((ApiException) exc).getStatus()).startResolutionForResult(fragment.requireActivity(), 100);
                    return;
                } catch (IntentSender.SendIntentException ignored) {
                    return;
                }
            // When settings cannot be changed, a long toast shows the Location_Settings string.
            // Every other status code is ignored.
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String string = fragment.requireActivity().getString(R.string.Location_Settings);
                Toast.makeText(fragment.requireContext(), string, 1).show();
                return;
            default:
                return;
        }
    }

    @Override 
    public void onResponse(Call call, Response response) {
        // Each case casts the body to its own class. A call must therefore be paired with the
        // switching_field value that matches its reply type.
        switch (this.switching_field) {
            case 2:
                try {
                    new HMAbstractDataResponse();
                    // A null body makes the next call throw. The catch turns that into the generic
                    // error dialog.
                    HMAbstractDataResponse abstractDataResponse = (HMAbstractDataResponse) response.body();
                    abstractDataResponse.getResponseCode();
                    // status_msg keeps the server message for the fallback alert further down.
                    fragment.status_msg = abstractDataResponse.getResponseMessage();
                    if (abstractDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                        List<HMAbstractData> hmAbstractDataList = abstractDataResponse.getHmAbstractDataList();
                        // Only a non-empty list is saved and opens the details screen. An empty or
                        // null list shows an alert, and nothing is written to masterDB.
                        if (hmAbstractDataList != null && hmAbstractDataList.size() > 0) {
                            fragment.masterDB.insertClassesData(hmAbstractDataList);
                            // After the rows are saved, the landing activity's fab is switched to
                            // the cloud-done drawable.
                            fragment.landingActivityNew.fab.setIcon(fragment.getResources().getDrawable(R.drawable.ic_baseline_cloud_done_24));
                            fragment.startActivity(new Intent(fragment.requireContext(), HMAbstractDetailsActivity.class));
                        } else {
                            fragment.requireActivity().getString(R.string.app_name);
                            Utils.showAlert(fragment.requireActivity(), fragment.requireActivity().getString(R.string.Student_attendance_of_any_class_was_not), false);
                        }
                    } else if (abstractDataResponse.getResponseCode().equalsIgnoreCase("201")) {
                        Utils.showAlertToLogin(fragment.requireActivity(), abstractDataResponse.getResponseMessage());
                    } else if (response.body() != null && ((HMAbstractDataResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                        fragment.requireActivity().getString(R.string.app_name);
                        Utils.showAlertToUpdate(fragment.requireActivity(), ((HMAbstractDataResponse) response.body()).getResponseMessage());
                    } else {
                        fragment.requireActivity().getString(R.string.app_name);
                        Utils.showAlert(fragment.requireActivity(), fragment.status_msg, false);
                    }
                    // The dialog is closed after the alert has been raised. The null and finishing
                    // checks skip dismiss once the activity is gone.
                    if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                        fragment.Asyncdialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                        fragment.Asyncdialog.dismiss();
                    }
                    // With no attached activity, no alert is shown and the failure ends silently.
                    if (fragment.getActivity() != null) {
                        Utils.showAlertDialog(fragment.getContext(), fragment.getActivity().getString(R.string.Something_went_wrong_Please_Try_again));
                        return;
                    }
                    return;
                }
            case 3:
                try {
                    new DaywiseEggChikkiResponse();
                    DaywiseEggChikkiResponse eggChikkiResponse = (DaywiseEggChikkiResponse) response.body();
                    eggChikkiResponse.getResponseCode();
                    fragment.status_msg = eggChikkiResponse.getResponseMessage();
                    // Both SUCCESS and 200 are required. For example, code 200 with another
                    // message misses the 205 and 302 checks and ends in the plain alert carrying
                    // status_msg.
                    if (eggChikkiResponse.getResponseMessage().equalsIgnoreCase("SUCCESS") && eggChikkiResponse.getResponseCode().equalsIgnoreCase("200")) {
                        String eggsFlag = eggChikkiResponse.getEggsFlag();
                        String chikkiFlag = eggChikkiResponse.getChikkiFlag();
                        // The two day-wise flags are written to masterDB before the meal
                        // attendance screen is started.
                        fragment.masterDB.updateEggChikkiFlagDaywise(eggsFlag, chikkiFlag);
                        fragment.startActivity(new Intent(fragment.requireActivity(), AttendanceWithMealActivity.class));
                    } else if (eggChikkiResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showAlertToLogin(fragment.requireActivity(), eggChikkiResponse.getResponseMessage());
                    } else if (response.body() != null && ((DaywiseEggChikkiResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                        fragment.requireActivity().getString(R.string.app_name);
                        Utils.showAlertToUpdate(fragment.requireActivity(), ((DaywiseEggChikkiResponse) response.body()).getResponseMessage());
                    } else {
                        fragment.requireActivity().getString(R.string.app_name);
                        Utils.showAlert(fragment.requireActivity(), fragment.status_msg, false);
                    }
                    // This case uses requireActivity, so the fragment must still be attached when
                    // the reply arrives.
                    if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && !fragment.requireActivity().isFinishing()) {
                        fragment.Asyncdialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && !fragment.requireActivity().isFinishing()) {
                        fragment.Asyncdialog.dismiss();
                    }
                    Utils.showAlertDialog(fragment.requireActivity(), fragment.requireActivity().getString(R.string.Something_went_wrong_Please_Try_again));
                    return;
                }
            default:
                try {
                    DisplayAppsResponse displayAppsResponse = (DisplayAppsResponse) response.body();
                    // Both lists are reset first. Any reply other than a successful 200 therefore
                    // leaves the fragment with empty lists, not the previous ones.
                    fragment.applicationModulesList = new ArrayList<>();
                    fragment.applicationSubModulesList = new ArrayList<>();
                    // A null body goes to the final else, which closes the dialog and shows an error.
                    if (displayAppsResponse != null) {
                        if (displayAppsResponse.getResponseCode() != null && displayAppsResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // Modules and submodules are stored under the decrypted BucketId from
                            // preferences, which is read again for each insert.
                            fragment.masterDB.insertModulesList(Decrypt.decryptString(GlobalDeclarations.preferences.getString("BucketId", "")), displayAppsResponse.getDisplayModulesList());
                            fragment.masterDB.insertSubModulesList(Decrypt.decryptString(GlobalDeclarations.preferences.getString("BucketId", "")), displayAppsResponse.getDisplaySubModulesList());
                            fragment.applicationModulesList = displayAppsResponse.getDisplayModulesList();
                            fragment.applicationSubModulesList = displayAppsResponse.getDisplaySubModulesList();
                            // Child modules are optional. A non-empty list is saved both as
                            // encrypted JSON under ChildModules in preferences and in masterDB.
                            // commit writes it before the call returns.
                            if (!(displayAppsResponse.getDisplayChildModulesList() == null || displayAppsResponse.getDisplayChildModulesList().isEmpty())) {
                                GlobalDeclarations.editor.putString("ChildModules", Encrypt.encryptString(new Gson().toJson(displayAppsResponse.getDisplayChildModulesList())));
                                GlobalDeclarations.editor.commit();
                                fragment.masterDB.insertChildModulesList(Decrypt.decryptString(GlobalDeclarations.preferences.getString("BucketId", "")), displayAppsResponse.getDisplayChildModulesList());
                            }
                            // The adapter shows the top-level modules. Row and item clicks reach
                            // the fragment through InputServicesModuleClickListener.
                            ModulesAdapter modulesAdapter = new ModulesAdapter(fragment.applicationModulesList);
                            fragment.modulesRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                            modulesAdapter.mClickListener = new InputServicesModuleClickListener(fragment);
                            fragment.modulesRecyclerView.setAdapter(modulesAdapter);
                            // The unread-notifications reminder appears only when the read status
                            // is non-empty, not Y and the device is online.
                            if (!GlobalDeclarations.notificationsReadStatus.equalsIgnoreCase("Y") && !GlobalDeclarations.notificationsReadStatus.equalsIgnoreCase("") && Utils.checkInternetConnection(fragment.getActivity())) {
                                new TypedHolder(29);
                                final Dialog showAlertDialog = TypedHolder.showAlertDialog(fragment.getActivity(), "You have few unread notifications. Please make sure to read all the notifications.");
                                // The dialog window background is made transparent. The No button
                                // is hidden, so Yes is the only choice, and its click goes to
                                // AdapterRowClickListener together with this object and the
                                // dialog.
                                showAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                Button button = (Button) showAlertDialog.findViewById(R.id.yes);
                                ((Button) showAlertDialog.findViewById(R.id.no)).setVisibility(8);
                                button.setOnClickListener(new AdapterRowClickListener(this, showAlertDialog, 28));
                            }
                            // The progress dialog is closed only after the list and any reminder
                            // are set up. getActivity is not null-checked here, so the fragment
                            // must still be attached.
                            if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && !fragment.getActivity().isFinishing()) {
                                fragment.Asyncdialog.dismiss();
                            }
                        } else if (displayAppsResponse.getResponseCode().equalsIgnoreCase("205")) {
                            if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && !fragment.getActivity().isFinishing()) {
                                fragment.Asyncdialog.dismiss();
                            }
                            Utils.showAlertToLogin(fragment.getActivity(), displayAppsResponse.getResponseMessage());
                        } else if (displayAppsResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && !fragment.getActivity().isFinishing()) {
                                fragment.Asyncdialog.dismiss();
                            }
                            fragment.getString(R.string.app_name);
                            Utils.showAlertToUpdate(fragment.getActivity(), displayAppsResponse.getResponseMessage());
                        } else {
                            if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && !fragment.getActivity().isFinishing()) {
                                fragment.Asyncdialog.dismiss();
                            }
                            fragment.getString(R.string.app_name);
                            // Any other code shows the server's own message, with the last flag
                            // set to true.
                            Utils.showAlert(fragment.getActivity(), displayAppsResponse.getResponseMessage(), true);
                        }
                    } else {
                        if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                            fragment.Asyncdialog.dismiss();
                        }
                        if (fragment.getActivity() != null) {
                            Utils.showAlertDialog(fragment.getContext(), fragment.getActivity().getString(R.string.Something_went_wrong_Please_Try_again));
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in parsing, storing or building the list ends here: the dialog
                    // is closed and the generic error is shown if an activity is attached.
                    if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                        fragment.Asyncdialog.dismiss();
                    }
                    if (fragment.getActivity() != null) {
                        Utils.showAlertDialog(fragment.getContext(), fragment.getActivity().getString(R.string.Something_went_wrong_Please_Try_again));
                    }
                    return;
                }
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable th) {
        switch (this.switching_field) {
            case 2:
                if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    fragment.Asyncdialog.dismiss();
                }
                // Case 2 shows nothing when the fragment has no activity. Case 3 uses
                // requireActivity, so it needs an attached fragment.
                if (fragment.getActivity() != null) {
                    // SocketTimeoutException is tested before IOException because it is itself an
                    // IOException. A timeout would otherwise get the connect-to-internet message.
                    if (th instanceof SocketTimeoutException) {
                        Utils.showAlertDialog(fragment.getActivity(), fragment.requireActivity().getString(R.string.connection_time_out));
                        return;
                    } else if (th instanceof IOException) {
                        Utils.showAlertDialog(fragment.getActivity(), fragment.requireActivity().getString(R.string.please_connect_to_internet));
                        return;
                    } else {
                        Utils.showAlertDialog(fragment.getActivity(), fragment.requireActivity().getString(R.string.please_wait_for_some_time));
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && fragment.requireActivity() != null && !fragment.requireActivity().isFinishing()) {
                    fragment.Asyncdialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    Utils.showAlertDialog(fragment.requireActivity(), fragment.requireActivity().getString(R.string.connection_time_out));
                    return;
                } else if (th instanceof IOException) {
                    Utils.showAlertDialog(fragment.requireActivity(), fragment.requireActivity().getString(R.string.please_connect_to_internet));
                    return;
                } else {
                    Utils.showAlertDialog(fragment.requireActivity(), fragment.requireActivity().getString(R.string.please_wait_for_some_time));
                    return;
                }
            // The default case reports through showAlert with true rather than showAlertDialog,
            // the same way the DisplayAppsResponse error branch in onResponse does.
            default:
                if (fragment.Asyncdialog != null && fragment.Asyncdialog.isShowing() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    fragment.Asyncdialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    fragment.getString(R.string.app_name);
                    Utils.showAlert(fragment.getActivity(), fragment.getResources().getString(R.string.connection_time_out), true);
                    return;
                } else if (th instanceof IOException) {
                    fragment.getString(R.string.app_name);
                    Utils.showAlert(fragment.getActivity(), fragment.getResources().getString(R.string.please_connect_to_internet), true);
                    return;
                } else {
                    fragment.getString(R.string.app_name);
                    Utils.showAlert(fragment.getActivity(), fragment.getResources().getString(R.string.please_wait_for_some_time), true);
                    return;
                }
        }
    }
}
