package app.callbacks2;

import android.app.Dialog;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.PreferentialTeachersResponse;
import com.ap.schoolattendance.beans.school_tranfer.SchoolTransferListingResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.DataPoint;
import com.ap.schoolattendance.beans.teachtoolobservations.FocusMonthResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.Graph;
import com.ap.schoolattendance.beans.teachtoolobservations.PATeacherScoreCardResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.ResourceMaterialDataResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherObservationsResponse;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.teachtoolobservations.DropdownItemMapper;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeacherObservationsActivity;
import com.ap.schoolattendance.workflow.tismodules.PreferentialTeachersListActivity;
import com.ap.schoolattendance.workflow.tismodules.SchoolListingActivity;
import performance.FocusFragment;
import app.calrinex.performance.ResourceFragment;
import app.calrinex.performance.ScoreConstants;
import app.adapters.ClassAdapter;
import app.adapters.SchoolListAdapter;
import app.attendance.ui2.InfraListAdapter;
import listeners.HostHolder;
import sorting.LeaveDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.github.mikephil.charting.components.XAxis;
import androidx.fragment.app.FragmentActivity;
import kotlin.text.StringsKt;

/**
 * Retrofit callback whose host is the screen that started the request. Each handler casts host to
 * one particular screen type before any try block, so a handler reached with a different host
 * throws ClassCastException instead of showing an error dialog.
 */
public final class ResponseCallback implements Callback, HostHolder {
    public final Object host;

    /**
     * 200 fills the screen, 205 shows a dismiss dialog and 302 a retry dialog. 305 and every other
     * code show the callback dialog with the server message, or with the unknown-error text when
     * there is no message.
     */
    private void onTeacherObservationsResponse(Response response) {
        TeacherObservationsActivity teacherObservationsActivity = (TeacherObservationsActivity) this.host;
        Dialog dialog3 = teacherObservationsActivity.progressDialog;
        // Dismissal is skipped while the activity is finishing, so the dialog is not touched on a
        // screen that is going away.
        if (dialog3 != null && dialog3.isShowing() && !teacherObservationsActivity.isFinishing()) {
            teacherObservationsActivity.progressDialog.dismiss();
        }
        try {
            TeacherObservationsResponse teacherObservationsResponse = (TeacherObservationsResponse) response.body();
            // A null body or null code skips every branch and reaches the unknown-error dialog
            // after this block.
            if (teacherObservationsResponse != null && teacherObservationsResponse.getResponseCode() != null) {
                if (teacherObservationsResponse.getResponseCode().equalsIgnoreCase("200")) {
                    Object obj4 = this.host;
                    TeacherObservationsActivity.populateView((TeacherObservationsActivity) obj4, teacherObservationsResponse);
                    return;
                }
                if (teacherObservationsResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Object obj5 = this.host;
                    Utils.showDialogDismiss((TeacherObservationsActivity) obj5, teacherObservationsResponse.getResponseMessage());
                    return;
                }
                if (teacherObservationsResponse.getResponseCode().equalsIgnoreCase("302")) {
                    TeacherObservationsActivity teacherObservationsActivity2 = (TeacherObservationsActivity) this.host;
                    ((TeacherObservationsActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(teacherObservationsActivity2, teacherObservationsResponse.getResponseMessage());
                    return;
                } else if (teacherObservationsResponse.getResponseCode().equalsIgnoreCase("305")) {
                    TeacherObservationsActivity teacherObservationsActivity3 = (TeacherObservationsActivity) this.host;
                    ((TeacherObservationsActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(teacherObservationsActivity3, teacherObservationsResponse.getResponseMessage(), true);
                    return;
                } else {
                    if (teacherObservationsResponse.getResponseMessage() != null) {
                        TeacherObservationsActivity teacherObservationsActivity4 = (TeacherObservationsActivity) this.host;
                        ((TeacherObservationsActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(teacherObservationsActivity4, teacherObservationsResponse.getResponseMessage(), true);
                        return;
                    }
                    TeacherObservationsActivity teacherObservationsActivity5 = (TeacherObservationsActivity) this.host;
                    ((TeacherObservationsActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(teacherObservationsActivity5, ((TeacherObservationsActivity) this.host).getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                }
            }
            TeacherObservationsActivity teacherObservationsActivity6 = (TeacherObservationsActivity) this.host;
            ((TeacherObservationsActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(teacherObservationsActivity6, ((TeacherObservationsActivity) this.host).getResources().getString(R.string.unknown_error_occurred), true);
        } catch (Exception unused3) {
            teacherObservationsActivity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(teacherObservationsActivity, teacherObservationsActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * Fills the focus fragment with three descriptions, two priority lists and a line chart that
     * has one line per distinct line name.
     */
    private void onFocusMonthResponse(Response response) {
        FocusFragment focusFragment = (FocusFragment) this.host;
        Dialog dialog4 = focusFragment.progressDialog;
        if (dialog4 != null && dialog4.isShowing()) {
            focusFragment.progressDialog.dismiss();
        }
        // The response code is not checked here; any non-null body is rendered. A null body leaves
        // the fragment as it was, apart from the dismissed dialog.
        if (response.body() != null) {
            FocusMonthResponse focusMonthResponse = (FocusMonthResponse) response.body();
            focusFragment.scoreDescription.setText(focusMonthResponse.getScoreDescription());
            focusFragment.individualDescription.setText(focusMonthResponse.getIndividualDescription());
            focusFragment.focusDescription.setText(focusMonthResponse.getFocusDescription());
            // When the list is null, the recycler keeps whatever adapter it had.
            if (focusMonthResponse.getMandalLevelPriority() != null) {
                // Only the mandal adapter gets a CallbackDispatcher; the individual one is created
                // without it.
                ClassAdapter classAdapter = new ClassAdapter(5, focusMonthResponse.getMandalLevelPriority(), focusFragment);
                classAdapter.items = new CallbackDispatcher(focusFragment, 12);
                focusFragment.mandalRecycler.setAdapter(classAdapter);
            }
            if (focusMonthResponse.getIndividualPriority() != null) {
                focusFragment.individualRecycler.setAdapter(new ClassAdapter(4, focusMonthResponse.getIndividualPriority(), focusFragment));
            }
            // Any exception while building the chart is only logged, such as a null graph or a
            // colour code Color.parseColor cannot read. The descriptions and lists set above stay
            // on screen, and the chart keeps its earlier state.
            try {
                Graph graph = focusMonthResponse.getGraph();
                ArrayList arrayList3 = new ArrayList();
                // Maps each x label to its index. arrayList3 holds the same labels in the same
                // order, so position i in it is the label for index i; that list is what the x
                // axis receives below.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Colour per line, taken from that line's first point. Later points of the same
                // line cannot change it.
                HashMap hashMap = new HashMap();
                // A LinkedHashSet keeps line names in first-seen order, and datasets are added to
                // the chart in that order.
                Set<String> hashSet = new LinkedHashSet();
                // Assign each distinct x label an index and remember the colour of each line
                Iterator<DataPoint> it = graph.getData().iterator();
                // i counts distinct x labels in first-seen order. For example, the points (Jan,
                // A), (Feb, A), (Jan, B) give Jan index 0 and Feb index 1, with lines A then B.
                int i = 0;
                while (it.hasNext()) {
                    DataPoint next = it.next();
                    hashSet.add(next.getLine());
                    String xValue = next.getXValue();
                    if (!linkedHashMap.containsKey(xValue)) {
                        linkedHashMap.put(xValue, Integer.valueOf(i));
                        arrayList3.add(xValue);
                        i++;
                    }
                    String line = next.getLine();
                    if (!hashMap.containsKey(line)) {
                        hashMap.put(line, next.getColorCode());
                    }
                }
                HashMap hashMap2 = new HashMap();
                for (String str : hashSet) {
                    hashMap2.put(str, new ArrayList());
                }
                // Group the points into one entry list per line
                for (DataPoint dataPoint : graph.getData()) {
                    String xValue2 = dataPoint.getXValue();
                    double yValue = dataPoint.getYValue();
                    String line2 = dataPoint.getLine();
                    // The first pass gave every x label an index, so this lookup always finds one.
                    // In the example, line A gets entries at x 0 and 1, and line B only at x 0.
                    int intValue = ((Integer) linkedHashMap.get(xValue2)).intValue();
                    ((List) hashMap2.get(line2)).add(new v9.i_2(intValue, (float) yValue));
                }
                ArrayList arrayList4 = new ArrayList();
                for (String str2 : hashSet) {
                    List list = (List) hashMap2.get(str2);
                    if (list.isEmpty()) {
                        continue;
                    } else {
                        list.sort(new LeaveDetailAdapter(6));
                        v9.k_2 lineDataSet = new v9.k_2(list, str2);
                        int parseColor = Color.parseColor((String) hashMap.getOrDefault(str2, "#ffff"));
                        if (lineDataSet.a == null) {
                            lineDataSet.a = new ArrayList();
                        }
                        lineDataSet.a.clear();
                        lineDataSet.a.add(Integer.valueOf(parseColor));
                        int parseColor2 = Color.parseColor((String) hashMap.getOrDefault(str2, "#000000"));
                        if (lineDataSet.z == null) {
                            lineDataSet.z = new ArrayList();
                        }
                        lineDataSet.z.clear();
                        lineDataSet.z.add(Integer.valueOf(parseColor2));
                        lineDataSet.x = com.github.mikephil.charting.utils.Utils.convertDpToPixel(2.0f);
                        lineDataSet.B = com.github.mikephil.charting.utils.Utils.convertDpToPixel(4.0f);
                        lineDataSet.F = false;
                        lineDataSet.j = true;
                        arrayList4.add(lineDataSet);
                    }
                }
                XAxis xAxis = focusFragment.chart.getXAxis();
                xAxis.F = 2;
                xAxis.r = false;
                xAxis.g(new w9.b_2(arrayList3));
                xAxis.E = -60.0f;
                xAxis.f(1.0f);
                xAxis.p = true;
                xAxis.a(8.0f);
                focusFragment.chart.getAxisRight().a = false;
                focusFragment.chart.getAxisLeft().r = false;
                focusFragment.chart.getAxisLeft().e(0.0f);
                focusFragment.chart.getAxisLeft().f(1.0f);
                focusFragment.chart.getAxisLeft().d(5.0f);
                focusFragment.chart.setExtraTopOffset(20.0f);
                focusFragment.chart.setNoDataText(graph.getTitle());
                v9.j_2 lineData = new v9.j_2(arrayList4);
                focusFragment.chart.setData(lineData);
                focusFragment.chart.getDescription().a = false;
                focusFragment.chart.getLegend().a = true;
                focusFragment.chart.setDragEnabled(true);
                focusFragment.chart.setPinchZoom(false);
                focusFragment.chart.setDoubleTapToZoomEnabled(false);
                // At most four x positions are visible at once, and dragging reaches the rest.
                focusFragment.chart.setVisibleXRangeMaximum(4.0f);
                focusFragment.chart.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only 200 and 305 are acted on. Any other code, and a null body, leave the screen unchanged
     * apart from the dismissed dialog.
     */
    private void onScoreCardResponse(Response response) {
        ScoreConstants scoreConstants = (ScoreConstants) this.host;
        Dialog dialog6 = scoreConstants.progressDialog;
        if (dialog6 != null && dialog6.isShowing()) {
            scoreConstants.progressDialog.dismiss();
        }
        if (response.body() != null) {
            PATeacherScoreCardResponse pATeacherScoreCardResponse = (PATeacherScoreCardResponse) response.body();
            scoreConstants.getClass();
            if (pATeacherScoreCardResponse.getResponseCode().equalsIgnoreCase("200")) {
                scoreConstants.response = pATeacherScoreCardResponse;
                scoreConstants.elementDescription.setText(pATeacherScoreCardResponse.getElementDescription());
                scoreConstants.behaviorDescription.setText(pATeacherScoreCardResponse.getBehaviorDescription());
                // A null behaviour list becomes an empty adapter, so the recycler is cleared
                // instead of keeping old rows.
                scoreConstants.behaviorRecycler.setAdapter(new ClassAdapter(3, pATeacherScoreCardResponse.getBehaviorScore() != null ? pATeacherScoreCardResponse.getBehaviorScore() : new ArrayList(), scoreConstants));
                ArrayList arrayList5 = new ArrayList();
                // A missing graph or missing data gives zero bars, but the chart is still
                // configured and redrawn.
                if (pATeacherScoreCardResponse.getGraph() != null && pATeacherScoreCardResponse.getGraph().getData() != null) {
                    arrayList5 = new ArrayList(pATeacherScoreCardResponse.getGraph().getData());
                }
                ArrayList arrayList6 = new ArrayList();
                ArrayList arrayList7 = new ArrayList();
                ArrayList arrayList8 = new ArrayList();
                // A bar's x value is its list position, so bar i2 takes label arrayList7[i2] and
                // colour arrayList8[i2]. The three lists must keep the same length and order.
                for (int i2 = 0; i2 < arrayList5.size(); i2++) {
                    DataPoint dataPoint2 = (DataPoint) arrayList5.get(i2);
                    String xValue3 = dataPoint2.getXValue();
                    float yValue2 = dataPoint2.getYValue();
                    String colorCode = dataPoint2.getColorCode();
                    arrayList6.add(new v9.c_2(i2, yValue2));
                    arrayList7.add(xValue3);
                    arrayList8.add(Integer.valueOf(Color.parseColor(colorCode)));
                }
                v9.b_2 barDataSet = new v9.b_2(arrayList6, "Bars");
                barDataSet.j = false;
                barDataSet.a = arrayList8;
                v9.a_2 barData = new v9.a_2(barDataSet);
                barData.j = 0.4f;
                scoreConstants.barChart.setData(barData);
                scoreConstants.barChart.setFitBars(true);
                scoreConstants.barChart.getDescription().a = false;
                scoreConstants.barChart.setDrawGridBackground(false);
                scoreConstants.barChart.getAxisLeft().r = false;
                scoreConstants.barChart.getAxisRight().r = false;
                scoreConstants.barChart.getXAxis().r = false;
                scoreConstants.barChart.getLegend().a = false;
                XAxis xAxis2 = scoreConstants.barChart.getXAxis();
                xAxis2.g(new w9.b_2(arrayList7));
                xAxis2.F = 2;
                xAxis2.f(1.0f);
                xAxis2.p = true;
                // Label count kept between 2 and 25
                int size = arrayList7.size();
                if (size > 25) {
                    size = 25;
                }
                if (size < 2) {
                    size = 2;
                }
                // For example, 30 bars give 25 labels, 7 give 7, and 1 or 0 give 2.
                xAxis2.n = size;
                xAxis2.q = false;
                xAxis2.E = -60.0f;
                xAxis2.a(8.0f);
                u9.h axisLeft = scoreConstants.barChart.getAxisLeft();
                axisLeft.e(0.0f);
                axisLeft.d(5.0f);
                axisLeft.n = 6;
                axisLeft.q = true;
                axisLeft.a(8.0f);
                scoreConstants.barChart.getAxisRight().a = false;
                // Five bars fit the view at a time. With scaling off, dragging is the only way to
                // see more.
                scoreConstants.barChart.setVisibleXRangeMaximum(5.0f);
                scoreConstants.barChart.setDragEnabled(true);
                scoreConstants.barChart.setDoubleTapToZoomEnabled(false);
                scoreConstants.barChart.setPinchZoom(false);
                scoreConstants.barChart.setScaleEnabled(false);
                scoreConstants.barChart.invalidate();
            } else if (pATeacherScoreCardResponse.getResponseCode().equalsIgnoreCase("305")) {
                FragmentActivity requireActivity = scoreConstants.requireActivity();
                scoreConstants.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(requireActivity, pATeacherScoreCardResponse.getResponseMessage(), true);
            }
        }
    }

    /**
     * Same code handling as the observations handler, except that 305 passes false where every
     * other outcome passes true. Every exit, the catch included, clears
     * GlobalDeclarations.subComponentId.
     */
    private void onResourceMaterialResponse(Response response) {
        Object obj6 = this.host;
        ResourceFragment resourceFragment = (ResourceFragment) obj6;
        Dialog dialog8 = resourceFragment.progressDialog;
        if (dialog8 != null && dialog8.isShowing() && !resourceFragment.requireActivity().isFinishing()) {
            resourceFragment.progressDialog.dismiss();
        }
        try {
            ResourceMaterialDataResponse resourceMaterialDataResponse = (ResourceMaterialDataResponse) response.body();
            if (resourceMaterialDataResponse != null && resourceMaterialDataResponse.getResponseCode() != null) {
                if (resourceMaterialDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                    GlobalDeclarations.subComponentId = "";
                    ((ResourceFragment) obj6).resources = new ArrayList<>();
                    ((ResourceFragment) this.host).elementDescription.setText((resourceMaterialDataResponse.getContentDescription() == null || resourceMaterialDataResponse.getContentDescription().isEmpty()) ? "" : resourceMaterialDataResponse.getContentDescription());
                    ((ResourceFragment) this.host).resources.addAll(resourceMaterialDataResponse.getContentsData() != null ? resourceMaterialDataResponse.getContentsData() : new ArrayList());
                    ArrayList arrayList9 = new ArrayList();
                    ((ResourceFragment) this.host).resources.forEach(new DropdownItemMapper(arrayList9, 16));
                    SearchableDropdown searchableDropdown = ((ResourceFragment) this.host).resourceDropdown;
                    String string = ((ResourceFragment) this.host).getString(R.string.select_district);
                    searchableDropdown.items = arrayList9;
                    searchableDropdown.placeholder = string;
                    ((ResourceFragment) this.host).resourceDropdown.setOnItemSelectListener(new CallbackDispatcher(this, 13));
                    return;
                }
                if (resourceMaterialDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                    // Each non-200 outcome clears subComponentId before showing its dialog, as the
                    // 200 path does before filling the screen.
                    GlobalDeclarations.subComponentId = "";
                    Utils.showDialogDismiss(((ResourceFragment) this.host).getActivity(), resourceMaterialDataResponse.getResponseMessage());
                    return;
                } else if (resourceMaterialDataResponse.getResponseCode().equalsIgnoreCase("302")) {
                    GlobalDeclarations.subComponentId = "";
                    FragmentActivity activity = ((ResourceFragment) this.host).getActivity();
                    ((ResourceFragment) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(activity, resourceMaterialDataResponse.getResponseMessage());
                    return;
                } else if (resourceMaterialDataResponse.getResponseCode().equalsIgnoreCase("305")) {
                    GlobalDeclarations.subComponentId = "";
                    FragmentActivity activity2 = ((ResourceFragment) this.host).getActivity();
                    ((ResourceFragment) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity2, resourceMaterialDataResponse.getResponseMessage(), false);
                    return;
                } else {
                    GlobalDeclarations.subComponentId = "";
                    if (resourceMaterialDataResponse.getResponseMessage() != null) {
                        FragmentActivity activity3 = ((ResourceFragment) this.host).getActivity();
                        ((ResourceFragment) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity3, resourceMaterialDataResponse.getResponseMessage(), true);
                        return;
                    }
                    FragmentActivity activity4 = ((ResourceFragment) this.host).getActivity();
                    ((ResourceFragment) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity4, ((ResourceFragment) this.host).getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                }
            }
            GlobalDeclarations.subComponentId = "";
            FragmentActivity activity5 = ((ResourceFragment) this.host).getActivity();
            ((ResourceFragment) this.host).getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity5, ((ResourceFragment) this.host).getResources().getString(R.string.unknown_error_occurred), true);
        } catch (Exception unused4) {
            GlobalDeclarations.subComponentId = "";
            FragmentActivity activity6 = resourceFragment.getActivity();
            resourceFragment.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity6, resourceFragment.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * 200 fills the list, 205 shows the dismiss dialog and 302 the retry dialog. 305 has no branch
     * of its own and falls into the generic message dialog.
     */
    private void onPreferentialTeachersResponse(Response response) {
        r3.f_2.v(response, "response");
        Object obj2 = this.host;
        PreferentialTeachersListActivity preferentialTeachersListActivity = (PreferentialTeachersListActivity) obj2;
        // The dialog is assumed to exist: isShowing is called on it without a null check.
        preferentialTeachersListActivity.getProgressDialog();
        if (preferentialTeachersListActivity.getProgressDialog().isShowing() && !preferentialTeachersListActivity.isFinishing()) {
            preferentialTeachersListActivity.getProgressDialog().dismiss();
        }
        try {
            PreferentialTeachersResponse preferentialTeachersResponse = (PreferentialTeachersResponse) response.body();
            if (preferentialTeachersResponse != null && preferentialTeachersResponse.getResponseCode() != null) {
                if (StringsKt.equals(preferentialTeachersResponse.getResponseCode(), "200", true)) {
                    PreferentialTeachersListActivity preferentialTeachersListActivity2 = (PreferentialTeachersListActivity) obj2;
                    preferentialTeachersListActivity2.getClass();
                    // The list is replaced on every 200, so teachers from an earlier reply are
                    // dropped even when the new reply is empty.
                    preferentialTeachersListActivity2.teachersList = new ArrayList();
                    preferentialTeachersResponse.getTeachersList();
                    PreferentialTeachersListActivity preferentialTeachersListActivity3 = (PreferentialTeachersListActivity) obj2;
                    // An empty teachers list sets no adapter, so the RecyclerView keeps showing
                    // what it showed before. getTeachersList must not return null here.
                    if (!preferentialTeachersResponse.getTeachersList().isEmpty()) {
                        ArrayList arrayList = preferentialTeachersListActivity3.teachersList;
                        if (arrayList == null) {
                            r3.f_2.d0("teachersList");
                            throw null;
                        }
                        arrayList.addAll(preferentialTeachersResponse.getTeachersList());
                        ArrayList arrayList2 = preferentialTeachersListActivity3.teachersList;
                        if (arrayList2 == null) {
                            r3.f_2.d0("teachersList");
                            throw null;
                        }
                        InfraListAdapter infraListAdapter = new InfraListAdapter(arrayList2, preferentialTeachersListActivity3, preferentialTeachersListActivity3);
                        RecyclerView recyclerView2 = preferentialTeachersListActivity3.teachersListRecyclerView;
                        if (recyclerView2 == null) {
                            r3.f_2.d0("teachersRv");
                            throw null;
                        }
                        preferentialTeachersListActivity3.getApplicationContext();
                        recyclerView2.setLayoutManager(new LinearLayoutManager());
                        RecyclerView recyclerView3 = preferentialTeachersListActivity3.teachersListRecyclerView;
                        if (recyclerView3 == null) {
                            r3.f_2.d0("teachersRv");
                            throw null;
                        }
                        recyclerView3.setAdapter(infraListAdapter);
                        infraListAdapter.listener = preferentialTeachersListActivity3;
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(preferentialTeachersResponse.getResponseCode(), "205", true)) {
                    Object obj3 = this.host;
                    Utils.showDialogDismiss((PreferentialTeachersListActivity) obj3, preferentialTeachersResponse.getResponseMessage());
                    return;
                } else if (StringsKt.equals(preferentialTeachersResponse.getResponseCode(), "302", true)) {
                    PreferentialTeachersListActivity preferentialTeachersListActivity4 = (PreferentialTeachersListActivity) this.host;
                    ((PreferentialTeachersListActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(preferentialTeachersListActivity4, preferentialTeachersResponse.getResponseMessage());
                    return;
                } else {
                    if (preferentialTeachersResponse.getResponseMessage() != null) {
                        PreferentialTeachersListActivity preferentialTeachersListActivity5 = (PreferentialTeachersListActivity) this.host;
                        ((PreferentialTeachersListActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(preferentialTeachersListActivity5, preferentialTeachersResponse.getResponseMessage(), true);
                        return;
                    }
                    PreferentialTeachersListActivity preferentialTeachersListActivity6 = (PreferentialTeachersListActivity) this.host;
                    ((PreferentialTeachersListActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(preferentialTeachersListActivity6, ((PreferentialTeachersListActivity) this.host).getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                }
            }
            PreferentialTeachersListActivity preferentialTeachersListActivity7 = (PreferentialTeachersListActivity) this.host;
            ((PreferentialTeachersListActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(preferentialTeachersListActivity7, ((PreferentialTeachersListActivity) this.host).getResources().getString(R.string.unknown_error_occurred), true);
        } catch (Exception unused2) {
            preferentialTeachersListActivity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(preferentialTeachersListActivity, preferentialTeachersListActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * 204 and 205 both show the dismiss dialog here. Every code other than 200, 204, 205 and 302
     * shows the server message in the callback dialog.
     */
    private void onSchoolListingResponse(Call call, Response response) {
        r3.f_2.v(call, "call");
        r3.f_2.v(response, "response");
        SchoolListingActivity schoolListingActivity = (SchoolListingActivity) this.host;
        Dialog dialog = schoolListingActivity.progressDialog;
        if (dialog != null) {
            r3.f_2.t(dialog);
            if (dialog.isShowing() && !schoolListingActivity.isFinishing()) {
                Dialog dialog2 = schoolListingActivity.progressDialog;
                r3.f_2.t(dialog2);
                dialog2.dismiss();
            }
        }
        try {
            SchoolTransferListingResponse schoolTransferListingResponse = (SchoolTransferListingResponse) response.body();
            // A null body and a null code both fall through to the unknown-error dialog below.
            if ((schoolTransferListingResponse != null ? schoolTransferListingResponse.getResponseCode() : null) != null) {
                if (StringsKt.equals(schoolTransferListingResponse.getResponseCode(), "200", true)) {
                    // An empty school list leaves the current adapter in place, and nothing tells
                    // the user the list is empty.
                    if (!schoolTransferListingResponse.getSchoolList().isEmpty()) {
                        SchoolListAdapter schoolListAdapter = new SchoolListAdapter((SchoolListingActivity) this.host, schoolTransferListingResponse.getSchoolList(), (SchoolListingActivity) this.host);
                        RecyclerView recyclerView = ((SchoolListingActivity) this.host).schoolListRecyclerView;
                        r3.f_2.t(recyclerView);
                        recyclerView.setAdapter(schoolListAdapter);
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(schoolTransferListingResponse.getResponseCode(), "204", true) || StringsKt.equals(schoolTransferListingResponse.getResponseCode(), "205", true)) {
                    Object obj = this.host;
                    Utils.showDialogDismiss((SchoolListingActivity) obj, schoolTransferListingResponse.getResponseMessage());
                    return;
                } else if (StringsKt.equals(schoolTransferListingResponse.getResponseCode(), "302", true)) {
                    SchoolListingActivity schoolListingActivity2 = (SchoolListingActivity) this.host;
                    ((SchoolListingActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(schoolListingActivity2, schoolTransferListingResponse.getResponseMessage());
                    return;
                } else {
                    SchoolListingActivity schoolListingActivity3 = (SchoolListingActivity) this.host;
                    ((SchoolListingActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(schoolListingActivity3, schoolTransferListingResponse.getResponseMessage(), true);
                    return;
                }
            }
            SchoolListingActivity schoolListingActivity4 = (SchoolListingActivity) this.host;
            ((SchoolListingActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(schoolListingActivity4, ((SchoolListingActivity) this.host).getResources().getString(R.string.unknown_error_occurred), true);
        } catch (Exception unused) {
            schoolListingActivity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(schoolListingActivity, schoolListingActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }
}
