package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis (see charting.utils.Utils). */
public class YAxis extends AxisBase {
}
