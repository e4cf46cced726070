/*
 * Renders a read-only field that opens a searchable option dialog and writes the chosen option
 * into the form view model. Options are narrowed in stages: by the question id suffix, by the
 * search text, by dependant answers elsewhere in the form, and, when maximum_Length is set, by
 * dropping ids already stored for this question. Three remembered flags link the field and the
 * dialog: whether the dialog is open, whether the search bar shows, and the current query. Picking
 * a row clears child answers, stores the new value, tells the listener and closes the dialog.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.ScrollBar
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild

/**
 * Reads the current answer from viewModel.formValues keyed by the full question_Id, while options
 * are matched against a suffix taken from that id. Selection is written back through
 * updateFormValue and echoed to listener.onConfirmStatus with an identical value.
 */
@Composable
fun getDropdownWidget(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    modifier: Modifier
) {

    // Dialog visibility is managed by this composable
    var showDialog by remember { mutableStateOf(false) }
    // Search bar visibility
    var showSearchBar by remember { mutableStateOf(false) }
    // Search query state
    var searchText by remember { mutableStateOf("") }

    // Underscore-based ID extraction
    val questionId = if (question.question_Id?.contains("_") == true) {
        // Takes the second segment only, so "Q_12" gives "12" and "A_B_C" gives "B"; a trailing
        // underscore such as "A_" yields "" and then no option's question_Id of "" would be needed
        // to match.
        question.question_Id?.split("_")?.getOrNull(1) ?: ""
    } else {
        // With no underscore the whole id is used, and a null id becomes "".
        question.question_Id ?: ""
    }
    // Current selected value from ViewModel
    val value = viewModel.formValues[question.question_Id]?.value ?: ""

    // Label (hint or default)
    val label = if (question.hint.isNullOrEmpty()) "Select" else question.hint

    // Dropdown trigger field
    CustomOutlinedTextField(
        value = value,
        onValueChange = {},
        modifier = modifier
            .clickable {
                // Only the exact string "N" enables the field; null or any other value leaves the
                // dialog shut. The trailing IconButton below repeats the same check, so a tap on
                // the icon area also opens it.
                if (question.IS_Disabled == "N") showDialog = true
            },
        readOnly = true,
        placeholder = { Text(label ?: "Select", fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp,) },
        trailingIcon = {
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = "Dropdown",
                tint = viewModel.appColor
            )
            IconButton(
                onClick = {
                    if (question.IS_Disabled == "N") showDialog = true
                }
            ) {
            }
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = Color.Black,
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            cursorColor = viewModel.appColor,
            disabledBorderColor = viewModel.appColor
        ),
        viewModel = viewModel,
        isDropDown = true,
        hintText = label
    )

    // Dialog for dropdown options
    if (showDialog) {
        // Dismissing by tapping outside only hides the dialog; showSearchBar stays as it was, so a
        // search bar left open reappears on the next open. There is no confirm button because a
        // row tap does the selecting.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {},
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically)
                .heightIn(max = 250.dp),
            text = {
                Column {
                    // The title gets weight 1f so it fills the spare width and pushes the search
                    // and close icons to the right edge.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An empty or null hint falls back to "Select an option" here, while the
                        // field placeholder above falls back to "Select".
                        val title = if (question.hint.isNullOrEmpty()) "Select an option" else question.hint
                        // Title size follows question.fontSize when present, otherwise 12.sp, a
                        // smaller default than the 14.sp used elsewhere in this widget.
                        Text(
                            title ?: "Select an option",
                            Modifier.weight(1f),
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = question.fontSize?.toFloat()?.sp ?: 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        // Toggle search bar on click
                        IconButton(
                            onClick = {
                                showSearchBar = !showSearchBar
                            }
                        ) {
                            // Tapping this icon flips showSearchBar each time, so a second tap
                            // hides the bar again but leaves searchText unchanged.
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = "Search",
                                tint = viewModel.appColor
                            )
                        }
                        // Close the dialog and hide the search bar
                        IconButton(
                            onClick = {
                                showDialog = false
                                showSearchBar = false
                                searchText = ""
                            }
                        ) {
                            // Unlike onDismissRequest, this path resets all three remembered
                            // states, so the next open starts with no query and no search bar.
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Close",
                                tint = viewModel.appColor
                            )
                        }
                    }
                    // Search input (only visible if enabled)
                    if (showSearchBar) {
                        // Input is cleaned before the length check: "ab-c 1" becomes "abc 1". If
                        // the cleaned text, once trimmed, is longer than 20 characters, the whole
                        // edit is rejected and the previous searchText stays; stored text keeps
                        // its spaces.
                        CustomOutlinedTextField(
                            value = searchText,
                            onValueChange = { input ->
                                // Allow only letters, digits and spaces, at most 20 chars after trimming
                                val filtered = input.filter { it.isLetterOrDigit() || it == ' ' }
                                if (filtered.trim().length <= 20)
                                    searchText = filtered
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, bottom = 8.dp),
                            placeholder = {
                                Text("Search", fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp)
                            },
                            trailingIcon = {
                                Icon(
                                    imageVector = Icons.Default.Search,
                                    contentDescription = "search",
                                    tint = viewModel.appColor
                                )
                            },
                            singleLine = true,
                            colors = TextFieldDefaults.outlinedTextFieldColors(
                                disabledTextColor = Color.Black,
                                focusedBorderColor = viewModel.appColor,
                                unfocusedBorderColor = viewModel.appColor,
                                cursorColor = viewModel.appColor,
                                disabledBorderColor = viewModel.appColor
                            ),
                            viewModel = viewModel
                        )
                    }

                    // Filter options based on question, search query and dependant answers
                    val optionValues = options.filter {
                        // An empty searchText matches every option that has a value. Options with
                        // a null option_Value are always dropped. searchText is remembered outside
                        // the dialog and is cleared only by the close button, so after any other
                        // close the last query keeps filtering the next time it opens.
                        it.question_Id == questionId && (it.option_Value?.contains(
                            searchText,
                            ignoreCase = true
                        ) ?: false)
                    }.filterTo(mutableListOf()) {
                        // An option with no dependantQuestionId always passes. Otherwise it passes
                        // only when the optionId saved for that other question equals
                        // dependantOptionId; for example, with dependantQuestionId "5" and
                        // dependantOptionId "2", it shows only after option "2" is picked for
                        // question "5".
                        it.dependantQuestionId.isNullOrEmpty() ||
                            viewModel.formValues[it.dependantQuestionId]?.optionId == it.dependantOptionId
                    }

                    // Drop options that are already selected (comma separated ids)
                    if (question.maximum_Length != null && question.maximum_Length != "") {
                        // The stored optionId is read as a comma separated list, so a saved value
                        // of "3,7" removes the options whose option_Id is "3" or "7" from the
                        // list.
                        val selectedIds = viewModel.formValues[question.question_Id]?.optionId ?: ""
                        // Each id is compared as split, with no trimming, so "3, 7" would leave
                        // option "7" in place because " 7" does not match.
                        selectedIds.split(",").forEach { selectedOptionId ->
                            optionValues.removeIf { it.option_Id == selectedOptionId }
                        }
                        // When every candidate was removed, a single fallback Options entry is
                        // inserted, so with maximum_Length set the list is never empty and the "No
                        // Data found" branch below is not reached.
                        if (optionValues.isEmpty()) {
                            // The fallback is built from fixed literals plus questionId and is
                            // stored like any other option when tapped.
                            optionValues.add(
                                Options(
                                    "NA", "", "", "", "", "", "", "", "", "NA", "Not Applicable", null, null,
                                    questionId, "", "", ""
                                )
                            )
                        }
                    }

                    // Reached only when maximum_Length is null or empty, for example when the
                    // search text matches no option.
                    if (optionValues.isEmpty()) {
                        Text(
                            "No Data found",
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp),
                            fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp,
                            textAlign = TextAlign.Center
                        )
                    } else {
                        // The list state is shared by the LazyColumn and ScrollBar so the bar
                        // tracks the current scroll position.
                        val listState = rememberLazyListState()
                        // A Box lets the ScrollBar be drawn over the list instead of below it.
                        Box {
                            // The list height is bounded by the dialog's heightIn(max = 250.dp),
                            // so longer lists scroll inside it.
                            LazyColumn(
                                modifier = Modifier.padding(start = 10.dp, top = 5.dp),
                                state = listState
                            ) {
                                // On tap, child answers are cleared first with the id suffix
                                // questionId, while the new value is stored under the full
                                // question_Id. Clearing before the update means the listener sees
                                // the new value after its children have already been cleared.
                                items(optionValues) { option ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 20.dp)
                                            .clickable {
                                                // Clear dependent/child fields on selection
                                                clearAllChild(viewModel, questionId)
                                                // The same QuestionValueinfra fields go to
                                                // updateFormValue and to the listener, built twice
                                                // from the option's value and id, with "" for any
                                                // null.
                                                viewModel.clearError()
                                                // Update selection in ViewModel
                                                viewModel.updateFormValue(
                                                    QuestionValueinfra(
                                                        question.question_Id ?: "",
                                                        option.option_Value ?: "",
                                                        option.option_Id ?: "",
                                                        question.input_Type ?: ""
                                                    )
                                                )
                                                // Notify listener
                                                listener.onConfirmStatus(
                                                    question.question_Id ?: "",
                                                    QuestionValueinfra(
                                                        question.question_Id ?: "",
                                                        option.option_Value ?: "",
                                                        option.option_Id ?: "",
                                                        question.input_Type ?: ""
                                                    )
                                                )
                                                // Close dialog
                                                showDialog = false
                                            }
                                    ) {
                                        // Option text
                                        Text(
                                            option.option_Value ?: "",
                                            fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp,
                                            style = TextStyle(color = Color.Black, fontSize = 18.sp)
                                        )
                                    }
                                }
                            }
                            // The scroll bar appears only for more than 10 options; with 10 or
                            // fewer the list shows no bar.
                            if (optionValues.size > 10) {
                                // The bar uses viewModel.appColor, the same colour as the borders
                                // and icons in this widget.
                                ScrollBar(listState, color = viewModel.appColor)
                            }
                        }
                    }
                }
            }
        )
    }
}
