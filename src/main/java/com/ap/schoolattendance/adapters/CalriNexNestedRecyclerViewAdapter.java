/*
 * Renders a list of questionnaire rows, each an AuditSubQuestionsList from recyclerData, by
 * inflating one shared row layout and showing the single sub-layout that matches the row's input
 * type, then writes the user's answers back into those row objects. Options for every question
 * live in the flat recyclerInnerData list and are matched to a row by module, component and
 * sub-component ids. On each bind the row's visibility is first recomputed from its dependentId
 * against other rows' answers, falling back to GlobalDeclarations.globalRecyclerData, and the
 * option lists are then narrowed by the filter helpers. Selection, rating, checkbox and
 * radio-group callbacks find the row through the position stored in the view's tag, update it and
 * mostly call notifyDataSetChanged so dependent rows are bound again. The radioList,
 * spinnerOptions and spinnerList fields are rebuilt by each Radio or Dropdown bind, so the helpers
 * and callbacks that read them see the options of the row bound last.
 */
package com.ap.schoolattendance.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.teachtoolobservations.CheckBoxGridAdapter;
import com.ap.schoolattendance.adapters.teachtoolobservations.RadioGridAdapter;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.QuestionTimeClickListener;
import com.ap.schoolattendance.workflow.QuestionFaqClickListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.InputMinMaxFilter;
import com.ap.schoolattendance.workflow.ListRowClickListener;
import com.ap.schoolattendance.workflow.ptm.SpinnerChoiceListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Acts as its own listener for radio groups, compound buttons, adapter-view selection and rating
 * bars; onBindViewHolder hands itself to the rating bar and to the nested radio and checkbox grid
 * adapters, while the spinner, text fields and click targets get separate listener objects that
 * are given this adapter.
 */
public final class CalriNexNestedRecyclerViewAdapter extends RecyclerView.Adapter implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, RatingBar.OnRatingBarChangeListener {

    /**
     * Options of all questions in one list; each bind picks a row's options by matching ids, and
     * the dependency helpers also search it by option id alone to confirm that a parent's stored
     * answer is a known option.
     */
    public ArrayList<AuditOptions> recyclerInnerData;
    /**
     * One entry per row; getItemCount returns its size, and the callbacks below change entries in
     * place at the position taken from a view tag, so the list order must match the adapter
     * positions.
     */
    public ArrayList<AuditSubQuestionsList> recyclerData;
    /**
     * Compared ignoring case: "Y" enables and "N" disables the Edit, Dropdown and RATING widgets,
     * any other value leaves a recycled widget as it was, and null throws when one of those rows
     * binds.
     */
    public String isEditable;
    public Context context;
    public FragmentActivity activity;
    /**
     * Rebuilt inside onBindViewHolder for each visible Radio row (radioList) or Dropdown row
     * (spinnerOptions), so between binds they hold the options of whichever such row was bound
     * last; the radio-group and spinner callbacks index into them, and radioList stays null until
     * a Radio row has been bound.
     */
    public ArrayList<AuditOptions> radioList, spinnerOptions;
    /**
     * Display values of spinnerOptions in the same order; used as the unfiltered fallback list for
     * a Dropdown row.
     */
    public ArrayList<String> spinnerList;
    /**
     * Reset to false on each visible Dropdown bind and set by the selection callbacks to whether
     * the pick changes the stored value; only a change calls notifyDataSetChanged, so
     * re-delivering the already stored selection does not refresh the whole list again.
     */
    public boolean notifyCalled;

    /**
     * Today's date, refreshed on each visible DatePicker bind; mMonth comes from Calendar and is
     * zero-based, which is why one is added before it is formatted.
     */
    public int mYear, mMonth, mDay;
    public ProgressDialog Asyncdialog;
    /**
     * Set by the question fragment: asked for a picture of the row at a position, shown in the given
     * image view.
     */
    public Function2<Integer, ImageView, Unit> mResultListener;
    public AlertDialog alertDialog;

    /**
     * Every holder gets the same layout holding all widget kinds, so any holder can bind any input
     * type. Before returning, the EditText's default filters and input type and the camera image's
     * default drawable are saved as view tags, keyed by resource ids that serve only as unique
     * keys, so later binds of a recycled holder can restore them before applying per-question
     * settings.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.teach_tool_nested_list, parent, false);


        MyViewHolder holder = new MyViewHolder(view);
        holder.textWithValueLayout = view.findViewById(R.id.textWithValueLayout);
        holder.searchableDropdownLL = view.findViewById(R.id.searchablell);
        holder.searchableDropdownTv = view.findViewById(R.id.searchableTv);
        holder.searchableDropdown = view.findViewById(R.id.searchableDropdown);
        holder.timePickerLayout = view.findViewById(R.id.timePickerLayout);
        holder.imageLayout = view.findViewById(R.id.imageLayout);
        holder.datePickerLayout = view.findViewById(R.id.datePickerLayout);
        holder.textDataLayout = view.findViewById(R.id.textDataLayout);
        holder.selectedDateTv = view.findViewById(R.id.selectedDateTv);
        holder.simpleTextDataView = view.findViewById(R.id.simpleTextDataView);
        holder.datePickerIv = view.findViewById(R.id.datePickerIv);
        holder.faqImage = view.findViewById(R.id.RadioFaqIv);
        holder.datePickerQuestionTv = view.findViewById(R.id.datePickerTv);
        holder.cameraIv = view.findViewById(R.id.cameraIv);
        holder.imageQuestionTv = view.findViewById(R.id.imageQuestionTv);
        holder.timePickerQuestionTv = view.findViewById(R.id.timePickerTv);
        holder.selectedTimeTv = view.findViewById(R.id.selectedTimeTv);
        holder.questionTv = view.findViewById(R.id.textQuestionTv);
        holder.textValue = view.findViewById(R.id.textValue);
        holder.simpleTextView = view.findViewById(R.id.simpleTextView);
        holder.radioLayout = view.findViewById(R.id.radioLayout);
        holder.radioListLayout = view.findViewById(R.id.radioListLayout);
        TextView radioQuestionTv = view.findViewById(R.id.radioQuestionTv);
        holder.radioListQuestionTv = view.findViewById(R.id.radioListQuestionTv);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        RadioButton radioButton1 = view.findViewById(R.id.radioButton1);
        RadioButton radioButton2 = view.findViewById(R.id.radioButton2);
        holder.spinnerLayout = view.findViewById(R.id.spinnerLayout);
        holder.spinnerQuestionTv = view.findViewById(R.id.spinnerQuestionTv);
        holder.spinner = view.findViewById(R.id.spinner);
        LinearLayout recyclerLayout = view.findViewById(R.id.recyclerLayout);
        TextView recyclerQuestionTv = view.findViewById(R.id.recylcerQuestionTv);
        RecyclerView recyclerView = view.findViewById(R.id.recylcerView);
        holder.editTextLayout = view.findViewById(R.id.editTextLayout);
        holder.editText = view.findViewById(R.id.editText);
        holder.editLayout = view.findViewById(R.id.editTextLL);
        holder.spinnerEt = view.findViewById(R.id.spinnerEt);
        holder.checkboxLayout = view.findViewById(R.id.checkboxLayout);
        holder.checkboxQuestionTv = view.findViewById(R.id.checkboxQuestionTv);
        holder.checkboxListQuestionTv = view.findViewById(R.id.checkBoxListQuestionTv);
        CheckBox checkBox = view.findViewById(R.id.checkBox);
        holder.ratingBar = view.findViewById(R.id.ratingBar);
        holder.ratingLayout = view.findViewById(R.id.ratingLayout);
        holder.ratingQuestionTv = view.findViewById(R.id.ratingQuestionTv);
        holder.simpleTextLayout = view.findViewById(R.id.simpleTextLayout);
        holder.radioGridRecyclerView = view.findViewById(R.id.radioGridRecyclerView);
        holder.checkBoxGridRecyclerView = view.findViewById(R.id.checkBoxGridRecyclerView);
        holder.checkboxListLayout = view.findViewById(R.id.checkBoxListLayout);
        // Restored at the start of every Edit bind; without this, a max-length or min/max filter
        // and a numeric input type set for one question would stay on the recycled field for the
        // next question.
        holder.editText.setTag(R.id.editTextLayout, holder.editText.getFilters());
        holder.editText.setTag(R.id.editTextLL, holder.editText.getInputType());
        // Put back when an ImageWithGallery row has no picture, replacing whatever image an
        // earlier row loaded into this view.
        holder.cameraIv.setTag(R.id.cameraIv, holder.cameraIv.getDrawable());


        return holder;
    }


    /**
     * Binding runs in two stages: the row's isVisible flag is recomputed from its dependentId,
     * then the branch for its input type builds that widget, or hides it when isVisible is not
     * "Y". Each branch also hides every other sub-layout because the holder may have last shown a
     * different type; an input type that matches no branch changes no view, so the recycled holder
     * keeps its previous look. A null recyclerData binds nothing. getInputType and getIsVisible
     * must be non-null, and getFontSize must parse as a float wherever it is used.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;
        final String isEditable = this.isEditable;
        final Context context = this.context;
        // Current date, read only by the DatePicker branch to fill an empty answer.
        final Calendar calendar = Calendar.getInstance();
        final ArrayList<AuditOptions> innerList = this.recyclerInnerData;
        final ArrayList<AuditSubQuestionsList> mainList = this.recyclerData;
        if (mainList != null) {
            final AuditSubQuestionsList masterModel = mainList.get(position);

            // dependentId takes forms such as "Q5-001", "Q5-001|002", "Q5-All" or
            // "prefix&&Q5-001", or the "==" and comma lists read by the option filters; null
            // leaves the row's stored isVisible in force.
            String dependent = masterModel.dependentId;

            if (dependent != null) {
                // Keeps only the text between the first and second "&&": "A&&Q5-001" becomes
                // "Q5-001", and any third segment is dropped.
                if (dependent.contains("&&")) {
                    dependent = dependent.split("&&")[1].toString();
                }
            }

            // Show or hide the question depending on the answer of the question it depends on
            if (dependent != null) {
                // A dependentId without "-", such as the "Q1==Q2" or "Q1,Q2" forms, skips this
                // block and leaves isVisible unchanged. The first element of the split is the
                // parent's sub-component id, the second the required option or options.
                if (dependent.contains("-") && dependent != null) {
                    String[] dependentArray = dependent.split("-");

                    // An "All" option, or nothing after the dash ("Q5-" splits to one element),
                    // falls to the else branch below, which only asks whether the parent has any
                    // answer.
                    if (dependentArray.length > 1 && !dependentArray[1].equalsIgnoreCase("All")) {
                        // Pipe form: the parent's answer may be a comma-separated multi-select,
                        // and the row is shown when any listed option appears in it. The parent is
                        // looked up on this screen first and then in the global answers.
                        if (dependentArray[1].contains("|")) {

                            String[] dependentOptionArray = dependentArray[1].split("\\|");
                            String dependentValue = "";
                            List<AuditSubQuestionsList> matchingLists = mainList.stream().filter(item ->
                                    dependentArray[0].equalsIgnoreCase(item.getSubComponentID())
                            ).collect(Collectors.toList());


                            // Only the first row with the parent's sub-component id is consulted;
                            // an empty answer leaves dependentValue empty, which splits to a
                            // single empty string.
                            if (!matchingLists.isEmpty()) {
                                if (!matchingLists.get(0).getValue().isEmpty()) {
                                    dependentValue = matchingLists.get(0).getValue();
                                }
                            } else {

                                // The global list covers parents that belong to another screen's
                                // list, as stored through updateGlobalRecyclerData.
                                List<AuditSubQuestionsList> globalMatchingLists = GlobalDeclarations.globalRecyclerData.stream().filter(item ->
                                        dependentArray[0].equalsIgnoreCase(item.getSubComponentID())
                                ).collect(Collectors.toList());

                                if (!globalMatchingLists.isEmpty()) {
                                    if (!globalMatchingLists.get(0).getValue().isEmpty()) {
                                        dependentValue = globalMatchingLists.get(0).getValue();
                                    }
                                }

                            }
                            for (String option : dependentOptionArray) {
                                if (Arrays.asList(dependentValue.split(",")).contains(dependentOptionArray[0])) {
                                    break;
                                }
                            }
                            // Writes "N" on every miss and "Y" on the first hit before stopping,
                            // so the final flag is "Y" exactly when some listed option is present.
                            // For "Q5-001|003" with Q5 answered "002,003": index 0 misses and
                            // writes "N", index 1 finds "003" and writes "Y".
                            for (int i = 0; i < dependentOptionArray.length; i++) {
                                if (Arrays.asList(dependentValue.split(",")).contains(dependentOptionArray[i])) {
                                    masterModel.setIsVisible("Y");
                                    break;
                                } else {
                                    masterModel.setIsVisible("N");
                                }

                            }

                        } else {
                            // Single-option form: visible when the parent's answer is a known
                            // option id that is also the required option. Unlike the pipe form
                            // there is no global lookup, and when the parent is not in this list
                            // the flag is left as it was.
                            String dependentOption = dependentArray[1];
                            List<AuditSubQuestionsList> matchingLists = mainList.stream().filter(item ->
                                    dependentArray[0].equalsIgnoreCase(item.getSubComponentID())
                            ).collect(Collectors.toList());

                            if (!matchingLists.isEmpty()) {

                                // Searches the options of all questions by id, so for "Q5-002"
                                // with Q5 answered "002" the match set is every option with id
                                // "002" and the row becomes visible; an answer that is no known
                                // option id hides the row.
                                List<AuditOptions> dependentOptionLists = innerList.stream().filter(item ->
                                        matchingLists.get(0).getValue().equalsIgnoreCase(item.getOptionID())
                                ).collect(Collectors.toList());

                                if (!dependentOptionLists.isEmpty()) {
                                    List<String> dependentValue = dependentOptionLists.stream().map(item -> item.getOptionID()).collect(Collectors.toList());
                                    if (dependentValue.contains(dependentOption)) {
                                        masterModel.setIsVisible("Y");
                                    } else {
                                        masterModel.setIsVisible("N");
                                    }
                                } else {
                                    masterModel.setIsVisible("N");
                                }
                            }
                        }
                    } else {
                        // "All" form: visible when the parent on this screen has any non-empty
                        // answer, hidden when it is unanswered or absent from this list.
                        List<AuditSubQuestionsList> matchingLists = mainList.stream().filter(item ->
                                dependentArray[0].equalsIgnoreCase(item.getSubComponentID())
                        ).collect(Collectors.toList());
                        if (!matchingLists.isEmpty()) {

                            if (!matchingLists.get(0).getValue().isEmpty()) {
                                masterModel.setIsVisible("Y");
                            } else {
                                masterModel.setIsVisible("N");
                            }
                        } else {
                            masterModel.setIsVisible("N");
                        }
                    }
                }
            }

            // Text rows show just the question label when there is no value, or the label together
            // with its value in the other layout when one is stored.
            if (masterModel.getInputType().equalsIgnoreCase("Text")) {
                if (masterModel.getIsVisible().equalsIgnoreCase("Y")) {
                    if (masterModel.getValue().equalsIgnoreCase("")) {
                        viewHolder.simpleTextLayout.setVisibility(View.VISIBLE);
                        viewHolder.textWithValueLayout.setVisibility(View.GONE);
                        viewHolder.simpleTextView.setText(masterModel.getSubComponentName());
                        viewHolder.simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(masterModel.getFontSize()));
                    } else {
                        viewHolder.textWithValueLayout.setVisibility(View.VISIBLE);
                        viewHolder.simpleTextLayout.setVisibility(View.GONE);
                        viewHolder.questionTv.setText(masterModel.getSubComponentName());
                        viewHolder.questionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(masterModel.getFontSize()));
                        viewHolder.textValue.setText(masterModel.getValue());
                        viewHolder.textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(masterModel.getFontSize()));
                    }
                } else {
                    viewHolder.textWithValueLayout.setVisibility(View.GONE);
                    viewHolder.simpleTextLayout.setVisibility(View.GONE);
                }
                // These hides run whether or not the row is visible, clearing layouts a recycled
                // holder may still show.
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.radioListLayout.setVisibility(View.GONE);
                viewHolder.checkboxListLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.ratingLayout.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.GONE);
                viewHolder.timePickerLayout.setVisibility(View.GONE);
                viewHolder.datePickerLayout.setVisibility(View.GONE);
                viewHolder.textDataLayout.setVisibility(View.GONE);
                viewHolder.searchableDropdownLL.setVisibility(View.GONE);
            } else if (masterModel.getInputType().equalsIgnoreCase("TextData")) {
                // TextData shows only the label, at the layout's default text size.
                if (masterModel.getIsVisible().equalsIgnoreCase("Y")) {
                    viewHolder.textDataLayout.setVisibility(View.VISIBLE);
                    viewHolder.simpleTextDataView.setText(masterModel.getSubComponentName());
                } else {
                    viewHolder.textDataLayout.setVisibility(View.GONE);
                }
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.radioListLayout.setVisibility(View.GONE);
                viewHolder.checkboxListLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.ratingLayout.setVisibility(View.GONE);
                viewHolder.timePickerLayout.setVisibility(View.GONE);
                viewHolder.datePickerLayout.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.GONE);
                viewHolder.searchableDropdownLL.setVisibility(View.GONE);
            } else if (masterModel.getInputType().equalsIgnoreCase("Radio")) {
                // The FAQ icon appears only when the faq text is non-empty; getFaq must not be
                // null.
                if (masterModel.getIsVisible().equalsIgnoreCase("Y")) {
                    if (!masterModel.getFaq().equalsIgnoreCase("")) {
                        viewHolder.faqImage.setVisibility(View.VISIBLE);
                        viewHolder.faqImage.setOnClickListener(new QuestionFaqClickListener(CalriNexNestedRecyclerViewAdapter.this, 1,viewHolder,masterModel));
                    } else {
                        viewHolder.faqImage.setVisibility(View.GONE);
                    }

                    viewHolder.radioListLayout.setVisibility(View.VISIBLE);
                    viewHolder.radioListQuestionTv.setText(masterModel.getSubComponentName());
                    // Radio options are matched by component and sub-component only, while
                    // Dropdown, SearchableDropDown and CheckBox rows also require the module id to
                    // match.
                    radioList = new ArrayList<>();

                    if (innerList != null) {
                        for (int mainPosition = 0; mainPosition < innerList.size(); mainPosition++) {
                            if (masterModel.getComponentID().equalsIgnoreCase(innerList.get(mainPosition).getComponentID()) &&
                                    masterModel.getSubComponentID().equalsIgnoreCase(innerList.get(mainPosition).getSubComponentID())) {
                                radioList.add(innerList.get(mainPosition));
                            }

                        }
                    }

                    // Two-stage narrowing: first by the row's "==" or comma dependentId across
                    // parent questions, then by each option's own dependentOptionId.
                    ArrayList<AuditOptions> tempFilteredList = new ArrayList<>();
                    ArrayList<AuditOptions> tempfilteredOptionList = new ArrayList<>();
                    // dependentId must be non-null here because isEmpty is called on it directly;
                    // other forms pass every option of the question on to the next stage.
                    if (!(masterModel.dependentId.isEmpty()) && (masterModel.dependentId.contains("==") || masterModel.dependentId.contains(","))) {
                        tempFilteredList = filterOptionBasedOnDependentIds(masterModel.dependentId, radioList);
                    } else {
                        tempFilteredList.addAll(radioList);
                    }

                    // An option depending on "Qn-id" is kept when Qn's answer equals id or when Qn
                    // is unanswered, and dropped when Qn answered something else or is not in this
                    // list. For "Q3-001": Q3 = "001" keeps it, "" keeps it, "002" drops it.
                    for (int i = 0; i < tempFilteredList.size(); i++) {
                        if (tempFilteredList.get(i).getDependentOptionId() != null
                                && !tempFilteredList.get(i).getDependentOptionId().isEmpty()
                                && tempFilteredList.get(i).getDependentOptionId().contains("-")) {
                            String[] dependentoptionIdList = tempFilteredList.get(i).getDependentOptionId().split("-");

                            List<AuditSubQuestionsList> selectedDependentQuestion = mainList.stream().filter(question ->
                                    question.getSubComponentID().equalsIgnoreCase(dependentoptionIdList[0])).collect(Collectors.toList());

                            if (!selectedDependentQuestion.isEmpty()) {
                                // Plain equals here, so this comparison is case-sensitive, unlike
                                // the lookup of Qn just above.
                                if (selectedDependentQuestion.get(0).getValue().equals(dependentoptionIdList[1])) {
                                    tempfilteredOptionList.add(tempFilteredList.get(i));
                                } else if (selectedDependentQuestion.get(0).getValue().isEmpty()) {
                                    tempfilteredOptionList.add(tempFilteredList.get(i));
                                }
                            }
                        } else {
                            tempfilteredOptionList.add(tempFilteredList.get(i));
                        }
                    }

                    // Options are laid out three per grid row.
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                    // The stored answer of a Radio row is an option id, not display text.
                    String initialSelectedOptionId = mainList.get(viewHolder.getAdapterPosition()).value;
                    ArrayList<AuditOptions> allOptionList = radioList;
                    ArrayList<AuditOptions> filteredOptions = tempfilteredOptionList;
                    int holderPosition = viewHolder.getAdapterPosition();
                    RadioGridAdapter adapter = new RadioGridAdapter();
                    adapter.lastCheckedPosition = -1;
                    // The grid receives the full option list and the narrowed one separately;
                    // lastCheckedPosition, set below, indexes the full list, with -1 meaning no
                    // preselection.
                    adapter.radioOptions = allOptionList;
                    adapter.filteredOptionList = filteredOptions;
                    adapter.holderPosition = holderPosition;
                    adapter.radioButtonClickListener = this;
                    // Preselect the option matching the saved answer
                    for (int i = 0; i < allOptionList.size(); i++) {
                        // An empty stored answer skips preselection entirely.
                        if (!initialSelectedOptionId.isEmpty() && allOptionList.get(i).optionID.equalsIgnoreCase(initialSelectedOptionId)) {
                            adapter.lastCheckedPosition = i;
                            break;
                        }
                    }
                    // A new grid adapter is set on every bind, so no selection state carries over
                    // from the holder's previous row.
                    viewHolder.radioGridRecyclerView.setLayoutManager(layoutManager);
                    viewHolder.radioGridRecyclerView.setAdapter(adapter);

                } else {
                    viewHolder.radioListLayout.setVisibility(View.GONE);
                }

                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.ratingLayout.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.GONE);
                viewHolder.checkboxListLayout.setVisibility(View.GONE);
                viewHolder.timePickerLayout.setVisibility(View.GONE);
                viewHolder.datePickerLayout.setVisibility(View.GONE);
                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.textDataLayout.setVisibility(View.GONE);
                viewHolder.searchableDropdownLL.setVisibility(View.GONE);
            } else if (masterModel.getInputType().equalsIgnoreCase("Edit")) {
                // Edit rows restore the saved defaults first and then layer the question's length,
                // input-type and range rules on top.
                if (masterModel.getIsVisible().equalsIgnoreCase("Y")) {
                    viewHolder.editTextLayout.setVisibility(View.VISIBLE);
                    viewHolder.editLayout.setHint(masterModel.getSubComponentName());
                    if (masterModel.getFontSize() != null) {
                        viewHolder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(masterModel.getFontSize()));
                    }

                    // The casts rely on the tags saved in onCreateViewHolder being present on
                    // every holder.
                    viewHolder.editText.setFilters((InputFilter[]) viewHolder.editText.getTag(R.id.editTextLayout));
                    viewHolder.editText.setInputType((Integer) viewHolder.editText.getTag(R.id.editTextLL));
                    // The maximum length must be an integer string; a non-numeric value throws
                    // NumberFormatException.
                    if (masterModel.getMaximumLength() != null && !masterModel.getMaximumLength().equalsIgnoreCase("")) {
                        int maxLength = Integer.parseInt(masterModel.getMaximumLength());
                        viewHolder.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                    }
                    // Allowed values are matched against literal text spelled like the Java
                    // expressions; anything else keeps the default input type. Adding a min/max
                    // range calls setFilters again, which replaces the whole array, so the length
                    // filter above no longer applies in that case. getInputAllowedValues must be
                    // non-null.
                    if (masterModel.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                        viewHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // Both bounds must be present; with only one, no range filter is added and
                        // the length limit, if any, stays.
                        if (masterModel.getMinimumValue() != null && !masterModel.getMinimumValue().equalsIgnoreCase("") && masterModel.getMaximumValue() != null && !masterModel.getMaximumValue().equalsIgnoreCase("")) {
                            String min = masterModel.getMinimumValue();
                            String max = masterModel.getMaximumValue();
                            viewHolder.editText.setFilters(new InputFilter[]{new InputMinMaxFilter(min, max)});
                        }
                    } else if (masterModel.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                        viewHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        if (masterModel.getMinimumValue() != null && !masterModel.getMinimumValue().equalsIgnoreCase("") && masterModel.getMaximumValue() != null && !masterModel.getMaximumValue().equalsIgnoreCase("")) {
                            String min = masterModel.getMinimumValue();
                            String max = masterModel.getMaximumValue();
                            viewHolder.editText.setFilters(new InputFilter[]{new InputMinMaxFilter(min, max)});
                        }
                    }


                    if (isEditable.equalsIgnoreCase("Y")) {
                        viewHolder.editText.setEnabled(true);
                    } else if (isEditable.equalsIgnoreCase("N")) {
                        viewHolder.editText.setEnabled(false);
                    }

                    // The watcher from the holder's previous bind is removed before setText, so
                    // filling in this row's stored value cannot reach it; the new watcher is kept
                    // under the same tag key so the next bind can remove it in turn.
                    removeTextWatcher(viewHolder.editText, R.id.editText);
                    viewHolder.editText.setText(masterModel.getValue());
                    TextWatcher editWatcher = new AuditTextWatcher(CalriNexNestedRecyclerViewAdapter.this,viewHolder,0);
                    viewHolder.editText.addTextChangedListener(editWatcher);
                    viewHolder.editText.setTag(R.id.editText, editWatcher);

                } else {
                    viewHolder.editTextLayout.setVisibility(View.GONE);
                }


                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.radioListLayout.setVisibility(View.GONE);
                viewHolder.checkboxListLayout.setVisibility(View.GONE);
                viewHolder.ratingLayout.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.GONE);
                viewHolder.timePickerLayout.setVisibility(View.GONE);
                viewHolder.datePickerLayout.setVisibility(View.GONE);
                viewHolder.textDataLayout.setVisibility(View.GONE);
                viewHolder.searchableDropdownLL.setVisibility(View.GONE);
            } else if (masterModel.getInputType().equalsIgnoreCase("Dropdown")) {
                // Dropdown rows store the chosen display text in value and its option id in
                // selectedOptionId, and restore the selection by matching that text.
                if (masterModel.getIsVisible().equalsIgnoreCase("Y")) {
                    if (!masterModel.getFaq().equalsIgnoreCase("")) {
                        viewHolder.faqImage.setVisibility(View.VISIBLE);
                        viewHolder.faqImage.setOnClickListener(new ListRowClickListener(4,CalriNexNestedRecyclerViewAdapter.this,masterModel));
                    } else {
                        viewHolder.faqImage.setVisibility(View.GONE);
                    }

                    viewHolder.spinnerLayout.setVisibility(View.VISIBLE);
                    viewHolder.spinnerQuestionTv.setText(masterModel.getSubComponentName());
                    viewHolder.spinnerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(masterModel.getFontSize()));
                    // The listener and adapter are cleared first so that rebuilding the list and
                    // restoring the selection are not reported as user picks.
                    viewHolder.spinner.setOnItemSelectedListener(null);
                    viewHolder.spinner.setAdapter(null);
                    // Row position read back by this class's onItemSelected and onNothingSelected
                    // to find the model to update.
                    viewHolder.spinner.setTag(position);
                    notifyCalled = false;
                    // Fresh lists for this row; the helpers called below read them, so they must
                    // be filled before those calls.
                    spinnerList = new ArrayList<>();
                    spinnerOptions = new ArrayList<>();

                    ArrayList<String> filteredOptions = new ArrayList<>();
                    if (innerList != null) {
                        for (int mainPosition = 0; mainPosition < innerList.size(); mainPosition++) {
                            if (masterModel.getModuleID().equalsIgnoreCase(innerList.get(mainPosition).getModuleID()) && masterModel.getComponentID().equalsIgnoreCase(innerList.get(mainPosition).getComponentID()) &&
                                    masterModel.getSubComponentID().equalsIgnoreCase(innerList.get(mainPosition).getSubComponentID())) {
                                spinnerOptions.add(innerList.get(mainPosition));
                                spinnerList.add(innerList.get(mainPosition).getValue());
                            }

                        }
                    }


                    ArrayList<String> dependentIds = new ArrayList<>();

                    // A comma list ("Q1,Q2") sets foundCommas; otherwise the text is split at "=="
                    // ("Q1==Q2"). A dash form such as "Q5-001" stays one element and is looked up
                    // as a sub-component id; when no row has that id the helper returns nothing
                    // and all options are offered.
                    if (masterModel.dependentId != null && !masterModel.dependentId.isEmpty()) {
                        String[] dependentOptionIds;
                        String dependentId = masterModel.dependentId;
                        boolean foundCommas = false;
                        if (dependentId.contains(",")) {
                            dependentOptionIds = dependentId.split(",");
                            foundCommas = true;
                        } else {
                            dependentOptionIds = dependentId.split("==");
                        }

                        dependentIds.clear();
                        dependentIds.addAll(getFilteredallParentQuestionsValueList(dependentOptionIds, foundCommas));
                    }


                    // Values derived from the parents' answers take precedence; an empty result
                    // means no usable parent answer, so every option of the question is offered.
                    if (!dependentIds.isEmpty()) {
                        filteredOptions.addAll(dependentIds);
                    } else {
                        filteredOptions.addAll(spinnerList);
                    }
                    ArrayList<String> filteredOptionList = new ArrayList<>();
                    // The candidates are then narrowed by each option's own dependentOptionId.
                    filteredOptionList = getFilteredQuestionOptionList(filteredOptions);
                    // "Select" sits at index 0, so position 0 means no answer; onItemSelected maps
                    // any other position to the spinnerOptions entry with the shown text.
                    filteredOptionList.add(0, "Select");


                    // Each entry is drawn with the textValue view of the custom item layout; the
                    // open list uses a separate drop-down layout.
                    ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(context, R.layout.spinner_custom_item, R.id.textValue, filteredOptionList);
                    stateAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
                    viewHolder.spinner.setAdapter(stateAdapter);


                    if (isEditable.equalsIgnoreCase("Y")) {
                        viewHolder.spinner.setEnabled(true);
                    } else if (isEditable.equalsIgnoreCase("N")) {
                        viewHolder.spinner.setEnabled(false);
                    }

                    // The saved text is compared with the shown entries ignoring case; if it is
                    // not among them no setSelection runs and the new adapter starts at index 0,
                    // "Select".
                    if (!(masterModel.getValue().trim().equalsIgnoreCase(""))) {

                        for (int i = 0; i < filteredOptionList.size(); i++) {
                            if (masterModel.getValue().equalsIgnoreCase(filteredOptionList.get(i))) {
                                viewHolder.spinner.setSelection(i);
                                break;
                            }
                        }
                    } else {
                        viewHolder.spinner.setSelection(0);
                    }

                    // Same watcher handover as for the Edit field, applied to the free-text box
                    // used for an "Others" choice.
                    removeTextWatcher(viewHolder.spinnerEt, R.id.spinnerEt);
                    // getOthersFlag must be non-null; the box is shown with the stored othersValue
                    // only when the flag is "Y".
                    if (masterModel.getOthersFlag().equalsIgnoreCase("Y")) {
                        viewHolder.spinnerEt.setVisibility(View.VISIBLE);
                        viewHolder.spinnerEt.setText(masterModel.getOthersValue());

                    } else {
                        viewHolder.spinnerEt.setVisibility(View.GONE);
                    }

                    // Attached only after the adapter and selection are in place.
                    viewHolder.spinner.setOnItemSelectedListener(new SpinnerChoiceListener(1,CalriNexNestedRecyclerViewAdapter.this,masterModel));
                    TextWatcher othersWatcher = new AuditTextWatcher(CalriNexNestedRecyclerViewAdapter.this,viewHolder,1);
                    viewHolder.spinnerEt.addTextChangedListener(othersWatcher);
                    viewHolder.spinnerEt.setTag(R.id.spinnerEt, othersWatcher);
                } else {
                    viewHolder.spinnerLayout.setVisibility(View.GONE);
                }

                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.radioListLayout.setVisibility(View.GONE);
                viewHolder.checkboxListLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.ratingLayout.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.GONE);
                viewHolder.timePickerLayout.setVisibility(View.GONE);
                viewHolder.datePickerLayout.setVisibility(View.GONE);
                viewHolder.textDataLayout.setVisibility(View.GONE);
                viewHolder.searchableDropdownLL.setVisibility(View.GONE);
            } else if (masterModel.getInputType().equalsIgnoreCase("SearchableDropDown")) {
                // SearchableDropDown items are (option id, display value) pairs; the saved answer
                // is an option id, and its display text is looked up again on each bind.
                if (masterModel.getIsVisible().equalsIgnoreCase("Y")) {

                    viewHolder.searchableDropdownLL.setVisibility(View.VISIBLE);
                    viewHolder.searchableDropdownTv.setText(masterModel.getSubComponentName());
                    viewHolder.searchableDropdownTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(masterModel.getFontSize()));

                    ArrayList<SearchableDropdownItemPojo> pojoList = new ArrayList<>();
                    if (innerList != null) {
                        for (int mainPosition = 0; mainPosition < innerList.size(); mainPosition++) {
                            if (masterModel.getModuleID().equalsIgnoreCase(innerList.get(mainPosition).getModuleID()) &&
                                    masterModel.getComponentID().equalsIgnoreCase(innerList.get(mainPosition).getComponentID()) &&
                                    masterModel.getSubComponentID().equalsIgnoreCase(innerList.get(mainPosition).getSubComponentID())) {
                                // An option with an empty dependentOptionId is always offered, one
                                // with a dash only when the parent's answer overlaps its "|" list,
                                // and a non-empty dependency without a dash never.
                                // dependentOptionId must be non-null.
                                if (innerList.get(mainPosition).dependentOptionId.isEmpty()) {
                                    pojoList.add(new SearchableDropdownItemPojo(innerList.get(mainPosition).getOptionID(), innerList.get(mainPosition).getValue()));
                                }else if(innerList.get(mainPosition).dependentOptionId.contains("-"))
                                {
                                    String optionDependency = innerList.get(mainPosition).dependentOptionId;
                                    String[] dependentArray = optionDependency.split("-");
                                    List<String> dependentOptionArray = Arrays.asList(dependentArray[1].split("\\|"));
                                    String dependentValue = "";
                                    List<AuditSubQuestionsList> matchingLists = mainList.stream().filter(item ->
                                            dependentArray[0].equalsIgnoreCase(item.getSubComponentID())
                                    ).collect(Collectors.toList());


                                    // As in the visibility check, the parent is looked up on this
                                    // screen first and then in the global answers.
                                    if (!matchingLists.isEmpty()) {
                                        dependentValue = matchingLists.get(0).getValue();
                                    } else {

                                        List<AuditSubQuestionsList> globalMatchingLists = GlobalDeclarations.globalRecyclerData.stream().filter(item ->
                                                dependentArray[0].equalsIgnoreCase(item.getSubComponentID())
                                        ).collect(Collectors.toList());

                                        if (!globalMatchingLists.isEmpty()) {
                                            dependentValue = globalMatchingLists.get(0).getValue();
                                        }

                                    }
                                    // The parent's answer is split at commas, so for the
                                    // dependency "Q4-002|005" with Q4 answered "001,005" the
                                    // shared "005" makes the option available.
                                    List<String> values = Arrays.asList(dependentValue.split(","));
                                    if (values != null && dependentOptionArray != null && !values.isEmpty() && !dependentOptionArray.isEmpty()) {
                                        // Create a HashSet from the dependent options for efficient lookup
                                        HashSet<String> set = new HashSet<>(dependentOptionArray);

                                        // Check if any selected value is present in the HashSet
                                        boolean containsCommonElement = false;
                                        for (String element : values) {
                                            if (set.contains(element)) {
                                                containsCommonElement = true;
                                                break;
                                            }
                                        }

                                        if (containsCommonElement) {

                                            pojoList.add(new SearchableDropdownItemPojo(innerList.get(mainPosition).getOptionID(), innerList.get(mainPosition).getValue()));
                                        } else {
                                            continue;

                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The placeholder text comes from a string resource; the selection listener is
                    // created with this adapter, the holder and the row.
                    String title = context.getString(R.string.select_option);
                    viewHolder.searchableDropdown.items = pojoList;
                    viewHolder.searchableDropdown.placeholder = title;
                    viewHolder.searchableDropdown.setOnItemSelectListener(new QuestionDropdownListener(CalriNexNestedRecyclerViewAdapter.this,11,viewHolder,masterModel));

                    // With a stored answer, the shown text is the display value of the option
                    // found by sub-component id and option id; a stored id with no such option
                    // shows "No values".
                    if (!mainList.get(viewHolder.getAdapterPosition()).getValue().isEmpty()) {
                        List<AuditOptions> searchableDropdownTextLists = innerList.stream().filter(item -> item.getSubComponentID().equals(mainList.get(viewHolder.getAdapterPosition()).getSubComponentID()
                        ) && (mainList.get(viewHolder.getAdapterPosition()).getValue().equalsIgnoreCase(item.getOptionID()))
                        ).collect(Collectors.toList());

                        if (!searchableDropdownTextLists.isEmpty()) {
                            viewHolder.searchableDropdown.setDropdownText(searchableDropdownTextLists.get(0).getValue());
                        } else {
                            viewHolder.searchableDropdown.setDropdownText("No values");
                        }
                    }


                } else {
                    viewHolder.searchableDropdownLL.setVisibility(View.GONE);
                }

                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.radioListLayout.setVisibility(View.GONE);
                viewHolder.checkboxListLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.ratingLayout.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.GONE);
                viewHolder.timePickerLayout.setVisibility(View.GONE);
                viewHolder.datePickerLayout.setVisibility(View.GONE);
                viewHolder.textDataLayout.setVisibility(View.GONE);


            } else if (masterModel.getInputType().equalsIgnoreCase("ImageWithGallery")) {
                // The stored value is either a URL, loaded through Glide with a placeholder and
                // automatic disk caching, or a URI string decoded directly into a bitmap through
                // Utils.
                if (masterModel.getIsVisible().equalsIgnoreCase("Y")) {
                    viewHolder.imageLayout.setVisibility(View.VISIBLE);
                    viewHolder.imageQuestionTv.setText(masterModel.getSubComponentName());
                    viewHolder.imageQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(masterModel.getFontSize()));
                    if (!masterModel.getValue().isEmpty()) {
                        String cameraImage = masterModel.getValue();
                        if (Utils.isValidUrl(cameraImage)) {
                            Glide.with(context)
                                    .load(cameraImage)
                                    .placeholder(context.getDrawable(R.drawable.ic_baseline_downloading_24))
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .into(viewHolder.cameraIv);
                        } else {

                            Uri imageUri = Uri.parse(cameraImage);
                            viewHolder.cameraIv.setImageBitmap(Utils.loadBitmapFromUri(context, imageUri));

                        }
                    } else {
                        // Clearing cancels any Glide request still aimed at this recycled view, so
                        // a late load from a previous row cannot replace the default drawable
                        // restored next.
                        Glide.with(context).clear(viewHolder.cameraIv);
                        viewHolder.cameraIv.setImageDrawable((Drawable) viewHolder.cameraIv.getTag(R.id.cameraIv));
                        viewHolder.cameraIv.setVisibility(View.VISIBLE);
                    }
                    // Every bind attaches a fresh click listener carrying the current holder.
                    viewHolder.cameraIv.setOnClickListener(new ListRowClickListener(5,CalriNexNestedRecyclerViewAdapter.this,viewHolder));

                } else {
                    viewHolder.imageLayout.setVisibility(View.GONE);
                }


                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.radioListLayout.setVisibility(View.GONE);
                viewHolder.checkboxListLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.timePickerLayout.setVisibility(View.GONE);
                viewHolder.datePickerLayout.setVisibility(View.GONE);
                viewHolder.textDataLayout.setVisibility(View.GONE);
                viewHolder.ratingLayout.setVisibility(View.GONE);
                viewHolder.searchableDropdownLL.setVisibility(View.GONE);
            } else if (masterModel.getInputType().equalsIgnoreCase("CheckBox")) {
                // CheckBox rows store the chosen option ids as one comma-separated string.
                if (masterModel.getIsVisible().equalsIgnoreCase("Y")) {
                    viewHolder.checkboxListLayout.setVisibility(View.VISIBLE);
                    viewHolder.checkboxListQuestionTv.setText(masterModel.getSubComponentName());
                    viewHolder.checkboxListQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(masterModel.getFontSize()));
                    ArrayList<AuditOptions> allOptionList = new ArrayList<>();
                    // Options come from getCheckBoxOptionsList, which already drops those whose
                    // dependency is not met.
                    allOptionList.addAll(getCheckBoxOptionsList(masterModel));
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                    String initialSelectedOptionId = mainList.get(viewHolder.getAdapterPosition()).value;
                    int holderPosition = viewHolder.getAdapterPosition();
                    // An empty answer splits to a single empty string, which then sits in both the
                    // initial list and the selected set.
                    ArrayList<String> initialSelectedOptionIdList = new ArrayList<>(Arrays.stream(initialSelectedOptionId.split(",")).collect(Collectors.toList()));
                    CheckBoxGridAdapter adapter = new CheckBoxGridAdapter();
                    adapter.checkBoxOptions = allOptionList;
                    adapter.holderPosition = holderPosition;
                    adapter.initialSelectedOptionIds = initialSelectedOptionIdList;
                    adapter.checkBoxClickListener = this;
                    // The selected set is a separate copy, so changes the grid makes to it do not
                    // alter initialSelectedOptionIds.
                    adapter.selectedCheckboxes = new HashSet<>(initialSelectedOptionIdList);
                    viewHolder.checkBoxGridRecyclerView.setLayoutManager(layoutManager);
                    viewHolder.checkBoxGridRecyclerView.setAdapter(adapter);
                } else {
                    viewHolder.checkboxListLayout.setVisibility(View.GONE);
                }


                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.radioListLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.ratingLayout.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.GONE);
                viewHolder.timePickerLayout.setVisibility(View.GONE);
                viewHolder.datePickerLayout.setVisibility(View.GONE);
                viewHolder.textDataLayout.setVisibility(View.GONE);
                viewHolder.searchableDropdownLL.setVisibility(View.GONE);
            } else if (masterModel.getInputType().equalsIgnoreCase("RATING")) {
                // The rating listener is detached while the stored value is applied, so setRating
                // does not write back through onRatingChanged; the tag carries the row position
                // that callback uses.
                if (masterModel.getIsVisible().equalsIgnoreCase("Y")) {
                    viewHolder.ratingLayout.setVisibility(View.VISIBLE);
                    viewHolder.ratingQuestionTv.setText(masterModel.getSubComponentName());
                    viewHolder.ratingBar.setOnRatingBarChangeListener(null);
                    viewHolder.ratingBar.setTag((position));
                    if (isEditable.equalsIgnoreCase("Y")) {
                        viewHolder.ratingBar.setEnabled(true);
                    } else if (isEditable.equalsIgnoreCase("N")) {
                        viewHolder.ratingBar.setEnabled(false);
                    }
                    viewHolder.ratingQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(masterModel.getFontSize()));
                    if (masterModel.getValue() != null && !masterModel.getValue().equalsIgnoreCase("")) {
                        // Stored ratings are float text such as "3.5", as written by
                        // onRatingChanged; anything non-numeric throws here.
                        viewHolder.ratingBar.setRating(Float.parseFloat(masterModel.getValue()));
                    } else {
                        viewHolder.ratingBar.setRating(0);
                    }
                    viewHolder.ratingBar.setOnRatingBarChangeListener(this);


                } else {
                    viewHolder.ratingLayout.setVisibility(View.GONE);
                }

                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.radioListLayout.setVisibility(View.GONE);
                viewHolder.checkboxListLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.GONE);
                viewHolder.timePickerLayout.setVisibility(View.GONE);
                viewHolder.datePickerLayout.setVisibility(View.GONE);
                viewHolder.textDataLayout.setVisibility(View.GONE);
                viewHolder.searchableDropdownLL.setVisibility(View.GONE);
            } else if (masterModel.getInputType().equalsIgnoreCase("TimePicker")) {


                // The time text and its tap target are refreshed on every bind; isDisabled "Y"
                // disables the tap target, any other value enables it, and null leaves the
                // recycled state.
                if (masterModel.getIsVisible().equalsIgnoreCase("Y")) {
                    viewHolder.timePickerLayout.setVisibility(View.VISIBLE);
                    viewHolder.timePickerQuestionTv.setText(masterModel.getSubComponentName());
                    viewHolder.timePickerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(masterModel.getFontSize()));
                    if (masterModel.getValue() != null && !masterModel.getValue().equalsIgnoreCase("")) {
                        viewHolder.selectedTimeTv.setText(masterModel.getValue());
                    } else {
                        viewHolder.selectedTimeTv.setText("");
                    }

                    if (masterModel.getIsDisabled() != null) {
                        viewHolder.selectedTimeTv.setEnabled(!masterModel.getIsDisabled().equalsIgnoreCase("Y"));
                    }

                    // The listener receives the row position, this adapter, the model and the
                    // holder.
                    viewHolder.selectedTimeTv.setOnClickListener(new QuestionTimeClickListener(position,1,CalriNexNestedRecyclerViewAdapter.this,masterModel,viewHolder));
                } else {
                    viewHolder.timePickerLayout.setVisibility(View.GONE);
                }
                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.radioListLayout.setVisibility(View.GONE);
                viewHolder.checkboxListLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.GONE);
                viewHolder.datePickerLayout.setVisibility(View.GONE);
                viewHolder.textDataLayout.setVisibility(View.GONE);
                viewHolder.searchableDropdownLL.setVisibility(View.GONE);
            } else if (masterModel.getInputType().equalsIgnoreCase("DatePicker")) {
                // An empty date is filled with today's date both on screen and in the model, so it
                // counts as answered without the user opening the picker.
                if (masterModel.getIsVisible().equalsIgnoreCase("Y")) {
                    viewHolder.datePickerLayout.setVisibility(View.VISIBLE);
                    viewHolder.datePickerQuestionTv.setText(masterModel.getSubComponentName());
                    viewHolder.datePickerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(masterModel.getFontSize()));

                    if (masterModel.getValue() != null && !masterModel.getValue().equalsIgnoreCase("")) {
                        viewHolder.selectedDateTv.setText(masterModel.getValue());
                    } else {
                        viewHolder.selectedDateTv.setText("");
                    }
                    mYear = calendar.get(Calendar.YEAR);
                    mMonth = calendar.get(Calendar.MONTH);
                    mDay = calendar.get(Calendar.DAY_OF_MONTH);
                    // Default an empty date to today, except for question C14/Q72
                    if (!(mainList.get(position).getComponentID().equalsIgnoreCase("C14") && mainList.get(position).getSubComponentID().equalsIgnoreCase("Q72"))) {
                        if (mainList.get(position).getValue() == null || mainList.get(position).getValue().isEmpty()) {
                            // The date is day-month-year without zero padding: day 5 of Calendar
                            // month 2 becomes "5-3-" followed by the year.
                            viewHolder.selectedDateTv.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
                            mainList.get(position).setValue(mDay + "-" + (mMonth + 1) + "-" + mYear);
                        }
                    }
                    // Each bind attaches a listener tied to this position and holder.
                    viewHolder.datePickerIv.setOnClickListener(new RowPayloadClickListener(CalriNexNestedRecyclerViewAdapter.this,position, 2, viewHolder ));


                } else {

                    viewHolder.datePickerLayout.setVisibility(View.GONE);
                }

                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.radioListLayout.setVisibility(View.GONE);
                viewHolder.checkboxListLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.imageLayout.setVisibility(View.GONE);
                viewHolder.timePickerLayout.setVisibility(View.GONE);
                viewHolder.textDataLayout.setVisibility(View.GONE);
                viewHolder.searchableDropdownLL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes the watcher stored under the given tag key, if any; on a holder's first bind the tag
     * is empty and nothing happens. Callers store each new watcher under the same key.
     */
    private static void removeTextWatcher(EditText field, int key) {
        Object previous = field.getTag(key);
        if (previous instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) previous);
        }
    }

    /**
     * Clears, recursively, the answers of rows whose whole dependentId equals the given id
     * ignoring case, then those of rows depending on each cleared row's sub-component id. Rows
     * whose dependentId uses the dash, "&&", "==" or comma forms do not match a bare id. Only
     * recyclerData is touched and nothing is refreshed, so the caller must notify. Dependencies
     * must not form a cycle, since each cleared row recurses on its own id.
     */
    public void clearAllChildValues(String parentComponentID ){
        List<AuditSubQuestionsList> matchingDependentLists = recyclerData.stream().filter(item ->
                parentComponentID.equalsIgnoreCase(item.getDependentId())
        ).collect(Collectors.toList());
        if(!matchingDependentLists.isEmpty()) {
            matchingDependentLists.forEach(item -> {

                item.setValue("");
                String subComponent = item.getSubComponentID();
                clearAllChildValues(subComponent);

            });
        }
    }

    /**
     * Narrows a Radio question's options from its "==" or comma dependentId, whose parts are
     * parent sub-component ids. Each parent found here whose answer is a known option id adds that
     * id to selectedOptionIds; missing or unanswered parents add nothing. "==" lists keep the
     * options matching one shared answer or apply fixed rules for two distinct answers; comma
     * lists keep the options whose ids are among the answers 001, 002 and 003. When a rule's
     * conditions are not met, all options are returned in a new list.
     */
    public ArrayList<AuditOptions> filterOptionBasedOnDependentIds(String QuestionSubComponentID,ArrayList<AuditOptions> optionList)
    {
       ArrayList<AuditSubQuestionsList> tempRecyclerList =  recyclerData;
       ArrayList<AuditOptions> tempActualList =  optionList;
        ArrayList<AuditOptions> finalfilteredList = new ArrayList<>();
        String[] subComponentArray;
        boolean containsComma = false;
        if(QuestionSubComponentID.contains(","))
        {
            containsComma = true;
            subComponentArray = QuestionSubComponentID.split(",");
        }
        else {
          subComponentArray = QuestionSubComponentID.split("==");
        }
        ArrayList<String> selectedOptionIds = new ArrayList<>();
        ArrayList<AuditOptions> tempInnerRecyclerData = new ArrayList<>();
        // Collect the option ids answered on each parent question
        for(int k = 0;k < subComponentArray.length;k ++)
        {
            final int index = k;
            List<AuditSubQuestionsList> matchingDependentLists = tempRecyclerList.stream().filter(item ->
                    subComponentArray[index].equalsIgnoreCase(item.getSubComponentID())
            ).collect(Collectors.toList());

            if(!matchingDependentLists.isEmpty())
            {
                // Only the first matching option's id is taken, which equals the parent's answer
                // up to letter case; the lookup spans the options of every question.
                List<AuditOptions> dependentOptionsList = recyclerInnerData.stream().filter(item ->
                        matchingDependentLists.get(0).getValue().equalsIgnoreCase(item.getOptionID())
                ).collect(Collectors.toList());

                if(!dependentOptionsList.isEmpty())
                {
                    selectedOptionIds.add(dependentOptionsList.get(0).getOptionID());
                }

            }
        }


        // "==" form with at most one distinct answer. When every parent answered, for "Q1==Q2"
        // with both answered "001" only options with id "001" stay; if Q2 is unanswered the count
        // is 1, not 2, and all options stay.
        if(!containsComma) {
            if (selectedOptionIds.isEmpty() || selectedOptionIds.size() == 1 || new HashSet<String>(selectedOptionIds).size() == 1) {
                if (selectedOptionIds.size() == subComponentArray.length) {
                    finalfilteredList.addAll(tempActualList.stream().filter(action -> selectedOptionIds.contains(action.getOptionID())
                    ).collect(Collectors.toList()));
                } else {
                    finalfilteredList.addAll(tempActualList);
                }
            } else {

                // Two or more distinct answers with every parent answered: exactly the pairs
                // {001,002} or {001,003} keep only option 002, any other pair keeps 002 and 003,
                // and three or more distinct answers keep everything. For Q1 = "002" and Q2 =
                // "003" the result is options 002 and 003.
                if (selectedOptionIds.size() == subComponentArray.length) {
                    HashSet<String> set = new HashSet<>(selectedOptionIds);
                    if (set.size() == 2) {
                        if ((set.contains("001") && set.contains("002")) || (set.contains("001") && set.contains("003"))) {
                            finalfilteredList.addAll(tempActualList.stream().filter(action -> action.getOptionID().equalsIgnoreCase("002")
                            ).collect(Collectors.toList()));
                        } else {
                            finalfilteredList.addAll(tempActualList.stream().filter(action -> (action.getOptionID().equalsIgnoreCase("002") || action.getOptionID().equalsIgnoreCase("003"))
                            ).collect(Collectors.toList()));
                        }
                    } else {
                        finalfilteredList.addAll(tempActualList);
                    }
                } else {
                    finalfilteredList.addAll(tempActualList);
                }
            }
        }else {
            // Comma form: counts the listed parents present in this list, answered or not.
            int succcessEntryCount = 0;
            if (containsComma) {
                for (String value : subComponentArray) {
                    List<AuditSubQuestionsList> matchingDependentLists = tempRecyclerList.stream().filter(item ->
                            value.equalsIgnoreCase(item.getSubComponentID())
                    ).collect(Collectors.toList());
                    if (!matchingDependentLists.isEmpty()) {

                        succcessEntryCount = succcessEntryCount + 1;

                    }
                }
            }

            // Equal counts mean every present parent answered with a known option id. The branches
            // below then keep exactly the options whose ids are in the set of answers among 001,
            // 002 and 003: answers "001,003" keep options 001 and 003, while an empty set, as when
            // all answers lie outside those three, keeps every option.
            if (succcessEntryCount == selectedOptionIds.size()) {
                HashSet<String> set = new HashSet<>(selectedOptionIds.stream().filter(item ->
                        item.equals("001") || item.equals("002") || item.equals("003")
                ).collect(Collectors.toList()));
                if (set.size() == 1) {
                    if (set.contains("001")) {
                        finalfilteredList.addAll(tempActualList.stream().filter(action -> action.getOptionID().equalsIgnoreCase("001")
                        ).collect(Collectors.toList()));
                    } else if (set.contains("002")) {
                        finalfilteredList.addAll(tempActualList.stream().filter(action -> action.getOptionID().equalsIgnoreCase("002")
                        ).collect(Collectors.toList()));
                    } else if (set.contains("003")) {
                        finalfilteredList.addAll(tempActualList.stream().filter(action -> action.getOptionID().equalsIgnoreCase("003")
                        ).collect(Collectors.toList()));
                    }
                    else{
                        finalfilteredList.addAll(tempActualList);
                    }
                } else if (set.size() == 2) {
                    if ((set.contains("001") && set.contains("002"))) {
                        finalfilteredList.addAll(tempActualList.stream().filter(action ->
                                action.getOptionID().equalsIgnoreCase("001") || action.getOptionID().equalsIgnoreCase("002")
                        ).collect(Collectors.toList()));
                    } else if ((set.contains("001") && set.contains("003"))) {
                        finalfilteredList.addAll(tempActualList.stream().filter(action ->
                                action.getOptionID().equalsIgnoreCase("001") || action.getOptionID().equalsIgnoreCase("003")
                        ).collect(Collectors.toList()));
                    } else if ((set.contains("002") && set.contains("003"))) {
                        finalfilteredList.addAll(tempActualList.stream().filter(action ->
                                action.getOptionID().equalsIgnoreCase("002") || action.getOptionID().equalsIgnoreCase("003")
                        ).collect(Collectors.toList()));
                    }
                    else {
                        finalfilteredList.addAll(tempActualList);
                    }

                }
                else if (set.size() == 3)
                {
                    if((set.contains("001") && set.contains("002") && set.contains("003")))
                    {
                        finalfilteredList.addAll(tempActualList.stream().filter(action ->
                                action.getOptionID().equalsIgnoreCase("001") || action.getOptionID().equalsIgnoreCase("002") || action.getOptionID().equalsIgnoreCase("003")
                        ).collect(Collectors.toList()));
                    }else {
                        finalfilteredList.addAll(tempActualList);
                    }
                }
                else {
                    finalfilteredList.addAll(tempActualList);
                }


            } else {
                finalfilteredList.addAll(tempActualList);
            }
        }
        return finalfilteredList;
    }

    /**
     * Builds the display values offered by a Dropdown question from its parents' answers,
     * collecting those answers the same way as filterOptionBasedOnDependentIds. An empty result
     * tells the caller to offer every option. It reads spinnerOptions and spinnerList, so it must
     * run after they are filled for the current row.
     */
    public ArrayList<String> getFilteredallParentQuestionsValueList(String[] subComponentArray,boolean containsComma)
    {
        ArrayList<AuditSubQuestionsList> tempRecyclerList =  recyclerData;
        ArrayList<AuditOptions> tempInnerRecyclerList =  recyclerInnerData;
        ArrayList<String> selectedOptionIds = new ArrayList<>();
        ArrayList<String> finalfilteredList = new ArrayList<>();
        for(int k = 0;k < subComponentArray.length;k ++)
        {
            final int index = k;
            List<AuditSubQuestionsList> matchingDependentLists = tempRecyclerList.stream().filter(item ->
                    subComponentArray[index].equalsIgnoreCase(item.getSubComponentID())
            ).collect(Collectors.toList());

            if(!matchingDependentLists.isEmpty())
            {
                List<AuditOptions> dependentOptionsList = tempInnerRecyclerList.stream().filter(item ->
                       matchingDependentLists.get(0).getValue().equalsIgnoreCase(item.getOptionID())
                ).collect(Collectors.toList());

                if(!dependentOptionsList.isEmpty())
                {
                    selectedOptionIds.add(dependentOptionsList.get(0).getOptionID());
                }

            }
        }

        // No resolved parent answer: the empty list is returned.
        if (!selectedOptionIds.isEmpty()) {
            if (selectedOptionIds.isEmpty() || selectedOptionIds.size() == 1 || new HashSet<String>(selectedOptionIds).size() == 1) {
                // Narrowing happens only with several parents, all answered with the same option
                // id; both separator forms then give the same result. For "Q1,Q2" both answered
                // "002" the result is the display values of this question's options with id "002",
                // or the full spinnerList when none has it; a single parent, mixed answers or a
                // missing answer give all option values.
                if (selectedOptionIds.size() > 1) {
                    if (selectedOptionIds.size() == subComponentArray.length) {
                        if (containsComma) {
                            String optionID = selectedOptionIds.get(0);
                            List<AuditOptions> dependentValue = spinnerOptions.stream().filter(item ->
                                   optionID.equals(item.getOptionID())
                            ).collect(Collectors.toList());

                            if (!dependentValue.isEmpty()) {
                                finalfilteredList.addAll(dependentValue.stream().map(item -> item.getValue()).collect(Collectors.toList()));
                            }
                            else{
                                finalfilteredList.addAll(spinnerList);
                            }
                        } else {
                            List<AuditOptions> filteredOptions = spinnerOptions.stream().filter(item -> selectedOptionIds.contains(item.getOptionID())
                            ).collect(Collectors.toList());
                            if (!filteredOptions.isEmpty()) {
                                finalfilteredList.addAll(filteredOptions.stream().map(item -> item.getValue()).collect(Collectors.toList()));
                            } else {
                                finalfilteredList.addAll(spinnerList);
                            }
                        }
                    } else {
                        finalfilteredList.addAll(spinnerOptions.stream().map(item -> item.getValue()).collect(Collectors.toList()));
                    }
                } else {
                    finalfilteredList.addAll(spinnerOptions.stream().map(item -> item.getValue()).collect(Collectors.toList()));
                }
            } else {
                finalfilteredList.addAll(spinnerOptions.stream().map(item -> item.getValue()).collect(Collectors.toList()));
            }
        }
        return finalfilteredList;
    }

    /**
     * Keeps the candidate display values whose own option dependency is met. For each value, the
     * first option of the current Dropdown row with that text, ignoring case, is checked: a
     * "Qn-id" dependency keeps the value only when Qn's stored answer is itself a known option id
     * equal to id. Values with no dependency, or with no matching option, pass through.
     */
    public ArrayList<String> getFilteredQuestionOptionList( ArrayList<String> filteredOptions)
    {
        ArrayList<String> filteredQuestionOptionList = new ArrayList<>();
        ArrayList<AuditSubQuestionsList> recyclerDataList = recyclerData;
        ArrayList<AuditOptions> recyclerInnerDataList = recyclerInnerData;
        for (int j = 0; j < filteredOptions.size(); j++) {
            String currentoption = filteredOptions.get(j);

            List<AuditOptions> filteredLists = spinnerOptions.stream().filter(item ->
                    currentoption.equalsIgnoreCase(item.getValue())
            ).collect(Collectors.toList());

            if(!filteredLists.isEmpty()) {

                // dependentOptionId must be non-null. For "Q7-002": Q7 answered "002" keeps the
                // value, a Q7 answer of "001" drops it.
                if (!filteredLists.get(0).dependentOptionId.isEmpty() && filteredLists.get(0).dependentOptionId.contains("-"))
                {
                    String dependency = filteredLists.get(0).dependentOptionId;
                    String[] dependecyArray = dependency.split("-");

                    List<AuditSubQuestionsList> matchingQuestionList = recyclerDataList.stream().filter(item ->
                            dependecyArray[0].equals(item.getSubComponentID())
                    ).collect(Collectors.toList());

                    // A Qn missing from this screen drops the value; the global answers are not
                    // consulted here.
                    if(!matchingQuestionList.isEmpty()) {
                        String dependencyValue = matchingQuestionList.get(0).value;
                        List<AuditOptions> recyclerInnerOptionsList = recyclerInnerDataList.stream().filter(item ->
                              dependencyValue.equals(item.getOptionID())
                        ).collect(Collectors.toList());

                        if(!recyclerInnerOptionsList.isEmpty()) {
                            if (recyclerInnerOptionsList.get(0).getOptionID().equals(dependecyArray[1])) {
                                filteredQuestionOptionList.add(filteredOptions.get(j));
                            }
                        }
                    }
                } else {
                    filteredQuestionOptionList.add(filteredOptions.get(j));
                }
            }
            else{
                filteredQuestionOptionList.add(filteredOptions.get(j));
            }
        }
        return filteredQuestionOptionList;
    }
    /**
     * Returns the options of the given CheckBox question, matched by module, component and
     * sub-component ids, that may be offered now. No dependency keeps an option; a "Qn-id"
     * dependency keeps it when Qn's comma-separated answer contains id exactly, or when id is
     * "ALL" in any case; a non-empty dependency without a dash drops it. For "Q9-003" with Q9
     * answered "001,003" the option is kept.
     */
    public ArrayList<AuditOptions> getCheckBoxOptionsList(AuditSubQuestionsList mAuditSubQuestionsList) {
        ArrayList<AuditOptions> mAuditOptionsArrayList = new ArrayList<>();
        ArrayList<AuditOptions> mAuditOptionsArrayList1 = new ArrayList<>();
        if (recyclerInnerData != null) {
            for (int j = 0; j < recyclerInnerData.size(); j++) {
                if (mAuditSubQuestionsList.getModuleID().equalsIgnoreCase(recyclerInnerData.get(j).getModuleID()) &&
                        mAuditSubQuestionsList.getComponentID().equalsIgnoreCase(recyclerInnerData.get(j).getComponentID()) &&
                        mAuditSubQuestionsList.getSubComponentID().equalsIgnoreCase(recyclerInnerData.get(j).getSubComponentID())) {
                    mAuditOptionsArrayList.add(recyclerInnerData.get(j));
                }
            }
        }
        for (int i = 0; i < mAuditOptionsArrayList.size(); i++) {

            if (mAuditOptionsArrayList.get(i).getDependentOptionId() != null && !mAuditOptionsArrayList.get(i).getDependentOptionId().isEmpty()) {
                if (mAuditOptionsArrayList.get(i).getDependentOptionId().contains("-")) {
                    String dependent = mAuditOptionsArrayList.get(i).getDependentOptionId();
                    String[] dependentArray = dependent.split("-");
                    List<AuditSubQuestionsList> filteredDependentQuestionList =
                            recyclerData.stream().filter(item ->
                                    dependentArray[0].equalsIgnoreCase(item.getSubComponentID())
                            ).collect(Collectors.toList());

                    if (!filteredDependentQuestionList.isEmpty()) {
                        String currentDependentQuestionFilteredVal = filteredDependentQuestionList.get(0).getValue();
                        String[] stringList = currentDependentQuestionFilteredVal.split(",");
                        List<String> filteredLists = Arrays.asList(stringList);
                        if (filteredLists.contains(dependentArray[1])) {
                            mAuditOptionsArrayList1.add(mAuditOptionsArrayList.get(i));
                        }
                    }
                    // "ALL" is tested apart from the parent lookup, so such options are kept even
                    // when Qn is missing or unanswered.
                    if (dependentArray[1].equalsIgnoreCase("ALL")) {
                        mAuditOptionsArrayList1.add(mAuditOptionsArrayList.get(i));
                    }
                }
            } else {
                mAuditOptionsArrayList1.add(mAuditOptionsArrayList.get(i));
            }
        }
        return mAuditOptionsArrayList1;
    }



    /**
     * Zero rows while recyclerData is null.
     */
    @Override
    public int getItemCount() {

        if (recyclerData != null)
            return recyclerData.size();

        else
            return 0;
    }


    /**
     * Merges one answer into the global list shared across screens, matching on module, component
     * and sub-component ids ignoring case. An existing entry receives only the value; its other
     * fields stay as they were. A new entry is added as the given object itself, not a copy, so
     * later changes made through that object also show in the global list.
     */
    public static void updateGlobalRecyclerData(AuditSubQuestionsList updateQuestion) {

        int index = -1;
        List<AuditSubQuestionsList> globalData = GlobalDeclarations.globalRecyclerData;

        // globalRecyclerData must be initialised; a null list throws here.
        for (int i = 0; i <globalData.size(); i++) {
            AuditSubQuestionsList existingItem = globalData.get(i);
            if (existingItem.getModuleID().equalsIgnoreCase(updateQuestion.getModuleID()) &&
                    existingItem.getComponentID().equalsIgnoreCase(updateQuestion.getComponentID()) &&
                    existingItem.getSubComponentID().equalsIgnoreCase(updateQuestion.getSubComponentID()) ){
                index = i;
                break;
            }
        }

        if (index != -1) {
            // Update the item in the global list
            globalData.get(index).setValue(updateQuestion.getValue());
        } else {
            // If the item doesn't exist, add it to the global list
            globalData.add(updateQuestion);
        }
    }

    /**
     * The button's tag must hold the row position as an Integer. The row stores "Y" when checked
     * and "N" when not, and the full refresh lets rows depending on it recompute their visibility.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        ArrayList<AuditSubQuestionsList> localList = recyclerData;
        if (b) {
            localList.get((Integer) compoundButton.getTag()).setValue("Y");
        } else {
            localList.get((Integer) compoundButton.getTag()).setValue("N");
        }
        notifyDataSetChanged();
    }

    /**
     * Position 0 is the "Select" entry and clears the answer and the Others fields; any other
     * position stores the spinnerOptions entry whose value is the shown text.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        ArrayList<AuditSubQuestionsList> localList = recyclerData;
        ArrayList<AuditOptions> optionsList = spinnerOptions;

        if (position != 0) {


            if (optionsList != null) {
                String shownValue = String.valueOf(adapterView.getItemAtPosition(position));
                position = position - 1; //To reduce one position because of adding select as one deafult value in dropdown
                // The shown list may be narrowed, so the pick is matched to its option by text.
                for (int i = 0; i < optionsList.size(); i++) {
                    if (optionsList.get(i).getValue().equals(shownValue)) {
                        position = i;
                        break;
                    }
                }
                // True only when the picked text differs from the stored value, ignoring case, so
                // choosing the already stored option causes no refresh.
                notifyCalled = !optionsList.get(position).getValue().equalsIgnoreCase(localList.get((Integer) adapterView.getTag()).getValue());
                // "Others" turns on the free-text box; any other choice turns it off and discards
                // the typed text.
                if (optionsList.get(position).getValue().equalsIgnoreCase("Others")) {
                    localList.get((Integer) adapterView.getTag()).setOthersFlag("Y");
                } else {
                    localList.get((Integer) adapterView.getTag()).setOthersFlag("N");
                    localList.get((Integer) adapterView.getTag()).setOthersValue("");

                }
                // The refresh is only requested here; rows are rebound on a later layout pass,
                // after the setters below have stored the new answer.
                if (notifyCalled) {
                    notifyDataSetChanged();
                }
                localList.get((Integer) adapterView.getTag()).setValue(optionsList.get(position).getValue());
                localList.get((Integer) adapterView.getTag()).setSelectedOptionId(optionsList.get(position).getOptionID());
            } else {
                // Without an option list the pick is treated as clearing the answer.
                notifyCalled = !"".equalsIgnoreCase(localList.get((Integer) adapterView.getTag()).getValue());

                localList.get((Integer) adapterView.getTag()).setOthersFlag("N");
                localList.get((Integer) adapterView.getTag()).setOthersValue("");
                if (notifyCalled) {
                    notifyDataSetChanged();
                }
                localList.get((Integer) adapterView.getTag()).setValue("");
                localList.get((Integer) adapterView.getTag()).setSelectedOptionId("");
            }
        } else {
            // "Select": a refresh is needed only if there was an answer to clear.
            notifyCalled = !"".equalsIgnoreCase(localList.get((Integer) adapterView.getTag()).getValue());
            localList.get((Integer) adapterView.getTag()).setOthersFlag("N");
            localList.get((Integer) adapterView.getTag()).setOthersValue("");
            if (notifyCalled) {
                notifyDataSetChanged();
            }
            localList.get((Integer) adapterView.getTag()).setValue("");
            localList.get((Integer) adapterView.getTag()).setSelectedOptionId("");
        }
    }

    /**
     * Handled like choosing "Select": the answer, option id and Others fields are cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        ArrayList<AuditSubQuestionsList> localList = recyclerData;
        notifyCalled = !"".equalsIgnoreCase(localList.get((Integer) adapterView.getTag()).getValue());
        localList.get((Integer) adapterView.getTag()).setOthersFlag("N");
        localList.get((Integer) adapterView.getTag()).setOthersValue("");
        if (notifyCalled) {
            notifyDataSetChanged();
        }
        localList.get((Integer) adapterView.getTag()).setValue("");
        localList.get((Integer) adapterView.getTag()).setSelectedOptionId("");
    }

    /**
     * Stores the float as text, so 3 stars become "3.0" and half a star "0.5". No refresh is
     * requested, so rows depending on a rating are re-evaluated only at their next bind.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        ArrayList<AuditSubQuestionsList> localList = recyclerData;
        localList.get((Integer) ratingBar.getTag()).setValue(v + "");
    }

    /**
     * Holder for every widget in the shared row layout; onCreateViewHolder assigns the fields
     * after construction.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout checkboxLayout, spinnerLayout, radioLayout, textWithValueLayout, editTextLayout, ratingLayout, imageLayout, datePickerLayout, timePickerLayout, textDataLayout;
        public LinearLayout radioListLayout, checkboxListLayout, searchableDropdownLL;
        public CardView simpleTextLayout;
        public TextView questionTv, textValue, spinnerQuestionTv, radioListQuestionTv, checkboxQuestionTv, checkboxListQuestionTv, ratingQuestionTv, imageQuestionTv, datePickerQuestionTv, timePickerQuestionTv, selectedTimeTv, selectedDateTv, searchableDropdownTv, simpleTextView, simpleTextDataView;
        public Spinner spinner;
        public RadioButton radioButton1, radioButton2;
        public TextInputEditText editText;
        public RecyclerView radioGridRecyclerView, checkBoxGridRecyclerView;
        public RatingBar ratingBar;
        public TextInputLayout editLayout;
        public ImageView datePickerIv, cameraIv, faqImage;
        public TextView radioQuestionTv;
        public RadioGroup radioGroup;
        public CheckBox checkBox;
        public SearchableDropdown searchableDropdown;
        public EditText spinnerEt;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * The first button maps to index 0, the second to 1 and any other id to 0, indexing radioList,
     * which holds the options of the last bound Radio row. That option's display value is stored
     * on the row at the group's tag. "No" shows every other row sharing the component and
     * sub-component ids, makes it mandatory and clears its Others text; "Yes" hides those rows,
     * makes them optional and clears their answers; both refresh the list, while any other value
     * is stored without a refresh.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        ArrayList<AuditSubQuestionsList> localList = recyclerData;
        int index = 0;
        if (i == R.id.radioButton1) {
            index = 0;
        } else if (i == R.id.radioButton2) {
            index = 1;
        } else {
            index = 0;
        }

        // A Radio row must have been bound first, and radioList must hold at least two options
        // when the second button is chosen.
        localList.get((Integer) radioGroup.getTag()).setValue(radioList.get(index).getValue());

        if (radioList.get(index).getValue().equalsIgnoreCase("No")) {

            for (int k = 0; k < localList.size(); k++) {
                if (k != (Integer) radioGroup.getTag()) {
                    if ((localList.get((Integer) radioGroup.getTag()).getComponentID().equalsIgnoreCase(localList.get(k).getComponentID())) && localList.get((Integer) radioGroup.getTag()).getSubComponentID().equalsIgnoreCase(localList.get(k).getSubComponentID())) {
                        // The bind step recomputes isVisible for rows whose dependentId has a
                        // dash, so for those rows the flag set here lasts only until their next
                        // bind.
                        localList.get(k).setIsVisible("Y");
                        localList.get(k).setIsMandatory("Y");
                        localList.get(k).setValue(localList.get(k).getValue());
                        localList.get(k).setSelectedOptionId(localList.get(k).getSelectedOptionId());
                        localList.get(k).setOthersValue("");
                    }
                }
            }
            notifyDataSetChanged();
        } else if (radioList.get(index).getValue().equalsIgnoreCase("Yes")) {
            for (int k = 0; k < localList.size(); k++) {
                if (k != (Integer) radioGroup.getTag()) {
                    if ((localList.get((Integer) radioGroup.getTag()).getComponentID().equalsIgnoreCase(localList.get(k).getComponentID())) && localList.get((Integer) radioGroup.getTag()).getSubComponentID().equalsIgnoreCase(localList.get(k).getSubComponentID())) {
                        localList.get(k).setIsVisible("N");
                        localList.get(k).setIsMandatory("N");
                        localList.get(k).setValue("");
                        localList.get(k).setSelectedOptionId("");

                    }
                }
            }

            notifyDataSetChanged();
        }


    }
}
