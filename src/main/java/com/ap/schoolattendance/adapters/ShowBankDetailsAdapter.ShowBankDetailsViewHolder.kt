/*
 * Caches one bank-account row's seven text views and its edit and delete icons at construction,
 * for an adapter to fill and wire.
 */
package com.ap.schoolattendance.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ap.schoolattendance.R

class ShowBankDetailsViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Fields without an explicit type keep the platform type, so a missing id shows up only
         * when used; explicitly typed ones like bankName fail at construction.
         */
        val accType = view.findViewById<TextView>(R.id.acc_type_tv)
        val accHolderName = view.findViewById<TextView>(R.id.acc_holder_name_tv)
        val ifscCode = view.findViewById<TextView>(R.id.ifsc_code_tv)
        val bankName: TextView = view.findViewById(R.id.bank_name_tv)
        val branchName = view.findViewById<TextView>(R.id.branch_name_tv)
        val address = view.findViewById<TextView>(R.id.address_tv)
        val accNo = view.findViewById<TextView>(R.id.acc_no_tv)
        val editDetailsBtn: ImageView = view.findViewById(R.id.edit_details_btn)
        val deleteBtn: ImageView = view.findViewById(R.id.delete_btn)

    }
