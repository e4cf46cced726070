/*
 * One Retrofit callback class serves three dashboard requests, and kind picks the branch. Every
 * branch first dismisses the fragment's progress dialog. On failure, the branch shows an alert
 * chosen by the exception type. On success, the branch checks the string response code and fills
 * fragment fields, adapters, dropdowns and view visibility. The district response either fills the
 * district dropdown or, when it has no districts, calls GetAcademicCycleData straight away.
 * processAcademicData fills the year and cycle dropdowns, preselects from them, and ends with
 * getDashboardData. Global ids in GlobalDeclarations are kept in step with the fragment's own
 * copies.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.work.impl.model.WorkSpec$$ExternalSyntheticLambda0;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.SchoolsListAdapter;
import com.ap.schoolattendance.beans.teachtoolobservations.AcademicCycle;
import com.ap.schoolattendance.beans.teachtoolobservations.AcademicCycleDataResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.AcademicYear;
import com.ap.schoolattendance.beans.teachtoolobservations.DashboardFetchingResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.StatisticsSummaryData;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import app.hubs.GlideExperiments;
import com.google.gson.Gson;
import com.itextpdf.signatures.cms.SignerInfo$$ExternalSyntheticLambda0;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.sqlite.util.QueryUtils$$ExternalSyntheticLambda0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is tied to a single fragment and a single request kind, and both fields are fixed
 * at construction. Results are written straight into the fragment's public fields and views.
 */
public final class ObservationResponseCallback implements Callback {
    // 1: dashboard data, 2: academic cycle data, otherwise: user districts
    public final int kind;
    public final ObservationDashboardFragment fragment;

    public ObservationResponseCallback(ObservationDashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (kind) {
            case 1:
                ObservationDashboardFragment fragment = this.fragment;
                // isAdded() is tested before requireActivity(). That order lets the short-circuit
                // skip requireActivity(), which throws IllegalStateException on a detached
                // fragment. The dialog is also left alone when the activity is finishing.
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing() && fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    fragment.progressDialog.dismiss();
                }
                // A fragment that has left its activity gets no alert, because the calls below
                // need requireActivity() and getResources().
                if (!fragment.isAdded()) {
                    return;
                }
                // SocketTimeoutException is itself an IOException, so it has to be tested first.
                // If it came after the IOException test, a timeout would show the
                // connect-to-internet message.
                if (th instanceof SocketTimeoutException) {
                    Utils.showAlert(fragment.requireActivity(), fragment.getResources().getString(R.string.connection_time_out), true);
                    return;
                } else if (th instanceof IOException) {
                    Utils.showAlert(fragment.requireActivity(), fragment.getResources().getString(R.string.please_connect_to_internet), true);
                    return;
                } else {
                    Utils.showAlert(fragment.requireActivity(), fragment.getResources().getString(R.string.please_wait_for_some_time), true);
                    return;
                }
            // The same dismiss-then-alert sequence runs for the academic cycle request.
            case 2:
                ObservationDashboardFragment fragment2 = this.fragment;
                if (fragment2.progressDialog != null && fragment2.progressDialog.isShowing() && fragment2.isAdded() && !fragment2.requireActivity().isFinishing()) {
                    fragment2.progressDialog.dismiss();
                }
                if (!fragment2.isAdded()) {
                    return;
                }
                if (th instanceof SocketTimeoutException) {
                    Utils.showAlert(fragment2.requireActivity(), fragment2.getResources().getString(R.string.connection_time_out), true);
                    return;
                } else if (th instanceof IOException) {
                    Utils.showAlert(fragment2.requireActivity(), fragment2.getResources().getString(R.string.please_connect_to_internet), true);
                    return;
                } else {
                    Utils.showAlert(fragment2.requireActivity(), fragment2.getResources().getString(R.string.please_wait_for_some_time), true);
                    return;
                }
            // The same sequence runs for the district request and for any kind other than 1 or 2.
            default:
                ObservationDashboardFragment fragment3 = this.fragment;
                if (fragment3.progressDialog != null && fragment3.progressDialog.isShowing() && fragment3.isAdded() && !fragment3.requireActivity().isFinishing()) {
                    fragment3.progressDialog.dismiss();
                }
                if (!fragment3.isAdded()) {
                    return;
                }
                if (th instanceof SocketTimeoutException) {
                    Utils.showAlert(fragment3.requireActivity(), fragment3.getResources().getString(R.string.connection_time_out), true);
                    return;
                } else if (th instanceof IOException) {
                    Utils.showAlert(fragment3.requireActivity(), fragment3.getResources().getString(R.string.please_connect_to_internet), true);
                    return;
                } else {
                    Utils.showAlert(fragment3.requireActivity(), fragment3.getResources().getString(R.string.please_wait_for_some_time), true);
                    return;
                }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Unlike onFailure, the success paths do not check isAdded() before they call
        // requireActivity(). On a detached fragment, that call throws into the catch block, and
        // the catch then returns silently.
        switch (kind) {
            case 1:
                ObservationDashboardFragment fragment = this.fragment;
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing() && fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    fragment.progressDialog.dismiss();
                }
                // The try covers the body cast, number parsing, null lists and every view access.
                // Any exception therefore ends in the generic try-again alert, not a crash.
                try {
                    DashboardFetchingResponse dashboardFetchingResponse = (DashboardFetchingResponse) response.body();
                    // Retrofit gives a null body for unsuccessful HTTP statuses, so that case
                    // shows the same unknown-error alert as a body without a response code.
                    if (dashboardFetchingResponse == null || dashboardFetchingResponse.getResponseCode() == null) {
                        Utils.showAlert(fragment.requireActivity(), fragment.getResources().getString(R.string.unknown_error_occurred), true);
                        return;
                    } else if (dashboardFetchingResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // userFlag is copied to both the global holder and the fragment, and the
                        // view layout chosen at the end depends on it.
                        GlobalDeclarations.userFlag = dashboardFetchingResponse.getUserFlag();
                        fragment.userFlag = dashboardFetchingResponse.getUserFlag();
                        // A missing pending count counts as "0". For example, "3" parses to 3.
                        // With userFlag "T", that shows the custom alert and returns before any
                        // list or view below is touched. A non-numeric count throws
                        // NumberFormatException and falls into the catch.
                        fragment.feedbackPendingCount = Integer.parseInt(dashboardFetchingResponse.getFeedbackPendingCount() != null ? dashboardFetchingResponse.getFeedbackPendingCount() : "0");
                        if (fragment.userFlag.equalsIgnoreCase("T") && fragment.feedbackPendingCount > 0) {
                            fragment.showCustomAlert();
                            return;
                        }
                        // The two new lists are replaced at once by the values read from the
                        // response.
                        fragment.observationsSummaryList = new ArrayList();
                        fragment.reviewSummaryList = new ArrayList();
                        // A null or empty school category is stored as "".
                        fragment.schoolCategory = (dashboardFetchingResponse.getSchoolCategory() == null || dashboardFetchingResponse.getSchoolCategory().isEmpty()) ? "" : dashboardFetchingResponse.getSchoolCategory();
                        // A review list that is null or empty becomes a fresh empty list, so the
                        // field is never null after this line.
                        fragment.reviewSummaryList = dashboardFetchingResponse.getReviewSummaryList() != null && !dashboardFetchingResponse.getReviewSummaryList().isEmpty() ? dashboardFetchingResponse.getReviewSummaryList() : new ArrayList();
                        fragment.observationsSummaryList = dashboardFetchingResponse.getObservationsSummaryList();
                        fragment.setSummaryAdapter(fragment.observationsSummaryList);
                        fragment.observationInfoList = new ArrayList();
                        // A missing info list becomes an empty list. The same list object is
                        // shared by the fragment field and the adapter created next.
                        ArrayList<StatisticsSummaryData> observationInfoList = dashboardFetchingResponse.getObservationsInfoList() != null ? dashboardFetchingResponse.getObservationsInfoList() : new ArrayList<>();
                        fragment.observationInfoList = observationInfoList;
                        // The observation-info grid gets a click listener built around this
                        // callback. The grid uses two columns.
                        GlideExperiments glideExperiments = new GlideExperiments(this, 2);
                        SchoolsListAdapter schoolsListAdapter2 = new SchoolsListAdapter(23);
                        schoolsListAdapter2.submittedSchoolsLists = observationInfoList;
                        schoolsListAdapter2.mClickListener = glideExperiments;
                        fragment.observationInfoAdapter = schoolsListAdapter2;
                        fragment.observationInfoRv.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 2));
                        fragment.observationInfoRv.setAdapter(fragment.observationInfoAdapter);
                        fragment.tasksSummaryList = new ArrayList();
                        fragment.tasksSummaryList = dashboardFetchingResponse.getTasksSummaryList();
                        ArrayList arrayList = fragment.tasksSummaryList;
                        WorkSpec$$ExternalSyntheticLambda0 workSpec$$ExternalSyntheticLambda0 = new WorkSpec$$ExternalSyntheticLambda0(27);
                        SchoolsListAdapter schoolsListAdapter3 = new SchoolsListAdapter(26);
                        schoolsListAdapter3.submittedSchoolsLists = arrayList;
                        schoolsListAdapter3.mClickListener = workSpec$$ExternalSyntheticLambda0;
                        fragment.tasksDashboardAdapter = schoolsListAdapter3;
                        fragment.tasksRV.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 2));
                        // The tasks grid also uses two columns, like the observation-info grid.
                        SchoolsListAdapter schoolsListAdapter4 = fragment.tasksDashboardAdapter;
                        schoolsListAdapter4.mClickListener = new WorkSpec$$ExternalSyntheticLambda0(fragment);
                        fragment.tasksRV.setAdapter(schoolsListAdapter4);
                        fragment.statisticsSummaryList = new ArrayList();
                        ArrayList<StatisticsSummaryData> statisticsSummaryList = dashboardFetchingResponse.getStatisticsSummaryList() != null ? dashboardFetchingResponse.getStatisticsSummaryList() : new ArrayList<>();
                        fragment.statisticsSummaryList = statisticsSummaryList;
                        // An empty or missing statistics list detaches any adapter from an earlier
                        // load and hides the header with View.GONE (8). A non-empty list gets a
                        // two-column adapter.
                        if (statisticsSummaryList.isEmpty()) {
                            fragment.statisticsRV.setAdapter(null);
                            fragment.statisticHeader.setVisibility(8);
                        } else {
                            ArrayList arrayList2 = fragment.statisticsSummaryList;
                            SchoolsListAdapter schoolsListAdapter5 = new SchoolsListAdapter(24);
                            schoolsListAdapter5.submittedSchoolsLists = arrayList2;
                            fragment.statisticsDashboardAdapter = schoolsListAdapter5;
                            fragment.statisticsRV.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 2));
                            SchoolsListAdapter schoolsListAdapter6 = fragment.statisticsDashboardAdapter;
                            // Clicks on statistics items go to an ObservationItemSelectListener
                            // with kind 3, which takes that class's district branch.
                            schoolsListAdapter6.mClickListener = new ObservationItemSelectListener(fragment, 3);
                            fragment.statisticsRV.setAdapter(schoolsListAdapter6);
                        }
                        // The layout is chosen from userFlag, compared case-insensitively, where 0
                        // is View.VISIBLE and 8 is View.GONE. "O" shows only the observation-info
                        // section. "D" shows the chips and statistics. "T" shows the observer
                        // name, tasks and statistics without the header. Any other flag shows the
                        // task title, tasks and statistics with the header.
                        if (fragment.userFlag.equalsIgnoreCase("O")) {
                            fragment.tvObservationInfo.setVisibility(0);
                            fragment.observationInfoRv.setVisibility(0);
                            fragment.tvTask.setVisibility(8);
                            fragment.tasksRV.setVisibility(8);
                            fragment.chipGroup.setVisibility(8);
                            fragment.observerNameTl.setVisibility(8);
                            return;
                        } else if (fragment.userFlag.equalsIgnoreCase("D")) {
                            fragment.chipGroup.setVisibility(0);
                            fragment.tvObservationInfo.setVisibility(8);
                            fragment.observationInfoRv.setVisibility(8);
                            fragment.tvTask.setVisibility(8);
                            fragment.tasksRV.setVisibility(8);
                            fragment.statisticHeader.setVisibility(0);
                            fragment.statisticsRV.setVisibility(0);
                            fragment.observerNameTl.setVisibility(8);
                            return;
                        } else if (fragment.userFlag.equalsIgnoreCase("T")) {
                            String teacherObserver = dashboardFetchingResponse.getTeacherObserver() != null ? dashboardFetchingResponse.getTeacherObserver() : "";
                            fragment.observerNameTl.setVisibility(0);
                            // The hint label gets spans across its whole length, from 0 to
                            // length(), before it is set on the observer-name layout.
                            SpannableString spannableString = new SpannableString("Your Teach Tool Observer");
                            spannableString.setSpan(new StyleSpan(1), 0, spannableString.length(), 0);
                            spannableString.setSpan(new ForegroundColorSpan(-16777216), 0, spannableString.length(), 33);
                            fragment.observerNameTl.setHint(spannableString);
                            fragment.observerNameTv.setText(teacherObserver);
                            fragment.tvObservationInfo.setVisibility(8);
                            fragment.observationInfoRv.setVisibility(8);
                            fragment.tvTask.setVisibility(8);
                            fragment.statisticsRV.setVisibility(0);
                            fragment.statisticHeader.setVisibility(8);
                            fragment.tasksRV.setVisibility(0);
                            fragment.chipGroup.setVisibility(8);
                            return;
                        } else {
                            fragment.observerNameTl.setVisibility(8);
                            fragment.tvObservationInfo.setVisibility(8);
                            fragment.observationInfoRv.setVisibility(8);
                            fragment.tvTask.setVisibility(0);
                            fragment.statisticsRV.setVisibility(0);
                            fragment.statisticHeader.setVisibility(0);
                            fragment.tasksRV.setVisibility(0);
                            fragment.chipGroup.setVisibility(8);
                            return;
                        }
                    } else if (dashboardFetchingResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showAlertToLogin(fragment.requireActivity(), dashboardFetchingResponse.getResponseMessage());
                        return;
                    } else if (dashboardFetchingResponse.getResponseCode().equalsIgnoreCase("302")) {
                        Utils.showAlertToUpdate(fragment.requireActivity(), dashboardFetchingResponse.getResponseMessage());
                        return;
                    } else if (dashboardFetchingResponse.getResponseCode().equalsIgnoreCase("305")) {
                        Utils.showAlert(fragment.requireActivity(), dashboardFetchingResponse.getResponseMessage(), false);
                        return;
                    } else if (dashboardFetchingResponse.getResponseMessage() != null) {
                        Utils.showAlert(fragment.requireActivity(), dashboardFetchingResponse.getResponseMessage(), true);
                        return;
                    } else {
                        Utils.showAlert(fragment.requireActivity(), fragment.getResources().getString(R.string.unknown_error_occurred), true);
                        return;
                    }
                } catch (Exception e) {
                    if (!fragment.isAdded() || fragment.getActivity() == null) {
                        return;
                    }
                    Utils.showAlert(fragment.getActivity(), fragment.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            // The academic cycle response follows the same code ladder. On "200", all the work is
            // handed to processAcademicData.
            case 2:
                ObservationDashboardFragment fragment2 = this.fragment;
                if (fragment2.progressDialog != null && fragment2.progressDialog.isShowing() && fragment2.isAdded() && !fragment2.requireActivity().isFinishing()) {
                    fragment2.progressDialog.dismiss();
                }
                try {
                    AcademicCycleDataResponse academicCycleDataResponse = (AcademicCycleDataResponse) response.body();
                    if (academicCycleDataResponse == null || academicCycleDataResponse.getResponseCode() == null) {
                        Utils.showAlert(fragment2.requireActivity(), fragment2.getResources().getString(R.string.unknown_error_occurred), true);
                        return;
                    } else if (academicCycleDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // An exception thrown inside processAcademicData, such as a null year or
                        // cycle list, comes back to this catch and shows the try-again alert.
                        processAcademicData(academicCycleDataResponse);
                        return;
                    } else if (academicCycleDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showAlertToLogin(fragment2.requireActivity(), academicCycleDataResponse.getResponseMessage());
                        return;
                    } else if (academicCycleDataResponse.getResponseCode().equalsIgnoreCase("302")) {
                        Utils.showAlertToUpdate(fragment2.requireActivity(), academicCycleDataResponse.getResponseMessage());
                        return;
                    } else if (academicCycleDataResponse.getResponseCode().equalsIgnoreCase("305")) {
                        Utils.showAlert(fragment2.requireActivity(), academicCycleDataResponse.getResponseMessage(), false);
                        return;
                    } else if (academicCycleDataResponse.getResponseMessage() != null) {
                        Utils.showAlert(fragment2.requireActivity(), academicCycleDataResponse.getResponseMessage(), true);
                        return;
                    } else {
                        Utils.showAlert(fragment2.requireActivity(), fragment2.getResources().getString(R.string.unknown_error_occurred), true);
                        return;
                    }
                } catch (Exception e) {
                    if (!fragment2.isAdded() || fragment2.getActivity() == null) {
                        return;
                    }
                    Utils.showAlert(fragment2.getActivity(), fragment2.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            // The district response, which every kind other than 1 or 2 also takes, is read as an
            // AcademicCycleDataResponse.
            default:
                ObservationDashboardFragment fragment3 = this.fragment;
                if (fragment3.progressDialog != null && fragment3.progressDialog.isShowing() && fragment3.isAdded() && !fragment3.requireActivity().isFinishing()) {
                    fragment3.progressDialog.dismiss();
                }
                try {
                    AcademicCycleDataResponse academicCycleDataResponse2 = (AcademicCycleDataResponse) response.body();
                    if (academicCycleDataResponse2 == null || academicCycleDataResponse2.getResponseCode() == null) {
                        Utils.showAlert(fragment3.requireActivity(), fragment3.getResources().getString(R.string.unknown_error_occurred), true);
                        return;
                    } else if (academicCycleDataResponse2.getResponseCode().equalsIgnoreCase("200")) {
                        fragment3.districtsList = new ArrayList();
                        // A null or empty user flag is stored as "" and overwrites any earlier
                        // flag on the fragment.
                        fragment3.userFlag = (academicCycleDataResponse2.getUserFlag() == null || academicCycleDataResponse2.getUserFlag().isEmpty()) ? "" : academicCycleDataResponse2.getUserFlag();
                        // A null district list means there is no district step. The year section
                        // is shown, the district controls are hidden, the global districtId is
                        // cleared to "", and GetAcademicCycleData is called straight away.
                        if (academicCycleDataResponse2.getDistrictsData() == null) {
                            fragment3.academicYearLL.setVisibility(0);
                            fragment3.sampleTv.setVisibility(0);
                            GlobalDeclarations.districtId = "";
                            fragment3.districtTv.setVisibility(8);
                            fragment3.districtDropDown.setVisibility(8);
                            fragment3.GetAcademicCycleData();
                            return;
                        }
                        // An empty district list adds nothing but still reaches the code below, so
                        // the district dropdown is shown with no items.
                        fragment3.districtsList.addAll(!academicCycleDataResponse2.getDistrictsData().isEmpty() ? academicCycleDataResponse2.getDistrictsData() : new ArrayList());
                        fragment3.itemList = new ArrayList();
                        // itemList starts empty, and each district is passed to a per-item
                        // callback built around this callback before itemList is serialized.
                        fragment3.districtsList.forEach(new QueryUtils$$ExternalSyntheticLambda0(this, 5));
                        // The new Gson instance is kept on the fragment and used to turn itemList
                        // into JSON. The JSON is stored under the "ItemList" key through the
                        // shared editor.
                        String json = (fragment3.gson = new Gson()).toJson(fragment3.itemList);
                        GlobalDeclarations.editor.putString("ItemList", json);
                        GlobalDeclarations.editor.apply();
                        fragment3.districtTv.setVisibility(0);
                        fragment3.districtDropDown.setVisibility(0);
                        fragment3.academicYearLL.setVisibility(8);
                        fragment3.sampleTv.setVisibility(8);
                        // The dropdown's list and title are set directly. No further request
                        // starts here: the flow goes on only when a district is picked, and
                        // ObservationItemSelectListener then calls GetAcademicCycleData.
                        SearchableDropdown searchableDropdown = fragment3.districtDropDown;
                        ArrayList arrayList3 = fragment3.itemList;
                        String string = fragment3.getString(R.string.select_district);
                        searchableDropdown.pojoList = arrayList3;
                        searchableDropdown.title = string;
                        return;
                    } else if (academicCycleDataResponse2.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showAlertToLogin(fragment3.requireActivity(), academicCycleDataResponse2.getResponseMessage());
                        return;
                    } else if (academicCycleDataResponse2.getResponseCode().equalsIgnoreCase("302")) {
                        Utils.showAlertToUpdate(fragment3.requireActivity(), academicCycleDataResponse2.getResponseMessage());
                        return;
                    } else if (academicCycleDataResponse2.getResponseCode().equalsIgnoreCase("305")) {
                        Utils.showAlert(fragment3.requireActivity(), academicCycleDataResponse2.getResponseMessage(), false);
                        return;
                    } else if (academicCycleDataResponse2.getResponseMessage() != null) {
                        Utils.showAlert(fragment3.requireActivity(), academicCycleDataResponse2.getResponseMessage(), true);
                        return;
                    } else {
                        Utils.showAlert(fragment3.requireActivity(), fragment3.getResources().getString(R.string.unknown_error_occurred), true);
                        return;
                    }
                } catch (Exception e) {
                    if (!fragment3.isAdded() || fragment3.getActivity() == null) {
                        return;
                    }
                    Utils.showAlert(fragment3.getActivity(), fragment3.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
        }
    }

    /**
     * Called only for a "200" academic cycle response. It stores the year and cycle lists on the
     * fragment, fills both dropdowns, preselects an entry in each, and ends with getDashboardData.
     */
    public void processAcademicData(AcademicCycleDataResponse academicCycleDataResponse) {
        this.fragment.academicYearList = academicCycleDataResponse.getAcademicYear();
        // Each year, and then each cycle, is handed to a per-item callback that receives the
        // matching list. That list then becomes the dropdown's pojoList.
        ArrayList dropdownItemList1 = new ArrayList();
        this.fragment.academicYearList.forEach(new CalriNexOfficerActivity$$ExternalSyntheticLambda5(1, dropdownItemList1));
        this.fragment.academicCycleList = academicCycleDataResponse.getAcademicCycle();
        ArrayList dropdownItemList2 = new ArrayList();
        this.fragment.academicCycleList.forEach(new CalriNexOfficerActivity$$ExternalSyntheticLambda5(2, dropdownItemList2));
        this.fragment.academicYearLL.setVisibility(0);
        this.fragment.sampleTv.setVisibility(0);
        SearchableDropdown searchableDropdown = this.fragment.academicYearDropdown;
        String string = this.fragment.getString(R.string.select_academic_year);
        searchableDropdown.pojoList = dropdownItemList1;
        searchableDropdown.title = string;
        // Both dropdowns turn off their search view after their list and title are set.
        this.fragment.academicYearDropdown.setSearchViewVisibility(false);
        SearchableDropdown searchableDropdown2 = this.fragment.academicCycleDropdown;
        String string2 = this.fragment.getString(R.string.select_academic_cycle);
        searchableDropdown2.pojoList = dropdownItemList2;
        searchableDropdown2.title = string2;
        this.fragment.academicCycleDropdown.setSearchViewVisibility(false);
        // The years are filtered by a predicate, and only the first match is used. If two years
        // match, the first one in server order becomes selected. If none match, the earlier
        // selected id and dropdown text stay as they were.
        List list = (List) this.fragment.academicYearList.stream().filter(new SignerInfo$$ExternalSyntheticLambda0(17)).collect(Collectors.toList());
        if (!list.isEmpty()) {
            GlobalDeclarations.selectedAcademicYearId = ((AcademicYear) list.get(0)).getId();
            this.fragment.selectedAcademicYearId = ((AcademicYear) list.get(0)).getId();
            this.fragment.academicYearDropdown.setDropdownText(((AcademicYear) list.get(0)).getName());
        }
        // The cycles get the same first-match preselection, with a predicate of their own.
        List list2 = (List) this.fragment.academicCycleList.stream().filter(new SignerInfo$$ExternalSyntheticLambda0(18)).collect(Collectors.toList());
        if (!list2.isEmpty()) {
            GlobalDeclarations.selectedAcademicCycleId = ((AcademicCycle) list2.get(0)).getId();
            this.fragment.selectedAcademicCycleId = ((AcademicCycle) list2.get(0)).getId();
            this.fragment.academicCycleDropdown.setDropdownText(((AcademicCycle) list2.get(0)).getName());
        }
        // The dashboard is requested with the fragment's ids even when no filter matched. In that
        // case, the ids are whatever the fragment already held, for example from an earlier
        // dropdown pick.
        ObservationDashboardFragment observationDashboardFragment = this.fragment;
        observationDashboardFragment.getDashboardData(observationDashboardFragment.selectedAcademicYearId, observationDashboardFragment.selectedAcademicCycleId);
    }
}
