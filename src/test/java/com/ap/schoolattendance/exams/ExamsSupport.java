package com.ap.schoolattendance.exams;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

import org.robolectric.shadows.ShadowDialog;

/** The exams tests' helpers: a tap on a list's row, and the text of the alert last shown. */
final class ExamsSupport {
    private ExamsSupport() {
    }

    /** Lays the list out on a phone-sized screen and taps the row's view that listens for taps. */
    static void tap(RecyclerView rows, int position) {
        clickable(row(rows, position)).performClick();
    }

    /** The row's view at position, scrolled to and laid out. */
    static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static String alert() {
        Dialog shown = ShadowDialog.getLatestDialog();
        TextView message = shown == null ? null : shown.findViewById(R.id.content_alert);
        return message == null ? "" : message.getText().toString();
    }
}
