package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.teachtoolobservations.GetAttendanceResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.R;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.stream.IntStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback whose behaviour depends on kind: 0 copies the boys and girls counts from a
 * GetAttendanceResponse into the audit questions, any other kind shows nothing.
 */
public final class AttendanceCallback implements Callback {
  public final int kind;
  public final AuditQuestionAdapter adapter;

  public AttendanceCallback(AuditQuestionAdapter adapter, int kind) {

    this.kind = kind;
    this.adapter = adapter;
  }
  @Override
  public final void onFailure(Call call, Throwable t) {
    switch (kind) {
      case 0:
        {
          AuditQuestionAdapter auditQuestionAdapter = adapter;
          Activity activity;
          String string;
          // SocketTimeoutException is a subclass of IOException, so it must be tested first or
          // timeouts would get the no-internet message.
          if (t instanceof SocketTimeoutException) {
            activity = auditQuestionAdapter.activity;
            auditQuestionAdapter.context.getString(R.string.app_name);
            string = auditQuestionAdapter.context.getResources().getString(com.ap.schoolattendance.R.string
                .connection_time_out);
          } else if (t instanceof IOException) {
            activity = auditQuestionAdapter.activity;
            auditQuestionAdapter.context.getString(R.string.app_name);
            string = auditQuestionAdapter.context.getResources().getString(com.ap.schoolattendance.R.string
                .please_connect_to_internet);
          } else {
            activity = auditQuestionAdapter.activity;
            auditQuestionAdapter.context.getString(R.string.app_name);
            string = auditQuestionAdapter.context.getResources().getString(com.ap.schoolattendance.R.string
                .please_wait_for_some_time);
          }
          Utils.showDialogWithCallback(activity, string, true);
          return;
        }
      default:
        return;
    }
  }

  @Override
  public final void onResponse(Call call, final Response response) {
    AuditQuestionAdapter auditQuestionAdapter;
    GetAttendanceResponse getAttendanceResponse;
    switch (kind) {
      case 0:
        {
        auditQuestionAdapter = adapter;
        try {
          Activity activity = null;
          getAttendanceResponse = (GetAttendanceResponse) response.body();
          if (getAttendanceResponse != null) {
            // Only code "200", in any letter case, fills answers; the checks for 205, 302 and
            // other codes follow.
            if (getAttendanceResponse.getResponseCode() != null && getAttendanceResponse.getResponseCode().equalsIgnoreCase("200")) {
              Dialog dialog = auditQuestionAdapter.progressDialog;
              ArrayList questionLists = auditQuestionAdapter.questions;

              // The progress dialog is dismissed only while it is showing and its activity is not
              // finishing; every path below repeats this guard.
              if (dialog != null) {
                if (dialog.isShowing()) {
                  if (!auditQuestionAdapter.activity.isFinishing()) {
                    auditQuestionAdapter.progressDialog.dismiss();
                  }
                }
              }
              // Index of the first question matched by predicate 0, or -1 when none matches, in
              // which case the boys count is not written. A null count also leaves the old value.
              int position = (int) IntStream.range(0, questionLists.size())
                  .filter(new AuditQuestionPredicate(this, 0))
                  .findFirst()
                  .orElse(-1);

              if (position != -1 && getAttendanceResponse.getBoys() != null) {
                ((AuditSubQuestionsList) questionLists.get(position)).setValue(getAttendanceResponse.getBoys());
              }
              // Same search with predicate 1, for the girls count.
              int position1 = (int) IntStream.range(0, questionLists.size())
                  .filter(new AuditQuestionPredicate(this, 1))
                  .findFirst()
                  .orElse(-1);

              if (position1 != -1 && getAttendanceResponse.getGirls() != null) {
                ((AuditSubQuestionsList) questionLists.get(position1)).setValue(getAttendanceResponse.getGirls());
              }
              // Whole-list refresh because up to two rows may have changed.
              auditQuestionAdapter.notifyDataSetChanged();
              return;
            }
            // Code 205 offers a retry with the server message.
            if (getAttendanceResponse.getResponseCode() != null && getAttendanceResponse.getResponseCode().equalsIgnoreCase("205")) {
              activity = auditQuestionAdapter.activity;
              Dialog dialog2 = auditQuestionAdapter.progressDialog;
              if (dialog2 != null) {
                if (dialog2.isShowing()) {
                  if (!activity.isFinishing()) {
                    auditQuestionAdapter.progressDialog.dismiss();
                  }
                }
              }
              Utils.showDialogRetry(
                  activity,
                  getAttendanceResponse.getResponseMessage());
              return;
            }
            // Code 302 shows the server message in a dismiss dialog.
            if (getAttendanceResponse.getResponseCode() != null && getAttendanceResponse.getResponseCode().equalsIgnoreCase("302")) {
              activity = auditQuestionAdapter.activity;
              Dialog dialog2 = auditQuestionAdapter.progressDialog;
              if (dialog2 != null) {
                if (dialog2.isShowing()) {
                  if (!activity.isFinishing()) {
                    auditQuestionAdapter.progressDialog.dismiss();
                  }
                }
              }
              auditQuestionAdapter.context.getString(R.string.app_name);
              Utils.showDialogDismiss(activity, getAttendanceResponse.getResponseMessage());
              return;
            }
            activity = auditQuestionAdapter.activity;
            Dialog dialog2 = auditQuestionAdapter.progressDialog;
            if (dialog2 != null) {
              if (dialog2.isShowing()) {
                if (!activity.isFinishing()) {
                  auditQuestionAdapter.progressDialog.dismiss();
                }
              }
            }
            String responseCode = getAttendanceResponse.getResponseCode();
            Context context = auditQuestionAdapter.context;
            String string;
            // Any other code shows the server message only when code and message are both present,
            // else a generic unknown-error text.
            if (responseCode == null || getAttendanceResponse.getResponseMessage() == null) {
              context.getString(R.string.app_name);
              string = context.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred);
            } else {
              context.getString(R.string.app_name);
              string = getAttendanceResponse.getResponseMessage();
            }
            Utils.showDialogWithCallback(activity, string, true);
            return;
          }
          // Reached when the body is null.
          activity = auditQuestionAdapter.activity;
          Dialog dialog2 = auditQuestionAdapter.progressDialog;
          if (dialog2 != null) {
            if (dialog2.isShowing()) {
              if (!activity.isFinishing()) {
                auditQuestionAdapter.progressDialog.dismiss();
              }
            }
          }
          Context context2 = auditQuestionAdapter.context;
          context2.getString(R.string.app_name);
          Utils.showDialogWithCallback(activity,
              context2.getResources().getString(com.ap.schoolattendance.R.string.unknown_error_occurred), false);
          return;
        } catch (Exception unused) {
        }
        // Reached only if the try block threw, since every path inside it returns.
        Dialog dialog = auditQuestionAdapter.progressDialog;
        Activity activity = auditQuestionAdapter.activity;
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
          auditQuestionAdapter.progressDialog.dismiss();
        }
        auditQuestionAdapter.context.getString(R.string.app_name);
        Utils.showDialogWithCallback(activity,
            auditQuestionAdapter.context.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), true);
        return;
        }
      // Other kinds read the response code but take no action; any exception here is caught and
      // ignored.
      default:
        try {
          CommonResponse commonResponse = (CommonResponse) response.body();
          if (commonResponse != null && commonResponse.getResponseCode() != null) {
            commonResponse.getResponseCode().equalsIgnoreCase("200");
          }
        } catch (Exception unused) {
        }
        return;
    }
  }
}
