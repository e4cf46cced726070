/*
 * Adapts screens and fragments to many listener interfaces. Each instance wraps a target object
 * and an integer kind; where several targets share one callback, kind picks which cast and branch
 * runs. Callbacks cast target to the concrete type they expect, so a dispatcher built with the
 * wrong target or kind fails with a ClassCastException only when the callback fires. Module and
 * sub-module taps write encrypted choices through the shared GlobalDeclarations preferences and
 * editor, then open an in-app screen, a web view or an external app, with download prompts as
 * fallback. The other callbacks copy a picked video, label tabs with badges, or forward positions
 * and selections to the target.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplayChildModules;
import com.ap.schoolattendance.beans.DisplayModules;
import com.ap.schoolattendance.beans.DisplaySubModules;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.SchoolGamesModuleActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.SchoolDetailsActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionsActivity;
import com.ap.schoolattendance.workflow.exams_module.ViewStudentMarksActivity;
import com.ap.schoolattendance.workflow.ptm.PtmDashboardActivity;
import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;
import com.ap.schoolattendance.workflow.smc.SMCDashboard;
import com.ap.schoolattendance.workflow.socialaudit.AuditQuestionsActivity;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.PreviewClickListener;
import com.ap.schoolattendance.workflow.teachtoolobservations.ScorecardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationModulesDashboardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsPreviewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisActivity;
import com.ap.schoolattendance.workflow.tismodules.TISApprovalModulesDashboard;
import com.ap.schoolattendance.workflow.tismodules.TISEmployeeListActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.adapters.FieldExtractor;
import app.adapters.IndexSelectionListener;
import app.adapters.ModuleSelectListener;
import app.adapters.PositionListener;
import app.adapters2.FilterPredicate;
import app.adapters2.ItemSelectListener;
import app.adapters2.ObservationSelectListener;
import app.attendance.SelectionCallback;
import app.attendance.ui2.TisApprovalDataCallback;
import app.attendance.ui2.TisEmployeeListFragment;
import app.callbacks2.ResponseCallback;
import app.dialogs.TypedHolder;
import app.listeners2.VideoCaptureClickListener;
import app.calrinex.performance.MonthlyScoreCardFragment;
import app.calrinex.performance.ResourceFragment;
import app.ui.DropdownItemListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultCallback;

/**
 * One instance serves only the callbacks its target supports. kind matters only in onIndexSelected
 * (5), onPositionChanged (15), onConfigureTab (3, 4, 9) and run (8); every other value goes to the
 * default branch of each switch.
 */
public final class CallbackDispatcher implements ModuleSelectListener,
        SelectionCallback,
        TabLayoutMediator.TabConfigurationStrategy,
        IndexSelectionListener,
        ActivityResultCallback,
        ObservationSelectListener,
        ItemSelectListener,
        DropdownItemListener,
        PositionListener,
        Runnable {
   // kind selects which callback the wrapped target receives
   public final int kind;
   /**
    * Screen, fragment or helper object that the callbacks cast and act on; its runtime type must
    * match the callback being invoked.
    */
   public final Object target;

  /**
   * Stores both values unchanged; nothing ties kind to target's type, so a mismatch shows up only
   * when a callback casts.
   */
  public CallbackDispatcher(Object t,
                            int k) {
    kind = k;
    target = t;
  }

  /**
   * For a SchoolGamesModuleActivity list dialog: the name argument, not id, becomes studentId, and
   * the view shows the first element of the list at displayItems[index]. index must be in range,
   * and that entry must be a non-empty List; id is ignored.
   */
  @Override
  public void onItemSelected(int index, String id, String name) {
    SchoolGamesModuleActivity act = (SchoolGamesModuleActivity) target;
    act.studentId = name;
    act.eventSubcatView.setText(((java.util.List) act.displayItems.get(index)).get(0).toString());
    act.alertDialog.dismiss();
  }


  /**
   * Routes a dashboard module tap. For application id "01" it filters selected sub-modules to this
   * module and saves them, then opens either WebDashboardActivity when a download URL is set or
   * the class named by getClassPackage. For any other application id it hands the user and session
   * to the external package; if that fails, it offers a download, launches the installed app, or
   * starts an APK download.
   */
  @Override
  public void onModuleSelected(DisplayModules item) {
    SearchModulesActivity act = (SearchModulesActivity) target;
    String appId = item.getApplicationId();
    String moduleId = item.getModuleId();
    if (appId.equals("01")) {
      // Preferences are reloaded on each tap; when the decrypted isAllFabsVisible value equals "Y"
      // in any case, the tap is ignored and nothing is saved or launched.
      GlobalDeclarations.preferences = act.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
      GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
      if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) {
        return;
      }
      ArrayList<DisplaySubModules> displaySubModules = new ArrayList<>();
      // Keeps the sub-modules whose module id equals the tapped one, so tapping "25" with
      // sub-modules for "25", "25" and "30" stores two entries.
      if (null != act.selectedModules && !act.modules.isEmpty()) {
        for (int i = 0; i < act.selectedModules.size(); i++) {
          if (moduleId.equals(((DisplaySubModules) act.selectedModules.get(i)).getModuleId())) {
            displaySubModules.add((DisplaySubModules) act.selectedModules.get(i));
          }
        }
      }
      // Writes only when something matched, so an earlier DisplaySubModules value stays in
      // preferences when this module has none.
      if (!displaySubModules.isEmpty()) {
        GlobalDeclarations.editor.putString("DisplaySubModules", Encrypt.encrypt(new Gson().toJson(displaySubModules)));
        GlobalDeclarations.editor.commit();
      }
      // A non-empty download URL on an in-app module marks it as web content: URL, name, id and
      // web option id go to preferences for WebDashboardActivity, and no native screen opens.
      if (null !=  item.getAppDownloadUrl() && !item.getAppDownloadUrl().isEmpty()) {
        Intent webDashboard = new Intent(act, WebDashboardActivity.class);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.editor.putString("WebUrl", Encrypt.encrypt(item.getAppDownloadUrl()));
        GlobalDeclarations.editor.putString("WebModuleName", Encrypt.encrypt(item.getModuleName()));
        GlobalDeclarations.editor.putString("WebModuleId", Encrypt.encrypt(item.getModuleId()));
        GlobalDeclarations.editor.putString("WebModuleUrl", Encrypt.encrypt(item.getWebAppOptionId()));
        GlobalDeclarations.editor.commit();
        act.startActivity(webDashboard);
        return;
      }
      // The class name comes from module data; a failed Class.forName or any other exception while
      // starting the screen leads to WIPActivity.
      try {
        GlobalDeclarations.editor.putString("ModuleName", Encrypt.encrypt(item.getModuleName()));
        GlobalDeclarations.editor.commit();
        Intent activityIn = new Intent(act, Class.forName(item.getClassPackage()));
        activityIn.putExtra("ModuleName", item.getModuleName());
        // Only these module ids get extra intent values for their screens; every module gets
        // ModuleName.
        if (moduleId.equals("25")) {
          activityIn.putExtra("From", "MainDashboard");
        } else if (moduleId.equals("46")) {
          activityIn.putExtra("Application", "New School Request");
        } else if (moduleId.equals("47")) {
          activityIn.putExtra("Application", "School Recognition  Request");
        }
        act.startActivity(activityIn);
      } catch (Exception ex) {
        Intent wip = new Intent(act, WIPActivity.class);
        act.startActivity(wip);
      }
    } else {
      // An external module without a package name does nothing.
      if (item.getAppPackage() == null || item.getAppPackage().isEmpty()) {
        return;
      }
      // Targets the external package with a custom action that carries the decrypted user id and
      // session id. startActivity throws if nothing in that package handles the action, and that
      // exception drives the fallbacks below.
      try {
        Intent intent = new Intent();
        intent.setAction("com.superapp.ACTION_SEND");
        intent.putExtra("UserName", Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", "")));
        intent.putExtra("SessionId", Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", "")));
        intent.setPackage(item.getAppPackage());
        act.startActivity(intent);
      } catch (Exception ex) {
        // With the store flag set to "Y", installation is checked through getPackageInfo, which
        // throws NameNotFoundException when the package is absent.
        if (item.getPlayStoreFalg().equalsIgnoreCase("Y")) {
          boolean isInstalled = false;
          PackageManager pm = act.getPackageManager();
          try {
            pm.getPackageInfo(item.getAppPackage(), PackageManager.GET_ACTIVITIES);
            isInstalled = true;
          } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
          }
          // Not installed: a non-empty download URL means internal sharing, so the listener gets
          // the URL with mode 1; otherwise it gets the package id with mode 0. Both dialogs are
          // non-cancelable, so the user must pick a button.
          if (!isInstalled) {
            if (item.getAppDownloadUrl() != null && !item.getAppDownloadUrl().isEmpty()) {
              String downloadUrl = item.getAppDownloadUrl();
              androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(act);
              builder1.setCancelable(false);
              builder1.setMessage("This application is available in internal app sharing, please download it..");
              builder1.setPositiveButton("Download", new ModuleDownloadClickListener(act, downloadUrl, 1));
              builder1.setNegativeButton("No", new DismissClickListener(1));
              builder1.show();
              return;
            }
            String appPackageId = item.getAppPackage();
            new AlertDialog.Builder(act).setCancelable(false).setMessage("This application is available in play store,please download it..").setPositiveButton("Download", new ModuleDownloadClickListener(act, appPackageId, 0)).setNegativeButton("No", new DismissClickListener(0)).show();
            return;
          }
          // Installed but the custom action failed, so the app's default launch intent is used
          // instead.
          Intent launchIntent = act.getPackageManager().getLaunchIntentForPackage(item.getAppPackage());
          act.startActivity(launchIntent);
          return;
        }
        File apkStorage = new File(act.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), item.getApplicationName());
        String packageId = item.getAppPackage();
        boolean isInstalled = false;
        PackageManager pm = act.getPackageManager();
        try {
          pm.getPackageInfo(packageId, PackageManager.GET_ACTIVITIES);
          isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
          isInstalled = false;
        }
        // An installed package means the hand-off itself failed, so the exception text is shown
        // instead of downloading again.
        if (isInstalled) {
          Toast.makeText(act, "App is already installed but failing due to " + ex, Toast.LENGTH_SHORT).show();
          return;
        }
        item.getAppPackage();
        // searchText passes the module name to the host screen; the download task receives the
        // application name and the URL as its two arguments.
        act.searchText = item.getModuleName();
        new ApkDownloadTask(act).execute(item.getApplicationName(), item.getAppDownloadUrl());
      }
    }
  }




  /**
   * Receives the Uri from the video picker; a null Uri leaves the screen unchanged. The content is
   * copied to a temporary .mp4 in the cache so the screen has a real file path, and then the copy
   * is checked against a 20 MB limit.
   */
  @Override
  public void onActivityResult(Object obj) {
    try {
      VideoCapturePTM g = (VideoCapturePTM) target;
      Uri videoUri = (Uri) obj;
      int captureFlag = VideoCapturePTM.defaultFlag;
      if (videoUri != null) {
        InputStream input = g.getContentResolver().openInputStream(videoUri);
        File tempFile = File.createTempFile("temp_video", ".mp4", g.getCacheDir());
        // copy the picked video into the cache, closing both streams even when copying fails
        if (input != null) {
          try {
            FileOutputStream output = new FileOutputStream(tempFile);
            try {
              kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
            } catch (Throwable copyError) {
              kotlin.io.CloseableKt.closeFinally(output, copyError);
              throw copyError;
            }
            kotlin.io.CloseableKt.closeFinally(output, null);
          } catch (Throwable streamError) {
            kotlin.io.CloseableKt.closeFinally(input, streamError);
            throw streamError;
          }
          kotlin.io.CloseableKt.closeFinally(input, null);
        }

        // videoFile is set even for an oversized clip, so the screen always holds the last pick.
        g.videoFile = tempFile;
        // Size in megabytes as a double: 25,165,824 bytes / 1,048,576 = 24.0, which is over 20, so
        // upload is hidden; a file of exactly 20.0 MB still passes.
        if ((double)tempFile.length() / (1024 * 1024) > 20.0) {
          Toast.makeText(g, "Size of Video should be less than 20MB", Toast.LENGTH_SHORT).show();
          g.uploadButton.setVisibility(View.GONE);
        } else {
          File videoFile = g.videoFile;
          String path = videoFile.getAbsolutePath();
          g.playVideo(path);
          ImageView uploadButton = g.uploadButton;
          uploadButton.setVisibility(View.VISIBLE);
        }

        // The click listener is attached in both branches, but an oversized clip leaves the button
        // hidden until a valid clip is picked.
        View btn = g.uploadButton;
        btn.setOnClickListener(new VideoCaptureClickListener(g, 4));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Forwards a step chosen in the monthly scorecard only when the fragment's activity is a
   * PerformanceAnalysisActivity; otherwise, including when detached, the selection is dropped.
   */
  @Override
  public void onItemSelected(String step) {
    MonthlyScoreCardFragment act = (MonthlyScoreCardFragment) target;
    if (act.getActivity() instanceof PerformanceAnalysisActivity) {
      ((PerformanceAnalysisActivity)act.getActivity()).onItemSelected(step);
    }

  }

  /**
   * kind 5 forwards to the PTM dashboard; any other kind assumes an SMCDashboard target.
   */
  @Override
  public void onIndexSelected(int position) {
    switch(kind) {
      case 5:
        ((PtmDashboardActivity) target).onIndexSelected(position);
        break;
      default:
        ((SMCDashboard) target).onIndexSelected(position);
    }
  }


  /**
   * target is a ResponseCallback whose host is the ResourceFragment. A null choice shows a no-data
   * message and leaves the earlier selection and URL in place.
   */
  @Override
  public void onItemSelected(SearchableDropdownItemPojo id) {
    ResponseCallback callback = (ResponseCallback) this.target;
    ResourceFragment fragment = (ResourceFragment) callback.host;
    if (null == id) {
      fragment.getString(R.string.app_name);
      Utils.showMessage(
              fragment.getActivity(),
              fragment.getString(R.string.no_data_found),
              false
      );
      return;
    }
    fragment.selectedItem = id.getId();
    // resourceUrl becomes the mapped field of any resource the predicate accepts, as text, or ""
    // when none matches.
    fragment.resourceUrl = fragment.resources.stream().filter(new FilterPredicate(callback, 2)).map(new FieldExtractor(12)).findAny().orElse("").toString();
    // Only a valid URL switches the button to View with an eye icon; otherwise the button keeps
    // its current text and icon.
    boolean checkUrl2 = Utils.isValidUrl(fragment.resourceUrl);
    if (checkUrl2) {
      fragment.downloadButton.setText("View");
      fragment.downloadButton.setCompoundDrawablesWithIntrinsicBounds(null, null, fragment.requireContext().getDrawable(R.drawable.remove_white_eye), null);
    }
  }

  /**
   * Same routing as a module tap, one level down. For application "01" it filters stored child
   * modules by both module and sub-module id, then opens a web view, a video web view, the career
   * screen or the class from getClassPackage. Otherwise it hands off to the external package, with
   * download fallbacks. Callers invoke it directly; it belongs to no interface.
   */
  public void openSubModule(DisplaySubModules item) {
    SubModulesActivity act = (SubModulesActivity) target;
    int defaultCode = SubModulesActivity.DEFAULT_CODE;
    String appId = item.getApplicationId();
    String moduleId = item.getModuleId();
    String subModuleId = item.getSubModuleId();
    if (appId.equals("01")) {
      ArrayList<DisplayChildModules> displayChild = new ArrayList<>();
      GlobalDeclarations.preferences = act.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
      String childModulesData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("ChildModules", ""));
      Type listType = new TypeToken<ArrayList<DisplayChildModules>>() {}.getType();
      ArrayList<DisplayChildModules> childModulesList = (new Gson()).fromJson(childModulesData, listType);
      // The null and empty check covers missing or empty stored ChildModules data.
      if (null != childModulesList && !childModulesList.isEmpty()) {
        for (int i = 0; i < childModulesList.size(); i++) {
          // Both ids must match, so a child of module M under sub-module S1 is not picked for
          // sub-module S2.
          if (moduleId.equals(childModulesList.get(i).getModuleId()) && subModuleId.equals(childModulesList.get(i).getSubModuleId())) {
            displayChild.add(childModulesList.get(i));
          }
        }
      }

      if (!displayChild.isEmpty()) {
        GlobalDeclarations.editor.putString("DisplayChildModules", Encrypt.encrypt((new Gson()).toJson(displayChild)));
        GlobalDeclarations.editor.commit();
      }

      if (null != item.getAppDownloadUrl() && !item.getAppDownloadUrl().isEmpty()) {
        Intent trainingIntent;
        // The web option name picks the viewer: any value but "Flutter", in any case, uses
        // WebDashboardActivity with values in preferences; "Flutter" opens the video web view as a
        // teacher and clears the screens above it.
        if (!item.getWebAppOptionName().equalsIgnoreCase("Flutter")) {
          trainingIntent = new Intent(act, WebDashboardActivity.class);
          GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
          GlobalDeclarations.editor.putString("WebUrl", Encrypt.encrypt(item.getAppDownloadUrl()));
          GlobalDeclarations.editor.putString("WebModuleName", Encrypt.encrypt(item.getSubModuleName()));
          GlobalDeclarations.editor.putString("WebModuleId", Encrypt.encrypt(item.getSubModuleId()));
          GlobalDeclarations.editor.putString("WebModuleUrl", Encrypt.encrypt(item.getWebAppOptionId()));
          GlobalDeclarations.editor.commit();
          act.startActivity(trainingIntent);
          return;
        }

        trainingIntent = new Intent(act, StudentSummaryVideoWebViewActivity.class);
        trainingIntent.putExtra("ModuleName", "VideoModule");
        trainingIntent.putExtra("IsTeacher", "Y");
        trainingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(trainingIntent);
      } else {
        try {
          GlobalDeclarations.editor.putString("SubModuleName", Encrypt.encrypt(item.getSubModuleName()));
          GlobalDeclarations.editor.commit();
          // This sub-module is matched by name and always opens SchoolDetailsActivity, bypassing
          // getClassPackage.
          if (item.getSubModuleName().equalsIgnoreCase("Career and Mental Health")) {
            Intent teacherAct = new Intent(act, SchoolDetailsActivity.class);
            teacherAct.putExtra("ModuleName", "Districts");
            act.startActivity(teacherAct);
            return;
          }

          Intent activityIn = new Intent(act, Class.forName(item.getClassPackage()));
          // Sub-module ids pick extras for the destination; B426S2 and B426S3, for example, open
          // the same class with ConductMeeting false and true.
          if (subModuleId.equals("B29S1")) {
            activityIn.putExtra("From", "ByjusDashboard");
          } else if (subModuleId.equals("B29S2")) {
            activityIn.putExtra("student_id", "");
            activityIn.putExtra("ofTeacher", "Y");
          } else if (subModuleId.equals("B29S3")) {
            activityIn.putExtra("ModuleType", "Activation");
          } else if (subModuleId.equals("B29S4")) {
            activityIn.putExtra("ModuleType", "Tagging");
          } else if (subModuleId.equals("B426S2")) {
            activityIn.putExtra("ConductMeeting", false);
          } else if (subModuleId.equals("B426S3")) {
            activityIn.putExtra("ConductMeeting", true);
          }

          activityIn.putExtra("ModuleName", item.getSubModuleName());
          act.startActivity(activityIn);
        } catch (ClassNotFoundException e) {
          Intent wip = new Intent(act, WIPActivity.class);
          act.startActivity(wip);
        }
      }
    } else {
      // A missing or empty package makes the tap a no-op.
      if (item.getAppPackage() != null && !item.getAppPackage().isEmpty()) {
        try {
          Intent intent = new Intent();
          intent.setAction("com.superapp.ACTION_SEND");
          intent.putExtra("UserName", Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", "")));
          intent.putExtra("SessionId", Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", "")));
          intent.setPackage(item.getAppPackage());
          act.startActivity(intent);
        } catch (Exception ex) {
          // With the store flag, no download URL means a store prompt by package id (mode 0), and
          // a URL means internal sharing (mode 1). Unlike a module tap, installation is not
          // checked first.
          if (item.getPlayStoreFalg().equalsIgnoreCase("Y")) {
            String appPackageId;
            if (item.getAppDownloadUrl() == null || item.getAppDownloadUrl().isEmpty()) {
              appPackageId = item.getAppPackage();
              (new AlertDialog.Builder(act)).setCancelable(false).setMessage("This application is available in play store,please download it..").setPositiveButton("Download", new ModuleDownloadClickListener(act, appPackageId, 0)).setNegativeButton("No", new SubModuleDownloadDismissListener(0)).show();
              return;
            }

            appPackageId = item.getAppDownloadUrl();
            androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(act);
            builder1.setCancelable(false);
            builder1.setMessage("This application is available in internal app sharing, please download it..");
            builder1.setPositiveButton("Download", new ModuleDownloadClickListener(act, appPackageId, 1));
            builder1.setNegativeButton("No", new SubModuleDownloadDismissListener(1));
            builder1.show();
          } else {
            // Without the store flag, an installed package means the hand-off itself failed, so
            // the error is shown; otherwise blankText takes the sub-module name and the APK
            // download starts with the application name and URL.
            String packageId = item.getAppPackage();
            boolean isInstalled = false;
            PackageManager pm = act.getPackageManager();

            try {
              pm.getPackageInfo(packageId, PackageManager.GET_ACTIVITIES);
              isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
            }

            if (isInstalled) {
              Toast.makeText(act, "App is already installed but failing due to " + ex, Toast.LENGTH_SHORT).show();
            } else {
              item.getAppPackage();
              act.blankText = item.getSubModuleName();
              new SubModuleApkDownloadTask(act).execute(item.getApplicationName(), item.getAppDownloadUrl());
            }
          }
        }
      }
    }
  }

  /**
   * Forwards the selected name to the preview screen unchanged.
   */
  @Override
  public void onObservationSelected(String name) {
    ((CalriNexObservationsPreviewActivity) target).onObservationSelected(name);
  }

  /**
   * kind 15 means an activity target and any other kind the fragment; both receive the same
   * position.
   */
  @Override
  public void onPositionChanged(int position) {
    switch (kind) {
      case 15:
        ((TISEmployeeListActivity) target).onPositionChanged(position);
        break;
      default:
        ((TisEmployeeListFragment) target).onPositionChanged(position);
    }
  }

  /**
   * TabLayoutMediator calls this once per tab as tabs are attached, and kind picks the labeling
   * scheme.
   */
  @Override
  public void onConfigureTab(TabLayout.Tab tab, int position) {
    switch (kind) {
      case 3:
        ExamQuestionsActivity g = (ExamQuestionsActivity) target;
        int defaultIndex = ExamQuestionsActivity.DEFAULT_INDEX;
        tab.setCustomView(R.layout.tabs_layout);
        TextView v = tab.getCustomView().findViewById(R.id.textView);
        v.setText("Question - " + (position + 1));
        // A submitted question (flag "S" in any case) is enabled and green; an unsubmitted one is
        // disabled unless it is first. For flags N, S, N, tabs 0 and 1 are enabled and tab 2 is
        // disabled.
        if (((Questions)g.questions.get(position)).getSubmissionFlag().equalsIgnoreCase("S")) {
          tab.view.setEnabled(true);
          v.setTextColor(g.getResources().getColor(R.color.green1));
        } else if (position != 0) {
          tab.view.setEnabled(false);
        } else {
          tab.view.setEnabled(true);
        }

        break;
      case 4:
        ViewStudentMarksActivity d = (ViewStudentMarksActivity) target;
        // Tab 0 is Attended, with a badge count from selectedTabIndex, and tab 1 is Absent, with a
        // count from currentIndex; later positions stay unlabeled. The Attended badge allows at
        // most four characters, so large counts are shortened.
        if (position != 0) {
          if (position == 1) {
              tab.setText("Absent");
              tab.setIcon(R.drawable.ic_no_marks);
              BadgeDrawable absentBadge = tab.getOrCreateBadge();
              absentBadge.setBackgroundColor(ContextCompat.getColor(d.getApplicationContext(),R.color.red));
              absentBadge.setVisible(true);
              absentBadge.setNumber(d.currentIndex);
          }
        } else {
            tab.setText("Attended");
            tab.setIcon(R.drawable.baseline_add_task_24);
            BadgeDrawable attendedBadge = tab.getOrCreateBadge();
            attendedBadge.setBackgroundColor(ContextCompat.getColor(d.getApplicationContext(),R.color.saved_color));
            attendedBadge.setVisible(true);
            attendedBadge.setNumber(d.selectedTabIndex);
            attendedBadge.setMaxCharacterCount(4);
        }

        break;
      case 9:
        ScorecardActivity gg = (ScorecardActivity) target;
        int scorecardFlag = ScorecardActivity.defaultFlag;
        // Inflates a new custom_tab view for each tab; positions 0 to 3 map to Element, Behaviour,
        // Strength and a two-line Area of Improvement, and higher positions keep the layout's own
        // text.
        View tabView = LayoutInflater.from(gg).inflate(R.layout.custom_tab, null);
        TextView tabText = (TextView)tabView.findViewById(R.id.tabItemTv);
        if (position != 0) {
          if (position != 1) {
            if (position != 2) {
              if (position == 3) {
                tabText.setText("Area of\nImprovement");
              }
            } else {
              tabText.setText("Strength");
            }
          } else {
            tabText.setText("Behaviour");
          }
        } else {
          tabText.setText("Element");
        }

        tab.setCustomView(tabView);
        break;
      default:
        // A TisApprovalDataCallback is the default target, and its dashboard labels the tabs: 0
        // Not Approved (currentTab), 1 Not Submitted (lastSelectedPosition), 2 Approved
        // (pendingPosition). Badge numbers are read from those fields when each tab is configured,
        // not updated later.
        TISApprovalModulesDashboard d1 = ((TisApprovalDataCallback) target).dashboard;
        if (position != 0) {
          if (position != 1) {
            if (position == 2) {
              tab.setText("Approved");
              tab.setIcon(R.drawable.ic_baseline_check_circle_24);
              BadgeDrawable approvedBadge = tab.getOrCreateBadge();
              approvedBadge.setBackgroundColor(ContextCompat.getColor(d1.getApplicationContext(),R.color.green_success));
              approvedBadge.setVisible(true);
              approvedBadge.setNumber(d1.pendingPosition);
            }
          } else {
              tab.setText("Not Submitted");
              tab.setIcon(R.drawable.ic_attendance);
              BadgeDrawable notSubmittedBadge = tab.getOrCreateBadge();
              notSubmittedBadge.setBackgroundColor(ContextCompat.getColor(d1.getApplicationContext(),R.color.red));
              notSubmittedBadge.setVisible(true);
              notSubmittedBadge.setNumber(d1.lastSelectedPosition);
            }
        } else {
          tab.setText("Not Approved");
          tab.setIcon(R.drawable.ic_baseline_edit_24);
          BadgeDrawable notApprovedBadge = tab.getOrCreateBadge();
          notApprovedBadge.setBackgroundColor(ContextCompat.getColor(d1.getApplicationContext(),R.color.saved_color));
          notApprovedBadge.setVisible(true);
          notApprovedBadge.setNumber(d1.currentTab);
          notApprovedBadge.setMaxCharacterCount(4);
        }
    }
  }

  /**
   * Runs as a queued task. kind 8 closes the audit progress dialog and opens questions for the
   * school at attemptCount, passing its rating and its average as Weightage.
   */
  @Override
  public void run() {
    switch (kind) {
      case 8:
        AuditSchoolsListActivity act = (AuditSchoolsListActivity) target;
        // Dismisses only while the dialog is showing and the activity is not finishing, because
        // dismissing on a finishing activity can throw.
        if (null != act.progressDialog && act.progressDialog.isShowing() && !act.isFinishing()) {
          act.progressDialog.dismiss();
        }
        Intent aintent = new Intent(act, AuditQuestionsActivity.class);
        // attemptCount must be a valid index into schoolsList.
        aintent.putExtra("Rating", ((AuditSchoolsData)act.schoolsList.get(act.attemptCount)).getRating());
        aintent.putExtra("Weightage", ((AuditSchoolsData)act.schoolsList.get(act.attemptCount)).getAverage());
        act.startActivity(aintent);
        break;
      default:
        // The default target is a PreviewClickListener, and its activity decides the outcome: a
        // non-null but empty list of completed observations clears observationId and opens the
        // modules dashboard. A null or non-empty list shows an alert asking to finish the draft.
        PreviewClickListener pre = (PreviewClickListener) target;
        CalriNexObservationsPreviewActivity a = pre.activity;
        if (a.completedObservations != null && a.completedObservations.isEmpty()) {
          GlobalDeclarations.observationId = "";
          Intent it = new Intent(a, CalriNexObservationModulesDashboardActivity.class);
          a.startActivity(it);
        } else {
          new TypedHolder(11);
          Dialog dialog = TypedHolder.showCustomAlert(a, "Please complete draft observation to proceed.");
          // The yes button comes from a helper that takes a transparent color and the dialog
          // window; hiding no leaves a single action that closes through the click listener.
          AppCompatButton yes = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
          AppCompatButton no = dialog.findViewById(R.id.no);
          no.setVisibility(View.GONE);
          yes.setOnClickListener(new DialogButtonClickListener(dialog,26));
        }
        break;

    }
  }

  // rethrows checked exceptions from the stream handling without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so any Throwable leaves unchanged while the compiler
    // treats the call as unchecked. Callers write throw sneakyThrow(...) only so the compiler sees
    // that path end, because this method never returns normally.
    throw (T) thrown;
  }
}
