/*
 * Routes a tap on many different list rows, buttons and widgets through one View.OnClickListener,
 * where the kind number picks the action and target carries the adapter, screen or widget that the
 * action reads. onClick casts target to the type that kind expects, and then either does the work
 * inline or hands off to a private helper. Each helper reads this.target and this.position again.
 * Most actions read the signed-in user, session and version from the static fields of
 * GlobalDeclarations. They then start a screen, show a dialog or enqueue a network request whose
 * reply is handled by a separate callback object. Taps on the home-screen buckets share one static
 * timestamp, which debounces them across every instance. A kind value paired with the wrong target
 * type fails with a ClassCastException when the tap happens.
 */
package app.adapters;

import adapters.ViewCallbacks;
import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.BaselineStudentData;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.DisplayApps;
import com.ap.schoolattendance.beans.DisplayModules;
import com.ap.schoolattendance.beans.EachLeaveRequests;
import com.ap.schoolattendance.beans.GovtCategories;
import com.ap.schoolattendance.beans.InspectionData;
import com.ap.schoolattendance.beans.Module;
import com.ap.schoolattendance.beans.NotificationMonthWiseDetails;
import com.ap.schoolattendance.beans.NotificationReport;
import com.ap.schoolattendance.beans.OMRNoSubmissionRequest;
import com.ap.schoolattendance.beans.QrSubscriptionTaggingSubRequest;
import com.ap.schoolattendance.beans.School_Details;
import com.ap.schoolattendance.beans.SubjectTools;
import com.ap.schoolattendance.beans.SuperAppBuckets;
import com.ap.schoolattendance.beans.TaggedDetails;
import com.ap.schoolattendance.beans.Teachers_Data;
import com.ap.schoolattendance.beans.Tools;
import com.ap.schoolattendance.beans.UntagOrTagTabRequest;
import com.ap.schoolattendance.beans.academicmonitoring.AppReferenceNoList;
import com.ap.schoolattendance.beans.academicmonitoring.RejectedLessonPlans;
import com.ap.schoolattendance.beans.academicmonitoring.RejectedQuestions;
import com.ap.schoolattendance.beans.academicmonitoring.Teams;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsSummaryData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.CustomRatingBar;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ApkDownloadTask;
import com.ap.schoolattendance.workflow.ByjusLearningProgressActivity;
import com.ap.schoolattendance.workflow.CaptureTeacher;
import com.ap.schoolattendance.workflow.ClassesStudentsActivity;
import com.ap.schoolattendance.workflow.ClusterSchoolsListActivity;
import com.ap.schoolattendance.workflow.ConductCertificateSubmissionActivity;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.GovtOrdersActivity;
import com.ap.schoolattendance.workflow.HomeModuleAdapter;
import com.ap.schoolattendance.workflow.InspectionItemClickListener;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.ModulesActivity;
import com.ap.schoolattendance.workflow.MyPlantsActivity;
import com.ap.schoolattendance.workflow.NotificationMonthWiseReportActivity;
import com.ap.schoolattendance.workflow.OMRCapturingActivity;
import com.ap.schoolattendance.workflow.ModuleDownloadClickListener;
import com.ap.schoolattendance.workflow.ResponseWithArgumentCallback;
import com.ap.schoolattendance.workflow.ResultDispatcher;
import com.ap.schoolattendance.workflow.SVModule;
import com.ap.schoolattendance.workflow.SchoolVisitQuestionsActivity;
import com.ap.schoolattendance.workflow.StudentMobileNoCaptureActivity;
import com.ap.schoolattendance.workflow.StudentsMarksActivity;
import com.ap.schoolattendance.workflow.TabTaggingStudentListActivity;
import com.ap.schoolattendance.workflow.TabletQRScan;
import com.ap.schoolattendance.workflow.TeacherCaptureClickListener;
import com.ap.schoolattendance.workflow.TeachersRegistrationActivity;
import com.ap.schoolattendance.workflow.WIPActivity;
import com.ap.schoolattendance.workflow.WebDashboardActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationListActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonApprovalActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedLessonPlansActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedPlansSubmit;
import com.ap.schoolattendance.workflow.academicmonitoring.TFRegistrationActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.BasicDetailsActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.CareerAndMentalHealthDashboard;
import com.ap.schoolattendance.workflow.careerandmentalhealth.StudentDetailsActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionsActivity;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.ObservationDashboardFragment;
import com.ap.schoolattendance.workflow.teachtoolobservations.ScorecardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeacherObservationsActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import app.adapters2.ReportListAdapter;
import app.attendance.ui.ResponseCallback;
import app.dialogs.TypedHolder;
import app.listeners.DialogClickListener2;
import app.listeners.PermissionCallbackDispatcher;
import app.network.ApiClient;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import okhttp3.Credentials;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holds only three final values, so the action a view triggers is fixed when the listener is
 * built; one instance is normally made per bound row or button.
 */
public final class ClickHandler implements View.OnClickListener {
  /**
   * Its runtime type depends on kind: for example, a MultiTypeAdapter for 0, a
   * ClassesStudentsActivity-hosting ClassAdapter for 1, a CustomRatingBar for 15 and an
   * OMRCapturingActivity for 21.
   */
  public final Object target;
  /**
   * Index into whatever list the target exposes for this kind; for the rating bar it is the
   * zero-based star index instead of a row.
   */
  public final int position;
  /**
   * Selects the branch in onClick: 0 to 27 have their own cases, and any other value falls to the
   * default exam-opening path.
   */
  public final int kind;

  /** When a bucket of the home screen was last opened: taps within 2 s of it are ignored. */
  static long lastBucketTapTime;

  /**
   * Arguments arrive as position, kind, target, which is not the order the fields are declared in;
   * swapping the two ints still compiles but runs the wrong branch.
   */
  public ClickHandler(int position, int kind, Object target) {
    this.target = target;
    this.position = position;
    this.kind = kind;
  }

  @Override
  public final void onClick(View view) {
    // Local copies keep every case reading the same two values that were fixed at construction.
    Object target = this.target;
    int position = this.position;
    switch (kind) {
      case 0: {
        // The callback lives in the adapter's untyped extras slot; when it is null the tap does
        // nothing, otherwise it receives the row index plus that row's student id and name.
        MultiTypeAdapter adapter = (MultiTypeAdapter) target;
        ResultCallback listener = (ResultCallback) adapter.extras;
        if (listener != null) {
          listener.onResult(position,
              ((BaselineStudentData) ((List) adapter.items).get(position)).getSTUDENT_ID(),
              ((BaselineStudentData) ((List) adapter.items).get(position)).getSTUDENT_NAME());
        }
        break;
      }
      case 1: {
        // The action depends on the host screen's module name without spaces; a module name other
        // than the three tested here makes the tap a no-op.
        ClassesStudentsActivity activity1 = (ClassesStudentsActivity) ((ClassAdapter) target).host;
        // The class id comes from the global clas_val, not from the tapped row; CLEAR_TOP reuses
        // an existing instance of the certificate screen if one is already in the back stack.
        if (activity1.moduleNameNoSpaces.equals("ConductCertificate")) {
          Intent intent = new Intent(activity1, ConductCertificateSubmissionActivity.class);
          intent.putExtra("ModuleName", activity1.moduleName);
          intent.putExtra("StudentId",
              ((ChildsData) activity1.classes.get(position)).getChildId());
          intent.putExtra("ClassId",
              GlobalDeclarations.clas_val);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          activity1.startActivity(intent);
        } else if (activity1.moduleNameNoSpaces.equals("MyPlant")) {
          final ClassesStudentsActivity activity = activity1;
          final String studentId = ((ChildsData) activity.classes.get(position)).getChildId();
          activity.progressDialog.setMessage("Please wait...");
          // The request is seeded by a helper that receives the progress dialog, then filled with
          // the global user, session and version plus the tapped child's id.
          CommonRequest request = helpers.ViewInflater.createRequest(activity.progressDialog);
          request.setUserId(GlobalDeclarations.user_name);
          request.setModule("GetPlantDetails");
          request.setVersion(GlobalDeclarations.version);
          request.setSessionId(GlobalDeclarations.sessionId);
          request.setStudentId(studentId);
          // The network check comes first so that an offline device gets the connect-to-internet
          // dialog instead of a failed call.
          if (Utils.isNetworkConnected(activity)) {
            try {
              // The reply goes to ResponseWithArgumentCallback, built with the tag 1, the screen
              // and the student id, so the handler knows which child the plant details belong to.
              ApiClient.getClient().getService().getPlantDetails(request).enqueue(new ResponseWithArgumentCallback(1, activity, studentId));
            } catch (Exception e) {
              e.printStackTrace();
              // Dismissal is guarded three ways because dismissing a dialog that is not showing,
              // or whose screen is finishing, can fail on Android.
              if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
              }
              activity.getString(com.ap.schoolattendance.R.string.app_name);
              Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
          } else {
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
              activity.progressDialog.dismiss();
            }
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), true);
          }
        } else if (activity1.moduleNameNoSpaces.equals("MyGreenPoints")) {
          final ClassesStudentsActivity activity = activity1;
          Intent intent = new Intent(activity, MyPlantsActivity.class);
          intent.putExtra("ModuleName", activity.moduleName);
          intent.putExtra("StudentId", ((ChildsData) activity.classes.get(position)).getChildId());
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          activity.startActivity(intent);
        }
        break;
      }
      case 2: {
        // The adapter's callback is assumed to be the govt-orders screen itself; a null callback
        // skips the tap.
        GovtOrderListener listener = ((GovtOrdersAdapter) target).callback;
        if (listener != null) {
          ((GovtOrdersActivity) listener).openDocument(position, "Download");
        }
        break;
      }
      case 3: {
        ViewCallbacks listener1 = ((DocumentListAdapter) target).listener;
        if (listener1 != null) {
          // The listener is cast to MainActivity, whose cachedPojos list supplies the document at
          // the tapped index.
          MainActivity activity = (MainActivity) listener1;
          String url = ((GovtCategories) activity.cachedPojos.get(position)).getDocumentUrl();
          // The test is a plain substring match, so any URL that contains zip anywhere takes the
          // download branch; any other non-null URL is opened as a PDF.
          if (url != null && url.contains("zip")) {
            activity.progressDialog.setMessage("Downloading..Please wait...");
            activity.progressDialog.show();
            Uri uri = Uri.parse(url);
            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The system downloader sends these two headers with its request, so the download
            // carries the same user and session as the app's API calls.
            request.addRequestHeader("UserId", GlobalDeclarations.userid);
            request.addRequestHeader("SessionId", GlobalDeclarations.sessionId);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setDescription("Downloading file....");
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // The later call replaces the earlier visibility value, so the notification shows
            // while downloading and stays after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Every zip lands under the same file name in the public Downloads folder.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Govt Resources.zip");
            request.setMimeType("*/*");
            // enqueue returns the download id, which is kept on the screen; the screen's
            // activityCallback receiver is registered for the completion broadcast.
            activity.lastLoadTime = downloadManager.enqueue(request);
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            activity.registerReceiver(activity.activityCallback, filter);

          } else if (url != null) {
            if (Utils.isNetworkConnected(activity)) {
              try {
                PackageManager packageManager = activity.getPackageManager();
                // A launch intent for the Docs package only gates the attempt: the PDF intent
                // below names no package, so the system chooses which app handles it.
                Intent launchIntent = packageManager.getLaunchIntentForPackage("com.google.android.apps.docs");
                if (launchIntent != null) {
                  Intent i = new Intent();
                  i.setDataAndType(Uri.parse(url), "application/pdf");
                  i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                  activity.startActivity(i);
                } else {
                  Utils.showDialogForContext(activity, "Unable to open the document.");
                }
              } catch (Exception e) {
                // Any throw while starting the viewer, such as no app able to take the intent,
                // ends in the same unable-to-open message.
                e.printStackTrace();
                Utils.showDialogForContext(activity, "Unable to open the document.");
              }
            } else {
              Utils.showDialogForContext(activity, "Please connect to internet.");
            }
          } else {
            // A null URL shows the no-data dialog instead.
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.no_data_found), true);
          }
        }
        break;
      }
      case 4: {
        LeaveReportAdapter adapter1 = (LeaveReportAdapter) target;
        // Rows behave as an accordion: tapping an open row closes it, and tapping a closed row
        // opens it and closes every other row.
        if (((EachLeaveRequests) adapter1.leaveList.get(position)).isExpand()) {
          ((EachLeaveRequests) adapter1.leaveList.get(position)).setExpand(false);
        } else {
          // Example: four rows with row 1 open; tapping row 2 sets expand to true for index 2 only
          // and false for 0, 1 and 3.
          for (int i = 0; i < (adapter1.leaveList.size()); i++) {
            ((EachLeaveRequests) adapter1.leaveList.get(i)).setExpand(position == i);

          }
        }
        // A full refresh is needed because the expand flag of every row may have changed, not only
        // the tapped one.
        adapter1.notifyDataSetChanged();
        break;
      }
      case 5: {
        MultiTypeAdapter3 adapter2 = (MultiTypeAdapter3) target;
        // Only the tapped report's month-year key is passed; the month-wise screen loads its own
        // details from it.
        Intent intent2 = new Intent(adapter2.context, NotificationMonthWiseReportActivity.class);
        intent2.putExtra("MonthYear", ((NotificationReport) adapter2.items.get(position)).getMonthYear());
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapter2.context.startActivity(intent2);

        break;
      }
      case 6: {
        MultiViewTypeAdapter adapter3 = (MultiViewTypeAdapter) target;
        // The adapter's source doubles as the month-wise report screen; when it is null the tap is
        // ignored.
        MonthWiseReportListener clickListener = (MonthWiseReportListener) adapter3.source;
        if (clickListener != null) {
          NotificationMonthWiseDetails details = (NotificationMonthWiseDetails) adapter3.items.get(position);
          NotificationMonthWiseReportActivity activity = (NotificationMonthWiseReportActivity) clickListener;
          // Only entries whose trimmed selected-id text contains topics send anything; other
          // entries do nothing on tap.
          if (details.getSelectedID().trim().contains("topics")) {
            String selectedIds;
            if (details.getSelectedID().trim().contains("||")) {
              // The delimiter is escaped because split takes a regex; the string is split on the
              // literal two-character pair.
              List<String> idList = Arrays.asList(details.getSelectedID().trim().split("\\|\\|"));
              ArrayList<String> ids = new ArrayList<>(idList);
              // Example: twelve ids are added as three chunks of sizes five, five and two; the
              // first chunk is joined back with the pair delimiter and sent now.
              if (ids.size() > 5) {
                // Split the topic ids into chunks of five
                int i = 0;
                while (i < ids.size()) {
                  int end = i + 5;
                  activity.selectedItems.add(new ArrayList<>(ids.subList(i, Math.min(ids.size(), end))));
                  i = end;
                }
                // The page index is reset so that paging through the stored chunks starts from the
                // first one.
                activity.pageIndex = 0;
                selectedIds = String.join("||", (Iterable<String>) activity.selectedItems.get(0));
              } else {
                selectedIds = details.getSelectedID().trim();
              }
            } else {
              selectedIds = details.getSelectedID().trim();
            }
            // Five or fewer ids, or text without the delimiter, are sent exactly as the trimmed
            // original string.
            activity.sendTopicNotification(details, selectedIds);
          }
        }
        break;
      }
      case 7: {
        MultiViewTypeAdapter adapter4 = (MultiViewTypeAdapter) target;
        // A module whose isEnable is anything other than Y, compared without case, is locked, and
        // the user is told to answer the earlier stage first.
        if (((SVModule) adapter4.items.get(position)).isEnable.equalsIgnoreCase("Y")) {
          // Type 7: the screen in owner, the school id in source.
          Context context = (Context) adapter4.owner;
          context.startActivity(new Intent(context, SchoolVisitQuestionsActivity.class)
                  .putExtra("ModuleId", ((SVModule) adapter4.items.get(position)).moduleId)
                  .putExtra("SchoolId", (String) adapter4.source));
        } else {
          String mesage = ((Context) adapter4.owner).getResources().getString(R.string.answer_prev_stage_questions);
          Utils.showDialogForContext((Context) adapter4.owner, mesage);
        }
        break;
      }
      case 8: {
        MultiViewTypeAdapter adapter5 = (MultiViewTypeAdapter) target;
        // There is no null check here, unlike the other listener-based cases, so the adapter's
        // source must be set for inspection rows.
        InspectionItemClickListener handler = (InspectionItemClickListener) adapter5.source;
        handler.openInspectionData(((InspectionData) adapter5.items.get(position)).getInspectionId().toString(),
            ((InspectionData) adapter5.items.get(position)).getSchoolId(),
            ((InspectionData) adapter5.items.get(position)).getInspectionTimestamp());
        break;
      }
      case 9: {
        MixedListAdapter adapter6 = (MixedListAdapter) target;
        // The reference row is read from the adapter's appRefs list, not from its items.
        AppReferenceNoList appRef = (AppReferenceNoList) adapter6.appRefs.get(position);
        // Mode 1 keeps the module's name in examMaster.
        adapter6.context.startActivity(new Intent(adapter6.context, ApplicationListActivity.class)
                .putExtra("ModuleName", (String) adapter6.examMaster)
                .putExtra("AppID", appRef.getAppRefNo())
                .putExtra("DistrictName", appRef.getDistrictName())
                .putExtra("MandalName", appRef.getMandalName())
                .putExtra("AgencyName", appRef.getAgencyName())
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        break;
      }
      case 10: {
        // The viewer reuses adapter fields as holders for the dialog's views; their names do not
        // match what they hold, so the order of the findViewById lines below defines the mapping.
        LeaveApprovalAdapter adapter7 = (LeaveApprovalAdapter) target;
        LessonApprovalActivity activity2 = (LessonApprovalActivity) adapter7.activity;
        ViewGroup viewGroup = activity2.findViewById(android.R.id.content);
        // The content root is passed only for layout parameters; false keeps the inflated view
        // detached until the builder attaches it.
        View dialogView = LayoutInflater.from(adapter7.context).inflate(R.layout.view_images_custom_alert, viewGroup, false);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(adapter7.context);

        // Mapping used below: progressDialog holds the cancel text view; mode, recyclerView and
        // pendingItems hold progress bars one to three; auxList, selectedItems and currentLeave
        // hold the three image views.
        adapter7.timerHolder = dialogView.findViewById(R.id.dialogue_image_tv);
        adapter7.progressDialog = dialogView.findViewById(R.id.cancel_btn);
        adapter7.mode = dialogView.findViewById(R.id.progressbar1);
        adapter7.recyclerView = dialogView.findViewById(R.id.progressbar2);
        adapter7.pendingItems = dialogView.findViewById(R.id.progressbar3);
        adapter7.auxList = dialogView.findViewById(R.id.view_img_btn1);
        adapter7.selectedItems = dialogView.findViewById(R.id.view_img_btn2);
        adapter7.currentLeave = dialogView.findViewById(R.id.view_img_btn3);

        try {
          // Both loads into the first image hide its progress bar when they end.
          RequestListener<Drawable> firstImageListener = new RequestListener<Drawable>() {
                            // Returning false lets Glide still put the error drawable or loaded
                            // image into the view after the bar is hidden.
                            @Override
                            public boolean onLoadFailed(
                                    @Nullable GlideException e,
                                    Object o, Target<Drawable> target, boolean b) {
                              ((ProgressBar) adapter7.mode).setVisibility(View.GONE);
                              return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o,
                                                           Target<Drawable> target, DataSource dataSource,
                                                           boolean b) {
                              ((ProgressBar) adapter7.mode).setVisibility(View.GONE);
                              return false;
                            }
                          };
          // Each row's item is a list in which indexes 2, 3 and 4 hold the three image URLs; a
          // shorter list throws and falls to the catch.
          Glide.with(adapter7.context).load((String) ((ArrayList) adapter7.items.get(position)).get(2))
                  .error(R.drawable.image_load_failed).listener(firstImageListener)
                  .into((ImageView) adapter7.auxList);
          // OkHttp builds a Basic authorization value from the user name and session id; the same
          // image URL is then requested again with that header and the user and session headers.
          String token = Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId);
          String image = (String) ((ArrayList) adapter7.items.get(position)).get(2);
          com.bumptech.glide.load.model.LazyHeaders.Builder builder = new com.bumptech.glide.load.model.LazyHeaders.Builder();
          builder.addHeader("Authorization", token);
          builder.addHeader("UserId", GlobalDeclarations.userid);
          builder.addHeader("SessionId", GlobalDeclarations.sessionId);
          com.bumptech.glide.load.model.LazyHeaders headers = builder.build();
          com.bumptech.glide.load.model.GlideUrl glideUrl = new com.bumptech.glide.load.model.GlideUrl(image, headers);
          // Caching ALL keeps both the source and the resized image on disk, so reopening the
          // viewer can avoid the network.
          RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
          // A second into() on the same ImageView replaces the plain request, so the authenticated
          // load is the one whose result is shown.
          Glide.with(adapter7.context)
                  .load(glideUrl)
                  .apply(requestOptions)
                  .error(R.drawable.image_load_failed)
                  .placeholder(R.drawable.ic_baseline_downloading_24)
                  .listener(firstImageListener)
                  .into((ImageView) adapter7.auxList);
        } catch (Exception e) {
          ((ProgressBar) adapter7.mode).setVisibility(View.GONE);
          // Load failures reach the listener, not this block; it handles only throws raised while
          // building the request, and shows the broken-image icon.
          RequestManager requestManager = Glide.with(adapter7.context);
          Integer brokenImage = R.drawable.ic_baseline_broken_image_24;
          requestManager.load(brokenImage).into((ImageView) adapter7.auxList);
        }
        try {
          // The second and third images load their URLs without extra headers, and each one hides
          // its own progress bar.
          Glide.with(adapter7.context).load((String) ((ArrayList) adapter7.items.get(position)).get(3))
                  .error(R.drawable.image_load_failed).listener(
                          new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(
                                    @Nullable GlideException e,
                                    Object o, Target<Drawable> target, boolean b) {
                              ((ProgressBar) adapter7.recyclerView).setVisibility(View.GONE);
                              return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o,
                                                           Target<Drawable> target, DataSource dataSource,
                                                           boolean b) {
                              ((ProgressBar) adapter7.recyclerView).setVisibility(View.GONE);
                              return false;
                            }
                          }
                  )
                  .into((ImageView) adapter7.selectedItems);

        } catch (Exception e) {
          ((ProgressBar) adapter7.recyclerView).setVisibility(View.GONE);
          RequestManager requestManager = Glide.with(adapter7.context);
          Integer brokenImage = R.drawable.ic_baseline_broken_image_24;
          requestManager.load(brokenImage).into((ImageView) adapter7.selectedItems);
        }
        try {
          Glide.with(adapter7.context).load((String) ((ArrayList) adapter7.items.get(position)).get(4))
                  .error(R.drawable.image_load_failed).listener(
                          new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(
                                    @Nullable GlideException e,
                                    Object o, Target<Drawable> target, boolean b) {
                              ((ProgressBar) adapter7.pendingItems).setVisibility(View.GONE);
                              return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o,
                                                           Target<Drawable> target, DataSource dataSource,
                                                           boolean b) {
                              ((ProgressBar) adapter7.pendingItems).setVisibility(View.GONE);
                              return false;
                            }
                          }
                  )
                  .into((ImageView) adapter7.currentLeave);

        } catch (Exception e) {
          ((ProgressBar) adapter7.pendingItems).setVisibility(View.GONE);
          RequestManager requestManager = Glide.with(adapter7.context);
          Integer brokenImage = R.drawable.ic_baseline_broken_image_24;
          requestManager.load(brokenImage).into((ImageView) adapter7.currentLeave);
        }

        // Set the view to the dialog
        builder1.setView(dialogView);

        // The dialog is kept on the adapter so that the cancel handler, which runs later, can
        // reach and dismiss it.
        adapter7.leaves = builder1.create();
        ((TextView) adapter7.progressDialog).setOnClickListener(v -> {
          ((AlertDialog) adapter7.leaves).dismiss();
        });
        ((AlertDialog) adapter7.leaves).show();
        break;
      }
      case 11: {
        MultiViewTypeAdapter multiViewTypeAdapter11 = (MultiViewTypeAdapter) target;
        // The owner is cast to the rejected-plans screen; the tapped plan is read from that
        // screen's pendingItems list.
        RejectedLessonPlansActivity rejectedLessonPlansActivity = (RejectedLessonPlansActivity) multiViewTypeAdapter11.owner;
        Intent intent11 = new Intent(rejectedLessonPlansActivity, RejectedPlansSubmit.class);
        ArrayList<RejectedQuestions> rejectedQuestions = new ArrayList<>();
        rejectedQuestions = ((RejectedLessonPlans) rejectedLessonPlansActivity.pendingItems.get(position)).getRejqst();
        rejectedLessonPlansActivity.lessonId = ((RejectedLessonPlans) rejectedLessonPlansActivity.pendingItems.get(position)).getMediumId();
        rejectedLessonPlansActivity.classId = ((RejectedLessonPlans) rejectedLessonPlansActivity.pendingItems.get(position)).getClassId();
        rejectedLessonPlansActivity.mediumId = ((RejectedLessonPlans) rejectedLessonPlansActivity.pendingItems.get(position)).getSubjectId();
        // Each field is set from the getter on its own line and then read back into an extra, so
        // extra mediumId carries getMediumId(), subjectId carries getClassId()'s neighbour
        // getSubjectId(), and lessonName carries getLessonName().
        rejectedLessonPlansActivity.subjectId = ((RejectedLessonPlans) rejectedLessonPlansActivity.pendingItems.get(position)).getLessonName();
        // The list is stored as a Serializable extra, so every question element must be
        // serializable when the screen starts.
        intent11.putExtra("questionsAndRemarks",rejectedQuestions);
        intent11.putExtra("mediumId",rejectedLessonPlansActivity.lessonId);
        intent11.putExtra("classId",rejectedLessonPlansActivity.classId);
        intent11.putExtra("subjectId",rejectedLessonPlansActivity.mediumId);
        intent11.putExtra("lessonId",((RejectedLessonPlans) rejectedLessonPlansActivity.pendingItems.get(position)).getLessonId());
        intent11.putExtra("lessonName",rejectedLessonPlansActivity.subjectId);
        rejectedLessonPlansActivity.startActivity(intent11);
        break;
      }

      case 12: {
        MultiTypeAdapter multiTypeAdapter12 = (MultiTypeAdapter) target;
        // The raw list is read as Teams rows, and eight fields of the tapped team become extras
        // for the registration screen.
        List teams = (List) multiTypeAdapter12.items;
        Intent intent12 = new Intent((Context) multiTypeAdapter12.context, TFRegistrationActivity.class);
        intent12.putExtra("TeamId",((Teams) teams.get(position)).getTeamId());
        intent12.putExtra("TeamName",((Teams) teams.get(position)).getTeamName());
        intent12.putExtra("GameId",((Teams) teams.get(position)).getGameId());
        intent12.putExtra("GameName",((Teams) teams.get(position)).getGameName());
        intent12.putExtra("TeamSize",((Teams) teams.get(position)).getTeamSize());
        intent12.putExtra("ageCatID",((Teams) teams.get(position)).getAgeCatId());
        intent12.putExtra("ageCatName",((Teams) teams.get(position)).getAgeCatName());
        intent12.putExtra("Gender",((Teams) teams.get(position)).getGender());
        ((Context) multiTypeAdapter12.context).startActivity(intent12);
        break;
      }
      case 13: {
        MultiViewTypeAdapter multiViewTypeAdapter13 = (MultiViewTypeAdapter) target;
        // Type 18: the screen in source, the school id in owner.
        Context context13 = (Context) multiViewTypeAdapter13.source;
        // This follows the same enabled check as case 7, but reads the screen and the school id
        // from the opposite adapter fields.
        if (((SVModule) multiViewTypeAdapter13.items.get(position)).isEnable.equalsIgnoreCase("Y")) {
          context13.startActivity(new Intent(context13, SocialAuditQuestionsActivity.class)
                  .putExtra("ModuleId", ((SVModule) multiViewTypeAdapter13.items.get(position)).moduleId)
                  .putExtra("SchoolId", (String) multiViewTypeAdapter13.owner));
        } else {
          String mesage = context13.getResources().getString(R.string.answer_prev_stage_questions);
          Utils.showDialogForContext(context13, mesage);
        }
        break;
      }
      case 14: {
        MultiViewTypeAdapter multiViewTypeAdapter14 = (MultiViewTypeAdapter) target;
        // The owner is a dispatcher whose target is the observation dashboard fragment.
        ResultDispatcher clickListener1 = (ResultDispatcher) multiViewTypeAdapter14.owner;
        if (clickListener1 != null) {
          String summaryId = ((ObservationsSummaryData) multiViewTypeAdapter14.items.get(position)).getSummaryId();
          // A null or empty summary id makes the tap do nothing.
          if (summaryId != null && !summaryId.isEmpty()) {
            ObservationDashboardFragment fragment = (ObservationDashboardFragment) clickListener1.target;
            Intent intent14;
            // Only users flagged T (any case) get a choice: TA opens observations, PA opens
            // performance analysis, and any other id opens the scorecard; every other user flag
            // goes straight to the scorecard with that flag.
            if (fragment.userFlag.equalsIgnoreCase("T")) {
              if (summaryId.equalsIgnoreCase("TA")) {
                intent14 = new Intent(fragment.getContext(), TeacherObservationsActivity.class);
              } else if (summaryId.equalsIgnoreCase("PA")) {
                intent14 = new Intent(fragment.getContext(), PerformanceAnalysisActivity.class)
                        .putExtra("SchoolCategory", GlobalDeclarations.schoolCategory)
                        .putExtra("TeacherId", GlobalDeclarations.user_name);
              } else {
                intent14 = new Intent(fragment.getContext(), ScorecardActivity.class)
                        .putExtra("ScoreFlag", fragment.userFlag);
              }
            } else {
              intent14 = new Intent(fragment.getContext(), ScorecardActivity.class)
                      .putExtra("ScoreFlag", fragment.userFlag);
            }
            // Starting through the fragment requires it to be attached, since its context is also
            // used to build the intent.
            fragment.startActivity(intent14);
          }
        }
        break;
      }
      case 15: {
        CustomRatingBar customRatingBar15 = (CustomRatingBar) target;
        // position is the zero-based star index, so tapping the third star (position 2) sets a
        // rating of 3; a disabled bar ignores taps.
        if (customRatingBar15.enabled) {
          customRatingBar15.setRating(position + 1);
        }
        break;
      }
      case 16: {
        ReportListAdapter adapter16 = (ReportListAdapter) target;
        // The tapped school's coordinates and index are stored on the screen before the permission
        // check, so that the permission callback can use them afterwards.
        ClusterSchoolsListActivity clusterSchoolsListActivity16 = (ClusterSchoolsListActivity) adapter16.source;

        clusterSchoolsListActivity16.schoolLatitude = ((School_Details) clusterSchoolsListActivity16.schools.get(position)).getSchoolLatitude();
        clusterSchoolsListActivity16.schoolLongitude = ((School_Details) clusterSchoolsListActivity16.schools.get(position)).getSchoolLongitude();
        ((ClusterSchoolsListActivity) adapter16.source).selectedPosition = position;
        ((ClusterSchoolsListActivity) adapter16.source).progressDialog.setMessage("Please wait...");
        ((ClusterSchoolsListActivity) adapter16.source).progressDialog.show();
        // Dexter asks for fine location, and its result is handed to a dispatcher built with the
        // screen and the tag 2; the progress dialog is already showing at that point.
        Dexter.withActivity((ClusterSchoolsListActivity) adapter16.source)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionCallbackDispatcher(((ClusterSchoolsListActivity) adapter16.source),2)).check();
        break;
      }
      case 17: {
        // The time is read before the debounce check; the timestamp is static and shared with case
        // 18, so a tap on either kind blocks both for the window.
        long currentClickTime17 = System.currentTimeMillis();
        HomeModuleAdapter adapter17 = (HomeModuleAdapter) target;
        // Example: last accepted at 10000 ms; a tap at 11500 gives 1500, which is ignored, and a
        // tap at 12000 gives 2000, which is accepted. The timestamp starts at 0, so the first tap
        // passes.
        if (currentClickTime17 - lastBucketTapTime >= 2000L) {
          // Update the last click time
          lastBucketTapTime = System.currentTimeMillis();
          // The new editor is stored globally and then used through both names; commit writes
          // synchronously, so the encrypted bucket id and name are saved before the next screen
          // starts.
          SharedPreferences.Editor editor = GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
          editor.putString("BucketId", Encrypt.encrypt(((SuperAppBuckets) adapter17.activity.buckets.get(position)).getBucketId()));
          GlobalDeclarations.editor.putString("BucketName", Encrypt.encrypt(((SuperAppBuckets) adapter17.activity.buckets.get(position)).getBucketName()));
          GlobalDeclarations.editor.commit();
          Intent intent17;
          // A bucket with a non-empty web URL opens the web dashboard, whose URL and title travel
          // through encrypted preferences rather than extras; otherwise the landing screen opens
          // with the fromLogin flag.
          if (((SuperAppBuckets) adapter17.activity.buckets.get(position)).getWebUrl() != null && !((SuperAppBuckets) adapter17.activity.buckets.get(position)).getWebUrl().isEmpty()) {
            intent17 = new Intent(adapter17.activity, WebDashboardActivity.class);
            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
            GlobalDeclarations.editor.putString("WebUrl", Encrypt.encrypt(((SuperAppBuckets) adapter17.activity.buckets.get(position)).getWebUrl()));
            GlobalDeclarations.editor.putString("WebModuleName", Encrypt.encrypt(((SuperAppBuckets) adapter17.activity.buckets.get(position)).getBucketName()));
            GlobalDeclarations.editor.commit();
          } else {
            intent17 = new Intent(adapter17.activity, LandingActivityNew.class);
            intent17.putExtra("fromLogin", adapter17.activity.fromLogin);
          }
          adapter17.activity.startActivity(intent17);
        }

        break;
      }
      case 18: {
        // Same behaviour as case 17, kept as a separate kind for a second kind of bucket row.
        long currentClickTime18 = System.currentTimeMillis();
        HomeModuleAdapter adapter18 = (HomeModuleAdapter) target;
        if (currentClickTime18 - lastBucketTapTime >= 2000L) {
          // Update the last click time
          lastBucketTapTime = System.currentTimeMillis();
          SharedPreferences.Editor editor = GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
          editor.putString("BucketId", Encrypt.encrypt(((SuperAppBuckets) adapter18.activity.buckets.get(position)).getBucketId()));
          GlobalDeclarations.editor.putString("BucketName", Encrypt.encrypt(((SuperAppBuckets) adapter18.activity.buckets.get(position)).getBucketName()));
          GlobalDeclarations.editor.commit();
          Intent intent18;
          if (((SuperAppBuckets) adapter18.activity.buckets.get(position)).getWebUrl() != null && !((SuperAppBuckets) adapter18.activity.buckets.get(position)).getWebUrl().isEmpty()) {
            intent18 = new Intent(adapter18.activity, WebDashboardActivity.class);
            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
            GlobalDeclarations.editor.putString("WebUrl", Encrypt.encrypt(((SuperAppBuckets) adapter18.activity.buckets.get(position)).getWebUrl()));
            GlobalDeclarations.editor.putString("WebModuleName", Encrypt.encrypt(((SuperAppBuckets) adapter18.activity.buckets.get(position)).getBucketName()));
            GlobalDeclarations.editor.commit();
          } else {
            intent18 = new Intent(adapter18.activity, LandingActivityNew.class);
            intent18.putExtra("fromLogin", adapter18.activity.fromLogin);
          }
          adapter18.activity.startActivity(intent18);
        }
        break;
      }

      case 19:
        openApp();
        break;
      case 20:
        openModule();
        break;
      case 21: {
        // The OMR screen itself is the target; an empty barcode field stops here with a prompt.
        OMRCapturingActivity activity21 = (OMRCapturingActivity) target;
        if (activity21.inputEditText.getText().toString().equalsIgnoreCase("")) {
          Utils.showDialogForContext(activity21, "Please capture the Barcode");
        } else {
          activity21.progressDialog.setMessage("Fetching Student details...");
          activity21.progressDialog.show();
          OMRNoSubmissionRequest request = new OMRNoSubmissionRequest();
          request.setUserId(GlobalDeclarations.user_name);
          request.setModule("Submit Student OMR Number");
          request.setSchoolId(GlobalDeclarations.schoolId);
          request.setVersion(GlobalDeclarations.version);
          request.setSessionId(GlobalDeclarations.sessionId);
          // The student id is taken from the screen's status text view and the OMR number from the
          // input field.
          request.setStudentID(activity21.statusText.getText().toString());
          request.setOmrNo(activity21.inputEditText.getText().toString());
          Gson gson = new Gson();
          gson.toJson(request);
          if (Utils.isNetworkConnected(activity21)) {
            try {
              // The reply is handled by the attendance ResponseCallback, built with the row
              // position, the tag 2 and the screen.
              ApiClient.getClient().getService().submitOmrNumber(request).enqueue(new ResponseCallback(position, 2, activity21));
            } catch (Exception e) {
              if (activity21.progressDialog != null && activity21.progressDialog.isShowing() && !activity21.isFinishing()) {
                activity21.progressDialog.dismiss();
              }
              activity21.getString(com.ap.schoolattendance.R.string.app_name);
              Utils.showDialogWithCallback(activity21, activity21.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
          } else {
            if (activity21.progressDialog != null && activity21.progressDialog.isShowing() && !activity21.isFinishing()) {
              activity21.progressDialog.dismiss();
            }
            activity21.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity21, activity21.getResources().getString(R.string.please_connect_to_internet), false);
          }
        }
        break;
      }
      case 22:
        validateAndSubmitMobile();
        break;
      case 23:
        saveSubjectMarks();
        break;
      case 24:
        untagStudent();
        break;
      case 25:
        submitQrSubscription();
        break;
      case 26:
        registerTeacher();
        break;
      case 27:
        openCareerDetails();
        break;
      // Every kind that no case names, including negatives and values above 27, reaches the exam
      // path.
      default:
        checkAutoTimeAndOpenExam();
        break;

    }
  }

  /**
   * Opens a home-screen app entry in one of four ways: as a web page, as a screen inside this app,
   * as an installed companion app, or by getting it from the store or as a downloaded APK.
   */
  private void openApp() {
    HomeModuleAdapter adapter19 = (HomeModuleAdapter) target;
    int position = this.position;
    MainActivity activity = adapter19.activity;
    // A non-empty download URL means the entry is a web module; its URL and name go into encrypted
    // preferences for the web dashboard.
    if (((DisplayApps) activity.apps.get(position)).getDownloadUrl() != null
        && !((DisplayApps) activity.apps.get(position)).getDownloadUrl().isEmpty()) {
      Intent intent = new Intent(activity, WebDashboardActivity.class);
      (GlobalDeclarations.editor = GlobalDeclarations.preferences.edit())
          .putString("WebUrl", Encrypt.encrypt(((DisplayApps) activity.apps.get(position)).getDownloadUrl()));
      GlobalDeclarations.editor.putString("WebModuleName", Encrypt.encrypt(((DisplayApps) activity.apps.get(position)).getAppName()));
      GlobalDeclarations.editor.commit();
      activity.startActivity(intent);
    } else {
      try {
        DisplayApps app = (DisplayApps) activity.apps.get(position);
        // Application id 01 marks an entry that runs inside this app; its package name field holds
        // the class name of the screen to open.
        if ("01".equalsIgnoreCase(app.getApplicationId())) {
          // This uses the editor already stored in GlobalDeclarations without calling edit(); if
          // none was stored, the null throw is caught below and the WIP screen opens.
          GlobalDeclarations.editor.putString("ModuleName", Encrypt.encrypt(app.getAppName()));
          GlobalDeclarations.editor.commit();
          // A class name that cannot be found throws ClassNotFoundException, which also leads to
          // the WIP screen.
          Class<?> moduleClass = Class.forName(app.getPackageName());
          Intent intent = new Intent(activity, moduleClass);
          intent.putExtra("ModuleName", app.getAppName());
          intent.putExtra("module", "L");
          intent.putExtra("category", "Leave");
          intent.putExtra("flag", true);
          activity.startActivity(intent);
        } else {
          PackageManager packageManager = activity.getPackageManager();
          boolean installed = false;
          try {
            // getPackageInfo serves only as an installed test: NameNotFoundException leaves
            // installed false.
            packageManager.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES);
            installed = true;
          } catch (PackageManager.NameNotFoundException e) {
          }
          // An installed app is reached with the shared custom action, limited by setPackage to
          // that app, and passed the decrypted stored user id and session.
          if (installed) {
            Intent intent = new Intent();
            intent.setAction("com.superapp.ACTION_SEND");
            intent.putExtra("UserName", Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", "")));
            intent.putExtra("SessionId", Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", "")));
            intent.setPackage(app.getPackageName());
            activity.startActivity(intent);
          } else if (app.getPlayStoreFlag().equalsIgnoreCase("Y")) {
            if (app.getAppDownloadUrl().isEmpty()) {
              HomeModuleAdapter.showStoreDownloadDialog(adapter19, "https://play.google.com/store/apps/details?id=" + app.getPackageName());
            } else {
              HomeModuleAdapter.showStoreDownloadDialogCompat(adapter19, activity, app.getAppDownloadUrl());
            }
          } else {
            // Apps not listed in a store are fetched as an APK by name and URL, with the task tag
            // 2.
            new ApkDownloadTask(adapter19, 2).execute(new String[]{app.getAppName(), app.getAppDownloadUrl()});
          }
        }
      } catch (Exception e) {
        // Any exception in this branch, such as no activity for the intent or a null flag, opens
        // the work-in-progress screen.
        Intent intent = new Intent(activity, WIPActivity.class);
        activity.startActivity(intent);
      }
    }
  }

  /**
   * Opens a module from the modules screen: modules of this app go through the login screen, and
   * modules of other apps are launched, offered for download or installed from a stored APK.
   */
  private void openModule() {
    ClassAdapter adapter20 = (ClassAdapter) target;
    ModulesActivity activity = (ModulesActivity) adapter20.host;
    int position = this.position;
    DisplayModules module = (DisplayModules) activity.appList.get(position);
    // A null or empty app package makes the tap silent, with no toast.
    if (module.getAppPackage() != null && !module.getAppPackage().isEmpty()) {
      Context toastContext;
      String message;
      // A module of this app package is sent to LoginActivity with the stored credentials and its
      // class package; the login screen decides where to go next.
      if (module.getAppPackage().equals("com.ap.schoolattendance")) {
        if (module.getClassPackage() != null && !module.getClassPackage().isEmpty()) {
          Intent intent = new Intent(activity, LoginActivity.class);
          intent.putExtra("fromLogin", activity.fromLoginFlag);
          intent.putExtra("UserName", Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", "")));
          intent.putExtra("SessionId", Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", "")));
          intent.putExtra("ClassPackage", module.getClassPackage());
          activity.startActivity(intent);
          return;
        }
        toastContext = activity;
        message = "No Package is available from service !";
      } else if (module.getClassPackage() != null && !module.getClassPackage().isEmpty()) {
        // The action intent is limited to the module's package; if that app is absent or cannot
        // take the action, startActivity throws and the catch chooses what to do.
        try {
          Intent intent = new Intent();
          intent.setAction("com.superapp.ACTION_SEND");
          intent.putExtra("fromLogin", activity.fromLoginFlag);
          intent.putExtra("ClassPackage", module.getClassPackage());
          intent.putExtra("UserName", Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", "")));
          intent.putExtra("SessionId", Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", "")));
          intent.setPackage(module.getAppPackage());
          activity.startActivity(intent);
          return;
        } catch (Exception e) {
          // A play-store flag of Y offers the store download and returns before any APK handling.
          if (module.getPlayStoreFalg().equalsIgnoreCase("Y")) {
            String appPackage = module.getAppPackage();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            builder.setMessage("This application is available in play store,please download it...");
            builder.setPositiveButton("Download", new ModuleDownloadClickListener(activity, appPackage, 0));
            builder.setNegativeButton("No", new DialogClickListener2(activity, 10));
            builder.show();
            return;
          }
          // Downloaded APKs are looked for in the app-specific Downloads folder, under the
          // module's application name.
          File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), module.getApplicationName());
          PackageManager packageManager = activity.getPackageManager();
          boolean installed = false;
          try {
            packageManager.getPackageInfo(module.getAppPackage(), 0);
            installed = true;
          } catch (PackageManager.NameNotFoundException e1) {
          }
          // When the app is missing, an existing APK file is installed straight away, and
          // otherwise it is downloaded.
          if (!installed) {
            if (file.exists()) {
              Toast.makeText(activity, "Apk already downloaded, installing..", Toast.LENGTH_SHORT).show();
              ModulesActivity.installApk(activity, file);
              return;
            }
            new ApkDownloadTask(activity).execute(new String[]{module.getApplicationName(), module.getAppDownloadUrl()});
            return;
          }
          toastContext = activity;
          // The app is present but the launch still failed, so the toast carries the exception
          // text.
          message = "App is already installed but failing due to " + e;
        }
      } else {
        toastContext = activity;
        message = "No Package is available from service !!";
      }
      // Reached only by the three failure paths; the messages ending in one and in two exclamation
      // marks tell which no-package branch ran.
      Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Exam modules open only when both automatic date and automatic time zone are on, so the device
   * clock cannot be set by hand around exam timing.
   */
  private void checkAutoTimeAndOpenExam() {
    MultiTypeAdapter adapter28 = (MultiTypeAdapter) target;
    int position = this.position;
    Context context = (Context) adapter28.context;
    // Settings.Global returns the default 0 when the key is unset, which counts as off.
    boolean isAutoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    boolean isAutoTimeZone = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0) == 1;
    if (isAutoTime && isAutoTimeZone) {
      List modules = (List) adapter28.items;
      // Enabled modules open the exam questions with the school id from secondaryItems and the
      // teacher flag from extras.
      if (((SVModule) modules.get(position)).isEnable.equalsIgnoreCase("Y")) {
        context.startActivity(new Intent(context, ExamQuestionsActivity.class)
                .putExtra("ModuleId", ((SVModule) modules.get(position)).moduleId)
                .putExtra("SchoolId", (String) adapter28.secondaryItems).putExtra("isTeacher", (String) adapter28.extras));
      } else {
        String mesage = context.getResources().getString(R.string.answer_prev_stage_questions);
        Utils.showDialogForContext(context, mesage);
      }
    } else {
      // The alert path assumes the context is the exam dashboard; any other context throws a
      // ClassCastException here.
      ExamDashboardActivity activity = (ExamDashboardActivity) context;
      context.getString(com.ap.schoolattendance.R.string.app_name);
      Utils.showDialogWithCallback(activity, context.getString(R.string.automaticDateAndTimeAlert), true);
    }
  }

  /**
   * Opens a career and mental health module unless its editable flag is R.
   */
  private void openCareerDetails() {
    ClassAdapter adapter100 = (ClassAdapter) target;
    int position = this.position;
    CareerAndMentalHealthDashboard dashboard = (CareerAndMentalHealthDashboard) adapter100.host;
    // An editable value of exactly R, compared with case, makes the tap do nothing.
    if (!((Module) dashboard.moduleItems.get(position)).getIsEditable().equals("R")) {
      Intent intent100;
      // Module ids 2, 4.1 and 4.2 open the per-student screen; every other id opens the basic
      // details form.
      if (((Module) dashboard.moduleItems.get(position)).getModuleId().equals("2") || ((Module) dashboard.moduleItems.get(position)).getModuleId().equals("4.1") || ((Module) dashboard.moduleItems.get(position)).getModuleId().equals("4.2")) {
        intent100 = new Intent(dashboard, StudentDetailsActivity.class);
      } else {
        intent100 = new Intent(dashboard, BasicDetailsActivity.class);
      }
      // The module object itself is passed, so Module must be Serializable or putExtra fails at
      // run time.
      intent100.putExtra("Module", (Serializable) dashboard.moduleItems.get(position));
      dashboard.startActivity(intent100);
    }
  }

  /**
   * Chooses between a warning dialog and the capture screen from the tapped teacher's registration
   * status.
   */
  private void registerTeacher() {
    ReportListAdapter adapter26 = (ReportListAdapter) target;
    TeachersRegistrationActivity activity = (TeachersRegistrationActivity) adapter26.source;
    int position = this.position;
    // Statuses Y, P and R (any case) all count as already registered and get a confirm dialog;
    // statuses other than these and N do nothing.
    if (((Teachers_Data) activity.teachersList.get(position)).getIs_Registered().equalsIgnoreCase("Y") || ((Teachers_Data) activity.teachersList.get(position)).getIs_Registered().equalsIgnoreCase("P") || ((Teachers_Data) activity.teachersList.get(position)).getIs_Registered().equalsIgnoreCase("R")) {
      new TypedHolder(11);
      Dialog dialog7 = TypedHolder.showCustomAlert(activity, activity.getString(R.string.teacher_Already_registered));
      Button btnYes7 = (Button) dialog7.findViewById(R.id.yes);
      Button btnNo7 = (Button) dialog7.findViewById(R.id.no);
      dialog7.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // The Yes listener gets this handler, the row and the dialog, with tag 0 for an already
      // registered teacher and tag 1 below for a teacher awaiting the head-master's registration.
      btnYes7.setOnClickListener(new TeacherCaptureClickListener(this, position, dialog7, 0));
      btnNo7.setOnClickListener(new DialogButtonClickListener(dialog7, 12));
    } else if (((Teachers_Data) activity.teachersList.get(position)).getIs_Registered().equalsIgnoreCase("N")) {
      // An unregistered teacher can be captured only after the head-master is registered;
      // otherwise the user is prompted to register that one first.
      if (activity.isHmRegistered) {
        Intent intent = new Intent(activity, CaptureTeacher.class);
        // Role code 23 marks the head-master, which is sent as isHM Y.
        if (((Teachers_Data) activity.teachersList.get(position)).getRole().equalsIgnoreCase("23")) {
          intent.putExtra("isHM", "Y");
        } else {
          intent.putExtra("isHM", "N");
        }
        intent.putExtra("TeacherId", ((Teachers_Data) activity.teachersList.get(position)).getID());
        intent.putExtra("SchoolId", ((Teachers_Data) activity.teachersList.get(position)).getTagged_SchoolId());
        activity.startActivity(intent);
      } else {
        new TypedHolder(11);
        Dialog dialog7 = TypedHolder.showCustomAlert(activity, activity.getString(R.string.initally_teacher_register));
        Button btnYes = (Button) dialog7.findViewById(R.id.yes);
        Button btnNo = (Button) dialog7.findViewById(R.id.no);
        dialog7.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btnYes.setOnClickListener(new TeacherCaptureClickListener(this, position, dialog7, 1));
        btnNo.setOnClickListener(new DialogButtonClickListener(dialog7, 13));
      }
    }
  }

  /**
   * Sends the subscription id typed on the QR screen, tagged to the selected child and to the last
   * scanned tablet QR value.
   */
  private void submitQrSubscription() {
    TabletQRScan activity = (TabletQRScan) target;
    boolean flag = true;
    if (helpers.ViewInflater.textEquals(activity.subscriptionInput, "")) {
      Utils.showDialogForContext(activity, "Please enter subscription id");
      flag = false;
    }
    if (flag) {
      final int position = this.position;
      activity.progressDialog.setMessage("Submitting,please wait..");
      activity.progressDialog.show();
      QrSubscriptionTaggingSubRequest request = new QrSubscriptionTaggingSubRequest();
      request.setUserId(GlobalDeclarations.user_name);
      request.setModule("Submit QR Subscription Tagging");
      request.setSchoolId(GlobalDeclarations.schoolId);
      request.setVersion(GlobalDeclarations.version);
      request.setSessionId(GlobalDeclarations.sessionId);
      request.setChildId(activity.selectedChildId);
      request.setSubscriptionId(activity.subscriptionInput.getText().toString().trim());
      String tab_qr_Id = "";
      // A null or empty last scan is sent as an empty QR value.
      if (activity.lastScannedValue != null && !activity.lastScannedValue.equalsIgnoreCase("")) {
        tab_qr_Id = activity.lastScannedValue;
      }
      request.setTabQrValue(tab_qr_Id);
      Gson gson = new Gson();
      gson.toJson(request);
      if (Utils.isNetworkConnected(activity)) {
        try {
          // The dispatcher receives the QR value and position with tag 3, so the reply handler can
          // update the right row.
          ApiClient.getClient().getService().submitQrTagging(request).enqueue(new CallbackDispatcher(activity, tab_qr_Id, position, 3));
        } catch (Exception e) {
          if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
          }
          activity.getString(com.ap.schoolattendance.R.string.app_name);
          Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
      } else {
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
          activity.progressDialog.dismiss();
        }
        activity.getString(com.ap.schoolattendance.R.string.app_name);
        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
      }
    }
  }

  /**
   * Sends an UnTag request for the tapped tablet assignment, built from the stored tagged details
   * of that row.
   */
  private void untagStudent() {
    TabTaggingStudentListActivity activity = (TabTaggingStudentListActivity) target;
    // The confirm dialog is dismissed at once, so activity.dialog must be non-null when this runs.
    activity.dialog.dismiss();
    int position = this.position;
    TaggedDetails details = (TaggedDetails) activity.taggedDetailsList.get(position);
    if (activity.dialog != null && activity.dialog.isShowing() && !activity.isFinishing()) {
      activity.dialog.dismiss();
    }
    activity.progressDialog.setMessage("Please wait...");
    activity.progressDialog.show();
    UntagOrTagTabRequest request = new UntagOrTagTabRequest();
    request.setUserName(GlobalDeclarations.user_name);
    request.setModule("SubmitCBSESchoolsTabTagging");
    request.setVersion(GlobalDeclarations.version);
    request.setSessionId(GlobalDeclarations.sessionId);
    request.setSchoolId(GlobalDeclarations.schoolId);
    request.setStudentId(details.getStudentId());
    request.setStudentName(details.getStudentName());
    request.setClassId(details.getClassId());
    request.setMake(details.getMake());
    request.setModel(details.getModel());
    request.setIsInstalled(details.getIsInstalled());
    // The type field decides the operation; only UnTag is sent from here, together with the make,
    // model, serial and installed status from the list.
    request.setType("UnTag");
    request.setSerialNo(details.getSerialNo());
    if (Utils.isNetworkConnected(activity)) {
      try {
        // This ResponseCallback comes from the workflow package, not the attendance one used for
        // OMR, and takes the screen with tag 1.
        ApiClient.getClient().getService().untagOrTagTab(request).enqueue(new com.ap.schoolattendance.workflow.ResponseCallback(activity, 1));
      } catch (Exception e) {
        e.printStackTrace();
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
          activity.progressDialog.dismiss();
        }
        activity.getString(com.ap.schoolattendance.R.string.app_name);
        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
      }
    } else {
      if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
        activity.progressDialog.dismiss();
      }
      activity.getString(com.ap.schoolattendance.R.string.app_name);
      Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
    }
  }



  /**
   * Checks and then saves the marks entered in the bottom sheet into the tapped subject, marking
   * it for upload.
   */
  private void saveSubjectMarks() {
    StudentsMarksActivity activity = (StudentsMarksActivity) target;
    boolean flag = true;
    // Validation runs only when the editable switch is on; with it off the subject is saved as not
    // attended without checks.
    if (activity.editableSwitch != null && activity.editableSwitch.isChecked()) {
      // The written-language check reads the subject at selectedPosition, while saving below
      // writes to this.position.
      if ((activity.selectedItemId == null || activity.selectedItemId.equalsIgnoreCase(""))
          && ((SubjectTools) activity.subjects.get(activity.selectedPosition)).getIsWrittenLanguageEditable().equalsIgnoreCase("Y")) {
        flag = false;
        Utils.showDialogForContext(activity, "Please select written language.");
      } else if (activity.tools != null) {
        for (int i = 0; i < activity.tools.size(); i++) {
          // The first tool with empty marks, or marks above its maximum, stops the save: for
          // example 12.5 against a maximum of 10 is rejected. Non-numeric text makes parseDouble
          // throw, and nothing here catches it.
          if (((Tools) activity.tools.get(i)).getMarksSecured().equalsIgnoreCase("")) {
            flag = false;
            Utils.showDialogWithCallback(activity, "Please enter marks for " + ((Tools) activity.tools.get(i)).getToolName(), false);
            break;
          } else if (Double.parseDouble(((Tools) activity.tools.get(i)).getMarksSecured()) > Double.parseDouble(((Tools) activity.tools.get(i)).getMaxMarks())) {
            flag = false;
            Utils.showDialogWithCallback(activity, "Secured marks for " + ((Tools) activity.tools.get(i)).getToolName() + " should not be greater than " + ((Tools) activity.tools.get(i)).getMaxMarks(), false);
            break;
          }
        }
      }
    }
    // The switch state decides attendance, and only an attended subject keeps the total from the
    // screen; otherwise the total is stored as empty.
    if (flag) {
      int position = this.position;
      if (activity.editableSwitch.isChecked()) {
        ((SubjectTools) activity.subjects.get(position)).setIsAttended("Y");
      } else {
        ((SubjectTools) activity.subjects.get(position)).setIsAttended("N");
      }
      if (((SubjectTools) activity.subjects.get(position)).getIsAttended().equalsIgnoreCase("Y")) {
        ((SubjectTools) activity.subjects.get(position)).setTotalMarksSecured(activity.totalMarksSecuredTv.getText().toString().trim());
      } else {
        ((SubjectTools) activity.subjects.get(position)).setTotalMarksSecured("");
      }
      ((SubjectTools) activity.subjects.get(position)).setWrittenLanguageId(activity.selectedItemId);
      // Empty tool or language lists leave the subject's existing lists in place.
      if (!activity.tools.isEmpty()) {
        ((SubjectTools) activity.subjects.get(position)).setToolsList(activity.tools);
      }
      if (!activity.writtenLanguages.isEmpty()) {
        ((SubjectTools) activity.subjects.get(position)).setWrittenLanguagesList(activity.writtenLanguages);
      }
      ((SubjectTools) activity.subjects.get(position)).setSubmissionStatus("U");
      // Status U marks the subject as changed locally; the row is redrawn and the submit button
      // shown, so the upload itself happens later.
      if (activity.itemListener != null) {
        activity.itemListener.notifyItemChanged(position);
      }
      activity.submitButton.setVisibility(View.VISIBLE);
      if (activity.bottomSheetDialog != null && activity.bottomSheetDialog.isShowing()) {
        activity.bottomSheetDialog.dismiss();
      }
    }
  }


  /**
   * Validates the mobile, QR and barcode inputs for the tapped student, then either submits the
   * number, asks for confirmation or opens the learning progress screen.
   */
  private void validateAndSubmitMobile() {
    // matches() requires the whole text to fit one alternative: ten digits starting with 6 to 9
    // pass, so 9876543210 is accepted and 5876543210 is rejected.
    Pattern pattern = Pattern.compile("(\\\\d)(?!\\\\1+$)\\\\d{10}|1([0-9]{9}$)|(^[6-9][0-9]{9}$)");
    StudentMobileNoCaptureActivity activity = (StudentMobileNoCaptureActivity) target;
    int position = this.position;
    String mobileValidationFlag = "F";
    // For editable O the number is optional: blank number with no phone choice skips mobile (F),
    // and a phone choice with a valid number gives Y; the other mixes stop with an error.
    if (((ChildsData) activity.allStudents.get(position)).getIsMobileNoEditable().equalsIgnoreCase("O")) {
      if (activity.isSmartPhone.isEmpty() && helpers.ViewInflater.textEquals(activity.mobileInput, "")) {
        mobileValidationFlag = "F";
      } else if (!activity.isSmartPhone.isEmpty() && !pattern.matcher(activity.mobileInput.getText().toString()).matches()) {
        activity.studentIdLayout.setError("Please enter valid mobile number");
        return;
      } else if (!helpers.ViewInflater.textEquals(activity.mobileInput, "") && activity.isSmartPhone.isEmpty()) {
        Utils.showDialogForContext(activity, "Please select if Smart Phone is available or not");
        return;
      } else if (!helpers.ViewInflater.textEquals(activity.mobileInput, "") && !pattern.matcher(activity.mobileInput.getText().toString()).matches()) {
        activity.studentIdLayout.setError("Please enter valid mobile number");
        return;
      } else {
        mobileValidationFlag = "Y";
      }
    } else if (((ChildsData) activity.allStudents.get(position)).getIsMobileNoEditable().equalsIgnoreCase("Y")) {
      // For editable Y both the smartphone choice and a valid number are required; any other
      // editable value leaves the flag at F.
      if (activity.isSmartPhone.isEmpty()) {
        Utils.showDialogForContext(activity, "Please select if Smart Phone is available or not");
        return;
      }
      if (!pattern.matcher(activity.mobileInput.getText().toString()).matches()) {
        activity.studentIdLayout.setError("Please enter valid mobile number");
        return;
      }
      mobileValidationFlag = "Y";
    }
    // Only the learning-progress path and a skipped mobile go through the QR and barcode checks; a
    // validated number from other screens is submitted directly.
    if (activity.previousScreen.equalsIgnoreCase("ByjusDashboard") || mobileValidationFlag.equalsIgnoreCase("F")) {
      String qrValidationFlag = "F";
      // For QR flags other than U or N, a scan is optional and counts only when the section is O
      // and a code exists; for U or N, a missing scan stops the flow.
      if(!((ChildsData) activity.allStudents.get(position)).getQrFlag().equalsIgnoreCase("U") && !((ChildsData) activity.allStudents.get(position)).getQrFlag().equalsIgnoreCase("N")) {
        if (activity.selectedSection.equalsIgnoreCase("O") && !activity.tabQrCode.isEmpty()) {
          qrValidationFlag = "Y";
        }
      }
      else{
        // Sections N and U need a code to have been scanned; for any other section the code counts
        // as valid even when empty.
        if (activity.selectedSection.equalsIgnoreCase("N") && activity.tabQrCode.equalsIgnoreCase("")) {
          Utils.showDialogForContext(activity, "Please scan QR code");
          return;
        } else if (activity.selectedSection.equalsIgnoreCase("U") && activity.tabQrCode.equalsIgnoreCase("")) {
          Utils.showDialogForContext(activity, "QR code need to be updated. Please scan QR code again.");
          return;
        }
        qrValidationFlag = "Y";
      }

      String barCodeValidationFlag = "F";
      // The barcode follows the same rules as the QR code, using the medium selection and the
      // tablet serial, and shows its errors on the mobile field.
      if(!((ChildsData) activity.allStudents.get(position)).getTabScannerFlag().equalsIgnoreCase("N") && !((ChildsData) activity.allStudents.get(position)).getTabScannerFlag().equalsIgnoreCase("U")) {
        if (activity.selectedMedium.equalsIgnoreCase("O") && !activity.tabSerialNumber.isEmpty()) {
          barCodeValidationFlag = "Y";
        }
      }
      else{
        if (activity.selectedMedium.equalsIgnoreCase("N") && activity.tabSerialNumber.equalsIgnoreCase("")) {
          activity.mobileLayout.setError("Please scan Barcode");
          return;
        } else if (activity.selectedMedium.equalsIgnoreCase("U") && activity.tabSerialNumber.equalsIgnoreCase("")) {
          activity.mobileLayout.setError("Barcode need to be updated. Please scan Barcode again.");
          return;
        }
        barCodeValidationFlag = "Y";
      }


      // With neither mobile nor QR validated the student is only viewed: the progress screen opens
      // for that child as not a teacher.
      if (mobileValidationFlag.equalsIgnoreCase("F") && qrValidationFlag.equalsIgnoreCase("F")) {
        Intent intent = new Intent(activity, ByjusLearningProgressActivity.class);
        intent.putExtra("student_id", ((ChildsData) activity.allStudents.get(position)).getChildId());
        intent.putExtra("ofTeacher", "N");
        activity.startActivity(intent);
      } else {
        // In this branch mobile or QR is already Y, so the confirm dialog is shown; the barcode
        // flag adds nothing to the test.
        if (mobileValidationFlag.equalsIgnoreCase("Y") || qrValidationFlag.equalsIgnoreCase("Y") || barCodeValidationFlag.equalsIgnoreCase("Y") ) {
          new TypedHolder(11);
          Dialog dialog = TypedHolder.showCustomAlert(activity, "Please ensure that all the entered values are correct before submitting. Do you want to submit?");
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          Button btnYes = (Button) dialog.findViewById(R.id.yes);
          Button btnNo = (Button) dialog.findViewById(R.id.no);
          btnNo.setVisibility(View.VISIBLE);
          btnNo.setOnClickListener(new DialogButtonClickListener(dialog, 8));
          // Yes hands this handler, the dialog and the row to ClickActionHandler with tag 2, which
          // carries out the submission; No uses tag 8 to close the dialog.
          btnYes.setOnClickListener(new ClickActionHandler(this, dialog, position, 2));
        }

      }
    } else {
      // The trimmed number and the child's id go to the screen's static submit method without a
      // confirm dialog.
      StudentMobileNoCaptureActivity.submitMobileNumber(activity, position, ((ChildsData) activity.allStudents.get(position)).getChildId(), activity.mobileInput.getText().toString().trim());
    }
  }

}
