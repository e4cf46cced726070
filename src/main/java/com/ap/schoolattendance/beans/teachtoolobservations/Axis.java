/*
 * Holds one chart point: an x label, a numeric y value, the line the point belongs to and a color
 * code.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

public class Axis {
    private String ColorCode;

    private String Line;

    private String XValue;

    /**
     * Unlike the other fields this is a primitive double, so an unset point reads as 0.0 rather
     * than null.
     */
    private double YValue;

    public String getColorCode() {
        return this.ColorCode;
    }

    public String getLine() {
        return this.Line;
    }

    public String getXValue() {
        return this.XValue;
    }

    public double getYValue() {
        return this.YValue;
    }

    public void setColorCode(String colorCode) {
        this.ColorCode = colorCode;
    }

    public void setLine(String line) {
        this.Line = line;
    }

    public void setXValue(String xValue) {
        this.XValue = xValue;
    }

    public void setYValue(double yValue) {
        this.YValue = yValue;
    }
}
