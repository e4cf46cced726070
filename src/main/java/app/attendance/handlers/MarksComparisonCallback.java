/*
 * Handles the two network replies behind the marks comparison screen, chosen by the action code
 * given at construction. Action 0 receives the year and exam lists and stores them as id-to-name
 * entries in the activity's maps. Any other action receives per-year exam percentages and draws
 * them on the activity's chart as one line per year, naming each line from the years map. Both
 * paths first dismiss the progress dialog, then show the server's message for code 205 or for
 * anything other than 200. A failure shows a message picked by the kind of exception.
 */
package app.attendance.handlers;

import android.app.Dialog;


import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.studentmarksandattendance.Exam;
import com.ap.schoolattendance.beans.studentmarksandattendance.GetMarksPercent;
import com.ap.schoolattendance.beans.studentmarksandattendance.GetYearsSubjExamsResponse;
import com.ap.schoolattendance.beans.studentmarksandattendance.PercentageItem;
import com.ap.schoolattendance.beans.studentmarksandattendance.Year;
import com.ap.schoolattendance.workflow.DialogUtils;
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksComparisonActivity;


import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import androidx.core.content.ContextCompat;
import java.util.Arrays;
import kotlin.collections.CollectionsKt;
import android.view.View;

/**
 * One instance serves one request. The action code must match that request's body type, because
 * onResponse casts the body to GetYearsSubjExamsResponse for 0 and to GetMarksPercent for any
 * other code.
 */
public final class MarksComparisonCallback implements Callback {
    public final int action;
    public final MarksComparisonActivity activity;

    public MarksComparisonCallback(MarksComparisonActivity marksComparisonActivity, int i) {
        this.action = i;
        this.activity = marksComparisonActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        int i = this.action;
        int i2 = R.string.please_connect_to_internet;
        MarksComparisonActivity marksComparisonActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                Dialog dialog = marksComparisonActivity.getProgressDialog();
                // The dialog is dismissed only when it is showing and the activity is not
                // finishing, so a reply that arrives after the screen has closed leaves it alone.
                if (dialog != null && dialog.isShowing() && !marksComparisonActivity.isFinishing()) {
                    Dialog dialog2 = marksComparisonActivity.getProgressDialog();
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                // The timeout test comes first because SocketTimeoutException is itself an
                // IOException and would otherwise get the connect-to-internet text. Any exception
                // that is not an IOException gets the wait text.
                if (th instanceof SocketTimeoutException) {
                    marksComparisonActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    i2 = R.string.connection_time_out;
                } else {
                    marksComparisonActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    // An IOException keeps the "connect to internet" message
                    if (!(th instanceof IOException)) {
                        i2 = R.string.please_wait_for_some_time;
                    }
                }
                DialogUtils.showDialog(marksComparisonActivity, marksComparisonActivity.getString(i2), true);
                return;
            // The marks request's failures are handled exactly as action 0's are.
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                Dialog dialog3 = marksComparisonActivity.getProgressDialog();
                if (dialog3 != null && dialog3.isShowing() && !marksComparisonActivity.isFinishing()) {
                    Dialog dialog4 = marksComparisonActivity.getProgressDialog();
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }
                }
                if (th instanceof SocketTimeoutException) {
                    marksComparisonActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    i2 = R.string.connection_time_out;
                } else {
                    marksComparisonActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    if (!(th instanceof IOException)) {
                        i2 = R.string.please_wait_for_some_time;
                    }
                }
                DialogUtils.showDialog(marksComparisonActivity, marksComparisonActivity.getString(i2), true);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String str;
        int i = this.action;
        MarksComparisonActivity marksComparisonActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Retrofit gives a null body for an unsuccessful HTTP status, and that case falls
                // through to the generic message below.
                GetYearsSubjExamsResponse getYearsSubjExamsResponse = (GetYearsSubjExamsResponse) response.body();
                Dialog dialog = marksComparisonActivity.getProgressDialog();
                if (dialog != null && dialog.isShowing() && !marksComparisonActivity.isFinishing()) {
                    Dialog dialog2 = marksComparisonActivity.getProgressDialog();
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.dismiss();
                }
                if (getYearsSubjExamsResponse != null) {
                    // Response codes are compared as strings. areEqual accepts a null code, which
                    // then matches neither 200 nor 205.
                    if (Intrinsics.areEqual(getYearsSubjExamsResponse.getResponseCode(), "200")) {
                        List<Year> years = getYearsSubjExamsResponse.getYears();
                        // A null years or exams list is skipped. New entries are added to whatever
                        // the maps already hold, and a repeated id overwrites the earlier name.
                        if (years != null) {
                            for (Year year : years) {
                                Map map = marksComparisonActivity.getYearsMap();
                                String yearId = year.getYearId();
                                // Null ids and names are stored as empty strings so the map never
                                // holds null. Several years with a null id therefore end up as one
                                // entry.
                                if (yearId == null) {
                                    yearId = "";
                                }
                                String yearName = year.getYearName();
                                if (yearName == null) {
                                    yearName = "";
                                }
                                map.put(yearId, yearName);
                            }
                        }
                        List<Exam> exams = getYearsSubjExamsResponse.getExams();
                        if (exams != null) {
                            for (Exam exam : exams) {
                                Map map2 = marksComparisonActivity.getExamsMap();
                                String examId = exam.getExamId();
                                if (examId == null) {
                                    examId = "";
                                }
                                String examName = exam.getExamName();
                                if (examName == null) {
                                    examName = "";
                                }
                                map2.put(examId, examName);
                            }
                            return;
                        }
                        return;
                    } else if (Intrinsics.areEqual(getYearsSubjExamsResponse.getResponseCode(), "205")) {
                        DialogUtils.showDismissableDialog(marksComparisonActivity, getYearsSubjExamsResponse.getResponseMessage());
                        return;
                    }
                }
                // This is reached with a null body or with any code other than 200 and 205. A
                // present body supplies its own message, and a null one gets the fixed fallback
                // text.
                marksComparisonActivity.getString(com.ap.schoolattendance.R.string.app_name);
                if (getYearsSubjExamsResponse != null) {
                    str = getYearsSubjExamsResponse.getResponseMessage();
                } else {
                    str = "Something went wrong. Please try again";
                }
                DialogUtils.showDialog(marksComparisonActivity, str, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                GetMarksPercent getMarksPercent = (GetMarksPercent) response.body();
                Dialog dialog3 = marksComparisonActivity.getProgressDialog();
                if (dialog3 != null && dialog3.isShowing() && !marksComparisonActivity.isFinishing()) {
                    Dialog dialog4 = marksComparisonActivity.getProgressDialog();
                    Intrinsics.checkNotNull(dialog4);
                    dialog4.dismiss();
                }
                // A null body leaves responseCode null, so both string tests fail and the last
                // branch runs with a null message.
                Object responseCode = getMarksPercent != null ? getMarksPercent.getResponseCode() : null;
                if (Intrinsics.areEqual(responseCode, "200")) {
                    marksComparisonActivity.getLineChart().setVisibility(View.VISIBLE);
                    List<PercentageItem> percentages = getMarksPercent.getPercentages();
                    // A null list becomes an empty one, which still builds a chart with no lines
                    // and no exam labels.
                    if (percentages == null) {
                        percentages = new ArrayList<>();
                    }
                    // Groups items by year id in the order the ids first appear, so the lines and
                    // their colors follow the order of years in the reply.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    ArrayList arrayList = new ArrayList();
                    // Seven color resources, which the data sets take in turn by their index.
                    List asList = Arrays.asList(new Integer[]{Integer.valueOf(R.color.app_name_text_clr), Integer.valueOf(R.color.colorAccent), Integer.valueOf(R.color.red), Integer.valueOf(R.color.bright_yellow), Integer.valueOf(R.color.before_read), Integer.valueOf(R.color.brown), Integer.valueOf(R.color.blue_shade_dark)});
                    // Collects exam names in first-seen order across all years. Each name's
                    // position becomes its x value, so every year's point for one exam sits in the
                    // same column.
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    for (PercentageItem percentageItem : percentages) {
                        String yearId2 = percentageItem.getYearId();
                        // An item with no year id is dropped entirely, and its exam name is not
                        // added to the axis either.
                        if (yearId2 != null) {
                            Object obj = linkedHashMap.get(yearId2);
                            if (obj == null) {
                                obj = new ArrayList();
                                linkedHashMap.put(yearId2, obj);
                            }
                            ((ArrayList) obj).add(percentageItem);
                            String examName2 = percentageItem.getExamName();
                            if (examName2 != null) {
                                linkedHashSet.add(examName2);
                            }
                        }
                    }
                    // Worked example: for the items (Y1, A, 80), (Y1, B, 70) and (Y2, B, 65), the
                    // list is [A, B]. Y1 gets the points (0, 80) and (1, 70), and Y2 gets only (1,
                    // 65).
                    List list = CollectionsKt.toList(linkedHashSet);
                    // Counts the data sets built so far and picks each one's color.
                    int i2 = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        String str2 = (String) entry.getKey();
                        ArrayList<PercentageItem> arrayList2 = (ArrayList) entry.getValue();
                        ArrayList arrayList3 = new ArrayList();
                        for (PercentageItem percentageItem2 : arrayList2) {
                            String examName3 = percentageItem2.getExamName();
                            // An item without an exam name has no column and gets no point.
                            if (examName3 != null) {
                                int indexOf = list.indexOf(examName3);
                                if (indexOf != -1) {
                                    String percentage = percentageItem2.getPercentage();
                                    Float parsedPercentage;
                                    float percentValue;
                                    // A null percentage, or one that is no number, plots the point
                                    // at 0.
                                    if (percentage != null && (parsedPercentage = kotlin.text.StringsKt.toFloatOrNull(percentage)) != null) {
                                        percentValue = parsedPercentage;
                                    } else {
                                        percentValue = 0.0f;
                                    }
                                    arrayList3.add(new Entry((float) indexOf, percentValue));
                                }
                            }
                        }
                        // The legend label is the year name that the action 0 reply stored under
                        // this id. An id missing from that map gives a null label, following
                        // Map.get.
                        LineDataSet dataSet = new LineDataSet(arrayList3, (String) marksComparisonActivity.getYearsMap().get(str2));
                        // The modulo wraps the palette, so the eighth year (i2 = 7) reuses the
                        // first color.
                        int color = ContextCompat.getColor(marksComparisonActivity, ((Number) asList.get(i2 % asList.size())).intValue());
                        dataSet.setColor(color);
                        // Reading the line color back makes the point circles match the line.
                        int defaultCircleColor = dataSet.getColor();
                        dataSet.setCircleColor(defaultCircleColor);
                        dataSet.setLineWidth(2.5f);
                        arrayList.add(dataSet);
                        i2++;
                    }
                    // One LineData holds every year's data set, so all the lines share the axes
                    // set up below.
                    LineData lineData = new LineData(arrayList);
                    marksComparisonActivity.getLineChart().setData(lineData);
                    // Turning off drag, pinch, scaling and double-tap zoom keeps the chart fixed,
                    // with every exam column always in view.
                    marksComparisonActivity.getLineChart().getDescription().setEnabled(false);
                    marksComparisonActivity.getLineChart().setDragEnabled(false);
                    marksComparisonActivity.getLineChart().setPinchZoom(false);
                    marksComparisonActivity.getLineChart().setScaleEnabled(false);
                    marksComparisonActivity.getLineChart().setDoubleTapToZoomEnabled(false);
                    marksComparisonActivity.getLineChart().setScrollContainer(false);
                    marksComparisonActivity.getLineChart().setExtraBottomOffset(16.0f);
                    Legend legend = marksComparisonActivity.getLineChart().getLegend();
                    legend.setTextSize(13.0f);
                    legend.setFormSize(12.0f);
                    // Word wrap lets many year names spread over several legend lines.
                    legend.setWordWrapEnabled(true);
                    legend.setForm(Legend.LegendForm.CIRCLE);
                    XAxis xAxis = marksComparisonActivity.getLineChart().getXAxis();
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setTextSize(11.0f);
                    // Half a unit of padding on each side centres the first and last exams. With
                    // two exams the axis runs from -0.5 to 1.5 and the points sit at 0 and 1.
                    xAxis.setAxisMinimum(-0.5f);
                    xAxis.setAxisMaximum(list.size() - 0.5f);
                    // Granularity 1 keeps the labels on whole x values, which the formatter maps
                    // to exam names.
                    xAxis.setGranularity(1.0f);
                    xAxis.setLabelRotationAngle(-10.0f);
                    xAxis.setGridColor(ContextCompat.getColor(marksComparisonActivity, R.color.grey400));
                    xAxis.setAxisLineWidth(1.5f);
                    xAxis.setAxisLineColor(ContextCompat.getColor(marksComparisonActivity, R.color.black));
                    // The formatter indexes the same exam list that produced the x values, so the
                    // labels line up with the points.
                    xAxis.setValueFormatter(new ChartLabelFormatter(list));
                    YAxis axisLeft = marksComparisonActivity.getLineChart().getAxisLeft();
                    // Both axes span -5 to 100 and so scale alike. Points at 0, including
                    // unparsable percentages, then stay clear of the bottom edge.
                    axisLeft.setAxisMinimum(-5.0f);
                    axisLeft.setAxisMaximum(100.0f);
                    axisLeft.setGridColor(ContextCompat.getColor(marksComparisonActivity, R.color.grey400));
                    axisLeft.setAxisLineWidth(1.5f);
                    axisLeft.setAxisLineColor(ContextCompat.getColor(marksComparisonActivity, R.color.black));
                    YAxis axisRight = marksComparisonActivity.getLineChart().getAxisRight();
                    axisRight.setAxisMinimum(-5.0f);
                    axisRight.setAxisMaximum(100.0f);
                    // invalidate redraws the chart with the new data and settings.
                    marksComparisonActivity.getLineChart().invalidate();
                    return;
                } else if (Intrinsics.areEqual(responseCode, "205")) {
                    // getMarksPercent cannot be null here, because a null body leaves responseCode
                    // null.
                    DialogUtils.showDismissableDialog(marksComparisonActivity, getMarksPercent.getResponseMessage());
                    return;
                } else {
                    marksComparisonActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    DialogUtils.showDialog(marksComparisonActivity, getMarksPercent != null ? getMarksPercent.getResponseMessage() : null, false);
                    return;
                }
        }
    }
}
