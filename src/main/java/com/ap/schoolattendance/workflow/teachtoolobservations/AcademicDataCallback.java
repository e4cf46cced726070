/*
 * Handles the Retrofit responses for the observation dashboard screen and writes each result
 * straight into the fields and views of the owning fragment. Each instance serves one kind of
 * request, chosen by its mode: the district list, the academic years and cycles, or the dashboard
 * data. A district response either fills a district dropdown or, when no district list comes back,
 * asks the fragment for academic cycle data. An academic response preselects a year and a cycle
 * and then asks the fragment for the dashboard. Every response and failure first tries to close
 * the fragment's progress dialog, and error codes, unusable bodies and network failures each end
 * in a dialog.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.AcademicCycle;
import com.ap.schoolattendance.beans.teachtoolobservations.AcademicCycleDataResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.AcademicYear;
import com.ap.schoolattendance.beans.teachtoolobservations.DashboardFetchingResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.StatisticsSummaryData;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ResultDispatcher;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.adapters.AuditFixedFilterPredicate;
import app.adapters.CalendarAndTasksAdapter;
import app.adapters.ClassAdapter;
import app.adapters.MultiViewTypeAdapter;
import handlers.AttendanceDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that holds only the mode and the fragment. Its results land on fragment
 * fields and on GlobalDeclarations statics, not on this object.
 */
public final class AcademicDataCallback implements Callback {

    /**
     * 0: dashboard data, 1: academic years and cycles, other: districts.
     */
    public final int mode;

    /**
     * Each handler reads and overwrites this fragment's lists, adapters, dropdowns and views
     * directly through its fields.
     */
    public final ObservationDashboardFragment fragment;

    public AcademicDataCallback(ObservationDashboardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Fills the academic year and cycle dropdowns, preselects the matching entries
     * and loads the dashboard for them.
     */
    public final void bindAcademicData(AcademicCycleDataResponse response) {
        // The response lists are stored on the fragment before they are mapped, and the selection
        // lookups below read them from there. A null year or cycle list throws at forEach, and
        // when this runs from onResponse that ends in the generic error dialog.
        List<AcademicYear> academicYears = response.getAcademicYear();
        fragment.academicYearList = academicYears;
        ArrayList yearItems = new ArrayList<>();
        // DropdownItemMapper mode 0 turns each AcademicYear into a dropdown item holding its id
        // and name, appended to yearItems in list order.
        fragment.academicYearList.forEach(new DropdownItemMapper(yearItems, 0));
        fragment.academicCycleList = response.getAcademicCycle();
        ArrayList cycleItems = new ArrayList<>();
        // Mode 1 does the same for each AcademicCycle.
        fragment.academicCycleList.forEach(new DropdownItemMapper(cycleItems, 1));
        fragment.academicYearLayout.setVisibility(View.VISIBLE);
        fragment.academicCycleLayout.setVisibility(View.VISIBLE);
        SearchableDropdown yearDropdown = fragment.academicYearDropdown;
        String yearHint = fragment.getString(R.string.select_academic_year);
        // Each dropdown gets its items and hint text through public fields, and its search box is
        // then switched off.
        yearDropdown.items = yearItems;
        yearDropdown.placeholder = yearHint;
        fragment.academicYearDropdown.setSearchViewVisibility(false);
        SearchableDropdown cycleDropdown = fragment.academicCycleDropdown;
        String cycleHint = fragment.getString(R.string.select_academic_cycle);
        cycleDropdown.items = cycleItems;
        cycleDropdown.placeholder = cycleHint;
        fragment.academicCycleDropdown.setSearchViewVisibility(false);
        // Only the first year that passes AuditFixedFilterPredicate(15) is used, and any later
        // matches are ignored. If none pass, neither the global nor the fragment's selected year
        // id changes, and the dropdown keeps its previous text.
        List matchingYears = (List) fragment.academicYearList.stream().filter(new AuditFixedFilterPredicate(15)).collect(Collectors.toList());
        if (!matchingYears.isEmpty()) {
            // The id is written to both GlobalDeclarations and the fragment, so code reading
            // either copy sees the same year.
            GlobalDeclarations.selectedAcademicYearId = ((AcademicYear) matchingYears.get(0)).getId();
            fragment.selectedAcademicYearId = ((AcademicYear) matchingYears.get(0)).getId();
            fragment.academicYearDropdown.setDropdownText(((AcademicYear) matchingYears.get(0)).getName());
        }
        // The same first-match rule applies to cycles with predicate 16. Year and cycle are chosen
        // independently, so one can be set while the other is not.
        List matchingCycles = (List) fragment.academicCycleList.stream().filter(new AuditFixedFilterPredicate(16)).collect(Collectors.toList());
        if (!matchingCycles.isEmpty()) {
            GlobalDeclarations.selectedAcademicCycleId = ((AcademicCycle) matchingCycles.get(0)).getId();
            fragment.selectedAcademicCycleId = ((AcademicCycle) matchingCycles.get(0)).getId();
            fragment.academicCycleDropdown.setDropdownText(((AcademicCycle) matchingCycles.get(0)).getName());
        }
        // This runs after both lookups, so it sends the newest ids. When a lookup found nothing,
        // it sends whatever id the fragment already held.
        fragment.requestDashboardData(fragment.selectedAcademicYearId, fragment.selectedAcademicCycleId);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Each mode casts the body to its own response type. A mismatch throws ClassCastException
        // inside the try and ends in the generic error dialog.
        switch (mode) {
            case 0: {
                Dialog dialog = fragment.progressDialog;
                // isAdded is tested before requireActivity, which throws when the fragment has no
                // activity, so the order of the && terms matters. The dialog is closed before the
                // body is read, so it also goes away on error codes and exceptions.
                if (dialog != null && dialog.isShowing() && fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    fragment.progressDialog.dismiss();
                }

                try {
                    DashboardFetchingResponse responseData = (DashboardFetchingResponse) response.body();

                    // A null body or a null code skips the switch and shows the unknown-error
                    // text. Codes are compared as exact strings.
                    if (responseData != null && responseData.getResponseCode() != null) {
                        switch (responseData.getResponseCode()) {
                            case "200": {
                                // The flag is copied to both global and fragment state before any
                                // branching, so it is stored even when the feedback dialog takes
                                // over below.
                                GlobalDeclarations.userFlag = responseData.getUserFlag();
                                fragment.userFlag = responseData.getUserFlag();
                                // A missing pending count counts as zero; for example, "3" gives 3
                                // and null gives 0. A non-numeric count throws
                                // NumberFormatException, which lands in the catch below.
                                fragment.selectedIndex = Integer.parseInt(responseData.getFeedbackPendingCount()!=null?responseData.getFeedbackPendingCount():"0");
                                // For flag "T" in any case with at least one pending feedback,
                                // only the feedback dialog is shown. The lists, adapters and
                                // visibility set below then keep their earlier state. For example,
                                // flag "t" with count 2 shows the dialog. A null flag throws here
                                // and reaches the catch.
                                if (fragment.userFlag.equalsIgnoreCase("T") && fragment.selectedIndex > 0) {
                                    ObservationDashboardFragment.showCompleteFeedbackDialog(fragment);
                                } else {
                                    fragment.observationList = new ArrayList<>();

                                    fragment.cycleList = new ArrayList<>();

                                    // A null or an empty category are both stored as "".
                                    fragment.schoolCategory = responseData.getSchoolCategory() != null && !responseData.getSchoolCategory().isEmpty() ? responseData.getSchoolCategory() : "";

                                    // Null and empty review summaries both become a fresh empty
                                    // list, so cycleList is not null after this line.
                                    fragment.cycleList = responseData.getReviewSummaryList() != null && !responseData.getReviewSummaryList().isEmpty() ? responseData.getReviewSummaryList() : new ArrayList<>();

                                    // Unlike the lists around it, the observations summary gets no
                                    // default, so a null list reaches setupSummaryAdapter as null.
                                    fragment.observationList = responseData.getObservationsSummaryList();
                                    ObservationDashboardFragment.setupSummaryAdapter(fragment, fragment.observationList);

                                    fragment.subjectList = new ArrayList<>();
                                    // The same list object is stored as subjectList and handed to
                                    // the adapter, so a change made through one reference is seen
                                    // through the other.
                                    ArrayList<StatisticsSummaryData> item = responseData.getObservationsInfoList() != null ? responseData.getObservationsInfoList() : new ArrayList<>();
                                    fragment.subjectList = item;

                                    ResultDispatcher mSelectionListener = new ResultDispatcher(this, 11);

                                    fragment.taskAdapter = new ClassAdapter(item, mSelectionListener);
                                    // All three grids on this screen use two columns.
                                    fragment.observationInfoRecyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 2));
                                    fragment.observationInfoRecyclerView.setAdapter(fragment.taskAdapter);

                                    fragment.districtList = new ArrayList<>();
                                    // The tasks summary is stored with no null default, so the
                                    // tasks adapter below can receive null.
                                    fragment.districtList = responseData.getTasksSummaryList();

                                    fragment.statisticsAdapter = new CalendarAndTasksAdapter(fragment.requireActivity(), fragment.districtList, new AttendanceDataSource(24));
                                    fragment.tasksRecyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 2));
                                    // Task items get ObservationDropdownListener mode 3, and the
                                    // statistics tiles below get mode 4. Both listeners are bound
                                    // to the same fragment.
                                    fragment.statisticsAdapter.tasksClickListener = new ObservationDropdownListener(fragment, 3);
                                    fragment.tasksRecyclerView.setAdapter(fragment.statisticsAdapter);

                                    fragment.tileList = new ArrayList<>();
                                    // A null statistics list becomes empty, which then takes the
                                    // branch that clears the adapter and hides the header.
                                    if (responseData.getStatisticsSummaryList() != null) {
                                        fragment.tileList = responseData.getStatisticsSummaryList();
                                    } else {
                                        fragment.tileList = new ArrayList<>();
                                    }

                                    if (!fragment.tileList.isEmpty()) {
                                        fragment.observationInfoAdapter = new MultiViewTypeAdapter(fragment.requireActivity(), fragment.tileList, 19);
                                        fragment.statisticsRecyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 2));
                                        fragment.observationInfoAdapter.owner = new ObservationDropdownListener(fragment, 4);
                                        fragment.statisticsRecyclerView.setAdapter(fragment.observationInfoAdapter);
                                    } else {
                                        // Setting a null adapter removes tiles left over from an
                                        // earlier response.
                                        fragment.statisticsRecyclerView.setAdapter(null);
                                        fragment.statisticsHeaderLabel.setVisibility(View.GONE);
                                    }

                                    // Visibility is chosen by flag, ignoring case, after the tile
                                    // check. So for "D", "T" and any other flag, the statistics
                                    // header is shown again even when the tile list was empty and
                                    // the header was just hidden. Only "O" leaves the statistics
                                    // views as set above.
                                    if (fragment.userFlag.equalsIgnoreCase("O")) {
                                        fragment.observationInfoLabel.setVisibility(View.VISIBLE);
                                        fragment.observationInfoRecyclerView.setVisibility(View.VISIBLE);
                                        fragment.taskLabel.setVisibility(View.GONE);
                                        fragment.tasksRecyclerView.setVisibility(View.GONE);
                                        fragment.chipGroup.setVisibility(View.GONE);
                                        fragment.observerNameLayout.setVisibility(View.GONE);
                                    } else if (fragment.userFlag.equalsIgnoreCase("D")) {
                                        fragment.chipGroup.setVisibility(View.VISIBLE);
                                        fragment.observationInfoLabel.setVisibility(View.GONE);
                                        fragment.observationInfoRecyclerView.setVisibility(View.GONE);
                                        fragment.taskLabel.setVisibility(View.GONE);
                                        fragment.tasksRecyclerView.setVisibility(View.GONE);
                                        fragment.statisticsHeaderLabel.setVisibility(View.VISIBLE);
                                        fragment.statisticsRecyclerView.setVisibility(View.VISIBLE);
                                        fragment.observerNameLayout.setVisibility(View.GONE);
                                    } else if (fragment.userFlag.equalsIgnoreCase("T")) {
                                        // A missing observer name is shown as empty text rather
                                        // than leaving the field's old value.
                                        String CalriNexObserver = responseData.getTeacherObserver() != null ? responseData.getTeacherObserver() : "";

                                        fragment.observerNameLayout.setVisibility(View.VISIBLE);
                                        SpannableString spannable = new SpannableString("Your Teach Tool Observer");
                                        // The fixed hint text is made bold and black over its full
                                        // length before it is set as the layout hint.
                                        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), 0);
                                        ForegroundColorSpan color = new ForegroundColorSpan(Color.BLACK);
                                        spannable.setSpan(color, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        fragment.observerNameLayout.setHint(spannable);
                                        fragment.observerNameInput.setText(CalriNexObserver);
                                        fragment.observationInfoLabel.setVisibility(View.GONE);
                                        fragment.observationInfoRecyclerView.setVisibility(View.GONE);
                                        fragment.taskLabel.setVisibility(View.VISIBLE);
                                        fragment.statisticsRecyclerView.setVisibility(View.VISIBLE);
                                        fragment.statisticsHeaderLabel.setVisibility(View.VISIBLE);
                                        fragment.tasksRecyclerView.setVisibility(View.VISIBLE);
                                        fragment.chipGroup.setVisibility(View.GONE);
                                    } else {
                                        // Any other flag, including "", shows tasks and statistics
                                        // but hides the chips, the observer name and the
                                        // observation info.
                                        fragment.observerNameLayout.setVisibility(View.GONE);
                                        fragment.observationInfoLabel.setVisibility(View.GONE);
                                        fragment.observationInfoRecyclerView.setVisibility(View.GONE);
                                        fragment.taskLabel.setVisibility(View.VISIBLE);
                                        fragment.statisticsHeaderLabel.setVisibility(View.VISIBLE);
                                        fragment.statisticsRecyclerView.setVisibility(View.VISIBLE);
                                        fragment.tasksRecyclerView.setVisibility(View.VISIBLE);
                                        fragment.chipGroup.setVisibility(View.GONE);
                                    }
                                }
                                break;
                            }
                            // Codes 205, 302 and 305 each show the server message through a
                            // different Utils dialog. 305 passes false where the default case
                            // passes true.
                            case "205": {
                                Utils.showDialogDismiss(fragment.requireActivity(), responseData.getResponseMessage());
                                break;
                            }
                            case "302": {
                                Utils.showDialogRetry(fragment.requireActivity(), responseData.getResponseMessage());
                                break;
                            }
                            case "305": {
                                Utils.showDialogWithCallback(fragment.requireActivity(), responseData.getResponseMessage(), false);
                                break;
                            }
                            default: {
                                // An unrecognised code shows the server message when one is
                                // present, and otherwise the unknown-error text.
                                if (responseData.getResponseMessage() != null) {
                                    Utils.showDialogWithCallback(fragment.requireActivity(), responseData.getResponseMessage(), true);
                                } else {
                                    Utils.showDialogWithCallback(fragment.requireActivity(), fragment.getResources().getString(R.string.unknown_error_occurred), true);
                                }
                                break;
                            }
                        }
                    } else {
                        Utils.showDialogWithCallback(fragment.requireActivity(), fragment.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                } catch (Exception ignore) {
                    // getActivity is used here instead of requireActivity, so a detached fragment
                    // skips the dialog rather than throwing again inside the handler. An exception
                    // part way through the 200 branch arrives here after the fragment has already
                    // been partly updated.
                    if (fragment.isAdded() && fragment.getActivity() != null) {
                        Utils.showDialogWithCallback(fragment.getActivity(), fragment.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    }
                }
                break;
            }
            case 1: {
                Dialog dialog = fragment.progressDialog;
                if (dialog != null && dialog.isShowing() && fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    fragment.progressDialog.dismiss();
                }

                try {
                    AcademicCycleDataResponse responseData = (AcademicCycleDataResponse) response.body();

                    if (responseData != null && responseData.getResponseCode() != null) {
                        switch (responseData.getResponseCode()) {
                            case "200": {
                                // On success, all the work is done in bindAcademicData, which ends
                                // by requesting the dashboard. Error codes show the same dialogs
                                // as in the dashboard mode.
                                bindAcademicData(responseData);
                                break;
                            }
                            case "205": {
                                Utils.showDialogDismiss(fragment.requireActivity(), responseData.getResponseMessage());
                                break;
                            }
                            case "302": {
                                Utils.showDialogRetry(fragment.requireActivity(), responseData.getResponseMessage());
                                break;
                            }
                            case "305": {
                                Utils.showDialogWithCallback(fragment.requireActivity(), responseData.getResponseMessage(), false);
                                break;
                            }
                            default: {
                                if (responseData.getResponseMessage() != null) {
                                    Utils.showDialogWithCallback(fragment.requireActivity(), responseData.getResponseMessage(), true);
                                } else {
                                    Utils.showDialogWithCallback(fragment.requireActivity(), fragment.getResources().getString(R.string.unknown_error_occurred), true);
                                }
                                break;
                            }
                        }
                    } else {
                        Utils.showDialogWithCallback(fragment.requireActivity(), fragment.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                } catch (Exception ignore) {
                    if (fragment.isAdded() && fragment.getActivity() != null) {
                        Utils.showDialogWithCallback(fragment.getActivity(), fragment.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    }
                }
                break;
            }
            default: {
                Dialog dialog = fragment.progressDialog;
                if (dialog != null && dialog.isShowing() && fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
                    fragment.progressDialog.dismiss();
                }

                try {
                    AcademicCycleDataResponse responseData = (AcademicCycleDataResponse) response.body();

                    if (responseData != null && responseData.getResponseCode() != null) {
                        switch (responseData.getResponseCode()) {
                            case "200": {
                                fragment.districtItems = new ArrayList<>();
                                // A null or empty flag is stored as "". This mode writes only the
                                // fragment's copy, not GlobalDeclarations.userFlag.
                                fragment.userFlag = responseData.getUserFlag() != null && !responseData.getUserFlag().isEmpty() ? responseData.getUserFlag() : "";
                                if (responseData.getDistrictsData() != null) {
                                    // An empty district list adds nothing, so the dropdown is
                                    // shown with no items. Only a null list takes the branch that
                                    // skips district selection.
                                    fragment.districtItems.addAll(!responseData.getDistrictsData().isEmpty() ? responseData.getDistrictsData() : new ArrayList());
                                    ArrayList districtDropdownItems = new ArrayList<>();
                                    // Mode 2 maps each DataItems entry to its item id and item
                                    // name.
                                    fragment.districtItems.forEach(new DropdownItemMapper(districtDropdownItems, 2));
                                    fragment.districtLayout.setVisibility(View.VISIBLE);
                                    fragment.districtDropdown.setVisibility(View.VISIBLE);
                                    // The academic layouts are hidden and no academic request is
                                    // made in this branch.
                                    fragment.academicYearLayout.setVisibility(View.GONE);
                                    fragment.academicCycleLayout.setVisibility(View.GONE);
                                    SearchableDropdown districtDropdown = fragment.districtDropdown;
                                    String districtHint = fragment.getString(R.string.select_district);
                                    districtDropdown.items = districtDropdownItems;
                                    districtDropdown.placeholder = districtHint;
                                } else {
                                    // No district selection for this user: go on with the academic data directly.
                                    fragment.academicYearLayout.setVisibility(View.VISIBLE);
                                    fragment.academicCycleLayout.setVisibility(View.VISIBLE);
                                    // The global district id is cleared to "" before academic data
                                    // is requested, so a district chosen earlier is not carried
                                    // into that request.
                                    GlobalDeclarations.districtId = "";
                                    fragment.districtLayout.setVisibility(View.GONE);
                                    fragment.districtDropdown.setVisibility(View.GONE);
                                    // This is called last, after the layouts and the district id
                                    // are set.
                                    fragment.requestAcademicCycleData();
                                }
                                break;
                            }
                            case "205": {
                                Utils.showDialogDismiss(fragment.requireActivity(), responseData.getResponseMessage());
                                break;
                            }
                            case "302": {
                                Utils.showDialogRetry(fragment.requireActivity(), responseData.getResponseMessage());
                                break;
                            }
                            case "305": {
                                Utils.showDialogWithCallback(fragment.requireActivity(), responseData.getResponseMessage(), false);
                                break;
                            }
                            default: {
                                if (responseData.getResponseMessage() != null) {
                                    Utils.showDialogWithCallback(fragment.requireActivity(), responseData.getResponseMessage(), true);
                                } else {
                                    Utils.showDialogWithCallback(fragment.requireActivity(), fragment.getResources().getString(R.string.unknown_error_occurred), true);
                                }
                                break;
                            }
                        }
                    } else {
                        Utils.showDialogWithCallback(fragment.requireActivity(), fragment.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                } catch (Exception ignore) {
                    if (fragment.isAdded() && fragment.getActivity() != null) {
                        Utils.showDialogWithCallback(fragment.getActivity(), fragment.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Dialog dialog = fragment.progressDialog;
        if (dialog != null && dialog.isShowing() && fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
            fragment.progressDialog.dismiss();
        }
        // After the dismiss attempt, a fragment that is no longer attached gets no message at all.
        if (!fragment.isAdded()) {
            return;
        }

        // SocketTimeoutException is a subclass of IOException, so it must be tested first, or
        // timeouts would show the no-internet text. Any other Throwable shows the wait message.
        if (th instanceof SocketTimeoutException) {
            Utils.showDialogWithCallback(fragment.requireActivity(), fragment.getResources().getString(R.string.connection_time_out), true);
        } else if (th instanceof IOException) {
            Utils.showDialogWithCallback(fragment.requireActivity(), fragment.getResources().getString(R.string.please_connect_to_internet), true);
        } else {
            Utils.showDialogWithCallback(fragment.requireActivity(), fragment.getResources().getString(R.string.please_wait_for_some_time), true);
        }
    }
}
