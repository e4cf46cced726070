/*
 * Renders one form question as a dropdown: an optional title, a text field whose click toggles a
 * menu, and a menu of the options tied to this question. The open flag and the shown text live in
 * Compose state remembered inside the composable. Each pick updates that state and sends the
 * option's id to the view model.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import d0.h
import p3.s_2

// Simple Dropdown using TextField and DropdownMenu
@Composable
fun DropdownQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra
) {
    // Options are matched on the part of the question id after the first "_", or on the whole id
    val str_header = question.getQuestion_Id()
    val str_headerDot = if (str_header != null && str_header.contains("_")) {
        // Takes only the second segment, so "Q_12_a" yields "12", not "12_a".
        str_header.split("_")[1]

    } else {
        question.getQuestion_Id() ?: ""


    }

    // Options whose question id differs from the derived key are left out, so a key that matches
    // nothing gives an empty menu.
    var optionsList = options.filter { it.getQuestion_Id() == str_headerDot }


    var mExpanded by remember { mutableStateOf(false) }
    // Starts empty on each new composition and is not loaded from the view model, so an earlier
    // answer is not shown.
    var mSelectedText by remember { mutableStateOf("") }

    val questionName = Modifier.padding(2.dp)


    // The trailing icon is chosen again on every recomposition, following the open flag.
    val icon = if (mExpanded) {
        h.I()
    } else {
        com.bumptech.glide.d_2.O()
    }
    Column (modifier = questionName){

        question.getQuestion_Name()?.let {
            Text(
                text = it,
                modifier = Modifier.padding(10.dp),
                fontSize = question.getFontSize()?.let { s_2.k0(it) } ?: 14.sp
            )
        }

        TextField(
            mSelectedText, { mSelectedText = it },
            modifier = Modifier.fillMaxWidth().clickable { mExpanded = !mExpanded },
            enabled = !question.getIS_Disabled().equals("Y"),
            trailingIcon = {
                Icon(icon, "contentDescription")
            },
            label = {
                Text(
                    "Select",
                    fontSize = question.getFontSize()?.let { s_2.k0(it) } ?: 14.sp)
            }
        )

        DropdownMenu(
            mExpanded, { mExpanded = false }
        ) {
            optionsList.forEach { label ->


                DropdownMenuItem({
                    // The field shows the option's value, but the view model receives its id.
                    mSelectedText = label.getOption_Value() ?: ""
                    mExpanded = false


                    // Sends the input type in the first and fourth slots and the option id in the
                    // second and third.
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.getInput_Type()?:"",
                            label.getOption_Id()?:"",
                            label.getOption_Id()?:"",
                            question.getInput_Type()?:"",
                        )
                    )


                }) { Text(text = label.getOption_Value() ?: "", fontSize = question.getFontSize()?.let { s_2.k0(it) } ?: 14.sp)
                }
            }
        }

    }

}
