/*
 * Renders a form defined by a JSON string as a scrolling list of question widgets in Jetpack
 * Compose, and decides each question's visibility from the rules in its dependentId. The
 * composable gets a DynamicFormViewModelInfra from the host Activity's ViewModelStore, built by
 * MyViewModelFactoryInfra from the JSON, color and language only when no instance exists yet. It
 * then reads the questions, formValues, optionsList, error index and list state from that model.
 * When two questions share a question_Id it draws only an error message and reports onError.
 * Otherwise each composed item first rewrites its question's is_Visible flag against the current
 * formValues and, if that flag is "Y", draws the widget chosen by input_Type inside a bordered
 * box. The companion keeps a weak reference to the Activity so that clearData can later empty that
 * Activity's ViewModelStore, letting the next composition build a fresh view model.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.tcs.dyamicfromlib.INFRA_Module.widgets.EditDropDownQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.ListViewQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.TimePickerWithAlertDialog
import com.tcs.dyamicfromlib.INFRA_Module.widgets.TimePickerWithScrollQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.TimePickerWithSnackbar
import java.lang.ref.WeakReference

/**
 * Holds no instance state; all of its behaviour lives in the companion object, whose members are
 * called on the class itself.
 */
class DynamicFormForInfra {
    /**
     * Shared by every composition of the form: context holds the Activity from the most recent
     * DynamicFormForInfraa call. Forms composed in two Activities therefore overwrite each other's
     * reference, and clearData acts on whichever was composed last.
     */
    companion object {
        /**
         * Set only by DynamicFormForInfraa, and held weakly, so that a destroyed Activity is not
         * kept. Before any composition, or once that Activity is gone, it holds nothing and
         * clearData clears nothing.
         */
        var context = WeakReference<Activity>(null)

        /**
         * Draws the whole form for jsonString. color and language reach only the view model
         * factory, and language defaults to "English". listener receives onError on duplicate ids
         * and is handed to most widgets. ViewModelProvider reuses a model already in the
         * Activity's store, so a later call with other arguments keeps showing the earlier form
         * until clearData empties that store.
         */
        @JvmStatic
        @SuppressLint("SuspiciousIndentation")
        @Composable
        fun DynamicFormForInfraa(
            jsonString: String, color: Color, language: String = "English", listener: FormListenerInfra
        ){
            // Runs on every recomposition and replaces the stored reference. LocalContext must be
            // the Activity itself, since a context that is not an Activity fails this cast. The
            // ViewModelStoreOwner cast on the next line likewise needs that Activity to own a
            // ViewModelStore.
            context = WeakReference(LocalContext.current as Activity)
            // The Activity's store, as viewModel() gives it for a form composed in an Activity.
            val viewModel : DynamicFormViewModelInfra = ViewModelProvider(context.get() as ViewModelStoreOwner, MyViewModelFactoryInfra(jsonString, color, language))[DynamicFormViewModelInfra::class.java]

            // Each entry is read through .value, which may be null. A null entry groups under a
            // null id in the duplicate check, and it is never drawn, because its is_Visible then
            // reads as null.
            val questions = viewModel.questions

            // Counts questions per question_Id and keeps only the ids seen more than once. Null
            // ids form a group too, so two questions without an id count as a duplicate. Example:
            // ids q1, q2, q1 give {q1=2}, which is non-empty and blocks the form.
            val duplicateKeys = questions.groupingBy{
                it.value?.question_Id
            }.eachCount()
                .filter { it.value > 1 }

            // With any duplicate, none of the questions is drawn and no visibility rule is
            // evaluated.
            if(duplicateKeys.isNotEmpty()){
                Box (
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ){
                    // The same sentence is passed to listener.onError below, so the host receives
                    // the text the user sees.
                    Text(
                        "Duplicate question Ids detected. Please ensure all questions have unique IDs",
                        textAlign = TextAlign.Center
                    )
                }
                // Runs as an effect keyed on the duplicate ids, so onError fires once per set of
                // duplicates rather than on each recomposition of this branch.
                LaunchedEffect(duplicateKeys) {
                    listener.onError("Duplicate question Ids detected. Please ensure all questions have unique IDs")
                }
            }else{
                Box() {
                    // Scroll position lives in the view model's lazyListState rather than in
                    // composition, so it lasts as long as the view model does. Items are composed
                    // lazily, so the dependency rules below run only for items being composed. A
                    // question that is not being composed keeps its previous is_Visible until it
                    // is composed again.
                    LazyColumn(
                        modifier = Modifier.padding(16.dp),
                        state = viewModel.lazyListState
                    ) {
                        // Keys tie each item to its question_Id rather than to its position, so a
                        // question keeps its widget state when items above it appear or disappear.
                        // A null id falls back to the empty string. index is the position in the
                        // full questions list, hidden questions included, and it is the value
                        // compared with errorQuestionIndex.
                        itemsIndexed(questions, key = { _, question -> question.value?.question_Id ?: "" }) { index, question ->

                            // Evaluates the dependentId rules against the current form values and updates visibility
                            run dependency@{
                                // An empty dependentId means no rule: the block exits and
                                // is_Visible keeps whatever value it already has. A null
                                // dependentId is not caught here; it passes every contains test
                                // below and reaches the formValues lookup at the end.
                                if (question.value?.dependentId == "") return@dependency
                                // Any dependentId containing "dynamic" anywhere in its text is
                                // also left alone, so is_Visible is not changed here for such
                                // questions.
                                if (question.value?.dependentId?.contains("dynamic") == true) return@dependency

                                // OR of clauses, checked before "&&" and before single clauses. A
                                // rule that mixes "||" and "&&" is handled only here, and its "&&"
                                // stays inside a clause's value part. The question ends "Y" if any
                                // clause passes, because a passing clause returns at once and
                                // every failing clause sets "N".
                                if (question.value?.dependentId?.contains("||") == true) {
                                    // Example: "Q1-A||Q2-B|C" gives the clauses "Q1-A" and
                                    // "Q2-B|C".
                                    val orOption = question.value?.dependentId?.split("||") ?: emptyList()
                                    for (orCondition in orOption) {
                                        // Splits at every "-". Element 0 is the controlling
                                        // question's key in formValues and element 1 is the value
                                        // part, so each clause needs at least one "-", and any
                                        // text after a second "-" is ignored. "Q2-B|C" gives
                                        // ["Q2", "B|C"].
                                        val splitDataOR = orCondition.split("-")

                                        // Value part with "|": the clause passes if any one of the
                                        // listed options is selected.
                                        if (splitDataOR[1].contains("|")) {
                                            val orOptionOR = splitDataOR[1].split("|")
                                            for (orOp in orOptionOR) {
                                                // An optionId that holds a comma is treated as a
                                                // list of selected option ids. Example: optionId
                                                // "B,D" with options B|C passes on B. A miss sets
                                                // "N" but the loop goes on, so "N" stays only if no
                                                // option matched.
                                                if (viewModel.formValues[splitDataOR[0]]?.optionId?.contains(",") == true) {
                                                    val list = viewModel.formValues[splitDataOR[0]]?.optionId?.split(",")
                                                    if (list?.contains(orOp) == true) {
                                                        question.value?.is_Visible = "Y"
                                                        return@dependency
                                                    }
                                                    question.value?.is_Visible = "N"
                                                } else if (viewModel.formValues[splitDataOR[0]]?.optionId?.contains(",") == true) {
                                                    val list = viewModel.formValues[splitDataOR[0]]?.optionId?.split(",")
                                                    if (list?.contains(orOp) == true) {
                                                        question.value?.is_Visible = "Y"
                                                        return@dependency
                                                    }
                                                    question.value?.is_Visible = "N"
                                                } else {
                                                    // A single optionId without a comma must equal the
                                                    // option exactly. A missing formValues entry gives
                                                    // null, which matches no option.
                                                    if (viewModel.formValues[splitDataOR[0]]?.optionId == orOp) {
                                                        question.value?.is_Visible = "Y"
                                                        return@dependency
                                                    }
                                                    question.value?.is_Visible = "N"
                                                }
                                            }
                                        } else if (splitDataOR[1].contains("&")) {
                                            // Value part with "&": every listed option must be
                                            // selected for this clause to pass.
                                            val orOptionAnd = splitDataOR[1].split("&")
                                            // andIndex marks the last option, where a full match
                                            // returns "Y". A miss sets "N", and break leaves only
                                            // this inner loop, so the next "||" clause is still
                                            // tried.
                                            for ((andIndex, itAnd) in orOptionAnd.withIndex()) {
                                                if (viewModel.formValues[splitDataOR[0]]?.optionId?.contains(",") == true) {
                                                    val list = viewModel.formValues[splitDataOR[0]]?.optionId?.split(",")
                                                    if (list?.contains(itAnd) != true) {
                                                        question.value?.is_Visible = "N"
                                                        break
                                                    }
                                                    // This "Y" after a partial match is provisional; a
                                                    // later miss in the same clause overwrites it with
                                                    // "N".
                                                    question.value?.is_Visible = "Y"
                                                    if (andIndex == orOptionAnd.size - 1) {
                                                        return@dependency
                                                    }
                                                } else {
                                                    // With a single optionId every option must equal
                                                    // that one value, so two different options, as in
                                                    // "A&B", can pass only through the comma-list branch
                                                    // above, for example with optionId "A,B".
                                                    if (viewModel.formValues[splitDataOR[0]]?.optionId != itAnd) {
                                                        question.value?.is_Visible = "N"
                                                        break
                                                    }
                                                    question.value?.is_Visible = "Y"
                                                    if (andIndex == orOptionAnd.size - 1) {
                                                        return@dependency
                                                    }
                                                }
                                            }
                                        } else if (splitDataOR[1] == "ALL") {
                                            // ALL passes when the controlling question has any
                                            // non-empty optionId. A null optionId, which a missing
                                            // entry also gives, fails, and so does "".
                                            if (!viewModel.formValues[splitDataOR[0]]?.optionId.isNullOrEmpty()) {
                                                question.value?.is_Visible = "Y"
                                                return@dependency
                                            }
                                            question.value?.is_Visible = "N"
                                        } else if (splitDataOR[1] == "dynamic") {
                                            question.value?.is_Visible = "N"
                                        } else {
                                            // Plain value: split(",") on an optionId without a
                                            // comma yields a one-element list, so this test covers
                                            // single and multiple selections alike. Example:
                                            // optionId "3,7" with value "7" passes, and a null
                                            // optionId fails.
                                            if (viewModel.formValues[splitDataOR[0]]?.optionId?.split(",")?.contains(splitDataOR[1]) == true) {
                                                question.value?.is_Visible = "Y"
                                                return@dependency
                                            }
                                            question.value?.is_Visible = "N"
                                        }
                                    }
                                    // Reached only when no clause passed, so is_Visible holds the
                                    // "N" set by the last clause evaluated.
                                    return@dependency
                                }

                                // AND across clauses. For "|", "&", "ALL" and plain-value clauses,
                                // the first failure returns "N" immediately. A passing clause leaves
                                // "Y" and moves on, so "Y" survives only if every such clause
                                // passes.
                                if (question.value?.dependentId?.contains("&&") == true) {
                                    // Example: "Q1-A&&Q2-B|C" with Q1's optionId "A" and Q2's "C".
                                    // The first clause sets "Y". The second sets "N" on B, then
                                    // "Y" on C and breaks, so the check after its loop passes and
                                    // the question ends "Y".
                                    val orderConditionAND = question.value?.dependentId?.split("&&") ?: emptyList()
                                    for (itAND in orderConditionAND) {
                                        // Same split as in the "||" rule: element 0 names the
                                        // controlling question and element 1 is the value part, so
                                        // each clause needs a "-".
                                        val splitDataAND = itAND.split("-")

                                        // Within one "&&" clause, "|" passes on the first selected
                                        // option. The break here ends only this option loop, not
                                        // the clause loop.
                                        if (splitDataAND[1].contains("|")) {
                                            val anOrOption = splitDataAND[1].split("|")
                                            for (orOp in anOrOption) {
                                                if (viewModel.formValues[splitDataAND[0]]?.optionId?.contains(",") == true) {
                                                    val list = viewModel.formValues[splitDataAND[0]]?.optionId?.split(",")
                                                    if (list?.contains(orOp) == true) {
                                                        question.value?.is_Visible = "Y"
                                                        break
                                                    }
                                                    question.value?.is_Visible = "N"
                                                } else {
                                                    if (viewModel.formValues[splitDataAND[0]]?.optionId == orOp) {
                                                        question.value?.is_Visible = "Y"
                                                        break
                                                    }
                                                    question.value?.is_Visible = "N"
                                                }
                                            }
                                            // After the options loop, "N" means no option matched,
                                            // which fails the whole rule; "Y" moves on to the next
                                            // clause.
                                            if (question.value?.is_Visible == "N") return@dependency
                                        } else if (splitDataAND[1].contains("&")) {
                                            // Every option of an "&" value part must be selected.
                                            // The first miss returns "N" for the whole rule, and a
                                            // full match breaks out to the next clause.
                                            val orOptionAnd = splitDataAND[1].split("&")
                                            for ((andIndex, itANDINSIDEAND) in orOptionAnd.withIndex()) {
                                                if (viewModel.formValues[splitDataAND[0]]?.optionId?.contains(",") == true) {
                                                    val list = viewModel.formValues[splitDataAND[0]]?.optionId?.split(",")
                                                    if (list?.contains(itANDINSIDEAND) != true) {
                                                        question.value?.is_Visible = "N"
                                                        return@dependency
                                                    }
                                                    question.value?.is_Visible = "Y"
                                                    if (andIndex == orOptionAnd.size - 1) {
                                                        break
                                                    }
                                                } else {
                                                    if (viewModel.formValues[splitDataAND[0]]?.optionId != itANDINSIDEAND) {
                                                        question.value?.is_Visible = "N"
                                                        return@dependency
                                                    }
                                                    question.value?.is_Visible = "Y"
                                                    if (andIndex == orOptionAnd.size - 1) {
                                                        break
                                                    }
                                                }
                                            }
                                        } else if (splitDataAND[1] == "ALL") {
                                            // An empty or missing optionId fails the whole rule;
                                            // otherwise the clause sets "Y" and the next clause is
                                            // checked.
                                            if (viewModel.formValues[splitDataAND[0]]?.optionId.isNullOrEmpty()) {
                                                question.value?.is_Visible = "N"
                                                return@dependency
                                            }
                                            question.value?.is_Visible = "Y"
                                        } else {
                                            // Plain value: membership in a comma list, or exact
                                            // equality for a single optionId; either miss fails
                                            // the whole rule.
                                            if (viewModel.formValues[splitDataAND[0]]?.optionId?.contains(",") == true) {
                                                val list = viewModel.formValues[splitDataAND[0]]?.optionId?.split(",")
                                                if (list?.contains(splitDataAND[1]) != true) {
                                                    question.value?.is_Visible = "N"
                                                    return@dependency
                                                }
                                                question.value?.is_Visible = "Y"
                                            } else {
                                                if (viewModel.formValues[splitDataAND[0]]?.optionId != splitDataAND[1]) {
                                                    question.value?.is_Visible = "N"
                                                    return@dependency
                                                }
                                                question.value?.is_Visible = "Y"
                                            }
                                        }
                                    }
                                    // Reached only when every clause passed, because each passing
                                    // clause sets "Y"; is_Visible is therefore "Y" here.
                                    return@dependency
                                }

                                // A single "id-value" clause, used when the rule has neither "||"
                                // nor "&&". Example: "Q3-ALL" shows the question once Q3 has any
                                // non-empty optionId.
                                if (question.value?.dependentId?.contains("-") == true) {
                                    // Only elements 0 and 1 are read, so "Q3-A-B" compares Q3
                                    // against "A" alone.
                                    val splitData = question.value?.dependentId?.split("-") ?: emptyList()

                                    if (splitData[1].contains("|")) {
                                        // The first selected option returns "Y". If none is
                                        // selected, the last miss leaves "N" for the return below.
                                        for (orOp in splitData[1].split("|")) {
                                            if (viewModel.formValues[splitData[0]]?.optionId?.contains(",") == true) {
                                                val list = viewModel.formValues[splitData[0]]?.optionId?.split(",")
                                                if (list?.contains(orOp) == true) {
                                                    question.value?.is_Visible = "Y"
                                                    return@dependency
                                                }
                                                question.value?.is_Visible = "N"
                                            } else {
                                                if (viewModel.formValues[splitData[0]]?.optionId == orOp) {
                                                    question.value?.is_Visible = "Y"
                                                    return@dependency
                                                }
                                                question.value?.is_Visible = "N"
                                            }
                                        }
                                        return@dependency
                                    }

                                    // In a single clause, as in the "||" and "&&" rules, every
                                    // option of an "&" list must be selected. The first listed
                                    // option that is not selected returns "N".
                                    if (splitData[1].contains("&")) {
                                        // With a single optionId every option must equal it, so
                                        // two different options can pass only when optionId is a
                                        // comma list that holds both.
                                        for (orOp in splitData[1].split("&")) {
                                            if (viewModel.formValues[splitData[0]]?.optionId?.contains(",") == true) {
                                                val list = viewModel.formValues[splitData[0]]?.optionId?.split(",")
                                                if (list?.contains(orOp) != true) {
                                                    question.value?.is_Visible = "N"
                                                    return@dependency
                                                }
                                                question.value?.is_Visible = "Y"
                                            } else {
                                                if (viewModel.formValues[splitData[0]]?.optionId != orOp) {
                                                    question.value?.is_Visible = "N"
                                                    return@dependency
                                                }
                                                question.value?.is_Visible = "Y"
                                            }
                                        }
                                        return@dependency
                                    }

                                    // ALL: any non-empty optionId shows the question, and a
                                    // missing entry or an empty optionId hides it.
                                    if (splitData[1] == "ALL") {
                                        if (!viewModel.formValues[splitData[0]]?.optionId.isNullOrEmpty()) {
                                            question.value?.is_Visible = "Y"
                                        } else {
                                            question.value?.is_Visible = "N"
                                        }
                                    } else if (splitData[1] == "dynamic") {
                                        question.value?.is_Visible = "N"
                                    } else {
                                        // Plain value: membership for a comma list, for example
                                        // "2,5" holds "5"; exact match otherwise.
                                        if (viewModel.formValues[splitData[0]]?.optionId?.contains(",") == true) {
                                            val list = viewModel.formValues[splitData[0]]?.optionId?.split(",")
                                            if (list?.contains(splitData[1]) == true) {
                                                question.value?.is_Visible = "Y"
                                            } else {
                                                question.value?.is_Visible = "N"
                                            }
                                        } else {
                                            if (viewModel.formValues[splitData[0]]?.optionId == splitData[1]) {
                                                question.value?.is_Visible = "Y"
                                            } else {
                                                question.value?.is_Visible = "N"
                                            }
                                        }
                                    }
                                    return@dependency
                                }

                                // No "-" at all: the whole dependentId is the key of a controlling
                                // question, and this test reads that entry's value rather than its
                                // optionId. Example: dependentId "Q5" shows the question once
                                // formValues["Q5"].value is non-empty. A missing entry, a null
                                // value or an empty value hides it.
                                if (viewModel.formValues[question.value?.dependentId] != null) {
                                    if (!viewModel.formValues[question.value?.dependentId]?.value.isNullOrEmpty()) {
                                        question.value?.is_Visible = "Y"
                                    } else {
                                        question.value?.is_Visible = "N"
                                    }
                                } else {
                                    question.value?.is_Visible = "N"
                                }
                            }

                            // Only "Y" draws the item. Anything else, including a null flag or a
                            // null question, emits nothing, so the item takes no space in the
                            // list.
                            if (question.value?.is_Visible == "Y") {

                                Column {
                                    // Compared with the index in the full questions list, so
                                    // errorQuestionIndex must hold that position and not a
                                    // position among visible questions.
                                    val errorIndexMain = viewModel.errorQuestionIndex.value == index

                                    // The error text goes above the box in small, half-transparent
                                    // red, and the border below turns red for the same question.
                                    if (errorIndexMain) {
                                        Text(
                                            text = viewModel.errorMessage.value,
                                            modifier = Modifier.padding(bottom = 5.dp),
                                            fontSize = 10.sp,
                                            style = TextStyle(color = Color.Red.copy(alpha = 0.5f))
                                        )
                                    }

                                    // The border wraps whichever widget is chosen below: gray
                                    // normally, red when this question holds the error.
                                    Box(
                                        modifier = Modifier.border(
                                            1.dp,
                                            if (errorIndexMain) Color.Red else Color.Gray,
                                            RoundedCornerShape(8.dp)
                                        )
                                    ) {

                                        Row (
                                            modifier = Modifier.fillMaxWidth(),
                                        ){
                                            // Chooses the widget by input_Type. The !! uses rely
                                            // on question.value having been non-null when the
                                            // is_Visible check passed. "FindValue" and
                                            // "CompareValue" share FindPercentageQuestion, and
                                            // "ImageLocation" and "ImageLocationWithDateTimePrint"
                                            // share ImageLocationWithoutUpload.
                                            // "TimeWithProgressBar" gets no arguments. A type that
                                            // is not listed matches no branch and leaves the
                                            // bordered box empty.
                                            when (question.value?.input_Type) {


                                                "Text" -> TextViewQuestion(question.value!!)
                                                "Edit" -> EditTextQuestion(question.value!!, viewModel.optionsList, viewModel)
                                                "CalculateValues" -> CalculateValuesQuestionWithBODMOS(question.value!!, viewModel)
                                                "FindValue" -> FindPercentageQuestion(question.value!!, viewModel)
                                                "CompareValue" -> FindPercentageQuestion(question.value!!, viewModel)
                                                "Dropdown" -> DropDownDialogQuestion(
                                                    question.value!!,
                                                    viewModel.optionsList,
                                                    viewModel, listener
                                                )

                                                "EditDropdown" -> EditDropDownQuestion(
                                                    question.value!!,
                                                    viewModel.optionsList,
                                                    viewModel
                                                )

                                                "Search" -> SearchQuestion(
                                                    question.value!!,
                                                    viewModel.optionsList, listener,
                                                    viewModel
                                                )

                                                "List" -> ListViewQuestion(
                                                    question.value!!,
                                                    viewModel.optionsList, listener,
                                                    viewModel
                                                )

                                                "Find" -> FindQuestion(
                                                    question.value!!,
                                                    viewModel.optionsList, listener,
                                                    viewModel
                                                )

                                                "CheckBox" -> CheckBoxDialogQuestion(
                                                    question.value!!,
                                                    viewModel.optionsList,
                                                    viewModel, listener
                                                )

                                                "Radio" -> RadioGroupQuestion(
                                                    question.value!!,
                                                    viewModel.optionsList,
                                                    viewModel, listener
                                                )

                                                "Date" -> DatePickerQuestion(
                                                    question.value!!,
                                                    viewModel, listener
                                                )

                                                "Time" -> TimePickerQuestion(
                                                    question.value!!,
                                                    viewModel, listener
                                                )

                                                "CaptureLocation" -> LocationCapture(question.value!!, viewModel)

                                                "Image" -> ImageCaptureQuestion(question.value!!, viewModel, listener)
                                                "UploadImageWithLocation" -> UploadImageQuestion(question.value!!, viewModel, listener)

                                                "ImageWithGalleryQuestion" -> ImageWithGalleryQuestion(question.value!!, viewModel, listener)

                                                "ImageWithLocationGallery" -> ImageWithLocationGalleryQuestion(question.value!!, viewModel, listener)

                                                "ImageLocation" -> ImageLocationWithoutUpload(question.value!!, viewModel, listener)
                                                "ImageLocationWithDateTimePrint" -> ImageLocationWithoutUpload(question.value!!, viewModel, listener)

                                                "SelfieImage" -> ImageCaptureWithCameraXQuestion(question.value!!, viewModel, listener)

                                                "Video" -> VideoCaptureWithCameraXQuestion(question.value!!, viewModel, listener)
                                                "Pdf" -> PdfQuestions(question.value!!, viewModel, listener)
                                                "UploadPdf" -> UploadPdf(question.value!!, viewModel, listener)
                                                "WebView" -> WebviewUrlQuestion(question.value!!, viewModel, listener)

                                                "FeedbackSentiments" -> FeedbackRatingWithSentiments(question.value!!,viewModel.optionsList,viewModel,listener)
                                                "FeedbackStar" -> FeedbackRatingWithStar(question.value!!,viewModel.optionsList,viewModel,listener)
                                                "ConsentCheckbox" -> ConsentCheckbox(question.value!!,viewModel.optionsList,viewModel,listener)
                                                "TimeWithScroll" -> TimePickerWithScrollQuestion(question.value!!,viewModel,listener)

                                                "TextValue" -> TextvalueQuestion(question.value!!,viewModel)
                                                "TimeWithArrow" -> TimePickerWithAlertDialog(question.value!!,viewModel,listener)
                                                "EditAmount" -> EditAmountTextQuestion(question.value!!, viewModel.optionsList, viewModel)
                                                "MobileNoVerify" -> VerifyMobileNoQuestion(question.value!!,viewModel,listener)
                                                "DownloadPdf" -> DownloadPdfQuestions(question.value!!,viewModel,listener)
                                                "DynamicButton" -> AddDynamicGroupWidgets(question.value!!,viewModel.optionsList,listener,viewModel)
                                                "TextValueInRow" -> TextValueInRowQuestion(question.value!!,viewModel)
                                                "TimeWithProgressBar" -> TimePickerWithSnackbar()
                                                "CheckBoxWithSelectAll" -> CheckBoxDialogQuestionWithSelectAll(question.value!!,viewModel.optionsList,viewModel,listener)

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }


        /**
         * Empties the ViewModelStore of the Activity held in context, which drops every view model
         * in that store, not only the form's. The next DynamicFormForInfraa call then builds a
         * fresh DynamicFormViewModelInfra from its own arguments instead of reusing the old one.
         */
        fun clearData() {
            try {
                // If no Activity is stored, or it is not a ComponentActivity, the safe cast yields
                // null and nothing is cleared.
                val viewModelStoreOwner = context.get() as? ComponentActivity
                // ViewModelStore.clear calls onCleared on each stored view model and then removes
                // them all.
                viewModelStoreOwner?.viewModelStore?.clear()
            } catch (e: Exception) {
                // Failures are only logged, and are not rethrown to the caller.
                Log.e("eerrr", "clearData: $e")
            }
        }
    }
}
