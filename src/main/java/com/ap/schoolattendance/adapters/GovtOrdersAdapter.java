/*
 * Binds government-order rows in a RecyclerView: for each GovtCategories item it sets the download
 * icon's visibility, then styles the card as read or unread. Unread rows get a shortened
 * description, which the holder turns into text ending in a clickable "Read more" span that
 * reaches GovtOrdersActivity through GovtOrderLinkSpan. The adapter's shortText field carries the
 * text from onBindViewHolder to GovtOrdersViewHolder.showShortText, so it must be set just before
 * each showShortText call. The download icon gets a RowPositionClickListener built from this
 * adapter, the row position and 3.
 */
package com.ap.schoolattendance.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GovtCategories;
import com.ap.schoolattendance.utils.RowPositionClickListener;

import java.util.ArrayList;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

public final class GovtOrdersAdapter extends RecyclerView.Adapter {
    /**
     * A null list shows no rows; otherwise each entry is read by position and cast to
     * GovtCategories.
     */
    public final ArrayList govtCategories;

    /**
     * Both are written in onBindViewHolder and read by showShortText, so they only hold the values
     * from the latest unread bind.
     */
    public String fullText;
    public String shortText;
    /**
     * Indexed by role: 1 and 3 are the background and text colors for read rows, 0 and 4 for
     * unread rows.
     */
    public final int[] colors = {
            Color.parseColor("#C58782"),
            Color.parseColor("#E3F2FD"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#000000"),
            Color.parseColor("#EDEBEB")
    };
    public int maxLength = 0;

    public GovtOrdersAdapter.ItemClickListener itemClickListener;


    public GovtOrdersAdapter(ArrayList govtCategories) {
        this.govtCategories = govtCategories;
    }

    @Override
    public int getItemCount() {
        if (govtCategories != null) {
            return govtCategories.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GovtOrdersAdapter.GovtOrdersViewHolder govtHolder = (GovtOrdersAdapter.GovtOrdersViewHolder) holder;
        GovtCategories govtCategory = (GovtCategories) govtCategories.get(position);

        // The icon shows only for a non-null, non-empty URL. Both branches set visibility because
        // a recycled holder keeps the last row's state.
        if (govtCategory.getDocumentUrl() != null && !govtCategory.getDocumentUrl().equalsIgnoreCase("")) {
            govtHolder.downloadDocument.setVisibility(View.VISIBLE);
        } else {
            govtHolder.downloadDocument.setVisibility(View.GONE);
        }

        // The read status is compared to "Y" without regard to case; null or any other value is
        // treated as unread.
        if (govtCategory.getReadStatus() != null && govtCategory.getReadStatus().equalsIgnoreCase("Y")) {
            govtHolder.cardLl.setBackgroundColor(colors[1]);
            govtHolder.subCatIdTv.setText(govtCategory.getDescription());
            govtHolder.subCatIdTv.setTextColor(colors[3]);
            govtHolder.issueDateTv.setTextColor(colors[3]);
        } else {
            govtHolder.cardLl.setBackgroundColor(colors[0]);
            govtHolder.subCatIdTv.setTextColor(colors[4]);
            govtHolder.issueDateTv.setTextColor(colors[4]);

            // Unread rows need a non-null description, since length() is called on it.
            fullText = govtCategory.getDescription();
            // Cut-offs: a 120-character description keeps its first 50, a 60-character one its
            // first 20, and a 40-character one all 40; each then ends in "... ".
            if (fullText.length() > 100) {
                maxLength = 50;
            } else if (fullText.length() > 50) {
                maxLength = 20;
            } else {
                maxLength = 10;
            }
            if (maxLength == 50 || maxLength == 20) {
                // For a 120-character description, shortText is 54 characters, so showShortText
                // links characters 54 to 63.
                shortText = fullText.substring(0, maxLength) + "... ";
                govtHolder.showShortText(position);
            } else if (maxLength == 10) {
                // substring(0, length) keeps the whole text, so a short description shows in full,
                // followed by "... " and the link.
                int shortenedTextLength = fullText.length();
                shortText = fullText.substring(0, shortenedTextLength) + "... ";
                govtHolder.showShortText(position);
            } else {
                shortText = fullText;
            }
        }
        // The date is set in both branches, so a recycled holder never shows the previous row's
        // date.
        govtHolder.issueDateTv.setText(govtCategory.getIssueDate());
        // A new listener is made on each bind so that it carries this row's current position.
        govtHolder.downloadDocument.setOnClickListener(
                new RowPositionClickListener(this, position, 3));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.govt_orders_item, parent, false);
        return new GovtOrdersAdapter.GovtOrdersViewHolder(this, v);
    }


    public interface ItemClickListener {

    }

    /**
     * Caches the row's views and keeps the adapter, so showShortText can read shortText and the
     * click listener.
     */
    public static final class GovtOrdersViewHolder extends RecyclerView.ViewHolder {

        public final GovtOrdersAdapter adapter;

        public final TextView subCatIdTv;

        public final TextView issueDateTv;

        public final ImageView downloadDocument;

        public final LinearLayout cardLl;

        // Shows the shortened text followed by a clickable "Read more" link
        void showShortText(int position)
        {
            // The link range is the last 9 characters, the length of "Read more".
            // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not linked.
            SpannableString spannableString = new SpannableString(adapter.shortText + "Read more");
            spannableString.setSpan(new GovtOrderLinkSpan(this, position), adapter.shortText.length(), adapter.shortText.length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), adapter.shortText.length(), adapter.shortText.length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold, applied to the first five characters. shortText always ends in "... ", so the
            // text is long enough.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            subCatIdTv.setText(spannableString);
            subCatIdTv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public GovtOrdersViewHolder(final GovtOrdersAdapter govtordersadapter, View view) {
            super(view);
            adapter = govtordersadapter;
            subCatIdTv = (TextView)view.findViewById(R.id.subCategoryIdTv);
            this.issueDateTv = (TextView)view.findViewById(R.id.issueDateTv);
            this.downloadDocument = (ImageView)view.findViewById(R.id.downloadDoc);
            CardView govtOrdersCard = (CardView)view.findViewById(R.id.govtOrdersCard);
            this.cardLl = (LinearLayout)view.findViewById(R.id.CardLL);
        }
    }
}
