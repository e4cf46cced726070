/*
 * Routes the results of many asynchronous operations back into the screens and the worker that
 * started them. A Retrofit call ends in onResponse or onFailure, whose when on kind casts
 * experiments to one screen, closes that screen's progress dialog and reads the server's
 * responseCode string. It then either fills the screen's lists, adapters and local database or
 * shows an alert; in the screen branches, 205 goes to Utils.showAlertToLogin and 302 to
 * Utils.showAlertToUpdate. The other entry points, apply, load, onActivityResult and
 * onObservationInfoItemClick, ignore kind and only cast experiments. State shared with the rest of
 * the app flows through GlobalDeclarations: its preference editor, observationId, tileName,
 * subComponentId and globalRecyclerData are written here for other code to read.
 */
package app.hubs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatButton
import app.camera.TaggedHolder
import app.dialogs.TypedHolder
import app.facecheck.FaceHelper
import com.ap.schoolattendance.workflow.AuthInterceptor
import androidx.recyclerview.widget.ArrowHidingScrollListener
import app.adapters.AuditFixedFilterPredicate
import app.adapters.FieldExtractor
import app.adapters.MultiModeAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.SchoolsListAdapter
import com.ap.schoolattendance.adapters.AuditFilterPredicate
import com.ap.schoolattendance.adapters.teachtoolobservations.CalriNexQuestionsPreviewAdapter
import com.ap.schoolattendance.beans.CommonResponse
import com.ap.schoolattendance.beans.DataItems
import com.ap.schoolattendance.beans.PreferentialTeachersResponse
import com.ap.schoolattendance.beans.StudentMarksResponse
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo
import com.ap.schoolattendance.beans.school_tranfer.School
import com.ap.schoolattendance.beans.school_tranfer.SchoolTransferListingResponse
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList
import com.ap.schoolattendance.beans.teachtoolobservations.DataPoint
import com.ap.schoolattendance.beans.teachtoolobservations.FocusMonthResponse
import com.ap.schoolattendance.beans.teachtoolobservations.Graph
import com.ap.schoolattendance.beans.teachtoolobservations.IndividualPriority
import com.ap.schoolattendance.beans.teachtoolobservations.MandalLevelPriority
import com.ap.schoolattendance.beans.teachtoolobservations.PATeacherScoreCardResponse
import com.ap.schoolattendance.beans.teachtoolobservations.ResourceMaterialDataResponse
import com.ap.schoolattendance.beans.teachtoolobservations.ScoreCardFetchingResponse
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherObservationsResponse
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherWiseObservationDataResponse
import com.ap.schoolattendance.encryption.Encrypt
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.SVModule
import com.ap.schoolattendance.beans.teachtoolobservations.StatisticsSummaryData
import com.ap.schoolattendance.workflow.smc.ActionClickListener
import app.callbacks2.ResponseCallback
import com.ap.schoolattendance.workflow.studentmarksandattendance.StudentMarksViewActivity
import com.ap.schoolattendance.workflow.teachtoolobservations.ObservationDashboardFragment
import com.ap.schoolattendance.workflow.teachtoolobservations.OfficerObservationProgressActivity
import com.ap.schoolattendance.workflow.teachtoolobservations.ScorecardActivity
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexMainPreviewActivity
import com.ap.schoolattendance.workflow.teachtoolobservations.PreviewTouchListener
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsViewActivity
import com.ap.schoolattendance.workflow.teachtoolobservations.ScrollVisibilityRunnable
import com.ap.schoolattendance.workflow.teachtoolobservations.DropdownItemMapper
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexQuestionFragment
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity
import com.ap.schoolattendance.workflow.teachtoolobservations.TeacherObservationsActivity
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.MainResourceMaterialsActivity
import com.ap.schoolattendance.workflow.tismodules.PreferentialTeachersListActivity
import com.ap.schoolattendance.workflow.tismodules.SchoolListingActivity
import com.ap.schoolattendance.workflow.tismodules.TeachersListAdapter
import com.ap.schoolattendance.workmanager.DisabilityTeacherAttendanceWorker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.squareup.picasso.Downloader
import com.tcs.tflite_library.utils.FaceImage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.stream.Collectors
import kotlin.math.max
import kotlin.math.min
import okhttp3.OkHttpClient
import okhttp3.Request
import org.sqlite.jdbc3.DropdownRowListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One class serving many roles: a Retrofit Callback, an ActivityResultCallback, a Picasso
 * Downloader and an RxJava Function. `kind` fixes which role an instance plays, and `experiments` holds the
 * object that role works on. Every method casts `experiments` to the type its branch expects, so
 * pairing an id with the wrong object fails with ClassCastException at the first call, not at
 * construction.
 */
class GlideExperiments(o: Any?, i: Int) : Callback<Any?>,
    ActivityResultCallback<Any?>,
    Downloader,
    Function<Any, Any> {

    /**
     * Selects the branch in onResponse and onFailure. Any id not listed, 0 included, falls to the
     * attendance worker branch.
     */
    @JvmField
    val kind: Int = i

    /**
     * The object the chosen role acts on: a screen, a fragment, a worker, an OkHttpClient or a
     * TaggedHolder. Nothing checks it when the instance is built; each method casts it with as, so
     * a null or mismatched value throws at the first cast. In onResponse, in both private handlers
     * and in onActivityResult, that cast comes before the try block, so the exception is not
     * turned into an alert.
     */
    @JvmField
    val experiments: Any? = o

    /**
     * Face-crop step of an RxJava chain. When the crop succeeded, the liveness check runs on the
     * io scheduler. Otherwise the image is passed on unchanged through
     * Observable.just, which emits it once and completes.
     */
    override fun apply(input: Any): Any {
        // An upstream item that is not a FaceImage throws ClassCastException here, and RxJava
        // delivers it to the chain as an error rather than as an emitted item.
        val preprocessingResult = input as FaceImage
        // cropResult decides whether the image goes on to the liveness check. A failed crop still
        // yields an item, so downstream receives the unchanged FaceImage with cropResult false
        // instead of an error.
        if (preprocessingResult.cropResult) {
            // Needs experiments to be the capture screen's TaggedHolder (its face checks); its
            // fourth helper runs the liveness check, only when cropResult is true.
            val livenessHelper = (experiments as TaggedHolder).fourth as FaceHelper
            // fromCallable defers the work: nothing in AuthInterceptor runs when apply returns,
            // only when the returned Observable is subscribed. subscribeOn then makes that call
            // run on an io thread rather than on the thread that subscribes.
            return Observable.fromCallable(AuthInterceptor(25, livenessHelper, preprocessingResult)).subscribeOn(Schedulers.io())
        }
        // Both branches return an Observable, so apply always hands back a stream and never a bare
        // FaceImage; this one emits on the subscribing thread with no scheduler change.
        return Observable.just(preprocessingResult)
    }

    /**
     * Picasso sets the cache policy on the request itself; this only executes it on the
     * session client, through the Firebase Performance wrapper, on the calling thread.
     */
    @Throws(IOException::class)
    override fun load(request: Request): okhttp3.Response =
        FirebasePerfOkHttpClient.execute((experiments as OkHttpClient).newCall(request))

    /**
     * Nothing is released: the OkHttpClient in experiments is not closed when shutdown is called,
     * so its connections and dispatcher stay with whoever created the client.
     */
    override fun shutdown() {}

    /**
     * Takes the result of an activity launched for the question fragment and stores the returned
     * Uri, as a string, in the sub-question at subQuestionItemPosition, then shows the image in
     * cameraView. A cancelled result, a missing Intent or an Intent with no data Uri changes
     * nothing and shows nothing. Only an exception inside the try block leads to the retry dialog.
     */
    override fun onActivityResult(result: Any?) {
        val result2 = result as ActivityResult
        val questionFragment: CalriNexQuestionFragment = experiments as CalriNexQuestionFragment
        try {
            val resultCode = result2.resultCode
            questionFragment.activity
            // Only RESULT_OK is acted on; RESULT_CANCELED or any other code leaves recyclerData
            // and the preview as they were.
            if (resultCode == Activity.RESULT_OK) {
                val data = result2.data
                if (data != null) {
                    // data.data is the Uri the launched activity returned. A null value ends the
                    // method quietly, the same as a cancel.
                    val imageUri: Uri? = data.data
                    if (imageUri != null) {
                        (questionFragment.recyclerData[questionFragment.subQuestionItemPosition] as AuditSubQuestionsList)
                            .setValue(imageUri.toString())
                        // The value is stored first and the preview set second, so if setImageURI
                        // throws, the sub-question already holds the new Uri while the retry
                        // dialog still appears.
                        questionFragment.cameraView.setImageURI(imageUri)
                        return
                    }
                }
            }
        } catch (e: Exception) {
            // Reached, for example, when subQuestionItemPosition lies outside recyclerData
            // (IndexOutOfBoundsException) or that row is not an AuditSubQuestionsList
            // (ClassCastException). The stack trace is printed and the user is asked to try again.
            e.printStackTrace()
            // Back or an outside touch cannot dismiss the dialog. Its Ok handler is empty, so the
            // button only closes it and nothing is retried automatically.
            AlertDialog.Builder(questionFragment.context)
                .setMessage("Please try again")
                .setTitle(R.string.app_name)
                .setPositiveButton("Ok") { dialog: DialogInterface?, i: Int -> }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Handles a selected statistics item on ObservationDashboardFragment. It writes the item's id
     * and the fragment's selected academic year and cycle, each passed through Encrypt.encrypt,
     * into shared preferences. It then resolves the display name from tileList and opens
     * OfficerObservationProgressActivity with the user flag, tile name and district name as
     * extras. taskCode is compared with statisticTypeId, so it is the item's type id, not its list
     * position.
     */
    fun onObservationInfoItemClick(taskCode: String?) {
        GlobalDeclarations.editor.putString("calriNexObservationStatisticId", Encrypt.encrypt(taskCode))
        // This is the same editor object as GlobalDeclarations.editor, so puts made through either
        // reference go into one pending batch, which the commit below writes.
        val editor: SharedPreferences.Editor = GlobalDeclarations.editor
        val observationInfoFragment: ObservationDashboardFragment =
            experiments as ObservationDashboardFragment
        editor.putString(
            "SelectedAcademicYearId",
            Encrypt.encrypt(observationInfoFragment.selectedAcademicYearId)
        )
        GlobalDeclarations.editor.putString(
            "SelectedAcademicCycleId",
            Encrypt.encrypt(observationInfoFragment.selectedAcademicCycleId)
        )
        // commit writes synchronously on the calling thread, so all three values are stored before
        // the next screen starts and can read them. Its boolean result is not checked.
        GlobalDeclarations.editor.commit()
        // Finds the first tileList entry whose statisticTypeId equals taskCode and takes its
        // statisticType. With entries whose ids are "3" and "7", taskCode "7" selects the second
        // entry's name. An id that matches no entry yields an empty string, and the activity still
        // opens with that empty tile name.
        observationInfoFragment.tileName = observationInfoFragment.tileList.stream()
            .filter { task -> (task as StatisticsSummaryData).statisticTypeId == taskCode }
            .map { task -> (task as StatisticsSummaryData).statisticType }
            .findFirst().orElse("") as String
        // Copied to GlobalDeclarations so that code which never receives the Intent can read the
        // same tile name.
        GlobalDeclarations.tileName = observationInfoFragment.tileName
        val intent: Intent = Intent(
            observationInfoFragment.requireActivity(),
            OfficerObservationProgressActivity::class.java
        )
        intent.putExtra("FLAG", observationInfoFragment.userFlag)
        intent.putExtra("Tile", observationInfoFragment.tileName)
        intent.putExtra("DistrictName", GlobalDeclarations.districtName)
        // requireActivity above throws IllegalStateException when the fragment is not attached. By
        // then the preferences are already committed, but no activity is started.
        observationInfoFragment.startActivity(intent)
    }

    /**
     * Kind 6 response handler for CalriNexObservationsViewActivity. On code 200 it refills the
     * question, sub-question and option lists from the body and saves them to the local database
     * when all three are present. It then reads them back module by module, numbers the questions
     * within each module, groups them by module and attaches CalriNexQuestionsPreviewAdapter to
     * observationsDataRv. Other codes or a missing body show an alert, and an exception shows the
     * generic retry message.
     */
    private fun onResponseCalriNexObservationsViewActivity5(call: Call<Any?>, response: Response<Any?>) {
        val viewActivity = experiments as CalriNexObservationsViewActivity
        val optionsListDb = viewActivity.optionsListDb
        val subQuestionsListDb = viewActivity.subQuestionsListDb
        val questionsListDb = viewActivity.questionsListDb
        val progressDialog = viewActivity.progressDialog
        // The dialog is closed before the body is parsed, so it is gone on every path below, the
        // exception path included. The isFinishing check avoids touching the dialog of an activity
        // that is being torn down.
        if (progressDialog != null && progressDialog.isShowing && !viewActivity.isFinishing) {
            viewActivity.progressDialog.dismiss()
        }
        try {
            // A body of any other type throws ClassCastException here, and the catch block turns
            // it into the generic retry alert.
            val observationResponse = response.body() as TeacherWiseObservationDataResponse?
            if (observationResponse != null && observationResponse.getResponseCode() != null) {
                if (observationResponse.getResponseCode().equals("200", ignoreCase = true)) {
                    // The three Db lists are the activity's own list objects, read into locals
                    // above, so clearing the locals also empties the activity's fields. Clearing
                    // before refilling keeps a second 200 response from adding onto the rows of
                    // the first.
                    viewActivity.questionsList.clear()
                    viewActivity.subQuestionsList.clear()
                    viewActivity.optionsList.clear()
                    questionsListDb.clear()
                    subQuestionsListDb.clear()
                    optionsListDb.clear()
                    // A list is replaced only by a non-empty response list. An absent or empty one
                    // leaves the cleared list in place, which later makes the save step skip.
                    if (observationResponse.getQuestionsList() != null && !observationResponse.getQuestionsList().isEmpty()) {
                        viewActivity.questionsList = observationResponse.getQuestionsList()
                    }
                    if (observationResponse.getSubQuestionsList() != null && !observationResponse.getSubQuestionsList().isEmpty()) {
                        viewActivity.subQuestionsList = observationResponse.getSubQuestionsList()
                        // globalRecyclerData is rewritten only when sub-questions arrived;
                        // otherwise it keeps whatever was put there earlier.
                        GlobalDeclarations.globalRecyclerData.clear()
                        GlobalDeclarations.globalRecyclerData.addAll(viewActivity.subQuestionsList)
                    }
                    // Set unconditionally, even to null, and used as the observation key for every
                    // save and read below.
                    GlobalDeclarations.observationId = observationResponse.getObservationId()
                    if (observationResponse.getOptionsList() != null && !observationResponse.getOptionsList().isEmpty()) {
                        viewActivity.optionsList = observationResponse.getOptionsList()
                    }
                    // Starts empty and is assigned from the first question at index 0 of the
                    // numbering loop, so the empty value is never compared.
                    var moduleId: String? = ""
                    val questionsSaved: String
                    val subQuestionsSaved: String
                    val optionsSaved: String
                    // All three lists must be non-empty before anything is saved. If any is empty,
                    // the three results stay empty strings and the SUCCESS check fails. Nothing is
                    // then rendered, and the method returns without an alert, leaving the screen
                    // with cleared data.
                    if (!viewActivity.questionsList.isEmpty() && !viewActivity.subQuestionsList.isEmpty()
                        && !viewActivity.optionsList.isEmpty()
                    ) {
                        val details = viewActivity.observationsData
                        // Rows are keyed by schoolId, teacher id and observationId. The teacher id
                        // is observationsData's teacherCmsfId when observationsData is set,
                        // otherwise the logged-in userid. Every save and read in this method uses
                        // the same choice, so the rows written here are the ones read back.
                        questionsSaved = viewActivity.db.saveObservationQuestions(
                            GlobalDeclarations.schoolId,
                            if (details != null) details.getTeacherCmsfId() else GlobalDeclarations.userid,
                            GlobalDeclarations.observationId,
                            viewActivity.questionsList,
                            viewActivity.subQuestionsList
                        )
                        val details1 = viewActivity.observationsData
                        subQuestionsSaved = viewActivity.db.saveSubQuestions(
                            viewActivity.subQuestionsList,
                            if (details1 != null) details1.getTeacherCmsfId() else GlobalDeclarations.userid,
                            GlobalDeclarations.observationId
                        )
                        val details2 = viewActivity.observationsData
                        optionsSaved = viewActivity.db.saveObservationOptions(
                            viewActivity.optionsList,
                            if (details2 != null) details2.getTeacherCmsfId() else GlobalDeclarations.userid,
                            GlobalDeclarations.observationId
                        )
                    } else {
                        questionsSaved = ""
                        subQuestionsSaved = ""
                        optionsSaved = ""
                    }
                    // Each save must report SUCCESS, compared ignoring case, so "success" also
                    // passes. Any other result from any one of the three saves skips rendering.
                    if (questionsSaved.equals("SUCCESS", ignoreCase = true)
                        && subQuestionsSaved.equals("SUCCESS", ignoreCase = true)
                        && optionsSaved.equals("SUCCESS", ignoreCase = true)
                    ) {
                        val details = viewActivity.observationsData
                        // modulesList drives the read-back loop. A module missing from it
                        // contributes no questions, sub-questions or options, even if they were
                        // just saved.
                        viewActivity.modulesList = viewActivity.db.getObservationModules(
                            GlobalDeclarations.schoolId,
                            if (details != null) details.getTeacherCmsfId() else GlobalDeclarations.userid
                        )
                        Log.i("MyTag", "onResponse: " + viewActivity.modulesList.size)
                        // Questions, sub-questions and options are re-read from the database
                        // module by module, in the order getCalriNexQuestionModulesList returns.
                        // The screen therefore shows the stored drafts, not the raw response.
                        for (modules in viewActivity.modulesList as ArrayList<SVModule>) {
                            val details1 = viewActivity.observationsData
                            questionsListDb.addAll(
                                viewActivity.db.getAuditQuestions(
                                    modules.moduleId,
                                    GlobalDeclarations.schoolId,
                                    if (details1 != null) details1.getTeacherCmsfId() else GlobalDeclarations.userid
                                )
                            )
                            val details2 = viewActivity.observationsData
                            subQuestionsListDb.addAll(
                                viewActivity.db.getObservationSubQuestionsFiltered(
                                    modules.moduleId,
                                    GlobalDeclarations.schoolId,
                                    if (details2 != null) details2.getTeacherCmsfId() else GlobalDeclarations.userid
                                )
                            )
                            val details3 = viewActivity.observationsData
                            optionsListDb.addAll(
                                viewActivity.db.getAuditOptions(
                                    modules.moduleId,
                                    GlobalDeclarations.schoolId,
                                    if (details3 != null) details3.getTeacherCmsfId() else GlobalDeclarations.userid
                                )
                            )
                        }
                        // number the questions from 0 within each module
                        var position = 0
                        // For module ids A, A, B, B, B, A the positions become 0, 1, 0, 1, 2, 0. A
                        // module that reappears after another starts again at 0, because only the
                        // previous question's module is remembered, not every module seen.
                        for (i in 0 until questionsListDb.size) {
                            if (i == 0) {
                                moduleId = (questionsListDb[i] as AuditQuestions).getModuleID()
                            }
                            if ((questionsListDb[i] as AuditQuestions).getModuleID().equals(moduleId, ignoreCase = true)) {
                                (questionsListDb[i] as AuditQuestions).setPosition(position)
                                position++
                            } else {
                                // Leaves moduleId holding the module of the latest question.
                                moduleId = (questionsListDb[i] as AuditQuestions).getModuleID()
                                (questionsListDb[i] as AuditQuestions).setPosition(0)
                                // position becomes 1 because this question has just taken 0, so
                                // the next question of the same module gets 1.
                                position = 1
                            }
                        }
                        // Only sub-questions accepted by AuditFixedFilterPredicate(17) are grouped
                        // and handed to the adapter; the options are passed on unfiltered.
                        val filteredSubQuestions = subQuestionsListDb.stream()
                            .filter(AuditFixedFilterPredicate(17))
                            .collect(Collectors.toList<Any?>()) as List<*>
                        val groupedQuestions = ArrayList<Any?>()
                        // LinkedHashMap keeps module ids in the order they first appear among the
                        // filtered sub-questions, so groupedQuestions follows that order rather
                        // than modulesList's.
                        val questionsByModule = LinkedHashMap<Any?, Any?>()
                        for (subQuestion in filteredSubQuestions as List<AuditSubQuestionsList>) {
                            val subModuleId = subQuestion.getModuleID()
                            val componentID = subQuestion.getComponentID()
                            // With no questions at all, no sub-question finds a match, and
                            // groupedQuestions ends up empty.
                            val currentModuleId = subModuleId
                            // A sub-question with a null or blank module id or component id is
                            // left out of the grouping and adds no questions.
                            if (currentModuleId != null && !currentModuleId.trim().isEmpty()
                                && componentID != null && !componentID.trim().isEmpty()
                            ) {
                                // Questions are matched by AuditFilterPredicate using the
                                // sub-question's component and module ids. Several sub-questions
                                // of one component find the same question objects. The map value
                                // is cast to MutableSet, and a set never holds the same instance
                                // twice, so each such question is kept once per module.
                                val matchingQuestions = questionsListDb.stream()
                                    .filter(AuditFilterPredicate(4, componentID, subModuleId))
                                    .collect(Collectors.toList<Any?>()) as List<*>
                                (questionsByModule.computeIfAbsent(currentModuleId, FieldExtractor(10)) as MutableSet<Any?>)
                                    .addAll(matchingQuestions)
                            }
                        }
                        for (entry in questionsByModule.entries) {
                        }
                        // groupedQuestions starts empty and is given to the DropdownItemMapper
                        // consumer, which receives each module's question set in map order. The
                        // same list is then passed to the adapter as its question list.
                        questionsByModule.values.forEach(DropdownItemMapper(groupedQuestions, 11))
                        // A new layout manager is set on each successful load and replaces any
                        // earlier one.
                        viewActivity.observationsDataRv.layoutManager = LinearLayoutManager(viewActivity.applicationContext)
                        val details1 = viewActivity.observationsData
                        val teacherId = if (details1 != null) details1.getTeacherCmsfId() else GlobalDeclarations.userid
                        // The adapter gets the grouped questions, the filtered sub-questions and
                        // all of optionsListDb. The activity fills two listener positions, and
                        // canEdit is passed on as the activity holds it.
                        viewActivity.observationsDataRv.adapter = CalriNexQuestionsPreviewAdapter(
                            teacherId,
                            groupedQuestions as ArrayList<AuditQuestions>,
                            filteredSubQuestions as List<AuditQuestions>,
                            viewActivity.optionsListDb,
                            viewActivity,
                            viewActivity,
                            viewActivity.canEdit
                        )
                        // post queues the runnable on the view's message queue, so it runs after
                        // this method returns and after the new adapter is in place.
                        viewActivity.observationsDataRv.post(ScrollVisibilityRunnable(viewActivity, 0))
                        // addOnScrollListener appends to the RecyclerView's listener list, while
                        // setOnTouchListener on the next line replaces any earlier touch listener.
                        // This block runs again on each successful load.
                        viewActivity.observationsDataRv.addOnScrollListener(ArrowHidingScrollListener(viewActivity, 2))
                        viewActivity.observationsDataRv.setOnTouchListener(PreviewTouchListener(viewActivity, 1))
                    }
                    // Every 200 response returns here, whether or not the lists were rendered.
                    return
                }
                // Other codes are tried in a fixed order. 205 asks the user to log in again, and
                // 302 asks for an app update. 305, and any other code that carries a message,
                // shows that message. A code with no message shows the unknown-error text.
                if (observationResponse.getResponseCode().equals("205", ignoreCase = true)) {
                    Utils.showAlertToLogin(viewActivity, observationResponse.getResponseMessage())
                    return
                }
                if (observationResponse.getResponseCode().equals("302", ignoreCase = true)) {
                    viewActivity.getString(R.string.app_name)
                    Utils.showAlertToUpdate(viewActivity, observationResponse.getResponseMessage())
                    return
                }
                if (observationResponse.getResponseCode().equals("305", ignoreCase = true)) {
                    viewActivity.getString(R.string.app_name)
                    Utils.showAlert(viewActivity, observationResponse.getResponseMessage(), true)
                    return
                }
                if (observationResponse.getResponseMessage() != null) {
                    viewActivity.getString(R.string.app_name)
                    Utils.showAlert(viewActivity, observationResponse.getResponseMessage(), true)
                    return
                }
                viewActivity.getString(R.string.app_name)
                Utils.showAlert(
                    viewActivity,
                    viewActivity.resources.getString(R.string.unknown_error_occurred), true
                )
                return
            }
            // Reached when the body or its responseCode is null.
            viewActivity.getString(R.string.app_name)
            Utils.showAlert(
                viewActivity,
                viewActivity.resources.getString(R.string.unknown_error_occurred), true
            )
        } catch (e: Exception) {
            // Any exception in parsing, saving or rendering ends here. Work already done, such as
            // cleared lists or saved rows, is not undone.
            viewActivity.getString(R.string.app_name)
            Utils.showAlert(
                viewActivity,
                viewActivity.resources.getString(R.string.Something_went_wrong_Please_Try_again), true
            )
        }
    }

    /**
     * Kind 8 response handler for saving one answer in TeachToolsQuestionActivity. On 200 it
     * records the returned observationId, and on the first question it clears the stored data for
     * that observation. It then writes the current question to the local database, together with
     * its sub-questions for List inputs, moves on through proceedOrNext and updates the progress
     * bar and counter. Other codes close the loading dialog and show an alert.
     */
    private fun onResponseTeachToolsQuestionActivity5(call: Call<Any?>, response: Response<Any?>) {
        val questionActivity = experiments as TeachToolsQuestionActivity
        try {
            // A null body skips every branch below, so nothing is shown.
            val commonResponse = response.body() as CommonResponse?
            if (commonResponse != null) {
                if (commonResponse.getResponseCode() != null
                    && commonResponse.getResponseCode().equals("200", ignoreCase = true)
                ) {
                    // Unlike the kind 6 handler, the loading dialog is closed inside each branch
                    // rather than once before parsing.
                    val dialog = questionActivity.loadingDialog
                    if (dialog != null && dialog.isShowing && !questionActivity.isFinishing) {
                        questionActivity.loadingDialog.dismiss()
                    }
                    // The id is replaced only by a non-empty value; otherwise the id from an
                    // earlier answer stays in use for the database writes below.
                    if (commonResponse.getObservationId() != null && !commonResponse.getObservationId().isEmpty()) {
                        questionActivity.observationId = commonResponse.getObservationId()
                        GlobalDeclarations.observationId = questionActivity.observationId
                    }
                    // This runs after the id update, so on the first page the clear targets the id
                    // the server just returned. Answers from an earlier attempt under that id are
                    // wiped before the first answer is stored.
                    if (questionActivity.questionPager.currentItem == 0) {
                        questionActivity.db.clearObservationData(questionActivity.observationId)
                    }
                    // Only questions whose mandatory flag is "Y", ignoring case, are written and
                    // advanced through proceedOrNext. For any other flag this block is skipped and
                    // only the progress views below are refreshed.
                    if ((questionActivity.questions[questionActivity.questionPager.currentItem] as AuditQuestions)
                            .getIsMandatory().equals("Y", ignoreCase = true)
                    ) {
                        val isListInput = (questionActivity.questions[questionActivity.questionPager.currentItem] as AuditQuestions)
                            .getInputType().equals("List", ignoreCase = true)
                        val emptyTeacherId = ""
                        if (isListInput) {
                            // Finds the first question whose component is C04 or C05 and stops
                            // there. If isSubQuestionValueChanged is set at that point,
                            // resetObservationAnswers runs once. With no such question the loop
                            // runs to the end and nothing is reset.
                            for (questions in questionActivity.questions) {
                                val question = questions as AuditQuestions
                                if (!question.getComponentID().equals("C04", ignoreCase = true)
                                    && !question.getComponentID().equals("C05", ignoreCase = true)
                                ) {
                                    continue
                                }
                                if (GlobalDeclarations.isSubQuestionValueChanged) {
                                    TeachToolsQuestionActivity.resetObservationAnswers(questionActivity)
                                }
                                break
                            }
                            val componentID = (questionActivity.questions[questionActivity.questionPager.currentItem] as AuditQuestions)
                                .getComponentID()
                            // Every sub-question whose componentID equals the current question's,
                            // ignoring case, is written: a question with component C04 writes all
                            // C04 sub-questions. The teacher id read just above is not passed to
                            // this call.
                            for (i in 0 until questionActivity.subQuestions.size) {
                                if ((questionActivity.subQuestions[i] as AuditSubQuestionsList).getComponentID()
                                        .equals(componentID, ignoreCase = true)
                                ) {
                                    if (questionActivity.observationData.getTeacherCmsfId() != null) {
                                        questionActivity.observationData.getTeacherCmsfId()
                                    }
                                    questionActivity.db.updateAuditSubQuestion(
                                        questionActivity.subQuestions[i] as AuditSubQuestionsList,
                                        questionActivity.schoolId,
                                        questionActivity.observationId
                                    )
                                }
                            }
                            // The question row is written after its sub-questions. When
                            // observationData has no teacherCmsfId, emptyTeacherId is passed
                            // instead.
                            questionActivity.db.updateObservationQuestion(
                                questionActivity.questions[questionActivity.questionPager.currentItem] as AuditQuestions,
                                questionActivity.schoolId,
                                if (questionActivity.observationData.getTeacherCmsfId() != null)
                                    questionActivity.observationData.getTeacherCmsfId() else emptyTeacherId,
                                questionActivity.observationId
                            )
                            // proceedOrNext is called only after the database writes, so whatever
                            // it does next finds the answer already stored.
                            questionActivity.proceedOrNext()
                        } else {
                            questionActivity.db.updateObservationQuestion(
                                questionActivity.questions[questionActivity.questionPager.currentItem] as AuditQuestions,
                                questionActivity.schoolId,
                                if (questionActivity.observationData.getTeacherCmsfId() != null)
                                    questionActivity.observationData.getTeacherCmsfId() else emptyTeacherId,
                                questionActivity.observationId
                            )
                            questionActivity.proceedOrNext()
                        }
                    }
                    // These values are read after proceedOrNext, so they reflect the page the
                    // pager shows by then. With 10 questions and currentItem 2, the bar shows 3 of
                    // 10, animated, and the label reads "Question 3 / 10".
                    questionActivity.progressBar.setMax(questionActivity.questions.size)
                    questionActivity.progressBar.setProgress(questionActivity.questionPager.currentItem + 1, true)
                    questionActivity.questionsCountTv.setText(
                        "Question " + (questionActivity.questionPager.currentItem + 1) + " / " + questionActivity.questions.size
                    )
                    return
                }
                // 305 shows the server message through Utils.showAlert with false, whereas the
                // kind 6 screen passes true for 305.
                if (commonResponse.getResponseCode() != null
                    && commonResponse.getResponseCode().equals("305", ignoreCase = true)
                ) {
                    val dialog = questionActivity.loadingDialog
                    if (dialog != null && dialog.isShowing && !questionActivity.isFinishing) {
                        questionActivity.loadingDialog.dismiss()
                    }
                    questionActivity.getString(R.string.app_name)
                    Utils.showAlert(questionActivity, commonResponse.getResponseMessage(), false)
                    return
                }
                // If responseCode is null, the null-guarded checks above are skipped and the !!
                // here throws NullPointerException. The catch block then closes the dialog and
                // shows the generic retry alert.
                if (commonResponse.getResponseCode()!!.equals("205", ignoreCase = true)) {
                    val dialog = questionActivity.loadingDialog
                    if (dialog != null && dialog.isShowing && !questionActivity.isFinishing) {
                        questionActivity.loadingDialog.dismiss()
                    }
                    Utils.showAlertToLogin(questionActivity, commonResponse.getResponseMessage())
                    return
                }
                if (commonResponse.getResponseCode()!!.equals("302", ignoreCase = true)) {
                    val dialog = questionActivity.loadingDialog
                    if (dialog != null && dialog.isShowing && !questionActivity.isFinishing) {
                        questionActivity.loadingDialog.dismiss()
                    }
                    questionActivity.getString(R.string.app_name)
                    Utils.showAlertToUpdate(questionActivity, commonResponse.getResponseMessage())
                    return
                }
                // Any other code closes the dialog and sends the message, or the unknown-error
                // text, through Utils.showAlertDialog rather than Utils.showAlert.
                val dialog = questionActivity.loadingDialog
                if (dialog != null && dialog.isShowing && !questionActivity.isFinishing) {
                    questionActivity.loadingDialog.dismiss()
                }
                if (commonResponse.getResponseMessage() != null) {
                    Utils.showAlertDialog(questionActivity, commonResponse.getResponseMessage())
                    return
                }
                Utils.showAlertDialog(questionActivity, questionActivity.getString(R.string.unknown_error_occurred))
            }
        } catch (e: Exception) {
            // The catch also closes the loading dialog, because the exception may come before any
            // branch has closed it.
            val dialog = questionActivity.loadingDialog
            if (dialog != null && dialog.isShowing && !questionActivity.isFinishing) {
                questionActivity.loadingDialog.dismiss()
            }
            questionActivity.getString(R.string.app_name)
            Utils.showAlert(
                questionActivity,
                questionActivity.resources.getString(R.string.Something_went_wrong_Please_Try_again), false
            )
        }
    }

    /**
     * Dispatches a finished call to the branch for kind. Retrofit calls this for every response
     * that arrives, so a non-2xx HTTP status also lands here. Only the worker branch checks
     * response.isSuccessful; the screen branches go by the body and its responseCode alone.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Ids 6 and 8 go to the private handlers above. Any id not listed here is handled as
        // the attendance worker.
        when (kind) {
            1 -> {
                // Kind 1 loads the filter data for StudentMarksViewActivity and shows the medium
                // choices as a horizontal list.
                val studentMarksViewActivity = experiments as StudentMarksViewActivity

                val dialog = studentMarksViewActivity.progressDialog
                if (dialog != null && dialog.isShowing && !studentMarksViewActivity.isFinishing) {
                    // The progress dialog is closed before parsing, so every outcome below leaves
                    // it closed.
                    studentMarksViewActivity.progressDialog!!.dismiss()
                }

                try {
                    val studentMarksResponse: StudentMarksResponse? =
                        response.body() as StudentMarksResponse?
                    if (studentMarksResponse != null && studentMarksResponse.getResponseCode() != null) {
                        if ((studentMarksResponse.getResponseCode()
                                .equals("200", ignoreCase = true))
                        ) {

                            // A 200 response is used only when the academic year, medium,
                            // class-section and exam-type lists are all non-null and non-empty. If
                            // any one is missing, the unknown-error alert appears even though the
                            // code was 200. Only the class-section and medium lists are stored
                            // here.
                            if (studentMarksResponse.getAcademicYearList() != null && !studentMarksResponse.getAcademicYearList()
                                    .isEmpty() && studentMarksResponse.getMediumList() != null && !studentMarksResponse.getMediumList()
                                    .isEmpty() && studentMarksResponse.getClassSectionData() != null && !studentMarksResponse.getClassSectionData()
                                    .isEmpty() && studentMarksResponse.getExamTypeList() != null && !studentMarksResponse.getExamTypeList()
                                    .isEmpty()
                            ) {
                                // Fresh lists replace the earlier ones, so a repeated load does
                                // not add to them. classesList is reset to empty and is not filled
                                // in this branch.
                                studentMarksViewActivity.globalMediumList = java.util.ArrayList()
                                studentMarksViewActivity.classSectionData = java.util.ArrayList()
                                studentMarksViewActivity.classesList = java.util.ArrayList()

                                studentMarksViewActivity.classSectionData.addAll(
                                    studentMarksResponse.getClassSectionData()
                                )

                                studentMarksViewActivity.globalMediumList.addAll(
                                    studentMarksResponse.getMediumList()
                                )
                                studentMarksViewActivity.mediumList = java.util.ArrayList()

                                // Every medium starts unselected, whatever the server sent, so the
                                // row opens with nothing chosen.
                                for (i in studentMarksViewActivity.globalMediumList.indices) {
                                    (studentMarksViewActivity.globalMediumList[i] as DataItems).setSelected(
                                        false
                                    )
                                }

                                // mediumList and globalMediumList hold the same DataItems objects,
                                // so a selection flag set through the adapter shows in both lists.
                                studentMarksViewActivity.mediumList.addAll(studentMarksViewActivity.globalMediumList)

                                studentMarksViewActivity.mediumRv.setLayoutManager(
                                    LinearLayoutManager(
                                        studentMarksViewActivity,
                                        LinearLayoutManager.HORIZONTAL,
                                        false
                                    )
                                )

                                studentMarksViewActivity.mediumAdapter = MultiModeAdapter(
                                    studentMarksViewActivity.mediumList,
                                    null,
                                    "Medium",
                                    studentMarksViewActivity,
                                    studentMarksViewActivity
                                )
                                studentMarksViewActivity.mediumRv.setAdapter(studentMarksViewActivity.mediumAdapter)

                            } else {
                                studentMarksViewActivity.getString(R.string.app_name)
                                Utils.showAlert(
                                    studentMarksViewActivity,
                                    studentMarksViewActivity.resources
                                        .getString(R.string.unknown_error_occurred), true
                                )
                            }
                        } else if ((studentMarksResponse.getResponseCode()
                                .equals("205", ignoreCase = true))
                        ) {
                            Utils.showAlertToLogin(
                                studentMarksViewActivity,
                                studentMarksResponse.getResponseMessage()
                            )
                        } else if ((studentMarksResponse.getResponseCode()
                                .equals("302", ignoreCase = true))
                        ) {
                            studentMarksViewActivity.getString(R.string.app_name)
                            Utils.showAlertToUpdate(
                                studentMarksViewActivity,
                                studentMarksResponse.getResponseMessage()
                            )
                        } else if (studentMarksResponse.getResponseMessage() != null) {
                            studentMarksViewActivity.getString(R.string.app_name)
                            Utils.showAlert(
                                studentMarksViewActivity,
                                studentMarksResponse.getResponseMessage(),
                                true
                            )
                        } else {
                            studentMarksViewActivity.getString(R.string.app_name)
                            Utils.showAlert(
                                studentMarksViewActivity,
                                studentMarksViewActivity.resources
                                    .getString(R.string.unknown_error_occurred), true
                            )
                        }
                    } else {
                        studentMarksViewActivity.getString(R.string.app_name)
                        Utils.showAlert(
                            studentMarksViewActivity,
                            studentMarksViewActivity.resources
                                .getString(R.string.unknown_error_occurred), true
                        )
                    }
                } catch (e: java.lang.Exception) {
                    // Catches exceptions from the cast and the list handling, for example a
                    // ClassCastException when a medium list element is not a DataItems.
                    studentMarksViewActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        studentMarksViewActivity,
                        studentMarksViewActivity.resources
                            .getString(R.string.Something_went_wrong_Please_Try_again), true
                    )
                }
            }

            3 -> {
                // Kind 3 fills ScorecardActivity's tabs from the score card response.
                val scorecardActivity = experiments as ScorecardActivity

                // The dialog is closed whenever it is showing; this branch has no isFinishing
                // check.
                if (scorecardActivity.progressDialog != null
                    && scorecardActivity.progressDialog.isShowing()
                ) {
                    scorecardActivity.progressDialog.dismiss()
                }
                try {
                    val scoreCardFetchingResponse: ScoreCardFetchingResponse? =
                        response.body() as ScoreCardFetchingResponse?
                    if (scoreCardFetchingResponse != null) {
                        if (scoreCardFetchingResponse.getResponseCode() != null) {
                            if ((scoreCardFetchingResponse.getResponseCode().equals("200", ignoreCase = true))) {
                                // clear() empties the old list object before the field is pointed
                                // at the response's element list, so any other holder of the old
                                // list sees it empty. The behaviour list becomes tabData, and
                                // setupViewPager runs only after both fields are set.
                                scorecardActivity.tabNames.clear()
                                scorecardActivity.tabNames =
                                    scoreCardFetchingResponse.getElementScoreCardList()
                                scorecardActivity.tabData =
                                    scoreCardFetchingResponse.getBehaviourScoreCardList()
                                ScorecardActivity.setupViewPager(scorecardActivity)
                            } else if ((scoreCardFetchingResponse.getResponseCode().equals("205", ignoreCase = true))) {
                                Utils.showAlertToLogin(
                                    scorecardActivity,
                                    scoreCardFetchingResponse.getResponseMessage()
                                )
                            } else if ((scoreCardFetchingResponse.getResponseCode().equals("302", ignoreCase = true))) {
                                scorecardActivity.getString(R.string.app_name)
                                Utils.showAlertToUpdate(
                                    scorecardActivity,
                                    scoreCardFetchingResponse.getResponseMessage()
                                )
                            } else if ((scoreCardFetchingResponse.getResponseCode().equals("305", ignoreCase = true))) {
                                // 305 shows the server message with false, while the other message
                                // alerts in this branch pass true.
                                scorecardActivity.getString(R.string.app_name)
                                Utils.showAlert(
                                    scorecardActivity,
                                    scoreCardFetchingResponse.getResponseMessage(),
                                    false
                                )
                            } else if (scoreCardFetchingResponse
                                    .getResponseMessage() != null
                            ) {
                                scorecardActivity.getString(R.string.app_name)
                                Utils.showAlert(
                                    scorecardActivity,
                                    scoreCardFetchingResponse.getResponseMessage(),
                                    true
                                )
                            } else {
                                scorecardActivity.getString(R.string.app_name)
                                Utils.showAlert(
                                    scorecardActivity,
                                    scorecardActivity.resources
                                        .getString(R.string.unknown_error_occurred), true
                                )
                            }
                        } else {
                            scorecardActivity.getString(R.string.app_name)
                            Utils.showAlert(
                                scorecardActivity,
                                scorecardActivity.resources
                                    .getString(R.string.unknown_error_occurred), true
                            )
                        }
                    } else {
                        scorecardActivity.getString(R.string.app_name)
                        Utils.showAlert(
                            scorecardActivity,
                            scorecardActivity.resources
                                .getString(R.string.unknown_error_occurred), true
                        )
                    }
                } catch (e: java.lang.Exception) {
                    scorecardActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        scorecardActivity,
                        scorecardActivity.resources
                            .getString(R.string.Something_went_wrong_Please_Try_again), true
                    )
                }
            }

            4 -> {
                // Kind 4 handles the CommonResponse returned to CalriNexMainPreviewActivity. On
                // 200 it shows the server message in a dialog that offers a single yes button.
                val previewActivity = experiments as CalriNexMainPreviewActivity
                if (previewActivity.progressDialog != null
                    && previewActivity.progressDialog.isShowing()
                    && !previewActivity.isFinishing
                ) {
                    previewActivity.progressDialog.dismiss()
                }

                try {
                    val response2: CommonResponse? = response.body() as CommonResponse?
                    if (response2 != null) {
                        if (response2.getResponseCode() != null) {
                            if ((response2.getResponseCode().equals("200", ignoreCase = true))) {
                                TypedHolder(29)
                                // The dialog from TypedHolder.showAlertDialog carries the server
                                // message. A transparent window background leaves the layout's own
                                // background as the only one visible.
                                val alertDialog: Dialog = TypedHolder.showAlertDialog(previewActivity, response2.getResponseMessage())
                                alertDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                // Both buttons are looked up in the dialog's layout. A missing id,
                                // or a view that is not an AppCompatButton, throws, and the catch
                                // turns it into the retry alert. no is hidden, so only yes is
                                // offered.
                                val yesButton: AppCompatButton =
                                    alertDialog.findViewById<View?>(R.id.yes) as AppCompatButton
                                val noButton: AppCompatButton =
                                    alertDialog.findViewById<View?>(R.id.no) as AppCompatButton
                                noButton.setVisibility(View.GONE)
                                yesButton.setOnClickListener(
                                    // The preview's yes click reads the screen from the submit callback
                                    // (kind 19, this same answer).
                                    ActionClickListener(12, ResponseCallback(previewActivity, 19), alertDialog)
                                )
                            } else if ((response2.getResponseCode().equals("205", ignoreCase = true))) {
                                Utils.showAlertToLogin(
                                    previewActivity,
                                    response2.getResponseMessage()
                                )
                            } else if ((response2.getResponseCode().equals("302", ignoreCase = true))) {
                                previewActivity.getString(R.string.app_name)
                                Utils.showAlertToUpdate(
                                    previewActivity,
                                    response2.getResponseMessage()
                                )
                            } else if (response2.getResponseMessage() != null) {
                                previewActivity.getString(R.string.app_name)
                                // Every alert on this screen passes false, the unknown-error and
                                // retry alerts included.
                                Utils.showAlert(
                                    previewActivity,
                                    response2.getResponseMessage(),
                                    false
                                )
                            } else {
                                previewActivity.getString(R.string.app_name)
                                Utils.showAlert(
                                    previewActivity,
                                    previewActivity.resources
                                        .getString(R.string.unknown_error_occurred), false
                                )
                            }
                        } else {
                            previewActivity.getString(R.string.app_name)
                            Utils.showAlert(
                                previewActivity,
                                previewActivity.resources
                                    .getString(R.string.unknown_error_occurred), false
                            )
                        }
                    } else {
                        previewActivity.getString(R.string.app_name)
                        Utils.showAlert(
                            previewActivity,
                            previewActivity.resources
                                .getString(R.string.unknown_error_occurred), false
                        )
                    }
                } catch (e: java.lang.Exception) {
                    previewActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        previewActivity,
                        previewActivity.resources
                            .getString(R.string.Something_went_wrong_Please_Try_again), false
                    )
                }
            }

            6 -> onResponseCalriNexObservationsViewActivity5(call, response)
            8 -> onResponseTeachToolsQuestionActivity5(call, response)
            9 -> {
                // Kind 9 passes a 200 TeacherObservationsResponse to
                // TeacherObservationsActivity.populateView, which does the rendering. This branch
                // only closes the dialog and picks the alert for other codes.
                val teacherObservationsActivity = experiments as TeacherObservationsActivity

                if (teacherObservationsActivity.progressDialog != null
                    && teacherObservationsActivity.progressDialog.isShowing()
                    && !teacherObservationsActivity.isFinishing
                ) {
                    teacherObservationsActivity.progressDialog.dismiss()
                }

                try {
                    val observationsResponse: TeacherObservationsResponse? =
                        response.body() as TeacherObservationsResponse?
                    if (observationsResponse != null) {
                        if (observationsResponse.getResponseCode() != null) {
                            if ((observationsResponse.getResponseCode()
                                    .equals("200", ignoreCase = true))
                            ) {
                                TeacherObservationsActivity.populateView(
                                    teacherObservationsActivity,
                                    observationsResponse
                                )
                            } else if ((observationsResponse.getResponseCode()
                                    .equals("205", ignoreCase = true))
                            ) {
                                Utils.showAlertToLogin(
                                    teacherObservationsActivity,
                                    observationsResponse.getResponseMessage()
                                )
                            } else if ((observationsResponse.getResponseCode()
                                    .equals("302", ignoreCase = true))
                            ) {
                                teacherObservationsActivity.getString(R.string.app_name)
                                Utils.showAlertToUpdate(
                                    teacherObservationsActivity,
                                    observationsResponse.getResponseMessage()
                                )
                            } else if ((observationsResponse.getResponseCode()
                                    .equals("305", ignoreCase = true))
                            ) {
                                teacherObservationsActivity.getString(R.string.app_name)
                                Utils.showAlert(
                                    teacherObservationsActivity,
                                    observationsResponse.getResponseMessage(),
                                    true
                                )
                            } else if (observationsResponse
                                    .getResponseMessage() != null
                            ) {
                                teacherObservationsActivity.getString(R.string.app_name)
                                Utils.showAlert(
                                    teacherObservationsActivity,
                                    observationsResponse.getResponseMessage(),
                                    true
                                )
                            } else {
                                teacherObservationsActivity.getString(R.string.app_name)
                                Utils.showAlert(
                                    teacherObservationsActivity,
                                    teacherObservationsActivity.resources
                                        .getString(R.string.unknown_error_occurred), true
                                )
                            }
                        } else {
                            teacherObservationsActivity.getString(R.string.app_name)
                            Utils.showAlert(
                                teacherObservationsActivity,
                                teacherObservationsActivity.resources
                                    .getString(R.string.unknown_error_occurred), true
                            )
                        }
                    } else {
                        teacherObservationsActivity.getString(R.string.app_name)
                        Utils.showAlert(
                            teacherObservationsActivity,
                            teacherObservationsActivity.resources
                                .getString(R.string.unknown_error_occurred), true
                        )
                    }
                } catch (e: java.lang.Exception) {
                    teacherObservationsActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        teacherObservationsActivity,
                        teacherObservationsActivity.resources
                            .getString(R.string.Something_went_wrong_Please_Try_again), true
                    )
                }
            }

            10 -> {
                // Kind 10 builds the resource-type dropdown of MainResourceMaterialsActivity from
                // the returned content list.
                val mainResource = experiments as MainResourceMaterialsActivity

                // Asyncdialog is used without a null check, here and in the matching onFailure
                // branch, so it has to exist before either callback runs.
                if (mainResource.Asyncdialog.isShowing()
                    && !mainResource.isFinishing
                ) {
                    mainResource.Asyncdialog.dismiss()
                }

                try {
                    val resourceMaterialDataResponse: ResourceMaterialDataResponse? =
                        response.body() as ResourceMaterialDataResponse?
                    if (resourceMaterialDataResponse != null) {
                        if (resourceMaterialDataResponse.getResponseCode() != null) {
                            if ((resourceMaterialDataResponse.getResponseCode()
                                    .equals("200", ignoreCase = true))
                            ) {
                                // A null content list becomes an empty one, so after a 200
                                // response resourceContentList is never null and the dropdown is
                                // simply empty.
                                mainResource.resourceContentList = ArrayList()
                                mainResource.resourceContentList.addAll(
                                    if ((resourceMaterialDataResponse.getContentsData()
                                            != null)
                                    ) resourceMaterialDataResponse.getContentsData()
                                    else java.util.ArrayList()
                                )

                                // distinct keeps the first occurrence of each content type in list
                                // order: contents typed Video, PDF, Video, Audio give Video, PDF,
                                // Audio.
                                val listMapped =
                                    mainResource.resourceContentList.stream().map { e -> e.contentType }.distinct()
                                        .collect(
                                            Collectors.toList()
                                        )
                                val dataItemList: ArrayList<SearchableDropdownItemPojo> =
                                    ArrayList<SearchableDropdownItemPojo>()
                                // Every item gets the id "0" and its content type as the label, so
                                // the items differ only by label.
                                for (item in listMapped) {
                                    dataItemList.add(
                                        SearchableDropdownItemPojo(
                                            0.toString(),
                                            item
                                        )
                                    )
                                }
                                val resourceTypeDropdown = mainResource.resourceTypeDropdown
                                val title = mainResource.getString(R.string.select_resource_type)
                                // Items and placeholder are set before the select listener, which
                                // is attached again on each successful load.
                                resourceTypeDropdown.items = dataItemList
                                resourceTypeDropdown.placeholder = title
                                mainResource.resourceTypeDropdown.setOnItemSelectListener(
                                    DropdownRowListener(mainResource, 3)
                                )
                            } else if ((resourceMaterialDataResponse.getResponseCode()
                                    .equals("205", ignoreCase = true))
                            ) {
                                Utils.showAlertToLogin(
                                    mainResource,
                                    resourceMaterialDataResponse.getResponseMessage()
                                )
                            } else if ((resourceMaterialDataResponse.getResponseCode()
                                    .equals("302", ignoreCase = true))
                            ) {
                                mainResource.getString(R.string.app_name)
                                Utils.showAlertToUpdate(
                                    mainResource,
                                    resourceMaterialDataResponse.getResponseMessage()
                                )
                            } else if ((resourceMaterialDataResponse.getResponseCode()
                                    .equals("305", ignoreCase = true))
                            ) {
                                mainResource.getString(R.string.app_name)
                                Utils.showAlert(
                                    mainResource,
                                    resourceMaterialDataResponse.getResponseMessage(),
                                    false
                                )
                            } else if (resourceMaterialDataResponse
                                    .getResponseMessage() != null
                            ) {
                                mainResource.getString(R.string.app_name)
                                Utils.showAlert(
                                    mainResource,
                                    resourceMaterialDataResponse.getResponseMessage(),
                                    true
                                )
                            } else {
                                mainResource.getString(R.string.app_name)
                                Utils.showAlert(
                                    mainResource,
                                    mainResource.resources
                                        .getString(R.string.unknown_error_occurred), true
                                )
                            }
                        } else {
                            mainResource.getString(R.string.app_name)
                            Utils.showAlert(
                                mainResource,
                                mainResource.resources
                                    .getString(R.string.unknown_error_occurred), true
                            )
                        }
                    } else {
                        mainResource.getString(R.string.app_name)
                        Utils.showAlert(
                            mainResource,
                            mainResource.resources
                                .getString(R.string.unknown_error_occurred), true
                        )
                    }
                } catch (e: java.lang.Exception) {
                    Log.i("MyTag", "onResponse: " + e.message)
                    mainResource.getString(R.string.app_name)
                    Utils.showAlert(
                        mainResource,
                        mainResource.resources
                            .getString(R.string.Something_went_wrong_Please_Try_again), true
                    )
                }
            }

            14 -> {
                // Kind 14 lists the teachers from PreferentialTeachersResponse. progressDialog is
                // used without a null check, here and in onFailure.
                val preferentialTeachersListActivity = experiments as PreferentialTeachersListActivity
                if (preferentialTeachersListActivity.progressDialog
                        .isShowing() && !preferentialTeachersListActivity.isFinishing()
                ) {
                    preferentialTeachersListActivity.progressDialog.dismiss()
                }

                try {
                    val body: PreferentialTeachersResponse? =
                        response.body() as PreferentialTeachersResponse?
                    if (body != null) {
                        if (body.responseCode != null) {
                            if ((body.responseCode.equals("200", ignoreCase = true))) {
                                // The field is reset before the empty check. An empty teacher list
                                // therefore leaves an empty field, while the RecyclerView keeps
                                // its current adapter and the list that adapter already holds.
                                preferentialTeachersListActivity.teachersList = ArrayList<Any?>()
                                // A null teachersList throws here, and the catch shows the retry
                                // alert.
                                if (!body.teachersList.isEmpty()) {
                                    preferentialTeachersListActivity.teachersList.addAll(body.teachersList)

                                    // The adapter's list, context and click listener are set
                                    // through its fields before it is attached, so they are in
                                    // place when the RecyclerView first binds rows.
                                    val teachersListAdapter: TeachersListAdapter = TeachersListAdapter()
                                    teachersListAdapter.teachersList = preferentialTeachersListActivity.teachersList
                                    teachersListAdapter.context = preferentialTeachersListActivity
                                    teachersListAdapter.mClickListener = preferentialTeachersListActivity
                                    preferentialTeachersListActivity.teachersListRecyclerView.setLayoutManager(
                                        LinearLayoutManager(preferentialTeachersListActivity.applicationContext)
                                    )
                                    preferentialTeachersListActivity.teachersListRecyclerView.setAdapter(
                                        teachersListAdapter
                                    )
                                    teachersListAdapter.mClickListener = preferentialTeachersListActivity
                                }
                            } else if ((body.responseCode.equals("205", ignoreCase = true))) {
                                Utils.showAlertToLogin(
                                    preferentialTeachersListActivity,
                                    body.responseMessage
                                )
                            } else if ((body.responseCode.equals("302", ignoreCase = true))) {
                                preferentialTeachersListActivity.getString(R.string.app_name)
                                Utils.showAlertToUpdate(
                                    preferentialTeachersListActivity,
                                    body.responseMessage
                                )
                            } else if (body.responseMessage != null) {
                                preferentialTeachersListActivity.getString(R.string.app_name)
                                Utils.showAlert(
                                    preferentialTeachersListActivity,
                                    body.responseMessage,
                                    true
                                )
                            } else {
                                preferentialTeachersListActivity.getString(R.string.app_name)
                                Utils.showAlert(
                                    preferentialTeachersListActivity,
                                    preferentialTeachersListActivity.resources
                                        .getString(R.string.unknown_error_occurred), true
                                )
                            }
                        } else {
                            preferentialTeachersListActivity.getString(R.string.app_name)
                            Utils.showAlert(
                                preferentialTeachersListActivity,
                                preferentialTeachersListActivity.resources
                                    .getString(R.string.unknown_error_occurred), true
                            )
                        }
                    } else {
                        preferentialTeachersListActivity.getString(R.string.app_name)
                        Utils.showAlert(
                            preferentialTeachersListActivity,
                            preferentialTeachersListActivity.resources
                                .getString(R.string.unknown_error_occurred), true
                        )
                    }
                } catch (e: java.lang.Exception) {
                    preferentialTeachersListActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        preferentialTeachersListActivity,
                        preferentialTeachersListActivity.resources
                            .getString(R.string.Something_went_wrong_Please_Try_again), true
                    )
                }
            }

            15 -> {
                // Kind 15 shows the schools from SchoolTransferListingResponse.
                val schoolListingActivity = experiments as SchoolListingActivity

                val dialog = schoolListingActivity.progressDialog
                if (dialog != null && dialog.isShowing && !schoolListingActivity.isFinishing) {
                    schoolListingActivity.progressDialog!!.dismiss()
                }

                try {
                    val commonResponse: SchoolTransferListingResponse? =
                        response.body() as SchoolTransferListingResponse?

                    if (commonResponse != null) {
                        if (commonResponse.responseCode != null) {
                            if ((commonResponse.responseCode
                                    .equals("200", ignoreCase = true))
                            ) {
                                // An empty school list sets no adapter, so the view keeps what it
                                // showed before. A null schoolList throws and ends in the retry
                                // alert.
                                if (!(commonResponse.schoolList).isEmpty()) {
                                    val schoolList: List<School> = commonResponse.schoolList
                                    val baseSchoolsListAdapter: SchoolsListAdapter =
                                        SchoolsListAdapter(
                                            schoolListingActivity,
                                            schoolList,
                                            schoolListingActivity
                                        )
                                    // schoolListRecyclerView is asserted non-null with !!, so a
                                    // null view throws inside the try and leads to the retry
                                    // alert.
                                    schoolListingActivity.schoolListRecyclerView!!.setAdapter(
                                        baseSchoolsListAdapter
                                    )
                                }
                            } else if ((commonResponse.responseCode
                                    .equals("204", ignoreCase = true))
                            ) {
                                // This screen treats 204 the same as 205 and asks the user to log
                                // in again.
                                Utils.showAlertToLogin(
                                    schoolListingActivity,
                                    commonResponse.responseMessage
                                )
                            } else if ((commonResponse.responseCode
                                    .equals("205", ignoreCase = true))
                            ) {
                                Utils.showAlertToLogin(
                                    schoolListingActivity,
                                    commonResponse.responseMessage
                                )
                            } else if ((commonResponse.responseCode
                                    .equals("302", ignoreCase = true))
                            ) {
                                schoolListingActivity.getString(R.string.app_name)
                                Utils.showAlertToUpdate(
                                    schoolListingActivity,
                                    commonResponse.responseMessage
                                )
                            } else {
                                // Any other code shows the server's message as it is, with no
                                // fallback text when that message is null.
                                schoolListingActivity.getString(R.string.app_name)
                                Utils.showAlert(
                                    schoolListingActivity,
                                    commonResponse.responseMessage,
                                    true
                                )
                            }
                        } else {
                            schoolListingActivity.getString(R.string.app_name)
                            Utils.showAlert(
                                schoolListingActivity,
                                schoolListingActivity.resources
                                    .getString(R.string.unknown_error_occurred), true
                            )
                        }
                    } else {
                        schoolListingActivity.getString(R.string.app_name)
                        Utils.showAlert(
                            schoolListingActivity,
                            schoolListingActivity.resources
                                .getString(R.string.unknown_error_occurred), true
                        )
                    }
                } catch (e: java.lang.Exception) {
                    schoolListingActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        schoolListingActivity,
                        schoolListingActivity.resources
                            .getString(R.string.Something_went_wrong_Please_Try_again), true
                    )
                }
            }

            else -> {
                // Any other kind handles the attendance submission sent by
                // DisabilityTeacherAttendanceWorker. bothAttendance is read as rows that are
                // lists: index 1 holds the employee code, index 2 the in-time and index 5 the
                // out-time. A time counts as present when it is a non-empty string.
                val disabilityTeacherAttendanceWorker = experiments as DisabilityTeacherAttendanceWorker
                val context: Context = disabilityTeacherAttendanceWorker.context

                try {
                    // serverResponse ends up as the body, which may be null. It is dereferenced
                    // only in branches that follow the non-null body check.
                    var serverResponse: CommonResponse? = CommonResponse()
                    serverResponse = response.body() as CommonResponse?
                    if ((response.isSuccessful()) && response.body() != null) {
                        if ("200".equals(
                                (response.body() as CommonResponse).getResponseCode(), ignoreCase = true
                            )
                        ) {
                            // LinkedHashSet drops duplicate codes but keeps the order of first
                            // appearance, so each employee's flags are updated once. With no rows
                            // the set is empty and the multi-employee loop below does nothing.
                            val uniqueEmpCodes: MutableSet<String?> =
                                java.util.LinkedHashSet<String?>()
                            for (teacher in disabilityTeacherAttendanceWorker.bothAttendance as ArrayList<List<*>>) {
                                uniqueEmpCodes.add(teacher[1] as String?)
                            }
                            // With exactly one employee, the broadcast carries in_out_submission,
                            // the mode the worker submitted. With several employees, each
                            // broadcast carries that employee's derived status instead.
                            if (uniqueEmpCodes.size == 1) {
                                val onlyEmpCode: String? = uniqueEmpCodes.iterator().next()
                                var hasInTime = false
                                var hasOutTime = false
                                // All rows of one code are combined. A row for E1 with an in-time
                                // and an empty out-time, followed by an E1 row with an out-time,
                                // sets both hasInTime and hasOutTime.
                                for (teacher in disabilityTeacherAttendanceWorker.bothAttendance as ArrayList<List<*>>) {
                                    if ((onlyEmpCode == teacher[1])) {
                                        if ((teacher[2] != null && !(teacher[2] as String).isEmpty())) {
                                            hasInTime = true
                                        }
                                        if ((teacher[5] != null && !(teacher[5] as String).isEmpty())) {
                                            hasOutTime = true
                                        }
                                    }
                                }
                                var status: String? = ""
                                // The status is Both when both times were found, In or Out when
                                // only one was, and NONE when neither was; a row with only an
                                // in-time gives In.
                                if (hasInTime && hasOutTime) {
                                    status = "Both"
                                } else if (hasInTime) {
                                    status = "In"
                                } else if (hasOutTime) {
                                    status = "Out"
                                } else {
                                    status = "NONE"
                                }
                                // Flags are updated before the progress broadcast is sent.
                                disabilityTeacherAttendanceWorker.updateFlags(
                                    status,
                                    onlyEmpCode
                                )
                                disabilityTeacherAttendanceWorker.sendProgressBroadcast(
                                    onlyEmpCode,
                                    disabilityTeacherAttendanceWorker.in_out_submission
                                )
                            } else {
                                // The same in/out rules run per code, in the set's first-seen
                                // order, and each employee gets its own updateFlags call and
                                // broadcast.
                                for (empCode: String? in uniqueEmpCodes) {
                                    var hasInTime = false
                                    var hasOutTime = false
                                    for (teacher in disabilityTeacherAttendanceWorker.bothAttendance as ArrayList<List<*>>) {
                                        if ((empCode == teacher[1])) {
                                            if ((teacher[2] != null && !(teacher[2] as String).isEmpty())) {
                                                hasInTime = true
                                            }
                                            if ((teacher[5] != null && !(teacher[5] as String).isEmpty())) {
                                                hasOutTime = true
                                            }
                                        }
                                    }
                                    var submissionStatus: String? = ""
                                    if (hasInTime && hasOutTime) {
                                        submissionStatus = "Both"
                                    } else if (hasInTime) {
                                        submissionStatus = "In"
                                    } else if (hasOutTime) {
                                        submissionStatus = "Out"
                                    } else {
                                        submissionStatus = "NONE"
                                    }
                                    disabilityTeacherAttendanceWorker.updateFlags(
                                        submissionStatus,
                                        empCode
                                    )
                                    disabilityTeacherAttendanceWorker.sendProgressBroadcast(
                                        empCode,
                                        submissionStatus
                                    )
                                }
                            }
                        } else if (((serverResponse!!.getResponseCode() != null) && (serverResponse.getResponseCode()
                                .equals("204", ignoreCase = true)))
                        ) {
                            // Code 204 sends one notification per row, not per distinct code, so
                            // an employee with several rows is notified several times. The text
                            // includes the server's message.
                            for (teacher in disabilityTeacherAttendanceWorker.bothAttendance as ArrayList<List<*>>) {
                                val empCode: String? = teacher[1] as String?
                                disabilityTeacherAttendanceWorker.displayNotification(
                                    context.getResources()
                                        .getString(R.string.app_name),
                                    "Attendance submission failed for teacher : " + empCode + " as " + serverResponse.getResponseMessage() + ". Please login and submit manually"
                                )
                            }
                        } else if (((serverResponse.getResponseCode() != null) && (serverResponse.getResponseCode()
                                .equals("305", ignoreCase = true)))
                        ) {
                            // Code 305 sends the same per-row notification as 204.
                            for (teacher in disabilityTeacherAttendanceWorker.bothAttendance as ArrayList<List<*>>) {
                                val empCode: String? = teacher[1] as String?
                                disabilityTeacherAttendanceWorker.displayNotification(
                                    context.getResources()
                                        .getString(R.string.app_name),
                                    "Attendance submission failed for teacher : " + empCode + " as " + serverResponse.getResponseMessage() + ". Please login and submit manually"
                                )
                            }
                        } else {
                            // For any other code the text follows in_out_submission, compared
                            // ignoring case. A value other than In, Out or Both produces no
                            // notification for that row.
                            for (teacher in disabilityTeacherAttendanceWorker.bothAttendance as ArrayList<List<*>>) {
                                val empCode: String? = teacher[1] as String?
                                if (disabilityTeacherAttendanceWorker.in_out_submission.equals(
                                        "In", ignoreCase = true
                                    )
                                ) {
                                    disabilityTeacherAttendanceWorker.displayNotification(
                                        context.getResources()
                                            .getString(R.string.app_name),
                                        "Server resources are fully loaded. Employee In-Time attendance submission failed for " + empCode + ". Please login and submit manually"
                                    )
                                } else if (disabilityTeacherAttendanceWorker.in_out_submission.equals(
                                        "Out", ignoreCase = true
                                    )
                                ) {
                                    disabilityTeacherAttendanceWorker.displayNotification(
                                        context.getResources()
                                            .getString(R.string.app_name),
                                        "Server resources are fully loaded. Employee Out-Time attendance submission failed for " + empCode + ". Please login and submit manually"
                                    )
                                } else if (disabilityTeacherAttendanceWorker.in_out_submission.equals(
                                        "Both", ignoreCase = true
                                    )
                                ) {
                                    disabilityTeacherAttendanceWorker.displayNotification(
                                        context.getResources()
                                            .getString(R.string.app_name),
                                        "Server resources are fully loaded. Employee In-Time and Out-Time attendance submission failed for " + empCode + ". Please login and submit manually"
                                    )
                                }
                            }
                        }
                    } else {
                        // A failed HTTP status or a null body gets the same per-row texts, chosen
                        // by in_out_submission.
                        for (teacher in disabilityTeacherAttendanceWorker.bothAttendance as ArrayList<List<*>>) {
                            val empCode: String? = teacher[1] as String?
                            if (disabilityTeacherAttendanceWorker.in_out_submission.equals(
                                    "In", ignoreCase = true
                                )
                            ) {
                                disabilityTeacherAttendanceWorker.displayNotification(
                                    context.getResources()
                                        .getString(R.string.app_name),
                                    "Server resources are fully loaded. Employee In-Time attendance submission failed for " + empCode + ". Please login and submit manually"
                                )
                            } else if (disabilityTeacherAttendanceWorker.in_out_submission.equals(
                                    "Out", ignoreCase = true
                                )
                            ) {
                                disabilityTeacherAttendanceWorker.displayNotification(
                                    context.getResources()
                                        .getString(R.string.app_name),
                                    "Server resources are fully loaded. Employee Out-Time attendance submission failed for " + empCode + ". Please login and submit manually"
                                )
                            } else if (disabilityTeacherAttendanceWorker.in_out_submission.equals(
                                    "Both", ignoreCase = true
                                )
                            ) {
                                disabilityTeacherAttendanceWorker.displayNotification(
                                    context.getResources()
                                        .getString(R.string.app_name),
                                    "Server resources are fully loaded. Employee In-Time and Out-Time attendance submission failed for " + empCode + ". Please login and submit manually"
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An exception lands here, for example from a row shorter than six elements or
                    // a time that is not a String. Flags already updated for earlier employees
                    // stay updated, and every row gets the generic failure notification.
                    for (teacher in disabilityTeacherAttendanceWorker.bothAttendance as ArrayList<List<*>>) {
                        val empCode: String? = teacher[1] as String?
                        disabilityTeacherAttendanceWorker.displayNotification(
                            context.getResources().getString(R.string.app_name),
                            "Attendance submission failed for teacher : " + empCode + ". Please login and submit manually"
                        )
                    }
                }
            }
        }
    }

    /**
     * Called when no HTTP response arrived, such as a timeout or a lost connection, or when
     * building the request or handling the response threw. Each screen branch closes its dialog
     * and picks the message by exception type, while the worker branch sends a notification per
     * row.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (kind) {
            1 -> {
                val failureActivity = experiments as StudentMarksViewActivity

                val dialog = failureActivity.progressDialog
                if (dialog != null && dialog.isShowing && !failureActivity.isFinishing) {
                    failureActivity.progressDialog!!.dismiss()
                }

                // SocketTimeoutException is tested before IOException because it is a subclass of
                // IOException; in the other order, timeouts would show the no-internet text.
                if (t is SocketTimeoutException) {
                    failureActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        failureActivity, failureActivity.resources
                            .getString(R.string.connection_time_out), true
                    )
                } else if (t is IOException) {
                    // Any other IOException, such as a failed host lookup or a refused connection,
                    // is reported as no internet connection.
                    failureActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        failureActivity, failureActivity.resources
                            .getString(R.string.please_connect_to_internet), true
                    )
                } else {
                    // Throwables that are not IOExceptions get the wait-and-try-later text.
                    failureActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        failureActivity, failureActivity.resources
                            .getString(R.string.please_wait_for_some_time), true
                    )
                }
            }

            // Kind 3 shows the same three messages with true and, unlike its onResponse branch,
            // also checks isFinishing before closing the dialog.
            3 -> {
                val failureScoreCardReport = experiments as ScorecardActivity

                if (failureScoreCardReport.progressDialog != null
                    && failureScoreCardReport.progressDialog.isShowing()
                    && !failureScoreCardReport.isFinishing
                ) {
                    failureScoreCardReport.progressDialog.dismiss()
                }

                if (t is SocketTimeoutException) {
                    failureScoreCardReport.getString(R.string.app_name)
                    Utils.showAlert(
                        failureScoreCardReport,
                        failureScoreCardReport.resources
                            .getString(R.string.connection_time_out), true
                    )
                } else if (t is IOException) {
                    failureScoreCardReport.getString(R.string.app_name)
                    Utils.showAlert(
                        failureScoreCardReport,
                        failureScoreCardReport.resources
                            .getString(R.string.please_connect_to_internet), true
                    )
                } else {
                    failureScoreCardReport.getString(R.string.app_name)
                    Utils.showAlert(
                        failureScoreCardReport,
                        failureScoreCardReport.resources
                            .getString(R.string.please_wait_for_some_time), true
                    )
                }
            }

            // Kind 4 passes false, as its onResponse branch does.
            4 -> {
                val previewActivityError = experiments as CalriNexMainPreviewActivity

                if (previewActivityError.progressDialog != null
                    && previewActivityError.progressDialog.isShowing()
                    && !previewActivityError.isFinishing
                ) {
                    previewActivityError.progressDialog.dismiss()
                }

                if (t is SocketTimeoutException) {
                    previewActivityError.getString(R.string.app_name)
                    Utils.showAlert(
                        previewActivityError,
                        previewActivityError.resources
                            .getString(R.string.connection_time_out), false
                    )
                } else if (t is IOException) {
                    previewActivityError.getString(R.string.app_name)
                    Utils.showAlert(
                        previewActivityError,
                        previewActivityError.resources
                            .getString(R.string.please_connect_to_internet), false
                    )
                } else {
                    previewActivityError.getString(R.string.app_name)
                    Utils.showAlert(
                        previewActivityError,
                        previewActivityError.resources
                            .getString(R.string.please_wait_for_some_time), false
                    )
                }
            }

            // For kind 6 nothing is cleared on failure, so the observation screen keeps the lists
            // it already had.
            6 -> {
                val observationsViewFailureActivity = experiments as CalriNexObservationsViewActivity

                if (observationsViewFailureActivity.progressDialog != null
                    && observationsViewFailureActivity.progressDialog.isShowing()
                    && !observationsViewFailureActivity.isFinishing
                ) {
                    observationsViewFailureActivity.progressDialog.dismiss()
                }

                if (t is SocketTimeoutException) {
                    observationsViewFailureActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        observationsViewFailureActivity,
                        observationsViewFailureActivity.resources
                            .getString(R.string.connection_time_out), true
                    )
                } else if (t is IOException) {
                    observationsViewFailureActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        observationsViewFailureActivity,
                        observationsViewFailureActivity.resources
                            .getString(R.string.please_connect_to_internet), true
                    )
                } else {
                    observationsViewFailureActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        observationsViewFailureActivity,
                        observationsViewFailureActivity.resources
                            .getString(R.string.please_wait_for_some_time), true
                    )
                }
            }

            // For kind 8 the loading dialog is closed, no answer is written to the database and
            // proceedOrNext is not called.
            8 -> {
                val questionFailureActivity = experiments as TeachToolsQuestionActivity

                if (questionFailureActivity.loadingDialog != null
                    && questionFailureActivity.loadingDialog.isShowing()
                    && !questionFailureActivity.isFinishing
                ) {
                    questionFailureActivity.loadingDialog.dismiss()
                }

                if (t is SocketTimeoutException) {
                    questionFailureActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        questionFailureActivity, questionFailureActivity.resources
                            .getString(R.string.connection_time_out), false
                    )
                } else if (t is IOException) {
                    questionFailureActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        questionFailureActivity, questionFailureActivity.resources
                            .getString(R.string.please_connect_to_internet), false
                    )
                } else {
                    questionFailureActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        questionFailureActivity, questionFailureActivity.resources
                            .getString(R.string.please_wait_for_some_time), false
                    )
                }
            }

            // Kind 9 follows the same message rules as the other screens and passes true.
            9 -> {
                val failureActivity = experiments as TeacherObservationsActivity

                if (failureActivity.progressDialog != null
                    && failureActivity.progressDialog.isShowing()
                    && !failureActivity.isFinishing
                ) {
                    failureActivity.progressDialog.dismiss()
                }

                if (t is SocketTimeoutException) {
                    failureActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        failureActivity, failureActivity.resources
                            .getString(R.string.connection_time_out), true
                    )
                } else if (t is IOException) {
                    failureActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        failureActivity, failureActivity.resources
                            .getString(R.string.please_connect_to_internet), true
                    )
                } else {
                    failureActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        failureActivity, failureActivity.resources
                            .getString(R.string.please_wait_for_some_time), true
                    )
                }
            }


            10 -> {
                val mainResourceFailure = experiments as MainResourceMaterialsActivity

                if (mainResourceFailure.Asyncdialog.isShowing()
                    && !mainResourceFailure.isFinishing
                ) {
                    mainResourceFailure.Asyncdialog.dismiss()
                }
                // GlobalDeclarations.subComponentId is cleared only in this failure branch; a
                // successful kind 10 response leaves it unchanged.
                GlobalDeclarations.subComponentId = ""

                if (t is SocketTimeoutException) {
                    mainResourceFailure.getString(R.string.app_name)
                    Utils.showAlert(
                        mainResourceFailure, mainResourceFailure.resources
                            .getString(R.string.connection_time_out), true
                    )
                } else if (t is IOException) {
                    mainResourceFailure.getString(R.string.app_name)
                    Utils.showAlert(
                        mainResourceFailure, mainResourceFailure.resources
                            .getString(R.string.please_connect_to_internet), true
                    )
                } else {
                    mainResourceFailure.getString(R.string.app_name)
                    Utils.showAlert(
                        mainResourceFailure, mainResourceFailure.resources
                            .getString(R.string.please_wait_for_some_time), true
                    )
                }
            }

            // For kind 14 progressDialog must not be null here, just as in onResponse.
            14 -> {
                val preferentialTeachersFailureError = experiments as PreferentialTeachersListActivity

                if (preferentialTeachersFailureError.progressDialog
                        .isShowing() && !preferentialTeachersFailureError.isFinishing()
                ) {
                    preferentialTeachersFailureError.progressDialog.dismiss()
                }

                if (t is SocketTimeoutException) {
                    preferentialTeachersFailureError.getString(R.string.app_name)
                    Utils.showAlert(
                        preferentialTeachersFailureError,
                        preferentialTeachersFailureError.getResources()
                            .getString(R.string.connection_time_out), true
                    )
                } else if (t is IOException) {
                    preferentialTeachersFailureError.getString(R.string.app_name)
                    Utils.showAlert(
                        preferentialTeachersFailureError,
                        preferentialTeachersFailureError.getResources()
                            .getString(R.string.please_connect_to_internet), true
                    )
                } else {
                    preferentialTeachersFailureError.getString(R.string.app_name)
                    Utils.showAlert(
                        preferentialTeachersFailureError,
                        preferentialTeachersFailureError.getResources()
                            .getString(R.string.please_wait_for_some_time), true
                    )
                }
            }

            // Kind 15 closes the dialog only after a null check, then shows the failure message.
            15 -> {
                val failureListingActivity = experiments as SchoolListingActivity

                val dialog = failureListingActivity.progressDialog
                if (dialog != null && dialog.isShowing && !failureListingActivity.isFinishing) {
                    failureListingActivity.progressDialog!!.dismiss()
                }

                if (t is SocketTimeoutException) {
                    failureListingActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        failureListingActivity, failureListingActivity.resources
                            .getString(R.string.connection_time_out), true
                    )
                } else if (t is IOException) {
                    failureListingActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        failureListingActivity, failureListingActivity.resources
                            .getString(R.string.please_connect_to_internet), true
                    )
                } else {
                    failureListingActivity.getString(R.string.app_name)
                    Utils.showAlert(
                        failureListingActivity, failureListingActivity.resources
                            .getString(R.string.please_wait_for_some_time), true
                    )
                }
            }

            else -> {
                // On failure in the worker branch, every row gets the generic text. No flags are
                // updated and no progress broadcast is sent, which differs from a 200 response.
                val onFailureDisability = experiments as DisabilityTeacherAttendanceWorker
                for (teacher in onFailureDisability.bothAttendance as ArrayList<List<*>>) {
                    val empCode: String? = teacher[1] as String?
                    onFailureDisability.displayNotification(
                        onFailureDisability.context.getResources()
                            .getString(R.string.app_name),
                        "Attendance submission failed for teacher : " + empCode + ". Please login and submit manually"
                    )
                }
            }
        }
    }
}
