/*
 * Pairs a name with a count, both Strings, set through the constructor or the setters.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

public class VsData {
    private String vsDataName;
    private String vsDataCount;

    /**
     * The only constructor takes both values, so every instance is created with both given, though
     * either may be null.
     */
    public VsData(String vsDataName, String vsDataCount) {
        this.vsDataName = vsDataName;
        this.vsDataCount = vsDataCount;
    }

    public String getVsDataCount() {
        return vsDataCount;
    }

    public String getVsDataName() {
        return vsDataName;
    }

    public void setVsDataCount(String vsDataCount) {
        this.vsDataCount = vsDataCount;
    }

    public void setVsDataName(String vsDataName) {
        this.vsDataName = vsDataName;
    }
}
