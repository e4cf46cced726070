package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisActivity;

import java.util.Objects;

import sources.PreviewDataSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * One listener type serves several buttons; the action code fixed at construction chooses the
 * behaviour: 0 starts the preview data request, 1 opens performance analysis, 2 closes this
 * screen, and any other value returns to MainActivity.
 */
public final class PreviewClickListener implements View.OnClickListener
{
    public final int action;
    public final CalriNexObservationsPreviewActivity activity;
    
    public PreviewClickListener(CalriNexObservationsPreviewActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        switch (action)
        {
            case 0:
                // Subscribe to the preview data source and hand the result to the dispatcher
                PreviewDataSource dataSource = new PreviewDataSource(9, activity, "");
                eb.a_2 source = new eb.a_2(dataSource);
                xa.h scheduler = Schedulers.io();
                // Throws NullPointerException with this message before any subscription is built
                // if the scheduler field is unset.
                Objects.requireNonNull(scheduler, "scheduler is null");
                eb.c_2 subscribed = new eb.c_2(source, scheduler, 1);
                xa.h resultScheduler = AndroidSchedulers.mainThread();
                d0.h observed = new eb.c_2(subscribed, resultScheduler, 0);
                observed.q0(new db.a_2(new CallbackDispatcher(this, 10)));
                break;
            
            case 1:
                Intent intentPerformanceAnalysisActivity = new Intent(activity, PerformanceAnalysisActivity.class);
                // A null school category is sent as an empty string, so the receiving screen
                // always gets a String extra.
                String schoolCategory = (GlobalDeclarations.schoolCategory != null) ? GlobalDeclarations.schoolCategory : "";
                intentPerformanceAnalysisActivity.putExtra("SchoolCategory", schoolCategory);
                intentPerformanceAnalysisActivity.putExtra("TeacherId", activity.observationsData.getTeacherCmsfId());
                activity.startActivity(intentPerformanceAnalysisActivity);
                break;
    
            case 2:
                activity.finish();
                break;
            
            default:
                Intent intent = new Intent(activity, MainActivity.class);
                // Activities above an existing MainActivity in the task are finished, so this
                // screen does not stay on the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
        }
    }
}
