/*
 * One chart point with no Gson annotations, so under Gson's default naming its JSON keys are
 * exactly the field names XValue, YValue, ColorCode and Line.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

public class DataPoint {
    private String XValue;

    public String getXValue() {
        return XValue;
    }

    public void setXValue(String XValue) {
        this.XValue = XValue;
    }

    /**
     * A primitive float, so it reads 0.0 rather than null when it is unset or missing from the
     * JSON.
     */
    private float YValue;

    public float getYValue() {
        return YValue;
    }

    public void setYValue(float YValue) {
        this.YValue = YValue;
    }

    private String ColorCode;

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String ColorCode) {
        this.ColorCode = ColorCode;
    }

    private String  Line;

    public String getLine() {
        return Line;
    }

    public void setLine(String Line) {
        this.Line = Line;
    }

}
