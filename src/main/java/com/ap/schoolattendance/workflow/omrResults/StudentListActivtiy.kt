/*
 * Shows, for one class and exam, either one student's subjects or the students for one subject,
 * and opens the OMR question dashboard for the tapped row. onCreate reads ClassId, ExamId, Id and
 * StudentWise from the launching intent. onResume then picks the request by StudentWise, so the
 * list is reloaded each time the screen comes back to the front. Each request shows the shared
 * progress dialog and enqueues a Retrofit call; its callback dismisses the dialog and either fills
 * subjectList or studentAssessmentData and binds a fresh adapter, or routes the server's response
 * code to a Utils alert. onItemClick reads the same list by row position, so that list and the
 * adapter rows must stay in the same order.
 */
package com.ap.schoolattendance.workflow.omrResults

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.animation.AnimationUtils
import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.ClassAdapter
import com.ap.schoolattendance.adapters.omrResults.`StudentDataAdapter$StudentListListener`
import com.ap.schoolattendance.adapters.omrResults.`SubjectAdapter$SubjectOnItemClickListener`
import com.ap.schoolattendance.beans.CommonRequest
import com.ap.schoolattendance.beans.CommonResponse
import com.ap.schoolattendance.beans.DataItems
import com.ap.schoolattendance.beans.StudentAssessmentData
import com.ap.schoolattendance.beans.StudentAssessmentResponse
import com.ap.schoolattendance.encryption.Decrypt
import com.ap.schoolattendance.utils.PojoAdapter
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.LandingActivityNew
import com.ap.schoolattendance.workflow.MainActivity
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Implements both adapter listener interfaces as given. onItemClick is the one override here, and
 * it handles taps in either list mode by reading the list that belongs to the current StudentWise
 * value.
 */
class StudentListActivtiy : AppCompatActivity(), `StudentDataAdapter$StudentListListener`, `SubjectAdapter$SubjectOnItemClickListener` {
    /**
     * Header text taken from the ModuleName extra. It is applied in onCreate only when it is
     * present and non-empty.
     */
    var moduleName: String? = ""
    lateinit var studentRV: RecyclerView
    lateinit var back_arrow_button: ImageView
    lateinit var home_button: ImageView
    lateinit var headertv: TextView
    /**
     * One progress dialog shared by both requests. It is built in onCreate, which runs before the
     * first onResume, so the lateinit is always set before a fetch shows it. Back and outside
     * touches cannot cancel it, so it stays up until a callback or an error path dismisses it.
     */
    lateinit var Asyncdialog: ProgressDialog
    /**
     * Rows of the subject mode (StudentWise "Y"). PojoAdapter is given this same list, so row n on
     * screen is subjectList[n] when onItemClick runs.
     */
    val subjectList = ArrayList<DataItems>()
    /**
     * Rows of the student mode. It holds a copy of the response's namesData, and that same
     * namesData is handed to ClassAdapter, so onItemClick positions line up with what is shown.
     */
    val studentAssessmentData = ArrayList<StudentAssessmentData>()
    var classId: String? = ""
    var examId: String? = ""
    /**
     * Its use depends on the mode: getStudentDetails sends it as the subject id, and
     * getChapDetails sends it as the child id.
     */
    var id: String? = ""
    /**
     * Compared with "Y" ignoring case to choose the mode. When it is null, onResume fetches
     * nothing and the list stays empty, so there are no rows to tap.
     */
    var studentWise: String? = ""
    /**
     * Creates the dialog, finds the views and reads the extras. All of this must happen before
     * onResume, which relies on Asyncdialog, studentRV and the four ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_student_list_activtiy)
        moduleName = intent.getStringExtra("ModuleName")
        Asyncdialog = ProgressDialog(this)
        Asyncdialog.setMessage("Please wait...")
        Asyncdialog.setCancelable(false)
        Asyncdialog.setCanceledOnTouchOutside(false)
        studentRV = findViewById(R.id.studentRv)
        back_arrow_button = findViewById(R.id.back_arrow_button)
        home_button = findViewById(R.id.home_button)
        headertv= findViewById(R.id.header_text_lr)
        back_arrow_button.setOnClickListener(View.OnClickListener { onBackPressed() })
        home_button.setOnClickListener {
            // Home reads SuperAppFlag from GlobalDeclarations.preferences, passes it through
            // Decrypt.decrypt and compares the result with "Y" ignoring case. A match goes to
            // MainActivity and anything else goes to LandingActivityNew. The !! throws if
            // preferences has not been set.
            val superAppFlag: Boolean = Decrypt.decrypt(GlobalDeclarations.preferences!!.getString("SuperAppFlag", ""))
                .equals("Y", ignoreCase = true)
            if (superAppFlag) {
                val i = Intent(this@StudentListActivtiy, MainActivity::class.java)
                // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
                // activities above it (this one included) are finished. The user returns to that
                // screen instead of stacking a new copy on top.
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(i)
            } else {
                val intent = Intent(
                    this@StudentListActivtiy,
                    LandingActivityNew::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
        // A null or empty ModuleName leaves the header text defined in the layout unchanged.
        if (moduleName != null && !moduleName!!.isEmpty()) {
            headertv.setText(moduleName)
        }
        // These four values are read once here and reused on every onResume. They are also
        // forwarded by onItemClick.
        classId=intent.getStringExtra("ClassId")
        examId=intent.getStringExtra("ExamId")
        id=intent.getStringExtra("Id")
        studentWise=intent.getStringExtra("StudentWise")
    }

    override fun onItemClick(pos: Int) {
        // Opens the dashboard for one row with ModuleName "GetOMRQuestions". pos must index the
        // list of the current mode, which holds because each adapter is built from that list's
        // contents in the same order.
        val intent = Intent(this, DynamicLibraryDashboardActivity::class.java)
        intent.putExtra("ClassId", classId)
        intent.putExtra("ExamId", examId)
        // What "Id" means depends on the mode. When StudentWise is "Y", "Id" is the student and
        // the subject comes from the tapped row. Otherwise "Id" is the subject and the student
        // comes from the row. Example: with StudentWise "Y", Id "S1" and a tapped subject "M2",
        // the dashboard gets SubjectId "M2" and StudentId "S1".
        intent.putExtra(
            "SubjectId",
            if (studentWise.equals("Y", ignoreCase = true)) subjectList.get(pos)
                .getItemId() else id
        )
        // ImageID always comes from the tapped row. In student-wise mode it is the subject's
        // image; otherwise it is the student's image.
        intent.putExtra(
            "ImageID",
            if (studentWise.equals("Y", ignoreCase = true)) subjectList.get(pos)
                .getImageId() else studentAssessmentData.get(pos).getImageId()
        )
        intent.putExtra("ModuleName", "GetOMRQuestions")
        intent.putExtra(
            "StudentId",
            if (studentWise.equals("Y", ignoreCase = true)) id else studentAssessmentData.get(pos)
                .getId()
        )
        startActivity(intent)
    }

    /**
     * Runs on first display and again each time the user comes back, for example from the
     * dashboard, so results are fetched fresh every time. The adapter is replaced only when a
     * non-empty list arrives.
     */
    override fun onResume() {
        super.onResume()
        if (studentWise!=null) {
            if (studentWise.equals("Y", ignoreCase = true)) {
                getChapDetails(classId, examId, id)
            } else {
                getStudentDetails(classId, examId, id)
            }
        }

    }


    /**
     * Loads the students for one subject using module GetStudentsForOMRResults and binds them with
     * ClassAdapter. The dialog is shown first, so every path that ends without a callback (offline
     * or an exception) must dismiss it itself, and the callback dismisses it on every branch.
     */
    fun getStudentDetails(classId: String?, examId: String?, subjectId: String?) {
        try {
            Asyncdialog.setMessage("Please wait....")
            Asyncdialog.show()
            // When offline, no request is made. The outer else dismisses the dialog and asks for a
            // connection.
            if (Utils.checkInternetConnection(this)) {
                val commonRequest = CommonRequest()
                commonRequest.setUserId(GlobalDeclarations.user_name)
                commonRequest.setSessionId(GlobalDeclarations.sessionId)
                commonRequest.setVersion(GlobalDeclarations.version)
                commonRequest.setModule("GetStudentsForOMRResults")
                commonRequest.setSchoolId(GlobalDeclarations.schoolId)
                commonRequest.setExamId(examId)
                commonRequest.setClassId(classId)
                commonRequest.setSubjectId(subjectId)
                val data = Gson().toJson(commonRequest)
                if (Utils.checkInternetConnection(this@StudentListActivtiy)) {
                    try {
                        // enqueue returns at once, and Retrofit delivers the callback later on the
                        // Android main thread, which is why the callbacks can touch views
                        // directly. The try around it covers only building and queuing the call,
                        // such as the !! on the returned Call.
                        ApiClient.getInstance().api.fetchStudentsData(commonRequest)!!.enqueue(
                            object : Callback<StudentAssessmentResponse?> {
                                override fun onFailure(
                                    call: Call<StudentAssessmentResponse?>,
                                    t: Throwable
                                ) {
                                    // Dismiss is skipped while the activity is finishing, because
                                    // its window may already be detached by then. This guard is
                                    // repeated on every branch below.
                                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                        if (!this@StudentListActivtiy.isFinishing()) {
                                            Asyncdialog.dismiss()
                                        }
                                    }
                                    // The failure type picks the message. SocketTimeoutException
                                    // is itself an IOException, so it must be tested first or it
                                    // would get the connect-to-internet text. Any other throwable
                                    // gets the please-wait text.
                                    if (t is SocketTimeoutException) {
                                        Utils.showAlert(
                                            this@StudentListActivtiy,
                                            getResources().getString(R.string.connection_time_out),
                                            true
                                        )
                                    } else if (t is IOException) {
                                        Utils.showAlert(
                                            this@StudentListActivtiy,
                                            getResources().getString(R.string.please_connect_to_internet),
                                            true
                                        )
                                    } else {
                                        Utils.showAlert(
                                            this@StudentListActivtiy,
                                            getResources().getString(R.string.please_wait_for_some_time),
                                            true
                                        )
                                    }
                                }

                                override fun onResponse(
                                    call: Call<StudentAssessmentResponse?>,
                                    response: Response<StudentAssessmentResponse?>
                                ) {
                                    try {
                                        val commonResponse = response.body()
                                        // responseCode is compared with Kotlin's nullable equals,
                                        // so a null code is not "200" and falls through. A null
                                        // body also fails this test and then reaches the
                                        // commonResponse!! in the next condition, which throws;
                                        // the catch at the end turns that into the generic
                                        // try-again alert.
                                        if (commonResponse != null && commonResponse.responseCode.equals(
                                                "200",
                                                ignoreCase = true
                                            )
                                        ) {
                                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                                if (!this@StudentListActivtiy.isFinishing()) {
                                                    Asyncdialog.dismiss()
                                                }
                                            }
                                            // If namesData is missing or empty, the previous rows,
                                            // studentAssessmentData and adapter are left as they
                                            // were, and a notice dialog is shown instead.
                                            if (commonResponse.namesData != null && commonResponse.namesData.size != 0) {
                                                studentAssessmentData.clear()
                                                // onItemClick reads this copy by position. The
                                                // adapter receives namesData itself, which has the
                                                // same elements in the same order.
                                                studentAssessmentData.addAll(commonResponse.namesData)

                                                // A new adapter is built on every successful load
                                                // and replaces any earlier one. The "N" and 18 are
                                                // passed exactly as given.
                                                val adapter = ClassAdapter(
                                                    commonResponse.namesData,
                                                    this@StudentListActivtiy,
                                                    "N",18
                                                )
                                                adapter.context = this@StudentListActivtiy
                                                studentRV.setLayoutManager(
                                                    LinearLayoutManager(
                                                        this@StudentListActivtiy
                                                    )
                                                )
                                                // The layout animation is set before setAdapter, so
                                                // the new rows play it when they are first laid out.
                                                val animation = AnimationUtils.loadLayoutAnimation(
                                                    this@StudentListActivtiy,
                                                    R.anim.layout_animation_top_to_bottom
                                                )
                                                studentRV.setLayoutAnimation(animation)
                                                studentRV.setAdapter(adapter)
                                            } else {
                                                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                                    if (!this@StudentListActivtiy.isFinishing()) {
                                                        Asyncdialog.dismiss()
                                                    }
                                                }
                                                val builder = AlertDialog.Builder(
                                                    this@StudentListActivtiy
                                                )
                                                builder.setCancelable(false)
                                                builder.setTitle(R.string.app_name)
                                                builder.setMessage("No baseline data available for this student")
                                                builder.setPositiveButton(
                                                    "Ok"
                                                ) { dialog, which ->
                                                    dialog.dismiss()
                                                }
                                                builder.show()
                                            }
                                        } else if (commonResponse!!.responseCode != null
                                            && commonResponse.responseCode.equals(
                                                "205",
                                                ignoreCase = true
                                            )
                                        ) {
                                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                                if (!this@StudentListActivtiy.isFinishing()) {
                                                    Asyncdialog.dismiss()
                                                }
                                            }
                                            // Response code 205 goes to Utils.showAlertToLogin,
                                            // 209 to Utils.showAlert and 302 to
                                            // Utils.showAlertToUpdate. Each receives the server's
                                            // responseMessage.
                                            Utils.showAlertToLogin(
                                                this@StudentListActivtiy,
                                                commonResponse.responseMessage
                                            )
                                        } else if (commonResponse.responseCode != null
                                            && commonResponse.responseCode.equals(
                                                "209",
                                                ignoreCase = true
                                            )
                                        ) {
                                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                                if (!this@StudentListActivtiy.isFinishing()) {
                                                    Asyncdialog.dismiss()
                                                }
                                            }
                                            Utils.showAlert(
                                                this@StudentListActivtiy,
                                                commonResponse.responseMessage, true
                                            )
                                        } else if (commonResponse.responseCode != null
                                            && commonResponse.responseCode.equals(
                                                "302",
                                                ignoreCase = true
                                            )
                                        ) {
                                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                                if (!this@StudentListActivtiy.isFinishing()) {
                                                    Asyncdialog.dismiss()
                                                }
                                            }
                                            Utils.showAlertToUpdate(
                                                this@StudentListActivtiy,
                                                commonResponse.responseMessage
                                            )
                                        } else {
                                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                                if (!this@StudentListActivtiy.isFinishing()) {
                                                    Asyncdialog.dismiss()
                                                }
                                            }
                                            // For any other non-null code, the server's message is
                                            // shown if present, otherwise the unknown-error
                                            // string. A null code always gets the unknown-error
                                            // string.
                                            if (commonResponse.responseCode != null) {
                                                if (commonResponse.responseMessage != null) {
                                                    Utils.showAlert(
                                                        this@StudentListActivtiy,
                                                        commonResponse.responseMessage, true
                                                    )
                                                } else {
                                                    Utils.showAlert(
                                                        this@StudentListActivtiy,
                                                        getResources().getString(R.string.unknown_error_occurred),
                                                        true
                                                    )
                                                }
                                            } else {
                                                Utils.showAlert(
                                                    this@StudentListActivtiy,
                                                    getResources().getString(R.string.unknown_error_occurred),
                                                    true
                                                )
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // Catches anything thrown while reading the body or
                                        // binding the list, such as the null-body case. The dialog
                                        // is dismissed here so it never stays on screen.
                                        if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                            if (!this@StudentListActivtiy.isFinishing()) {
                                                Asyncdialog.dismiss()
                                            }
                                        }
                                        Utils.showAlert(
                                            this@StudentListActivtiy,
                                            getResources().getString(R.string.Something_went_wrong_Please_Try_again),
                                            true
                                        )
                                    }
                                }
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (Asyncdialog != null && Asyncdialog.isShowing()) {
                            if (!this@StudentListActivtiy.isFinishing()) {
                                Asyncdialog.dismiss()
                            }
                        }

                        Utils.showAlert(
                            this@StudentListActivtiy,
                            getResources().getString(R.string.Something_went_wrong_Please_Try_again),
                            true
                        )
                    }
                } else {
                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                        if (!this@StudentListActivtiy.isFinishing()) {
                            Asyncdialog.dismiss()
                        }
                    }
                    Utils.showAlert(
                        this@StudentListActivtiy,
                        "Please connect to internet to submit the data",
                        true
                    )
                }
            } else {
                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                    if (!this@StudentListActivtiy.isFinishing()) {
                        Asyncdialog.dismiss()
                    }
                }
                Utils.showAlert(
                    this@StudentListActivtiy,
                    "Please connect to internet to submit the data",
                    true
                )
            }
        } catch (ex: Exception) {
            // Catches what escapes the inner try before the call is queued. It reports through
            // Utils.showAlertDialog with a fixed message, unlike the other paths, which use
            // Utils.showAlert.
            ex.printStackTrace()
            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                if (!this@StudentListActivtiy.isFinishing()) {
                    Asyncdialog.dismiss()
                }
            }
            Utils.showAlertDialog(this@StudentListActivtiy, "Data Request Failed due to exception")
        }
    }


    /**
     * Loads the subjects of one student using module GetStudentSubjectsForOMRResults, with
     * studentId sent as the child id, and binds them with PojoAdapter. There is a single
     * connection check and no try around building the request. The callback handles response codes
     * the same way getStudentDetails does.
     */
    fun getChapDetails(classId: String?, examId: String?, studentId: String?) {

        Asyncdialog.setMessage("Please wait....")
        Asyncdialog.show()
        val commonRequest = CommonRequest()
        commonRequest.setUserId(GlobalDeclarations.user_name)
        commonRequest.setSessionId(GlobalDeclarations.sessionId)
        commonRequest.setVersion(GlobalDeclarations.version)
        commonRequest.setModule("GetStudentSubjectsForOMRResults")
        commonRequest.setSchoolId(GlobalDeclarations.schoolId)
        commonRequest.setExamId(examId)
        commonRequest.setClassId(classId)
        commonRequest.setChildId(studentId)
        // When offline, the call is skipped, and the else at the end closes the dialog that was
        // already shown above.
        if (Utils.checkInternetConnection(this@StudentListActivtiy)) {
            try {
                // Returns at once. From then on the callback below is responsible for dismissing
                // the dialog on every branch.
                ApiClient.getInstance().api.fetchSubjects(commonRequest)!!.enqueue(
                    object : Callback<CommonResponse?> {
                        override fun onFailure(
                            call: Call<CommonResponse?>,
                            t: Throwable
                        ) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                if (!this@StudentListActivtiy.isFinishing()) {
                                    Asyncdialog.dismiss()
                                }
                            }

                            // The timeout is tested before IOException for the same reason as in
                            // getStudentDetails: SocketTimeoutException is a subclass of
                            // IOException.
                            if (t is SocketTimeoutException) {
                                Utils.showAlert(
                                    this@StudentListActivtiy,
                                    getResources().getString(R.string.connection_time_out),
                                    true
                                )
                            } else if (t is IOException) {
                                Utils.showAlert(
                                    this@StudentListActivtiy,
                                    getResources().getString(R.string.please_connect_to_internet),
                                    true
                                )
                            } else {
                                Utils.showAlert(
                                    this@StudentListActivtiy,
                                    getResources().getString(R.string.please_wait_for_some_time),
                                    true
                                )
                            }
                        }

                        override fun onResponse(
                            call: Call<CommonResponse?>,
                            response: Response<CommonResponse?>
                        ) {
                            try {
                                val commonResponse = response.body()
                                // A null code or a null body fails this test. For a null body, the
                                // commonResponse!! in the next condition throws, and the catch
                                // below shows the generic try-again alert.
                                if (commonResponse != null && commonResponse.responseCode.equals(
                                        "200",
                                        ignoreCase = true
                                    )
                                ) {
                                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                        if (!this@StudentListActivtiy.isFinishing()) {
                                            Asyncdialog.dismiss()
                                        }
                                    }
                                    // If vtNamesList is missing or empty, the current rows and
                                    // subjectList are left unchanged and the notice dialog is
                                    // shown, the same as in student mode.
                                    if (commonResponse.vtNamesList != null && commonResponse.vtNamesList.size != 0) {

                                        subjectList.clear()
                                        subjectList.addAll(commonResponse.vtNamesList)
                                        // PojoAdapter receives subjectList itself, so clearing and
                                        // refilling it just above is what the new adapter shows.
                                        // onItemClick indexes the same list. "Y" is passed as
                                        // given.
                                        val adapter = PojoAdapter(
                                            subjectList,
                                            this@StudentListActivtiy, "Y"
                                        )
                                        studentRV.setLayoutManager(
                                            LinearLayoutManager(
                                                this@StudentListActivtiy
                                            )
                                        )
                                        val animation = AnimationUtils.loadLayoutAnimation(
                                            this@StudentListActivtiy,
                                            R.anim.layout_animation_top_to_bottom
                                        )
                                        studentRV.setLayoutAnimation(animation)
                                        studentRV.setAdapter(adapter)

                                    } else {
                                        if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                            if (!this@StudentListActivtiy.isFinishing()) {
                                                Asyncdialog.dismiss()
                                            }
                                        }
                                        val builder = AlertDialog.Builder(
                                            this@StudentListActivtiy
                                        )
                                        builder.setCancelable(false)
                                        builder.setTitle(R.string.app_name)
                                        builder.setMessage("No baseline data available for this student")
                                        builder.setPositiveButton(
                                            "Ok"
                                        ) { dialog, which ->
                                            dialog.dismiss()
                                        }
                                        builder.show()

                                    }
                                } else if (commonResponse!!.responseCode != null
                                    && commonResponse.responseCode.equals("205", ignoreCase = true)
                                ) {
                                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                        if (!this@StudentListActivtiy.isFinishing()) {
                                            Asyncdialog.dismiss()
                                        }
                                    }
                                    // The 205, 209 and 302 branches route to the same Utils calls
                                    // as in getStudentDetails, each with the server's
                                    // responseMessage.
                                    Utils.showAlertToLogin(
                                        this@StudentListActivtiy,
                                        commonResponse.responseMessage
                                    )
                                } else if (commonResponse.responseCode != null
                                    && commonResponse.responseCode.equals("209", ignoreCase = true)
                                ) {
                                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                        if (!this@StudentListActivtiy.isFinishing()) {
                                            Asyncdialog.dismiss()
                                        }
                                    }
                                    Utils.showAlert(
                                        this@StudentListActivtiy,
                                        commonResponse.responseMessage, true
                                    )
                                } else if (commonResponse.responseCode != null
                                    && commonResponse.responseCode.equals("302", ignoreCase = true)
                                ) {
                                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                        if (!this@StudentListActivtiy.isFinishing()) {
                                            Asyncdialog.dismiss()
                                        }
                                    }
                                    Utils.showAlertToUpdate(
                                        this@StudentListActivtiy,
                                        commonResponse.responseMessage
                                    )
                                } else {
                                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                        if (!this@StudentListActivtiy.isFinishing()) {
                                            Asyncdialog.dismiss()
                                        }
                                    }
                                    if (commonResponse.responseCode != null) {
                                        if (commonResponse.responseMessage != null) {
                                            Utils.showAlert(
                                                this@StudentListActivtiy,
                                                commonResponse.responseMessage,
                                                true
                                            )
                                        } else {
                                            Utils.showAlert(
                                                this@StudentListActivtiy,
                                                getResources().getString(R.string.unknown_error_occurred),
                                                true
                                            )
                                        }
                                    } else {
                                        Utils.showAlert(
                                            this@StudentListActivtiy,
                                            getResources().getString(R.string.unknown_error_occurred),
                                            true
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception while reading the body or binding the list still
                                // ends with the dialog dismissed and the generic try-again alert.
                                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                    if (!this@StudentListActivtiy.isFinishing()) {
                                        Asyncdialog.dismiss()
                                    }
                                }

                                Utils.showAlert(
                                    this@StudentListActivtiy,
                                    getResources().getString(R.string.Something_went_wrong_Please_Try_again),
                                    true
                                )
                            }
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                    if (!this@StudentListActivtiy.isFinishing()) {
                        Asyncdialog.dismiss()
                    }
                }

                Utils.showAlert(
                    this@StudentListActivtiy,
                    getResources().getString(R.string.Something_went_wrong_Please_Try_again),
                    true
                )
            }
        } else {
            // Reached only when offline. The dialog was shown at the top of the method, so it must
            // be closed here before the alert.
            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                if (!this@StudentListActivtiy.isFinishing()) {
                    Asyncdialog.dismiss()
                }
            }


            Utils.showAlert(
                this@StudentListActivtiy,
                "Please connect to internet to submit the data",
                true
            )
        }
    }
}
