/*
 * Binds a flat list of audit sub-questions to one shared row layout, showing at most one of six
 * kinds of layout per row by its input type, and writes each answer back into the row object as a
 * string. Options for radio and dropdown rows come from a second list and are matched to a row by
 * ID fields. Each widget's tag holds its row position, so every change is stored against that row.
 * A radio answer of Yes or No hides or shows sibling rows that share its component and
 * sub-component IDs, and radio and dropdown changes refresh the whole list. The lists, context and
 * isEditable must be set before rows bind.
 */
package com.ap.schoolattendance.adapters.socialaudit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.CustomSpinnerAdapter;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.workflow.InputMinMaxFilter;

import java.util.ArrayList;

/**
 * Acts as the single listener for every row's radio group, checkbox and rating bar; each callback
 * finds its row through the Integer position stored in the widget's tag during binding.
 */
public final class SocialAuditNestedRecyclerViewAdapter extends RecyclerView.Adapter implements
        RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener,
        RatingBar.OnRatingBarChangeListener{

    /**
     * Used only to build each dropdown's adapter.
     */
    public Context context;
    /**
     * recyclerData holds AuditSubQuestionsList rows and recyclerInnerData holds AuditOptions for
     * all questions; radioList is overwritten by each radio bind and each radio change, so it
     * holds only the options of the row touched last.
     */
    public ArrayList recyclerData,recyclerInnerData,radioList;
    /**
     * Rebuilt on every dropdown bind, so after binding it holds the last bound dropdown row's
     * options; each selection listener uses its own captured reference instead.
     */
    public ArrayList spinnerOptions;
    /**
     * Labels of the last bound dropdown: "Select" at index 0, then the option values in the same
     * order as spinnerOptions.
     */
    public ArrayList spinnerList;
    /**
     * "Y" enables and "N" disables each input widget; any other value leaves the widget's enabled
     * state as it was. Must be non-null once a visible input row binds.
     */
    public String isEditable;
    public String reason;
    /**
     * Set true right after a user's dropdown choice refreshes the list and false by every dropdown
     * bind; while true, the next selection callback only refreshes again instead of storing a
     * value.
     */
    public boolean notifyCalled;

    @Override
    public final int getItemCount() {
        // A null list shows no rows rather than failing.
        return recyclerData != null ? recyclerData.size() : 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout holding all six kinds of widget; binding shows one
        // and hides the rest, so viewType plays no part.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nested_item_list, parent, false);
        SocialAuditNestedRecyclerViewAdapter$MyViewHolder holder=new SocialAuditNestedRecyclerViewAdapter$MyViewHolder(view);
        // All widgets are looked up once here and cached in the holder, so binding does no view
        // lookups.
        holder.textWithValueLayout = view.findViewById(R.id.textWithValueLayout);
        holder.questionTv = view.findViewById(R.id.textQuestionTv);
        holder.textValue = view.findViewById(R.id.textValue);
        holder.simpleTextView = view.findViewById(R.id.simpleTextView);
        holder.radioLayout=view.findViewById(R.id.radioLayout);
        holder.radioQuestionTv = view.findViewById(R.id.radioQuestionTv);
        holder.radioGroup = view.findViewById(R.id.radioGroup);
        holder.radioButton1 = view.findViewById(R.id.radioButton1);
        holder.radioButton2 = view.findViewById(R.id.radioButton2);
        holder.spinnerLayout = view.findViewById(R.id.spinnerLayout);
        holder.spinnerQuestionTv = view.findViewById(R.id.spinnerQuestionTv);
        holder.spinner = view.findViewById(R.id.spinner);
        LinearLayout recyclerLayout = view.findViewById(R.id.recyclerLayout);
        TextView recylcerQuestionTv = view.findViewById(R.id.recylcerQuestionTv);
        RecyclerView recylcerView = view.findViewById(R.id.recylcerView);
        holder.editTextLayout = view.findViewById(R.id.editTextLayout);
        holder.editTextQuestionTv = view.findViewById(R.id.editTextQuestionTv);
        holder.editText = view.findViewById(R.id.editText);
        holder.checkboxLayout = view.findViewById(R.id.checkboxLayout);
        holder.checkboxQuestionTv = view.findViewById(R.id.checkboxQuestionTv);
        holder.checkBox = view.findViewById(R.id.checkBox);
        holder.ratingBar = view.findViewById(R.id.ratingBar);
        holder.ratingLayout = view.findViewById(R.id.ratingLayout);
        holder.ratingQuestionTv = view.findViewById(R.id.ratingQuestionTv);
        holder.simpleTextLayout = view.findViewById(R.id.simpleTextLayout);

        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
        // Each branch reads the row from recyclerData by position; getInputType, getIsVisible and
        // getValue must be non-null, and font sizes are text that must parse as floats, e.g. "16"
        // gives 16sp, or binding throws.
        SocialAuditNestedRecyclerViewAdapter$MyViewHolder myViewHolder= (SocialAuditNestedRecyclerViewAdapter$MyViewHolder) holder;
        String editable = isEditable;
        if(recyclerData!=null)
        {
            // Input type is compared ignoring case against six names; a row whose type matches
            // none leaves every layout as the reused view last had it.
            if(((AuditSubQuestionsList)recyclerData.get(position)).getInputType().equalsIgnoreCase("TEXT"))
            {

                // isVisible "Y" in any case shows the row; any other value hides both text
                // layouts.
                if(((AuditSubQuestionsList)recyclerData.get(position)).getIsVisible().equalsIgnoreCase("Y"))
                {
                    // An empty value shows only the name, in the card; a non-empty value shows the
                    // name with its value beside it, both in the row's font size.
                    if(((AuditSubQuestionsList)recyclerData.get(position)).getValue().equalsIgnoreCase(""))
                    {
                        myViewHolder.simpleTextLayout.setVisibility(View.VISIBLE);
                        myViewHolder.textWithValueLayout.setVisibility(View.GONE);
                        myViewHolder.simpleTextView.setText(((AuditSubQuestionsList)recyclerData.get(position)).getSubComponentName());
                        myViewHolder.simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(((AuditSubQuestionsList)recyclerData.get(position)).getFontSize()));
                    }
                    else
                    {
                        myViewHolder.textWithValueLayout.setVisibility(View.VISIBLE);
                        myViewHolder.simpleTextLayout.setVisibility(View.GONE);
                        myViewHolder.questionTv.setText(((AuditSubQuestionsList)recyclerData.get(position)).getSubComponentName());
                        myViewHolder.questionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(((AuditSubQuestionsList)recyclerData.get(position)).getFontSize()));
                        myViewHolder.textValue.setText(((AuditSubQuestionsList)recyclerData.get(position)).getValue());
                        myViewHolder.textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(((AuditSubQuestionsList)recyclerData.get(position)).getFontSize()));
                    }
                }else {
                    myViewHolder.textWithValueLayout.setVisibility(View.GONE);
                    myViewHolder.simpleTextLayout.setVisibility(View.GONE);
                }
                // Holders are reused across input types, so every branch hides the five layouts it
                // does not own, whether its own row is visible or not.
                myViewHolder.checkboxLayout.setVisibility(View.GONE);
                myViewHolder.radioLayout.setVisibility(View.GONE);
                myViewHolder.spinnerLayout.setVisibility(View.GONE);
                myViewHolder.editTextLayout.setVisibility(View.GONE);
                myViewHolder.ratingLayout.setVisibility(View.GONE);
            }
            else if(((AuditSubQuestionsList)recyclerData.get(position)).getInputType().equalsIgnoreCase("RADIO"))
            {

                if(((AuditSubQuestionsList)recyclerData.get(position)).getIsVisible().equalsIgnoreCase("Y"))
                {
                    myViewHolder.radioLayout.setVisibility(View.VISIBLE);
                    // The listener is removed before clearCheck and setChecked so restoring the
                    // stored answer does not fire onCheckedChanged and rewrite this row or its
                    // siblings.
                    myViewHolder.radioGroup.setOnCheckedChangeListener(null);
                    myViewHolder.radioGroup.clearCheck();
                    // Lets onCheckedChanged find the row this group belongs to.
                    myViewHolder.radioGroup.setTag(position);
                    // Options keep recyclerInnerData order; the first labels radioButton1 and the
                    // second radioButton2.
                    radioList=radioOptionsFor(position);

                    if (editable.equalsIgnoreCase("Y")) {
                        myViewHolder.radioGroup.setEnabled(true);
                        myViewHolder.radioButton1.setEnabled(true);
                        myViewHolder.radioButton2.setEnabled(true);
                    }
                    else if(editable.equalsIgnoreCase("N"))
                    {
                        myViewHolder.radioGroup.setEnabled(false);
                        myViewHolder.radioButton1.setEnabled(false);
                        myViewHolder.radioButton2.setEnabled(false);
                    }

                    // Labels and a checked state are set only when there are exactly two options.
                    // The stored value is matched to a label ignoring case; a value matching
                    // neither, such as "", leaves both unchecked after the clearCheck above.
                    if(radioList.size()==2)
                    {
                        myViewHolder.radioButton1.setText(((AuditOptions)radioList.get(0)).getValue());
                        myViewHolder.radioButton2.setText(((AuditOptions)radioList.get(1)).getValue());
                        if(((AuditSubQuestionsList)recyclerData.get(position)).getValue().equalsIgnoreCase(((AuditOptions)radioList.get(0)).getValue()))
                        {
                            myViewHolder.radioButton1.setChecked(true);
                        }
                        else if(((AuditSubQuestionsList)recyclerData.get(position)).getValue().equalsIgnoreCase(((AuditOptions)radioList.get(1)).getValue()))
                        {
                            myViewHolder.radioButton2.setChecked(true);
                        }

                    }

                    myViewHolder.radioQuestionTv.setText(((AuditSubQuestionsList)recyclerData.get(position)).getSubComponentName());
                    myViewHolder.radioQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(((AuditSubQuestionsList)recyclerData.get(position)).getFontSize()));

                    // Attached only after the stored state is restored, so changes from here on
                    // are stored.
                    myViewHolder.radioGroup.setOnCheckedChangeListener(this);

                }else {
                    myViewHolder.radioLayout.setVisibility(View.GONE);
                }
                myViewHolder.checkboxLayout.setVisibility(View.GONE);
                myViewHolder.textWithValueLayout.setVisibility(View.GONE);
                myViewHolder.simpleTextLayout.setVisibility(View.GONE);
                myViewHolder.spinnerLayout.setVisibility(View.GONE);
                myViewHolder.editTextLayout.setVisibility(View.GONE);
                myViewHolder.ratingLayout.setVisibility(View.GONE);

            }
            else if(((AuditSubQuestionsList)recyclerData.get(position)).getInputType().equalsIgnoreCase("EDIT"))
            {

                if(((AuditSubQuestionsList)recyclerData.get(position)).getIsVisible().equalsIgnoreCase("Y"))
                {
                    myViewHolder.editTextLayout.setVisibility(View.VISIBLE);
                    myViewHolder.editTextQuestionTv.setText(((AuditSubQuestionsList)recyclerData.get(position)).getSubComponentName());

                    // Unlike the other branches, a null font size is allowed here and leaves the
                    // question's size as the view last had it.
                    if(((AuditSubQuestionsList)recyclerData.get(position)).getFontSize()!=null) {
                        myViewHolder.editTextQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((AuditSubQuestionsList) recyclerData.get(position)).getFontSize()));
                    }

                    // The maximum length must parse as an int. setFilters replaces the whole
                    // filter array, so when the min/max filter below is set, this length limit no
                    // longer applies. Without a maximum length the input has no length filter.
                    myViewHolder.editText.setFilters(new InputFilter[0]);
                    // For example a maximum length of "10" rejects an eleventh character; filters
                    // from the previous bind were already cleared just above.
                    if ((((AuditSubQuestionsList) recyclerData.get(position)).getMaximumLength() != null)) {
                        if (!((AuditSubQuestionsList) recyclerData.get(position)).getMaximumLength().equalsIgnoreCase("")) {
                            myViewHolder.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(((AuditSubQuestionsList) recyclerData.get(position)).getMaximumLength()))});
                        }
                    }

                    // Allowed values are matched as literal text after trimming, ignoring case;
                    // only these two strings set a numeric keyboard, and any other string leaves
                    // the input type the view last had.
                    if(((AuditSubQuestionsList)recyclerData.get(position)).getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                        myViewHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if ((((AuditSubQuestionsList) recyclerData.get(position)).getMinimumValue() != null) && (((AuditSubQuestionsList) recyclerData.get(position)).getMaximumValue() != null)) {
                            if ((!((AuditSubQuestionsList) recyclerData.get(position)).getMinimumValue().equalsIgnoreCase(""))&& (!((AuditSubQuestionsList) recyclerData.get(position)).getMaximumValue().equalsIgnoreCase(""))) {

                                // Bounds go to the filter as the raw strings; both must be
                                // non-null and non-empty for the range filter to apply.
                                myViewHolder.editText.setFilters(new InputFilter[] { new InputMinMaxFilter(((AuditSubQuestionsList)recyclerData.get(position)).getMinimumValue(), ((AuditSubQuestionsList)recyclerData.get(position)).getMaximumValue()) });
                            }
                        }
                    }
                    else if(((AuditSubQuestionsList)recyclerData.get(position)).getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL")){
                        myViewHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                        if ((((AuditSubQuestionsList) recyclerData.get(position)).getMinimumValue() != null) && (((AuditSubQuestionsList) recyclerData.get(position)).getMaximumValue() != null)) {
                            if ((!((AuditSubQuestionsList) recyclerData.get(position)).getMinimumValue().equalsIgnoreCase(""))&& (!((AuditSubQuestionsList) recyclerData.get(position)).getMaximumValue().equalsIgnoreCase(""))) {
                                myViewHolder.editText.setFilters(new InputFilter[] { new InputMinMaxFilter(((AuditSubQuestionsList)recyclerData.get(position)).getMinimumValue(), ((AuditSubQuestionsList)recyclerData.get(position)).getMaximumValue()) });
                            }
                        }

                    }

                    if (editable.equalsIgnoreCase("Y")) {
                        myViewHolder.editText.setEnabled(true);

                    }
                    else if(editable.equalsIgnoreCase("N"))
                    {
                        myViewHolder.editText.setEnabled(false);
                    }

                    // The tag holds the watcher from this view's last bind; removing it before
                    // setText keeps watchers from stacking on a reused EditText, and setText then
                    // runs with none attached, so the bound value is not written back.
                    if(myViewHolder.editText.getTag() instanceof TextWatcher)
                    {
                        myViewHolder.editText.removeTextChangedListener((TextWatcher) myViewHolder.editText.getTag());
                    }
                    myViewHolder.editText.setText(((AuditSubQuestionsList)recyclerData.get(position)).getValue());
                    TextWatcher watcher=new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // keep the typed answer in the bound question
                            int pos=myViewHolder.getAdapterPosition();
                            // The holder's current adapter position is read when the text changes,
                            // not the bound position, so the text goes to the row the holder shows
                            // now; NO_POSITION, as while a refresh is pending, skips the write.
                            if(pos!=RecyclerView.NO_POSITION)
                            {
                                ((AuditSubQuestionsList)recyclerData.get(pos)).setValue(s.toString());
                            }
                        }
                    };
                    // Kept in the tag so the next bind of this view can remove it.
                    myViewHolder.editText.setTag(watcher);
                    myViewHolder.editText.addTextChangedListener(watcher);
                }else {
                    myViewHolder.editTextLayout.setVisibility(View.GONE);
                }
                myViewHolder.checkboxLayout.setVisibility(View.GONE);
                myViewHolder.textWithValueLayout.setVisibility(View.GONE);
                myViewHolder.simpleTextLayout.setVisibility(View.GONE);
                myViewHolder.spinnerLayout.setVisibility(View.GONE);
                myViewHolder.radioLayout.setVisibility(View.GONE);
                myViewHolder.ratingLayout.setVisibility(View.GONE);
            }
            else if(((AuditSubQuestionsList)recyclerData.get(position)).getInputType().equalsIgnoreCase("Dropdown"))
            {

                if(((AuditSubQuestionsList)recyclerData.get(position)).getIsVisible().equalsIgnoreCase("Y"))
                {
                    myViewHolder.spinnerLayout.setVisibility(View.VISIBLE);
                    myViewHolder.spinnerQuestionTv.setText(((AuditSubQuestionsList)recyclerData.get(position)).getSubComponentName());
                    myViewHolder.spinnerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(((AuditSubQuestionsList)recyclerData.get(position)).getFontSize()));
                    // The old adapter is detached before the option lists are rebuilt; the tag
                    // gives the selection listener its row.
                    myViewHolder.spinner.setAdapter(null);
                    myViewHolder.spinner.setTag(position);
                    notifyCalled= false;
                    // Both field lists are replaced, not cleared, so the rowOptions reference
                    // captured below still holds this row's options after later dropdown binds
                    // replace the fields.
                    spinnerList=new ArrayList<>();
                    spinnerOptions=new ArrayList<>();
                    final ArrayList rowOptions=spinnerOptions;
                    // The placeholder at index 0 shifts each option by one: option k of
                    // spinnerOptions is spinner item k+1.
                    spinnerList.add("Select");

                    if(recyclerInnerData!=null)
                    {
                        for(int k=0;k<recyclerInnerData.size();k++)
                        {
                            // An option belongs to this row only when ModuleID, ComponentID,
                            // SubComponentOptionID and SubComponentID all match, each ignoring
                            // case.
                            if(((AuditSubQuestionsList)recyclerData.get(position)).getModuleID().equalsIgnoreCase(((AuditOptions)recyclerInnerData.get(k)).getModuleID()))
                            {
                                if(((AuditSubQuestionsList)recyclerData.get(position)).getComponentID().equalsIgnoreCase(((AuditOptions)recyclerInnerData.get(k)).getComponentID()))
                                {
                                    if(((AuditSubQuestionsList)recyclerData.get(position)).getSubComponentOptionID().equalsIgnoreCase(((AuditOptions)recyclerInnerData.get(k)).getSubComponentOptionID()))
                                    {
                                        if(((AuditSubQuestionsList)recyclerData.get(position)).getSubComponentID().equalsIgnoreCase(((AuditOptions)recyclerInnerData.get(k)).getSubComponentID()))

                                        {
                                            spinnerOptions.add((AuditOptions)recyclerInnerData.get(k));
                                            spinnerList.add(((AuditOptions)recyclerInnerData.get(k)).getValue());

                                        }

                                    }

                                }

                            }
                        }
                    }

                    CustomSpinnerAdapter spinnerAdapter = new CustomSpinnerAdapter(context, R.layout.spinner_custom_item, spinnerList, 2);
                    myViewHolder.spinner.setAdapter(spinnerAdapter);

                    if (editable.equalsIgnoreCase("Y")) {
                        myViewHolder.spinner.setEnabled(true);
                    }
                    else if(editable.equalsIgnoreCase("N"))
                    {
                        myViewHolder.spinner.setEnabled(false);
                    }

                    // The listener is removed before the selection is restored; a blank value
                    // selects the placeholder. Example: options A and B with stored value "b" give
                    // selection 2, since matching ignores case; a value matching no option makes
                    // no setSelection call.
                    myViewHolder.spinner.setOnItemSelectedListener(null);
                    if(!((AuditSubQuestionsList)recyclerData.get(position)).getValue().trim().equalsIgnoreCase(""))
                    {
                        for(int i=0;i<spinnerOptions.size();i++)
                        {
                            if(((AuditSubQuestionsList)recyclerData.get(position)).getValue().equalsIgnoreCase(((AuditOptions)spinnerOptions.get(i)).getValue()))
                            {
                                myViewHolder.spinner.setSelection((i+1),false);
                                break;
                            }
                        }
                    }
                    else {
                        myViewHolder.spinner.setSelection(0,false);
                    }
                    myViewHolder.spinner.requestFocus();

                    // The listener is attached in a posted Runnable, after this bind has returned,
                    // rather than during binding.
                    myViewHolder.spinner.post(new Runnable() {
                        @Override
                        public void run() {
                            myViewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // While the flag is set, this callback only refreshes the list
                                    // and clears the flag, storing nothing.
                                    if(notifyCalled)
                                    {
                                        notifyDataSetChanged();
                                        notifyCalled=false;
                                        myViewHolder.spinner.requestFocus();
                                        return;
                                    }

                                    // The tag is updated whenever the view is bound to another
                                    // row.
                                    int pos=(int)myViewHolder.spinner.getTag();

                                    // Items are the Strings of spinnerList, so the placeholder is
                                    // found by its text; choosing it clears both the value and the
                                    // option id.
                                    if(myViewHolder.spinner.getSelectedItem().equals("Select"))
                                    {
                                        ((AuditSubQuestionsList)recyclerData.get(pos)).setValue("");
                                        ((AuditSubQuestionsList)recyclerData.get(pos)).setSelectedOptionId("");
                                        notifyDataSetChanged();
                                        notifyCalled= false;
                                    }
                                    else {
                                        ((AuditSubQuestionsList)recyclerData.get(pos)).setValue(myViewHolder.spinner.getSelectedItem().toString());
                                        // The option id is found by matching the chosen text in
                                        // this row's captured options; if two options share a
                                        // value, the first one's SubComponentOptionID is stored.
                                        for(int j=0;j<rowOptions.size();j++)
                                        {
                                            if(myViewHolder.spinner.getSelectedItem().equals(((AuditOptions)rowOptions.get(j)).getValue()))
                                            {
                                                ((AuditSubQuestionsList)recyclerData.get(pos)).setSelectedOptionId(((AuditOptions)rowOptions.get(j)).getSubComponentOptionID());
                                                break;
                                            }
                                        }
                                        // The whole list is refreshed, then the flag is set so the
                                        // next selection callback before a dropdown rebind only
                                        // refreshes.
                                        notifyDataSetChanged();
                                        notifyCalled= true;

                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        }
                    });

                }else {
                    myViewHolder.spinnerLayout.setVisibility(View.GONE);
                }
                myViewHolder.checkboxLayout.setVisibility(View.GONE);
                myViewHolder.textWithValueLayout.setVisibility(View.GONE);
                myViewHolder.simpleTextLayout.setVisibility(View.GONE);
                myViewHolder.radioLayout.setVisibility(View.GONE);
                myViewHolder.editTextLayout.setVisibility(View.GONE);
                myViewHolder.ratingLayout.setVisibility(View.GONE);
            }
            else if(((AuditSubQuestionsList)recyclerData.get(position)).getInputType().equalsIgnoreCase("CHECKBOX"))
            {

                if(((AuditSubQuestionsList)recyclerData.get(position)).getIsVisible().equalsIgnoreCase("Y"))
                {
                    myViewHolder.checkboxLayout.setVisibility(View.VISIBLE);
                    myViewHolder.checkboxQuestionTv.setText(((AuditSubQuestionsList)recyclerData.get(position)).getSubComponentName());
                    // The listener is removed and the box unchecked before the stored value is
                    // restored, so binding writes nothing back; a value other than "Y" or "N"
                    // leaves the box unchecked.
                    myViewHolder.checkBox.setOnCheckedChangeListener(null);
                    myViewHolder.checkBox.setChecked(false);
                    // Gives the shared onCheckedChanged callback its row.
                    myViewHolder.checkBox.setTag(position);

                    if (editable.equalsIgnoreCase("Y")) {
                        myViewHolder.checkBox.setEnabled(true);

                    }
                    else if(editable.equalsIgnoreCase("N"))
                    {
                        myViewHolder.checkBox.setEnabled(false);
                    }

                    myViewHolder.checkboxQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(((AuditSubQuestionsList)recyclerData.get(position)).getFontSize()));

                    if(((AuditSubQuestionsList)recyclerData.get(position)).getValue().equalsIgnoreCase("Y"))
                    {
                        myViewHolder.checkBox.setChecked(true);
                    }
                    else if(((AuditSubQuestionsList)recyclerData.get(position)).getValue().equalsIgnoreCase("N"))
                    {
                        myViewHolder.checkBox.setChecked(false);
                    }

                    myViewHolder.checkBox.setOnCheckedChangeListener(this);

                }else {
                    myViewHolder.checkboxLayout.setVisibility(View.GONE);
                }
                myViewHolder.radioLayout.setVisibility(View.GONE);
                myViewHolder.textWithValueLayout.setVisibility(View.GONE);
                myViewHolder.simpleTextLayout.setVisibility(View.GONE);
                myViewHolder.spinnerLayout.setVisibility(View.GONE);
                myViewHolder.editTextLayout.setVisibility(View.GONE);
                myViewHolder.ratingLayout.setVisibility(View.GONE);
            }
            else if(((AuditSubQuestionsList)recyclerData.get(position)).getInputType().equalsIgnoreCase("RATING"))
            {

                if(((AuditSubQuestionsList)recyclerData.get(position)).getIsVisible().equalsIgnoreCase("Y"))
                {
                    myViewHolder.ratingLayout.setVisibility(View.VISIBLE);
                    myViewHolder.ratingQuestionTv.setText(((AuditSubQuestionsList)recyclerData.get(position)).getSubComponentName());
                    // Removed so setRating below does not store the restored rating; the tag gives
                    // onRatingChanged its row.
                    myViewHolder.ratingBar.setOnRatingBarChangeListener(null);
                    myViewHolder.ratingBar.setTag(position);

                    if (editable.equalsIgnoreCase("Y")) {
                        myViewHolder.ratingBar.setEnabled(true);

                    }
                    else if(editable.equalsIgnoreCase("N"))
                    {
                        myViewHolder.ratingBar.setEnabled(false);
                    }

                    myViewHolder.ratingQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(((AuditSubQuestionsList)recyclerData.get(position)).getFontSize()));

                    // The stored value is the float text written by onRatingChanged, e.g. "3.5";
                    // null or empty shows zero stars, and any other text must parse as a float.
                    if(((AuditSubQuestionsList)recyclerData.get(position)).getValue()!=null
                            && !((AuditSubQuestionsList) recyclerData.get(position)).getValue().equalsIgnoreCase("")) {
                        myViewHolder.ratingBar.setRating(Float.parseFloat(((AuditSubQuestionsList) recyclerData.get(position)).getValue()));
                    }
                    else {
                        myViewHolder.ratingBar.setRating(0);
                    }

                    myViewHolder.ratingBar.setOnRatingBarChangeListener(this);

                }else {
                    myViewHolder.ratingLayout.setVisibility(View.GONE);
                }
                myViewHolder.radioLayout.setVisibility(View.GONE);
                myViewHolder.textWithValueLayout.setVisibility(View.GONE);
                myViewHolder.simpleTextLayout.setVisibility(View.GONE);
                myViewHolder.spinnerLayout.setVisibility(View.GONE);
                myViewHolder.editTextLayout.setVisibility(View.GONE);
                myViewHolder.checkboxLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The tag holds the row position as an Integer set at bind. The checked id picks the
        // option index; any other id, such as -1 when a group is cleared, leaves index 0.
        int pos=(int)radioGroup.getTag();
        int index=0;
        if(i==R.id.radioButton1)
        {
            index=0;
        }
        else  if(i==R.id.radioButton2)
        {
            index=1;
        }
        // The tapped row's options, not those of the row bound last
        radioList=radioOptionsFor(pos);
        ((AuditSubQuestionsList)recyclerData.get(pos)).setValue(((AuditOptions)radioList.get(index)).getValue());

        // "No" in any case shows every other row sharing this row's ComponentID and
        // SubComponentID, makes it mandatory, keeps its value and option id and clears its
        // othersValue. A label other than Yes or No only stores this row's value, with no refresh.
        if(((AuditOptions)radioList.get(index)).getValue().equalsIgnoreCase("No"))
        {
            for(int j=0;j<recyclerData.size();j++)
            {
                if(j!=pos)
                {
                    if(((AuditSubQuestionsList)recyclerData.get(pos)).getComponentID().equalsIgnoreCase(((AuditSubQuestionsList)recyclerData.get(j)).getComponentID()))
                    {
                        if(((AuditSubQuestionsList)recyclerData.get(pos)).getSubComponentID().equalsIgnoreCase(((AuditSubQuestionsList)recyclerData.get(j)).getSubComponentID()))
                        {
                                ((AuditSubQuestionsList)recyclerData.get(j)).setIsVisible("Y");
                                ((AuditSubQuestionsList)recyclerData.get(j)).setIsMandatory("Y");
                                ((AuditSubQuestionsList)recyclerData.get(j)).setValue(((AuditSubQuestionsList)recyclerData.get(j)).getValue());
                                ((AuditSubQuestionsList)recyclerData.get(j)).setSelectedOptionId(((AuditSubQuestionsList)recyclerData.get(j)).getSelectedOptionId());
                                ((AuditSubQuestionsList)recyclerData.get(j)).setOthersValue("");

                        }
                    }
                }

            }
            // Refreshes so the rows just made visible bind and appear.
            notifyDataSetChanged();
        }
        else if(((AuditOptions)radioList.get(index)).getValue().equalsIgnoreCase("Yes"))
        {

            // "Yes" hides those same sibling rows, makes them optional and clears their value and
            // option id. Example: if rows 2 and 4 share ComponentID C1 and SubComponentID S1,
            // answering Yes on radio row 2 blanks any text typed in row 4.
            for(int j=0;j<recyclerData.size();j++)
            {
                if(j!=pos)
                {
                    if(((AuditSubQuestionsList)recyclerData.get(pos)).getComponentID().equalsIgnoreCase(((AuditSubQuestionsList)recyclerData.get(j)).getComponentID()))
                    {
                        if(((AuditSubQuestionsList)recyclerData.get(pos)).getSubComponentID().equalsIgnoreCase(((AuditSubQuestionsList)recyclerData.get(j)).getSubComponentID()))
                        {
                                ((AuditSubQuestionsList)recyclerData.get(j)).setIsVisible("N");
                                ((AuditSubQuestionsList)recyclerData.get(j)).setIsMandatory("N");
                                ((AuditSubQuestionsList)recyclerData.get(j)).setValue("");
                                ((AuditSubQuestionsList)recyclerData.get(j)).setSelectedOptionId("");
                        }
                    }
                }

            }
            notifyDataSetChanged();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Shared by every row's checkbox: stores "Y" when checked and "N" when not, against the
        // row in the tag.
        int pos=(int)compoundButton.getTag();
        if(b)
        {
            ((AuditSubQuestionsList)recyclerData.get(pos)).setValue("Y");
        }
        else {
            ((AuditSubQuestionsList)recyclerData.get(pos)).setValue("N");
        }
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

        // Stores the rating as float text, so 3.5 becomes "3.5" and 4 becomes "4.0"; the fromUser
        // flag is not checked, and binding detaches this listener while it sets the rating.
        int pos=(int)ratingBar.getTag();
        ((AuditSubQuestionsList)recyclerData.get(pos)).setValue(v+"");
    }

    /**
     * The options of the row at position: those whose ComponentID and SubComponentOptionID both
     * match, ignoring case. ModuleID and SubComponentID are not compared here, unlike in the
     * dropdown branch.
     */
    private ArrayList radioOptionsFor(int position) {
        // Returns an empty list when recyclerInnerData is null; matches keep recyclerInnerData
        // order, and onCheckedChanged indexes this list by button, so that order decides which
        // option each button stands for.
        ArrayList options=new ArrayList<>();
        if(recyclerInnerData!=null)
        {
            for(int i=0;i<recyclerInnerData.size();i++)
            {
                if(((AuditSubQuestionsList)recyclerData.get(position)).getComponentID().equalsIgnoreCase(((AuditOptions)recyclerInnerData.get(i)).getComponentID())
                        && ((AuditSubQuestionsList)recyclerData.get(position)).getSubComponentOptionID().equalsIgnoreCase(((AuditOptions)recyclerInnerData.get(i)).getSubComponentOptionID()))
                {
                    options.add(recyclerInnerData.get(i));
                }
            }
        }
        return options;
    }
}
