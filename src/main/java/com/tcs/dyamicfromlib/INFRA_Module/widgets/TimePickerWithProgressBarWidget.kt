/*
 * Lets the user pick a time of day in a dialog with two sliders, then shows that time in a
 * read-only text field. TimePickerWithSnackbar holds the chosen time and a flag that shows the
 * dialog. The clock icon sets the flag, which composes TimePickerDialog1. The dialog keeps its own
 * hour and minute, each driven by a TimeAdjuster, and returns a LocalTime only on OK. Cancel or
 * dismissal clears the flag and leaves the stored time unchanged.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

/**
 * Stateless: the caller must store each reported value and pass it back, or the slider will not
 * move. For 0..23, steps is 22, which gives 24 stops from 0 to 23.
 */
@Composable
fun TimeAdjuster(label: String, value: Int, range: IntRange, onValueChange: (Int) -> Unit) {
    Column(modifier = Modifier
    ) {
        Text(
            text = "$label: $value",
            modifier = Modifier.padding(start = 16.dp, top = 8.dp)
        )
        Slider(
            value = value.toFloat(),
            onValueChange = { onValueChange(it.roundToInt()) },
            modifier = Modifier.padding(horizontal = 16.dp),
            valueRange = range.first.toFloat()..range.last.toFloat(),
            // One step per whole value inside the range
            steps = range.last - range.first - 1
        )
    }
}

@Composable
fun TimePickerDialog1(initialTime: LocalTime, onTimeSelected: (LocalTime) -> Unit, onDismissRequest: () -> Unit) {
    // remember has no key, so initialTime is read only when the dialog enters composition. The
    // caller removes the dialog when it is hidden, so each opening starts fresh.
    val (hour, setHour) = remember { mutableStateOf(initialTime.hour) }
    val (minute, setMinute) = remember { mutableStateOf(initialTime.minute) }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = { onTimeSelected(LocalTime.of(hour, minute)) }) {
                Text("OK")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text("Cancel")
            }
        },
        title = {
            Text("Select Time")
        },
        text = {
            Column(modifier = Modifier
            ) {
                TimeAdjuster("Hour", hour, 0..23) { setHour(it) }
                TimeAdjuster("Minute", minute, 0..59) { setMinute(it) }
            }
        }
    )
}

@Composable
fun TimePickerWithSnackbar() {
    // Null until the first confirmed pick, so the field shows its placeholder.
    var time by remember { mutableStateOf<LocalTime?>(null) }
    var showDialog by remember { mutableStateOf(false) }
    // 12-hour pattern, so 14:05 shows as 2:05 with the locale's PM marker.
    val formatter = DateTimeFormatter.ofPattern("h:mm a")

    Column(modifier = Modifier.padding(16.dp)) {
        // Read-only with an empty change handler, so the icon is the only way to set the time.
        TextField(
            value = time?.format(formatter) ?: "",
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            placeholder = { Text("Select time") },
            trailingIcon = {
                Icon(
                    Icons.Default.AccessTime,
                    contentDescription = "Select time",
                    modifier = Modifier.clickable { showDialog = true }
                )
            },
            keyboardActions = KeyboardActions.Default
        )

        if (showDialog) {
            // Starts the sliders at the last confirmed time, or at the current time if none exists
            // yet.
            val selectable = time ?: LocalTime.now()
            TimePickerDialog1(
                initialTime = selectable,
                onTimeSelected = {
                    time = it
                    showDialog = false
                },
                onDismissRequest = { showDialog = false }
            )
        }
    }
}
