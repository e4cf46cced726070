package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's DataSet (see charting.utils.Utils): a labelled list of entries drawn in its colours. */
public abstract class DataSet<T extends Entry> {
    protected List<T> mEntries;
    private final String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected boolean mDrawValues = true;
    protected float mValueTextSize = 17f;
    protected int mValueTextColor = 0xFF000000;

    /**
     * Unlike MPAndroidChart, whose DataSet constructor also works out the entries' minimum and
     * maximum x and y, this stub keeps only the entries, label and default colour.
     */
    public DataSet(List<T> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        mLabel = label;
        mColors.add(0xFF8CEAFF);
    }

    public List<T> getEntries() {
        return mEntries;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public String getLabel() {
        return mLabel;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    /** The first colour. */
    public int getColor() {
        return mColors.get(0);
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int color : colors) mColors.add(color);
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    /** size in dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }
}
