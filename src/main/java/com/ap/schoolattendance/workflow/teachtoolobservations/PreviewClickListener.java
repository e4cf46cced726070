/*
 * Handles the buttons on the observations preview screen, with the integer given at construction
 * choosing what a click does. Action 0 runs PreviewDataSource on an IO thread and, once it
 * succeeds, opens ObservationActivity from accept on the main thread. Action 1 opens
 * PerformanceAnalysisActivity for the screen's teacher, action 2 closes the screen, and any other
 * value returns to MainActivity.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisActivity;


import sources.PreviewDataSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class PreviewClickListener implements View.OnClickListener, Consumer<Object>
{
    /**
     * Chooses the branch in onClick: 0, 1 and 2 each have their own case, and every other value
     * falls to the default, which returns to MainActivity.
     */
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
                // The preview data source runs off the main thread; its result comes back here on
                // the main thread (accept), which opens the new observation.
                Single.fromCallable(new PreviewDataSource(9, activity, ""))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this, Throwable::printStackTrace);
                break;
            
            case 1:
                Intent intentPerformanceAnalysisActivity = new Intent(activity, PerformanceAnalysisActivity.class);
                // A null school category is sent as an empty string, so the extra is always
                // present as a String.
                String schoolCategory = (GlobalDeclarations.schoolCategory != null) ? GlobalDeclarations.schoolCategory : "";
                intentPerformanceAnalysisActivity.putExtra("SchoolCategory", schoolCategory);
                // Reads the teacher id from the activity's observationsData at click time, so that
                // data must be loaded before this button is used.
                intentPerformanceAnalysisActivity.putExtra("TeacherId", activity.observationsData.getTeacherCmsfId());
                activity.startActivity(intentPerformanceAnalysisActivity);
                break;
    
            case 2:
                activity.finish();
                break;
            
            default:
                Intent intent = new Intent(activity, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are finished instead of a second copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * The new observation's schedule (grades, subjects, visit date and time) comes first.
     */
    @Override
    public void accept(Object observationId) {
        // Its argument is not read: any successful result from the data source leads to the same
        // screen.
        activity.startActivity(new Intent(activity, ObservationActivity.class));
    }
}
