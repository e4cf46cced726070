/*
 * Shows one question as the input widget its inputType names, and writes the user's answer back
 * into that question as a string. onCreateView inflates a layout that holds a section for every
 * input kind. onViewCreated binds those sections, reads the question, sub-questions and options
 * from the fragment arguments, then shows the one section for TEXT, RADIO, EDIT, LIST, SPINNER,
 * CHECKBOX or RATING and hides the others. Options and sub-questions are kept only when their
 * componentId matches the question's, compared ignoring case. The inner listener classes share the
 * question, radioList and spinnerList fields, so those lists must be filled before user input
 * arrives.
 */
package com.ap.schoolattendance.workflow

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.RatingBar.OnRatingBarChangeListener
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.CalriNexQuizAdapter
import com.ap.schoolattendance.beans.OptionsModel
import com.ap.schoolattendance.beans.Questions
import com.ap.schoolattendance.beans.SubQuestions
import com.google.android.material.textfield.TextInputEditText
import android.util.TypedValue

/**
 * Expects arguments under the keys "Question", "SubQuestions" and "Options". If "Question" is
 * absent, question stays null, no branch below runs, and every section keeps the visibility set in
 * the layout.
 */
class QuestionFragment : Fragment() {


    /**
     * All view fields are lateinit and assigned only in onViewCreated, so touching them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var textWithValueLayout: LinearLayout
    lateinit var questionTv: TextView
    lateinit var textValue: TextView
    lateinit var simpleTextView: TextView
    lateinit var radioLayout: LinearLayout
    lateinit var radioQuestionTv: TextView
    lateinit var radioGroup: RadioGroup
    lateinit var radioButton1: RadioButton
    lateinit var radioButton2: RadioButton
    lateinit var spinnerLayout: LinearLayout
    lateinit var spinnerQuestionTv: TextView
    lateinit var spinner: Spinner
    lateinit var recyclerLayout: LinearLayout
    lateinit var recylcerQuestionTv: TextView
    lateinit var recylcerView: RecyclerView
    lateinit var editTextLayout: LinearLayout
    lateinit var editTextQuestionTv: TextView
    lateinit var editText: TextInputEditText
    lateinit var checkboxLayout: LinearLayout
    lateinit var checkboxQuestionTv: TextView
    lateinit var checkBox: CheckBox
    lateinit var moduleName: TextView
    lateinit var ratingLayout: LinearLayout
    lateinit var ratingQuestionTv: TextView
    lateinit var ratingBar: RatingBar

    /**
     * The question being shown; the inner listeners mutate its value in place, so the answer lives
     * on this object rather than in the widgets.
     */
    var question: Questions? = null
    /**
     * Replaced by the "SubQuestions" argument and may become null if that key is missing; every
     * loop over it checks for null first.
     */
    var subQuestionsList: ArrayList<SubQuestions>? = ArrayList()
    /**
     * Holds options for every component; each branch filters out the ones whose componentId
     * matches the current question.
     */
    var optionsList: ArrayList<OptionsModel>? = ArrayList()
    /**
     * Index 0 is always the "Select" placeholder, so spinner position p greater than 0 corresponds
     * to spinnerOptions[p - 1].
     */
    var spinnerList: ArrayList<String> = ArrayList()
    var spinnerOptions: ArrayList<OptionsModel> = ArrayList()
    /**
     * Options for this question in argument order; the two radio buttons are labelled only when it
     * holds exactly two entries. The radio listener reads it to map a checked button back to a
     * value.
     */
    var radioList: ArrayList<OptionsModel> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        val root: View = inflater.inflate(R.layout.school_visit_vp_item, container, false)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Every section is bound regardless of input type, because each branch below hides the
        // sections it does not use.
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


        // getParcelableArrayList returns null for a missing key, which is why the list fields are
        // nullable.
        arguments?.let {
            question = it.getParcelable("Question")
            subQuestionsList = it.getParcelableArrayList("SubQuestions")
            optionsList = it.getParcelableArrayList("Options")
            it.getInt("Position")
        }

        // The module name is set for every input type, outside the type dispatch.
        if (question != null) {
            moduleName.text = question!!.moduleName
        }

        // Listeners are attached before the widgets are filled. Setting a radio button or the
        // checkbox programmatically below therefore runs them too, and they write the same value
        // back into question.
        radioGroup.setOnCheckedChangeListener(RadioCheckedChangeListener())
        spinner.onItemSelectedListener = ClassSpinnerItemSelectedListener()
        ratingBar.onRatingBarChangeListener = RatingBarChangeListener()
        checkBox.setOnCheckedChangeListener(CheckBoxCheckedChangeListener())


        if (question != null) {

            // inputType is matched ignoring case. An unrecognised type matches no branch and
            // leaves all sections as the layout defines them.
            if (question!!.inputType.equals(
                    "TEXT",
                    ignoreCase = true
                )
            ) {

                // isVisible is a "Y"/"N" string; anything other than "Y" counts as hidden.
                if (question!!.isVisible.equals("Y", ignoreCase = true)) {

                    // An empty value shows the name alone in simpleTextView. Any other value shows
                    // the name and the value side by side, e.g. name "Enrolment", value "42".
                    if (question!!.value.equals("", ignoreCase = true)) {
                        simpleTextView.visibility = View.VISIBLE
                        textWithValueLayout.visibility = View.GONE
                        simpleTextView.text = question!!.componentName
                        // fontSize is read as scaled pixels. The other branches use it the
                        // same way.
                        simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, question!!.fontSize.toFloat())

                    } else {
                        textWithValueLayout.visibility = View.VISIBLE
                        simpleTextView.visibility = View.GONE
                        questionTv.text = question!!.componentName
                        textValue.text = question!!.value
                        questionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, question!!.fontSize.toFloat())
                    }

                } else {
                    // In the hidden case only the label-with-value row is collapsed here.
                    textWithValueLayout.visibility = View.GONE
                }
                // A TEXT question is read-only display, so every input section is collapsed.
                checkboxLayout.visibility = View.GONE
                radioLayout.visibility = View.GONE
                spinnerLayout.visibility = View.GONE
                recyclerLayout.visibility = View.GONE
                editTextLayout.visibility = View.GONE
                ratingLayout.visibility = View.GONE

            } else if (question!!.inputType.equals(
                    "RADIO",
                    ignoreCase = true
                )
            ) {

                if (question!!.isVisible.equals("Y", ignoreCase = true)) {

                    radioLayout.visibility = View.VISIBLE
                    // Rebuilt on every call so options from an earlier question cannot leak in.
                    radioList = ArrayList<OptionsModel>()
                    if (optionsList != null) {
                        for (i in optionsList!!.indices) {
                            // Keeps only options for this question, e.g. options with componentIds
                            // C1, C2, c1 and question C1 give two entries.
                            if (question!!.componentId.equals(
                                    optionsList!!.get(i).componentId,
                                    ignoreCase = true
                                )
                            ) {
                                radioList.add(optionsList!![i])
                            }
                        }
                    }

                    // isEditable values other than "Y" or "N" leave the enabled state from the
                    // layout untouched. The same rule holds in every branch below.
                    if (question!!.isEditable.equals("Y", ignoreCase = true)) {
                        radioGroup.isEnabled = true
                        radioButton1.isEnabled = true
                        radioButton2.isEnabled = true
                    } else if (question!!.isEditable.equals("N", ignoreCase = true)) {
                        radioGroup.isEnabled = false
                        radioButton1.isEnabled = false
                        radioButton2.isEnabled = false
                    }

                    // Only the first two matching options are used. With one or with three or
                    // more, the buttons keep their layout text and nothing is pre-checked.
                    if (radioList.size == 2) {
                        radioButton1.text = radioList[0].value
                        radioButton2.text = radioList[1].value

                        // If the stored value matches neither option, e.g. empty for an unanswered
                        // question, neither button is checked or restyled.
                        if (question!!.value.equals(
                                radioList[0].value,
                                ignoreCase = true
                            )
                        ) {
                            // Checking the button makes the group call RadioCheckedChangeListener,
                            // which stores radioList[0].value and applies the same styling.
                            radioButton1.isChecked = true
                            radioButton1.setTextColor(requireActivity().resources.getColor(R.color.white))
                            radioButton1.background =
                                requireActivity().resources.getDrawable(R.drawable.next_btn_bg)
                            radioButton2.setTextColor(requireActivity().resources.getColor(R.color.question_color))
                            radioButton2.background =
                                requireActivity().resources.getDrawable(R.drawable.radio_not_selected_bg)
                        } else if (question!!.value.equals(
                                radioList[1].value,
                                ignoreCase = true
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

                    radioQuestionTv.text = question!!.componentName
                    radioQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, question!!.fontSize.toFloat())
                } else {
                    radioLayout.visibility = View.GONE
                }

                checkboxLayout.visibility = View.GONE
                textWithValueLayout.visibility = View.GONE
                simpleTextView.visibility = View.GONE
                spinnerLayout.visibility = View.GONE
                editTextLayout.visibility = View.GONE
                ratingLayout.visibility = View.GONE

            } else if (question!!.inputType.equals(
                    "EDIT",
                    ignoreCase = true
                )
            ) {

                if (question!!.isVisible.equals("Y", ignoreCase = true)) {

                    editTextLayout.visibility = View.VISIBLE

                    editTextQuestionTv.text = question!!.componentName
                    editTextQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, question!!.fontSize.toFloat())

                    // The length cap comes from maxLength, which is converted with toInt, so it
                    // must be a numeric string.
                    val filterArray = arrayOfNulls<InputFilter>(1)
                    filterArray[0] = InputFilter.LengthFilter(question!!.maxLength.toInt())
                    editText.filters = filterArray


                    // inputAllowedValues holds the literal source text of an InputType expression.
                    // It is compared as text after trimming, not parsed.
                    if (question!!.inputAllowedValues.trim { it <= ' ' }.equals(
                            "InputType.TYPE_CLASS_NUMBER",
                            ignoreCase = true
                        )
                    ) {
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                        // Assigning a new filter array replaces the length filter set above. In
                        // both numeric branches only the min/max filter built from minValue and
                        // maxValue applies.
                        editText.filters = arrayOf<InputFilter>(
                            InputMinMaxFilter(
                                question!!.minValue,
                                question!!.maxValue
                            )
                        )

                    } else if (question!!.inputAllowedValues.trim { it <= ' ' }.equals(
                            "InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL",
                            ignoreCase = true
                        )
                    ) {
                        // The two constants occupy distinct bits, so adding them gives the same
                        // result as a bitwise or.
                        editText.inputType =
                            InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL
                        editText.filters = arrayOf<InputFilter>(
                            InputMinMaxFilter(
                                question!!.minValue,
                                question!!.maxValue
                            )
                        )
                    }

                    // Non-editable fields stay visible but reject input.
                    if (question!!.isEditable.equals("Y", ignoreCase = true)) {
                        editText.isEnabled = true
                    } else if (question!!.isEditable.equals("N", ignoreCase = true)) {
                        editText.isEnabled = false
                    }

                    // The stored value is set before the watcher is added, so the initial text
                    // does not run through TextChangedWatcher and is not rewritten.
                    editText.setText(question!!.value)

                    editText.addTextChangedListener(TextChangedWatcher())

                } else {
                    editTextLayout.visibility = View.GONE
                }
                checkboxLayout.visibility = View.GONE
                textWithValueLayout.visibility = View.GONE
                simpleTextView.visibility = View.GONE
                spinnerLayout.visibility = View.GONE
                recyclerLayout.visibility = View.GONE
                radioLayout.visibility = View.GONE
                ratingLayout.visibility = View.GONE

            } else if (question!!.inputType.equals(
                    "LIST",
                    ignoreCase = true
                )
            ) {

                if (question!!.isVisible.equals("Y", ignoreCase = true)) {

                    recyclerLayout.visibility = View.VISIBLE

                    recylcerQuestionTv.text = question!!.componentName
                    recylcerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, question!!.fontSize.toFloat())

                    // Sub-questions for this question, matched by componentId the same way as the
                    // options below; they become the rows of the list.
                    val lesssList = ArrayList<SubQuestions>()
                    val calriNexQuizOptions = ArrayList<OptionsModel>()
                    if (subQuestionsList != null) {
                        for (i in subQuestionsList!!.indices) {
                            if (question!!.componentId.equals(
                                    subQuestionsList!![i].componentId,
                                    ignoreCase = true
                                )
                            ) {
                                lesssList.add(subQuestionsList!![i])
                            }
                        }
                    }

                    if (optionsList != null) {
                        for (i in optionsList!!.indices) {
                            if (question!!.componentId.equals(
                                    optionsList!![i].componentId,
                                    ignoreCase = true
                                )
                            ) {
                                calriNexQuizOptions.add(optionsList!![i])
                            }
                        }
                    }
                    // The adapter receives only this question's sub-questions and options, plus
                    // the raw isEditable string.
                    val courseNameAdapter = CalriNexQuizAdapter(
                        lesssList,
                        calriNexQuizOptions,
                        context,
                        question!!.isEditable
                    )
                    val courseNameLayout =
                        LinearLayoutManager(
                            recylcerView.getContext(),
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    // Lets the layout manager prefetch every row at once when this list is nested
                    // inside another scrolling view.
                    courseNameLayout.initialPrefetchItemCount = lesssList.size
                    // Both the layout manager and the adapter are cleared before the new ones are
                    // assigned.
                    recylcerView.layoutManager = null
                    recylcerView.layoutManager = courseNameLayout
                    recylcerView.adapter = null
                    recylcerView.adapter = courseNameAdapter
                } else {
                    recyclerLayout.visibility = View.GONE
                }
                checkboxLayout.visibility = View.GONE
                textWithValueLayout.visibility = View.GONE
                simpleTextView.visibility = View.GONE
                spinnerLayout.visibility = View.GONE
                radioLayout.visibility = View.GONE
                editTextLayout.visibility = View.GONE
                ratingLayout.visibility = View.GONE

            } else if (question!!.inputType.equals(
                    "SPINNER",
                    ignoreCase = true
                )
            ) {

                if (question!!.isVisible.equals("Y", ignoreCase = true)) {
                    spinnerLayout.visibility = View.VISIBLE

                    spinnerQuestionTv.text = question!!.componentName
                    spinnerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, question!!.fontSize.toFloat())

                    // Rebuilt on each call, with the "Select" placeholder first so spinner
                    // positions are shifted by one against spinnerOptions.
                    spinnerList = ArrayList()
                    spinnerList.add("Select")
                    spinnerOptions = ArrayList<OptionsModel>()
                    if (optionsList != null) {
                        for (i in optionsList!!.indices) {
                            if (optionsList!![i].componentId.equals(
                                    question!!.componentId,
                                    ignoreCase = true
                                )
                            ) {
                                spinnerOptions.add(optionsList!![i])
                                spinnerList.add(optionsList!![i].value)
                            }
                        }
                    }

                    // context!! relies on the fragment being attached, which holds during
                    // onViewCreated.
                    val adapter = ArrayAdapter(
                        context!!,
                        android.R.layout.simple_list_item_1,
                        spinnerList
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    spinner.adapter = adapter

                    if (question!!.isEditable.equals("Y", ignoreCase = true)) {
                        spinner.isEnabled = true
                    } else if (question!!.isEditable.equals("N", ignoreCase = true)) {
                        spinner.isEnabled = false
                    }

                    // Example: options A, B, C give spinnerList ["Select", "A", "B", "C"]. A
                    // stored value "b" matches spinnerOptions[1], so position 2 is selected. A
                    // value matching no option leaves the default selection.
                    if (!question!!.value.trim().equals("", ignoreCase = true)) {
                        for (i in spinnerOptions.indices) {
                            if (question!!.value.equals(
                                    spinnerOptions[i].value,
                                    ignoreCase = true
                                )
                            ) {
                                // The +1 skips the "Select" placeholder at position 0.
                                spinner.setSelection(i + 1)
                                break
                            }
                        }

                    } else {
                        // A blank or whitespace-only value shows the placeholder, which the item
                        // listener ignores.
                        spinner.setSelection(0)
                    }
                } else {
                    spinnerLayout.visibility = View.GONE
                }
                checkboxLayout.visibility = View.GONE
                textWithValueLayout.visibility = View.GONE
                simpleTextView.visibility = View.GONE
                radioLayout.visibility = View.GONE
                recyclerLayout.visibility = View.GONE
                editTextLayout.visibility = View.GONE
                ratingLayout.visibility = View.GONE


            } else if (question!!.inputType.equals(
                    "CHECKBOX",
                    ignoreCase = true
                )
            ) {
                if (question!!.isVisible.equals("Y", ignoreCase = true)) {

                    checkboxLayout.visibility = View.VISIBLE

                    checkboxQuestionTv.text = question!!.componentName

                    if (question!!.isEditable.equals("Y", ignoreCase = true)) {
                        checkBox.isEnabled = true
                    } else if (question!!.isEditable.equals("N", ignoreCase = true)) {
                        checkBox.isEnabled = false
                    }

                    checkboxQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, question!!.fontSize.toFloat())

                    // Values other than "Y" or "N" leave the checkbox in its layout state.
                    // Checking it here fires CheckBoxCheckedChangeListener, which writes "Y" back.
                    if (question!!.value.equals("Y", ignoreCase = true)) {
                        checkBox.isChecked = true
                    } else if (question!!.value.equals("N", ignoreCase = true)) {
                        checkBox.isChecked = false
                    }
                } else {
                    checkboxLayout.visibility = View.GONE
                }
                radioLayout.visibility = View.GONE
                textWithValueLayout.visibility = View.GONE
                simpleTextView.visibility = View.GONE
                spinnerLayout.visibility = View.GONE
                recyclerLayout.visibility = View.GONE
                editTextLayout.visibility = View.GONE
                ratingLayout.visibility = View.GONE

            } else if (question!!.inputType.equals(
                    "RATING",
                    ignoreCase = true
                )
            ) {
                if (question!!.isVisible.equals("Y", ignoreCase = true)) {

                    ratingLayout.visibility = View.VISIBLE

                    ratingQuestionTv.text = question!!.componentName

                    if (question!!.isEditable.equals("Y", ignoreCase = true)) {
                        ratingBar.isEnabled = true
                    } else if (question!!.isEditable.equals("N", ignoreCase = true)) {
                        ratingBar.isEnabled = false
                    }

                    ratingQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, question!!.fontSize.toFloat())
                    // A numeric string such as "3.5" shows three and a half stars. A non-numeric
                    // value makes toFloat throw NumberFormatException.
                    if (question!!.value != null && !question!!.value.equals(
                            "",
                            ignoreCase = true
                        )) {
                        ratingBar.rating = question!!.value.toFloat()
                    } else {
                        ratingBar.rating = 0.0f
                    }
                } else {
                    ratingLayout.visibility = View.GONE
                }
                radioLayout.visibility = View.GONE
                textWithValueLayout.visibility = View.GONE
                simpleTextView.visibility = View.GONE
                spinnerLayout.visibility = View.GONE
                editTextLayout.visibility = View.GONE
                checkboxLayout.visibility = View.GONE
            }
        }

    }

    /**
     * Maps the checked button back to an option by comparing its text with the stored option
     * values ignoring case. It then stores that value and swaps the selected and unselected
     * styling between the two buttons.
     */
    private inner class RadioCheckedChangeListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(radioGroup: RadioGroup?, checkedRadioButton: Int) {
            val selectedOption =
                radioGroup!!.findViewById<RadioButton>(checkedRadioButton)

            // getOrNull avoids an index error when radioList has fewer than two entries; comparing
            // with a null value is then false.
            if (selectedOption.text.toString().equals(radioList.getOrNull(0)?.value, ignoreCase = true)) {
                // Stores the option's own value rather than the button text, so the stored case
                // follows the option data.
                question!!.value = radioList[0].value
                radioButton1.isChecked = true
                radioButton1.setTextColor(resources.getColor(R.color.white))
                radioButton1.background = resources.getDrawable(R.drawable.next_btn_bg)
                radioButton2.setTextColor(resources.getColor(R.color.question_color))
                radioButton2.background = resources.getDrawable(R.drawable.radio_not_selected_bg)
            } else if (selectedOption.text.toString().equals(radioList.getOrNull(1)?.value, ignoreCase = true)) {
                question!!.value = radioList[1].value
                radioButton2.isChecked = true
                radioButton2.setTextColor(resources.getColor(R.color.white))
                radioButton2.background = resources.getDrawable(R.drawable.next_btn_bg)
                radioButton1.setTextColor(resources.getColor(R.color.question_color))
                radioButton1.background = resources.getDrawable(R.drawable.radio_not_selected_bg)
            }
        }
    }

    /**
     * Stores the rating as Float.toString, e.g. 4 stars becomes "4.0" and 3.5 becomes "3.5".
     */
    private inner class RatingBarChangeListener : OnRatingBarChangeListener {
        override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
            question!!.value = rating.toString()
        }
    }

    private inner class CheckBoxCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Reads checkBox directly rather than the isChecked parameter; both refer to the same
            // widget, so the results agree.
            if (checkBox.isChecked) {
                question!!.value = "Y"
            } else {
                question!!.value = "N"
            }
        }
    }


    /**
     * Registered only after the initial setText, so it sees user edits and its own rewrites.
     */
    private inner class TextChangedWatcher : TextWatcher {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(editable: Editable?) {

            // Every edit is stored trimmed, so surrounding spaces never reach question.value.
            question!!.value = editable.toString().trim()

            // Unlike the setup code, inputAllowedValues is compared here without trimming.
            if (question!!.inputAllowedValues.equals(
                    "InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL",
                    ignoreCase = true
                )
            ) {
                // The empty check keeps toFloat from running on an empty string after the field is
                // cleared.
                if (editText.text!!.isNotEmpty()) {
                    // Example: typing "5" gives 5 > 1, so the text becomes "0.5". That setText
                    // calls this method again with "0.5", which is not above 1, so the rewriting
                    // stops after one pass.
                    if (question!!.value.toFloat() > 1) {
                        editText.setText("0." + question!!.value)
                        // setText moves the cursor to the start, so it is placed after the last
                        // character to allow further typing.
                        editText.setSelection(editText.text!!.length)
                    }
                }
            }

        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    }

    private inner class ClassSpinnerItemSelectedListener : OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {

            // Position 0 is the "Select" placeholder. Skipping it keeps setSelection(0), and the
            // selection the spinner reports when the adapter is set, from clearing a stored
            // answer.
            if (position > 0) {
                // The text at this position is the value of spinnerOptions[position - 1], so
                // question.value takes the option's value exactly as stored.
                question!!.value = spinnerList[position]
            }

        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }


}
