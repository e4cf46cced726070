/*
 * Drives a RecyclerView in one of two forms, picked by the constructor used: leave or special-duty
 * requests from a List of LeaveData, laid out by a mode string, or lesson rows from ArrayLists
 * with a checkbox. Binding a request row creates a fresh progress dialog and records the row as
 * currentLeave. It then wires approve, edit, reject and send-OTP listeners that carry the holder
 * and position. submitApproval uses that dialog and the mode to build an ApprovalRequest, send it
 * through ApiClient and hand the reply to ResponseCallback, or to show an error dialog when the
 * request cannot be sent.
 */
package app.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.attendance.CheckedChangeListener;
import app.attendance.LessonViewHolder;
import listeners.DialogClickListener;
import app.network.ApiClient;
import app.response.ResponseCallback;
import helpers.ViewInflater;

import com.ap.schoolattendance.beans.ApprovalRequest;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonApprovalActivity;
import com.google.gson.Gson;
import com.ap.schoolattendance.R;

import java.util.ArrayList;
import java.util.List;

public final class LeaveApprovalAdapter extends RecyclerView.Adapter {
   public final Context context;
   /**
    * Holds the List of LeaveData rows for viewType 0; it is only ever read through a cast to List.
    */
   public Object leaves;
   /**
    * Holds a ProgressDialog; it stays null until a request row has been bound, and submitApproval
    * calls show and dismiss on it.
    */
   public KeyEvent.Callback progressDialog;
   /**
    * Mode string, tested case-insensitively against "Leave", "Special Duty", "Modify Leave" and
    * "Modify Special Duty" both when binding and when submitting.
    */
   public Object mode;
   /**
    * Overwritten by every bind, so it refers to the row bound most recently rather than to any
    * fixed row.
    */
   public Object currentLeave;
   public final ArrayList items;
   public View recyclerView;
   public Object pendingItems;
   public Object selectedItems;
   public Object auxList;
   public Object activity;
   public Object timerHolder;
   /**
    * 0 from the five-argument constructor and 1 from the lesson constructor; every adapter
    * callback branches on it.
    */
   public final int viewType;

   public LeaveApprovalAdapter(Context context, ArrayList leaves, String mode, RecyclerView recyclerView, ArrayList auxList) {
      this.viewType = 0;
      this.items = new ArrayList();
      this.pendingItems = new ArrayList();
      this.selectedItems = new ArrayList();
      this.context = context;
      this.leaves = leaves;
      this.auxList = auxList;
      this.mode = mode;
      this.recyclerView = recyclerView;
   }

   /**
    * Lesson form: items supplies the rows directly, while leaves, mode and the dialog stay unset.
    */
   public LeaveApprovalAdapter(LessonApprovalActivity context, LessonApprovalActivity activity, ArrayList items) {
      this.viewType = 1;
      this.items = items;
      this.activity = activity;
      this.context = context;
   }

   @Override
   public final int getItemCount() {
      switch(this.viewType) {
      case 0:
         List leaves = (List)this.leaves;
         // A null list counts as empty.
         return leaves != null && leaves.size() != 0 ? ((List)this.leaves).size() : 0;
      default:
         return this.items.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      switch(this.viewType) {
      case 0:
         LeaveRequestFormViewHolder holder = (LeaveRequestFormViewHolder)viewHolder;
         this.currentLeave = (LeaveData)((List)this.leaves).get(position);
         // A new dialog is built on every bind and replaces the previous one, so submitApproval
         // shows whichever was created last.
         this.progressDialog = new ProgressDialog(this.context);
         ((ProgressDialog)this.progressDialog).setMessage("Please wait");
         ((ProgressDialog)this.progressDialog).setCancelable(false);
         holder.requestNoTv.setText(((LeaveData)this.currentLeave).getLeaveRequestNo());
         String leaveType = ((LeaveData)this.currentLeave).getLeaveType();
         holder.leaveTypeTv.setText(leaveType);
         String fromDate = ((LeaveData)this.currentLeave).getFromDate();
         holder.fromDateEt.setText(fromDate);
         String toDate = ((LeaveData)this.currentLeave).getToDate();
         holder.toDateEt.setText(toDate);
         String noOfDays = ((LeaveData)this.currentLeave).getNoOfDays();
         holder.noOfDaysTv.setText(noOfDays);
         // Approve shows for the two plain modes and edit for the two Modify modes; the OTP layout
         // shows only for the Special Duty modes. A mode matching none of the four leaves the
         // recycled views as they were.
         if(((String)this.mode).equalsIgnoreCase("Leave")) {
            holder.approveIcon.setVisibility(View.VISIBLE);
            holder.editIcon.setVisibility(View.GONE);
            holder.remarksLayout.setVisibility(View.VISIBLE);
            holder.sendOtpLayout.setVisibility(View.GONE);
            if(!((LeaveData)this.currentLeave).getFtHalfSdHalf().trim().equalsIgnoreCase("")) {
               holder.halfDayTv.setVisibility(View.VISIBLE);
               holder.halfDayTv.setText(((LeaveData)this.currentLeave).getFtHalfSdHalf());
            } else {
               // A blank half-day value keeps its space here with INVISIBLE, while the Modify
               // modes collapse it with GONE.
               holder.halfDayTv.setVisibility(View.INVISIBLE);
            }
         } else if(((String)this.mode).equalsIgnoreCase("Special Duty")) {
            holder.approveIcon.setVisibility(View.VISIBLE);
            holder.editIcon.setVisibility(View.GONE);
            holder.remarksLayout.setVisibility(View.VISIBLE);
            holder.sendOtpLayout.setVisibility(View.VISIBLE);
            if(!((LeaveData)this.currentLeave).getFtHalfSdHalf().trim().equalsIgnoreCase("")) {
               holder.halfDayTv.setVisibility(View.VISIBLE);
               holder.halfDayTv.setText(((LeaveData)this.currentLeave).getFtHalfSdHalf());
            } else {
               holder.halfDayTv.setVisibility(View.INVISIBLE);
            }
         } else if(((String)this.mode).equalsIgnoreCase("Modify Leave")) {
            holder.approveIcon.setVisibility(View.GONE);
            holder.editIcon.setVisibility(View.VISIBLE);
            holder.remarksLayout.setVisibility(View.VISIBLE);
            holder.sendOtpLayout.setVisibility(View.GONE);
            if(!((LeaveData)this.currentLeave).getFtHalfSdHalf().trim().equalsIgnoreCase("")) {
               holder.halfDayTv.setVisibility(View.VISIBLE);
               holder.halfDayTv.setText(((LeaveData)this.currentLeave).getFtHalfSdHalf());
            } else {
               holder.halfDayTv.setVisibility(View.GONE);
            }
         } else if(((String)this.mode).equalsIgnoreCase("Modify Special Duty")) {
            holder.approveIcon.setVisibility(View.GONE);
            holder.editIcon.setVisibility(View.VISIBLE);
            holder.remarksLayout.setVisibility(View.VISIBLE);
            holder.sendOtpLayout.setVisibility(View.VISIBLE);
            if(!((LeaveData)this.currentLeave).getFtHalfSdHalf().trim().equalsIgnoreCase("")) {
               holder.halfDayTv.setVisibility(View.VISIBLE);
               holder.halfDayTv.setText(((LeaveData)this.currentLeave).getFtHalfSdHalf());
            } else {
               holder.halfDayTv.setVisibility(View.GONE);
            }
         }

         // Trimming first means a URL made only of spaces also counts as no image and hides the
         // icon.
         boolean noImage = ((LeaveData)this.currentLeave).getImageUrl().trim().equalsIgnoreCase("");
         ImageView imageIcon = holder.imageIcon;
         if(noImage) {
            imageIcon.setVisibility(View.GONE);
         } else {
            imageIcon.setVisibility(View.VISIBLE);
         }

         imageIcon.setOnClickListener(new androidx.appcompat.app.SharedClickListener(this, 2));
         // Leave modes show the comments block and special-duty modes show the location block; the
         // other block is hidden.
         if(((String)this.mode).equalsIgnoreCase("Leave")) {
            holder.locationLayout.setVisibility(View.GONE);
            holder.commentsLayout.setVisibility(View.VISIBLE);
            String comments = ((LeaveData)this.currentLeave).getComments();
            holder.commentsTv.setText(comments);
         } else if(((String)this.mode).equalsIgnoreCase("Special Duty")) {
            holder.commentsLayout.setVisibility(View.GONE);
            holder.locationLayout.setVisibility(View.VISIBLE);
            String location = ((LeaveData)this.currentLeave).getLocation();
            holder.locationTv.setText(location);
         } else if(((String)this.mode).equalsIgnoreCase("Modify Leave")) {
            holder.commentsLayout.setVisibility(View.VISIBLE);
            holder.locationLayout.setVisibility(View.GONE);
            String comments = ((LeaveData)this.currentLeave).getComments();
            holder.commentsTv.setText(comments);
         } else if(((String)this.mode).equalsIgnoreCase("Modify Special Duty")) {
            holder.commentsLayout.setVisibility(View.GONE);
            holder.locationLayout.setVisibility(View.VISIBLE);
            String location = ((LeaveData)this.currentLeave).getLocation();
            holder.locationTv.setText(location);
         }

         // All three icons get the same listener class with the holder and position, told apart by
         // the last argument: 0 for approve, 1 for edit, 2 for reject.
         holder.approveIcon.setOnClickListener(new LeaveActionClickListener(this, holder, position, 0));
         holder.editIcon.setOnClickListener(new LeaveActionClickListener(this, holder, position, 1));
         holder.rejectIcon.setOnClickListener(new LeaveActionClickListener(this, holder, position, 2));
         holder.sendOtpTv.setOnClickListener(new DialogClickListener(3, this, holder));
         break;
      default:
         LessonViewHolder lessonHolder = (LessonViewHolder)viewHolder;
         // Each lesson row is a list: index 0 holds the name, 1 the Y/N check flag, 5 the teacher
         // id and 6 the teacher remarks.
         lessonHolder.lessonNameText.setText((CharSequence)((ArrayList)this.items.get(position)).get(0));
         CharSequence teacherId = (CharSequence)((ArrayList)this.items.get(position)).get(5);
         lessonHolder.teacherIdText.setText(teacherId);
         // A remark equal to "-" after trimming hides both the remarks text and its header; for
         // example " - " hides them and "Good" shows them.
         if(((String)((ArrayList)this.items.get(position)).get(6)).trim().equalsIgnoreCase("-")) {
            lessonHolder.teacherRemarksText.setVisibility(View.GONE);
            lessonHolder.teacherRemarksHeader.setVisibility(View.GONE);
         } else {
            lessonHolder.teacherRemarksText.setVisibility(View.VISIBLE);
            lessonHolder.teacherRemarksHeader.setVisibility(View.VISIBLE);
            lessonHolder.teacherRemarksText.setText((CharSequence)((ArrayList)this.items.get(position)).get(6));
         }

         lessonHolder.imageButton.setOnClickListener(new ClickHandler(position, 10, this));
         // Detaching the listener before setChecked stops a recycled row's restored state from
         // firing the old row's listener.
         lessonHolder.checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
         if(((String)((ArrayList)this.items.get(position)).get(1)).equalsIgnoreCase("Y")) {
            lessonHolder.checkBox.setChecked(true);
         } else {
            lessonHolder.checkBox.setChecked(false);
         }

         lessonHolder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, lessonHolder, position, 1));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      // The type parameter is ignored; viewType picks the layout so it matches the holder cast in
      // onBindViewHolder.
      switch(this.viewType) {
      case 0:
         View view = LayoutInflater.from(this.context).inflate(com.ap.schoolattendance.R.layout.leave_sanction_rv_item, parent, false);
         return new LeaveRequestFormViewHolder(view);
      default:
         View itemView = ViewInflater.inflate(parent, com.ap.schoolattendance.R.layout.class_check_btn, parent, false);
         return new LessonViewHolder(itemView);
      }
   }

   /**
    * Sends one approval decision for a request row. It needs a row to have been bound, so that
    * progressDialog exists, and needs mode and context set, which only the five-argument
    * constructor does.
    */
   public static void submitApproval(LeaveApprovalAdapter adapter, String teacherId, String leaveId, String remarks, String status, String otp) {
      CountDownTimer timer = (CountDownTimer)adapter.activity;
      // The five-argument constructor never sets activity, so for request lists this is null and
      // the cancel is skipped.
      if(timer != null) {
         timer.cancel();
      }

      ((ProgressDialog)adapter.progressDialog).show();
      ApprovalRequest request = new ApprovalRequest();
      request.setUserId(GlobalDeclarations.user_name);
      request.setSchoolId(GlobalDeclarations.schoolId);
      request.setVersion(GlobalDeclarations.version);
      request.setSessionId(GlobalDeclarations.sessionId);
      request.setStatus(status);
      request.setRemarks(remarks);
      request.setLeaveId(leaveId);
      request.setTeacherId(teacherId);
      String module;
      // Both Modify modes send the cancel module; otherwise the save module is sent, and the OTP
      // is attached only for Special Duty. For example, mode "Modify Special Duty" sends "Cancel
      // Approved Leave" without the OTP, even when one is passed.
      if(!((String)adapter.mode).equalsIgnoreCase("Modify Leave") && !((String)adapter.mode).equalsIgnoreCase("Modify Special Duty")) {
         if(((String)adapter.mode).equalsIgnoreCase("Special Duty")) {
            request.setOtp(otp);
         }

         module = "SAVE LEAVE APPROVAL DATA";
      } else {
         module = "Cancel Approved Leave";
      }

      request.setModule(module);
      (new Gson()).toJson(request);
      Context context = adapter.context;
      Activity activity = (Activity)context;
      int messageId;
      // The call is queued only when a network connection is present; the method then returns at
      // once, and ResponseCallback, built with code 3, receives the reply.
      if(Utils.isNetworkConnected(activity)) {
         try {
            ApiClient.getInstance().getService().submitLeaveApproval(request).enqueue(new ResponseCallback(adapter, 3));
            return;
         } catch (Exception e) {
            ((ProgressDialog)adapter.progressDialog).dismiss();
            context.getString(R.string.app_name);
            // A failure while building or queueing the call falls through to the same error dialog
            // as a missing connection, but with a retry message.
            messageId = com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again;
         }
      } else {
         ((ProgressDialog)adapter.progressDialog).dismiss();
         context.getString(R.string.app_name);
         messageId = com.ap.schoolattendance.R.string.please_connect_to_internet;
      }

      // Reached only on the two failure paths; context must be an Activity for the cast above to
      // hold.
      Utils.showDialogWithCallback(activity, context.getString(messageId), false);
   }

}
