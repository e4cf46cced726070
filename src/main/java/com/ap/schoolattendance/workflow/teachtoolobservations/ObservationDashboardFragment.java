/*
 * Drives a dashboard screen for teaching observations. After the view is built, it loads saved
 * session values into GlobalDeclarations and wires the year, cycle and district dropdowns, the
 * search icon and the two chips to listener objects that call back into this fragment. On every
 * resume it requests the user's districts. Three network calls share one progress dialog and one
 * callback class, told apart by mode: 2 for districts, 1 for academic cycle data and 0 for
 * dashboard data. Each call checks connectivity first and shows an error dialog when it cannot
 * proceed. Summary rows can be filtered by period text, and choosing a tile saves the selection
 * and opens a screen chosen by the user flag.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AuditValueFilterPredicate;
import app.adapters.CalendarAndTasksAdapter;
import app.adapters.ClassAdapter;
import app.adapters.FieldExtractor;
import app.adapters.MultiViewTypeAdapter;
import app.adapters2.OnDropdownItemSelectedListener;
import app.adapters2.OnDropdownSelectionListener;
import app.dialogs.TypedHolder;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.AcademicCycleDataRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.DashboardFetchingRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ResultDispatcher;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsSummaryData;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import helpers.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public class ObservationDashboardFragment extends Fragment implements OnDropdownSelectionListener,
        OnDropdownItemSelectedListener {

    /**
     * Created in onViewCreated and reused by every request; the fragment lifecycle runs
     * onViewCreated before onResume, so the dialog already exists when onResume sets its message.
     */
    public ProgressDialog progressDialog;
    public TextView observationInfoLabel, taskLabel, districtLabel, sampleLabel, statisticsHeaderLabel;
    public RecyclerView summaryRecyclerView, tasksRecyclerView, statisticsRecyclerView, observationInfoRecyclerView;
    /**
     * Untyped lists: filterSearch casts each entry of observationList to ObservationsSummaryData,
     * and onTileSelected streams tileList without a null check, so tileList must be filled before
     * any tile is selected.
     */
    public ArrayList tileList, districtList, subjectList, classList, cycleList, observationList;
    public CalendarAndTasksAdapter statisticsAdapter;
    public ClassAdapter taskAdapter;
    public MultiViewTypeAdapter observationInfoAdapter;
    public List summaryItems = new ArrayList<>();
    public List statisticsItems = new ArrayList<>();
    public SearchableDropdown academicYearDropdown, academicCycleDropdown, districtDropdown;
    /**
     * These start as empty strings rather than null, so the equalsIgnoreCase calls on userFlag in
     * onTileSelected work before any value is assigned; an empty flag falls to the final else
     * branch.
     */
    public String selectedAcademicYearId = "", userFlag = "", selectedAcademicCycleId = "", tileName = "", schoolCategory = "";
    public ImageView searchImage;
    public LinearLayout academicYearLayout, academicCycleLayout, districtLayout;
    /**
     * The academic years and cycles and the user's districts that the dropdowns offer.
     */
    public List academicYearList, academicCycleList;
    public ArrayList districtItems;
    public ChipGroup chipGroup;
    public Chip coObservationChip;
    public Chip reviewChip;
    public MultiViewTypeAdapter summaryAdapter;
    public TextInputEditText observerNameInput;
    public TextInputLayout observerNameLayout;

    public int selectedIndex;

    public ObservationDashboardFragment() {
        // Required empty public constructor
    }

    public static final int initialValue = 0;

    @Override
    public void onDropdownCleared() {

    }

    /**
     * Shows a single-button alert: the cancel button is hidden, so Proceed is the only choice. Its
     * click goes to ActionClickListener in mode 10, which receives both this fragment and the
     * dialog.
     */
    public static void showCompleteFeedbackDialog(ObservationDashboardFragment f) {
        new TypedHolder(11);
        Dialog dialog = TypedHolder.showCustomAlert(f.requireContext(), "Please complete the feedback for completed observations.");
        AppCompatButton btnOk = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
        btnOk.setText("Proceed");

        AppCompatButton btnCancel = dialog.findViewById(R.id.no);
        btnCancel.setVisibility(View.GONE);

        btnOk.setOnClickListener(new com.ap.schoolattendance.workflow.smc.ActionClickListener(
                10,
                f,
                dialog
        ));
    }

    /**
     * Builds a new adapter and layout manager on every call and replaces the previous ones, so the
     * list passed in becomes the entire content shown. Item events go to a ResultDispatcher in
     * mode 10.
     */
    public static void setupSummaryAdapter(ObservationDashboardFragment ctx, ArrayList list) {
        ctx.summaryAdapter = new MultiViewTypeAdapter(
                ctx.requireActivity(),
                list,
                new ResultDispatcher(
                        ctx,
                        10
                )
        );

        ctx.summaryRecyclerView.setLayoutManager(new LinearLayoutManager(
                ctx.requireActivity()
        ));

        ctx.summaryRecyclerView.setAdapter(ctx.summaryAdapter);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_observation_dashboard, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        progressDialog.setMessage("Please wait...");

        // The user, version, session and school values sent here are the global fields that
        // onViewCreated decrypted from preferences just before the first resume.
        CommonRequest commonRequest = ViewInflater.createRequest(
                progressDialog
        );

        commonRequest
                .setUserId(GlobalDeclarations.user_name);
        commonRequest.setModule("GetUserDistricts");
        commonRequest.setVersion(GlobalDeclarations.version);
        commonRequest.setSessionId(GlobalDeclarations.sessionId);
        commonRequest.setSchoolId(GlobalDeclarations.schoolId);



        // Runs on every resume, not only the first, so the districts are fetched again after
        // returning from another screen; the reply goes to AcademicDataCallback in mode 2.
        if (Utils.isNetworkConnected(requireActivity())) {
            try {
                ApiClient.getInstance().
                        getService().
                        getUserDistricts(
                                commonRequest
                        ).enqueue(
                        new AcademicDataCallback(
                                this,
                                2
                        )
                );
            } catch (Exception e) {
                // Only exceptions thrown while building or enqueuing the call reach this catch;
                // anything that happens after the enqueue is handled by the callback.
                e.printStackTrace();
                // The dismiss is skipped when the dialog is missing or not showing, or when the
                // activity is finishing, because dismissing a dialog attached to a finishing
                // window can throw.
                if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing())
                    progressDialog.dismiss();
                Utils.showDialogWithCallback(requireActivity(), getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing())
                progressDialog.dismiss();
            Utils.showDialogWithCallback(requireActivity(), getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        summaryRecyclerView = view.findViewById(R.id.summaryObservationRV);
        tasksRecyclerView = view.findViewById(R.id.tasksRV);
        statisticsRecyclerView = view.findViewById(R.id.statisticsRV);
        observationInfoRecyclerView=view.findViewById(R.id.observationInfoRV);
        observationInfoLabel = view.findViewById(R.id.tvObservationInfo);
        taskLabel = view.findViewById(R.id.tvTask);
        districtLabel = view.findViewById(R.id.districtTv);
        statisticsHeaderLabel = view.findViewById(R.id.statisticsHeaderTv);
        chipGroup = view.findViewById(R.id.chipGroup);
        coObservationChip = view.findViewById(R.id.coObservationChip);
        reviewChip = view.findViewById(R.id.reviewChip);
        observerNameInput = view.findViewById(R.id.observerNameTv);
        observerNameLayout = view.findViewById(R.id.observerNameHeaderTL);
        academicYearLayout = view.findViewById(R.id.academicYearLL);
        academicCycleLayout = view.findViewById(R.id.academicCycleLL);
        districtLayout = view.findViewById(R.id.districtLL);
        sampleLabel = view.findViewById(R.id.sampleTv);


        // Cancelling is disabled both for the back button and for touches outside, so the dialog
        // stays up until one of the request paths dismisses it.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        academicYearDropdown = view.findViewById(R.id.academicYearDropdown);
        academicCycleDropdown = view.findViewById(R.id.academicCycleDropdown);
        districtDropdown = view.findViewById(R.id.districtDropdown);
        searchImage = view.findViewById(R.id.ivSearch);


        // The stored values are decrypted into shared global fields. Every request built later
        // reads them from GlobalDeclarations, and onTileSelected writes through the editor created
        // on the next line, so this block must run before either.
        GlobalDeclarations.preferences = requireActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.calriNexObservationsTeacherData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsTeacherData", ""));
        GlobalDeclarations.calriNexObservationsClassesData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsClassesData", ""));
        GlobalDeclarations.calriNexObservationsSubjectsData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsSubjectsData", ""));

        // Modes 0, 1 and 2 tell the shared ObservationDropdownListener class which dropdown fired:
        // academic year, academic cycle or district.
        academicYearDropdown.setOnItemSelectListener(
                new ObservationDropdownListener(
                        this,
                        0
                )
        );
        academicCycleDropdown.setOnItemSelectListener(
                new ObservationDropdownListener(
                        this,
                        1
                )
        );

        districtDropdown.setOnItemSelectListener(
                new ObservationDropdownListener(
                        this,
                        2
                )
        );
        // A click on the search icon is handled by ActionClickListener in mode 14, which receives
        // this fragment.
        searchImage.setOnClickListener(
                new listeners.ActionClickListener(
                        this,
                        14
                )
        );
        // The review chip uses ObservationToggleClickListener mode 0; the co-observation chip uses mode 1.
        reviewChip.setOnClickListener(
                new ObservationToggleClickListener(
                        this,
                        0
                )
        );
        coObservationChip.setOnClickListener(
                new ObservationToggleClickListener(
                        this,
                        1
                )
        );

    }

    /**
     * Shows the progress dialog, then sends GlobalDeclarations.districtId and the current userFlag
     * as they stand, so both should hold their intended values before this is called. The reply
     * goes to AcademicDataCallback in mode 1.
     */
    public void requestAcademicCycleData(){
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        AcademicCycleDataRequest dashboardFetchingRequest = new AcademicCycleDataRequest();
        dashboardFetchingRequest.setUserId(GlobalDeclarations.user_name);
        dashboardFetchingRequest.setModule("GetAcademicCycleData");
        dashboardFetchingRequest.setVersion(GlobalDeclarations.version);
        dashboardFetchingRequest.setSessionId(GlobalDeclarations.sessionId);
        dashboardFetchingRequest.setSchoolId(GlobalDeclarations.schoolId);
        dashboardFetchingRequest.setDistrictId(GlobalDeclarations.districtId);
        dashboardFetchingRequest.setUserFlag(userFlag);


        if (Utils.isNetworkConnected(requireActivity())) {
            try {
                ApiClient.getInstance().
                        getService().
                        getAcademicCycleData(dashboardFetchingRequest)
                        .enqueue(new AcademicDataCallback(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing())
                    progressDialog.dismiss();
                Utils.showDialogWithCallback(requireActivity(), getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing())
                progressDialog.dismiss();
            Utils.showDialogWithCallback(requireActivity(), getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    /**
     * Unlike the cycle request, this sends the given year and cycle ids with no district or user
     * flag; the reply goes to AcademicDataCallback in mode 0.
     */
    public void requestDashboardData(String academicYearId, String academicCycleId) {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        DashboardFetchingRequest dashboardFetchingRequest = new DashboardFetchingRequest();
        dashboardFetchingRequest.setUserId(GlobalDeclarations.user_name);
        dashboardFetchingRequest.setModule("Get Teach Tool Observation Dashboard Data");
        dashboardFetchingRequest.setVersion(GlobalDeclarations.version);
        dashboardFetchingRequest.setSessionId(GlobalDeclarations.sessionId);
        dashboardFetchingRequest.setSchoolId(GlobalDeclarations.schoolId);
        dashboardFetchingRequest.setAcademicYearId(academicYearId);
        dashboardFetchingRequest.setAcademicCycleId(academicCycleId);


        if (Utils.isNetworkConnected(requireActivity())) {
            try {
                ApiClient.getInstance().
                        getService().
                        getDashboardData(dashboardFetchingRequest)
                        .enqueue(new AcademicDataCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing())
                    progressDialog.dismiss();
                Utils.showDialogWithCallback(requireActivity(), getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing())
                progressDialog.dismiss();
            Utils.showDialogWithCallback(requireActivity(), getResources().getString(R.string.please_connect_to_internet), true);
        }
    }


    /**
     * Shows only the summary rows whose period contains the searched text, ignoring case; an empty
     * text shows them all again.
     */
    public void filterSearch(String text) {
        // Builds a new list on each call instead of filtering in place, so observationList keeps
        // every row. For example, the text "term" keeps a row whose period is "TERM 2". The text
        // must not be null, or toLowerCase throws.
        ArrayList filtered = new ArrayList();
        if (observationList != null) {
            for (Object item : observationList) {
                String period = ((ObservationsSummaryData) item).getObservationPeriod();
                // A row whose period is null is dropped even when the search text is empty, so an
                // empty search shows only the rows that have a period.
                if (period != null && period.toLowerCase().contains(text.toLowerCase())) {
                    filtered.add(item);
                }
            }
        }
        setupSummaryAdapter(this, filtered);
    }

    @Override
    public void onTileSelected(String tileId) {

        // The tile id and the selected year and cycle are stored encrypted under fixed keys for
        // the next screen to read.
        GlobalDeclarations.editor.putString("calriNexObservationStatisticId", Encrypt.encrypt(tileId));
        GlobalDeclarations.editor.putString("SelectedAcademicYearId", Encrypt.encrypt(selectedAcademicYearId));
        GlobalDeclarations.editor.putString("SelectedAcademicCycleId", Encrypt.encrypt(selectedAcademicCycleId));
        // commit writes to storage before it returns, unlike apply, so the values are saved before
        // the next activity starts.
        GlobalDeclarations.editor.commit();
        Intent intent;

        // name of the first tile with the selected id, or empty if none matches
        tileName = (String) tileList.stream().filter(new AuditValueFilterPredicate(tileId, 6))
                .map(new FieldExtractor(8)).findFirst().orElse("");
        GlobalDeclarations.tileName = tileName;

        // The flag checks ignore case. O opens CalriNexOfficerActivity with the raw flag and the
        // tile name. D, and any flag that matches nothing, open CalriNexObservationDetailsActivity
        // with FLAG N. B opens the same details screen with N for tile ids 03, 04, 06 and 07 and
        // with Y for any other id. For example, flag "b" with tile "05" sends Y, while "04" sends
        // N.
        if (userFlag.equalsIgnoreCase("O")) {
            intent = new Intent(requireActivity(), CalriNexOfficerActivity.class);
            intent.putExtra("FLAG", userFlag);
            intent.putExtra("Tile", tileName);
        } else if (userFlag.equalsIgnoreCase("D")) {
            intent = new Intent(requireActivity(), CalriNexObservationDetailsActivity.class);
            intent.putExtra("FLAG", "N");
        } else if (userFlag.equalsIgnoreCase("B")) {
            if (tileId.equalsIgnoreCase("04") || tileId.equalsIgnoreCase("06") || tileId.equalsIgnoreCase("07") || tileId.equalsIgnoreCase("03")) {
                intent = new Intent(requireActivity(), CalriNexObservationDetailsActivity.class);
                intent.putExtra("FLAG", "N");
            } else {
                intent = new Intent(requireActivity(), CalriNexObservationDetailsActivity.class);
                intent.putExtra("FLAG", "Y");
            }
        } else {
            intent = new Intent(requireActivity(), CalriNexObservationDetailsActivity.class);
            intent.putExtra("FLAG", "N");
        }
        // Every path except the officer screen sets CLEAR_TOP, so if the details activity is
        // already in the task, the activities above it are closed instead of a new one being
        // stacked on top.
        if (!userFlag.equalsIgnoreCase("O")) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
    }
}
