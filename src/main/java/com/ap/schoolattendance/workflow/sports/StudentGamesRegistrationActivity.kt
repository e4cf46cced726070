/*
 * Runs a step-by-step screen for registering students in games. The user picks a gender, then an
 * age category, a game, a sub-category game and a class, and finally ticks students and submits
 * them. Each choice clears the choices below it and sends a Retrofit request for the data the next
 * step needs, so the steps have to happen in that order. The chosen ids live in the activity's
 * string fields and are read by every later request, together with session values copied into
 * GlobalDeclarations at startup. Replies for age categories, classes, the student list and the
 * submission go through one RegistrationCallback, which picks its branch by an integer type, while
 * game requests hand their reply to GamesListCallback.
 */
package com.ap.schoolattendance.workflow.sports

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.TypedHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.sports.AgeCategoryData
import com.ap.schoolattendance.beans.sports.AgeCategoryDataResponse
import com.ap.schoolattendance.beans.sports.AgeCategoryRequest
import com.ap.schoolattendance.beans.sports.ClassDataList
import com.ap.schoolattendance.beans.academicmonitoring.ClassDataRequest
import com.ap.schoolattendance.beans.sports.ClassDataResponse
import com.ap.schoolattendance.beans.sports.GameDataList
import com.ap.schoolattendance.beans.academicmonitoring.GameRegChildernDataReq
import com.ap.schoolattendance.beans.sports.GamesDataRequest
import com.ap.schoolattendance.beans.sports.StudentIds
import com.ap.schoolattendance.beans.sports.Students
import com.ap.schoolattendance.beans.sports.SubmitChildrenRegistrationReq
import com.ap.schoolattendance.beans.academicmonitoring.SubmitChildrenRegistrationRes
import com.ap.schoolattendance.beans.sports.TFStudentsListResponse
import com.ap.schoolattendance.encryption.Decrypt
import com.ap.schoolattendance.utils.PojoAdapter
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.LandingActivityNew
import com.ap.schoolattendance.workflow.MainActivity
import com.bumptech.glide.load.ScreenAlerts
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds all selection state as mutable fields. The id strings start empty and are emptied again
 * whenever a step above them changes, so an empty id means that step has not been chosen yet.
 */
class StudentGamesRegistrationActivity : AppCompatActivity() {

    /**
     * Set from classData when a class is picked. It is sent in the student-list request and in the
     * submission.
     */
    var selectedClassId: String=""
    /**
     * Male, Female or empty, as set by the gender listener. It is sent as the gender in the
     * age-category, games, student-list and submission requests.
     */
    var selectedRadioValue: String=""
    /**
     * Id of the chosen game, taken from gamesData. The class request sends this as its gameId,
     * while the student-list request sends the sub-category id in that slot instead.
     */
    var selectedGameId: String=""
    lateinit var classSpinner: Spinner
    lateinit var gameSpinner: Spinner
    lateinit var subCatGameSpinner: Spinner
    /**
     * Spinner labels: index 0 is Select and index i+1 is classData[i], so spinner position p maps
     * to classData[p-1].
     */
    lateinit var classSpinnerData: ArrayList<String>
    /**
     * Rebuilt by every successful class reply. The class spinner can only report a position above
     * 0 after its adapter was built from this list, which is why the listener indexes it without
     * further checks.
     */
    lateinit var classData: ArrayList<ClassDataList>
    lateinit var gameSpinnerData: ArrayList<String>
    lateinit var subCatGameSpinnerData: ArrayList<String>
    /**
     * The game spinner listener reads entry position-1 of this list, so it must stay in the same
     * order as the spinner's items after the leading Select entry.
     */
    lateinit var gamesData: ArrayList<GameDataList>
    /**
     * The sub-category spinner listener reads entry position-1 of this list, so it must line up
     * with that spinner's items after Select.
     */
    lateinit var subCatGamesData: ArrayList<GameDataList>
    /**
     * One dialog shared by every request on this screen. Each request path shows it, and each
     * callback branch dismisses it behind an isShowing and !isFinishing guard, so the dialog is
     * only touched while the activity is still live.
     */
    lateinit var Asyncdialog : ProgressDialog
    lateinit var childRecyclerView: RecyclerView
    /**
     * Replaced by each successful student-list reply. The submit handler walks this list, and the
     * submit button only becomes visible in that same reply, which keeps the lateinit field
     * initialized before it is read.
     */
    lateinit var students_list:ArrayList<Students>
    /**
     * Rebuilt for each student list with PojoAdapter mode 27. Submit only sees a student as ticked
     * if the flag of the matching Students entry reads Y.
     */
    lateinit var adapter: PojoAdapter
    lateinit var submit: Button
    lateinit var gamesTxt: TextView
    lateinit var genderRadioGroup: RadioGroup
    /**
     * Id of the chosen age category from ageCategoryData. It is cleared by the gender listener and
     * by picking Select, and is sent with the games, class, student-list and submission requests.
     */
    var selectedAgeCatId:String =""
    lateinit var searchView: EditText
    lateinit var classLayout:LinearLayout
    lateinit var gameLayout:LinearLayout
    lateinit var ageCatLayout:LinearLayout
    lateinit var subCatGameLayout:LinearLayout
    /**
     * Chosen sub-category game id. The student-list request sends it as the game id, and the
     * submission sends it alongside selectedGameId.
     */
    var selectedSubCatGameId:String=""
    lateinit var back_arrow_button: ImageView
    lateinit var home_button: ImageView
    lateinit var ageCatSpinner: Spinner
    var isGenderSelectionManual = true
    /**
     * Filled by the age-category reply. The age spinner maps position p to entry p-1 of this list,
     * e.g. position 2 is the second category.
     */
    lateinit var ageCategoryData:ArrayList<AgeCategoryData>
    lateinit var ageCatSpinnerData: ArrayList<String>

    /**
     * Loads session values, binds the views, then wires the listeners that drive the selection
     * chain. The first request on this screen comes from the gender listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_games_registration)

        // Preferences must be assigned first, because every read below goes through
        // GlobalDeclarations.preferences.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM",Context.MODE_PRIVATE)
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit()
        // Each stored string is decrypted with Decrypt.decrypt and copied into a
        // GlobalDeclarations field. These globals supply the user name, version, session id and
        // school id sent in every request built here.
        GlobalDeclarations.user_name = com.ap.schoolattendance.encryption.Decrypt.decrypt(
            GlobalDeclarations.preferences.getString("userlogin","")
        )
        GlobalDeclarations.version = Decrypt.decrypt(
            GlobalDeclarations.preferences.getString("version","")
        )
        GlobalDeclarations.disp_name = com.ap.schoolattendance.encryption.Decrypt.decrypt(
            GlobalDeclarations.preferences.getString("displayname","")
        )
        GlobalDeclarations.flag_att = com.ap.schoolattendance.encryption.Decrypt.decrypt(
            GlobalDeclarations.preferences.getString("attdt","")
        )
        GlobalDeclarations.deviceId = com.ap.schoolattendance.encryption.Decrypt.decrypt(
            GlobalDeclarations.preferences.getString("deviceId","")
        )
        // accuracyLimit is stored as a plain int, is not decrypted, and falls back to 10000 when
        // the key is absent.
        GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit",10000)
        GlobalDeclarations.schoolId = com.ap.schoolattendance.encryption.Decrypt.decrypt(
            GlobalDeclarations.preferences.getString("schoolId","")
        )
        GlobalDeclarations.schoolName = com.ap.schoolattendance.encryption.Decrypt.decrypt(
            GlobalDeclarations.preferences.getString("schoolName","")
        )
        GlobalDeclarations.sessionId = com.ap.schoolattendance.encryption.Decrypt.decrypt(
            GlobalDeclarations.preferences.getString("sessionId","")
        )

        // All views are bound before any listener is attached, since the listeners show, hide and
        // reset most of them.
        classSpinner = findViewById(R.id.classSpinner)
        searchView = findViewById(R.id.searchView)
        classLayout = findViewById(R.id.classLayout)
        subCatGameLayout = findViewById(R.id.subCatgameLayout)
        gameLayout = findViewById(R.id.gameLayout)
        genderRadioGroup = findViewById(R.id.genderRadioGroup)
        ageCatLayout = findViewById(R.id.ageCatLL)
        val genderLayout: LinearLayout = findViewById(R.id.genderLayout)


        gameSpinner = findViewById(R.id.gameSpinner)
        subCatGameSpinner = findViewById(R.id.subCatGameSpinner)
        ageCatSpinner = findViewById(R.id.ageCatSpinner)

        // Not cancelable by the back key or an outside touch, so the user cannot interact with the
        // selections while a request is in flight. The callbacks are what close it.
        Asyncdialog = ProgressDialog(this)
        Asyncdialog.setMessage("Loading, Please wait...")
        Asyncdialog.setCancelable(false)
        Asyncdialog.setCanceledOnTouchOutside(false)
        childRecyclerView = findViewById(R.id.childRecyclerview)
        submit = findViewById(R.id.submit_btn_BA)
        // Hidden until a student list has loaded, which guarantees students_list is initialized
        // whenever submit can be clicked.
        submit.visibility = View.GONE
        gamesTxt = findViewById(R.id.gamesTxt)
        back_arrow_button = findViewById(R.id.back_arrow_button)
        home_button = findViewById(R.id.home_button)

        genderRadioGroup.setOnCheckedChangeListener(null)



        back_arrow_button.setOnClickListener {
            onBackPressed()
        }
        // Goes to one of two home screens depending on the decrypted SuperAppFlag preference. Y,
        // in any case, opens MainActivity, and any other value opens LandingActivityNew.
        home_button.setOnClickListener {
            if (Decrypt.decrypt(
                    GlobalDeclarations.preferences.getString(
                        "SuperAppFlag",
                        ""
                    )
                ).equals("Y", ignoreCase = true)
            ) {
                val mainIntent = Intent(this, MainActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above the target, this one
                // included, when the target is already in the task, instead of stacking another
                // copy on top.
                mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(mainIntent)
            } else {
                val mainIntent = Intent(this, LandingActivityNew::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(mainIntent)
            }
        }

        // Changing gender invalidates every later choice, because age categories are requested per
        // gender. The listener therefore clears the later ids, hides the later sections and the
        // student list, then requests age categories again.
        genderRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            isGenderSelectionManual = true
            // A checked id other than the two buttons, such as -1 when the group is cleared,
            // leaves the gender empty.
            var genderValue = ""
            if (checkedId == R.id.genderMale) {
                genderValue = "Male"
            } else if (checkedId == R.id.genderFemale) {
                genderValue = "Female"
            }



            selectedRadioValue = genderValue
            // Puts the age spinner back on its Select entry before the new categories arrive.
            ageCatSpinner.setSelection(0)
            selectedGameId = ""
            selectedSubCatGameId = ""
            gameLayout.visibility = View.GONE
            classLayout.visibility = View.GONE
            childRecyclerView.adapter = null
            selectedClassId = ""
            submit.visibility = View.GONE
            selectedAgeCatId = ""
            searchView.visibility = View.GONE
            // Runs last so the request carries the new selectedRadioValue and the already-cleared
            // ids.
            hitAgeCategoriesData()
        }

        // Position 0 is the Select entry. Any other position p picks ageCategoryData[p-1], so
        // position 1 is the first category returned by the server.
        ageCatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // The student list is dropped on every change, since it belongs to the previous
                // age category.
                childRecyclerView.adapter = null
                if (position != 0) {
                    // Position is not 0, so "Select" is not selected, perform your actions here
                    // It's safe to access items in the data list as "Select" is not selected
                    selectedAgeCatId = ageCategoryData.get(position-1).ageCategoryId
                    gameLayout.visibility = View.VISIBLE
                    // An empty game id is passed here. The game spinner later calls the same
                    // method with the id of the game that was picked.
                    hitGamesData("")
                } else {
                    // Going back to Select hides the game section and the search box and forgets
                    // the age category.
                    gameLayout.visibility = View.GONE
                    selectedAgeCatId = ""
                    searchView.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing here
            }
        }
        // A real game at position p stores gamesData[p-1].gameId and calls hitGamesData with that
        // id. Choosing Select clears both game ids and hides the sub-category, class, search and
        // submit sections.
        gameSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                childRecyclerView.adapter = null
                if (position != 0) {
                        // Position is not 0, so "Select" is not selected, perform your actions here
                        // It's safe to access items in the data list as "Select" is not selected
                    selectedGameId = gamesData.get(position-1).gameId
                    hitGamesData(selectedGameId)
                } else {
                    selectedGameId = ""
                    selectedSubCatGameId = ""
                    gamesTxt.visibility = View.GONE
                    submit.visibility = View.GONE
                    classLayout.visibility = View.GONE
                    subCatGameLayout.visibility = View.GONE
                    searchView.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing here
            }
        }
        // A real entry at position p stores subCatGamesData[p-1].gameId, shows the class section
        // and requests classes. The class request itself sends selectedGameId and
        // selectedAgeCatId, not the sub-category id.
        subCatGameSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                if (position != 0) {
                    classLayout.visibility = View.VISIBLE
                    selectedSubCatGameId = subCatGamesData.get(position-1).gameId
                    hitClassDataService()
                } else {
                    // Back to Select forgets the sub-category and hides everything from the class
                    // section down.
                    selectedSubCatGameId = ""
                    gamesTxt.visibility = View.GONE
                    submit.visibility = View.GONE
                    classLayout.visibility = View.GONE
                    searchView.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing here
            }
        }

        // Choosing a class requests the student list for the whole selection. The request reads
        // the class, age category, sub-category game and gender, all of which were set by the
        // earlier steps.
        classSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                if (position != 0) {
                    // Example: position 1 selects classData[0], the first class after Select.
                    selectedClassId = classData.get(position-1).classId

                    // The dialog is shown before the connectivity check, so the offline branch
                    // below has to dismiss it itself.
                    Asyncdialog.setMessage("Please wait...")
                    Asyncdialog.show()
                    if (Utils.checkInternetConnection(this@StudentGamesRegistrationActivity)) {
                        val requestObject = GameRegChildernDataReq()
                        requestObject.setUSER_NAME(GlobalDeclarations.user_name)
                        requestObject.setMODULE("STUDENTS GAMES LIST")
                        requestObject.setVERSION(GlobalDeclarations.version)
                        requestObject.setSESSIONID(GlobalDeclarations.sessionId)
                        requestObject.setSCHOOL_ID(GlobalDeclarations.schoolId)
                        requestObject.setCLASS(selectedClassId)
                        requestObject.setAgeCatId(selectedAgeCatId)
                        // The sub-category id, not selectedGameId, is sent as the game id in this
                        // request.
                        requestObject.setGameId(selectedSubCatGameId)
                        requestObject.setGender(selectedRadioValue)
                        val requestString = Gson().toJson(requestObject)
                        val call =
                            ApiClient.getInstance().api.getStudentsListGameRegistration(requestObject)
                        // Type 1 makes RegistrationCallback parse the reply as
                        // TFStudentsListResponse and fill the RecyclerView.
                        call.enqueue(RegistrationCallback(this@StudentGamesRegistrationActivity, 1))
                    } else {
                        if (Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        ScreenAlerts.showAlert(
                            this@StudentGamesRegistrationActivity,
                            R.string.app_name,
                            R.string.Something_went_wrong_Please_Try_again,
                            this@StudentGamesRegistrationActivity,
                            false
                        )
                    }
                } else {
                    // "Select" is selected
                    childRecyclerView.adapter = null
                    // Back to Select drops the shown list and hides submit and search, so no list
                    // remains on screen for an unchosen class.
                    selectedClassId = ""
                    gamesTxt.visibility = View.GONE
                    submit.visibility = View.GONE
                    searchView.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing here
            }
        }



        // Submits only the ticked students. A first pass checks that at least one flag reads Y,
        // ignoring case, and a second pass builds one StudentIds per such entry. Example: flags Y,
        // N, y give two ids, while all N shows the select-at-least-one alert and sends nothing.
        submit.setOnClickListener(View.OnClickListener {
            var boolChecked = false
            for (i in students_list.indices) {
                if (students_list[i].flag.equals("Y", ignoreCase = true)) {
                    boolChecked = true
                    break
                }
            }
            if (boolChecked) {
                // Connectivity is checked only after the selection check, so the no-student alert
                // takes priority when both conditions fail.
                if (Utils.checkInternetConnection(this)) {
                    Asyncdialog.setMessage("Please wait...")
                    Asyncdialog.show()
                    val children = ArrayList<StudentIds>()
                    for (i in students_list.indices) {
                        if (students_list[i].flag.equals("Y", ignoreCase = true)) {
                            val studentIds = StudentIds()
                            studentIds.StudentId = students_list[i].StudentId
                            children.add(studentIds)
                        }
                    }
                    // Arguments are positional and must match the order of the
                    // SubmitChildrenRegistrationReq constructor. Both selectedGameId and
                    // selectedSubCatGameId travel with the list of ids.
                    val requestObject =
                        SubmitChildrenRegistrationReq(
                            GlobalDeclarations.user_name,
                            "STUDENTS GAME REGISTRATION SUBMISSION",
                            GlobalDeclarations.version, GlobalDeclarations.sessionId,
                            GlobalDeclarations.schoolId,
                            selectedClassId,
                            selectedGameId,
                            selectedAgeCatId,
                            selectedRadioValue,
                            selectedSubCatGameId,
                            children
                        )
                    val call = ApiClient.getInstance().api
                        .submitStudentRegistration(requestObject)
                    // Type 3 routes the reply to the submission branch, whose success dialog
                    // closes this activity.
                    call.enqueue(RegistrationCallback(this, 3))

                } else {
                    if (Asyncdialog.isShowing && !isFinishing) {
                        Asyncdialog.dismiss()
                    }
                    Utils.showAlertDialog(
                        this@StudentGamesRegistrationActivity,
                        "Unable to submit, Please turn on Internet."
                    )
                }
            } else {
                Utils.showAlertDialog(this@StudentGamesRegistrationActivity, "Please select atleast one Student")
            }
        })
    }

    /**
     * Requests the classes for the chosen game and age category. RegistrationCallback type 2 turns
     * the reply into the class spinner's entries, with Select at index 0.
     */
    private fun hitClassDataService() {
        Asyncdialog.setMessage("Please wait...")
        Asyncdialog.show()

        val req = ClassDataRequest()
        req.username = GlobalDeclarations.user_name
        req.sessionId = GlobalDeclarations.sessionId
        req.version = GlobalDeclarations.version
        req.module="GET CLASSES"
        req.schoolId  = GlobalDeclarations.schoolId
        req.gameId = selectedGameId
        req.ageCatId = selectedAgeCatId

        val reqAsString = Gson().toJson(req)
        if (Utils.checkInternetConnection(this)) {
            val call = ApiClient.getInstance().api.getClassesList(req)
            call.enqueue(RegistrationCallback(this, 2))
        } else {
            // When offline, the dialog shown above is closed and an alert is shown. No request is
            // sent, and the current selections are left as they are.
            Asyncdialog.dismiss()
            getString(R.string.app_name)
            Utils.showAlert(this, "Please connect to internet to get the data",true)
        }
    }


    /**
     * Requests age categories for the current gender and school. The type 0 reply rebuilds
     * ageCategoryData and the age spinner.
     */
    private fun hitAgeCategoriesData() {
        Asyncdialog.setMessage("Please wait...")
        Asyncdialog.show()

        val req = AgeCategoryRequest()
        req.username = GlobalDeclarations.user_name
        req.sessionId = GlobalDeclarations.sessionId
        req.version = GlobalDeclarations.version
        req.module="GET AGE CATEGORY"
        req.gender = selectedRadioValue
        req.schoolId  = GlobalDeclarations.schoolId

        val reqAsString = Gson().toJson(req)
        if (Utils.checkInternetConnection(this)) {
            val call = ApiClient.getInstance().api.getAgeCategories(req)
            call.enqueue(RegistrationCallback(this, 0))
        } else {
            Asyncdialog.dismiss()
            getString(R.string.app_name)
            Utils.showAlert(this, "Please connect to internet to get the data",true)
        }
    }

    /**
     * Requests the games list for the current gender and age category. The game id is empty on the
     * call from the age spinner and set on the call from the game spinner. The reply goes to
     * GamesListCallback together with code 25, that same id and false.
     */
    private fun hitGamesData(gameId:String?) {
        Asyncdialog.setMessage("Please wait...")
        Asyncdialog.show()

        val req = GamesDataRequest()
        req.username = GlobalDeclarations.user_name
        req.sessionId = GlobalDeclarations.sessionId
        req.version = GlobalDeclarations.version
        req.module="GET GAMES"
        req.gender = selectedRadioValue
        req.ageCatId = selectedAgeCatId
        req.schoolId  = GlobalDeclarations.schoolId
        // An empty id is sent as empty, and any other value is sent as given, null included. For
        // example, "" stays "" and null stays null.
        if (gameId!=null && gameId.length == 0) {
            req.gameId = ""
        }else{
            req.gameId = gameId
        }

        val reqAsString = Gson().toJson(req)
        if (Utils.checkInternetConnection(this)) {
            // An exception while building or enqueueing the call closes the dialog and shows the
            // generic try-again alert instead of reaching any callback.
            try {
                val call = ApiClient.getInstance().api.getGamesList(req)
                call.enqueue(GamesListCallback(this, 25, gameId, false))
            } catch (ignored: java.lang.Exception) {
                if (Asyncdialog.isShowing && !isFinishing) {
                    Asyncdialog.dismiss()
                }
                ScreenAlerts.showAlert(
                    this@StudentGamesRegistrationActivity,
                    R.string.app_name,
                    R.string.Something_went_wrong_Please_Try_again,
                    this@StudentGamesRegistrationActivity,
                    false
                )
            }
        } else {
            if (Asyncdialog.isShowing && !isFinishing) {
                Asyncdialog.dismiss()
            }
            getString(R.string.app_name)
            Utils.showAlert(this, "Please connect to internet to get the data",true)
        }
    }

    // type: 0 = age categories, 1 = students list, 2 = classes, 3 = registration submission
    private class RegistrationCallback<T>(
        var activity: StudentGamesRegistrationActivity, var type: Int,
    ) :
        Callback<T> {
        /**
         * Each branch casts response.body() to the type that matches its request. T is only a
         * formal parameter, so a body of another type throws ClassCastException at the cast, and
         * the branch's catch turns that into the generic try-again alert.
         */
        override fun onResponse(call: Call<T>, response: Response<T>) {
            when (type) {
                // Age-category reply: 200 with a list rebuilds ageCategoryData and a new spinner
                // adapter with Select first, and 200 without a list shows No data found. 205, 209
                // and 302 pass the server message to the login, plain and update alerts, and any
                // other code shows the server message or the unknown-error text.
                0 -> try {
                    if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                        activity.Asyncdialog.dismiss()
                    }
                    val data = response.body() as AgeCategoryDataResponse?
                    if (data != null) {
                        if (data.responseCode != null && data.responseCode.equals("200", ignoreCase = true)) {
                            if (data.getAgeCategoryList() != null) {
                                // Labels are built from the same list in the same order, which
                                // keeps the position-1 mapping used by the age listener. Example:
                                // categories A and B give the labels Select, A, B.
                                activity.ageCategoryData = ArrayList()
                                activity.ageCategoryData = data.getAgeCategoryList()
                                activity.ageCatSpinnerData = ArrayList<String>()
                                activity.ageCatSpinnerData.add("Select")
                                for (i in activity.ageCategoryData.indices) {
                                    activity.ageCatSpinnerData.add(activity.ageCategoryData[i].getAgeCategoryName())
                                }
                                val adapter: ArrayAdapter<*> =
                                    ArrayAdapter<String>(
                                        activity,
                                        android.R.layout.simple_spinner_item,
                                        activity.ageCatSpinnerData
                                    )
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                // The new adapter replaces any earlier categories, and the spinner
                                // starts again from its first entry, Select.
                                activity.ageCatSpinner.adapter = adapter
                            } else {
                                activity.getString(R.string.app_name)
                                Utils.showAlert(
                                    activity,
                                    "No data found",
                                    false
                                )
                            }
                        } else if (data.getResponseCode() != null && data.getResponseCode()
                                .equals("205", ignoreCase = true)
                        ) {
                            // The dialog was already dismissed at the top of this branch, so the
                            // guard turns this repeat into a no-op.
                            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                activity.Asyncdialog.dismiss()
                            }
                            // A 205 code hands the server's message to Utils.showAlertToLogin.
                            Utils.showAlertToLogin(
                                activity,
                                data.getResponseMessage()
                            )
                        } else if (data.getResponseCode() != null && data.getResponseCode()
                                .equals("209", ignoreCase = true)
                        ) {
                            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                activity.Asyncdialog.dismiss()
                            }
                            activity.getString(R.string.app_name)
                            Utils.showAlert(
                                activity,
                                data.getResponseMessage(),
                                false
                            )
                        } else if (data.getResponseCode() != null && data.getResponseCode()
                                .equals("302", ignoreCase = true)
                        ) {
                            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                activity.Asyncdialog.dismiss()
                            }
                            activity.getString(R.string.app_name)
                            // A 302 code hands the server's message to Utils.showAlertToUpdate.
                            Utils.showAlertToUpdate(
                                activity,
                                data.getResponseMessage()
                            )
                        } else {
                            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                activity.Asyncdialog.dismiss()
                            }
                            // For other codes the server message is preferred. The unknown-error
                            // string is used when either the code or the message is null.
                            if (data.getResponseCode() != null) {
                                if (data.getResponseMessage() != null) {
                                    activity.getString(R.string.app_name)
                                    Utils.showAlert(
                                        activity,
                                        data.getResponseMessage(),
                                        false
                                    )
                                } else {
                                    activity.getString(R.string.app_name)
                                    Utils.showAlert(
                                        activity,
                                        activity.resources.getString(
                                            R.string.unknown_error_occurred

                                        )
                                        , false
                                    )
                                }
                            } else {
                                activity.getString(R.string.app_name)
                                Utils.showAlert(
                                    activity,
                                    activity.resources.getString(
                                        R.string.unknown_error_occurred

                                    ), false
                                )
                            }
                        }
                    } else {
                        // A null body, which Retrofit returns for a non-2xx HTTP status, shows the
                        // unknown-error alert.
                        if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                            activity.Asyncdialog.dismiss()
                        }
                        activity.getString(R.string.app_name)
                        Utils.showAlert(
                            activity,
                            activity.resources.getString(R.string.unknown_error_occurred), false
                        )
                    }
                } catch (ignored: java.lang.Exception) {
                    if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                        activity.Asyncdialog.dismiss()
                    }
                    ScreenAlerts.showAlert(
                        activity,
                        R.string.app_name,
                        R.string.Something_went_wrong_Please_Try_again,
                        activity,
                        false
                    )
                }
                // Student-list reply: on 200 the list is stored and shown in the RecyclerView
                // through PojoAdapter mode 27, and the search box and submit button appear. The
                // other codes follow the same alert scheme as the age-category branch.
                1 -> try {
                    val data = response.body() as TFStudentsListResponse?
                    if (data != null) {
                        // Unlike the age branch, the dialog is dismissed only once a non-null body
                        // is confirmed. The null-body path dismisses it separately below.
                        if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                            activity.Asyncdialog.dismiss()
                        }
                        if (data.responseCode != null && data.responseCode.equals("200", ignoreCase = true)) {
                            // students_list and the adapter end up holding the same list object,
                            // data.studentsList, so any flag set on its entries through the
                            // adapter is what submit reads.
                            activity.students_list = ArrayList()
                            activity.students_list = data.studentsList
                            activity.searchView.visibility = View.VISIBLE
                            activity.adapter = PojoAdapter(activity, data.studentsList,27)
                            // A fresh LinearLayoutManager is set each time a list arrives.
                            activity.childRecyclerView.layoutManager = LinearLayoutManager(activity)
                            activity.childRecyclerView.adapter = activity.adapter
                            // Making submit visible only here is what lets the submit handler read
                            // students_list without it being uninitialized.
                            activity.submit.visibility = View.VISIBLE

                        }
                        else if (data.getResponseCode() != null && data.getResponseCode().equals("205", ignoreCase = true)) {
                            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                activity.Asyncdialog.dismiss()
                            }
                            Utils.showAlertToLogin(
                                activity,
                                data.getResponseMessage()
                            )
                        } else if (data.getResponseCode() != null && data.getResponseCode()
                                .equals("209", ignoreCase = true)
                        ) {
                            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                activity.Asyncdialog.dismiss()
                            }
                            activity.getString(R.string.app_name)
                            Utils.showAlert(
                                activity,
                                data.getResponseMessage(),
                                false
                            )
                        } else if (data.getResponseCode() != null && data.getResponseCode()
                                .equals("302", ignoreCase = true)
                        ) {
                            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                activity.Asyncdialog.dismiss()
                            }
                            activity.getString(R.string.app_name)
                            Utils.showAlertToUpdate(
                                activity,
                                data.getResponseMessage()
                            )
                        } else {
                            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                activity.Asyncdialog.dismiss()
                            }
                            if (data.getResponseCode() != null) {
                                if (data.getResponseMessage() != null) {
                                    activity.getString(R.string.app_name)
                                    Utils.showAlert(
                                        activity,
                                        data.getResponseMessage(),
                                        false
                                    )
                                } else {
                                    activity.getString(R.string.app_name)
                                    Utils.showAlert(
                                        activity,
                                        activity.resources.getString(
                                            R.string.unknown_error_occurred

                                        )
                                        , false
                                    )
                                }
                            } else {
                                activity.getString(R.string.app_name)
                                Utils.showAlert(
                                    activity,
                                    activity.resources.getString(
                                        R.string.unknown_error_occurred

                                    ), false
                                )
                            }
                        }
                    } else {
                        if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                            activity.Asyncdialog.dismiss()
                        }
                        activity.getString(R.string.app_name)
                        Utils.showAlert(
                            activity,
                            activity.resources.getString(R.string.unknown_error_occurred), false
                        )
                    }
                } catch (ignored: java.lang.Exception) {
                    if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                        activity.Asyncdialog.dismiss()
                    }
                    ScreenAlerts.showAlert(
                        activity,
                        R.string.app_name,
                        R.string.Something_went_wrong_Please_Try_again,
                        activity,
                        false
                    )
                }
                // Class replies are parsed by onClassDataResponse, which has its own try and
                // catch.
                2 -> {
                    onClassDataResponse(call, response)
                }
                // Submission reply: 200 shows a TypedHolder dialog with the server message and a
                // single Yes button that finishes this activity. The other codes use the same
                // alert scheme as the other branches.
                3 -> try {
                    if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                        activity.Asyncdialog.dismiss()
                    }
                    val data = response.body() as SubmitChildrenRegistrationRes?
                    if (data != null) {
                        // response.body() here is the same object as data, cast again, so only the
                        // check that the code is 200 decides this branch.
                        if (response.body() != null&&(response.body() as SubmitChildrenRegistrationRes).getRESPONSE_CODE() != null && (response.body() as SubmitChildrenRegistrationRes).getRESPONSE_CODE().equals("200", ignoreCase = true)) {
                            // A TypedHolder is constructed with 29 before the static
                            // showAlertDialog call, and the instance is not kept.
                            TypedHolder(29)
                            val dialog: Dialog = TypedHolder.showAlertDialog(
                                activity,
                                (response.body() as SubmitChildrenRegistrationRes).getRESPONSE_MESSAGE()
                            )
                            // The transparent window background lets the dialog's own layout
                            // define its visible shape.
                            val window: Window = dialog.getWindow()
                            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                            // get  the reference of dialog's  UI
                            val Yes: Button = dialog.findViewById(R.id.yes)
                            // Hiding the no button leaves Yes as the only choice, and Yes closes
                            // the screen after a successful registration.
                            val no: Button = dialog.findViewById(R.id.no)
                            no.setVisibility(View.GONE)
                            Yes.setOnClickListener { view ->
                                // Close the activity
                                activity.finish()
                                // finish() only schedules the end of the activity, so the dialog
                                // is still dismissed explicitly right after it.
                                dialog.dismiss()
                            }

                            dialog.show()
                        } else if (data.getRESPONSE_CODE() != null && data.getRESPONSE_CODE().equals("205", ignoreCase = true)) {
                            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                activity.Asyncdialog.dismiss()
                            }
                            Utils.showAlertToLogin(
                                activity,
                                data.getRESPONSE_MESSAGE()
                            )
                        } else if (data.getRESPONSE_CODE() != null && data.getRESPONSE_CODE().equals("209", ignoreCase = true)) {
                            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                activity.Asyncdialog.dismiss()
                            }
                            activity.getString(R.string.app_name)
                            Utils.showAlert(
                                activity,
                                data.getRESPONSE_MESSAGE(),
                                false
                            )
                        } else if (data.getRESPONSE_CODE() != null && data.getRESPONSE_CODE().equals("302", ignoreCase = true)) {
                            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                activity.Asyncdialog.dismiss()
                            }
                            activity.getString(R.string.app_name)
                            Utils.showAlertToUpdate(
                                activity,
                                data.getRESPONSE_MESSAGE()
                            )
                        } else {
                            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                activity.Asyncdialog.dismiss()
                            }
                            if (data.getRESPONSE_CODE() != null) {
                                if (data.getRESPONSE_MESSAGE() != null) {
                                    activity.getString(R.string.app_name)
                                    Utils.showAlert(
                                        activity,
                                        data.getRESPONSE_MESSAGE(),
                                        false
                                    )
                                } else {
                                    activity.getString(R.string.app_name)
                                    Utils.showAlert(
                                        activity,
                                        activity.resources.getString(
                                            R.string.unknown_error_occurred

                                        )
                                        , false
                                    )
                                }
                            } else {
                                activity.getString(R.string.app_name)
                                Utils.showAlert(
                                    activity,
                                    activity.resources.getString(
                                        R.string.unknown_error_occurred

                                    ), false
                                )
                            }
                        }
                    } else {
                        if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                            activity.Asyncdialog.dismiss()
                        }
                        activity.getString(R.string.app_name)
                        Utils.showAlert(
                            activity,
                            activity.resources.getString(R.string.unknown_error_occurred), false
                        )
                    }
                } catch (ignored: java.lang.Exception) {
                    if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                        activity.Asyncdialog.dismiss()
                    }
                    ScreenAlerts.showAlert(
                        activity,
                        R.string.app_name,
                        R.string.Something_went_wrong_Please_Try_again,
                        activity,
                        false
                    )
                }
            }
        }

        /**
         * Follows the same code scheme as the other branches. 200 with classes rebuilds classData
         * and classSpinner with Select first, and 200 without classes shows No data found. 205,
         * 209 and 302 go to the login, plain and update alerts, and any other code goes to the
         * server message or the unknown-error text.
         */
        private fun onClassDataResponse(call: Call<T>, response: Response<T>) {
            try {
                if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                    activity.Asyncdialog.dismiss()
                }
                val data = response.body() as ClassDataResponse?
                if (data != null) {
                    if (data.responseCode != null && data.responseCode.equals("200", ignoreCase = true)) {
                        if (data.getClassDataList() != null) {
                            // Labels follow classData's order, so the class listener's position-1
                            // lookup finds the matching class. For example, position 1 is
                            // classData[0].
                            activity.classData = ArrayList()
                            activity.classData = data.getClassDataList()
                            activity.classSpinnerData = ArrayList<String>()
                            activity.classSpinnerData.add("Select")
                            for (i in activity.classData.indices) {
                                activity.classSpinnerData.add(activity.classData[i].getClassName())
                            }
                            val adapter: ArrayAdapter<*> =
                                ArrayAdapter<String>(
                                    activity,
                                    android.R.layout.simple_spinner_item,
                                    activity.classSpinnerData
                                )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The new adapter starts at Select, so a class has to be picked before
                            // any student list is requested.
                            activity.classSpinner.adapter = adapter
                        } else {
                            activity.getString(R.string.app_name)
                            Utils.showAlert(
                                activity,
                                "No data found",
                                false
                            )
                        }
                    } else if (data.getResponseCode() != null && data.getResponseCode()
                            .equals("205", ignoreCase = true)
                    ) {
                        if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                            activity.Asyncdialog.dismiss()
                        }
                        Utils.showAlertToLogin(
                            activity,
                            data.getResponseMessage()
                        )
                    } else if (data.getResponseCode() != null && data.getResponseCode()
                            .equals("209", ignoreCase = true)
                    ) {
                        if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                            activity.Asyncdialog.dismiss()
                        }
                        activity.getString(R.string.app_name)
                        Utils.showAlert(
                            activity,
                            data.getResponseMessage(),
                            false
                        )
                    } else if (data.getResponseCode() != null && data.getResponseCode()
                            .equals("302", ignoreCase = true)
                    ) {
                        if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                            activity.Asyncdialog.dismiss()
                        }
                        activity.getString(R.string.app_name)
                        Utils.showAlertToUpdate(
                            activity,
                            data.getResponseMessage()
                        )
                    } else {
                        if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                            activity.Asyncdialog.dismiss()
                        }
                        if (data.getResponseCode() != null) {
                            if (data.getResponseMessage() != null) {
                                activity.getString(R.string.app_name)
                                Utils.showAlert(
                                    activity,
                                    data.getResponseMessage(),
                                    false
                                )
                            } else {
                                activity.getString(R.string.app_name)
                                Utils.showAlert(
                                    activity,
                                    activity.resources.getString(
                                        R.string.unknown_error_occurred

                                    )
                                    , false
                                )
                            }
                        } else {
                            activity.getString(R.string.app_name)
                            Utils.showAlert(
                                activity,
                                activity.resources.getString(
                                    R.string.unknown_error_occurred

                                ), false
                            )
                        }
                    }
                } else {
                    if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                        activity.Asyncdialog.dismiss()
                    }
                    activity.getString(R.string.app_name)
                    Utils.showAlert(
                        activity,
                        activity.resources.getString(R.string.unknown_error_occurred), false
                    )
                }
            } catch (ignored: java.lang.Exception) {
                // A failed cast or any other exception while handling the class reply gives the
                // generic try-again alert.
                if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                    activity.Asyncdialog.dismiss()
                }
                ScreenAlerts.showAlert(
                    activity,
                    R.string.app_name,
                    R.string.Something_went_wrong_Please_Try_again,
                    activity,
                    false
                )
            }
        }

        /**
         * Called when the request produced no HTTP response at all. The dialog is closed, and an
         * alert is chosen by the Throwable's type.
         */
        override fun onFailure(call: Call<T>, t: Throwable) {
            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                activity.Asyncdialog.dismiss()
            }
            // SocketTimeoutException is itself an IOException, so it has to be tested first. With
            // the order swapped, timeouts would show the connect-to-internet text. Any other
            // Throwable shows the wait-for-some-time message.
            if (t is SocketTimeoutException) {
                ScreenAlerts.showAlert(
                    activity,
                    R.string.app_name,
                    R.string.connection_time_out,
                    activity,
                    false
                )
            } else if (t is IOException) {
                ScreenAlerts.showAlert(
                    activity,
                    R.string.app_name,
                    R.string.please_connect_to_internet,
                    activity,
                    false
                )
            } else {
                ScreenAlerts.showAlert(
                    activity,
                    R.string.app_name,
                    R.string.please_wait_for_some_time,
                    activity,
                    false
                )
            }
        }
    }

}
