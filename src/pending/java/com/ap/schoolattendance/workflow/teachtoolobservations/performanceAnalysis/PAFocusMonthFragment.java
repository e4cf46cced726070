/*
 * Loads a teacher's month-wise score data for one school category and sets up the screen that
 * shows it. onCreate takes the category and teacher id from the arguments. onCreateView caches the
 * chart, lists, texts and two category chips, builds a non-cancelable progress dialog, and picks
 * which chips to show and which category to request first. The chips and that first choice all go
 * through getTeacherMonthData. It shows the dialog and either enqueues the call with a
 * GlideExperiments callback built from this fragment and 11, or dismisses the dialog and alerts.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherScoreCardRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import app.hubs.GlideExperiments;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.Chip;

public class PAFocusMonthFragment extends Fragment {


    public LineChart lineChart;
    public ProgressDialog Asyncdialog;
    public RecyclerView rvMandalPriority;
    public RecyclerView rvIndividualPriority;
    /**
     * Holds one category name or a comma-separated list; onCreateView reads it to set up the chips
     * and the first request.
     */
    public String schoolCategory = "Primary";
    public String teacherId= "0517172";
    public TextView tvScoreDescription, tvIndividualDescription, tvFocusDescription;
    public Chip chipPrimary;
    public Chip chipSecondary;


    public PAFocusMonthFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With arguments present, a missing key becomes "" instead of keeping the field default.
        if (getArguments() != null) {
            schoolCategory = getArguments().getString("SchoolCategory", "");
            teacherId =  getArguments().getString("TeacherId","");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_focus_month_ps, container, false);
        lineChart =view.findViewById(R.id.lineChart);

        // The dialog must exist before any getTeacherMonthData call below, because that method
        // shows it without a null check.
        Asyncdialog = new ProgressDialog(getActivity());
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        rvMandalPriority = view.findViewById(R.id.rvMandalPriority);
        rvMandalPriority.setLayoutManager(new LinearLayoutManager(getActivity()));

        rvIndividualPriority = view.findViewById(R.id.rvIndividualPriority);
        rvIndividualPriority.setLayoutManager(new LinearLayoutManager(getActivity()));

        tvScoreDescription = view.findViewById(R.id.tvScoreDescription);
        tvIndividualDescription = view.findViewById(R.id.tvIndividualDescription);
        tvFocusDescription = view.findViewById(R.id.tvFocusDescription);
        chipPrimary = view.findViewById(R.id.chipPrimary);
        chipSecondary = view.findViewById(R.id.chipSecondary);

        // If the tap left this chip unchecked, it is checked again. The listener then records the
        // category, requests its data and unchecks the other chip.
        chipPrimary.setOnClickListener(v -> {
            if (!chipPrimary.isChecked()) {
                chipPrimary.setChecked(true);
            }
            schoolCategory = "Primary";
            getTeacherMonthData("Primary");
            chipSecondary.setChecked(false);
        });

        chipSecondary.setOnClickListener(v -> {
            if (!chipSecondary.isChecked()) {
                chipSecondary.setChecked(true);
            }
            schoolCategory = "Secondary";
            getTeacherMonthData("Secondary");
            chipPrimary.setChecked(false);

        });

        // For example, "Primary,Secondary" splits into ["Primary", "Secondary"]. The secondary
        // chip is shown, and only "Primary" is requested now.
        if (schoolCategory.contains(",")) {
            String[] schoolCategatoryList = schoolCategory.split(",");
            chipSecondary.setVisibility(View.VISIBLE);
            getTeacherMonthData(schoolCategatoryList[0]);

        } else {
            // A single category hides the chip it cannot use. For "Secondary" that chip is also
            // checked to match the request. The check ignores case, but the value is sent exactly
            // as given.
            if (schoolCategory.equalsIgnoreCase("Primary")) {
                chipSecondary.setVisibility(View.GONE);
            } else if (schoolCategory.equalsIgnoreCase("Secondary")) {
                chipSecondary.setVisibility(View.VISIBLE);
                chipPrimary.setVisibility(View.GONE);
                chipSecondary.setChecked(true);
            }
            // Any other value, including "", matches neither branch, leaves both chips as the
            // layout has them, and is still requested unchanged.
            getTeacherMonthData(schoolCategory);
        }




        return view;
    }

    /**
     * Combines the global user name, version and session id with this fragment's teacher id and
     * the given category. Because callers pass the category explicitly, it can differ from
     * schoolCategory.
     */
    public void getTeacherMonthData(String category) {
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.show();
        TeacherScoreCardRequest teacherScoreCardRequest = new TeacherScoreCardRequest();
        teacherScoreCardRequest.setUserId(GlobalDeclarations.user_name);
        teacherScoreCardRequest.setModule("TeacherScorecardMonth");
        teacherScoreCardRequest.setTeacherId(teacherId);
        teacherScoreCardRequest.setVersion(GlobalDeclarations.version);
        teacherScoreCardRequest.setSessionId(GlobalDeclarations.sessionId);
        teacherScoreCardRequest.setSchoolCategory(category);

        if (Utils.checkInternetConnection(getActivity())) {
            try {
                // After a successful enqueue this method leaves the dialog showing.
                ApiClient.getInstance().getApi().fetchTeacherMonthScore(teacherScoreCardRequest).enqueue(new GlideExperiments(this, 11));
            } catch (Exception e) {
                e.printStackTrace();
                // requireActivity throws if the fragment is detached. The dialog is dismissed only
                // while it is showing and while the activity is neither finishing nor destroyed.
                Activity activity = requireActivity();
                if (Asyncdialog != null && Asyncdialog.isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    Asyncdialog.dismiss();
                }
                Utils.showAlert(getActivity(), getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);

            }
        } else {
            // With no connection the call is never made, and the dialog shown above is closed
            // under the same guard before the alert.
            Activity activity = requireActivity();
            if (Asyncdialog != null && Asyncdialog.isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                Asyncdialog.dismiss();
            }
            Utils.showAlert(getActivity(), getResources().getString(R.string.please_connect_to_internet), true);
        }

    }

}
