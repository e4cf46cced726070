/*
 * Drives a RecyclerView in one of two modes, picked by which constructor is used: leave form rows
 * backed by LeaveFormDetails, or sub-designation rows backed by Designations. getItemCount,
 * onCreateViewHolder and onBindViewHolder each switch on classId, so the list contents must match
 * the mode. In the leave form mode, binding copies each item's limits and values into two number
 * fields. It then attaches TextWatchers that write edits back into the same item at the holder's
 * adapter position. The watchers are kept as view tags so a rebind can detach them before setting
 * text, and a change in available days posts a LeaveEntryFocusTask to the hosting
 * LeaveFormActivity.
 */
package com.ap.schoolattendance.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.hubs.LeaveEntryFocusTask;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.smc.SmcSubDesignationAdapter;
import com.ap.schoolattendance.beans.LeaveFormDetails;
import com.ap.schoolattendance.beans.smc.Designations;
import com.ap.schoolattendance.utils.DecimalPointFilter;
import com.ap.schoolattendance.workflow.InputMinMaxFilter;
import com.ap.schoolattendance.workflow.ListRowClickListener;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import helpers.ViewInflater;

public final class LeaveFormAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The list is stored as passed, not copied. In mode 0 each element is cast to LeaveFormDetails
     * and in mode 1 to Designations, and the watchers edit those elements in place.
     */
    public final List leaveFormDetailsList;
    /**
     * 0 selects leave form rows and 1 selects sub-designation rows. Every switch treats any value
     * other than 0 as the sub-designation case.
     */
    public final int classId;

    // Leave forms
    public LeaveFormAdapter(ArrayList arrayList, Context context) {
        // Passing the list first and then the context picks the leave form mode. In this mode the
        // context must be a LeaveFormActivity, because the no-of-days watcher casts it to that
        // type.
        classId = 0;
        this.leaveFormDetailsList = arrayList;
        this.context = context;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(32);
        dialog.setContentView(R.layout.custom_alert_dialog_new);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
    }

    // SMC Sub-designations
    public LeaveFormAdapter(Context context, List arrayList) {
        classId = 1;
        this.leaveFormDetailsList = arrayList;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 calls size() directly, so its list must not be null; the other mode reports 0
        // rows for a null or empty list.
        switch (classId) {
            case 0:
                return leaveFormDetailsList.size();
            default:
                List leaveFormDetailsList = this.leaveFormDetailsList;
                return leaveFormDetailsList != null && leaveFormDetailsList.size() > 0 ? leaveFormDetailsList.size()
                        : 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (classId) {
            case 0:
                // Mode 0 holders are built by case 0 of onCreateViewHolder, so this cast matches
                // them.
                LeaveFormAdapter$MyViewHolder myViewHolder = (LeaveFormAdapter$MyViewHolder) holder;
                // getSubCatId must not return null here. An empty id hides the second label with
                // GONE, so it takes no space; any other id shows the sub-category name.
                if (((LeaveFormDetails) leaveFormDetailsList.get(position)).getSubCatId().equalsIgnoreCase("")) {
                    myViewHolder.textView_normal.setVisibility(View.GONE);
                } else {
                    myViewHolder.textView_normal.setVisibility(View.VISIBLE);
                    myViewHolder.textView_normal.setText(((LeaveFormDetails) leaveFormDetailsList.get(position)).getSubCatName());
                }
                View textView_bold = myViewHolder.textView_bold;
                TextInputLayout et_layout_availed_days = myViewHolder.et_layout_availed_days;
                TextInputLayout et_layout_no_of_days = myViewHolder.et_layout_no_of_days;
                EditText et_availed_days = myViewHolder.et_availed_days;
                EditText et_no_of_days = myViewHolder.et_no_of_days;
                textView_bold.setVisibility(View.VISIBLE);
                et_layout_no_of_days.setVisibility(View.VISIBLE);
                et_layout_availed_days.setVisibility(View.VISIBLE);
                myViewHolder.textView_bold.setText(((LeaveFormDetails) leaveFormDetailsList.get(position)).getCatName());
                // getMaximumLength must hold an integer string, or Integer.parseInt throws
                // NumberFormatException; for example "3" caps typed input at three characters.
                et_no_of_days.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(((LeaveFormDetails) leaveFormDetailsList.get(position)).getMaximumLength()))});
                et_availed_days.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(((LeaveFormDetails) leaveFormDetailsList.get(position)).getMaximumLength()))});

                // Only "Y", in any letter case, enables both fields; any other value, including
                // empty, disables them.
                if (((LeaveFormDetails) leaveFormDetailsList.get(position)).getIsEditable().equalsIgnoreCase("Y")) {
                    et_no_of_days.setEnabled(true);
                    et_availed_days.setEnabled(true);
                } else {
                    et_no_of_days.setEnabled(false);
                    et_availed_days.setEnabled(false);
                }

                // After trimming and ignoring case, "number" gives an integer keypad and "Decimal"
                // adds the decimal flag. Any other value leaves whatever input type this recycled
                // view already had.
                if (((LeaveFormDetails) leaveFormDetailsList.get(position)).getAllowedValues().trim().equalsIgnoreCase("number")) {
                    et_no_of_days.setInputType(InputType.TYPE_CLASS_NUMBER);
                    et_availed_days.setInputType(InputType.TYPE_CLASS_NUMBER);

                } else if (((LeaveFormDetails) leaveFormDetailsList.get(position)).getAllowedValues().trim().equalsIgnoreCase("Decimal")) {
                    et_no_of_days.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    et_availed_days.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                // setFilters replaces the whole filter array, so the length filter, the range filter
                // and both decimal filters must be passed together in one call.
                et_no_of_days.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(((LeaveFormDetails) leaveFormDetailsList.get(position)).getMaximumLength())), new InputMinMaxFilter(((LeaveFormDetails) leaveFormDetailsList.get(position)).getMinimumValue(), ((LeaveFormDetails) leaveFormDetailsList.get(position)).getMaximumValue()), new DecimalPointFilter(1), new DecimalPointFilter(0)});

                // The availed-days range is built from the available-days value stored at this
                // bind, so it reflects that value as of the row's last bind. When no available
                // value is stored, the range passed is "-1" to "-1".
                if (((LeaveFormDetails) leaveFormDetailsList.get(position)).getLeavesAvailable() != null && !((LeaveFormDetails) leaveFormDetailsList.get(position)).getLeavesAvailable().equalsIgnoreCase("")) {
                    et_availed_days.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(((LeaveFormDetails) leaveFormDetailsList.get(position)).getMaximumLength())), new InputMinMaxFilter("0", ((LeaveFormDetails) leaveFormDetailsList.get(position)).getLeavesAvailable()), new DecimalPointFilter(1), new DecimalPointFilter(0)});
                } else {
                    et_availed_days.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(((LeaveFormDetails) leaveFormDetailsList.get(position)).getMaximumLength())), new InputMinMaxFilter("-1", "-1"), new DecimalPointFilter(1), new DecimalPointFilter(0)});
                }

                et_layout_no_of_days.setHelperText("Max Value: " + ((LeaveFormDetails) leaveFormDetailsList.get(position)).getMaximumValue());
                et_layout_availed_days.setHelperText("Max Value : " + ((LeaveFormDetails) leaveFormDetailsList.get(position)).getLeavesAvailable());
                // Detach the watchers from this holder's previous bind before the setText calls
                // below. Otherwise an old watcher would fire on the programmatic text and could
                // clear a stored availed value or post a focus task the user never caused; it also
                // stops watchers piling up on recycled views. On a holder's first bind the tag is
                // null and nothing is removed.
                Object oldNoOfDaysWatcher = et_no_of_days.getTag(R.id.et_no_of_days);
                if (oldNoOfDaysWatcher != null) {
                    et_no_of_days.removeTextChangedListener((TextWatcher) oldNoOfDaysWatcher);
                }
                Object oldAvailedDaysWatcher = et_availed_days.getTag(R.id.et_availed_days);
                if (oldAvailedDaysWatcher != null) {
                    et_availed_days.removeTextChangedListener((TextWatcher) oldAvailedDaysWatcher);
                }
                // The no-of-days field shows the stored available days and the availed field the
                // stored availed days. No watcher is attached yet, so these calls write nothing
                // back.
                et_no_of_days.setText(((LeaveFormDetails) leaveFormDetailsList.get(position)).getLeavesAvailable());

                et_availed_days.setText(((LeaveFormDetails) leaveFormDetailsList.get(position)).getLeavesAvailed());

                // When the item's focus flag is set, the available-days field takes focus and the
                // cursor moves to the end of any existing text, e.g. after "12" at index 2.
                if (((LeaveFormDetails) leaveFormDetailsList.get(position)).getAvailableLeavesRequestFocus()) {
                    et_no_of_days.requestFocus();
                    if (((LeaveFormDetails) leaveFormDetailsList.get(position)).getLeavesAvailable() != null && !((LeaveFormDetails) leaveFormDetailsList.get(position)).getLeavesAvailable().equalsIgnoreCase("")) {
                        et_no_of_days.setSelection(et_no_of_days.getText().toString().length());
                    }

                }

                // Normalises and stores the typed available days, keeps the stored availed days
                // within them, and posts a focus task only when the stored value really changed.
                TextWatcher noOfDaysWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        LeaveFormAdapter leaveFormAdapter = LeaveFormAdapter.this;
                        Context activity = leaveFormAdapter.context;
                        myViewHolder.getAdapterPosition();
                        List leaveFormDetailsList = leaveFormAdapter.leaveFormDetailsList;
                        // eligible_days keeps the value stored before this edit, passed through
                        // Double.parseDouble so that "5" becomes "5.0" and compares equal to a
                        // later "5.0".
                        String eligible_days = ((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).getLeavesAvailable();
                        if (eligible_days == null) {
                            eligible_days = "";
                        }
                        if (eligible_days != null && !eligible_days.equalsIgnoreCase("")) {
                            eligible_days = "" + Double.parseDouble(eligible_days);
                        }
                        if (s.length() > 0) {
                            // Number mode stores the integer text ("07" becomes "7") and Decimal
                            // mode the double text ("7" becomes "7.0"); any other mode leaves the
                            // stored value unchanged.
                            if (((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).getAllowedValues().trim().equalsIgnoreCase("number")) {
                                ((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).setLeavesAvailable("" + Integer.parseInt(s.toString().trim()));
                            } else if (((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).getAllowedValues().trim().equalsIgnoreCase("Decimal")) {
                                ((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).setLeavesAvailable("" + Double.parseDouble(s.toString().trim()));
                            }
                            // If availed days exceed the new available days, only the stored
                            // availed value is cleared; e.g. availed "4" against available "3"
                            // becomes "". The availed field's text is not changed here.
                            if (!((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).getLeavesAvailed().equalsIgnoreCase("")) {
                                if (Double.parseDouble(((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).getLeavesAvailed()) > Double.parseDouble(((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).getLeavesAvailable())) {
                                    ((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).setLeavesAvailed("");
                                }
                            }
                            // Both values are compared as double text. Stored "5" then typed "7"
                            // gives "5.0" against "7.0" and posts the task; retyping "5" gives
                            // equal strings and posts nothing.
                            if (!eligible_days.equalsIgnoreCase("" + Double.parseDouble(((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).getLeavesAvailable()))) {

                                LeaveFormActivity leaveFormActivity = ((LeaveFormActivity) activity);
                                int adapterPosition = myViewHolder.getAdapterPosition();
                                // Posting defers the focus task to a later turn of the UI thread's
                                // message queue instead of running it inside this text callback.
                                leaveFormActivity.leaveRecyclerView.post(new LeaveEntryFocusTask(leaveFormActivity, adapterPosition, 3));
                            }
                        } else {
                            ((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).setLeavesAvailable("");
                            // Clearing the field clears both stored values. The task is posted
                            // only when the previous value was non-empty, since an empty
                            // eligible_days equals the new empty value.
                            if (!((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).getLeavesAvailed().equalsIgnoreCase("")) {
                                ((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).setLeavesAvailed("");
                            }
                            if (!eligible_days.equalsIgnoreCase(((LeaveFormDetails) leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).getLeavesAvailable())) {

                                LeaveFormActivity leaveFormActivity = ((LeaveFormActivity) activity);
                                int adapterPosition = myViewHolder.getAdapterPosition();
                                leaveFormActivity.leaveRecyclerView.post(new LeaveEntryFocusTask(leaveFormActivity, adapterPosition, 3));
                            }
                        }

                    }
                };
                // The watcher is attached only after the bind-time setText calls, and kept as a
                // tag under the field's id so the next bind can remove it.
                et_no_of_days.addTextChangedListener(noOfDaysWatcher);
                et_no_of_days.setTag(R.id.et_no_of_days, noOfDaysWatcher);
                // Stores the typed availed days in the same normalised form as the available-days
                // watcher, or "" when the field is cleared. It does no comparison with available
                // days.
                TextWatcher availedDaysWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        myViewHolder.getAdapterPosition();
                        LeaveFormAdapter leaveFormAdapter = LeaveFormAdapter.this;
                        leaveFormAdapter.getClass();
                        ((LeaveFormDetails) leaveFormAdapter.leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).getLeavesAvailed();
                        if (s.length() > 0) {
                            if (((LeaveFormDetails) leaveFormAdapter.leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).getAllowedValues().trim().equalsIgnoreCase("number")) {
                                ((LeaveFormDetails) leaveFormAdapter.leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).setLeavesAvailed("" + Integer.parseInt(s.toString().trim()));
                            } else if (((LeaveFormDetails) leaveFormAdapter.leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).getAllowedValues().trim().equalsIgnoreCase("Decimal")) {
                                ((LeaveFormDetails) leaveFormAdapter.leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).setLeavesAvailed("" + Double.parseDouble(s.toString().trim()));
                            }

                        } else {
                            ((LeaveFormDetails) leaveFormAdapter.leaveFormDetailsList.get(myViewHolder.getAdapterPosition())).setLeavesAvailed("");
                        }
                    }
                };
                et_availed_days.addTextChangedListener(availedDaysWatcher);
                et_availed_days.setTag(R.id.et_availed_days, availedDaysWatcher);
                break;
            default:
                // Sub-designation rows read Designations from the shared list. Clicks are handled
                // by ListRowClickListener, which gets this adapter and the holder.
                SmcSubDesignationAdapter.MyViewHolder holder1 = (SmcSubDesignationAdapter.MyViewHolder) holder;
                // The name is looked up by the holder's adapter position rather than by the
                // position argument.
                holder1.subDesignationTv.setText(((Designations) leaveFormDetailsList.get(holder1.getAdapterPosition())).getName());
                LeaveFormAdapter leaveFormAdapter = LeaveFormAdapter.this;
                holder1.itemCard.setOnClickListener(new ListRowClickListener(7, leaveFormAdapter, holder1));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not used: the row layout and holder type follow classId alone, matching the
        // casts in onBindViewHolder.
        switch (classId) {
            case 0:
                // Leave rows inflate leaveform_list and look up six child views by id. Any id
                // missing from that layout leaves its holder field null.
                View view = ViewInflater.inflate(viewGroup, R.layout.leaveform_list, viewGroup, false);
                LeaveFormAdapter$MyViewHolder viewHolder = new LeaveFormAdapter$MyViewHolder(view);
                viewHolder.textView_bold = (TextView) view.findViewById(R.id.leaveForm_txt_bld);
                viewHolder.textView_normal = (TextView) view.findViewById(R.id.leaveForm_txt_nml);
                viewHolder.et_no_of_days = (EditText) view.findViewById(R.id.et_no_of_days);
                viewHolder.et_availed_days = (EditText) view.findViewById(R.id.et_availed_days);
                viewHolder.et_layout_no_of_days = (TextInputLayout) view.findViewById(R.id.et_ll_no_of_days);
                viewHolder.et_layout_availed_days = (TextInputLayout) view.findViewById(R.id.et_ll_availed_days);
                return viewHolder;
            default:
                // Sub-designation rows reuse SmcSubDesignationAdapter's holder, constructed with
                // this adapter.
                View view1 = ViewInflater.inflate(viewGroup, R.layout.smc_sub_designation_item, viewGroup, false);
                return new SmcSubDesignationAdapter.MyViewHolder(this, view1);
        }
    }
}
