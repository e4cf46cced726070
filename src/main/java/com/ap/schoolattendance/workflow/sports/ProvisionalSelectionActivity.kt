/*
 * Lets the user form or update a sports team in stages: choose a gender, then an age category,
 * then a game, then mark exactly the required number of students and submit a named team. A gender
 * change fetches age categories. Picking a category reveals the game row, and picking a game
 * fetches the student list with the required team size. Submit sends the marked students. When the
 * launching intent carries a non-empty TeamId, the game, age category and gender come prefilled
 * and locked, the student list is fetched at once, and the button reads Update. All choices live
 * in activity fields that each request reads when it is built. Session values are copied from
 * shared preferences into GlobalDeclarations before any listener is attached, and every request
 * here takes them from there.
 */
package com.ap.schoolattendance.workflow.sports

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.TypedHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.SSCResultsAdapter
import com.ap.schoolattendance.adapters.academicmonitoring.`TeamFormationAdapter$ItemClickListener`
import com.ap.schoolattendance.beans.academicmonitoring.StudentSub
import com.ap.schoolattendance.beans.academicmonitoring.StudentsListAdapter
import com.ap.schoolattendance.beans.academicmonitoring.TFRegistrationRequest
import com.ap.schoolattendance.beans.academicmonitoring.TFStudentsListRequest
import com.ap.schoolattendance.beans.academicmonitoring.TeamFormationResponse
import com.ap.schoolattendance.beans.sports.AgeCategoryData
import com.ap.schoolattendance.beans.sports.AgeCategoryDataRequest
import com.ap.schoolattendance.beans.sports.AgeCategoryDataResponse
import com.ap.schoolattendance.beans.sports.GameDataList
import com.ap.schoolattendance.beans.sports.GamesDataRequest
import com.ap.schoolattendance.beans.sports.Students
import com.ap.schoolattendance.beans.sports.TFStudentsListResponse
import com.ap.schoolattendance.encryption.Decrypt
import com.ap.schoolattendance.utils.PojoAdapter
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.ClassSpinnerItemSelectedListener
import com.ap.schoolattendance.workflow.QuestionFragmentTextWatcher
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.LandingActivityNew
import com.ap.schoolattendance.workflow.MainActivity
import com.ap.schoolattendance.workflow.academicmonitoring.TeamFormationActivity
import com.bumptech.glide.load.ScreenAlerts
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import android.content.Context

/**
 * Screen state lives in these fields. Listeners and dialog picks write the gender, age category,
 * game and team choices, and each request reads them when it is built, so a request carries
 * whatever the fields hold at that moment.
 */
@Suppress("ReplacePutWithAssignment", "DEPRECATION")
class ProvisionalSelectionActivity : AppCompatActivity() {
    /**
     * Set to "GameName" or "AgeCategory" just before showCustomAlert. That method and its
     * row-click handler both read it, so it decides both what the dialog lists and which fields a
     * pick writes.
     */
    var flag:String=""
    var header_text_lr : TextView?=null
    var back_arrow_button : ImageView?=null
    var home_button : ImageView?=null
    var recyclerView:RecyclerView?=null
    var submitBtn:Button?=null
    /**
     * One progress dialog is reused by every request in this class. Each request sets its message
     * and shows it, and the reply handlers written in this class dismiss it on each branch.
     */
    var Asyncdialog: ProgressDialog?=null
    var studentsListAdapter: StudentsListAdapter?= null
    /**
     * Adapter of the selection dialog. It receives flag and the shared lists rows, and
     * showCustomAlert assigns its click listener.
     */
    var teamFormationAdapter: PojoAdapter?=null
    var studentSearch:EditText?=null
    lateinit var subCatGameSpinner:Spinner
    lateinit var subCatGameSpinnerData: ArrayList<Any>
    lateinit var subCatGamesData: ArrayList<Any>
    var subCatLL:LinearLayout?=null
    lateinit var genderRadioGroup:RadioGroup
    lateinit var maleRadioButton:RadioButton
    lateinit var femaleRadioButton:RadioButton
    /**
     * The latest selection dialog; the row-click handler closes it through this field.
     */
    var alertDialog: AlertDialog? = null
    var customRV: RecyclerView?=null
    var header_label: TextView?=null
    /**
     * Students of the current fetch. downloadData and the gender listener replace it with a new
     * list rather than clearing it, and submit counts the entries whose flag is "Y".
     */
    var studentsList: ArrayList<Students> = ArrayList()
    /**
     * Rows for the selection dialog, cleared and refilled on each showCustomAlert. Index 0 of each
     * row is the id and index 1 the display text, which the row-click handler reads back.
     */
    val lists: ArrayList<ArrayList<Any>> = ArrayList()
    /**
     * Null or empty means a new team. Any other value, from the "TeamId" extra, puts the screen in
     * edit mode and is sent as teamId by both the students fetch and the submit.
     */
    var teamId:String?=null
    var team_size:TextView?=null
    var team_name:EditText?=null
    var genderSpinner : Spinner?=null
    /**
     * Entries of genderSpinner, with a placeholder at index 0. Requests take gender from
     * selectedRadioValue, which comes from the radio group, not from this spinner.
     */
    lateinit var genderList: ArrayList<String>
    var gameDataList: ArrayList<GameDataList> = ArrayList()
    var gameNameRL:RelativeLayout?=null
    var gameNameTv: TextView?=null
    var select_child_tv:TextView?=null
    var no_child_tv:TextView?=null
    var ageCategoryList: ArrayList<AgeCategoryData> = ArrayList()
    var ageCategory: RelativeLayout?=null
    var ageTv: TextView?=null
    var gameLL:LinearLayout?=null
    var ageLL:LinearLayout?=null
    var genderLL:LinearLayout?=null
    var teamNameLL:LinearLayout?=null
    var teamSizeLL:LinearLayout?=null
    var moduleName = ""
    /**
     * Game id sent with the submit. It comes from the "GameId" extra in edit mode or from a game
     * picked in the dialog.
     */
    var selectedGameId: String? = ""
    /**
     * downloadData checks this for exactly "Y", case-sensitive. The result picks the request
     * module, whether penId is sent, and which adapter shows the students.
     */
    var isDistrictUser= ""
    /**
     * Required number of marked students, kept as text. It starts from the "TeamSize" extra and is
     * replaced by each successful students fetch. Submit converts it with toInt for the count
     * check and sends the text unchanged.
     */
    var teamSize: String? = ""
    var teamName: String? = ""
    var gameId: String? = ""
    var gameName: String? = ""
    /**
     * Age category id sent in the games, students and submit requests; set from the "ageCatID"
     * extra or from a pick in the dialog.
     */
    var ageCatId: String? = ""
    var ageCatName: String? = ""
    var gender: String? = ""
    /**
     * Sent as gameId in the students fetch and as subCatGameId in the submit. Every assignment in
     * this class copies the same id as selectedGameId, so on these paths the two match.
     */
    var selectedSubCatGameId: String? = ""
    /**
     * Holds "Male" or "Female" from the gender listener, or the matching radio button's text in
     * edit mode. Empty means no gender is chosen, which submit rejects.
     */
    var selectedRadioValue: String = ""

    /**
     * Loads session values, binds views, applies the edit-mode prefill when a TeamId extra is
     * present, and only then wires the listeners; the gender listener in particular must come
     * after the prefill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_provisional_selection)

        // Each stored value is decrypted on read, and a missing key passes "" to decryptString.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE)
        // Every request built in this class reads these GlobalDeclarations fields, so they are
        // filled before any listener is attached.
        GlobalDeclarations.user_name =
            Decrypt.decrypt(
                GlobalDeclarations.preferences
                    .getString("userlogin", "")
            )
        GlobalDeclarations.schoolId =
            Decrypt.decrypt(
                GlobalDeclarations.preferences
                    .getString("schoolId", "")
            )

        GlobalDeclarations.schoolName =
            Decrypt.decrypt(
                GlobalDeclarations.preferences
                    .getString("schoolName", "")
            )
        GlobalDeclarations.sessionId =
            Decrypt.decrypt(
                GlobalDeclarations.preferences
                    .getString("sessionId", "")
            )
        GlobalDeclarations.version =
            Decrypt.decrypt(
                GlobalDeclarations.preferences
                    .getString("version", "")
            )

        subCatLL = findViewById(R.id.subCatgameLayout)
        studentSearch = findViewById(R.id.searchStudents)
        subCatGameSpinner = findViewById(R.id.subCatGameSpinner)
        genderRadioGroup = findViewById(R.id.genderRadioGroup)
        maleRadioButton = findViewById(R.id.yesRadio)
        femaleRadioButton = findViewById(R.id.noRadio)
        back_arrow_button = findViewById(R.id.back_arrow_button)
        home_button = findViewById(R.id.home_button)
        recyclerView = findViewById(R.id.tf_child_Rv)
        submitBtn = findViewById(R.id.tf_submit_btn)
        val schoolIdTv = findViewById<TextView>(R.id.school_name)
        team_size = findViewById(R.id.teamSize)
        team_name = findViewById(R.id.teamName)
        genderSpinner = findViewById(R.id.genderSpinner)
        select_child_tv = findViewById(R.id.select_child_tv)
        no_child_tv = findViewById(R.id.no_child_tv)
        ageTv = findViewById(R.id.age_tv)
        ageCategory = findViewById(R.id.ageRl)
        gameNameRL = findViewById(R.id.gameRl)
        gameNameTv = findViewById(R.id.game_name_tv)
        teamNameLL = findViewById(R.id.teamNameLL)
        genderLL = findViewById(R.id.genderLL)
        teamSizeLL = findViewById(R.id.teamSizeLL)
        header_text_lr = findViewById(R.id.header_text_lr)
        ageLL = findViewById(R.id.ageLL)
        gameLL = findViewById(R.id.gameLL)

        // These rows start hidden; edit mode below or a later successful reply makes them visible
        // again.
        teamNameLL?.setVisibility(View.GONE)
        ageLL?.setVisibility(View.GONE)
        genderLL?.setVisibility(View.GONE)
        teamSizeLL?.setVisibility(View.GONE)

        // Leaves the group without a listener while the edit-mode block calls
        // genderRadioGroup.check. That programmatic check therefore neither requests age
        // categories nor wipes the prefilled rows; the real listener is attached only afterwards.
        genderRadioGroup.setOnCheckedChangeListener(null);


        // Placeholder until a category is picked; the gender listener blanks this label on each
        // change.
        ageTv?.setText("Select One")

        genderList = ArrayList()
        genderList.add("Select One")
        genderList.add("Male")
        genderList.add("Female")
        val genderAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, genderList)
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        genderSpinner?.setAdapter(genderAdapter)

        // Non-cancelable, so back presses and outside touches do not close it; it stays up until
        // code calls dismiss.
        Asyncdialog = ProgressDialog(this@ProvisionalSelectionActivity)
        Asyncdialog?.setCancelable(false)
        Asyncdialog?.setCanceledOnTouchOutside(false)

        back_arrow_button?.setOnClickListener {
            onBackPressed()
        }
        // Goes to MainActivity when the decrypted "SuperAppFlag" preference equals "Y" ignoring
        // case, otherwise to LandingActivityNew. Both use CLEAR_TOP, which removes the activities
        // above the target when the target is already in the task.
        home_button?.setOnClickListener {
            if (Decrypt.decrypt(
                    GlobalDeclarations.preferences
                        .getString("SuperAppFlag", "")
                ).equals("Y", ignoreCase = true)
            ) {
                val i = Intent(
                    this@ProvisionalSelectionActivity,
                    MainActivity::class.java
                )
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(i)
            } else {
                val i = Intent(
                    this@ProvisionalSelectionActivity,
                    LandingActivityNew::class.java
                )
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(i)
            }
        }
        // Keys are read in this order, and any exception skips the rest. With no extras at all,
        // intent.extras!! throws at once, teamId stays null, and the screen opens in new-team mode
        // with an empty header. Bundle.getString returns null for a missing key, so the String?
        // fields may become null.
        try {
            teamId=intent.extras!!.getString("TeamId")
            teamName=intent.extras!!.getString("TeamName")
            gameId=intent.extras!!.getString("GameId")
            selectedSubCatGameId=intent.extras!!.getString("GameId")
            gameName=intent.extras!!.getString("GameName")
            ageCatId=intent.extras!!.getString("ageCatID")
            ageCatName=intent.extras!!.getString("ageCatName")
            gender=intent.extras!!.getString("Gender")
            teamSize=intent.extras!!.getString("TeamSize")
            // Read last because !! throws when "ModuleName" is missing. By then the other keys are
            // already stored, so edit mode still works and only the header stays empty.
            moduleName=intent.extras!!.getString("ModuleName")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The header shows ModuleName, or nothing when that extra was missing.
        header_text_lr?.text = moduleName

        // Edit mode: everything that defines the team is filled from the extras and locked, and
        // the students are fetched right away.
        if (teamId!=null && !teamId!!.equals("",ignoreCase = true)){
            // The game label and row are disabled and show the extra's game name, so no other game
            // can be picked in edit mode.
            gameNameTv?.setEnabled(false)
            gameNameRL?.setEnabled(false)
            gameNameTv?.setText(gameName)
            // Submit sends selectedGameId, so it takes the extra's game id here; nothing else sets
            // it in edit mode.
            selectedGameId=gameId

            teamSizeLL?.setVisibility(View.VISIBLE)
            // let skips setText when the extra was missing, leaving the view's text unchanged.
            teamSize?.let { team_size?.setText(it) }

            ageLL?.setVisibility(View.VISIBLE)
            gameLL?.setVisibility(View.VISIBLE)
            // The age row and label are disabled so the prefilled category cannot be changed.
            ageCategory?.setEnabled(false)
            ageTv?.setEnabled(false)
            ageTv?.setText(ageCatName)

            genderLL?.setVisibility(View.VISIBLE)
            // Both radio buttons are disabled so the gender cannot change in edit mode.
            maleRadioButton.setEnabled(false)
            femaleRadioButton.setEnabled(false)
            if (!genderList.isEmpty()){
                // Finds the button whose text equals gender ignoring case; for example, gender
                // "male" matches a button reading "Male". With no match nothing is checked,
                // selectedRadioValue stays empty, no students are fetched, and submit later asks
                // for a gender.
                for (i in 0 until genderRadioGroup.childCount) {
                    val rd = genderRadioGroup.getChildAt(i) as RadioButton
                    if (gender.equals(rd.text.toString(), ignoreCase = true)) {
                        // Runs while the group has no listener, so only this block's own steps
                        // follow the check.
                        genderRadioGroup.check(rd.id)
                        selectedRadioValue = rd.text.toString()
                        // Fetches students with an empty penId, using selectedSubCatGameId,
                        // ageCatId and teamId taken from the extras.
                        downloadData("")
                        break
                    }
                }
            }
            // The button is relabelled Update; the same click handler then sends the existing
            // teamId.
            submitBtn?.setVisibility(View.VISIBLE)
            teamName?.let { team_name?.setText(it) }
            submitBtn?.setText("Update")
        }

        // Each user change of gender asks the server for that gender's age categories and resets
        // every choice that depended on the old gender.
        genderRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.yesRadio) {
                selectedRadioValue = "Male"
            } else if (checkedId == R.id.noRadio) {
                selectedRadioValue = "Female"
            }

            // The dialog is shown before the connection check, and every path below closes it
            // again.
            Asyncdialog!!.setMessage("Please wait...")
            Asyncdialog!!.show()
            val request = AgeCategoryDataRequest()
            request.username = GlobalDeclarations.user_name
            request.module = "GET AGE CATEGORIES"
            request.version = GlobalDeclarations.version
            request.sessionId = GlobalDeclarations.sessionId
            request.schoolId = GlobalDeclarations.schoolId
            request.gender = selectedRadioValue

            // When offline, the request is skipped, the dialog is closed and an alert is shown,
            // but the reset at the end of this listener still runs.
            if (Utils.checkInternetConnection(this@ProvisionalSelectionActivity)) {
                try {
                    // enqueue returns at once and the reply arrives later through this callback,
                    // so the reset below happens before the age categories arrive.
                    ApiClient.getInstance().api.getAgeCategory(request)
                        .enqueue(object : Callback<AgeCategoryDataResponse?> {
                        override fun onFailure(
                            call: Call<AgeCategoryDataResponse?>,
                            t: Throwable
                        ) {
                            //Check if the activity is already in Inactive State
                            if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                Asyncdialog!!.dismiss()
                            }
                            // SocketTimeoutException is a subclass of IOException, so it is tested
                            // first to get the timeout message instead of the connection message.
                            if (t is SocketTimeoutException) {
                                ScreenAlerts.showAlert(
                                    this@ProvisionalSelectionActivity,
                                    R.string.app_name,
                                    R.string.connection_time_out,
                                    this@ProvisionalSelectionActivity,
                                    true
                                )
                            } else if (t is IOException) {
                                ScreenAlerts.showAlert(
                                    this@ProvisionalSelectionActivity,
                                    R.string.app_name,
                                    R.string.please_connect_to_internet,
                                    this@ProvisionalSelectionActivity,
                                    true
                                )
                            } else {
                                // Any other throwable gets the try-later message.
                                ScreenAlerts.showAlert(
                                    this@ProvisionalSelectionActivity,
                                    R.string.app_name,
                                    R.string.please_wait_for_some_time,
                                    this@ProvisionalSelectionActivity,
                                    true
                                )
                            }
                        }

                        override fun onResponse(
                            call: Call<AgeCategoryDataResponse?>,
                            response: Response<AgeCategoryDataResponse?>
                        ) {
                            // Codes are compared as text ignoring case. 200 loads the categories;
                            // 202 and 205 hand the server message to the Utils update and login
                            // alerts; anything else shows the server message or a generic error.
                            try {
                                if (response.body() != null) {
                                    if (response.body()!!.responseCode != null && "200".equals(
                                            response.body()!!.responseCode,
                                            ignoreCase = true
                                        )
                                    ) {
                                        if (!this@ProvisionalSelectionActivity.isFinishing) {
                                            if (Asyncdialog?.isShowing == true) {
                                                Asyncdialog!!.dismiss()
                                            }
                                        }
                                        isDistrictUser=response.body().toString()
                                        // Only this branch makes the age row visible; a later tap
                                        // on it lists these entries.
                                        if (response.body()!!.ageCategoryList!= null) {
                                            ageLL?.setVisibility(View.VISIBLE)
                                            // The reply's list replaces the field by reference;
                                            // showCustomAlert copies it into lists each time the
                                            // dialog opens.
                                            ageCategoryList = response.body()!!.ageCategoryList

                                        } else {
                                            // A 200 reply without a list counts as an unknown
                                            // error, and the age row is left as it was.
                                            getString(R.string.app_name)
                                            Utils.showAlert(
                                                this@ProvisionalSelectionActivity,
                                                resources.getString(R.string.unknown_error_occurred),
                                                false
                                            )
                                        }
                                    } else if (response.body()!!.responseCode != null
                                        && "202".equals(response.body()!!.responseCode, ignoreCase = true)
                                    ) {
                                        // 202: the dialog is closed and the server message goes to
                                        // Utils.showAlertToUpdate.
                                        if (!this@ProvisionalSelectionActivity.isFinishing) {
                                            if (Asyncdialog?.isShowing == true) {
                                                Asyncdialog!!.dismiss()
                                            }
                                        }
                                        getString(R.string.app_name)
                                        Utils.showAlertToUpdate(
                                            this@ProvisionalSelectionActivity,
                                            response.body()!!.responseMessage
                                        )
                                    } else if (response.body()!!.responseCode != null
                                        && "205".equals(response.body()!!.responseCode, ignoreCase = true)
                                    ) {
                                        // 205: the dialog is closed and the server message goes to
                                        // Utils.showAlertToLogin.
                                        if (!this@ProvisionalSelectionActivity.isFinishing) {
                                            if (Asyncdialog?.isShowing == true) {
                                                Asyncdialog!!.dismiss()
                                            }
                                        }
                                        Utils.showAlertToLogin(
                                            this@ProvisionalSelectionActivity,
                                            response.body()!!.responseMessage
                                        )
                                    } else {
                                        // Any other code shows the server message with true as the
                                        // last argument, or the unknown-error text with false when
                                        // there is no message.
                                        if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                            Asyncdialog!!.dismiss()
                                        }
                                        if (response.body()!!.responseMessage != null) {
                                            getString(R.string.app_name)
                                            Utils.showAlert(
                                                this@ProvisionalSelectionActivity,
                                                response.body()!!.responseMessage,
                                                true
                                            )
                                        } else {
                                            getString(R.string.app_name)
                                            Utils.showAlert(
                                                this@ProvisionalSelectionActivity,
                                                resources.getString(R.string.unknown_error_occurred),
                                                false
                                            )
                                        }
                                    }
                                } else {
                                    // Retrofit gives a null body for a non-2xx HTTP status, so a
                                    // server error status lands here as an unknown error.
                                    if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                        Asyncdialog!!.dismiss()
                                    }
                                    getString(R.string.app_name)
                                    Utils.showAlert(
                                        this@ProvisionalSelectionActivity,
                                        resources.getString(R.string.unknown_error_occurred),
                                        false
                                    )
                                }
                            } catch (e: Exception) {
                                // Any exception while reading the reply closes the dialog before
                                // the try-again alert, so the screen is not left behind the
                                // dialog.
                                if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                    Asyncdialog!!.dismiss()
                                }
                                ScreenAlerts.showAlert(
                                    this@ProvisionalSelectionActivity,
                                    R.string.app_name,
                                    R.string.Something_went_wrong_Please_Try_again,
                                    this@ProvisionalSelectionActivity,
                                    false
                                )
                            }
                        }
                    })
                } catch (e: Exception) {
                    // Covers an exception thrown while getting the client or enqueueing the call,
                    // before any callback can run.
                    if (!this@ProvisionalSelectionActivity.isFinishing) {
                        if (Asyncdialog?.isShowing == true) {
                            Asyncdialog!!.dismiss()
                        }
                    }
                    ScreenAlerts.showAlert(
                        this@ProvisionalSelectionActivity,
                        R.string.app_name,
                        R.string.Something_went_wrong_Please_Try_again,
                        this@ProvisionalSelectionActivity,
                        false
                    )
                }
            } else {
                if (!this@ProvisionalSelectionActivity.isFinishing) {
                    if (Asyncdialog?.isShowing == true) {
                        Asyncdialog!!.dismiss()
                    }
                }
                ScreenAlerts.showAlert(
                    this@ProvisionalSelectionActivity,
                    R.string.app_name,
                    R.string.please_connect_to_internet,
                    this@ProvisionalSelectionActivity,
                    false
                )
            }
            // Age text, game row, team fields, the submit button and the student list are cleared
            // for the new gender.
            // ageCatId keeps its old value until a category is picked again.
            ageTv?.setText("")
            gameLL?.setVisibility(View.GONE)
            teamNameLL?.setVisibility(View.GONE)
            teamSizeLL?.setVisibility(View.GONE)
            recyclerView?.adapter = null
            studentsList = ArrayList()
            submitBtn?.setVisibility(View.GONE)
            select_child_tv!!.setVisibility(View.GONE)
        }

        // Opens the selection dialog over ageCategoryList as it stands; before any gender reply
        // has arrived, that list is still empty.
        ageCategory!!.setOnClickListener {
            flag = "AgeCategory"
            showCustomAlert()
        }

        // flag is set to "GameName" before the fetch, so a following showCustomAlert builds the
        // game list. hitGamesDataService itself only sends the request and does not open the
        // dialog.
        gameNameRL!!.setOnClickListener {
            flag = "GameName"
            hitGamesDataService("")
        }

        subCatGameSpinner.onItemSelectedListener =
            ClassSpinnerItemSelectedListener(
                this@ProvisionalSelectionActivity,
                27
            )

        studentSearch?.addTextChangedListener(
            QuestionFragmentTextWatcher(
                this,
                20
            )
        )

        // Checks run in this order and stop at the first failure: team size text, gender, team
        // name, then the count of marked students. Only after all of them pass is the request
        // sent.
        submitBtn!!.setOnClickListener {
            // trim { it <= ' ' } drops spaces and control characters at both ends, so a size of
            // only spaces counts as empty.
            if (team_size!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                Utils.showAlertDialog(
                    this@ProvisionalSelectionActivity,
                    "Please enter team size"
                )
            } else if (!selectedRadioValue.equals("",ignoreCase = true)){
                // The name is checked after trimming but sent as typed; for example, "  Eagles "
                // passes and goes out with its spaces.
                val team_Name = team_name!!.text.toString()
                if (team_Name.trim { it <= ' ' }.isEmpty()) {
                    Utils.showAlertDialog(
                        this@ProvisionalSelectionActivity,
                        "Please enter team name"
                    )
                } else {
                    // Counts students whose flag is "Y", ignoring case. For example, teamSize "5"
                    // with three marked gives 3 != 5, and the alert asks for 5 students; the
                    // request goes out only when the count equals teamSize exactly.
                    var count = 0
                    for (i in studentsList.indices) {
                        if (studentsList[i].flag.equals("Y", ignoreCase = true)) {
                            count++
                        }
                    }
                    // Compares against the teamSize field, not the team_size text, so editing that
                    // text does not change how many students are required.
                    if (count != teamSize!!.toInt()){
                        Utils.showAlertDialog(
                            this@ProvisionalSelectionActivity,
                            "Please select $teamSize students to form a team"
                        )
                    } else {
                        Asyncdialog!!.setMessage("Forming team. Please wait...")
                        Asyncdialog!!.show()
                        val request = TFRegistrationRequest()
                        request.userName = GlobalDeclarations.user_name
                        request.sessionid = GlobalDeclarations.sessionId
                        request.schoolId = GlobalDeclarations.schoolId
                        request.version = GlobalDeclarations.version
                        request.module = "STUDENT TEAM FORMATION DATA SUBMISSION"
                        request.gameId = selectedGameId
                        request.gender = selectedRadioValue
                        request.ageCatId = ageCatId
                        // A null selectedSubCatGameId, as when the "GameId" extra is missing, goes
                        // out as an empty string.
                        request.subCatGameId = selectedSubCatGameId ?: ""
                        request.teamName = team_name!!.text.toString()
                        // Edit mode sends the existing teamId; a new team sends an empty one.
                        if (teamId!=null && !teamId!!.equals("",ignoreCase = true)){
                            request.teamId=teamId
                        } else {
                            request.teamId = "" }

                        // Only marked students are sent, each reduced to id and name, in
                        // studentsList order.
                        val studentSubs = ArrayList<StudentSub>()
                        for (i in studentsList.indices) {
                            if (studentsList[i].flag.equals("Y", ignoreCase = true)) {
                                val studentSubList =
                                    StudentSub()
                                studentSubList.studentId =
                                    studentsList[i].studentId
                                studentSubList.studentName =
                                    studentsList[i].studentName
                                studentSubs.add(studentSubList)
                            }
                        }
                        request.studentsList = studentSubs
                        // Sends the teamSize field, which a students fetch may have replaced after
                        // the screen opened.
                        request.teamSize = teamSize
                        // When offline, the dialog just shown is closed again and a connection
                        // alert appears; nothing is sent.
                        if (Utils.checkInternetConnection(this@ProvisionalSelectionActivity)) {
                            try {
                                ApiClient.getInstance().api.submitTeam(request)
                                    .enqueue(object : Callback<TeamFormationResponse?> {
                                    override fun onFailure(
                                        call: Call<TeamFormationResponse?>,
                                        t: Throwable
                                    ) {
                                        //Check if the activity is already in Inactive State
                                        if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                            Asyncdialog!!.dismiss()
                                        }
                                        if (t is SocketTimeoutException) {
                                            ScreenAlerts.showAlert(
                                                this@ProvisionalSelectionActivity,
                                                R.string.app_name,
                                                R.string.connection_time_out,
                                                this@ProvisionalSelectionActivity,
                                                true
                                            )
                                        } else if (t is IOException) {
                                            ScreenAlerts.showAlert(
                                                this@ProvisionalSelectionActivity,
                                                R.string.app_name,
                                                R.string.please_connect_to_internet,
                                                this@ProvisionalSelectionActivity,
                                                true
                                            )
                                        } else {
                                            ScreenAlerts.showAlert(
                                                this@ProvisionalSelectionActivity,
                                                R.string.app_name,
                                                R.string.please_wait_for_some_time,
                                                this@ProvisionalSelectionActivity,
                                                true
                                            )
                                        }
                                    }

                                    override fun onResponse(
                                        call: Call<TeamFormationResponse?>,
                                        response: Response<TeamFormationResponse?>
                                    ) {
                                        try {
                                            if (response.body() != null) {
                                                // "200".equals with a null responseCode is false,
                                                // and the later branches require a non-null code, so
                                                // a missing code falls through to the final else.
                                                if ("200".equals(
                                                        response.body()!!
                                                            .responseCode,
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    // Each branch closes the dialog first, and only
                                                    // while the activity is not finishing, before
                                                    // showing its alert.
                                                    if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                                        Asyncdialog!!.dismiss()
                                                    }
                                                    // On success the dialog reports the team id from the
                                                    // reply, and only its yes button stays visible.
                                                    TypedHolder(29)
                                                    val dialog = TypedHolder.showAlertDialog(
                                                        this@ProvisionalSelectionActivity,
                                                        "Team formed successfully with Team ID:" + response.body()!!.teamId
                                                    )
                                                    // Clears the window background behind the dialog's
                                                    // layout.
                                                    dialog.window!!.setBackgroundDrawable(
                                                        ColorDrawable(Color.TRANSPARENT)
                                                    )
                                                    val yes =
                                                        dialog.findViewById<Button>(R.id.yes)
                                                    val no = dialog.findViewById<Button>(R.id.no)
                                                    no.visibility = View.GONE
                                                    // Yes leads to TeamFormationActivity with the same
                                                    // ModuleName. CLEAR_TOP removes the activities above
                                                    // it when one is already in the task.
                                                    yes.setOnClickListener {
                                                        dialog.dismiss()
                                                        val i = Intent(
                                                            this@ProvisionalSelectionActivity,
                                                            TeamFormationActivity::class.java
                                                        )
                                                        i.putExtra("ModuleName", moduleName)
                                                        i.flags =
                                                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                        startActivity(i)
                                                    }
                                                } else if (response.body()!!
                                                        .responseCode != null
                                                    && "202".equals(
                                                        response.body()!!
                                                            .responseCode,
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    // 202: the server message goes to
                                                    // Utils.showAlertToUpdate.
                                                    if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                                        Asyncdialog!!.dismiss()
                                                    }
                                                    getString(R.string.app_name)
                                                    Utils.showAlertToUpdate(
                                                        this@ProvisionalSelectionActivity,
                                                        response.body()!!.responseMessage
                                                    )
                                                } else if (response.body()!!
                                                        .responseCode != null
                                                    && "205".equals(
                                                        response.body()!!
                                                            .responseCode,
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    // 205: the server message goes to
                                                    // Utils.showAlertToLogin.
                                                    if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                                        Asyncdialog!!.dismiss()
                                                    }
                                                    Utils.showAlertToLogin(
                                                        this@ProvisionalSelectionActivity,
                                                        response.body()!!.responseMessage
                                                    )
                                                } else if (response.body()!!
                                                        .responseCode != null
                                                    && "303".equals(
                                                        response.body()!!
                                                            .responseCode,
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    // 303 shows the server message with false as the
                                                    // last argument, while the final else shows it with
                                                    // true.
                                                    if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                                        Asyncdialog!!.dismiss()
                                                    }
                                                    getString(R.string.app_name)
                                                    Utils.showAlert(
                                                        this@ProvisionalSelectionActivity,
                                                        response.body()!!.responseMessage,
                                                        false
                                                    )
                                                } else {
                                                    if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                                        Asyncdialog!!.dismiss()
                                                    }
                                                    if (response.body()!!
                                                            .responseMessage != null
                                                    ) {
                                                        getString(R.string.app_name)
                                                        Utils.showAlert(
                                                            this@ProvisionalSelectionActivity,
                                                            response.body()!!
                                                                .responseMessage,
                                                            true
                                                        )
                                                    } else {
                                                        getString(R.string.app_name)
                                                        Utils.showAlert(
                                                            this@ProvisionalSelectionActivity,
                                                            resources.getString(R.string.unknown_error_occurred),
                                                            false
                                                        )
                                                    }
                                                }
                                            } else {
                                                // No body, for example after a non-2xx HTTP status,
                                                // shows the unknown-error alert.
                                                if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                                    Asyncdialog!!.dismiss()
                                                }
                                                getString(R.string.app_name)
                                                Utils.showAlert(
                                                    this@ProvisionalSelectionActivity,
                                                    resources.getString(R.string.unknown_error_occurred),
                                                    false
                                                )
                                            }
                                        } catch (e: Exception) {
                                            // Any exception while handling the reply closes the
                                            // dialog and shows the try-again alert.
                                            if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                                Asyncdialog!!.dismiss()
                                            }
                                            ScreenAlerts.showAlert(
                                                this@ProvisionalSelectionActivity,
                                                R.string.app_name,
                                                R.string.Something_went_wrong_Please_Try_again,
                                                this@ProvisionalSelectionActivity,
                                                false
                                            )
                                        }
                                    }
                                })
                            } catch (e: Exception) {
                                // An exception while getting the client or enqueueing the call is
                                // printed, then reported like a failed reply.
                                e.printStackTrace()
                                if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                    Asyncdialog!!.dismiss()
                                }
                                ScreenAlerts.showAlert(
                                    this@ProvisionalSelectionActivity,
                                    R.string.app_name,
                                    R.string.Something_went_wrong_Please_Try_again,
                                    this@ProvisionalSelectionActivity,
                                    false
                                )
                            }
                        } else {
                            if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                Asyncdialog!!.dismiss()
                            }
                            ScreenAlerts.showAlert(
                                this@ProvisionalSelectionActivity,
                                R.string.app_name,
                                R.string.please_connect_to_internet,
                                this@ProvisionalSelectionActivity,
                                false
                            )
                        }
                    }
                }
            } else {
                // Reached when the team size text is filled but no gender is selected.
                Utils.showAlertDialog(
                    this@ProvisionalSelectionActivity,
                    "Please select gender"
                )
            }
        }

    }

    /**
     * Hides the team rows, the submit button and both student messages, and detaches the list
     * adapter. It leaves gender, age, game and studentsList as they are. downloadData calls it on
     * failures and on 201, 202 and unknown codes, but not on 205 or when offline.
     */
    fun clearFields(){
        teamSizeLL?.setVisibility(View.GONE)
        teamNameLL?.setVisibility(View.GONE)
        recyclerView?.adapter = null
        submitBtn!!.setVisibility(View.GONE)
        select_child_tv!!.setVisibility(View.GONE)
        no_child_tv!!.setVisibility(View.GONE)
    }

    /**
     * Opens a list dialog whose content depends on flag: games from gameDataList or age categories
     * from ageCategoryList, each copied into lists. A pick closes the dialog and writes the chosen
     * id and name into the fields for that flag.
     */
    fun showCustomAlert() {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val view: View = inflater.inflate(R.layout.custom_spinner_alert, null)
        builder.setView(view)
        customRV = view.findViewById<View>(R.id.custom_spinner_teamRV) as RecyclerView
        header_label = view.findViewById(R.id.header_label)

        customRV!!.layoutManager = LinearLayoutManager(this)
        customRV!!.setHasFixedSize(true)

        // lists is the same object the previous dialog's adapter held, so it is emptied rather
        // than replaced. With any other flag value the dialog opens empty and unlabelled.
        lists.clear()

        // Game rows hold id, name, personaAllowed and gameType at indexes 0 to 3; the click
        // handler reads only 0 and 1.
        if (flag.equals("GameName", ignoreCase = true)) {
            header_label?.setText("Game Name")
            if (gameDataList != null) {
                for (i in gameDataList.indices) {
                    val order = ArrayList<Any>()
                    order.add(gameDataList[i].gameId)
                    order.add(gameDataList[i].gameName)
                    order.add(gameDataList[i].personaAllowed)
                    order.add(gameDataList[i].gameType)
                    lists.add(order)
                }
            }
        } else if (flag.equals("AgeCategory", ignoreCase = true)) {
            // Age rows hold only id and name.
            header_label?.setText("Age Category")
            if (ageCategoryList != null) {
                for (i in ageCategoryList.indices) {
                    val order = ArrayList<Any>()
                    order.add(ageCategoryList[i].ageCategoryId)
                    order.add(ageCategoryList[i].ageCategoryName)
                    lists.add(order)
                }
            } else {
                Utils.showAlertDialog(this, "No Data Found")
            }
        }

        // The adapter receives flag and the shared lists, so its rows line up with the positions
        // the click handler gets.
        teamFormationAdapter = PojoAdapter(flag, lists)
        customRV!!.adapter = teamFormationAdapter
        teamFormationAdapter?.pojoList = `TeamFormationAdapter$ItemClickListener` { position: Int, _, _ ->
            // Applies the row picked in the selection dialog
            alertDialog?.dismiss()
            // position indexes lists directly; for example, position 2 picks the third row, whose
            // [0] is the id and [1] the label.
            val selected = lists[position]
            if (flag.equals("GameName", ignoreCase = true)) {
                // A game pick sets both game ids to the same value, shows the game's name, and
                // fetches the students for it.
                selectedGameId = selected[0].toString()
                selectedSubCatGameId = selectedGameId
                gameNameTv?.setText(selected[1].toString())
                downloadData("")
            } else if (flag.equals("AgeCategory", ignoreCase = true)) {
                // An age pick only stores the id and reveals the game row; games are fetched when
                // that row is tapped.
                ageCatId = selected[0].toString()
                ageTv?.setText(selected[1].toString())
                gameLL?.setVisibility(View.VISIBLE)
            }
        }
        // alertDialog is assigned before any row can be tapped, so the click handler's dismiss
        // reaches this dialog.
        alertDialog = builder.create()
        alertDialog?.show()
    }

    /**
     * Requests the games for the current selectedRadioValue and ageCatId. After a successful
     * enqueue, the reply goes to GamesListCallback together with this activity, teamType and the
     * other arguments passed there. The only caller in this class passes an empty teamType.
     */
    fun hitGamesDataService(teamType: String?) {
        Asyncdialog!!.setMessage("Please wait...")
        Asyncdialog!!.show()
        val request = GamesDataRequest()
        request.username = GlobalDeclarations.user_name
        request.module = "GET GAMES"
        request.version = GlobalDeclarations.version
        request.sessionId = GlobalDeclarations.sessionId
        request.schoolId = GlobalDeclarations.schoolId
        request.gender = selectedRadioValue
        request.ageCatId = ageCatId
        // An empty teamType sends an empty gameId; a non-empty one, for example "4", is sent as
        // the game id.
        request.gameId = if (teamType!!.isNotEmpty()) teamType else ""
        if (Utils.checkInternetConnection(this@ProvisionalSelectionActivity)) {
            try {
                ApiClient.getInstance().api.getGamesList(request)
                    .enqueue(GamesListCallback(this, 25, teamType, false))
            } catch (e: Exception) {
                // Unlike the other requests in this class, a local failure here also hides the
                // team size and name rows.
                if (!this@ProvisionalSelectionActivity.isFinishing) {
                    if (Asyncdialog?.isShowing == true) {
                        Asyncdialog!!.dismiss()
                    }
                }
                teamSizeLL?.setVisibility(View.GONE)
                teamNameLL?.setVisibility(View.GONE)
                ScreenAlerts.showAlert(
                    this@ProvisionalSelectionActivity,
                    R.string.app_name,
                    R.string.Something_went_wrong_Please_Try_again,
                    this@ProvisionalSelectionActivity,
                    false
                )
            }
        } else {
            if (!this@ProvisionalSelectionActivity.isFinishing) {
                if (Asyncdialog?.isShowing == true) {
                    Asyncdialog!!.dismiss()
                }
            }
            teamSizeLL?.setVisibility(View.GONE)
            teamNameLL?.setVisibility(View.GONE)
            ScreenAlerts.showAlert(
                this@ProvisionalSelectionActivity,
                R.string.app_name,
                R.string.please_connect_to_internet,
                this@ProvisionalSelectionActivity,
                false
            )
        }
    }

    /**
     * Fetches the students and the required team size for the current game, age category, gender
     * and team. On 200 it fills studentsList, updates teamSize, and shows the list with the submit
     * button; most other outcomes end in clearFields.
     */
    fun downloadData(penId:String){
        Asyncdialog!!.setMessage("Please wait...")
        Asyncdialog!!.show()
        val gson = Gson()
        val request = TFStudentsListRequest()
        request.username = GlobalDeclarations.user_name
        request.sessionId = GlobalDeclarations.sessionId
        request.version = GlobalDeclarations.version
        // With isDistrictUser exactly "Y", the district validation module is used and penId is
        // sent; otherwise penId goes out empty with the team formation fetch module. Every caller
        // in this class passes "", so penId is empty either way.
        request.penId = if (isDistrictUser == "Y") penId else ""
        request.module = if (isDistrictUser == "Y") "ValidateDistrictProvisionalStudent" else "STUDENT TEAM FORMATION STUDENTS DATA FETCHING"
        request.schoolId = GlobalDeclarations.schoolId
        // Students are fetched by selectedSubCatGameId, not selectedGameId; a null goes out as an
        // empty string.
        request.gameId = selectedSubCatGameId ?: ""
        request.ageCatId = ageCatId
        request.gender = selectedRadioValue
        // In edit mode the team id goes along with the fetch; otherwise it is empty.
        if (teamId!=null && !teamId!!.equals("",ignoreCase = true)){
            request.teamId=teamId
        } else {
            request.teamId = "" }
        gson.toJson(request)
        // When offline, this only closes the dialog and alerts. Unlike the failure paths it does
        // not call clearFields, so any previous list stays on screen.
        if (Utils.checkInternetConnection(this@ProvisionalSelectionActivity)) {
            try {
                ApiClient.getInstance().api.getStudentsList(request)
                    .enqueue(object : Callback<TFStudentsListResponse?> {
                        override fun onFailure(
                            call: Call<TFStudentsListResponse?>,
                            t: Throwable
                        ) { //Check if the activity is already in Inactive State
                            if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                Asyncdialog!!.dismiss()
                            }
                            if (t is SocketTimeoutException) {
                                ScreenAlerts.showAlert(
                                    this@ProvisionalSelectionActivity,
                                    R.string.app_name,
                                    R.string.connection_time_out,
                                    this@ProvisionalSelectionActivity,
                                    true
                                )
                            } else if (t is IOException) {
                                ScreenAlerts.showAlert(
                                    this@ProvisionalSelectionActivity,
                                    R.string.app_name,
                                    R.string.please_connect_to_internet,
                                    this@ProvisionalSelectionActivity,
                                    true
                                )
                            } else {
                                ScreenAlerts.showAlert(
                                    this@ProvisionalSelectionActivity,
                                    R.string.app_name,
                                    R.string.please_wait_for_some_time,
                                    this@ProvisionalSelectionActivity,
                                    true
                                )
                            }
                            // After a failed call, the team rows, list and submit button are
                            // cleared, so the previous list cannot be submitted against the new
                            // choice.
                            clearFields()
                        }

                        override fun onResponse(
                            call: Call<TFStudentsListResponse?>,
                            response: Response<TFStudentsListResponse?>
                        ) {
                            try {
                                // 200 needs both a body and a code. The team rows become visible
                                // even when the student list turns out empty or missing.
                                if (response.body() != null && response.body()!!
                                        .responseCode != null && "200".equals(
                                        response.body()!!.responseCode,
                                        ignoreCase = true
                                    )
                                ) {
                                    if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                        Asyncdialog!!.dismiss()
                                    }
                                    teamSizeLL?.setVisibility(View.VISIBLE)
                                    teamNameLL?.setVisibility(View.VISIBLE)
                                    // The reply's teamSize replaces the field, so in edit mode it
                                    // overrides the size from the extras; for example, extra "5"
                                    // and reply "6" means submit then needs 6 marked students.
                                    teamSize=response.body()!!.teamSize
                                    team_size!!.setText(teamSize.toString())
                                    // A new list object; the adapter built below receives this
                                    // same object, which submit later scans for flag "Y".
                                    studentsList = ArrayList()
                                    if (response.body()!!.tfStudentsList != null) {
                                        studentsList.addAll(response.body()!!.tfStudentsList)

                                        // A non-empty list shows submit and the selection hint and
                                        // hides the no-students text.
                                        if (studentsList.isNotEmpty()){
                                            submitBtn!!.setVisibility(View.VISIBLE)
                                            select_child_tv!!.setVisibility(View.VISIBLE)
                                            no_child_tv!!.setVisibility(View.GONE)

                                            val gridLayoutManager =
                                                LinearLayoutManager(applicationContext)
                                            recyclerView?.isNestedScrollingEnabled = false
                                            recyclerView!!.layoutManager = gridLayoutManager

                                            // District users first see the reply's statusMsg in a
                                            // dialog; the list is attached with SSCResultsAdapter
                                            // only after yes is pressed.
                                            if (isDistrictUser == "Y") {
                                                TypedHolder(29)
                                                val dialog = TypedHolder.showAlertDialog(
                                                    this@ProvisionalSelectionActivity,
                                                    response.body()!!.statusMsg
                                                )
                                                dialog.window!!.setBackgroundDrawable(
                                                    ColorDrawable(Color.TRANSPARENT)
                                                )
                                                val yes =
                                                    dialog.findViewById<Button>(R.id.yes)
                                                val no =
                                                    dialog.findViewById<Button>(R.id.no)
                                                no.visibility = View.GONE
                                                yes.setOnClickListener {
                                                    dialog.dismiss()
                                                    recyclerView?.setAdapter(SSCResultsAdapter(18, studentsList as ArrayList<Any>, false))
                                                }
                                            } else {
                                                // Other users get StudentsListAdapter over
                                                // studentsList directly.
                                                studentsListAdapter = StudentsListAdapter(
                                                    this@ProvisionalSelectionActivity,
                                                    studentsList
                                                )
                                                recyclerView!!.adapter = studentsListAdapter
                                            }
                                        } else {
                                            // An empty list hides submit and shows the no-students
                                            // text; teamSize has still been updated above.
                                            submitBtn!!.setVisibility(View.GONE)
                                            select_child_tv!!.setVisibility(View.GONE)
                                            no_child_tv!!.setVisibility(View.VISIBLE)
                                        }
                                    } else {
                                        // A 200 reply with no list gets the same hiding, plus the
                                        // unknown-error alert.
                                        submitBtn!!.setVisibility(View.GONE)
                                        select_child_tv!!.setVisibility(View.GONE)
                                        no_child_tv!!.setVisibility(View.VISIBLE)
                                        getString(R.string.app_name)
                                        Utils.showAlert(
                                            this@ProvisionalSelectionActivity,
                                            resources.getString(R.string.unknown_error_occurred),
                                            false
                                        )
                                    }
                                } else if (response.body() != null && response.body()!!
                                        .responseCode != null
                                    && "201".equals(response.body()!!.responseCode, ignoreCase = true)
                                ) {
                                    // 201: the server message is shown and the screen is cleared.
                                    if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                        Asyncdialog!!.dismiss()
                                    }
                                    getString(R.string.app_name)
                                    Utils.showAlert(
                                        this@ProvisionalSelectionActivity,
                                        response.body()!!.responseMessage,
                                        false
                                    )
                                    clearFields()
                                } else if (response.body() != null && response.body()!!
                                        .responseCode != null
                                    && "202".equals(response.body()!!.responseCode, ignoreCase = true)
                                ) {
                                    // 202: the update alert gets the server message, then the
                                    // screen is cleared.
                                    if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                        Asyncdialog!!.dismiss()
                                    }
                                    getString(R.string.app_name)
                                    Utils.showAlertToUpdate(
                                        this@ProvisionalSelectionActivity,
                                        response.body()!!.responseMessage
                                    )
                                    clearFields()
                                } else if (response.body() != null && response.body()!!
                                        .responseCode != null
                                    && "205".equals(response.body()!!.responseCode, ignoreCase = true)
                                ) {
                                    // 205: the login alert is shown; this branch does not call
                                    // clearFields, so any earlier list remains.
                                    if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                        Asyncdialog!!.dismiss()
                                    }
                                    Utils.showAlertToLogin(
                                        this@ProvisionalSelectionActivity,
                                        response.body()!!.responseMessage
                                    )
                                } else {
                                    // Other codes, a null code or a null body show the server
                                    // message when there is one, otherwise the unknown-error text,
                                    // and then clear the screen.
                                    if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                        Asyncdialog!!.dismiss()
                                    }
                                    if (response.body() != null && response.body()!!
                                            .responseMessage != null
                                    ) {
                                        getString(R.string.app_name)
                                        Utils.showAlert(
                                            this@ProvisionalSelectionActivity,
                                            response.body()!!.responseMessage,
                                            false
                                        )
                                    } else {
                                        getString(R.string.app_name)
                                        Utils.showAlert(
                                            this@ProvisionalSelectionActivity,
                                            resources.getString(R.string.unknown_error_occurred),
                                            false
                                        )
                                    }
                                    clearFields()
                                }
                            } catch (e: Exception) {
                                // An exception in handling clears the screen and logs its message
                                // under "MyTag" before the alert.
                                if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                                    Asyncdialog!!.dismiss()
                                }
                                clearFields()
                                Log.i("MyTag", "onResponse: " + e.message)
                                getString(R.string.app_name)
                                Utils.showAlert(
                                    this@ProvisionalSelectionActivity,
                                    resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                    false
                                )
                            }
                        }
                    })
            } catch (e: Exception) {
                // An exception while getting the client or enqueueing the call gets the same
                // cleanup as a failed reply.
                if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                    Asyncdialog!!.dismiss()
                }
                getString(R.string.app_name)
                Utils.showAlert(
                    this@ProvisionalSelectionActivity,
                    resources.getString(R.string.Something_went_wrong_Please_Try_again),
                    false
                )
                clearFields()
            }
        } else {
            // Offline: the dialog is closed and a connection alert is shown, without clearing the
            // screen.
            if (Asyncdialog?.isShowing == true && !this@ProvisionalSelectionActivity.isFinishing) {
                Asyncdialog!!.dismiss()
            }
            ScreenAlerts.showAlert(
                this@ProvisionalSelectionActivity,
                R.string.app_name,
                R.string.please_connect_to_internet,
                this@ProvisionalSelectionActivity,
                false
            )
        }
    }
}
