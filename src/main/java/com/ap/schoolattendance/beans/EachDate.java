/*
 * Pairs a Date with a text flag. The flag starts as an empty string rather than null, so getFlag
 * returns non-null unless setFlag is given null.
 */
package com.ap.schoolattendance.beans;

import java.util.Date;

public class EachDate {
   private Date date;
   private String flag="";

    public Date getDate() {
        return date;
    }

    public String getFlag() {
        return flag;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
