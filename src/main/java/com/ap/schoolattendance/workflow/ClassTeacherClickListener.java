/*
 * Handles every click on the class teacher mapping screen, and type picks the action. The actions
 * are: dismissing the bottom sheet, submitting a mapping, going back or home, opening the teacher
 * picker, fetching mediums and classes, showing mapped classes, and closing the two dialogs.
 * Selections, lists, dialogs and the progress dialog live on the owning activity and are shared
 * across these actions, so some clicks depend on earlier ones. The close buttons for types 7 and 8
 * are installed only by the dialogs that types 4 and 6 build. Network calls go through ApiClient
 * and report to ClassTeacherMappingCallback, with 0 for the medium fetch and 1 for the mapping.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FetchMediumClassesRequest;
import com.ap.schoolattendance.beans.MapClassTeacherRequest;
import com.ap.schoolattendance.utils.Utils;

import app.adapters.MultiTypeAdapter4;
import app.adapters.MultiViewTypeAdapter;
import app.adapters.TextEditWatcher;
import app.network.ApiClient;
import camera.MultiCallbackAdapter;

import java.util.ArrayList;

public final class ClassTeacherClickListener implements View.OnClickListener {
   /**
    * Action selector from 0 to 7; any other value, including the 8 that the mapped classes dialog
    * uses, closes that dialog.
    */
   public final int type;
   public final ClassTeacherMappingActivity activity;

   public ClassTeacherClickListener(ClassTeacherMappingActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            this.activity.bottomSheetDialog.dismiss();
            break;
         case 1:
            // Medium is checked first, then class, so the user sees one message at a time, and
            // neither failed check sends a request.
            if (this.activity.selectedMedium == null) {
               Utils.showDialogForContext(this.activity, "Please select a medium to proceed.");
            } else if (this.activity.selectedClassSection == null) {
               Utils.showDialogForContext(this.activity, "Please select a class to proceed.");
            } else {
               this.activity.progressDialog.setMessage(this.activity.getString(R.string.please_wait));
               this.activity.progressDialog.show();
               MapClassTeacherRequest request = new MapClassTeacherRequest();
               request.setUserId(GlobalDeclarations.user_name);
               request.setModule("Map Class Teacher");
               request.setVersion(GlobalDeclarations.version);
               request.setSessionId(GlobalDeclarations.sessionId);
               request.setSchoolId(GlobalDeclarations.schoolId);
               // Both the medium id and the class id come from the selected class section;
               // selectedMedium only gates the submit.
               request.setMediumId(this.activity.selectedClassSection.getMediumId());
               request.setClassId(this.activity.selectedClassSection.getClassSectionId());
               // The chosen teacher is tagged only when the teacher list exists, is non-empty and
               // has a selection. Otherwise the current user name is tagged, which maps the class
               // to the logged-in user.
               if (this.activity.teachers != null && this.activity.teachers.size() > 0 && this.activity.selectedTeacher != null) {
                  request.setTaggedTeacherId(this.activity.selectedTeacher.getTeacherId());
               } else {
                  request.setTaggedTeacherId(GlobalDeclarations.user_name);
               }

               Resources resources;
               int messageId;
               // On success the call is queued, the method returns and the progress dialog stays
               // up. The shared message below runs only after an exception, which shows the
               // generic error, or when there is no connection.
               if (Utils.isNetworkConnected(this.activity)) {
                  try {
                     ApiClient.getInstance().getService().mapClassTeacher(request).enqueue(new ClassTeacherMappingCallback(this.activity, 1));
                     return;
                  } catch (Exception e) {
                     e.printStackTrace();
                     if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                        this.activity.progressDialog.dismiss();
                     }

                     this.activity.getString(R.string.app_name);
                     resources = this.activity.getResources();
                     messageId = R.string.Something_went_wrong_Please_Try_again;
                  }
               } else {
                  if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                     this.activity.progressDialog.dismiss();
                  }

                  this.activity.getString(R.string.app_name);
                  resources = this.activity.getResources();
                  messageId = R.string.please_connect_to_internet;
               }

               Utils.showDialogWithCallback(this.activity, resources.getString(messageId), false);
               return;
            }
            // This is reached only after a validation message has been shown.
            break;
         case 2:
            this.activity.onBackPressed();
            break;
         case 3:
            Intent intent;
            // MainActivity opens when SuperAppFlag compares equal to Y, and LandingActivityNew
            // opens otherwise; CLEAR_TOP keeps the back stack from growing.
            if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
               intent = new Intent(this.activity, MainActivity.class);
            } else {
               intent = new Intent(this.activity, LandingActivityNew.class);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
            break;
         case 4: {
            // teacher selection dialog with search
            int defaultIndex = ClassTeacherMappingActivity.DEFAULT_INDEX;
            ViewGroup content = (ViewGroup) this.activity.findViewById(android.R.id.content);
            // The same alert layout serves both the teacher picker and the mapped classes dialog.
            // Here the search row is shown and the submit button is hidden.
            View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.class_teacher_mapped_data_alert, content, false);
            RecyclerView dataRv = (RecyclerView) dialogView.findViewById(R.id.dataRv);
            TextView header = (TextView) dialogView.findViewById(R.id.header);
            TextView submitButton = (TextView) dialogView.findViewById(R.id.submit_btn);
            ImageView closeButton = (ImageView) dialogView.findViewById(R.id.close_btn);
            RelativeLayout searchLayout = (RelativeLayout) dialogView.findViewById(R.id.searchLayout);
            EditText searchView = (EditText) dialogView.findViewById(R.id.searchView);
            searchLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            header.setText("Select Teacher");
            // teachers is replaced by a new list filled from classSections each time the picker
            // opens, so changes to this list leave classSections itself untouched.
            this.activity.teachers = new ArrayList<>();
            this.activity.teachers.addAll(this.activity.classSections);
            dataRv.setLayoutManager(new LinearLayoutManager(activity));
            MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(this.activity.teachers, 12);
            // The adapter's owner links it back to the activity, and the same adapter instance
            // goes to the search field's watcher, tying typed text to the list on screen.
            adapter.owner = new MultiCallbackAdapter(this.activity, 23);
            dataRv.setAdapter(adapter);
            closeButton.setOnClickListener(new ClassTeacherClickListener(this.activity, 7));
            searchView.addTextChangedListener(new TextEditWatcher(5, this.activity, adapter));
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setView(dialogView);
            // The dialog is stored on the activity so that the type 7 close listener can dismiss
            // it later.
            this.activity.teacherDialog = builder.create();
            this.activity.teacherDialog.getWindow().setBackgroundDrawableResource(17170445);
            this.activity.teacherDialog.setCancelable(true);
            this.activity.teacherDialog.show();
            break;
         }
         case 5: {
            // The progress dialog shown here stays up when the fetch is queued; on an exception or
            // with no connection it is dismissed before a message appears.
            this.activity.progressDialog.setMessage(this.activity.getString(R.string.please_wait));
            this.activity.progressDialog.show();
            FetchMediumClassesRequest request = new FetchMediumClassesRequest();
            request.setUserId(GlobalDeclarations.user_name);
            request.setModule("Get Mediums & Classes");
            request.setVersion(GlobalDeclarations.version);
            request.setSessionId(GlobalDeclarations.sessionId);
            request.setSchoolId(GlobalDeclarations.schoolId);
            Resources resources;
            int messageId;
            if (Utils.isNetworkConnected(this.activity)) {
               try {
                  ApiClient.getInstance().getService().getMediumClasses(request).enqueue(new ClassTeacherMappingCallback(this.activity, 0));
                  return;
               } catch (Exception e) {
                  e.printStackTrace();
                  if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                     this.activity.progressDialog.dismiss();
                  }

                  this.activity.getString(R.string.app_name);
                  resources = this.activity.getResources();
                  messageId = R.string.Something_went_wrong_Please_Try_again;
               }
            } else {
               if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                  this.activity.progressDialog.dismiss();
               }

               this.activity.getString(R.string.app_name);
               resources = this.activity.getResources();
               messageId = R.string.please_connect_to_internet;
            }

            Utils.showDialogWithCallback(this.activity, resources.getString(messageId), false);
            break;
         }
         case 6: {
            // dialog listing the mapped classes
            int defaultIndex = ClassTeacherMappingActivity.DEFAULT_INDEX;
            ViewGroup content = (ViewGroup) this.activity.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.class_teacher_mapped_data_alert, content, false);
            RecyclerView dataRv = (RecyclerView) dialogView.findViewById(R.id.dataRv);
            ImageView closeButton = (ImageView) dialogView.findViewById(R.id.close_btn);
            RelativeLayout searchLayout = (RelativeLayout) dialogView.findViewById(R.id.searchLayout);
            TextView submitButton = (TextView) dialogView.findViewById(R.id.submit_btn);
            searchLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            dataRv.setLayoutManager(new LinearLayoutManager(activity));
            // Lists allMappedClasses as it stands on the activity when the dialog opens.
            dataRv.setAdapter(new MultiTypeAdapter4(this.activity.allMappedClasses, 0));
            closeButton.setOnClickListener(new ClassTeacherClickListener(this.activity, 8));
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setView(dialogView);
            // Kept in mediumDialog, which the default branch dismisses when the close button, with
            // type 8, is pressed.
            this.activity.mediumDialog = builder.create();
            this.activity.mediumDialog.getWindow().setBackgroundDrawableResource(17170445);
            this.activity.mediumDialog.setCancelable(true);
            this.activity.mediumDialog.show();
            break;
         }
         case 7:
            // Assumes type 4 has already built teacherDialog; the isShowing check stops a second
            // close from dismissing it twice.
            if (this.activity.teacherDialog.isShowing()) {
               this.activity.teacherDialog.dismiss();
            }
            break;
         default:
            // Assumes type 6 has already built mediumDialog.
            if (this.activity.mediumDialog.isShowing()) {
               this.activity.mediumDialog.dismiss();
            }
      }

   }
}
