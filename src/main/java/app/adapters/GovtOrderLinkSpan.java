/*
 * Makes a span of text clickable so that a tap opens the document at the row position fixed when
 * the span was created.
 */
package app.adapters;

import android.text.style.ClickableSpan;
import android.view.View;

import com.ap.schoolattendance.workflow.GovtOrdersActivity;

public final class GovtOrderLinkSpan extends ClickableSpan {
    public final DocumentViewHolder owner;
    public final int position;

    public GovtOrderLinkSpan(DocumentViewHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View widget) {
        // The callback is read at click time, not at creation, and must be a GovtOrdersActivity or
        // the cast fails.
        GovtOrderListener listener = this.owner.adapter.callback;
        // Handle the click event here
        if (listener != null) {
            ((GovtOrdersActivity) listener).openDocument(position, "Item");
        }
    }
}
