/*
 * Lets the user choose a Primary or Secondary school category, fetches the matching resource
 * materials for a teacher, and opens the chosen resource link. onCreate reads SchoolCategory and
 * TeacherId from the arguments. onViewCreated wires the two category chips, sets which ones are
 * visible from the initial category, and fires the first fetch. Each chip tap stores its category
 * in schoolCategory and fetches again. getReferenceMaterialData builds a CommonRequest from global
 * session values and sends it asynchronously through ApiClient, with a GlideExperiments object
 * built on this fragment handling the reply. The download button needs a non-empty
 * selectedResourceValue and a connection before it opens the link.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import app.hubs.GlideExperiments;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import helpers.ViewInflater;

public class PerformanceAnalysisResourceFragment extends Fragment {

    public Chip chipPrimary, chipSecondary;
    public String schoolCategory = "";
    public TextView headerDescription;

    public ProgressDialog Asyncdialog;
    public SearchableDropdown resourceDropdown;
    public AppCompatButton downloadBtn;
    public String selectedResourceValue = "";
    public String selectedResourceId;
    public ArrayList resourceContentList;
    public String teacherId = "";

    public PerformanceAnalysisResourceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both values default to empty strings, so the string checks below never see null from
            // a missing key.
            schoolCategory = getArguments().getString("SchoolCategory", "");
            teacherId = getArguments().getString("TeacherId", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_performance_analysis_resource, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        chipPrimary = view.findViewById(R.id.chipPrimary);
        chipSecondary = view.findViewById(R.id.chipSecondary);
        headerDescription = view.findViewById(R.id.tvElementDescription);
        headerDescription = view.findViewById(R.id.tvElementDescription);
        resourceDropdown = view.findViewById(R.id.resourceDropdown);
        downloadBtn = view.findViewById(R.id.downloadBtn);

        Asyncdialog = new ProgressDialog(getActivity());
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        chipPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the tapped chip checked even if the click left it unchecked, so one
                // category always stays selected. The other chip is cleared after the fetch is
                // started.
                if (!chipPrimary.isChecked())
                    chipPrimary.setChecked(true);

                schoolCategory = "Primary";
                getReferenceMaterialData("Primary");
                chipSecondary.setChecked(false);
            }
        });
        chipSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!chipSecondary.isChecked())
                    chipSecondary.setChecked(true);
                schoolCategory = "Secondary";
                getReferenceMaterialData("Secondary");
                chipPrimary.setChecked(false);

            }
        });
        // A combined value such as "Primary,Secondary" splits into ["Primary", "Secondary"]. Both
        // chips stay visible and the first entry, "Primary", is fetched. The field keeps the
        // combined string until a chip is tapped.
        if (schoolCategory.contains(",")) {
            String[] array = schoolCategory.split(",");
            chipSecondary.setVisibility(View.VISIBLE);
            getReferenceMaterialData(array[0]);
        } else {
            // "Primary" hides the secondary chip, while "Secondary" checks it and hides the
            // primary chip. Any other value, including an empty one, leaves the chips as the
            // layout set them, but is still sent as the category.
            if (schoolCategory.equalsIgnoreCase("Primary")) {
                chipSecondary.setVisibility(View.GONE);
            } else if (schoolCategory.equalsIgnoreCase("Secondary")) {
                chipSecondary.setVisibility(View.VISIBLE);
                chipSecondary.setChecked(true);
                chipPrimary.setVisibility(View.GONE);
            }
            getReferenceMaterialData(schoolCategory);
        }

        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only an empty string is blocked here; the user gets an alert and nothing is
                // opened.
                if (selectedResourceValue != null && selectedResourceValue.isEmpty()) {
                    Utils.showAlertDialog(getContext(), "Please select resource to proceed");
                    return;
                }

                if (Utils.checkInternetConnection(getActivity())) {
                    // The button is relabelled "View" with an eye icon before the link is
                    // launched, so it keeps that look after the user returns.
                    downloadBtn.setText("View");
                    downloadBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.remove_white_eye), null);
                    goToYouTubeApp(selectedResourceValue);
                } else {
                    Utils.showAlertDialog(getContext(), "Please connect to internet");
                }


            }
        });
    }

    /**
     * The argument is parsed as a full URI, not as a bare video id. The first attempt targets the
     * YouTube app package. If that app is missing, ActivityNotFoundException is thrown and the
     * same URI is resent without a package, so any app that handles it can open it.
     */
    private void goToYouTubeApp(String youTubeVideoId) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youTubeVideoId));
            intent.setPackage("com.google.android.youtube");
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // app is not installed
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(youTubeVideoId)));
        }

    }

    /**
     * bType is sent as the school category, so the Primary and Secondary chips and the initial
     * setup all reuse this one request builder.
     */
    public void getReferenceMaterialData(String bType) {

        Asyncdialog.setMessage("Please wait...");
        CommonRequest request = ViewInflater.createRequest(Asyncdialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("GetBehaviourMaterials");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setSchoolCategory(bType);
        request.setTeacherId(teacherId);
        // A null global subComponentId is sent as an empty string.
        request.setSubComponentId(GlobalDeclarations.subComponentId == null ? "" : GlobalDeclarations.subComponentId);

        if (Utils.checkInternetConnection(getActivity())) {
            try {


                // The call is queued asynchronously and returns at once; the GlideExperiments
                // callback handles the result. Only exceptions thrown while building or queuing
                // the call reach the catch block.
                ApiClient.getInstance().getApi().getResourceMaterial(request)
                        .enqueue(new GlideExperiments(this, 13));
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the global subComponentId is reset to empty, so the next request
                // sends it blank.
                GlobalDeclarations.subComponentId = "";
                Activity activity = requireActivity();
                // Dismisses the dialog only while it is showing and its activity is neither
                // finishing nor destroyed, because dismissing a dialog whose window has gone can
                // throw. requireActivity itself throws if the fragment is detached.
                if (Asyncdialog != null && Asyncdialog.isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    Asyncdialog.dismiss();
                }

                Utils.showAlert(getActivity(), getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            // Without a connection no request is sent; the dialog is dismissed under the same
            // guards and an alert is shown.
            Activity activity = requireActivity();
            if (Asyncdialog != null && Asyncdialog.isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                Asyncdialog.dismiss();
            }

            Utils.showAlert(getActivity(), getResources().getString(R.string.please_connect_to_internet), true);
        }
    }
}
