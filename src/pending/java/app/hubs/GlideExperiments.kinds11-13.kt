// GlideExperiments' kinds 11-13: the other version's performance-analysis fragments (pending), their imports,
// the resource fragment's reply handler, and their onResponse/onFailure branches (kind 10, the
// materials list, is in GlideExperiments).
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PAFocusMonthFragment
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PAScoreCardFragment
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisResourceFragment

    /**
     * Fills the resource dropdown for the performance-analysis screen. subComponentId is reset to
     * "" on every outcome, exceptions included.
     */
    private fun onResponsePerformanceAnalysisResourceFragment2(call: Call<Any?>, response: Response<Any?>) {
        // The cast binds this handler to PerformanceAnalysisResourceFragment. Experiments of any
        // other type throws ClassCastException here, before the dialog or subComponentId is
        // touched.
        val resourceFragment = experiments as PerformanceAnalysisResourceFragment
        // requireActivity throws IllegalStateException when the fragment is not attached. This
        // call sits outside the try, so that exception reaches the caller.
        val fActivity: Activity? = resourceFragment.requireActivity()
        // The dialog is dismissed only while the host activity is neither finishing nor destroyed.
        if (resourceFragment.Asyncdialog != null
            && resourceFragment.Asyncdialog.isShowing()
            && fActivity != null
            && !fActivity.isFinishing()
            && !fActivity.isDestroyed()
        ) {
            resourceFragment.Asyncdialog.dismiss()
        }
        // Everything from the body cast on is inside the try. A body of another type, or a throw
        // from the dropdown setup, therefore ends in the catch's something-went-wrong alert.
        try {
            // The nullable cast turns a missing body into null, which skips the code checks and
            // falls to the unknown-error alert after them.
            val resourceResponse = response.body() as ResourceMaterialDataResponse?
            if (resourceResponse != null && resourceResponse.getResponseCode() != null) {
                // Codes are compared ignoring case, in the order 200, 205, 302, 305. The first
                // match returns, and any other code falls through to the generic alert.
                if (resourceResponse.getResponseCode().equals("200", ignoreCase = true)) {
                    GlobalDeclarations.subComponentId = ""
                    // A new list replaces the old one rather than being cleared, so a second load
                    // shows only the latest contents.
                    resourceFragment.resourceContentList = ArrayList<Any?>()
                    // A null or empty description shows "".
                    resourceFragment.headerDescription.setText(
                        if (resourceResponse.getContentDescription() != null
                            && !resourceResponse.getContentDescription().isEmpty()
                        ) resourceResponse.getContentDescription() else ""
                    )
                    // Null contents become an empty list, so the dropdown is still built, just
                    // with no items.
                    resourceFragment.resourceContentList.addAll(
                        if (resourceResponse.getContentsData() != null) resourceResponse.getContentsData()
                        else ArrayList()
                    )
                    val dataItemList = ArrayList<SearchableDropdownItemPojo>()
                    // Each content row is passed to DropdownItemMapper, which was given
                    // dataItemList. That same list becomes the dropdown's items right after, and
                    // forEach runs synchronously, so the list is complete by then.
                    resourceFragment.resourceContentList.forEach(DropdownItemMapper(dataItemList, 16))
                    val resourceDropdown = resourceFragment.resourceDropdown
                    val title = resourceFragment.getString(R.string.select_resource)
                    resourceDropdown.items = dataItemList
                    resourceDropdown.placeholder = title
                    // The select listener is attached after items and placeholder are set, and it
                    // holds this object rather than the fragment.
                    resourceFragment.resourceDropdown.setOnItemSelectListener(DropdownRowListener(this, 5))
                    return
                }
                if (resourceResponse.getResponseCode().equals("205", ignoreCase = true)) {
                    GlobalDeclarations.subComponentId = ""
                    // The alert receives fragment.activity, which requireActivity showed to be
                    // attached when this handler began.
                    Utils.showAlertToLogin(resourceFragment.activity, resourceResponse.getResponseMessage())
                    return
                }
                if (resourceResponse.getResponseCode().equals("302", ignoreCase = true)) {
                    GlobalDeclarations.subComponentId = ""
                    val activity1 = resourceFragment.activity
                    resourceFragment.getString(R.string.app_name)
                    // A 302 code routes the server's message to the update alert.
                    Utils.showAlertToUpdate(activity1, resourceResponse.getResponseMessage())
                    return
                }
                if (resourceResponse.getResponseCode().equals("305", ignoreCase = true)) {
                    GlobalDeclarations.subComponentId = ""
                    val activity1 = resourceFragment.activity
                    resourceFragment.getString(R.string.app_name)
                    // 305 is the only alert in this handler whose third argument is false; every
                    // other alert here passes true.
                    Utils.showAlert(activity1, resourceResponse.getResponseMessage(), false)
                    return
                }
                // An unrecognised code shows the server's message when there is one, and the
                // unknown-error text otherwise.
                GlobalDeclarations.subComponentId = ""
                if (resourceResponse.getResponseMessage() != null) {
                    val activity1 = resourceFragment.activity
                    resourceFragment.getString(R.string.app_name)
                    Utils.showAlert(activity1, resourceResponse.getResponseMessage(), true)
                    return
                }
                val activity1 = resourceFragment.activity
                resourceFragment.getString(R.string.app_name)
                Utils.showAlert(
                    activity1,
                    resourceFragment.resources.getString(R.string.unknown_error_occurred), true
                )
                return
            }
            // Reached when the body or its response code is null.
            GlobalDeclarations.subComponentId = ""
            val activity1 = resourceFragment.activity
            resourceFragment.getString(R.string.app_name)
            Utils.showAlert(
                activity1,
                resourceFragment.resources.getString(R.string.unknown_error_occurred), true
            )
        } catch (e: Exception) {
            // Any exception from the try ends here, including a failed body cast. Its alert text
            // differs from the one for a null body.
            GlobalDeclarations.subComponentId = ""
            val activity1 = resourceFragment.activity
            resourceFragment.getString(R.string.app_name)
            Utils.showAlert(
                activity1,
                resourceFragment.resources.getString(R.string.Something_went_wrong_Please_Try_again), true
            )
        }
    }


            /**
             * onResponse for kind 11: PAFocusMonthFragment gets its three descriptions first, then
             * its two priority lists when present, and then the line chart.
             */
            11 -> {
                val pafocusMonth = experiments as PAFocusMonthFragment
                // requireActivity throws IllegalStateException when the fragment is detached, and
                // it runs before any try here.
                val fActivity: Activity? = pafocusMonth.requireActivity()
                if (pafocusMonth.Asyncdialog != null
                    && pafocusMonth.Asyncdialog.isShowing()
                    && fActivity != null
                    && !fActivity.isFinishing()
                    && !fActivity.isDestroyed()
                ) {
                    pafocusMonth.Asyncdialog.dismiss()
                }

                // A null body leaves the screen unchanged and shows no alert.
                if (response.body() != null) {
                    // This non-null cast sits outside any try. A body of another type therefore
                    // throws ClassCastException to the caller, after the dialog is already closed.
                    val focusMonthResponse: FocusMonthResponse =
                        response.body() as FocusMonthResponse
                    // The three texts are set before any list or chart, so they stay on screen
                    // even if the graph step fails.
                    pafocusMonth.tvScoreDescription.setText(focusMonthResponse.getScoreDescription())
                    pafocusMonth.tvIndividualDescription.setText(focusMonthResponse.getIndividualDescription())
                    pafocusMonth.tvFocusDescription.setText(focusMonthResponse.getFocusDescription())

                    // Each priority list is shown only when present; a null list leaves the
                    // adapter already set in place.
                    if (focusMonthResponse.getMandalLevelPriority() != null) {
                        val mandalLevelScores: List<MandalLevelPriority> =
                            focusMonthResponse.getMandalLevelPriority()
                        // Each response builds a new adapter, so rows from an earlier load are
                        // replaced, not merged.
                        val mandalLevelAdapter: SchoolsListAdapter = SchoolsListAdapter(22)
                        mandalLevelAdapter.mClickListener = mandalLevelScores
                        mandalLevelAdapter.submittedSchoolsLists =
                            DropdownRowListener(pafocusMonth, 4)
                        pafocusMonth.rvMandalPriority.setAdapter(mandalLevelAdapter)
                    }
                    // The two lists are handled independently: one can refresh while a null other
                    // keeps its earlier adapter.
                    if (focusMonthResponse.getIndividualPriority() != null) {
                        val individualScores: List<IndividualPriority> =
                            focusMonthResponse.getIndividualPriority()
                        val individualAdapter: SchoolsListAdapter = SchoolsListAdapter(21)
                        // The individual adapter gets the fragment itself as
                        // submittedSchoolsLists, while the mandal adapter gets a
                        // DropdownRowListener on it.
                        individualAdapter.submittedSchoolsLists = pafocusMonth
                        individualAdapter.mClickListener = individualScores
                        pafocusMonth.rvIndividualPriority.setAdapter(individualAdapter)
                    }

                    // Only graph building is guarded. An error there prints the stack trace and
                    // keeps the descriptions and lists already set.
                    try {
                        // A null graph fails at this assignment to a non-null type, and a null
                        // data list fails at the first loop. The catch below takes both, leaving
                        // the chart unchanged.
                        val graphData: Graph = focusMonthResponse.getGraph()

                        // x-axis labels are the raw x-values, in order of first appearance
                        val xAxisLabels: MutableList<String?> = ArrayList()
                        // xValueToIndex gives each distinct x value its position in xAxisLabels,
                        // so the two always stay in step.
                        val xValueToIndex: MutableMap<String?, Int> =
                            java.util.LinkedHashMap<String?, Int>()
                        val lineColors: MutableMap<String?, String?> =
                            HashMap<String?, String?>()
                        // A LinkedHashSet keeps lines in first-seen order. That order then fixes
                        // the order of the datasets and of their legend entries.
                        val uniqueLines: MutableSet<String?> =
                            java.util.LinkedHashSet<String?>()

                        // index counts distinct x values. Points (Jan, L1, 3), (Feb, L1, 4) and
                        // (Jan, L2, 2) give labels Jan and Feb, so L1 gets entries (0, 3) and (1,
                        // 4), and L2 gets (0, 2).
                        var index = 0
                        // The first pass only registers x values, lines and colours. Entries are
                        // made in the second pass, once every x value has its index.
                        for (point: DataPoint in graphData.getData()) {
                            uniqueLines.add(point.getLine())

                            val xVal: String? = point.getXValue()

                            // A repeated x value keeps the index it got first, so points of
                            // different lines with the same x share one column.
                            if (!xValueToIndex.containsKey(xVal)) {
                                xValueToIndex.put(xVal, index)
                                xAxisLabels.add(xVal)
                                index++
                            }

                            val lineName: String? = point.getLine()
                            // The first colour code seen for a line is kept; later points of that
                            // line cannot change it.
                            if (!lineColors.containsKey(lineName)) {
                                lineColors.put(lineName, point.getColorCode())
                            }
                        }

                        // A plain HashMap is enough here, since it is only read by key; the order
                        // comes from uniqueLines.
                        val lineMap: MutableMap<String?, MutableList<Entry>> =
                            HashMap<String?, MutableList<Entry>>()
                        for (lineName: String? in uniqueLines) {
                            lineMap.put(lineName, ArrayList())
                        }

                        // The second pass walks the points again in the same order and files each
                        // one under its line.
                        for (point: DataPoint in graphData.getData()) {
                            val xStr: String? = point.getXValue()
                            // getYValue gives a Float, so widening to Double and narrowing back to
                            // Float keeps the value exactly.
                            val yVal = point.getYValue().toDouble()
                            val lineName: String? = point.getLine()

                            // Both lookups succeed for every point because the first pass
                            // registered every x value and every line.
                            val xIndex: Int = xValueToIndex.get(xStr)!!
                            // Each entry's x is the column index, not the raw x value. The
                            // IndexAxisValueFormatter set below turns the index back into the
                            // label.
                            lineMap.get(lineName)!!.add(Entry(xIndex.toFloat(), yVal.toFloat()))
                        }

                        // The chart gets one dataset per line, in uniqueLines order.
                        val dataSets: MutableList<LineDataSet> = ArrayList<LineDataSet>()
                        for (lineName: String? in uniqueLines) {
                            val entries: MutableList<Entry> = lineMap.get(lineName)!!
                            // Points of one line may arrive out of x order, and the line chart
                            // expects its entries sorted by x, hence the sort below.
                            if (entries.isEmpty()) continue

                            // Sort by X-Index
                            entries.sortWith(Comparator { o1: Entry, o2: Entry ->
                                o1.x.compareTo(
                                    o2.x
                                )
                            })

                            // The line name becomes the dataset label, and the enabled legend
                            // shows it.
                            val lineDataSet: LineDataSet = LineDataSet(entries, lineName)
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot read; the try above catches it and the chart is left as it
                            // was.
                            val colorHex: Int =
                                Color.parseColor(lineColors.getOrDefault(lineName, "#ffff"))
                            lineDataSet.setColors(colorHex)

                            // Neither getOrDefault default ever applies: the first pass put a key
                            // for every line in uniqueLines, so each lookup returns that line's
                            // stored code, null included. The line and its circles therefore
                            // always share one colour.
                            val circleColor: Int =
                                Color.parseColor(lineColors.getOrDefault(lineName, "#000000"))
                            lineDataSet.setCircleColors(circleColor)

                            // Each dataset is drawn 2 wide, with filled circles of radius 4 and no
                            // hole, and with each point's y value drawn beside it.
                            lineDataSet.lineWidth = 2f
                            lineDataSet.circleRadius = 4f
                            lineDataSet.setDrawCircleHole(false)
                            lineDataSet.setDrawValues(true)

                            dataSets.add(lineDataSet)
                        }

                        // UI Configuration
                        val xAxis: XAxis = pafocusMonth.lineChart.getXAxis()
                        // Labels sit under the chart, with no vertical grid lines.
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
                        xAxis.setDrawGridLines(false)
                        // Index i on the x axis shows xAxisLabels[i]. In the Jan/Feb example, 0
                        // shows Jan and 1 shows Feb.
                        xAxis.setValueFormatter(IndexAxisValueFormatter(xAxisLabels))
                        // Labels are rotated 60 degrees so that longer x values fit under narrow
                        // columns.
                        xAxis.setLabelRotationAngle(-60f)
                        // Granularity 1 keeps labels on whole indices, so scrolling cannot produce
                        // a label between two columns.
                        xAxis.granularity = 1f
                        xAxis.isGranularityEnabled = true
                        xAxis.textSize = 8f

                        // Only the left axis is drawn.
                        pafocusMonth.lineChart.getAxisRight().setEnabled(false)
                        pafocusMonth.lineChart.getAxisLeft().setDrawGridLines(false)
                        // The left axis is fixed to the range 0 to 5 with a step of 1.
                        pafocusMonth.lineChart.getAxisLeft().setAxisMinimum(0f)
                        pafocusMonth.lineChart.getAxisLeft().granularity = 1f
                        pafocusMonth.lineChart.getAxisLeft().setAxisMaximum(5f)
                        // extraTopOffset adds 20 of room above the plot area.
                        pafocusMonth.lineChart.extraTopOffset = 20f

                        // The graph title becomes the text shown while the chart has no data.
                        pafocusMonth.lineChart.setNoDataText(graphData.getTitle())

                        // The data is set only after the axes are configured, and the invalidate
                        // at the end redraws the chart with it.
                        val data: LineData = LineData(dataSets as List<LineDataSet>)
                        pafocusMonth.lineChart.setData(data)
                        pafocusMonth.lineChart.getDescription().setEnabled(false)
                        pafocusMonth.lineChart.getLegend().setEnabled(true)

                        // Dragging is on, and pinch and double-tap zoom are off. With the
                        // four-value window below, a series of more than four x values is reached
                        // by dragging.
                        pafocusMonth.lineChart.setDragEnabled(true)
                        pafocusMonth.lineChart.setPinchZoom(false)
                        pafocusMonth.lineChart.setDoubleTapToZoomEnabled(false)

                        // show at most 4 x-values at once, scroll for the rest
                        pafocusMonth.lineChart.setVisibleXRangeMaximum(4f)

                        pafocusMonth.lineChart.invalidate()
                    } catch (e: java.lang.Exception) {
                        // The stack trace is the only report: the teacher sees no alert when the
                        // graph fails.
                        e.printStackTrace()
                    }
                }
            }

            /**
             * onResponse for kind 12: PAScoreCardFragment gets its descriptions, the behavior
             * score list and a bar chart.
             */
            12 -> {
                val paScoreCardReportFragment = experiments as PAScoreCardFragment
                val fActivity: Activity? = paScoreCardReportFragment.requireActivity()

                if (paScoreCardReportFragment.Asyncdialog != null
                    && paScoreCardReportFragment.Asyncdialog.isShowing()
                    && fActivity != null
                    && !fActivity.isFinishing()
                    && !fActivity.isDestroyed()
                ) {
                    paScoreCardReportFragment.Asyncdialog.dismiss()
                }

                // A null body leaves the screen unchanged and shows no alert.
                if (response.body() != null) {
                    // The response code gets !! below, so a null code throws NullPointerException
                    // instead of reaching either branch.
                    val teacherScoreCardResponse: PATeacherScoreCardResponse =
                        response.body() as PATeacherScoreCardResponse
                    // Only 200 and 305 are handled; any other code leaves the screen unchanged
                    // with no message.
                    if ((teacherScoreCardResponse.getResponseCode()!!
                            .equals("200", ignoreCase = true))
                    ) {
                        // The whole response is kept on the fragment, not only the parts shown
                        // here.
                        paScoreCardReportFragment.paBehaviorScoreCardResponse =
                            teacherScoreCardResponse
                        // Descriptions are set only for a 200 code, unlike kind 11, which sets
                        // them for any non-null body.
                        paScoreCardReportFragment.tvElementDescription.setText(
                            teacherScoreCardResponse.getElementDescription()
                        )
                        paScoreCardReportFragment.tvBehaviorDescription.setText(
                            teacherScoreCardResponse.getBehaviorDescription()
                        )

                        // A null behavior score list shows as an empty list.
                        val behaviorList: List<*> =
                            if (teacherScoreCardResponse.getBehaviorScore() != null)
                                teacherScoreCardResponse.getBehaviorScore() else ArrayList<Any?>()
                        // A new adapter per response replaces any earlier list.
                        val behaviorAdapter: SchoolsListAdapter = SchoolsListAdapter(20)
                        behaviorAdapter.submittedSchoolsLists = paScoreCardReportFragment
                        behaviorAdapter.mClickListener = behaviorList
                        paScoreCardReportFragment.rvBehaviorScoreCard.setAdapter(behaviorAdapter)

                        // Setup Bar Chart
                        var dataPoints: ArrayList<DataPoint> = ArrayList()
                        // Without graph data, the chart is still set, with zero bars.
                        if (teacherScoreCardResponse.getGraph() != null
                            && teacherScoreCardResponse.getGraph().getData() != null
                        ) {
                            // The points are copied into a new ArrayList, so the loop below
                            // indexes its own list.
                            dataPoints = ArrayList(teacherScoreCardResponse.getGraph().getData())
                        }

                        val entries: MutableList<BarEntry> =
                            ArrayList<BarEntry>()
                        val labels: MutableList<String?> =
                            ArrayList<String?>()
                        val colors: MutableList<Int> = ArrayList<Int>()

                        // Bars keep the server's order, and equal x values are not merged as they
                        // are in the line chart. For example, two points labelled Jan give two
                        // bars, both labelled Jan.
                        for (i in dataPoints.indices) {
                            val point: DataPoint = dataPoints.get(i)

                            val xLabel: String? = point.getXValue()
                            val yValue: Float = point.getYValue()
                            val colorStr: String? = point.getColorCode()

                            // Bar i sits at x = i, so labels[i] names bar i through
                            // IndexAxisValueFormatter.
                            entries.add(BarEntry(i.toFloat(), yValue)) // x-axis uses index
                            labels.add(xLabel) // x-axis labels

                            // A colour code that is missing or that Color.parseColor cannot read
                            // shows the bar in black.
                            colors.add(
                                try {
                                    Color.parseColor(colorStr)
                                } catch (e: Exception) {
                                    Color.BLACK
                                }
                            )
                        }

                        // The dataset label is never shown, since the legend is disabled below.
                        val dataSet: BarDataSet = BarDataSet(entries, "Bars")
                        dataSet.setDrawValues(true)
                        // Colours pair with bars by position, so colors[i] paints bar i.
                        dataSet.setColors(colors)

                        val barData: BarData = BarData(dataSet)
                        // A bar width of 0.4 x-units leaves a gap of 0.6 between neighbouring
                        // bars.
                        barData.setBarWidth(0.4f)

                        paScoreCardReportFragment.barChart.setData(barData)
                        // setFitBars widens the x range by half a bar at each end, so the first
                        // and last bars are not cut off.
                        paScoreCardReportFragment.barChart.setFitBars(true)
                        paScoreCardReportFragment.barChart.getDescription().setEnabled(false)
                        paScoreCardReportFragment.barChart.setDrawGridBackground(false)
                        paScoreCardReportFragment.barChart.getAxisLeft().setDrawGridLines(false)
                        paScoreCardReportFragment.barChart.getAxisRight().setDrawGridLines(false)
                        paScoreCardReportFragment.barChart.getXAxis().setDrawGridLines(false)
                        paScoreCardReportFragment.barChart.getLegend().setEnabled(false)

                        val xAxis: XAxis = paScoreCardReportFragment.barChart.getXAxis()
                        xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
                        xAxis.position = XAxis.XAxisPosition.BOTTOM
                        // Granularity 1 keeps labels on whole indices, one per bar.
                        xAxis.granularity = 1f
                        xAxis.isGranularityEnabled = true
                        // The label count is clamped to the range 2 to 25. 1 bar asks for 2
                        // labels, 10 bars for 10, and 40 bars for 25.
                        xAxis.setLabelCount(max(2, min(labels.size, 25)), false)
                        xAxis.setLabelRotationAngle(-60f)
                        xAxis.textSize = 8f

                        val leftAxis: YAxis = paScoreCardReportFragment.barChart.getAxisLeft()
                        // The y range is fixed to 0 to 5, whatever the values are.
                        leftAxis.setAxisMinimum(0f)
                        leftAxis.setAxisMaximum(5f)
                        // A forced count of 6 over 0 to 5 puts the labels exactly on 0, 1, 2, 3, 4
                        // and 5.
                        leftAxis.setLabelCount(6, true)
                        leftAxis.textSize = 8f

                        // Only the left axis is drawn; grid lines were already turned off on both
                        // axes.
                        paScoreCardReportFragment.barChart.getAxisRight().setEnabled(false)

                        // Scrollable settings
                        paScoreCardReportFragment.barChart.setVisibleXRangeMaximum(5f)
                        // Dragging is on and every kind of zoom is off, so the five-bar window can
                        // only be panned.
                        paScoreCardReportFragment.barChart.setDragEnabled(true)
                        paScoreCardReportFragment.barChart.setDoubleTapToZoomEnabled(false)
                        paScoreCardReportFragment.barChart.setPinchZoom(false)
                        paScoreCardReportFragment.barChart.setScaleEnabled(false)

                        // invalidate redraws the chart with the new data and settings.
                        paScoreCardReportFragment.barChart.invalidate()
                    } else if ((teacherScoreCardResponse.getResponseCode()!!
                            .equals("305", ignoreCase = true))
                    ) {
                        // This alert takes requireActivity, unlike the other alerts here, which
                        // pass fragment.activity.
                        val alertActivity = paScoreCardReportFragment.requireActivity()

                        paScoreCardReportFragment.getString(R.string.app_name)
                        Utils.showAlert(
                            alertActivity,
                            teacherScoreCardResponse.getResponseMessage(),
                            true
                        )
                    }
                }
            }

            /**
             * Kind 13 is handled by onResponsePerformanceAnalysisResourceFragment2 above.
             */
            13 -> onResponsePerformanceAnalysisResourceFragment2(call, response)

            /**
             * From here the branches belong to onFailure, where t is the error Retrofit reports
             * for a failed call.
             */
            11 -> {
                val focusMonthFailure = experiments as PAFocusMonthFragment
                // requireActivity throws IllegalStateException when the fragment is detached,
                // before the dismiss check runs.
                val activity: Activity? = focusMonthFailure.requireActivity()

                if (focusMonthFailure.Asyncdialog != null
                    && focusMonthFailure.Asyncdialog.isShowing()
                    && activity != null
                    && !activity.isFinishing()
                    && !activity.isDestroyed()
                ) {
                    focusMonthFailure.Asyncdialog.dismiss()
                }

                // SocketTimeoutException is itself an IOException, so it must be tested first.
                // With the two tests swapped, a timeout would show the connect-to-internet text.
                if (t is SocketTimeoutException) {
                    val activity1 = focusMonthFailure.activity
                    focusMonthFailure.getString(R.string.app_name)
                    Utils.showAlert(
                        activity1,
                        focusMonthFailure.resources.getString(R.string.connection_time_out),
                        true
                    )
                } else if (t is IOException) {
                    val activity1 = focusMonthFailure.activity
                    focusMonthFailure.getString(R.string.app_name)
                    Utils.showAlert(
                        activity1,
                        focusMonthFailure.resources.getString(R.string.please_connect_to_internet),
                        true
                    )
                } else {
                    // Any other throwable, such as one raised while processing the response, gets
                    // the please-wait text.
                    val activity1 = focusMonthFailure.activity
                    focusMonthFailure.getString(R.string.app_name)
                    Utils.showAlert(
                        activity1,
                        focusMonthFailure.resources.getString(R.string.please_wait_for_some_time),
                        true
                    )
                }
            }

            /**
             * The kind 12 failure shows the same three alerts as kind 11 and resets no state.
             */
            12 -> {
                val scoreCardFailure = experiments as PAScoreCardFragment
                val activity: Activity? = scoreCardFailure.requireActivity()

                if (scoreCardFailure.Asyncdialog != null
                    && scoreCardFailure.Asyncdialog.isShowing()
                    && activity != null
                    && !activity.isFinishing()
                    && !activity.isDestroyed()
                ) {
                    scoreCardFailure.Asyncdialog.dismiss()
                }

                if (t is SocketTimeoutException) {
                    val activity1 = scoreCardFailure.activity
                    scoreCardFailure.getString(R.string.app_name)
                    Utils.showAlert(
                        activity1,
                        scoreCardFailure.resources.getString(R.string.connection_time_out),
                        true
                    )
                } else if (t is IOException) {
                    val activity1 = scoreCardFailure.activity
                    scoreCardFailure.getString(R.string.app_name)
                    Utils.showAlert(
                        activity1,
                        scoreCardFailure.resources.getString(R.string.please_connect_to_internet),
                        true
                    )
                } else {
                    val activity1 = scoreCardFailure.activity
                    scoreCardFailure.getString(R.string.app_name)
                    Utils.showAlert(
                        activity1,
                        scoreCardFailure.resources.getString(R.string.please_wait_for_some_time),
                        true
                    )
                }
            }

            /**
             * The kind 13 failure is handled as kind 12, plus the subComponentId reset.
             */
            13 -> {
                val paResourcesReportFragment = experiments as PerformanceAnalysisResourceFragment
                val activity: Activity? = paResourcesReportFragment.requireActivity()

                if (paResourcesReportFragment.Asyncdialog != null
                    && paResourcesReportFragment.Asyncdialog.isShowing()
                    && activity != null
                    && !activity.isFinishing()
                    && !activity.isDestroyed()
                ) {
                    paResourcesReportFragment.Asyncdialog.dismiss()
                }
                // The same subComponentId reset as in the resource fragment's onResponse.
                GlobalDeclarations.subComponentId = ""

                // As in kind 11, the timeout test comes before the IOException test, since a
                // timeout would also match the wider test.
                if (t is SocketTimeoutException) {
                    val activity1 = paResourcesReportFragment.activity
                    paResourcesReportFragment.getString(R.string.app_name)
                    Utils.showAlert(
                        activity1,
                        paResourcesReportFragment.resources.getString(R.string.connection_time_out),
                        true
                    )
                } else if (t is IOException) {
                    val activity1 = paResourcesReportFragment.activity
                    paResourcesReportFragment.getString(R.string.app_name)
                    Utils.showAlert(
                        activity1,
                        paResourcesReportFragment.resources.getString(R.string.please_connect_to_internet),
                        true
                    )
                } else {
                    val activity1 = paResourcesReportFragment.activity
                    paResourcesReportFragment.getString(R.string.app_name)
                    Utils.showAlert(
                        activity1,
                        paResourcesReportFragment.resources.getString(R.string.please_wait_for_some_time),
                        true
                    )
                }
            }

