/*
 * Binds one of two row lists to a RecyclerView, and the adapterKind set by the chosen constructor
 * picks the layout, the holder class and the binding branch in every override. Kind 0 shows a name
 * for each MandalList row and attaches a click handler carrying that row and its position. Kind 1
 * renders each SubmitAgenda as a form with a header, texts, yes/no radios, a resolution spinner
 * built from the ResolutionDropDownOptionsBean list, and remarks fields whose visibility, hint and
 * enabled state follow the item's resolution fields. Text watchers are tracked per field in a map,
 * so a recycled holder keeps only one watcher per field from this adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import agenda.ui.AgendaViewHolder;
import agenda.ui.RemarksWatcher;
import app.attendance.RadioCheckListener;

import com.ap.schoolattendance.beans.MandalList;
import com.ap.schoolattendance.beans.smc.ResolutionDropDownOptionsBean;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.google.android.material.textfield.TextInputLayout;
import com.ap.schoolattendance.R;

import java.util.ArrayList;
import java.util.HashMap;

import android.text.TextWatcher;

public final class MandalAgendaAdapter extends RecyclerView.Adapter {
    /**
     * Set once by each constructor, 0 for the mandal list and 1 for agendas. The switches in
     * getItemCount, onBindViewHolder and onCreateViewHolder branch on it, so the holder casts
     * depend on it matching the inflated layout.
     */
    public final int adapterKind;
    /**
     * Rows read by position: kind 0 casts them to MandalList and kind 1 casts them to
     * SubmitAgenda.
     */
    public ArrayList items;
    /**
     * In kind 1 these are ResolutionDropDownOptionsBean entries. Their option values fill the
     * spinner, and their option ids are matched against an item's resolution name.
     */
    public ArrayList options;
    public final Context context;
    /**
     * One list shared by every spinner this adapter fills: "Select" followed by the option values,
     * so spinner index equals option index plus 1.
     */
    public final ArrayList spinnerItems;
    /**
     * Remembers the last watcher this adapter put on each text field, keyed by the field view
     * itself.
     */
    private final HashMap<TextView, TextWatcher> watchers = new HashMap<>();

    /**
     * HashMap.put returns the watcher previously stored for this view, which is detached before
     * the new one is added. Without this, each rebind of a recycled holder would stack another
     * listener on the same field.
     */
    private void replaceWatcher(TextView view, TextWatcher watcher) {
        TextWatcher old = this.watchers.put(view, watcher);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        view.addTextChangedListener(watcher);
    }

    /**
     * Kind 0 constructor. The second list is stored as options, but kind 0 binding never reads it.
     * The empty lists assigned first are replaced by the arguments.
     */
    public MandalAgendaAdapter(Context context, ArrayList mandalList, ArrayList mandalListss) {
        this.adapterKind = 0;
        this.items = new ArrayList();
        this.options = new ArrayList();
        this.spinnerItems = new ArrayList();
        this.context = context;
        this.items = mandalList;
        this.options = mandalListss;
    }

    // Kind 1: Agenda adapter
    public MandalAgendaAdapter(ArrayList agendaList, Context activity, ArrayList resolutionDropDownOptions) {
        // spinnerItems starts empty here and is filled the first time a spinner without an adapter
        // is bound.
        this.adapterKind = 1;
        this.spinnerItems = new ArrayList();
        this.items = agendaList;
        this.options = resolutionDropDownOptions;
        this.context = activity;
    }

    @Override
    public int getItemCount() {
        // Both branches give 0 for a null list and the list size otherwise.
        switch (this.adapterKind) {
            case 0:
                return this.items != null ? this.items.size() : 0;
            default:
                return (this.items != null && this.items.size() > 0) ? this.items.size() : 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int i = 0;
        switch (this.adapterKind) {

            case 0: {
                // Kind 0 binding: sets the name and gives the row layout a ClickHandler2 built
                // with this adapter, the bound position and the row.
                MandalNameViewHolder mandalViewHolder = (MandalNameViewHolder) holder;
                MandalList mandalList = (MandalList) this.items.get(position);
                mandalViewHolder.mandalName.setText(mandalList.getMandalName());
                mandalViewHolder.linearLayout.setOnClickListener(
                        new ClickHandler2(this, position, mandalList));
                return;
            }

            default: {
                AgendaViewHolder viewHolder = (AgendaViewHolder) holder;
                // Each field is read from the item at getAdapterPosition(), while the header
                // number below uses the position argument.
                int adapterPosition = viewHolder.getAdapterPosition();
                String agendaName = ((SubmitAgenda) this.items.get(adapterPosition)).getAgendaName();
                viewHolder.agendaText.setText(agendaName);

                // Numbered from 1 for display: position 0 gives "Agenda 1" and position 4 gives
                // "Agenda 5".
                int i2 = position + 1;
				String glossaryTermAgendaTitle = "Agenda";
                StringBuilder sb = new StringBuilder(String.valueOf(glossaryTermAgendaTitle));
                sb.append(" ");
                sb.append(i2);
                String sb2 = sb.toString();
                viewHolder.agendaHeader.setText(sb2);

                int adapterPosition2 = viewHolder.getAdapterPosition();
                String subAgendaName = ((SubmitAgenda) this.items.get(adapterPosition2)).getSubAgendaName();
                viewHolder.subAgendaText.setText(subAgendaName);

                int adapterPosition3 = viewHolder.getAdapterPosition();
                String subjectName2 = ((SubmitAgenda) this.items.get(adapterPosition3)).getSubjectName();
                viewHolder.topicText.setText(subjectName2);
				
                int adapterPosition4 = viewHolder.getAdapterPosition();
                // A resolution of "N" in any case shows the editable remarks layout and hides the
                // previous-remarks block. Any other value, null included, does the reverse.
                boolean equalsIgnoreCase = "N".equalsIgnoreCase(((SubmitAgenda) this.items.get(adapterPosition4)).
						getResolution());
                View view = viewHolder.previousRemarksLayout;
                TextInputLayout textInputLayout = viewHolder.remarksLayout;
                if (equalsIgnoreCase) {
                    textInputLayout.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    textInputLayout.setVisibility(View.GONE);
                }

                int adapterPosition5 = viewHolder.getAdapterPosition();
                String preResolutionRemarks = ((SubmitAgenda) this.items.get(adapterPosition5)).getPreResolutionRemarks();
                TextView textView = viewHolder.reasonsRemarksEdit;
                TextView textView2 = viewHolder.percentageRemarksEdit;
                View linearLayout = viewHolder.reasonsRemarksLayout;
                View linearLayout2 = viewHolder.percentageRemarksLayout;
                // Only a non-empty pre-resolution remark changes the radios or shows a percentage
                // or reasons field. With null or "", these views are left as the holder already
                // had them.
                if (preResolutionRemarks != null
                        && !((SubmitAgenda) this.items.get(viewHolder.getAdapterPosition())).getPreResolutionRemarks().isEmpty()) {
                    int adapterPosition6 = viewHolder.getAdapterPosition();
					String glossaryTermAgendaPreviousMeetingE = "సంతృప్తికరం";
                    // The remark is compared, ignoring case, with two fixed literals. The first
                    // checks yesRadio and the second checks noRadio, each unchecking the other
                    // radio.
                    if (((SubmitAgenda) this.items.get(adapterPosition6)).getPreResolutionRemarks().equalsIgnoreCase(glossaryTermAgendaPreviousMeetingE)) {
                        viewHolder.yesRadio.setChecked(true);
                        viewHolder.noRadio.setChecked(false);
                    } else {
                        int adapterPosition7 = viewHolder.getAdapterPosition();
						String glossaryTermAgendaPreviousMeetingNot = "సంతృప్తికరంగా లేదు";
                        if (((SubmitAgenda) this.items.get(adapterPosition7)).getPreResolutionRemarks().equalsIgnoreCase(glossaryTermAgendaPreviousMeetingNot)) {
                            viewHolder.yesRadio.setChecked(false);
                            viewHolder.noRadio.setChecked(true);
                        } else {
                            int adapterPosition8 = viewHolder.getAdapterPosition();
                            // The remark matched neither literal. Resolution name "P2" shows it in
                            // the percentage field and "P3" shows it in the reasons field, each
                            // hiding the other layout; any other name leaves both layouts
                            // untouched.
                            if ("P2".equalsIgnoreCase(((SubmitAgenda) this.items.get(adapterPosition8)).getResolutionName())) {
                                linearLayout2.setVisibility(View.VISIBLE);
                                linearLayout.setVisibility(View.GONE);
                                int adapterPosition9 = viewHolder.getAdapterPosition();
                                String preResolutionRemarks2 = ((SubmitAgenda) this.items.get(adapterPosition9)).getPreResolutionRemarks();
                                textView2.setText(preResolutionRemarks2);
                            } else {
                                int adapterPosition10 = viewHolder.getAdapterPosition();
                                if ("P3".equalsIgnoreCase(((SubmitAgenda) this.items.get(adapterPosition10)).getResolutionName())) {
                                    linearLayout2.setVisibility(View.GONE);
                                    linearLayout.setVisibility(View.VISIBLE);
                                    int adapterPosition11 = viewHolder.getAdapterPosition();
                                    String preResolutionRemarks3 = ((SubmitAgenda) this.items.get(adapterPosition11)).getPreResolutionRemarks();
                                    textView.setText(preResolutionRemarks3);
                                }
                            }
                        }
                    }
                }

                Spinner spinner = viewHolder.resolutionSpinner;
                // The spinner's list is built only when the spinner has no adapter yet, so a
                // recycled spinner keeps its adapter. Building clears the shared list and refills
                // it with "Select" plus each option value in order.
                if (spinner.getAdapter() == null) {
                    this.spinnerItems.clear();
                    this.spinnerItems.add("Select");
                    for (int i3 = 0; i3 < this.options.size(); i3++) {
                        this.spinnerItems.add(((ResolutionDropDownOptionsBean) this.options.get(i3)).getOptionValue());
                    }
                    spinner.setAdapter(new ArrayAdapter(this.context, 
							R.layout.support_simple_spinner_dropdown_item, 
                            this.spinnerItems));
                }
                
                // The listener is removed while the stored resolution is written into the spinner,
                // and set again at the end of binding.
                spinner.setOnItemSelectedListener(null);
                // Position 0 is the "Select" entry; an unmatched resolution leaves the selection unchanged.
                selection: {
                    int adapterPosition12 = viewHolder.getAdapterPosition();
                    // i walks through the options, and a match at option i moves it to i + 1 to
                    // skip "Select". Example: with option ids A, B, C and resolution name "b", the
                    // loop stops at index 1 and selects spinner position 2. A null or empty name
                    // skips the search and selects position 0.
                    if (((SubmitAgenda) this.items.get(adapterPosition12)).getResolutionName() != null && !((SubmitAgenda) this.items.get(viewHolder.getAdapterPosition())).getResolutionName().isEmpty()) {
                        while (true) {
                            if (i >= this.options.size()) {
                                // No option id matched, so control leaves the labeled block and
                                // setSelection is skipped.
                                break selection;
                            }
                            int adapterPosition13 = viewHolder.getAdapterPosition();
                            if (((SubmitAgenda) this.items.get(adapterPosition13)).getResolutionName()
                                    .equalsIgnoreCase(((ResolutionDropDownOptionsBean) this.options.get(i)).getOptionId())) {
                                i += 1;
                                break;
                            }
                            i++;
                        }
                    }
                    spinner.setSelection(i);
                }

                int adapterPosition14 = viewHolder.getAdapterPosition();
                String remarks = ((SubmitAgenda) this.items.get(adapterPosition14)).getRemarks();
                TextView textView3 = viewHolder.remarksEdit;
                // With resolution "N", non-empty remarks go into remarksEdit. Otherwise they
                // appear as previous remarks under a heading chosen by preResolutionName. Null or
                // empty remarks clear both fields.
                if (remarks != null && !((SubmitAgenda) this.items.get(viewHolder.getAdapterPosition())).getRemarks().isEmpty()) {
                    int adapterPosition15 = viewHolder.getAdapterPosition();
                    if ("N".equalsIgnoreCase(((SubmitAgenda) this.items.get(adapterPosition15)).getResolution())) {
                        int adapterPosition16 = viewHolder.getAdapterPosition();
                        String remarks2 = ((SubmitAgenda) this.items.get(adapterPosition16)).getRemarks();
                        textView3.setText(remarks2);
                    } else {
                        int adapterPosition17 = viewHolder.getAdapterPosition();
                        // "P2" and "P3", ignoring case, select one of two fixed headings. Any
                        // other name, or a null one, falls back to "Previous Remarks".
                        if (((SubmitAgenda) this.items.get(adapterPosition17)).getPreResolutionName() != null) {
                            int adapterPosition18 = viewHolder.getAdapterPosition();
                            if (((SubmitAgenda) this.items.get(adapterPosition18)).getPreResolutionName().equalsIgnoreCase("P2")) {
                                viewHolder.previousRemarksHeading.setText("అమలులో ఉన్నది (ఎంత శాతం పూర్తయింది?)");
                            } else {
                                int adapterPosition19 = viewHolder.getAdapterPosition();
                                if (((SubmitAgenda) this.items.get(adapterPosition19)).getPreResolutionName().equalsIgnoreCase("P3")) {
                                    viewHolder.previousRemarksHeading.setText("ప్రారంభించలేదు (కారణాలు)");
                                } else {
                                    viewHolder.previousRemarksHeading.setText("Previous Remarks");
                                }
                            }
                        } else {
                            viewHolder.previousRemarksHeading.setText("Previous Remarks");
                        }
                        int adapterPosition20 = viewHolder.getAdapterPosition();
                        String remarks3 = ((SubmitAgenda) this.items.get(adapterPosition20)).getRemarks();
                        viewHolder.previousRemarksText.setText(remarks3);
                    }
                } else {
                    textView3.setText("");
                    viewHolder.previousRemarksText.setText("");
                }
                // Watchers are attached after the texts above are set. The three fields each get a
                // distinct index: 0 for remarks, 1 for percentage and 2 for reasons.
                replaceWatcher(textView3, new RemarksWatcher(this, viewHolder, 0));
                replaceWatcher(textView2, new RemarksWatcher(this, viewHolder, 1));
                replaceWatcher(textView, new RemarksWatcher(this, viewHolder, 2));

                int adapterPosition21 = viewHolder.getAdapterPosition();
                // Second check of "N" after the earlier visibility switch. With "N", the remarks
                // field gets the "Remarks" hint, its layout is enabled, and the percentage and
                // reasons layouts are hidden. A null or other resolution gives the "Previous
                // remarks" hint and a disabled layout.
                if (((SubmitAgenda) this.items.get(adapterPosition21)).getResolution() != null && ((SubmitAgenda) this.items.get(viewHolder.getAdapterPosition())).getResolution().equalsIgnoreCase("N")) {
                    String remarksHint = "Remarks";
                    textView3.setHint(remarksHint);
                    textInputLayout.setEnabled(true);
                    linearLayout2.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                } else {
					String previousRemarksHint = "Previous remarks";
                    textView3.setHint(previousRemarksHint);
                    textInputLayout.setEnabled(false);
                }

                // The spinner and radio-group listeners are attached only after all values for
                // this row are written.
                spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(1, this, viewHolder));
                viewHolder.electionRadioGroup.setOnCheckedChangeListener(
                        new RadioCheckListener(this, viewHolder, 1));
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted: adapterKind alone picks the layout and holder class, which
        // the casts at the start of each bind branch rely on.
        switch (this.adapterKind) {

            case 0: {
                return new MandalNameViewHolder(
                        helpers.ViewInflater.inflate(parent, com.ap.schoolattendance.R.layout.mandalview, parent, false));
            }
            default: {
                return new AgendaViewHolder(
                        helpers.ViewInflater.inflate(parent, com.ap.schoolattendance.R.layout.capture_agenda_resolution, parent, false));
            }
        }
    }
}
