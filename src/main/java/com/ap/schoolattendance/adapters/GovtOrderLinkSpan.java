/*
 * Clickable span for the "Read more" part of a row. When tapped, it passes the row position to the
 * owning GovtOrdersAdapter's listener, which it casts to GovtOrdersActivity and asks to open the
 * document with the tag "Item". A tap does nothing while no listener is set.
 */
package com.ap.schoolattendance.adapters;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.ap.schoolattendance.workflow.GovtOrdersActivity;

public final class GovtOrderLinkSpan extends ClickableSpan {
    public final GovtOrdersAdapter.GovtOrdersViewHolder holder;
    public final int position;

    public GovtOrderLinkSpan(
            GovtOrdersAdapter.GovtOrdersViewHolder holder,
            int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The position is fixed when the row is bound, and the listener must be a
        // GovtOrdersActivity or the cast throws.
        if (holder.adapter.itemClickListener != null) {
            ((GovtOrdersActivity) holder.adapter.itemClickListener).openDocument(position, "Item");
        }
    }
}
