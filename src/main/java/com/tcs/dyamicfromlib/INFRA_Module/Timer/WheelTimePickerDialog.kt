package com.tcs.dyamicfromlib.INFRA_Module.Timer

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Three wheels (hour 01-12, minute 00-59, AM/PM). Each time a wheel snaps, onSnappedTime gets the
 * time as "hh:mm" and the half of the day; it is called once at the start with "01:00" AM.
 */
@Composable
fun WheelTimePickerDialog(onSnappedTime: (snappedTime: String, amPmValue: AmPmValue) -> Unit) {
    val hours = remember { (1..12).mapIndexed { i, h -> AmPmHour(h.toString().padStart(2, '0'), h, i) } }
    val minutes = remember { (0..59).map { Minute(it.toString().padStart(2, '0'), it, it) } }
    val amPms = remember { listOf(AmPm("AM", AmPmValue.AM, 0), AmPm("PM", AmPmValue.PM, 1)) }
    var hour by remember { mutableStateOf(hours[0]) }
    var minute by remember { mutableStateOf(minutes[0]) }
    var amPm by remember { mutableStateOf(amPms[0]) }
    val report = { onSnappedTime("${hour.text}:${minute.text}", amPm.value) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Wheel(hours.map { it.text }) { hour = hours[it]; report() }
        Text(":")
        Wheel(minutes.map { it.text }) { minute = minutes[it]; report() }
        Wheel(amPms.map { it.text }) { amPm = amPms[it]; report() }
    }
}

/**
 * A column of texts that snaps to one item; the item at the top of the visible window is the
 * selected one (the padding puts it in the middle).
 */
@Composable
private fun Wheel(texts: List<String>, onSnapped: (Int) -> Unit) {
    val state = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.height(120.dp).width(60.dp),
        state = state,
        flingBehavior = rememberSnapFlingBehavior(state),
        contentPadding = PaddingValues(vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        items(texts.size) { index ->
            Box(Modifier.height(40.dp), contentAlignment = Alignment.Center) { Text(texts[index]) }
        }
    }
    LaunchedEffect(state) {
        snapshotFlow { state.firstVisibleItemIndex }.collect { onSnapped(it) }
    }
}
