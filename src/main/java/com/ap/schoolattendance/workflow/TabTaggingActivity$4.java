package com.ap.schoolattendance.workflow;


import android.content.Intent;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.SSCResultsAdapter;
import com.ap.schoolattendance.beans.SuperAppLoginResponse;
import com.ap.schoolattendance.beans.school_donate_components.DonatedComponentsResponse;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.school_donate_components.SchoolDonateEstimationActivity;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared reply handler of several screens' requests (another build's name for one): mode picks
 * which screen target is and what its reply does. Each caller's mode is handled here once that
 * caller is in the build.
 */
public final class TabTaggingActivity$4<T> implements Callback<T> {
    public final Object target;
    public final int mode;

    public TabTaggingActivity$4(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        switch (this.mode) {
            case 2: { // SuperAppLoginActivity: the single sign-on's session and apps are saved, the
                      // login kept for an offline login the same day, and the dashboard opens
                SuperAppLoginActivity activity = (SuperAppLoginActivity) this.target;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                SuperAppLoginResponse body = (SuperAppLoginResponse) response.body();
                if (body == null || body.getResponseCode() == null) {
                    Utils.showAlert(activity, activity.getString(R.string.unknown_error_occurred), false);
                } else if (!"200".equals(body.getResponseCode())) {
                    Utils.showAlert(activity, body.getResponseMessage(), false);
                } else {
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    GlobalDeclarations.editor.putString("userlogin", Encrypt.encrypt(activity.sessionKey));
                    GlobalDeclarations.editor.putString("userid", Encrypt.encrypt(activity.sessionKey));
                    GlobalDeclarations.editor.putString("sessionId", Encrypt.encrypt(body.getSessionId()));
                    GlobalDeclarations.editor.putString("displayname", Encrypt.encrypt(body.getDisplayName()));
                    GlobalDeclarations.editor.putString("Role_Name", Encrypt.encrypt(body.getRoleName()));
                    GlobalDeclarations.editor.putString("SuperAppFlag", Encrypt.encrypt("Y"));
                    GlobalDeclarations.editor.commit();
                    activity.prefsEditor.putString("DisplayApps", Encrypt.encrypt(new Gson().toJson(body.getDisplayAppsList())));
                    activity.prefsEditor.putString("DisplayBuckets", Encrypt.encrypt(new Gson().toJson(body.getDisplayBucketsList())));
                    activity.prefsEditor.commit();
                    GlobalDeclarations.user_name = activity.sessionKey;
                    GlobalDeclarations.sessionId = body.getSessionId();
                    activity.masterDb.insertLoginDetails(activity.sessionKey, body.getDisplayName(), activity.hashSha512(activity.passwordHash),
                            body.getSessionId(), "", "", "", "", "", "", "", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), "Y");
                    GlobalDeclarations.isFromLogin = "Y";
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("fromLogin", "Y");
                    intent.putExtra("UserName", activity.sessionKey);
                    intent.putExtra("SessionId", body.getSessionId());
                    activity.startActivity(intent);
                }
                break;
            }
            case 22: { // SchoolDonateEstimationActivity: the school's estimations
                SchoolDonateEstimationActivity activity = (SchoolDonateEstimationActivity) this.target;
                if (activity.asyncDialog.isShowing() && !activity.isFinishing()) {
                    activity.asyncDialog.dismiss();
                }
                DonatedComponentsResponse body = (DonatedComponentsResponse) response.body();
                if (body == null) {
                    Utils.showAlert(activity, activity.getString(R.string.unknown_error_occurred), false);
                } else if ("200".equals(body.getResponseCode())) {
                    activity.getEstimationsList().clear();
                    activity.getEstimationsList().addAll(body.getDonatedComponents());
                    activity.rvSchoolEstimations.setAdapter(new SSCResultsAdapter(7, activity.getEstimationsList()));
                } else if ("205".equals(body.getResponseCode())) {
                    Utils.showAlertToLogin(activity, body.getResponseMessage());
                } else {
                    Utils.showAlert(activity, body.getResponseMessage(), false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        switch (this.mode) {
            case 2: {
                SuperAppLoginActivity activity = (SuperAppLoginActivity) this.target;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                int message = t instanceof SocketTimeoutException ? R.string.connection_time_out
                        : t instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time;
                Utils.showAlert(activity, activity.getString(message), false);
                break;
            }
            case 22: {
                SchoolDonateEstimationActivity activity = (SchoolDonateEstimationActivity) this.target;
                if (activity.asyncDialog.isShowing() && !activity.isFinishing()) {
                    activity.asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    Utils.showAlert(activity, activity.getString(R.string.connection_time_out), true);
                } else if (t instanceof IOException) {
                    Utils.showAlert(activity, activity.getString(R.string.please_connect_to_internet), true);
                } else {
                    Utils.showAlert(activity, activity.getString(R.string.please_wait_for_some_time), true);
                }
                break;
            }
            default:
                break;
        }
    }
}
