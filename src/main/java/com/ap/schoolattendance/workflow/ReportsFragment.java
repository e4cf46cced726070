/*
 * Builds the reports screen: on view creation it stores "N" for isAllFabsVisible, reloads the
 * login session from decrypted shared preferences into GlobalDeclarations, and fills a two-column
 * grid of report tiles whose ids depend on RoleId. A tile click arrives in onIndexSelected, which
 * opens a report activity or requests this month's teacher attendance through ApiClient, with
 * ResponseCallback type 25 receiving the reply. Preferences, db, progressDialog and appVersion are
 * set up in onViewCreated and must exist before any click is handled.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DashboardModulesData;
import com.ap.schoolattendance.beans.TeacherAttByMonthRequest;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.exams_module.ExamsListActivity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.adapters.IndexSelectionListener;
import app.adapters.MultiViewTypeAdapter;
import handlers.IndexSelectionHandler;
import app.network.ApiClient;
import app.response.ResponseCallback;

public class ReportsFragment extends Fragment
    implements IndexSelectionListener {
  /**
   * Created in onViewCreated; case 1 of onIndexSelected reads the student count from it.
   */
  public MasterDB db;
  public String appVersion;
  public ProgressDialog progressDialog;
  public MultiViewTypeAdapter adapter;
  public RecyclerView recyclerView;
  /**
   * Rebuilt on each onViewCreated, so tiles never pile up across view recreation.
   */
  public ArrayList<DashboardModulesData> modules = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      getArguments().getString("param1");
      getArguments().getString("param2");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_reports, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    recyclerView = view.findViewById(R.id.modulesRecyclerView);
    db = new MasterDB(requireActivity());

    GlobalDeclarations.preferences = requireActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
    // Stored encrypted; cases 1, 2 and 4 of onIndexSelected decrypt it again and act only when it
    // is not "Y". commit() writes synchronously, so the value is in place before any click.
    GlobalDeclarations.editor.putString("isAllFabsVisible", Encrypt.encrypt("N"));
    GlobalDeclarations.editor.commit();

    Settings.Secure.getString(requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
    GlobalDeclarations.flag_datecheck = android.support.v4.media.session.AppHelpers
        .formatNow(new SimpleDateFormat("dd-MM-yyyy", Locale.US));

    GlobalDeclarations.preferences = requireActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);

    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
    // Each value is stored encrypted and decrypted here; a missing key reaches Decrypt.decrypt as
    // the empty default.
    GlobalDeclarations.user_name = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
    GlobalDeclarations.disp_name = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("displayname", ""));
    GlobalDeclarations.flag_att = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
    GlobalDeclarations.deviceId = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
    // An int stored without encryption, falling back to 10000 when absent.
    GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);
    GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
    GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
    GlobalDeclarations.sessionId = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
    GlobalDeclarations.MDMFlag = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
    GlobalDeclarations.JVKFlag = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("JVKFlag", ""));
    GlobalDeclarations.AmmavodiFlag = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("AmmavodiFlag", ""));
    GlobalDeclarations.TextBookFlag = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("TextBookFlag", ""));
    GlobalDeclarations.RoleId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RoleId", ""));

    // Kept exactly as stored, with no decryption, unlike the fields around it.
    GlobalDeclarations.encrypt_pass = GlobalDeclarations.preferences.getString("encrypt_password", "");
    GlobalDeclarations.isHmRegistered = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("isHmRegistered", ""));
    GlobalDeclarations.latitude = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("latitude", ""));
    GlobalDeclarations.longitude = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("longitude", ""));
    GlobalDeclarations.distanceRadius = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("distanceRadius", ""));
    GlobalDeclarations.isRegistered = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("isRegistered", ""));
    GlobalDeclarations.isTodayAttSubmitted = Decrypt
        .decrypt(GlobalDeclarations.preferences.getString("isTodayAttSubmitted", ""));

    modules = new ArrayList<>();

    // RoleId must be non-null here, or equalsIgnoreCase throws. Example: "23" is in none of the
    // exclusion lists and also passes the tests below, so it gets tiles 1, 2 and 3; "51" gets 2
    // and 3; "2" gets none of 1 to 3 and is kept out of 4.
    if (!GlobalDeclarations.RoleId.equalsIgnoreCase("50") &&
        !GlobalDeclarations.RoleId.equalsIgnoreCase("2") &&
        !GlobalDeclarations.RoleId.equalsIgnoreCase("51") &&
        !GlobalDeclarations.RoleId.equalsIgnoreCase("52") &&
        !GlobalDeclarations.RoleId.equalsIgnoreCase("54") &&
        !GlobalDeclarations.RoleId.equalsIgnoreCase("55") &&
        !GlobalDeclarations.RoleId.equalsIgnoreCase("56") &&
        !GlobalDeclarations.RoleId.equalsIgnoreCase("57") &&
        !GlobalDeclarations.RoleId.equalsIgnoreCase("58")) {
      // The first argument (1 to 4) equals the values onIndexSelected tests for each report.
      modules.add(new DashboardModulesData(1, getResources().getString(R.string.student_reports),
          2131232624));
    }

    if (!GlobalDeclarations.RoleId.equalsIgnoreCase("2")) {
      modules.add(new DashboardModulesData(2, getResources().getString(R.string.teacher_att_reports),
          2131232624));
    }

    if (GlobalDeclarations.RoleId.equalsIgnoreCase("23") ||
        GlobalDeclarations.RoleId.equalsIgnoreCase("51") ||
        GlobalDeclarations.RoleId.equalsIgnoreCase("52") ||
        GlobalDeclarations.RoleId.equalsIgnoreCase("54") ||
        GlobalDeclarations.RoleId.equalsIgnoreCase("55") ||
        GlobalDeclarations.RoleId.equalsIgnoreCase("56") ||
        GlobalDeclarations.RoleId.equalsIgnoreCase("57") ||
        GlobalDeclarations.RoleId.equalsIgnoreCase("58")) {
      modules.add(new DashboardModulesData(3, getResources().getString(R.string.emploeyees_report),
          2131232624));
    }
    // isCBSE is not loaded from preferences in this method; the value GlobalDeclarations holds at
    // this point decides whether the marks tile appears.
    if (GlobalDeclarations.isCBSE.equalsIgnoreCase("Y") && !GlobalDeclarations.RoleId.equalsIgnoreCase("2")) {
      modules.add(new DashboardModulesData(4, getString(R.string.student_marks_view)
          , 2131232604));
    }

    adapter = new MultiViewTypeAdapter(getContext(), modules, 1);
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    // The adapter hands tile clicks to an IndexSelectionHandler built with this fragment and type
    // 28.
    adapter.owner = new IndexSelectionHandler(this, 28);
    recyclerView.setAdapter(adapter);

    // Not cancelable by back or an outside touch, so it stays up until code dismisses it.
    progressDialog = new ProgressDialog(getContext());
    progressDialog.setMessage("Please wait...");
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);

    try {
      // If the lookup throws, appVersion keeps its previous value, which is null on first
      // creation, and case 2 then sends that value.
      PackageInfo pInfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
      appVersion = pInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

  /**
   * Each branch checks isAllFabsVisible again from preferences, not from memory, except the
   * employees report at position 3, which opens with no check.
   */
  @Override
  public void onIndexSelected(int position) {
    if (position == 1) {
      GlobalDeclarations.preferences = requireActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
      GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
      if (!GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) {
        // The count comes back as a string; a non-numeric value makes parseInt throw
        // NumberFormatException.
        int count = Integer.parseInt(db.getSchoolStudentCount());
        if (count > 0) {
          startActivity(new Intent(getContext(), AttendanceReportActivity.class));
        } else {
          FragmentActivity activity = requireActivity();
          requireActivity().getString(R.string.app_name);
          // With no students stored locally the report is not opened; the user is told to
          // synchronize first.
          Utils.showDialogWithCallback(activity, "Click on Synchronize data", false);
        }
      }
    } else if (position == 2) {
      GlobalDeclarations.preferences = requireActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
      GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
      if (!GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        TeacherAttByMonthRequest teacherAttByMonthRequest = new TeacherAttByMonthRequest();
        teacherAttByMonthRequest.setUserId(GlobalDeclarations.user_name);
        teacherAttByMonthRequest.setModule("GET TEACHER ATTENDANCE BY MONTH");
        teacherAttByMonthRequest.setSessionId(GlobalDeclarations.sessionId);
        teacherAttByMonthRequest.setVersion(appVersion);
        // The month key is a three-letter English month, a hyphen and a four-digit year, fixed to
        // Locale.US so it does not follow the device language.
        String monthAndYear = new SimpleDateFormat("MMM-yyyy", Locale.US).format(new Date());
        teacherAttByMonthRequest.setMonth(monthAndYear);
        new Gson().toJson(teacherAttByMonthRequest);
        String message;
        if (Utils.isNetworkConnected(requireActivity())) {
          try {
            // On a successful enqueue the progress dialog stays showing; this method dismisses it
            // only on the failure paths below.
            ApiClient.getClient().getApi().getTeacherAttendanceDataByMonth(teacherAttByMonthRequest)
                .enqueue(new ResponseCallback(this, 25));
          } catch (Exception e) {
            if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing()) {
              progressDialog.dismiss();
            }
            message = requireActivity().getString(R.string.Something_went_wrong_Please_Try_again);
            Utils.showDialogForContext(getContext(), message);
          }
        } else {
          if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing()) {
            progressDialog.dismiss();
          }
          message = requireActivity().getString(R.string.please_connect_to_internet);
          Utils.showDialogForContext(getContext(), message);
        }
      }
    } else if (position == 3) {
      Intent intent = new Intent(requireActivity(), EmployeeReportsActivty.class);
      requireActivity().startActivity(intent);
    } else if (position == 4) {
      // getActivity() can return null once the fragment is detached, so this case checks for null
      // instead of throwing as requireActivity() would.
      final Context context = getActivity();
      if (context != null) {
        GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.isAllFabsVisible = Decrypt
            .decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
        if (!GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) {
          startActivity(new Intent(context, ExamsListActivity.class));
        }
      }
    }
  }
}
