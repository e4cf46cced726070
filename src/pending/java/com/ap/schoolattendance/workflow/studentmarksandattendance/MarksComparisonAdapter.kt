/*
 * Binds a list of (key, label) pairs to checkbox rows. When type is 'E', a row starts checked if
 * its key is in selectedExamMap; when type is 'Y', it checks selectedYearMap; any other type
 * leaves every box unchecked. User toggles put the pair into onCheckListener.values or remove it,
 * and tapping a label passes a click to that row's checkbox.
 */
package com.ap.schoolattendance.workflow.studentmarksandattendance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import com.ap.schoolattendance.R
import com.google.android.material.textview.MaterialTextView

class MarksComparisonAdapter(
    val list: List<Pair<Any, Any>>,
    val type: Char,
    val onCheckListener: Data.Builder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class MarksCompViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: MaterialTextView = view.findViewById(R.id.tvName)
        val checkBox: CheckBox = view.findViewById(R.id.checkBoxComp)
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.marks_comparison_layout, parent, false)
        return MarksCompViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val compHolder = holder as MarksCompViewHolder
        val checkBox = compHolder.checkBox
        val textView = compHolder.textView

        // The label must be text; any other value in second makes this cast throw
        // ClassCastException.
        textView.text = list[position].second as CharSequence

        // The old listener is detached before resetting the checked state. Otherwise a recycled
        // row's previous listener would add or remove the key of the row it showed before.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = false
        when (type) {
            'E' -> {
                if (selectedExamMap.containsKey(list[position].first))
                    checkBox.isChecked = true
            }
            'Y' -> {
                if (selectedYearMap.containsKey(list[position].first))
                    checkBox.isChecked = true
            }
        }

        // Entries are keyed by first, so checking the same key twice leaves one entry, holding the
        // latest label.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.isChecked = isChecked
            val key = list[position].first
            val value = list[position].second
            if (isChecked) {
                onCheckListener.values.put(key, value)
            } else {
                onCheckListener.values.remove(key)
            }
        }

        textView.setOnClickListener {
            // performClick toggles the box and fires the listener above, so a tap on the label
            // updates values the same way a tap on the checkbox does.
            compHolder.checkBox.performClick()
        }
    }
}
