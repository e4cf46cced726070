/*
 * Loads a teacher's score card for one school category and prepares the screen that shows it: a
 * bar chart, a behaviour list, two description texts and two category chips. onCreate reads the
 * category and teacher id from the arguments. onCreateView inflates the layout, caches the views
 * and builds a non-cancelable progress dialog. It then wires the chips and decides which chips are
 * visible and which category to request first. Every request goes through getTeacherScoreCardData,
 * which shows the dialog and either enqueues the call with a GlideExperiments callback built from
 * this fragment and 12, or dismisses the dialog and shows an alert.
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
import com.ap.schoolattendance.beans.teachtoolobservations.PATeacherScoreCardResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherScoreCardRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import app.hubs.GlideExperiments;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;

public class PAScoreCardFragment extends Fragment {

    /**
     * Empty by default, so without arguments neither single-category branch matches and the first
     * request sends "".
     */
    public String schoolCategory = "";
    public String teacherId = "";
    public BarChart barChart;
    public ProgressDialog Asyncdialog;
    public RecyclerView rvBehaviorScoreCard;
    public PATeacherScoreCardResponse paBehaviorScoreCardResponse;
    public BottomSheetDialog behaviorScoreCardBottomSheetDialog;
    public TextView tvElementDescription, tvBehaviorDescription;
    public Chip chipPrimary;
    public Chip chipSecondary;

    public PAScoreCardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys become "", the same as the field defaults.
        if (getArguments() != null) {
            schoolCategory = getArguments().getString("SchoolCategory", "");
            teacherId = getArguments().getString("TeacherId", "");
        }
    }

    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_score_card_ps, container, false);
        barChart = view.findViewById(R.id.barChart);

        rvBehaviorScoreCard = view.findViewById(R.id.rvBehaviorScoreCard);
        tvElementDescription = view.findViewById(R.id.tvElementDescription);
        tvBehaviorDescription = view.findViewById(R.id.tvBehaviorDescription);
        rvBehaviorScoreCard.setLayoutManager(new LinearLayoutManager(getActivity()));

        chipPrimary = view.findViewById(R.id.chipPrimary);
        chipSecondary = view.findViewById(R.id.chipSecondary);

        // The dialog is built before the listeners and the first request below, because
        // getTeacherScoreCardData shows it without a null check.
        Asyncdialog = new ProgressDialog(getActivity());
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // Forcing the clicked chip back to checked and clearing the other keeps exactly one
        // selected. This chip sends the category code "Primary".
        chipPrimary.setOnClickListener(v -> {
            if (!chipPrimary.isChecked()) {
                chipPrimary.setChecked(true);
            }
            schoolCategory = "Primary";
            getTeacherScoreCardData("Primary");
            chipSecondary.setChecked(false);
        });

        // Mirrors the primary chip: this chip sends "Secondary" and unchecks the primary chip.
        chipSecondary.setOnClickListener(v -> {
            if (!chipSecondary.isChecked()) {
                chipSecondary.setChecked(true);
            }
            schoolCategory = "Secondary";
            getTeacherScoreCardData("Secondary");
            chipPrimary.setChecked(false);
        });

        // For example, "Primary,Secondary" splits into ["Primary", "Secondary"]. The secondary
        // chip is shown, and only "Primary" is requested until a chip is tapped.
        if (schoolCategory.contains(",")) {
            String[] schoolCategatoryList = schoolCategory.split(",");
            chipSecondary.setVisibility(View.VISIBLE);
            getTeacherScoreCardData(schoolCategatoryList[0]);

        } else {
            // Case is ignored when choosing chips, but the request sends the category unchanged.
            // "Secondary" hides the primary chip and checks the secondary one to match what is
            // loaded.
            if (schoolCategory.equalsIgnoreCase("Primary")) {
                chipSecondary.setVisibility(View.GONE);
            } else if (schoolCategory.equalsIgnoreCase("Secondary")) {
                chipSecondary.setVisibility(View.VISIBLE);
                chipPrimary.setVisibility(View.GONE);
                chipSecondary.setChecked(true);
            }
            // Runs for every single value, including "" and unrecognised names, which leave both
            // chips as the layout has them.
            getTeacherScoreCardData(schoolCategory);
        }

        return view;
    }

    /**
     * Combines the global user name, version and session id with this fragment's teacher id and
     * the given category. Because callers pass the category explicitly, the comma case sends only
     * its first part while schoolCategory keeps the full list.
     */
    public void getTeacherScoreCardData(String category) {
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.show();
        TeacherScoreCardRequest teacherScoreCardRequest = new TeacherScoreCardRequest();
        teacherScoreCardRequest.setUserId(GlobalDeclarations.user_name);
        // The module name tells this request apart from PAFocusMonthFragment's, which uses the
        // same request type with "TeacherScorecardMonth".
        teacherScoreCardRequest.setModule("TeacherScoreCard");
        teacherScoreCardRequest.setTeacherId(teacherId);
        teacherScoreCardRequest.setVersion(GlobalDeclarations.version);
        teacherScoreCardRequest.setSessionId(GlobalDeclarations.sessionId);
        teacherScoreCardRequest.setSchoolCategory(category);

        // Here requireActivity throws if the fragment is already detached, before any request is
        // built into a call.
        if (Utils.checkInternetConnection(requireActivity())) {
            try {
                // After a successful enqueue the dialog stays showing; this method does not
                // dismiss it.
                ApiClient.getInstance().getApi().fetchTeacherScoreCard(teacherScoreCardRequest).enqueue(new GlideExperiments(this, 12));
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog is dismissed only while it is showing and while the activity is
                // neither finishing nor destroyed; then a generic retry alert is shown.
                Activity activity = requireActivity();
                if (Asyncdialog != null && Asyncdialog.isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    Asyncdialog.dismiss();
                }
                Utils.showAlert(getActivity(), getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            // With no connection the call is never made, and the dialog shown above is closed
            // under the same guard before the connection alert.
            Activity activity = requireActivity();
            if (Asyncdialog != null && Asyncdialog.isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                Asyncdialog.dismiss();
            }
            Utils.showAlert(getActivity(), getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

}
