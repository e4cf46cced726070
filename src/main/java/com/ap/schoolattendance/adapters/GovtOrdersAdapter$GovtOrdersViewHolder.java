package com.ap.schoolattendance.adapters;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class GovtOrdersAdapter$GovtOrdersViewHolder extends RecyclerView.ViewHolder {

    public final GovtOrdersAdapter adapter;

    public final TextView subCatIdTv;

    public final TextView issueDateTv;

    public final ImageView downloadDocument;

    public final LinearLayout cardLl;

    // Shows the shortened text followed by a clickable "Read more" link
    void showShortText(int position)
    {
        // The link range is the last 9 characters, the length of "Read more". 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not linked.
        SpannableString spannableString = new SpannableString(adapter.shortText + "Read more");
        spannableString.setSpan(new GovtOrdersAdapter$GovtOrdersViewHolder$1(this, position), adapter.shortText.length(), adapter.shortText.length() + 9, 33);
        // -1 is opaque white.
        spannableString.setSpan(new ForegroundColorSpan(-1), adapter.shortText.length(), adapter.shortText.length() + 9, 33);
        // StyleSpan(1) is bold, applied to the first five characters. shortText always ends in
        // "... ", so the text is long enough.
        spannableString.setSpan(new StyleSpan(1), 0, 5, 33);
        subCatIdTv.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        subCatIdTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public GovtOrdersAdapter$GovtOrdersViewHolder(final GovtOrdersAdapter govtordersadapter, View view) {
        super(view);
        adapter = govtordersadapter;
        subCatIdTv = (TextView)view.findViewById(R.id.subCategoryIdTv);
        this.issueDateTv = (TextView)view.findViewById(R.id.issueDateTv);
        this.downloadDocument = (ImageView)view.findViewById(R.id.downloadDoc);
        CardView govtOrdersCard = (CardView)view.findViewById(R.id.govtOrdersCard);
        this.cardLl = (LinearLayout)view.findViewById(R.id.CardLL);
    }
}
