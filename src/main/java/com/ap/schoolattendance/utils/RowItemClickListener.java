package com.ap.schoolattendance.utils;

import android.view.View;

import com.ap.schoolattendance.adapters.SchoolsListAdapter;
import com.ap.schoolattendance.beans.school_donate_components.DonatedComponents;

import coil.disk.DiskLruCacheListener;

/**
 * Shared click handler of list rows that hand their item on: kind picks what
 * a click does with item, holder (its row) and owner (the adapter). Kind 1: a donated component
 * row of SchoolsListAdapter (id 18) goes to the adapter's listener.
 */
public final class RowItemClickListener implements View.OnClickListener {
    public final Object item;
    public final int kind;
    public final Object holder;
    public final Object owner;

    public RowItemClickListener(Object item, int kind, Object holder, Object owner) {
        this.item = item;
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                DiskLruCacheListener listener = (DiskLruCacheListener) ((SchoolsListAdapter) owner).mClickListener;
                if (listener != null) {
                    listener.onItemClick((DonatedComponents) item);
                }
                break;
            }
            default:
                break;
        }
    }
}
