/*
 * Shows one row per observation module, with its name, a status icon, a segmented progress bar and
 * an answered-count label, and turns a fetched feedback-options response into the start of that
 * module's question screen. Rows are drawn from modulesList. Enabled modules (isEnable "Y") get
 * black text and a status icon chosen by comparing answeredCount with questionsCount, while other
 * modules are greyed out. Row clicks go to a RowPayloadClickListener. Separately, the static
 * response handler saves the options through masterDB under the adapter's schoolId, teacherId and
 * moduleId plus GlobalDeclarations.observationId, so those fields must be set before it runs, and
 * it opens TeachToolsQuestionActivity only when the save succeeds.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.RowPayloadClickListener;
import com.ap.schoolattendance.beans.teachtoolobservations.FeedbackFormOptionsResponse;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SegmentedLevelDrawable;
import com.ap.schoolattendance.workflow.SVModules;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationModulesDashboardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;

import java.util.ArrayList;
import android.widget.RelativeLayout;

public final class CalriNexModulesAdapter extends RecyclerView.Adapter<CalriNexModulesAdapter.MyViewHolder> {
    public ProgressDialog progressDialog;
    public ArrayList<SVModules> modulesList;
    public MasterDB masterDB;
    /**
     * context and activity have the same type; context is the one that binding and the response
     * handler read.
     */
    public CalriNexObservationModulesDashboardActivity context;
    public CalriNexObservationModulesDashboardActivity activity;
    /**
     * Raw list, replaced and refilled from each response that carries options, just before it is
     * saved.
     */
    public ArrayList feedbackFormOptions;
    /**
     * The response handler reads these, so they must hold the current module's ids before a
     * response is processed.
     */
    public String teacherId,schoolId,moduleId;

    // Stores the fetched feedback form options and opens the question screen for the module.
    public static void _$$Nest$mprocessDataResponse(CalriNexModulesAdapter adapter, FeedbackFormOptionsResponse response) {
        // Starting an activity from an Activity context needs no new-task flag.
        Context context = adapter.context;
        // A fresh list on each call, so options from an earlier module never carry over.
        adapter.feedbackFormOptions = new ArrayList<>();
        // With null or empty options, nothing is saved, no screen opens and no alert is shown.
        if (response.getFeedbackFormOptions() != null && !response.getFeedbackFormOptions().isEmpty()) {
            adapter.feedbackFormOptions.addAll(response.getFeedbackFormOptions());
            // saveOptions returns a status string, and only a case-insensitive "SUCCESS" (for
            // example "success") leads to the question screen; the return then skips the alert.
            if (adapter.masterDB.saveOptions(adapter.feedbackFormOptions,
                    adapter.schoolId, adapter.teacherId, GlobalDeclarations.observationId, adapter.moduleId)
                    .equalsIgnoreCase("SUCCESS")) {
                Intent intent = new Intent(context, TeachToolsQuestionActivity.class);
                intent.putExtra("ModuleId", adapter.moduleId);
                intent.putExtra("SchoolId", adapter.schoolId);
                context.startActivity(intent);
                return;
            }
            // Any other status leaves the user on the dashboard with a retry message.
            Utils.showAlertDialog(context, context.getString(R.string.please_try_again));
        }
    }

    @NonNull
    @Override
    public CalriNexModulesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from item_sv_modules apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sv_modules, parent, false);
        CalriNexModulesAdapter.MyViewHolder vh = new CalriNexModulesAdapter.MyViewHolder(v);

        // Views are looked up once per created holder, so each bind only reads the stored fields.
        vh.tvModuleName = v.findViewById(R.id.tvModuleName);
        vh.tvAnsweredCount = v.findViewById(R.id.tvAnsweredCount);
        vh.rlModules = v.findViewById(R.id.rlModule);
        vh.statusIv = v.findViewById(R.id.statusIv);
        vh.progressBar = v.findViewById(R.id.questionsProgress);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull CalriNexModulesAdapter.MyViewHolder holder, int position) {
        AppCompatActivity context = this.context;
        TextView tvModuleName = holder.tvModuleName;
        ImageView statusIv = holder.statusIv;
        ProgressBar progressBar = holder.progressBar;

        // The item is read from modulesList at each use, and position must be below getItemCount.
        tvModuleName.setText(modulesList.get(position).ModuleName);

        // isEnable must be non-null, and any value other than "Y" or "y" is treated as disabled.
        if (modulesList.get(position).isEnable.equalsIgnoreCase("Y")) {
            //set text color
            tvModuleName.setTextColor(context.getResources().getColor(R.color.black));

            // For example, 0 of 5 gives the plain circle, 3 of 5 the incomplete icon, and 5 of 5
            // (or more) the check icon.
            if (modulesList.get(position).answeredCount > 0) {
                if (modulesList.get(position).answeredCount < modulesList.get(position).questionsCount) {
                    //set incomplete icon
                    statusIv.setImageDrawable(context.getResources().getDrawable(R.drawable.incomplete_circle));

                } else {
                    //set completed icon
                    statusIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_check_circle_24));

                }
            } else {
                //set not started icon
                statusIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_circle_24));
            }

        } else {
            // Disabled rows always show the plain circle in grey text, whatever their answered
            // count.
            tvModuleName.setTextColor(context.getResources().getColor(R.color.grey400));
            statusIv.setVisibility(View.VISIBLE);
            statusIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_circle_24));
        }

        // A new drawable is built on each bind and sized by this module's question count, so each
        // row's segments match its own total.
        progressBar.setProgressDrawable(new SegmentedLevelDrawable(context.getResources().getColor(R.color.green1), context.getResources().getColor(R.color.grey2), modulesList.get(position).questionsCount));

        // Max is set before progress so the new progress is not clipped by an older, smaller max;
        // with max 5 and answeredCount 3, three of five are filled.
        progressBar.setMax(modulesList.get(position).questionsCount);
        progressBar.setProgress(modulesList.get(position).answeredCount);

        // For example, "3/5 Questions answered".
        holder.tvAnsweredCount.setText(modulesList.get(position).answeredCount + "/" + modulesList.get(position).questionsCount + " Questions answered");

        // The listener receives this adapter, the bind-time position, code 4 and the holder, and a
        // new one replaces the old on every bind.
        holder.rlModules.setOnClickListener(new RowPayloadClickListener(this, position, 4, holder));
    }


    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        if (modulesList != null && !modulesList.isEmpty()) {
            return modulesList.size();
        }
        return 0;
    }



    /**
     * Holds one module row's views. The constructor only stores the root view;
     * CalriNexModulesAdapter.onCreateViewHolder fills these fields.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder
    {

        public TextView tvModuleName, tvAnsweredCount;
        /**
         * Container looked up from R.id.rlModule; it carries the row's click listener.
         */
        public RelativeLayout rlModules;
        public ProgressBar progressBar;
        public ImageView statusIv;

        public MyViewHolder(final View view)
        {
            super(view);
        }
    }
}
