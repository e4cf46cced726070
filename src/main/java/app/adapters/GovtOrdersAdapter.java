package app.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.media.session.AppHelpers;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GovtCategories;

import helpers.ViewInflater;

import java.util.ArrayList;
import android.view.View;

/**
 * Lists government orders; unread ones are highlighted and shortened with a "Read more" link.
 */
public final class GovtOrdersAdapter extends RecyclerView.Adapter<DocumentViewHolder> {

    /**
     * shownText and fullDescription are overwritten on each unread bind and only describe the row
     * last bound.
     */
    public String shownText;
    public final int[] colors;
    public final ArrayList items;
    public String fullDescription;
    public GovtOrderListener callback;
    public int textLimit;

    public GovtOrdersAdapter(ArrayList items) {
        // Index 0 is the unread background, 1 the read background, 3 the read text colour and 4
        // the unread text colour.
        this.colors = new int[]{Color.parseColor((String)"#C58782"), Color.parseColor((String)"#E3F2FD"), Color.parseColor((String)"#ffffff"), Color.parseColor((String)"#000000"), Color.parseColor((String)"#EDEBEB")};
        this.textLimit = 0;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        int count;
        ArrayList list = this.items;
        if(list != null) {
            count = list.size();
        } else {
            count = 0;
        }

        return count;
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocumentViewHolder(this, ViewInflater.inflate(parent, R.layout.govt_orders_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        GovtCategories category = (GovtCategories)this.items.get(position);
        String text = category.getDocumentUrl();
        int start = 0;
        // The download icon appears only for a non-empty URL.
        if(text != null && !category.getDocumentUrl().equalsIgnoreCase("")) {
            holder.downloadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.downloadIcon.setVisibility(View.GONE);
        }

        text = category.getReadStatus();
        int[] palette = this.colors;
        // Only a read status of "Y", in any case, counts as read. Null or any other value is
        // unread.
        if(text != null && category.getReadStatus().equalsIgnoreCase("Y")) {
            holder.cardLayout.setBackgroundColor(palette[1]);
            text = category.getDescription();
            TextView descriptionView = holder.subCategoryTv;
            descriptionView.setText((CharSequence)text);
            descriptionView.setTextColor(palette[3]);
        } else {
            holder.cardLayout.setBackgroundColor(palette[0]);
            holder.subCategoryTv.setTextColor(palette[4]);
            holder.issueDateTv.setTextColor(palette[4]);
            this.fullDescription = category.getDescription();
            String description = this.fullDescription;
            // Unread descriptions must be non-null. Over 100 characters gives a limit of 50,
            // 51–100 gives 20, and otherwise 10. A 120-character text shows 50 characters, "... "
            // and then "Read more".
            int limit = description.length();
            if(limit > 100) {
                this.textLimit = 50;
            } else if(limit > 50) {
                this.textLimit = 20;
            } else {
                this.textLimit = 10;
            }

            limit = this.textLimit;
            readMore: {
                if(limit != 50 && limit != 20) {
                    if(limit != 10) {
                        // Any other limit shows the full text without a link
                        this.shownText = this.fullDescription;
                        break readMore;
                    } else {
                        // At limit 10, substring(0, length) keeps the whole text, so only the
                        // suffix and the link are added.
                        description = this.fullDescription;
                        limit = description.length();
                        description = description.substring(start, limit);
                        StringBuilder builder = new StringBuilder();
                        builder.append(description);
                        builder.append("... ");
                        this.shownText = builder.toString();
                    }
                } else {
                    description = this.fullDescription;
                    limit = this.textLimit;
                    description = description.substring(start, limit);
                    StringBuilder builder = new StringBuilder();
                    builder.append(description);
                    builder.append("... ");
                    this.shownText = builder.toString();
                }

                // "Read more" is 9 characters long
                SpannableString spannable = new SpannableString((CharSequence)AppHelpers.appendToString(new StringBuilder(), this.shownText, "Read more"));
                // The link covers exactly the 9 link characters after shownText. For a
                // 54-character shownText it spans 54 to 63.
                spannable.setSpan(new GovtOrderLinkSpan(holder, position), this.shownText.length(), this.shownText.length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.WHITE), this.shownText.length(), this.shownText.length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Bold, applied to the first 5 characters.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView descriptionView = holder.subCategoryTv;
                descriptionView.setText((CharSequence)spannable);
                // Without LinkMovementMethod, the clickable span gets no taps.
                descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        holder.issueDateTv.setText((CharSequence)category.getIssueDate());
        // The download click handler is action type 2 for this position.
        holder.downloadIcon.setOnClickListener(new ClickHandler(position, 2, this));
    }
}
