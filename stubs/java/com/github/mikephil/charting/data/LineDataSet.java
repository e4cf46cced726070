package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's LineDataSet (see charting.utils.Utils): a line with a circle at each point. */
public class LineDataSet extends DataSet<Entry> {
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private float mCircleRadius = Utils.convertDpToPixel(4f);
    private List<Integer> mCircleColors = new ArrayList<>();
    /**
     * No getter reads this flag, unlike the library's isDrawCircleHoleEnabled.
     */
    private boolean mDrawCircleHole = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        mCircleColors.add(0xFF8CEAFF);
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    /** width in dp. */
    public void setLineWidth(float width) {
        // Any width is taken, where the library clamps it to between 0 and 10 dp.
        mLineWidth = Utils.convertDpToPixel(width);
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    /** radius in dp. */
    public void setCircleRadius(float radius) {
        // Any radius is taken, where the library ignores radii under 1 dp.
        mCircleRadius = Utils.convertDpToPixel(radius);
    }

    public int getCircleColor(int index) {
        return mCircleColors.get(index % mCircleColors.size());
    }

    public void setCircleColor(int color) {
        mCircleColors = new ArrayList<>();
        mCircleColors.add(color);
    }

    public void setCircleColors(int... colors) {
        mCircleColors = new ArrayList<>();
        for (int color : colors) mCircleColors.add(color);
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }
}
