/*
 * Each row reads one SVModule, where status is the answered count and sortOrder the total, and
 * derives its icon, bar and count text from those two numbers. Disabled modules are greyed out.
 * submitFeedbackOptions runs once form options arrive: it saves them through MasterDB under the
 * module held in moduleId and then opens TeachToolsQuestionActivity for that module.
 */
package app.adapters2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.FeedbackFormOptionsResponse;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SVModule;
import com.ap.schoolattendance.workflow.SegmentedLevelDrawable;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;

import java.util.ArrayList;

import app.adapters.ClickHandler2;
import helpers.ViewInflater;

/**
 * Lists SVModule rows, each with a name, a status icon, a progress bar and an answered count.
 * Taps go to ClickHandler2.
 */
public final class QuestionProgressAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final Activity activity;
    public final String observationId;
    public final String schoolId;
    public final ArrayList items;
    public final MasterDB masterDb;
    /**
     * Neither a back press nor an outside touch dismisses it.
     */
    public final ProgressDialog progressDialog;
    /**
     * Read by submitFeedbackOptions; it starts empty, so it must hold the wanted module before
     * that call.
     */
    public String moduleId = "";
    /**
     * Replaced with a new list on every submitFeedbackOptions call.
     */
    public ArrayList selectedOptions;


    public QuestionProgressAdapter(String observationId, ArrayList items, Context context, Activity activity, String schoolId) {

        this.observationId = observationId;
        this.items = items;
        this.context = context;
        this.activity = activity;
        this.schoolId = schoolId;

        masterDb = new MasterDB(context);

        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View moduleView = ViewInflater.inflate(parent, R.layout.item_sv_modules, parent, false);
        return new ModuleViewHolder(moduleView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ModuleViewHolder moduleHolder = (ModuleViewHolder) holder;
        moduleHolder.nameView.setText(((SVModule) items.get(position)).moduleName);

        int drawable;

        // Only "Y", in any case, counts as enabled; any other value takes the grey branch.
        if (((SVModule) items.get(position)).isEnable.equalsIgnoreCase("Y")) {

            moduleHolder.nameView.setTextColor(context.getResources().getColor(R.color.black));

            // Status 0 or less gives the plain circle, 1 up to sortOrder - 1 the incomplete
            // circle, and sortOrder or more the check. Example: status 3 of 5 gives incomplete,
            // and 5 of 5 gives the check.
            if (((SVModule) items.get(position)).status > 0) {

                if (((SVModule) items.get(position)).status < ((SVModule) items.get(position)).sortOrder) {
                    drawable = R.drawable.incomplete_circle;
                } else {
                    drawable = R.drawable.ic_baseline_check_circle_24;
                }

            } else {
                drawable = R.drawable.ic_baseline_circle_24;
            }

        } else {

            moduleHolder.nameView.setTextColor(context.getResources().getColor(R.color.grey400));
            // Only disabled rows force statusView visible; enabled rows leave its visibility as it
            // is.
            moduleHolder.statusView.setVisibility(View.VISIBLE);

            drawable = R.drawable.ic_baseline_circle_24;
        }

        moduleHolder.statusView.setImageDrawable(context.getResources().getDrawable(drawable));

        // sortOrder sets both the drawable's segment count and the bar's maximum, and status sets
        // the filled level.
        SegmentedLevelDrawable progress = new SegmentedLevelDrawable(context.getResources().getColor(R.color.green1),
                context.getResources().getColor(R.color.grey2), ((SVModule) items.get(position)).sortOrder);

        moduleHolder.progressBar.setProgressDrawable(progress);
        moduleHolder.progressBar.setMax(((SVModule) items.get(position)).sortOrder);
        moduleHolder.progressBar.setProgress(((SVModule) items.get(position)).status);

        // Example: status 3 and sortOrder 5 give "3/5 Questions answered".
        String answered = ((SVModule) items.get(position)).status +
                "/" + ((SVModule) items.get(position)).sortOrder + " Questions answered";

        ( moduleHolder).answeredCountView.setText(answered);

        // A new ClickHandler2 with kind 4 is built on each bind and carries this adapter, the
        // holder and the bound position.
        ClickHandler2 function = new ClickHandler2(this, moduleHolder,position, 4);

        ((ModuleViewHolder) moduleHolder).moduleLayout.setOnClickListener(function);

    }

    @Override
    public int getItemCount() {

        // Null and empty lists both give zero rows.
        if (items == null || items.isEmpty())
            return 0;
        else
            return items.size();
    }



    /**
     * Options are saved only when the response has at least one; otherwise nothing is saved or
     * opened and no dialog appears. A result other than "SUCCESS" (in any case) shows a retry
     * dialog. On success the question screen gets only ModuleId and SchoolId.
     */
    public static void submitFeedbackOptions(QuestionProgressAdapter adapter, FeedbackFormOptionsResponse values) {
        adapter.selectedOptions = new ArrayList<>();

        if (values.getFeedbackFormOptions() != null && !values.getFeedbackFormOptions().isEmpty()) {
            adapter.selectedOptions.addAll(values.getFeedbackFormOptions());
            // The argument order is the adapter's schoolId, the adapter's observationId, the
            // global observation id and then moduleId.
            if (adapter.masterDb.saveOptions(adapter.selectedOptions, adapter.schoolId, adapter.observationId, GlobalDeclarations.observationId, adapter.moduleId).equalsIgnoreCase("SUCCESS"))
                adapter.context.startActivity(new Intent(adapter.context, TeachToolsQuestionActivity.class).putExtra("ModuleId", adapter.moduleId).putExtra("SchoolId", adapter.schoolId));
            else
                Utils.showDialogForContext(adapter.context, adapter.context.getString(R.string.please_try_again));
        }
    }
}
