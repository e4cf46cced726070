/*
 * Drives a RecyclerView whose row layout, binding and item count all depend on a viewType fixed by
 * the constructor chosen: 0 to 6, plus 7 for the student list. onCreateViewHolder inflates one
 * layout and holder for that viewType. onBindViewHolder casts the shared untyped fields to the
 * types that viewType expects and fills each row. getItemCount reads items or, for some viewType 0
 * lists, secondaryItems. The fields items, secondaryItems, listType, context and extra mean
 * different things in each mode, and some bind branches overwrite them. filter rebuilds items from
 * the unfiltered copy kept in secondaryItems and then refreshes the list.
 */
package app.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.FCM.NotificationListActivity;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.NotificationList;
import com.ap.schoolattendance.beans.SectionData;
import com.ap.schoolattendance.beans.scoialaudit.QuestionsAndSubQuestions;
import com.ap.schoolattendance.beans.teachtoolobservations.SubmittedPreviewData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.ChildViewHolder;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SVModule;
import com.ap.schoolattendance.workflow.StudentMobileNoCaptureActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.adapters2.ObservationCallback;
import app.adapters2.CompletedObservationViewHolder;
import app.attendance.ActionClickListener;
import app.attendance.NameRowHolder;
import app.attendance.NameViewHolder;
import app.audit.ui.ModuleQuestionsViewHolder;
import app.audit.ui.QuestionListAdapter;
import helpers.ViewInflater;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Locale;

// One adapter shared by several lists; the constructor used fixes the view type.
public final class MultiModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by each constructor, and every switch in this class branches on it, so one adapter
     * never mixes row types. Values outside 0 to 6, such as the 7 set for the student list, take
     * the default branches.
     */
    public final int viewType;
    /**
     * The rows shown. Constructors store the caller's list object itself, so the clear and add
     * calls in filter also change that same caller list.
     */
    public ArrayList items;
    /**
     * Usually an Android Context, used to inflate rows and to look up colours and drawables. In
     * view type 2 it holds the qrc string instead, and that string decides which icon each row
     * shows.
     */
    public Object context;
    /**
     * Its meaning depends on the mode: an unfiltered copy of the rows for filter, the SectionData
     * list in view type 0, a ProgressDialog for notifications, or the question list rebuilt on
     * every bind in view type 5.
     */
    public Object secondaryItems;
    /**
     * Mostly a String label that picks a branch inside a mode. In view type 5 it holds a list:
     * first the constructor's third list, later the sub-questions loaded during binding. In view
     * type 1, binding overwrites it with the message text before the link marker.
     */
    public Serializable listType;
    /**
     * Holds the listener or callback passed in, the MasterDB opened while binding view type 5, or
     * the link text split off a notification message.
     */
    public Object extra;

    // Constructor for the given view type - name lists
    public MultiModeAdapter(Context ctx, ArrayList list, String lT, int VT) {
        // Used for the name-list modes 3 and 4 and for any other number given. VT is stored as is,
        // so a value above 6 routes to the student-list layout and binding.
        viewType = VT;
        items = new ArrayList();
        // items becomes the caller's list, replacing the empty list made on the line before.
        // secondaryItems below gets a separate copy of the same elements. filter empties items and
        // refills it from that copy, so both lists are needed.
        items = list;
        secondaryItems = new ArrayList();
        context = ctx;
        ((ArrayList) secondaryItems).addAll(list);
        listType = lT;
    }

    // Constructor for viewType 5 - Module preview
    public MultiModeAdapter(Context ctx, ArrayList items1, ArrayList items2, ArrayList items3) {
        // listType receives a list here, not a String, so only the view type 5 code may read it.
        // Binding replaces both secondaryItems and listType with data loaded from MasterDB.
        viewType = 5;
        items = items1;
        secondaryItems = items2;
        listType = items3;
        context = ctx;
    }

    // Constructor for viewType 6 - Observation preview
    public MultiModeAdapter(Context ctx, ArrayList submittedPreviewData, ObservationCallback observationCallback) {
        // The observation callback is kept in extra. listType and secondaryItems get empty
        // strings, and the view type 6 bind and count code never reads them.
        viewType = 6;
        items = new ArrayList();
        listType = "";
        secondaryItems = "";
        context = ctx;
        items = submittedPreviewData;
        extra = observationCallback;
    }

    // Constructor for the default view type - Student list
    public MultiModeAdapter(StudentMobileNoCaptureActivity activity, String lT, ArrayList list) {
        // Student-list mode. As in the first constructor, items is the caller's list and
        // secondaryItems is a copy, so the default branch of filter can search ChildsData rows by
        // id, name or medium.
        viewType = 7;
        secondaryItems = new ArrayList();
        items = list;
        context = activity;
        listType = lT;
        ((ArrayList) secondaryItems).addAll(list);
    }

    // Constructor for viewType 1 - Notification items
    public MultiModeAdapter(ArrayList list, NotificationListActivity activity) {
        // The activity serves as the Context for inflating rows, loading the animated icon and
        // reading colours.
        viewType = 1;
        listType = "";
        extra = "";
        context = activity;
        items = list;
        // A modal wait dialog is built here and kept in secondaryItems. Cancel and outside-touch
        // cancel are both turned off, so the user cannot dismiss it while it shows.
        secondaryItems = new ProgressDialog(activity);
        ((ProgressDialog) secondaryItems).setMessage("Please wait...");
        ((ProgressDialog) secondaryItems).setCancelable(false);
        ((ProgressDialog) secondaryItems).setCanceledOnTouchOutside(false);
    }

    // Constructor for viewType 2 - Child view holder
    public MultiModeAdapter(ArrayList list, String lT, String qrc) {
        // No Context is stored in this mode; context ends up holding the qrc string, which
        // onBindViewHolder compares with "N". Rows for view type 2 are inflated from the parent
        // view, so no stored Context is needed for that.
        viewType = 2;
        context = "";
        extra = "";
        items = list;
        listType = lT;
        context = qrc;
    }

    // Constructor for viewType 0 - Data Item adapter
    public MultiModeAdapter(ArrayList list, ArrayList sD, String lT, Context ctx, ItemActionListener iAL) {
        // Chooser mode. items holds DataItems. sD holds the SectionData list, which is read when
        // listType is "Section" and counted when it is "Class" or "Section". listType names the
        // list, and the listener is kept in extra for the row click handler.
        viewType = 0;
        items = list;
        secondaryItems = sD;
        listType = lT;
        context = ctx;
        extra = iAL;
    }

    /**
     * The viewType parameter passed by RecyclerView is ignored; this.viewType picks the layout, so
     * each adapter instance builds one kind of holder. Case 1 and the default case inflate with
     * the stored context and need a real Context there. The other cases hand the parent view to
     * ViewInflater.
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                View view = ViewInflater.inflate(parent, R.layout.exam_marks_selection_item, parent, false);
                return new DataItemViewHolder(this, view);

            case 1:
                View notificationItemLayout = LayoutInflater.from((Context) context).inflate(R.layout.notification_item_layout, parent, false);
                return new NotificationViewHolder(notificationItemLayout);

            case 2:
                View tabletQrScanListItems = ViewInflater.inflate(parent, R.layout.tablet_qr_scan_list_items, parent, false);
                return new TabletQrChildViewHolder(this, tabletQrScanListItems);

            case 3:
                View rowDistricts = ViewInflater.inflate(parent, R.layout.row_districts, parent, false);
                return new NameRowHolder(rowDistricts);

            case 4:
                View customSpinnerTeamsItem = ViewInflater.inflate(parent, R.layout.custom_spinner_teams_item, parent, false);
                return new NameViewHolder(this, customSpinnerTeamsItem);

            case 5:
                View socialAuditModulesPreviewItem = ViewInflater.inflate(parent, R.layout.social_audit_modules_preview_item, parent, false);
                return new ModuleQuestionsViewHolder(socialAuditModulesPreviewItem);

            case 6:
                View calriNexCompletedObservationsPreviewItem = ViewInflater.inflate(parent, R.layout.teach_tool_completed_observations_preview_item, parent, false);
                return new CompletedObservationViewHolder(this, calriNexCompletedObservationsPreviewItem);

            default:
                View studentListItem = LayoutInflater.from((Context) context).inflate(R.layout.student_list_item, parent, false);
                return new ChildViewHolder(this, studentListItem);
        }
    }

    /**
     * Casts the holder and the row object to the types this mode stores, then sets text, colours
     * and visibility. Where a branch changes a view only under some condition, a reused holder
     * keeps its earlier value in the other cases.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                DataItemViewHolder dataItemViewHolder = (DataItemViewHolder) holder;
                // Each DataItems branch shows the item name with a plain icon. When isSelected is
                // true it swaps to the selected icon, white text and the data_item_card_bg
                // background; otherwise it uses black text and the unselected card.
                if (((String) this.listType).equalsIgnoreCase("AcademicYear")) {
                    // Only academic-year rows make yearText visible, and its colour follows the
                    // same selected and unselected rule as the name.
                    dataItemViewHolder.yearText.setVisibility(View.VISIBLE);

                    dataItemViewHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.academic_year_icon));
                    dataItemViewHolder.dataItemText.setText(((DataItems) items.get(position)).getItemName());
                    if (!((DataItems) items.get(position)).isSelected()) {
                        dataItemViewHolder.yearText.setTextColor(((Context) context).getResources().getColor(R.color.black));
                        dataItemViewHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.black));
                        dataItemViewHolder.itemCard.setBackgroundResource(R.drawable.data_item_card_unselected);
                    } else {
                        dataItemViewHolder.yearText.setTextColor(((Context) context).getResources().getColor(R.color.white));
                        dataItemViewHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.white));
                        dataItemViewHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.academic_year_selected_icon));
                        dataItemViewHolder.itemCard.setBackgroundResource(R.drawable.data_item_card_bg);
                    }

                } else if (((String) this.listType).equalsIgnoreCase("ExamType")) {
                    dataItemViewHolder.dataItemText.setText(((DataItems) items.get(position)).getItemName());
                    dataItemViewHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.exam_type_icon));
                    if (!((DataItems) items.get(position)).isSelected()) {
                        dataItemViewHolder.itemCard.setBackgroundResource(R.drawable.data_item_card_unselected);
                        dataItemViewHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.black));
                    } else {
                        dataItemViewHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.exam_type_selected_icon));
                        dataItemViewHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.white));
                        dataItemViewHolder.itemCard.setBackgroundResource(R.drawable.data_item_card_bg);
                    }
                } else if (((String) this.listType).equalsIgnoreCase("Medium")) {
                    dataItemViewHolder.dataItemText.setText(((DataItems) items.get(position)).getItemName());
                    dataItemViewHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.exam_type_icon));
                    if (!((DataItems) items.get(position)).isSelected()) {
                        dataItemViewHolder.itemCard.setBackgroundResource(R.drawable.data_item_card_unselected);
                        dataItemViewHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.black));
                    } else {
                        dataItemViewHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.exam_type_selected_icon));
                        dataItemViewHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.white));
                        dataItemViewHolder.itemCard.setBackgroundResource(R.drawable.data_item_card_bg);
                    }
                } else if (((String) this.listType).equalsIgnoreCase("Section")) {
                    // Section rows read SectionData from secondaryItems at the same position, not
                    // from items. This matches getItemCount, which counts secondaryItems for
                    // "Section". The name text and icon are hidden, and sectionText shows the
                    // section name instead.
                    dataItemViewHolder.sectionText.setVisibility(View.VISIBLE);

                    dataItemViewHolder.dataItemText.setVisibility(View.GONE);
                    dataItemViewHolder.dataTypeImage.setVisibility(View.GONE);
                    String sectionName = ((SectionData)((ArrayList) secondaryItems).get(position)).getSectionName();
                    dataItemViewHolder.sectionText.setText(sectionName);
                    if (secondaryItems != null && ((SectionData)((ArrayList) secondaryItems).get(position)).isSelected()) {
                        dataItemViewHolder.sectionText.setTextColor(((Context) context).getResources().getColor(R.color.white));
                        dataItemViewHolder.itemCard.setBackgroundDrawable((((Context) context).getResources().getDrawable(R.drawable.data_item_card_bg)));
                    }
                    else{
                        dataItemViewHolder.sectionText.setTextColor(((Context) context).getResources().getColor(R.color.black));
                        dataItemViewHolder.itemCard.setBackgroundDrawable(((Context) context).getResources().getDrawable(R.drawable.data_item_card_unselected));
                    }
                }else if (((String) listType).equalsIgnoreCase("Subject")) {
                    dataItemViewHolder.dataItemText.setText(((DataItems) items.get(position)).getItemName());
                    dataItemViewHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.book_icon));
                    if (!((DataItems) items.get(position)).isSelected()) {
                        dataItemViewHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.black));
                        dataItemViewHolder.itemCard.setBackgroundResource(R.drawable.data_item_card_unselected);
                    } else {
                        dataItemViewHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.white));
                        dataItemViewHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.book_selected_icon));
                        dataItemViewHolder.itemCard.setBackgroundResource(R.drawable.data_item_card_bg);
                    }
                }else if(((String) listType).equalsIgnoreCase("ExamSection")){
                    dataItemViewHolder.dataItemText.setText(((DataItems) items.get(position)).getItemName());
                    dataItemViewHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.book_icon));
                    if (!((DataItems) items.get(position)).isSelected()) {
                        dataItemViewHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.black));
                        dataItemViewHolder.itemCard.setBackgroundResource(R.drawable.data_item_card_unselected);
                    } else {
                        dataItemViewHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.white));
                        dataItemViewHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.book_selected_icon));
                        dataItemViewHolder.itemCard.setBackgroundResource(R.drawable.data_item_card_bg);
                    }
                }
                // Runs for every listType, including "Class", which has no styling branch above.
                // ClickHandler3 receives the holder, the listener, the position at bind time, the
                // card and the code 0.
                ItemActionListener itemActionListener = (ItemActionListener) extra;
                RelativeLayout cardView = dataItemViewHolder.itemCard;
                dataItemViewHolder.itemView.setOnClickListener(new ClickHandler3(dataItemViewHolder, itemActionListener, position, cardView, 0));
                break;

            case 1:
                // Rows whose status is null, or anything other than "RECEIVED" in any case, take
                // the read style in the first branch.
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
                if (((NotificationList) items.get(position)).getStatus() == null || !((NotificationList) items.get(position)).getStatus().equalsIgnoreCase("RECEIVED")) {
                    String notificationMessage = ((NotificationList) items.get(position)).getNotificationMessage();
                    int index;
                    // indexOf returns -1 when the two-character marker "$^" is absent. In that
                    // case the whole message is shown and the link view is hidden.
                    if ((index = notificationMessage.indexOf("$^")) == -1) {
                        notificationViewHolder.notifMessage.setText(((NotificationList) items.get(position)).getNotificationMessage());
                        notificationViewHolder.viewEyeImg.setVisibility(View.VISIBLE);
                        notificationViewHolder.notifTitle.setTypeface(notificationViewHolder.notifTitle.getTypeface(), Typeface.NORMAL);
                        notificationViewHolder.notificationCard.setBackgroundColor(((Context) context).getResources().getColor(R.color.after_read));
                        notificationViewHolder.notifURL.setVisibility(View.GONE);
                    } else {
                        // The part after "$^" is shown as an underlined link
                        listType = notificationMessage.substring(0, index);
                        // For "Hello$^World", index is 5: substring(0, 5) gives "Hello", and index
                        // + 2 skips both marker characters to give "World". Both parts are written
                        // into the shared fields listType and extra, so those fields hold the
                        // parts of the last such row bound.
                        extra = notificationMessage.substring(index + 2);
                        notificationViewHolder.notifMessage.setText((String) listType);
                        SpannableString spannableString = new SpannableString((String) extra);
                        // The underline covers the whole link text, from 0 to its length, with no
                        // extra flags.
                        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                        notificationViewHolder.notifURL.setText(spannableString);
                        notificationViewHolder.notifURL.setVisibility(View.VISIBLE);
                        notificationViewHolder.viewEyeImg.setVisibility(View.VISIBLE);
                        notificationViewHolder.notifTitle.setTypeface(notificationViewHolder.notifTitle.getTypeface(), Typeface.NORMAL);
                        notificationViewHolder.notificationCard.setBackgroundColor(((Context) context).getResources().getColor(R.color.after_read));
                    }
                } else {
                    // Only rows whose status is "RECEIVED" get this unread style: bold title,
                    // before_read colour, no eye icon and the first 10 characters plus " ...Read
                    // more". A message shorter than 10 characters is kept whole. A null status or
                    // any other status falls into the read style above.
                    String fullMessage = ((NotificationList) items.get(position)).getNotificationMessage();
                    // For "Attendance updated" (18 characters), shortMessage is "Attendance" and
                    // the row shows "Attendance ...Read more". For "Hi", Math.min keeps the end at
                    // 2, so substring does not throw.
                    String shortMessage = fullMessage.substring(0, Math.min(10, fullMessage.length()));
                    // fromHtml turns the bold purple markup into styled text, and
                    // BufferType.SPANNABLE keeps it as spannable text in the view.
                    notificationViewHolder.notifMessage.setText(Html.fromHtml(shortMessage + " " + "<b><font color='purple'>...Read more</font></b>"), TextView.BufferType.SPANNABLE);
                    SpannableString spannableString2 = new SpannableString(notificationViewHolder.notifMessage.getText().toString());
                    // The start index skips the kept characters and the joining space, so the click
                    // span covers only "...Read more". This holds only if fromHtml leaves those
                    // characters at the same length. Rebuilding from toString() drops the bold and
                    // colour spans that fromHtml made, so only this click span stays on the text.
                    spannableString2.setSpan(new NotificationClickSpan(this, position, notificationViewHolder), shortMessage.length() + 1, notificationViewHolder.notifMessage.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    notificationViewHolder.notifMessage.setText(spannableString2);
                    // LinkMovementMethod lets the TextView pass taps inside its text to clickable
                    // spans; without it, tapping the span region does nothing special.
                    notificationViewHolder.notifMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    notificationViewHolder.viewEyeImg.setVisibility(View.GONE);
                    // The radius and bold title are set only in this unread branch. The read
                    // branches reset the title to normal but leave the radius unchanged.
                    notificationViewHolder.notificationCard.setRadius(20.0f);
                    notificationViewHolder.notifTitle.setTypeface(notificationViewHolder.notifTitle.getTypeface(), Typeface.BOLD);
                    notificationViewHolder.notificationCard.setBackgroundColor(((Context) context).getResources().getColor(R.color.before_read));
                }
                // Every notification row gets this URL listener, built from this adapter and the
                // code 3, whichever branch ran above.
                notificationViewHolder.notifURL.setOnClickListener(new androidx.appcompat.app.SharedClickListener(this, 3));
                // The notification icon is loaded as an animated GIF through Glide on each bind,
                // using the stored Context.
                Glide.with((Context) context).asGif().load(R.drawable.notification_icon).into(notificationViewHolder.notificationIconImg);
                String time = ((NotificationList) items.get(position)).getDate();
                notificationViewHolder.notifDate.setText(time);
                String title = ((NotificationList) items.get(position)).getNotificationTitle();
                notificationViewHolder.notifTitle.setText(title);
                break;

            case 2:
                TabletQrChildViewHolder childViewHolder2 = (TabletQrChildViewHolder) holder;
                ChildsData model = (ChildsData) items.get(position);
                childViewHolder2.childIdView.setText(model.getChildId());
                childViewHolder2.childNameView.setText(model.getChildName());
                // By Java precedence, && binds before ||. The subscription id is hidden when
                // listType is set and is not "Tagging", or when the id is null or empty. It shows
                // only for a null or "Tagging" listType together with a non-empty id.
                if (this.listType != null && !((String) this.listType).equalsIgnoreCase("Tagging") || model.getSubscriptionId() == null || model.getSubscriptionId().equalsIgnoreCase("")) {
                    childViewHolder2.subscriptionIdView.setVisibility(View.GONE);
                } else {
                    childViewHolder2.subscriptionIdView.setVisibility(View.VISIBLE);
                    childViewHolder2.subscriptionIdView.setText("Subscription Id: " + model.getSubscriptionId());
                }
                // A gender other than "Girl" or "Boy" sets no icon, so the holder keeps whatever
                // background it had before.
                if (model.getGender().equalsIgnoreCase("Girl")) {
                    childViewHolder2.genderIcon.setBackgroundResource(R.drawable.ic_girl1);
                } else if (model.getGender().equalsIgnoreCase("Boy")) {
                    childViewHolder2.genderIcon.setBackgroundResource(R.drawable.ic_boy1);
                }
                // Here context holds the qrc string from the constructor. "N" in any case shows
                // the arrow instead of the QR icon. Any other non-empty value shows the QR icon,
                // and an empty or null value changes neither icon.
                if (this.context != null && !((String) this.context).equalsIgnoreCase("")) {
                    if (((String) this.context).equalsIgnoreCase("N")) {
                        childViewHolder2.qrCodeIcon.setVisibility(View.GONE);
                        childViewHolder2.arrowIcon.setVisibility(View.VISIBLE);
                    } else {
                        childViewHolder2.qrCodeIcon.setVisibility(View.VISIBLE);
                        childViewHolder2.arrowIcon.setVisibility(View.GONE);
                    }
                }
                break;

            case 3:
                NameRowHolder nameRowHolder = (NameRowHolder) holder;
                // Each row is a list of strings. "customStudents" shows element 0 followed by
                // element 1 in brackets, so ["Rose", "12"] gives "Rose(12)"; the other two types
                // show element 0 only. The third ActionClickListener argument is 0, 1 or 2
                // depending on the list type. Any other listType sets neither text nor listener.
                if (((String) this.listType).equalsIgnoreCase("customStudents")) {
                    nameRowHolder.nameText.setText((String) ((ArrayList) this.items.get(position)).get(0) + "(" + (String) ((ArrayList) this.items.get(position)).get(1) + ")");
                    nameRowHolder.nameText.setOnClickListener(new ActionClickListener(this, position, 0));
                } else if (((String) this.listType).equalsIgnoreCase("event")) {
                    nameRowHolder.nameText.setText((CharSequence) ((ArrayList) this.items.get(position)).get(0));
                    nameRowHolder.nameText.setOnClickListener(new ActionClickListener(this, position, 1));
                } else if (((String) this.listType).equalsIgnoreCase("subcatEvent")) {
                    nameRowHolder.nameText.setText((CharSequence) ((ArrayList) this.items.get(position)).get(0));
                    nameRowHolder.nameText.setOnClickListener(new ActionClickListener(this, position, 2));
                }
                break;

            case 4:
                NameViewHolder nameViewHolder = (NameViewHolder) holder;
                // Both listTypes show element 1 of the row's list. Any other listType, or a null
                // items, leaves the text unset.
                if (((String) this.listType).equalsIgnoreCase("GameName")) {
                    if (this.items != null) {
                        nameViewHolder.nameText.setText((CharSequence) ((ArrayList) this.items.get(position)).get(1));
                    }
                } else if (((String) this.listType).equalsIgnoreCase("AgeCategory")) {
                    if (this.items != null) {
                        nameViewHolder.nameText.setText((CharSequence) ((ArrayList) this.items.get(position)).get(1));
                    }
                }
                break;

            case 5:
                ModuleQuestionsViewHolder moduleQuestionsViewHolder = (ModuleQuestionsViewHolder) holder;
                // A new MasterDB is created on every bind and left in extra, replacing the one
                // from the previous bind.
                extra = new MasterDB((Context) context);
                // The row is read by getAdapterPosition rather than by the position argument, for
                // the module name here and the module id below.
                moduleQuestionsViewHolder.moduleNameTv.setText(((SVModule) items.get(moduleQuestionsViewHolder.getAdapterPosition())).moduleName);
                // Fresh lists are made on each bind and stored in secondaryItems and listType.
                // These shared fields therefore hold the questions of the last module bound, and
                // the nested QuestionListAdapter receives these same list objects.
                secondaryItems = new ArrayList();
                listType = new ArrayList();
                // Questions and sub-questions are loaded for this module and for
                // GlobalDeclarations.selectedSchoolId, a static value that must be set before rows
                // are bound.
                String moduleID = ((SVModule) items.get(moduleQuestionsViewHolder.getAdapterPosition())).moduleId;
                ((ArrayList) secondaryItems).addAll(((MasterDB) extra).getAuditQuestions(moduleID, GlobalDeclarations.selectedSchoolId));
                ((ArrayList) listType).addAll(((MasterDB) extra).loadAuditSubQuestions(moduleID, GlobalDeclarations.selectedSchoolId));
                QuestionsAndSubQuestions questionsAndSubQuestions = new QuestionsAndSubQuestions();
                questionsAndSubQuestions.setAuditQuestionsList((ArrayList) secondaryItems);
                questionsAndSubQuestions.setAuditSubQuestionsList((ArrayList) listType);
                new Gson().toJson(questionsAndSubQuestions);
                // Each module row hosts its own vertical list of questions, driven by a separate
                // adapter and a new LinearLayoutManager on every bind.
                QuestionListAdapter questionListAdapter = new QuestionListAdapter((Context) context, (ArrayList) secondaryItems, (ArrayList) listType);
                LinearLayoutManager layoutManager = new LinearLayoutManager((Context) context);
                moduleQuestionsViewHolder.questionsRv.setLayoutManager(layoutManager);
                moduleQuestionsViewHolder.questionsRv.setAdapter(questionListAdapter);
                // When GlobalDeclarations.isPdfAvailable is "Y" in any case, the edit button is
                // hidden. This code has no path that makes it visible again on a reused holder.
                // isPdfAvailable must not be null here.
                if (GlobalDeclarations.isPdfAvailable.equalsIgnoreCase("Y")) {
                    moduleQuestionsViewHolder.editBtn.setVisibility(View.GONE);
                }
                // The edit listener is built with the code 14, this adapter and the holder, so it
                // can reach the row and the adapter's state.
                moduleQuestionsViewHolder.editBtn.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(14, this, moduleQuestionsViewHolder));
                break;

            case 6:
                CompletedObservationViewHolder observationViewHolder2 = (CompletedObservationViewHolder) holder;
                // The heading reads "Observation (" plus the observation id plus ")", taken from
                // the row at the holder's adapter position.
                observationViewHolder2.observationIdText.setText("Observation (" + ((SubmittedPreviewData) items.get(observationViewHolder2.getAdapterPosition())).getObservationId() + ")");
                // The visit date is parsed as yyyy-MM-dd and rewritten as dd-MM-yyyy, so the year
                // and day swap places. If parsing fails, the error goes to standard error and the
                // row shows an empty date, because formattedDate2 starts empty.
                DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy");
                String formattedDate2 = "";
                String date = ((SubmittedPreviewData) items.get(observationViewHolder2.getAdapterPosition())).getVisitDate();
                try {
                    LocalDate localDate = LocalDate.parse(date, inputFormatter);
                    formattedDate2 = localDate.format(outputFormatter);
                } catch (DateTimeParseException e) {
                    System.err.println("Error parsing date: " + e.getMessage());
                }
                observationViewHolder2.visitDateText.setText(formattedDate2);
                // The view button gets a listener built with the code 15, this adapter and the
                // holder.
                androidx.appcompat.widget.RowAndDialogClickListener viewClickListener = new androidx.appcompat.widget.RowAndDialogClickListener(15, this, observationViewHolder2);
                observationViewHolder2.viewButton.setOnClickListener(viewClickListener);
                break;

            default:
                ChildViewHolder childViewHolder = (ChildViewHolder) holder;
                childViewHolder.childId.setText(((ChildsData) items.get(position)).getChildId());
                String name = ((ChildsData) items.get(position)).getChildName();
                childViewHolder.childName.setText(name);
                String medium = "Medium: " + ((ChildsData) items.get(position)).getMediumName();
                childViewHolder.childMedium.setText(medium);
                // The mobile-number line shows only when the trimmed number is non-empty, so a
                // number of only spaces counts as empty. getMobileNo must not return null.
                if (!((ChildsData) items.get(position)).getMobileNo().trim().equalsIgnoreCase("")) {
                    childViewHolder.childMobileNo.setVisibility(View.VISIBLE);
                    childViewHolder.childMobileNo.setText("Mobile No: " + ((ChildsData) items.get(position)).getMobileNo());
                } else {
                    childViewHolder.childMobileNo.setVisibility(View.GONE);
                }
                if (((ChildsData) items.get(position)).getGender().equalsIgnoreCase("Girl")) {
                    childViewHolder.genderIcon.setBackgroundResource(R.drawable.ic_girl1);
                } else if (((ChildsData) items.get(position)).getGender().equalsIgnoreCase("Boy")) {
                    childViewHolder.genderIcon.setBackgroundResource(R.drawable.ic_boy1);
                }
                // "MainDashboard" hides the scan status whatever the flag is. Otherwise the flag
                // decides: "Y" shows captured in green, "N" or "O" pending in red, "NA" hides it,
                // "U" shows update required in orange, and any other value leaves the view as it
                // was.
                if (((String) listType).equalsIgnoreCase("MainDashboard")) {
                    childViewHolder.qrStatus.setVisibility(View.GONE);
                } else if (((ChildsData) items.get(position)).getTabScannerFlag().equalsIgnoreCase("Y")) {
                    childViewHolder.qrStatus.setVisibility(View.VISIBLE);
                    childViewHolder.qrStatus.setText("QR ad Barcode scan status: Captured");
                    childViewHolder.qrStatus.setTextColor(((Context) context).getResources().getColor(R.color.green1));
                } else if (!((ChildsData) items.get(position)).getTabScannerFlag().equalsIgnoreCase("N") && !((ChildsData) items.get(position)).getTabScannerFlag().equalsIgnoreCase("O")) {
                    if ((((ChildsData) items.get(position)).getTabScannerFlag().equalsIgnoreCase("NA"))) {
                        childViewHolder.qrStatus.setVisibility(View.GONE);
                    } else if (((ChildsData) items.get(position)).getTabScannerFlag().equalsIgnoreCase("U")) {
                        childViewHolder.qrStatus.setVisibility(View.VISIBLE);
                        childViewHolder.qrStatus.setText("QR ad Barcode scan status: Update required");
                        childViewHolder.qrStatus.setTextColor(((Context) context).getResources().getColor(R.color.orange));
                    }
                } else {
                    childViewHolder.qrStatus.setVisibility(View.VISIBLE);
                    childViewHolder.qrStatus.setText("QR ad Barcode scan status: Pending");
                    childViewHolder.qrStatus.setTextColor(((Context) context).getResources().getColor(R.color.pure_red));
                }
        }
    }

    /**
     * Returns the size of the list the bind code reads for this mode, or 0 when that list is null
     * or empty. RecyclerView asks for this count before binding, so it must match the list
     * onBindViewHolder indexes.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                // In view type 0, "Class" and "Section" count secondaryItems, while the other five
                // types count items. A listType matching none of the seven leaves the switch
                // through break and reaches the final return 0.
                if (((String) listType).equalsIgnoreCase("AcademicYear")) {
                    // Academic years
                    if (items != null && items.size() > 0) {
                        return items.size();
                    } else {
                        return 0;
                    }

                } else if (((String) listType).equalsIgnoreCase("Class")) {
                    // Classes
                    if (secondaryItems != null && ((ArrayList) secondaryItems).size() > 0) {
                        return ((ArrayList) secondaryItems).size();
                    } else {
                        return 0;
                    }

                } else if (((String) listType).equalsIgnoreCase("Medium")) {
                    // Mediums
                    if (items != null && items.size() > 0) {
                        return items.size();
                    } else {
                        return 0;
                    }

                } else if (((String) listType).equalsIgnoreCase("ExamType")) {
                    // Exam types
                    if (items != null && items.size() > 0) {
                        return items.size();
                    } else {
                        return 0;
                    }

                } else if (((String) listType).equalsIgnoreCase("Subject")) {
                    // Exam subjects
                    if (items != null && items.size() > 0) {
                        return items.size();
                    } else {
                        return 0;
                    }

                } else if (((String) listType).equalsIgnoreCase("Section")) {
                    // Sections
                    if (secondaryItems != null && ((ArrayList) secondaryItems).size() > 0) {
                        return ((ArrayList) secondaryItems).size();
                    } else {
                        return 0;
                    }

                } else if (((String) listType).equalsIgnoreCase("ExamSection")) {
                    // Exam sections
                    if (items != null && items.size() > 0) {
                        return items.size();
                    } else {
                        return 0;
                    }
                }
                break;
            case 1:
                // Notifications
                if (items != null && items.size() != 0) {
                    return items.size();
                } else {
                    return 0;
                }

            case 2:
                // Child names
                if (items != null) {
                    return items.size();
                } else {
                    return 0;
                }

            case 3:
                // Special events categories and events
                if (items != null && items.size() > 0) {
                    return items.size();
                } else {
                    return 0;
                }

            case 4:
                // Game names and age categories
                if (items != null && items.size() > 0) {
                    return items.size();
                } else {
                    return 0;
                }

            case 5:
                if (items != null && !items.isEmpty()) {
                    return items.size();
                } else {
                    return 0;
                }

            case 6:
                // Preview of completed observations
                if (items != null) {
                    return items.size();
                } else {
                    return 0;
                }

            default:
                // Student list
                if (items != null) {
                    return items.size();
                } else {
                    return 0;
                }
        }
        // Reached only from view type 0 with an unmatched listType, since every other case returns
        // directly.
        return 0;
    }


    /**
     * Rebuilds items from the full copy in secondaryItems. An empty query restores every row;
     * otherwise rows that ViewInflater.containsQuery matches are added back in their original
     * order. The query is lowered with the default locale first. This needs secondaryItems to be a
     * copy kept apart from items, holding rows of the mode's type, as the first and student-list
     * constructors set up.
     */
    public final void filter(@NonNull String query) {
        switch (viewType) {
            case 3:
                // Filtering for special events related names.
                query = query.toLowerCase(Locale.getDefault());
                // items is cleared before the loop. Because items and secondaryItems are separate
                // lists in these modes, the copy still holds every row afterwards.
                items.clear();
                if (query.length() == 0) {
                    items.addAll(((ArrayList) secondaryItems));
                } else {
                    for (Object item : (ArrayList) secondaryItems) {
                        ArrayList<String> arrayList = (ArrayList<String>) item;
                        // Element 0 or element 1 of each string list is tested; these are the same
                        // two elements the "customStudents" rows display.
                        if (ViewInflater.containsQuery(arrayList.get(0), query) || ViewInflater.containsQuery(arrayList.get(1), query)) {
                            items.add(arrayList);
                        }
                    }
                }
                // notifyDataSetChanged redraws every row, because filtering can add, remove or
                // reorder rows in any way.
                notifyDataSetChanged();
                break;
            default:
                // Filtering for child names
                query = query.toLowerCase(Locale.getDefault());
                items.clear();
                if (query.length() == 0) {
                    items.addAll(((ArrayList) secondaryItems));
                } else {
                    for (Object item : (ArrayList) secondaryItems) {
                        ChildsData model = (ChildsData) item;
                        // Child id, name and medium name are tested. A row is added once even when
                        // several fields match, because || stops at the first match.
                        if (ViewInflater.containsQuery(model.getChildId(), query) || ViewInflater.containsQuery(model.getChildName(), query) || ViewInflater.containsQuery(model.getMediumName(), query)) {
                            items.add(model);
                        }
                    }
                }
                // Refreshes every row after the rebuilt list replaces the old contents, so the
                // student list shows only matching children.
                notifyDataSetChanged();
        }
    }

}
