/*
 * Lets the user pick a class, then an exam, then a subject-wise or student-wise list of OMR
 * results, and opens StudentListActivtiy for the tapped row. Class names come from the local
 * MasterDB, while exams, subjects and students are fetched from the server through ApiClient, each
 * request carrying the session fields held in GlobalDeclarations. Control moves one way: a class
 * pick calls fetchExamDetails, which fills the exam spinner; an exam pick shows the radio group;
 * and a radio choice sets studentWise and calls fetchSubjectDetails or getStudentsService, which
 * fill subjectList or studentAssessmentData and the shared RecyclerView. onItemClick and onResume
 * read that same state, classSelected, examSelected, studentWise and the two lists, so returning
 * to the screen reloads the list last chosen. One non-cancelable progress dialog covers every
 * request and is dismissed on each success, error and failure path.
 */
package com.ap.schoolattendance.workflow.omrResults

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.ClassesDatum
import com.ap.schoolattendance.adapters.ClassAdapter
import com.ap.schoolattendance.adapters.omrResults.`StudentDataAdapter$StudentListListener`
import com.ap.schoolattendance.adapters.omrResults.`SubjectAdapter$SubjectOnItemClickListener`
import com.ap.schoolattendance.beans.CommonRequest
import com.ap.schoolattendance.beans.CommonResponse
import com.ap.schoolattendance.beans.DataItems
import com.ap.schoolattendance.beans.StudentAssessmentData
import com.ap.schoolattendance.beans.StudentAssessmentResponse
import com.ap.schoolattendance.db.MasterDB
import com.ap.schoolattendance.encryption.Decrypt
import com.ap.schoolattendance.utils.PojoAdapter
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.LandingActivityNew
import com.ap.schoolattendance.workflow.MainActivity
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Both list adapters are handed this activity, and a tapped row arrives as a position in
 * onItemClick, which looks it up in subjectList or studentAssessmentData depending on studentWise.
 */
class SubjectSelectionActivity : AppCompatActivity(), `SubjectAdapter$SubjectOnItemClickListener`, `StudentDataAdapter$StudentListListener`{

    private lateinit var classSpinner: Spinner
    private lateinit var examSpinner: Spinner
    lateinit var subjectRV: RecyclerView
    /**
     * One dialog is shared by all three requests; it is set non-cancelable in onCreate so the user
     * cannot close it by tapping outside while a request is in flight, and each request path
     * dismisses it itself.
     */
    lateinit var Asyncdialog: ProgressDialog

    private lateinit var back_arrow_button: ImageView
    private lateinit var home_button: ImageView
    private lateinit var whichTypeRadioGroup : RadioGroup
    private lateinit var subjectRadio : RadioButton
    private lateinit var studentRadio : RadioButton

    /**
     * Holds the same rows the student-wise adapter shows, in the same order, because onItemClick
     * reads an id from here by adapter position; it is refilled from the same response list the
     * adapter is given.
     */
    val studentAssessmentData: ArrayList<StudentAssessmentData> = ArrayList()

    /**
     * When any class exists, index 0 is the "Select Class" placeholder, so spinner position n maps
     * straight to classesList[n] and position 0 means no class has been chosen.
     */
    val classesList: ArrayList<String> = ArrayList()
    /**
     * Holds the same rows the subject-wise adapter shows, so a tapped position in onItemClick
     * indexes the matching subject's itemId.
     */
    val subjectList: ArrayList<DataItems> = ArrayList()
    /**
     * Rebuilt on every exam fetch with the "Select Exam" placeholder at index 0, ahead of the exam
     * names in server order.
     */
    val examsList: ArrayList<String> = ArrayList()
    /**
     * Holds the class name text taken from the spinner, and that text is what each request sends
     * as classId; picking "Class 6" at position 1 sends classId "Class 6".
     */
    var classSelected : String = ""
    /**
     * Holds the exam item name from examsList, sent as examId in the subject and student requests
     * and forwarded to StudentListActivtiy.
     */
    var examSelected : String = ""

    /**
     * The raw "ModuleName" extra; moduleName is the same text with all whitespace removed and is
     * what the header shows and what is forwarded.
     */
    private var module: String = ""
    private var moduleName: String = ""
    /**
     * Empty until a radio button is chosen, then "N" for the subject list or "Y" for the student
     * list; onResume uses it to decide which list to reload, and onItemClick uses it to decide
     * which list a position refers to.
     */
    var studentWise = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subject_selection)

        // getStringExtra returns null when the extra is absent, and the nullable toString then
        // yields the text "null", so module itself is never null here.
        module = intent.getStringExtra("ModuleName").toString()

        val db = MasterDB(this)

        // The count comes back as text and must parse as an Int; toInt throws
        // NumberFormatException for any non-numeric value, and nothing in onCreate catches it.
        val studentsCountWithDate: String = db.studentsCountWithDate
        val count = studentsCountWithDate.toInt()

        // The placeholder and class names are added only when the count is positive; at zero or
        // below classesList stays empty and the class spinner has nothing to offer.
        if (count > 0) {
            classesList.add("Select Class")
            // Each entry from getClasses is cast to ClassesDatum, and only its className goes into
            // the spinner, so the name doubles as the class identifier in later requests.
            classesList.addAll(db.getClasses().map { (it as ClassesDatum).className })
        } else if (studentsCountWithDate.toInt() == 0) {
            // With no synchronized students there are no classes to show, so the user is told to
            // run the student synchronize first; the third argument is passed through to
            // Utils.showAlert as given.
            Utils.showAlert(
                this,
                getString(R.string.Click_on_Student_Synchronize_data), true)
        }

        classSpinner = findViewById(R.id.classes)
        examSpinner = findViewById(R.id.exams)
        subjectRV = findViewById(R.id.subjectRv)
        // The dialog is built before any listener can fire, since the class spinner's selection
        // callback may call fetchExamDetails, which shows it.
        Asyncdialog = ProgressDialog(this)
        Asyncdialog.setMessage("Please wait...")
        Asyncdialog.setCancelable(false)
        Asyncdialog.setCanceledOnTouchOutside(false)
        back_arrow_button = findViewById(R.id.back_arrow_button)
        home_button = findViewById(R.id.home_button)
        whichTypeRadioGroup = findViewById(R.id.whichTypRG)
        studentRadio = findViewById(R.id.student_radio)
        subjectRadio = findViewById(R.id.subject_radio)

        back_arrow_button.setOnClickListener({
            onBackPressed()
        })
        home_button.setOnClickListener({
            // The flag is read from shared preferences, decrypted, and compared with "Y" ignoring
            // case; a missing key passes an empty default to Decrypt.decrypt.
            if (Decrypt.decrypt(GlobalDeclarations.preferences.getString("SuperAppFlag", "")).equals("Y", true)) {
                val intent = Intent(this, MainActivity::class.java)
                // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
                // activities above it are finished rather than a second copy being stacked on top.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            } else {
                val intent = Intent(this, LandingActivityNew::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        })



        // Because module is a non-null String, this block runs on every create.
        module?.let {
            // The pattern matches any single whitespace character and replaceAll removes each one,
            // so "OMR Results" becomes "OMRResults"; that stripped text is also what onItemClick
            // forwards as ModuleName.
            val pattern: Pattern = Pattern.compile("\\s")
            val matcher: Matcher = pattern.matcher(it)
            moduleName = matcher.replaceAll("")
            findViewById<TextView>(R.id.header_text_lr).text = moduleName
        }

        // The adapter wraps classesList directly, and the list is already filled above, so no
        // change notification is needed.
        val classAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, classesList)
        classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        classSpinner.adapter = classAdapter

        classSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Position 0 is the placeholder, so only positions above it start a request.
                if(position>0){
                    classSelected = classesList[position].toString()
                    // Every real class pick sends a new exam request, and the exam spinner becomes
                    // visible only when that request returns code 200.
                    fetchExamDetails(classSelected)
                }else{
                    // Going back to the placeholder hides the exam spinner and the result list, so
                    // no list stays on screen for a class that is no longer chosen.
                    examSpinner.visibility = View.GONE
                    subjectRV.visibility = View.GONE
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                classSelected = ""
            }
        }

        examSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Any exam change invalidates the list on screen, and clearCheck drops the old
                // radio choice so that picking the same mode again still fires the radio listener
                // for the new exam.
                subjectRV.visibility = View.GONE
                whichTypeRadioGroup.clearCheck()
                if(position>0){
                    // The exam name at this position is stored as examSelected, and the radio
                    // group becomes the next step.
                    examSelected = examsList[position].toString()
                    whichTypeRadioGroup.visibility = View.VISIBLE
                }else{
                    // With the placeholder selected there is no exam, so the mode choice is
                    // hidden.
                    whichTypeRadioGroup.visibility = View.GONE
                }

            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                examSelected = ""
            }
        }

        // This matches the button's text, not its id, so renaming the "subject wise" or "student
        // wise" labels silently stops studentWise from being set. "N" selects the subject list and
        // "Y" the student list; the list is fetched then, and again in onResume.
        whichTypeRadioGroup.setOnCheckedChangeListener { group, checkedId ->

           // clearCheck (a new exam picked) reports no button (-1)
           val radioButton : RadioButton = findViewById(checkedId) ?: return@setOnCheckedChangeListener
                if(radioButton.text.toString().equals("subject wise", ignoreCase = true)){
                    subjectRV.visibility = View.GONE
                    studentWise = "N"
                    // The request uses whatever classSelected and examSelected hold at the moment
                    // the button is checked, which the spinner listeners set earlier.
                    fetchSubjectDetails(classSelected,examSelected)
                }else if(radioButton.text.toString().equals("student wise", ignoreCase = true)){
                    subjectRV.visibility = View.GONE
                    studentWise = "Y"
                    getStudentsService(classSelected,examSelected)
                }
        }

    }

    /**
     * Requests the exam names for one class and, on code 200, rebuilds examsList and puts a new
     * adapter on the exam spinner; all other outcomes end in an alert, and the dialog is dismissed
     * on every path.
     */
    private fun fetchExamDetails(classId : String ){
        Asyncdialog.setMessage("Please wait...")
        // The dialog is shown before the connectivity check, which is why the offline branch at
        // the bottom also dismisses it.
        Asyncdialog.show()
        val requestModel = CommonRequest()
        requestModel.userId = GlobalDeclarations.user_name
        // The module string names the server operation; the other fields identify the user,
        // session, app version and school, all read from GlobalDeclarations.
        requestModel.module = "GetExamDetailsOfOMRResults"
        requestModel.version = GlobalDeclarations.version
        requestModel.sessionId = GlobalDeclarations.sessionId
        requestModel.schoolId = GlobalDeclarations.schoolId
        requestModel.classId = classId


        if (Utils.checkInternetConnection(this)) {

            try {
                // This try only covers building and enqueuing the call; failures that happen later
                // arrive in onFailure or inside onResponse's own try.
                val call = ApiClient.getInstance().getApi().fetchExams(requestModel)

                // enqueue returns at once, and on Android, Retrofit delivers these callbacks on
                // the main thread, which is why they can touch views directly.
                call.enqueue(object : Callback<CommonResponse> {

                    override fun onFailure(call: Call<CommonResponse>, throwable: Throwable) {
                        // The isFinishing check keeps the callback from dismissing a dialog whose
                        // activity is already closing.
                        if (Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        // SocketTimeoutException is a subclass of IOException, so it must be
                        // tested first; in the reverse order a timeout would show the no-internet
                        // message.
                        if (throwable is SocketTimeoutException) {
                            Utils.showAlert(
                                this@SubjectSelectionActivity,
                                resources.getString(R.string.connection_time_out),
                                false
                            )

                        } else if (throwable is IOException) {
                            Utils.showAlert(
                                this@SubjectSelectionActivity,
                                resources.getString(R.string.please_connect_to_internet),
                                false
                            )

                        } else {
                            // Any other throwable, not a timeout or an I/O error, gets the general
                            // wait-and-retry message.
                            Utils.showAlert(
                                this@SubjectSelectionActivity,
                                resources.getString(R.string.please_wait_for_some_time),
                                false
                            )
                        }
                    }

                    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                        if (Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        try {
                            // A null body or a null response code both lead to the unknown-error
                            // alert in the final else branch.
                            if (response.body()?.responseCode != null) {
                                if (response.body()!!.responseCode.equals("200", ignoreCase = true)) {
                                    // The list is cleared before the placeholder is added, so
                                    // repeated class picks do not pile up old exams; a reply with
                                    // "FA1" and "SA1" yields ["Select Exam", "FA1", "SA1"], and
                                    // picking position 2 sets examSelected to "SA1".
                                    examsList.clear()
                                    examsList.add("Select Exam")

                                    for (i in 0 until response.body()!!.vtNamesList.size) {
                                        val responseData = response.body()!!.vtNamesList[i]
                                        val item: String = responseData.itemName
                                        examsList.add(item)
                                    }
                                    examSpinner.visibility = View.VISIBLE
                                    val adapter = ArrayAdapter(this@SubjectSelectionActivity, android.R.layout.simple_spinner_item, examsList)
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                    // A fresh adapter is set on each success, and the spinner
                                    // starts again at the placeholder, so a new exam must be
                                    // picked before the radio group reappears.
                                    examSpinner.adapter = adapter
                                } else if (response.body()!!.responseCode.equals("205", ignoreCase = true)) {
                                    // Code 205 sends the user to log in again and 302 asks for an
                                    // app update; the three requests in this class treat these
                                    // codes the same way.
                                    Utils.showAlertToLogin(this@SubjectSelectionActivity, response.body()!!.responseMessage)
                                } else if (response.body()!!.responseCode.equals("302", ignoreCase = true)) {
                                    Utils.showAlertToUpdate(
                                        this@SubjectSelectionActivity,
                                        response.body()!!.responseMessage
                                    )
                                } else {
                                    // For any other code, the server's own message is shown if
                                    // present, otherwise a generic unknown-error text.
                                    if (response.body()!!.responseMessage != null) {
                                        Utils.showAlert(this@SubjectSelectionActivity, response.body()!!.responseMessage, false)
                                    } else {
                                        Utils.showAlert(
                                            this@SubjectSelectionActivity,
                                            resources.getString(R.string.unknown_error_occurred),
                                            false
                                        )
                                    }
                                }
                            } else {
                                Utils.showAlert(
                                    this@SubjectSelectionActivity,
                                    resources.getString(R.string.unknown_error_occurred),
                                    false
                                )
                            }
                        } catch (throwable: Exception) {
                            // Any exception while reading the body, such as a null vtNamesList,
                            // lands here and shows the generic retry message instead of crashing.
                            Utils.showAlert(
                                this@SubjectSelectionActivity,
                                resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                false
                            )
                        }
                    }
                })
            } catch (exception: Exception) {
                exception.printStackTrace()
                if (Asyncdialog.isShowing && !isFinishing) {
                    Asyncdialog.dismiss()
                }
                // Reached only when creating or enqueuing the call throws synchronously; the
                // dialog is dismissed first so the screen does not stay blocked.
                Utils.showAlert(this,
                    resources.getString(R.string.Something_went_wrong_Please_Try_again),
                    false
                )
            }
        }else{
            // No connection means no call is made, so the dialog shown above is dismissed here.
            if (Asyncdialog.isShowing && !isFinishing) {
                Asyncdialog.dismiss()
            }
            Utils.showAlert(this,
                resources.getString(R.string.please_connect_to_internet),
                false
            )

        }
    }

    /**
     * Requests the subjects for the chosen class and exam; on code 200 the reply fills subjectList
     * and a PojoAdapter on the shared RecyclerView, with error handling the same as
     * fetchExamDetails.
     */
    private fun fetchSubjectDetails(classId : String, examId : String ){
        Asyncdialog.setMessage("Please wait...")
        Asyncdialog.show()
        val requestModel = CommonRequest()
        requestModel.userId = GlobalDeclarations.user_name
        requestModel.module = "GetSubjectsForOMRResults"
        requestModel.version = GlobalDeclarations.version
        requestModel.sessionId = GlobalDeclarations.sessionId
        requestModel.schoolId = GlobalDeclarations.schoolId
        requestModel.classId = classId
        // Unlike the exam request, this one also carries examId, which is the exam name stored in
        // examSelected.
        requestModel.examId = examId

        if (Utils.checkInternetConnection(this)) {
            try {
                val call = ApiClient.getInstance().getApi().fetchSubjects(requestModel)

                call.enqueue(object : Callback<CommonResponse> {

                    override fun onFailure(call: Call<CommonResponse>, throwable: Throwable) {
                        if (Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        if (throwable is SocketTimeoutException) {
                            Utils.showAlert(
                                this@SubjectSelectionActivity,
                                resources.getString(R.string.connection_time_out),
                                false
                            )

                        } else if (throwable is IOException) {
                            Utils.showAlert(
                                this@SubjectSelectionActivity,
                                resources.getString(R.string.please_connect_to_internet),
                                false
                            )

                        } else {
                            Utils.showAlert(
                                this@SubjectSelectionActivity,
                                resources.getString(R.string.please_wait_for_some_time),
                                false
                            )
                        }
                    }

                    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                        if (Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        try {
                            if (response.body()?.responseCode != null) {
                                if (response.body()!!.responseCode.equals("200", ignoreCase = true)) {
                                    subjectList.clear()
                                    // subjectList is refilled from the same vtNamesList given to
                                    // the adapter, which keeps adapter positions and subjectList
                                    // indexes in step for onItemClick.
                                    subjectList.addAll(response.body()!!.vtNamesList)
                                    subjectRV.visibility = View.VISIBLE
                                    // The adapter receives the same "N" value that studentWise
                                    // holds in this mode, together with this activity.
                                    val subjectsAdapter: PojoAdapter = PojoAdapter(
                                        response.body()!!.vtNamesList,
                                        this@SubjectSelectionActivity,
                                        "N"
                                    )
                                    // A new LinearLayoutManager is set on every load because the
                                    // same RecyclerView switches between the subject and student
                                    // adapters.
                                    subjectRV.layoutManager = LinearLayoutManager(this@SubjectSelectionActivity)
                                    val animation = AnimationUtils.loadLayoutAnimation(
                                        this@SubjectSelectionActivity,
                                        R.anim.layout_animation_top_to_bottom
                                    )
                                    // The layout animation is set before the adapter, so the newly
                                    // bound rows run it when they are first laid out.
                                    subjectRV.layoutAnimation = animation
                                    subjectRV.adapter = subjectsAdapter

                                } else if (response.body()!!.responseCode.equals("205", ignoreCase = true)) {
                                    Utils.showAlertToLogin(this@SubjectSelectionActivity, response.body()!!.responseMessage)
                                } else if (response.body()!!.responseCode.equals("302", ignoreCase = true)) {
                                    Utils.showAlertToUpdate(
                                        this@SubjectSelectionActivity,
                                        response.body()!!.responseMessage
                                    )
                                } else {
                                    if (response.body()!!.responseMessage != null) {
                                        Utils.showAlert(this@SubjectSelectionActivity, response.body()!!.responseMessage, false)
                                    } else {
                                        Utils.showAlert(
                                            this@SubjectSelectionActivity,
                                            resources.getString(R.string.unknown_error_occurred),
                                            false
                                        )
                                    }
                                }
                            } else {
                                Utils.showAlert(
                                    this@SubjectSelectionActivity,
                                    resources.getString(R.string.unknown_error_occurred),
                                    false
                                )
                            }
                        } catch (throwable: Exception) {
                            Utils.showAlert(
                                this@SubjectSelectionActivity,
                                resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                false
                            )
                        }
                    }
                })
            } catch (exception: Exception) {
                exception.printStackTrace()
                if (Asyncdialog.isShowing && !isFinishing) {
                    Asyncdialog.dismiss()
                }
                Utils.showAlert(this,
                    resources.getString(R.string.Something_went_wrong_Please_Try_again),
                    false
                )
            }
        }else{
            if (Asyncdialog.isShowing && !isFinishing) {
                Asyncdialog.dismiss()
            }
            Utils.showAlert(this,
                resources.getString(R.string.please_connect_to_internet),
                false
            )

        }

    }

    /**
     * Requests the students for the chosen class and exam; on code 200 with a non-empty namesData,
     * it fills studentAssessmentData and a ClassAdapter on the shared RecyclerView. Unlike the
     * other two requests, it dismisses the dialog inside each branch, and a 209 code has its own
     * alert.
     */
    private fun getStudentsService(classId: String, examId: String) {
        try {
            Asyncdialog.setMessage("Please wait....")
            // The dialog is shown inside the outer try, so the catch at the bottom can dismiss it
            // if anything here throws.
            Asyncdialog.show()
            if (Utils.checkInternetConnection(this)) {
                val requestModel = CommonRequest()
                requestModel.userId = GlobalDeclarations.user_name
                requestModel.sessionId = GlobalDeclarations.sessionId
                requestModel.version = GlobalDeclarations.version
                // The module string is sent exactly as written here, including its characters
                // after the name.
                requestModel.module = "GetStudentsListForOMRResults "
                requestModel.schoolId = GlobalDeclarations.schoolId
                requestModel.examId = examId
                requestModel.classId = classId

                val gson = Gson()
                val strResponse = gson.toJson(requestModel)

                // Connectivity is checked a second time here; both offline branches show the same
                // submit-data message.
                if (Utils.checkInternetConnection(this)) {
                    try {
                        val call = ApiClient.getInstance().getApi().fetchStudentsData(requestModel)
                        call!!.enqueue(object : Callback<StudentAssessmentResponse?> {
                            override fun onResponse(
                                call: Call<StudentAssessmentResponse?>,
                                response: Response<StudentAssessmentResponse?>
                            ) {
                                try {
                                    // If the body is null, this test fails and the next branch's
                                    // !! throws NullPointerException, which the catch below turns
                                    // into the generic retry alert.
                                    if (response.body() != null && response.body()!!.responseCode.equals(
                                            "200",
                                            ignoreCase = true
                                        )
                                    ) {
                                        if (Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()
                                        // A 200 reply with a null or empty namesData does not show
                                        // a list; it shows the no-data dialog instead.
                                        if (response.body()!!.namesData != null &&
                                            response.body()!!.namesData.size != 0
                                        ) {
                                            studentAssessmentData.clear()
                                            // studentAssessmentData is refilled from the same
                                            // namesData given to the adapter, so onItemClick's
                                            // position lookup matches the row shown.
                                            studentAssessmentData.addAll(response.body()!!.namesData)
                                            subjectRV.visibility = View.VISIBLE
                                            // The adapter receives namesData, this activity, the
                                            // value "Y" and the number 18, passed as given.
                                            val schoolsAdapter = ClassAdapter(
                                                response.body()!!.namesData, this@SubjectSelectionActivity,"Y",18
                                            )
                                            // The adapter's context is set again after
                                            // construction, using the same activity.
                                            schoolsAdapter.context = this@SubjectSelectionActivity

                                            subjectRV.layoutManager = LinearLayoutManager(this@SubjectSelectionActivity)
                                            val animation = AnimationUtils.loadLayoutAnimation(
                                                this@SubjectSelectionActivity,
                                                R.anim.layout_animation_top_to_bottom
                                            )
                                            subjectRV.layoutAnimation = animation
                                            subjectRV.adapter = schoolsAdapter
                                        } else {
                                            if (Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()
                                            // The OK button only closes the dialog; the list stays
                                            // hidden because choosing the radio button already hid
                                            // it.
                                            AlertDialog.Builder(this@SubjectSelectionActivity)
                                                .setCancelable(false).setTitle(R.string.app_name)
                                                .setMessage("No baseline data available for this student")
                                                .setPositiveButton(
                                                    "Ok"
                                                ) { dialog, which ->
                                                }.show()

                                        }
                                    } else if (response.body()!!
                                            .responseCode != null && response.body()!!
                                            .responseCode.equals(
                                            "205",
                                            ignoreCase = true
                                        )
                                    ) {
                                        if (Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()
                                        Utils.showAlertToLogin(
                                            this@SubjectSelectionActivity,
                                            response.body()!!.responseMessage
                                        )
                                    } else if (response.body()!!.responseCode != null && response.body()!!
                                            .responseCode.equals("209", ignoreCase = true)
                                    ) {
                                        // Code 209 shows the server message with true as the third
                                        // argument, where the other error alerts here pass false.
                                        if (Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()
                                        Utils.showAlert(
                                            this@SubjectSelectionActivity,
                                            response.body()!!.responseMessage,
                                            true
                                        )
                                    } else if (response.body()!!.responseCode != null && response.body()!!
                                            .responseCode.equals(
                                            "302",
                                            ignoreCase = true
                                        )
                                    ) {
                                        if (Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()
                                        Utils.showAlertToUpdate(
                                            this@SubjectSelectionActivity,
                                            response.body()!!.responseMessage
                                        )
                                    } else {
                                        if (Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()
                                        // A reply whose code is not 200, 205, 209 or 302 shows the
                                        // server message if there is one; a null code or null
                                        // message shows the unknown-error text.
                                        if (response.body()!!.responseCode != null) {
                                            if (response.body()!!.responseMessage != null) Utils.showAlert(
                                                this@SubjectSelectionActivity,
                                                response.body()!!.responseMessage,
                                                false
                                            ) else Utils.showAlert(
                                                this@SubjectSelectionActivity,
                                                resources.getString(R.string.unknown_error_occurred),
                                                false
                                            )
                                        } else {
                                            Utils.showAlert(
                                                this@SubjectSelectionActivity,
                                                resources.getString(R.string.unknown_error_occurred),
                                                false
                                            )
                                        }
                                    }
                                } catch (ex: Exception) {
                                    // Exceptions while reading the reply are caught here after the
                                    // dialog is dismissed, so the screen is not left blocked.
                                    if (Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()

                                    Utils.showAlert(
                                        this@SubjectSelectionActivity,
                                        resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                        false
                                    )
                                }
                            }

                            override fun onFailure(
                                call: Call<StudentAssessmentResponse?>,
                                t: Throwable
                            ) {
                                // The same failure order as the other requests applies here:
                                // timeout first, then other I/O errors, then anything else.
                                if (Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()

                                if (t is SocketTimeoutException) {
                                    Utils.showAlert(
                                        this@SubjectSelectionActivity,
                                        resources.getString(R.string.connection_time_out),
                                        false
                                    )
                                } else if (t is IOException) {
                                    Utils.showAlert(
                                        this@SubjectSelectionActivity,
                                        resources.getString(R.string.please_connect_to_internet),
                                        false
                                    )
                                } else {
                                    Utils.showAlert(
                                        this@SubjectSelectionActivity,
                                        resources.getString(R.string.please_wait_for_some_time),
                                        false
                                    )
                                }
                            }
                        })
                    } catch (ex: Exception) {
                        // Reached when building or enqueuing the call throws synchronously, before
                        // any callback can run.
                        ex.printStackTrace()
                        if (Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()
                        Utils.showAlert(
                            this@SubjectSelectionActivity,
                            resources.getString(R.string.Something_went_wrong_Please_Try_again),
                            false
                        )
                    }
                } else {
                    if (Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()
                    Utils.showAlert(
                        this@SubjectSelectionActivity,
                        "Please connect to internet to submit the data",
                        false
                    )
                }
            } else {
                // The first connectivity check fails here, before any request object is built.
                if (Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()
                Utils.showAlert(
                    this@SubjectSelectionActivity,
                    "Please connect to internet to submit the data",
                    false
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (Asyncdialog.isShowing && !isFinishing) Asyncdialog.dismiss()
            // This outermost catch uses Utils.showAlertDialog with a fixed message, unlike the
            // inner handlers, which use Utils.showAlert.
            Utils.showAlertDialog(this@SubjectSelectionActivity, "Data Request Failed due to exception")
        }
    }


    /**
     * Choosing a radio button loads the list; on first start studentWise is still empty, so
     * nothing is fetched. On return from StudentListActivtiy the list is reloaded for the stored
     * classSelected and examSelected.
     */
    override fun onResume() {
        super.onResume()
        // The comparison upper-cases studentWise, but only "N" and "Y" are ever assigned, so it
        // matches the exact checks used in onItemClick.
        if(studentWise.uppercase() =="N"){
            fetchSubjectDetails(classSelected,examSelected)
        }else if(studentWise.uppercase() =="Y"){
            getStudentsService(classSelected,examSelected)
        }

    }

    /**
     * Opens StudentListActivtiy for the tapped row, forwarding the class and exam names, the row's
     * id, the stripped module name and the mode, so the next screen knows which list the id came
     * from.
     */
    override fun onItemClick(position: Int) {
        if(studentWise =="N"){
                // In subject mode the position indexes subjectList, and Id is that subject's
                // itemId.
                startActivity(Intent(this, StudentListActivtiy::class.java)
                    .putExtra("ClassId", classSelected)
                    .putExtra("ExamId", examSelected)
                    .putExtra("Id", subjectList[position].itemId)
                    .putExtra("ModuleName", moduleName)
                    .putExtra("StudentWise", studentWise)
                )

        }else{
            // Every value other than "N" lands here and indexes studentAssessmentData, so Id is
            // the tapped student's id; rows are shown only after a radio choice has set
            // studentWise.
            startActivity(Intent(this, StudentListActivtiy::class.java)
                .putExtra("ClassId", classSelected)
                .putExtra("ExamId", examSelected)
                .putExtra("Id", studentAssessmentData[position].id)
                .putExtra("ModuleName", moduleName)
                .putExtra("StudentWise", studentWise)
            )
        }
    }


}
