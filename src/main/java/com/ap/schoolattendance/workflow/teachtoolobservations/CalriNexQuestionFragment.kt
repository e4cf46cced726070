/*
 * Renders one audit question, chosen by the Int argument "Position" from a CalriNexViewmodel
 * shared with the host activity, as one of seven kinds of input: static text, a two-button radio
 * group, an edit field, a nested list of sub questions, a dropdown, a checkbox or a rating bar.
 * onViewCreated shows the matching layout, hides the others, fills it from the question and wires
 * listeners that write each change back through the view model's save methods under that same
 * position. For list questions the nested adapter can ask for an image. The fragment then
 * remembers the row and image view, prepares a file and runs PermissionCheckRunnable, whose
 * dialogs end in cameraLauncher or galleryLauncher. Those launchers store a file path or content
 * URI in the chosen sub question and show the image.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList
import com.ap.schoolattendance.utils.HandleCropUtils
import com.ap.schoolattendance.utils.CalriNexViewmodel
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.InputMinMaxFilter
import com.google.android.material.textfield.TextInputEditText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Expects arguments holding an Int "Position". Every listener below reads it again through
 * requireArguments(), so creating the fragment without arguments fails in onCreate with
 * IllegalStateException.
 */
open class CalriNexQuestionFragment : Fragment() {


    /**
     * Scoped to the activity, so every question fragment in that activity reads the same question,
     * sub question and option lists and saves into the same model.
     */
    private lateinit var viewmodel: CalriNexViewmodel

    /**
     * Options of the current List question, matched on componentID. Being lateinit, it is
     * initialised only in the List branch of onViewCreated.
     */
    lateinit var recyclerInnerData : ArrayList<AuditOptions>
    private lateinit var radioGroup: RadioGroup
    private lateinit var spinner: Spinner
    private lateinit var checkBox: CheckBox
    private lateinit var ratingBar: RatingBar
    private lateinit var radioButton1: RadioButton
    private lateinit var radioButton2: RadioButton

    /**
     * Image view of the row that last asked for an image. It is set in the adapter callback before
     * any picker opens, and both launchers draw the result into it.
     */
    lateinit var cameraView: ImageView

    private lateinit var editText: TextInputEditText

    private lateinit var textWithValueLayout: LinearLayout
    private lateinit var simpleTextView: TextView
    private lateinit var radioLayout: LinearLayout
    private lateinit var spinnerLayout: LinearLayout
    private lateinit var recyclerLayout: LinearLayout
    private lateinit var editTextLayout: LinearLayout
    private lateinit var checkboxLayout: LinearLayout
    private lateinit var ratingLayout: LinearLayout

    private lateinit var questionTv:TextView
    private lateinit var textValue:TextView
    private lateinit var radioQuestionTv:TextView
    private lateinit var spinnerQuestionTv:TextView
    private lateinit var recylcerQuestionTv:TextView
    private lateinit var editTextQuestionTv:TextView
    private lateinit var checkboxQuestionTv:TextView
    private lateinit var ratingQuestionTv:TextView

    private lateinit var moduleName: TextView

    /**
     * Sub questions of the current List question. The same list object is handed to the nested
     * adapter, so when a launcher writes an image path or URI into an element here, the adapter's
     * row sees it on its next bind.
     */
    lateinit var recyclerData : ArrayList<AuditSubQuestionsList>

    /**
     * Looked up in onCreate. Every branch of onViewCreated runs only when it is non-null; a null
     * question leaves all layouts as inflated.
     */
    var question: AuditQuestions? = null
    private lateinit var recylcerView: RecyclerView
    /**
     * Replaced in onCreate by the view model's lists, which hold entries for all questions. Each
     * branch keeps only those whose componentID equals the question's, ignoring case.
     */
    var subQuestionsList: List<AuditSubQuestionsList>? = ArrayList<AuditSubQuestionsList>()
    var optionsList: ArrayList<AuditOptions>? = ArrayList<AuditOptions>()
    /**
     * Index into recyclerData of the row waiting for an image. It is set by the adapter callback
     * and read by both launchers, so a second request before a result arrives sends that result to
     * the newer row.
     */
    var subQuestionItemPosition : Int = 0

    /**
     * Dropdown labels, with the placeholder "Select" at index 0. spinnerOptions holds the matching
     * options from index 0, so label i maps to option i - 1. With options A and B the labels are
     * [Select, A, B], and picking index 2 saves B.
     */
    var spinnerList: ArrayList<String> = ArrayList()
    var spinnerOptions: ArrayList<AuditOptions> = ArrayList()
    /**
     * Options of a RADIO question in list order. The radio listener maps radioButton1 to index 0
     * and radioButton2 to index 1.
     */
    var radioList: ArrayList<AuditOptions> = ArrayList()

    /**
     * Kept so onResume can redraw the nested rows after the camera or picker activity returns and
     * a launcher has changed recyclerData.
     */
    var nadapter: CalriNexNestedRecyclerViewAdapter? = null

    /**
     * Opens this app's system details page in a new task. PermissionsListener calls it when a
     * permission is permanently denied, because the system request dialog will no longer appear
     * for it.
     */
    fun openSettings() {
        val intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", "com.ap.schoolattendance", null)
        intent.setData(uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    /**
     * Runs before onViewCreated, so question and the two lists are ready when the views are bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        viewmodel = ViewModelProvider(requireActivity())[CalriNexViewmodel::class]

        val position = requireArguments().getInt("Position")
        // Position must be a valid index into the view model's questionList.
        question = viewmodel.questionList.get(position)
        subQuestionsList = viewmodel.subQuestionsList
        optionsList = viewmodel.optionsList
    }

    /**
     * Name and target file for the next camera capture, built in the adapter callback from a
     * dash-free UUID and the current time in milliseconds, as in "<32 hex chars>_<millis>.jpg".
     * PermissionCheckRunnable and cameraLauncher both dereference file1 with !!, so it must be set
     * before either runs.
     */
    var imageFileName: String? = null
    var file1: File? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_teach_tool_question, container, false)
    }

    /**
     * Returning from CameraActivity or the document chooser resumes the fragment, so refreshing
     * here lets rows show values the launchers stored. nadapter is set only for List questions;
     * for any other type the call is skipped.
     */
    override fun onResume() {
        super.onResume()
        nadapter?.notifyDataSetChanged()
    }


    /**
     * Binds all views and attaches listeners to every widget whatever the input type, then shows
     * only the layout for question.inputType. Because the listeners are attached before the stored
     * values are applied, setting the radio check, spinner selection, rating or checkbox state
     * below can fire them and save the loaded value back through the view model. The edit field
     * does not do this, since its watcher is added after setText.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textWithValueLayout = view.findViewById(R.id.textWithValueLayout)
        questionTv = view.findViewById(R.id.textQuestionTv)
        textValue = view.findViewById(R.id.textValue)
        simpleTextView = view.findViewById(R.id.simpleTextView)
        radioLayout = view.findViewById(R.id.radioLayout)
        radioQuestionTv = view.findViewById(R.id.radioQuestionTv)
        radioGroup = view.findViewById(R.id.radioGroup)
        radioButton1 = view.findViewById(R.id.radioButton1)
        radioButton2 = view.findViewById(R.id.radioButton2)
        spinnerLayout = view.findViewById(R.id.spinnerLayout)
        spinnerQuestionTv = view.findViewById(R.id.spinnerQuestionTv)
        spinner = view.findViewById(R.id.spinner)
        recyclerLayout = view.findViewById(R.id.recyclerLayout)
        recylcerQuestionTv = view.findViewById(R.id.recylcerQuestionTv)
        recylcerView = view.findViewById(R.id.recylcerView)
        editTextLayout = view.findViewById(R.id.editTextLayout)
        editTextQuestionTv = view.findViewById(R.id.editTextQuestionTv)
        editText = view.findViewById(R.id.editText)
        checkboxLayout = view.findViewById(R.id.checkboxLayout)
        checkboxQuestionTv = view.findViewById(R.id.checkboxQuestionTv)
        checkBox = view.findViewById(R.id.checkBox)
        moduleName = view.findViewById(R.id.moduleName)
        ratingLayout = view.findViewById(R.id.ratingLayout)
        ratingQuestionTv = view.findViewById(R.id.ratingQuestionTv)
        ratingBar = view.findViewById(R.id.ratingBar)

        if (null != question) {
            moduleName.text = question?.moduleName
        }

        // Highlights the checked button, dims the other and saves the matching radioList value; a
        // null option value is not saved. Only the RADIO branch fills radioList, and only that
        // branch makes the group visible.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioButton1 -> {
                    radioButton1.setTextColor(requireActivity().resources.getColor(R.color.white))
                    radioButton1.background =
                        requireActivity().resources.getDrawable(R.drawable.next_btn_bg)
                    radioButton2.setTextColor(requireActivity().resources.getColor(R.color.question_color))
                    radioButton2.background =
                        requireActivity().resources.getDrawable(R.drawable.radio_not_selected_bg)
                    radioList[0].value?.let {
                        viewmodel.saveRadioItem(
                            requireArguments().getInt("Position"), it
                        )
                    }

                }

                R.id.radioButton2 -> {
                    radioButton2.setTextColor(requireActivity().resources.getColor(R.color.white))
                    radioButton2.background =
                        requireActivity().resources.getDrawable(R.drawable.next_btn_bg)
                    radioButton1.setTextColor(requireActivity().resources.getColor(R.color.question_color))
                    radioButton1.background =
                        requireActivity().resources.getDrawable(R.drawable.radio_not_selected_bg)
                    radioList[1].value?.let {
                        viewmodel.saveRadioItem(
                            requireArguments().getInt("Position"), it
                        )
                    }
                }
            }
        }

        // Position 0 is the "Select" placeholder and saves an empty AuditOptions, clearing the
        // answer; any other position saves spinnerOptions[position - 1]. The spinner also reports
        // its initial selection after its adapter is set, so loading a question saves its current
        // choice once.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int, id: Long
            ) {
                if (position != 0) {
                    viewmodel.saveSpinnerItem(
                        requireArguments().getInt("Position"), spinnerOptions[position - 1]
                    )
                } else {
                    val auditOptions = AuditOptions()
                    viewmodel.saveSpinnerItem(
                        requireArguments().getInt("Position"), auditOptions
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Saves the rating as Float text, so three stars become "3.0". fromUser is ignored, so a
        // rating set while loading the question can be saved too.
        ratingBar.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                viewmodel.saveRatingItem(requireArguments().getInt("Position"), rating.toString())
            }
        }

        // Stores "Y" when checked and "N" when unchecked, the same codes the CHECKBOX branch reads
        // back.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewmodel.saveCheckBoxItem(requireArguments().getInt("Position"), "Y")
            } else {
                viewmodel.saveCheckBoxItem(
                    requireArguments().getInt("Position"), "N"
                )
            }
        }

        // Exactly one branch runs per inputType, compared ignoring case; an unknown type changes
        // no visibility.
        if (question != null) {
            if (question?.inputType?.equals(
                    "Text", ignoreCase = true
                ) == true
            ) {
                // Hidden questions show nothing. A visible question with an empty value shows only
                // componentName; otherwise it shows the name beside the value. fontSize must be
                // non-null in both cases or !! throws.
                if (question?.isVisible?.equals("Y", ignoreCase = true) == true) {
                    if (question?.value.equals("", ignoreCase = true)) {
                        simpleTextView.visibility = VISIBLE
                        textWithValueLayout.visibility = GONE
                        simpleTextView.text = question?.componentName
                        simpleTextView.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP, question?.fontSize!!.toFloat()
                        )
                    } else {
                        textWithValueLayout.visibility = VISIBLE
                        simpleTextView.visibility = GONE
                        questionTv.text = question?.componentName
                        textValue.text = question?.value
                        questionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, question?.fontSize!!.toFloat())
                    }
                } else {
                    textWithValueLayout.visibility = GONE
                    simpleTextView.visibility = GONE
                }
                // Every branch ends by hiding the layouts of all other input types, so at most one
                // kind of input is visible for the question.
                checkboxLayout.visibility = GONE
                radioLayout.visibility = GONE
                spinnerLayout.visibility = GONE
                recyclerLayout.visibility = GONE
                editTextLayout.visibility = GONE
                ratingLayout.visibility = GONE

            } else if (question?.inputType?.equals(
                    "RADIO", ignoreCase = true
                ) == true
            ) {
                if (question?.isVisible?.equals("Y", ignoreCase = true) == true) {
                    radioLayout.visibility = VISIBLE

                    // Rebuilt on each bind so options from an earlier bind do not accumulate.
                    radioList = ArrayList()
                    if (null != optionsList) {
                        for (i in optionsList!!.indices) {
                            if (question!!.componentID.equals(
                                    optionsList!![i].componentID, ignoreCase = true
                                )
                            ) {
                                radioList.add(optionsList!![i])
                            }
                        }
                    }

                    // isEditable values other than Y or N leave the enabled state as inflated; the
                    // same rule holds in every branch below.
                    if (question!!.isEditable.equals("Y", ignoreCase = true)) {
                        radioGroup.isEnabled = true
                        radioButton1.isEnabled = true
                        radioButton2.isEnabled = true
                    } else if (question!!.isEditable.equals("N", ignoreCase = true)) {
                        radioGroup.isEnabled = false
                        radioButton1.isEnabled = false
                        radioButton2.isEnabled = false
                    }

                    // Buttons are labelled and preselected only when exactly two options match,
                    // and a stored value equal to neither label leaves both unchecked. Setting
                    // isChecked here triggers the group listener, which repeats the colouring and
                    // saves the value.
                    if (radioList.size == 2) {
                        radioButton1.text = radioList[0].value
                        radioButton2.text = radioList[1].value

                        if (question?.value.equals(radioList[0].value, ignoreCase = true)) {
                            radioButton1.isChecked = true
                            radioButton1.setTextColor(requireActivity().resources.getColor(R.color.white))
                            radioButton1.background =
                                requireActivity().resources.getDrawable(R.drawable.next_btn_bg)

                            radioButton2.setTextColor(requireActivity().resources.getColor(R.color.question_color))
                            radioButton2.background =
                                requireActivity().resources.getDrawable(R.drawable.radio_not_selected_bg)
                        } else if (question?.value.equals(
                                radioList[1].value, ignoreCase = true
                            )
                        ) {
                            radioButton2.isChecked = true
                            radioButton2.setTextColor(requireActivity().resources.getColor(R.color.white))
                            radioButton2.background =
                                requireActivity().resources.getDrawable(R.drawable.next_btn_bg)

                            radioButton1.setTextColor(requireActivity().resources.getColor(R.color.question_color))
                            radioButton1.background =
                                requireActivity().resources.getDrawable(R.drawable.radio_not_selected_bg)
                        }
                    }

                    radioQuestionTv.text = question?.componentName
                    radioQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, question?.fontSize!!.toFloat())
                } else {
                    radioLayout.visibility = GONE
                }
                checkboxLayout.visibility = GONE
                textWithValueLayout.visibility = GONE
                simpleTextView.visibility = GONE
                spinnerLayout.visibility = GONE
                recyclerLayout.visibility = GONE
                editTextLayout.visibility = GONE
                ratingLayout.visibility = GONE

            } else if (question?.inputType?.equals(
                    "EDIT", ignoreCase = true
                ) == true
            ) {
                if (question?.isVisible?.equals(
                        "Y", ignoreCase = true
                    ) == true
                ) {

                    editTextLayout.visibility = VISIBLE
                    editTextQuestionTv.text = question?.componentName
                    editTextQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, question?.fontSize!!.toFloat())

                    // Limits length to maximumLength. The numeric cases below replace the whole
                    // filters array, so for them only InputMinMaxFilter applies.
                    editText.filters = arrayOf(
                        InputFilter.LengthFilter(
                            question?.maximumLength!!.toInt()
                        )
                    )
                    // inputAllowedValues holds the constant names as text, compared after trim and
                    // ignoring case. Only these two strings change the keyboard and add bounds,
                    // and both need minimumValue and maximumValue to be non-null.
                    if (question?.inputAllowedValues!!.trim()
                            .equals("InputType.TYPE_CLASS_NUMBER", ignoreCase = true)
                    ) {
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                        editText.filters = arrayOf(
                            InputMinMaxFilter(
                                question?.minimumValue!!, question?.maximumValue!!
                            )
                        )
                    } else if (question?.inputAllowedValues!!.trim()
                            .equals(
                                "InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL",
                                ignoreCase = true
                            )
                    ) {
                        editText.inputType =
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        editText.filters = arrayOf(
                            InputMinMaxFilter(
                                question?.minimumValue!!, question?.maximumValue!!
                            )
                        )
                    }


                    if (question!!.isEditable.equals("Y", ignoreCase = true)) {
                        editText.isEnabled = true
                    } else if (question!!.isEditable.equals("N", ignoreCase = true)) {
                        editText.isEnabled = false
                    }

                    // Loaded before the watcher is attached, so showing the stored value does not
                    // save it again.
                    editText.setText(question?.value)

                    // Each edit is saved at once under the question's componentID and position.
                    editText.addTextChangedListener(
                        EditTextWatcher(
                            viewmodel,
                            question!!.componentID,
                            requireArguments().getInt("Position")
                        )
                    )
                } else {
                    editTextLayout.visibility = GONE
                }

                checkboxLayout.visibility = GONE
                textWithValueLayout.visibility = GONE
                simpleTextView.visibility = GONE
                spinnerLayout.visibility = GONE
                recyclerLayout.visibility = GONE
                radioLayout.visibility = GONE
                ratingLayout.visibility = GONE
            } else if (question?.inputType?.equals(
                    "List", ignoreCase = true
                ) == true
            ) {
                if (question?.isVisible?.equals("Y", ignoreCase = true) == true) {
                    recyclerLayout.visibility = VISIBLE

                    // With no colour code the title text stays black; otherwise the code is used
                    // as the title's background. Color.parseColor throws IllegalArgumentException
                    // for text that is neither #RRGGBB, #AARRGGBB nor a known colour name.
                    if (question?.colorCode == null || question?.colorCode!!.isEmpty()) {
                        recylcerQuestionTv.setTextColor(Color.BLACK)
                    } else {
                        recylcerQuestionTv.setBackgroundColor(Color.parseColor(question?.colorCode))
                    }

                    recylcerQuestionTv.text = question?.componentName
                    recylcerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, question?.fontSize!!.toFloat())

                    // Both lists start empty on each bind and are filled by componentID in the
                    // view model's order.
                    recyclerData = ArrayList()
                    recyclerInnerData= ArrayList()
                    if (null != subQuestionsList) {
                        for (i in subQuestionsList!!.indices) {
                            if (question!!.componentID.equals(
                                    subQuestionsList!![i].componentID, ignoreCase = true
                                )
                            ) {
                                recyclerData.add(subQuestionsList!![i])
                            }
                        }
                    }
                    if (null != optionsList) {
                        for (i in optionsList!!.indices) {
                            if (question!!.componentID.equals(
                                    optionsList!![i].componentID, ignoreCase = true
                                )
                            ) {
                                recyclerInnerData.add(optionsList!![i])
                            }
                        }
                    }

                    // Each bind builds a new adapter with empty helper lists and the filtered data
                    // passed by reference. The ProgressDialog is only configured here; the adapter
                    // holds it as Asyncdialog.
                    val adapter = CalriNexNestedRecyclerViewAdapter()
                    adapter.spinnerList = ArrayList()
                    adapter.radioList = ArrayList()
                    adapter.spinnerOptions = ArrayList()
                    adapter.notifyCalled = false
                    adapter.recyclerData = recyclerData
                    adapter.recyclerInnerData = recyclerInnerData
                    adapter.context = requireContext()
                    adapter.activity = requireActivity()
                    adapter.isEditable = question!!.isEditable
                    val dialog = ProgressDialog(requireContext())
                    adapter.Asyncdialog = dialog
                    dialog.setMessage("Please wait...")
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    // The callback below stores the requesting row and image view in fields before
                    // anything asynchronous starts, because the launchers read them later. It then
                    // builds file1 in the app's external pictures directory and runs the
                    // permission check on the calling thread.
                    nadapter = adapter
                    // The adapter asks for an image for the sub question at the given position
                    adapter.mResultListener = { position: Int, imageView: ImageView ->
                        subQuestionItemPosition = position
                        cameraView = imageView
                        imageFileName =
                            UUID.randomUUID().toString().replace("-", "") + "_" + System.currentTimeMillis()
                                .toString() + ".jpg"
                        file1 = File(
                            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            imageFileName!!
                        )
                        PermissionCheckRunnable(this).run()
                    }

                    val layoutManager = LinearLayoutManager(
                        recylcerView.context, RecyclerView.VERTICAL, false
                    )
                    layoutManager.initialPrefetchItemCount = recyclerData.size
                    recylcerView.layoutManager = null
                    recylcerView.layoutManager = layoutManager
                    recylcerView.adapter = null
                    recylcerView.adapter = nadapter
                } else {
                    recyclerLayout.visibility = GONE
                }
                checkboxLayout.visibility = GONE
                textWithValueLayout.visibility = GONE
                simpleTextView.visibility = GONE
                spinnerLayout.visibility = GONE
                radioLayout.visibility = GONE
                editTextLayout.visibility = GONE
                ratingLayout.visibility = GONE

            } else if (question?.inputType?.equals(
                    "Dropdown", ignoreCase = true
                ) == true
            ) {
                if (question?.isVisible?.equals("Y", ignoreCase = true) == true) {
                    spinnerLayout.visibility = VISIBLE

                    spinnerQuestionTv.text = question?.componentName
                    spinnerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, question?.fontSize!!.toFloat())


                    // Rebuilt on each bind with the placeholder first. Each matching option adds
                    // both the option and its label, keeping the two lists aligned, and an option
                    // with a null value throws at value!!.
                    spinnerList = ArrayList()
                    spinnerList.add("Select")
                    spinnerOptions = ArrayList()
                    if (null != optionsList) {
                        for (i in optionsList!!.indices) {
                            if (optionsList!![i].componentID.equals(
                                    question?.componentID, ignoreCase = true
                                )
                            ) {
                                spinnerOptions.add(optionsList!![i])
                                spinnerList.add(optionsList!![i].value!!)
                            }
                        }
                    }

                    val spinnerArrayAdapter = ArrayAdapter(
                        requireContext(), android.R.layout.simple_list_item_1, spinnerList
                    )
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    spinner.adapter = spinnerArrayAdapter


                    if (question!!.isEditable.equals("Y", ignoreCase = true)) {
                        spinner.isEnabled = true
                    } else if (question!!.isEditable.equals("N", ignoreCase = true)) {
                        spinner.isEnabled = false
                    }

                    // value must be non-null here. A stored value selects the first option whose
                    // label matches ignoring case, at index i + 1 to skip the placeholder; with no
                    // match the spinner keeps its current selection.
                    if (!question?.value!!.trim().equals("", ignoreCase = true)) {
                        for (i in spinnerOptions.indices) {
                            if (question?.value.equals(
                                    spinnerOptions[i].value, ignoreCase = true
                                )
                            ) {
                                spinner.setSelection(i + 1)
                                break
                            }
                        }
                    } else {
                        // An empty or blank value selects the placeholder, which the listener
                        // saves as an empty option.
                        spinner.setSelection(0)
                    }
                } else {
                    spinnerLayout.visibility = GONE
                }
                checkboxLayout.visibility = GONE
                textWithValueLayout.visibility = GONE
                simpleTextView.visibility = GONE
                radioLayout.visibility = GONE
                recyclerLayout.visibility = GONE
                editTextLayout.visibility = GONE
                ratingLayout.visibility = GONE

            } else if (question?.inputType?.equals(
                    "CHECKBOX", ignoreCase = true
                ) == true
            ) {
                if (question?.isVisible?.equals("Y", ignoreCase = true) == true) {
                    checkboxLayout.visibility = VISIBLE

                    checkboxQuestionTv.text = question?.componentName

                    if (question!!.isEditable.equals("Y", ignoreCase = true)) {
                        checkBox.isEnabled = true
                    } else if (question!!.isEditable.equals("N", ignoreCase = true)) {
                        checkBox.isEnabled = false
                    }

                    checkboxQuestionTv.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, question?.fontSize!!.toFloat()
                    )

                    // Only "Y" and "N" set the state; any other value leaves the checkbox as
                    // inflated.
                    if (question?.value.equals("Y", ignoreCase = true)) {
                        checkBox.isChecked = true
                    } else if (question?.value.equals("N", ignoreCase = true)) {
                        checkBox.isChecked = false
                    }
                } else {
                    checkboxLayout.visibility = GONE
                }

                radioLayout.visibility = GONE
                textWithValueLayout.visibility = GONE
                simpleTextView.visibility = GONE
                spinnerLayout.visibility = GONE
                recyclerLayout.visibility = GONE
                editTextLayout.visibility = GONE
                ratingLayout.visibility = GONE
            } else if (question?.inputType?.equals(
                    "RATING", ignoreCase = true
                ) == true
            ) {
                if (question?.isVisible?.equals("Y", ignoreCase = true) == true) {
                    ratingLayout.visibility = VISIBLE

                    ratingQuestionTv.text = question?.componentName

                    if (question!!.isEditable.equals("Y", ignoreCase = true)) {
                        ratingBar.isEnabled = true
                    } else if (question!!.isEditable.equals(
                            "N", ignoreCase = true
                        )
                    ) {
                        ratingBar.isEnabled = false
                    }

                    ratingQuestionTv.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, question?.fontSize!!.toFloat()
                    )

                    // The stored value is parsed as a float, so "3.5" shows three and a half
                    // stars, and non-numeric text throws NumberFormatException. A null or empty
                    // value resets the bar to 0.
                    if (question?.value != null && !question?.value.equals(
                            "", ignoreCase = true
                        )
                    ) {
                        ratingBar.rating = question?.value!!.toFloat()
                    } else {
                        ratingBar.rating = 0.0f
                    }
                } else {
                    ratingLayout.visibility = GONE
                }
                radioLayout.visibility = GONE
                textWithValueLayout.visibility = GONE
                simpleTextView.visibility = GONE
                spinnerLayout.visibility = GONE
                recyclerLayout.visibility = GONE
                editTextLayout.visibility = GONE
                checkboxLayout.visibility = GONE
            }
        }
    }

    /**
     * Registered as a property initialiser so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires. On RESULT_OK it
     * scales the image in file1 and then requires location services to be on. It starts location
     * updates and continues only when isLocationFlow already reads true; otherwise nothing further
     * happens.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {

                var bitmap = HandleCropUtils.getScaledBitmap(
                    file1!!, 4, 720
                )
                if (viewmodel.isLocationAvailable(requireContext())) {
                    viewmodel.startLocationUpdates()
                    if (viewmodel.isLocationFlow.value == true) {
                        // saved and compressedImage are captured by the coroutine and written on
                        // the IO thread, then read on the main thread after withContext returns.
                        var saved = false

                        val compressedImage = StringBuilder()
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                withContext(Dispatchers.IO) {

                                    // Rewrites file1 as JPEG starting at quality 100 and lowers
                                    // the quality by 10 after each failed compress. A null scaled
                                    // bitmap skips writing and leaves saved false.
                                    var quality = 100
                                    if (bitmap == null) {
                                        saved = false
                                    } else {
                                        while (!saved) {
                                            compressedImage.clear()
                                            compressedImage.append(file1!!.absolutePath)
                                            val counter = 10
                                            val fos = FileOutputStream(file1!!)

                                            saved =
                                                bitmap!!.compress(
                                                    Bitmap.CompressFormat.JPEG, quality, fos
                                                )
                                            fos.close()

                                            if (saved) {
                                                break
                                            }
                                            if (counter > 0) {
                                                quality -= 10
                                            } else {
                                                break
                                            }
                                        }
                                    }
                                    file1 = File(compressedImage.toString())
                                }
                                // Work done in IO, continue here on the main thread


                                val bitmap = BitmapFactory.decodeFile(file1!!.absolutePath)

                                // Only a successful write stores the file's absolute path in the
                                // waiting sub question and shows the decoded file in its image
                                // view.
                                if (saved) {
                                    (recyclerData[subQuestionItemPosition]).value =
                                        file1!!.absolutePath

                                    cameraView.setImageBitmap(bitmap)


                                }
                            } catch (e: Exception) {
                                // Exceptions from the IO block are rethrown from withContext on
                                // the main thread, so this dialog can be built here.
                                AlertDialog.Builder(requireContext()).setMessage("Please try again")
                                    .setTitle(R.string.app_name)
                                    .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                                    .setCancelable(false)
                                    .show()

                            }
                        }

                    }
                } else {
                    // Location services are off, so nothing is stored for the sub question.
                    AlertDialog.Builder(requireContext()).setMessage("Please Turn on location ")
                        .setTitle(R.string.app_name)
                        .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                        .setCancelable(false).show()

                }

            }
        }

    /**
     * Registered at construction for the same reason as cameraLauncher. The picked file is read
     * into memory, stopping once it passes the limit, to check its size. On success, the content URI string is stored, not a file
     * path.
     */
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Any failure below, including a missing result URI or a stream that cannot be opened,
            // ends in the retry dialog.
            try {
                val selectedImageUri = result.data?.data!!

                // Keeps read access to the URI across sessions, which the stored URI string needs
                // later. It depends on the persistable grant that the picker intent requests.
                requireActivity().contentResolver.takePersistableUriPermission(
                    selectedImageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                // The reads use 1 KiB chunks against a limit of 1,048,576 bytes, and both checks
                // use >. A 3 MB image therefore stops after 1025 chunks (1,049,600 bytes) and is
                // rejected, while a file of exactly 1,048,576 bytes is read to the end and
                // accepted.
                val buf = ByteArray(1024)
                var n: Int
                val inputStream = requireActivity().contentResolver.openInputStream(selectedImageUri)
                val outputStream = ByteArrayOutputStream()
                while (inputStream!!.read(buf).also { n = it } != -1) {
                    outputStream.write(buf, 0, n)
                    if (outputStream.size() > 1024 * 1024) break
                }
                inputStream.close()
                val byteArrray = outputStream.toByteArray()
                if (byteArrray.size > 1024 * 1024) {
                    Utils.showAlertDialog(
                        requireContext(), "Image size shouldn't exceed 1MB"
                    )
                } else {
                    (recyclerData[subQuestionItemPosition]).value =
                        selectedImageUri.toString()
                    cameraView.setImageURI(selectedImageUri)
                }

            } catch (e: Exception) {
                AlertDialog.Builder(requireContext()).setMessage("Please try again")
                    .setTitle(R.string.app_name)
                    .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                    .setCancelable(false).show()
            }
        }
    }

    /**
     * Saves the full text on every change, deletions included. componentId and position are fixed
     * when the watcher is attached, so one watcher serves one question.
     */
    private inner class EditTextWatcher(
        data: CalriNexViewmodel, id: String?, position: Int
    ) :
        TextWatcher {
        private val viewmodel = data
        private val componentId = id
        private val position = position
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val string = s.toString()
            viewmodel.saveEditTextItem(
                componentId, position, string
            )
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

}
