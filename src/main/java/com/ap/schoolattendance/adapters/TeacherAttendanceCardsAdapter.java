/*
 * Binds each TeacherAttDetails entry to an attendance card. The card takes a background color from
 * the entry, then shows either a captured photo with a formatted time and status message or only a
 * message, depending on the entry's attendance status. Photos load through one Picasso instance
 * that is created on the first bind needing it and then reused.
 */
package com.ap.schoolattendance.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TeacherAttDetails;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Row views are kept in adapter fields, which onCreateViewHolder reassigns each time it runs.
 * onBindViewHolder first points these fields at the views of the holder it is passed.
 */
public final class TeacherAttendanceCardsAdapter extends RecyclerView.Adapter {
    public ImageView captured_image_view;
    /**
     * Color applied to the current card; it starts at the default and every bind replaces it with
     * the entry's parsed color or the defaultColor fallback.
     */
    public int colorCode;
    public String colorString;
    public Context context;
    public String defaultColor;
    public TextView status_msg;
    public TextView status_text_view;
    /**
     * Holds the caller's list itself rather than a copy, so its size drives getItemCount and later
     * changes to it show in later binds; items are cast to TeacherAttDetails on each access.
     */
    public ArrayList teacheAttDetailsList;
    public TextView timeTv;
    public CardView time_card;
    public TextView time_header;
    public LinearLayout time_layout;
    public LinearLayout time_with_data;
    public TextView time_without_data;
    private Picasso picasso;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Date parsedDate;
        Context context = this.context;
        ViewHolder viewHolder = (ViewHolder) holder;
        // Must run before any field below is used; otherwise the fields could still point at the
        // views of whichever row was created or bound last.
        findRowViews(viewHolder.itemView);
        this.colorString = ((TeacherAttDetails) this.teacheAttDetailsList.get(position)).getBackgroundColor();
        // A color without a leading # gets one, e.g. "A1B2C3" becomes "#A1B2C3"; a null or
        // unparseable value throws inside this try and the default #C6DCEA is used instead.
        try {
            if (!this.colorString.startsWith("#")) {
                this.colorString = "#" + this.colorString;
            }
            this.colorCode = Color.parseColor(this.colorString);
        } catch (Exception unused) {
            this.colorCode = Color.parseColor(this.defaultColor);
        }
        this.time_header.setText(((TeacherAttDetails) this.teacheAttDetailsList.get(position)).getTime());
        // Statuses Y, P and R, compared ignoring case, get the full card with photo and time; N
        // gets only a message.
        if (((TeacherAttDetails) this.teacheAttDetailsList.get(position)).getAttendanceStatus().equalsIgnoreCase("Y") || ((TeacherAttDetails) this.teacheAttDetailsList.get(position)).getAttendanceStatus().equalsIgnoreCase("P") || ((TeacherAttDetails) this.teacheAttDetailsList.get(position)).getAttendanceStatus().equalsIgnoreCase("R")) {
            this.time_card.setVisibility(View.VISIBLE);
            this.time_header.setVisibility(View.VISIBLE);
            this.time_without_data.setVisibility(View.GONE);
            this.time_with_data.setVisibility(View.VISIBLE);
            this.time_layout.setBackgroundColor(this.colorCode);
            this.time_header.setBackground(context.getResources().getDrawable(R.drawable.success_rounded_bg));
            this.status_text_view.setBackground(context.getResources().getDrawable(R.drawable.semi_rounded_green_bg));
            // The image loader is built once per adapter, on first use, with an HTTP client made
            // from the current user name and session id.
            if (this.picasso == null) {
                Picasso.Builder builder = new Picasso.Builder(context);
                builder.downloader(new OkHttp3Downloader(Utils.getHttpClient(GlobalDeclarations.user_name, GlobalDeclarations.sessionId)));
                this.picasso = builder.build();
            }
            // The image loads asynchronously into this row's ImageView; the error and placeholder
            // drawables cover the failed and pending states.
            RequestCreator requestCreator = this.picasso.load(((TeacherAttDetails) this.teacheAttDetailsList.get(position)).getTimeImage());
            requestCreator.error(R.drawable.image_load_failed);
            requestCreator.placeholder(R.drawable.ic_baseline_downloading_24);
            requestCreator.into(this.captured_image_view);
            String date = ((TeacherAttDetails) this.teacheAttDetailsList.get(position)).getDate();
            Locale locale = Locale.US;
            // The entry's date must match this full pattern for any time to show; for a stored
            // time part of 02:30:15 pm the card reads "02:30 PM".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", locale);
            new SimpleDateFormat("dd-MMM-yyyy", locale);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm", locale);
            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("aa", locale);
            // An unparseable date is logged and leaves parsedDate null, which blanks the time text
            // instead of failing the bind.
            try {
                parsedDate = simpleDateFormat.parse(date);
            } catch (Exception e) {
                e.printStackTrace();
                parsedDate = null;
            }
            if (parsedDate != null) {
                String format = simpleDateFormat2.format(parsedDate);
                // The AM/PM marker is formatted apart from hh:mm and upper-cased before it is
                // appended, so 14:30 gives "02:30" followed by " PM".
                String upperCase = simpleDateFormat3.format(parsedDate).toUpperCase();
                this.timeTv.setText(format);
                this.timeTv.append(" " + upperCase);
            } else {
                this.timeTv.setText("");
            }
            this.status_msg.setText(((TeacherAttDetails) this.teacheAttDetailsList.get(position)).getTimeMessage());
        } else if (((TeacherAttDetails) this.teacheAttDetailsList.get(position)).getAttendanceStatus().equalsIgnoreCase("N")) {
            this.time_card.setVisibility(View.VISIBLE);
            this.time_header.setVisibility(View.VISIBLE);
            this.time_layout.setBackgroundColor(this.colorCode);
            this.time_header.setBackground(context.getResources().getDrawable(R.drawable.not_avail_rounded_bg));
            this.time_without_data.setVisibility(View.VISIBLE);
            this.time_without_data.setText(((TeacherAttDetails) this.teacheAttDetailsList.get(position)).getTimeMessage());
            this.time_with_data.setVisibility(View.GONE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.attendance_card_item, parent, false));
        this.time_card = (CardView) viewHolder.itemView.findViewById(R.id.time_card);
        this.time_with_data = (LinearLayout) viewHolder.itemView.findViewById(R.id.time_with_data);
        this.time_without_data = (TextView) viewHolder.itemView.findViewById(R.id.time_without_data);
        this.time_layout = (LinearLayout) viewHolder.itemView.findViewById(R.id.time_layout);
        this.time_header = (TextView) viewHolder.itemView.findViewById(R.id.time_header);
        this.status_text_view = (TextView) viewHolder.itemView.findViewById(R.id.status_text_view);
        this.status_msg = (TextView) viewHolder.itemView.findViewById(R.id.status_msg);
        this.timeTv = (TextView) viewHolder.itemView.findViewById(R.id.time);
        this.captured_image_view = (ImageView) viewHolder.itemView.findViewById(R.id.captured_image_view);
        return viewHolder;
    }

    /**
     * Looks up the nine row views by id in the given row, replacing whatever views the fields held
     * before.
     */
    private void findRowViews(View itemView) {
        this.time_card = (CardView) itemView.findViewById(R.id.time_card);
        this.time_with_data = (LinearLayout) itemView.findViewById(R.id.time_with_data);
        this.time_without_data = (TextView) itemView.findViewById(R.id.time_without_data);
        this.time_layout = (LinearLayout) itemView.findViewById(R.id.time_layout);
        this.time_header = (TextView) itemView.findViewById(R.id.time_header);
        this.status_text_view = (TextView) itemView.findViewById(R.id.status_text_view);
        this.status_msg = (TextView) itemView.findViewById(R.id.status_msg);
        this.timeTv = (TextView) itemView.findViewById(R.id.time);
        this.captured_image_view = (ImageView) itemView.findViewById(R.id.captured_image_view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Requires the constructor's list to be non-null.
        return this.teacheAttDetailsList.size();
    }

    /**
     * defaultColor and colorCode start at the same value, so colorCode is a valid color even
     * before any entry has been parsed.
     */
    public TeacherAttendanceCardsAdapter(Context context, ArrayList arrayList) {
        this.defaultColor = "#C6DCEA";
        this.colorCode = Color.parseColor("#C6DCEA");
        this.context = context;
        this.teacheAttDetailsList = arrayList;
    }

    /**
     * Holder with no fields; row views are reached through the adapter's fields instead.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View viewItem) {
            super(viewItem);
        }
    }
}
