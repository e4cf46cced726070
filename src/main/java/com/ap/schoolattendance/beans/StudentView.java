/*
 * Holds one child's entry with id, name, class and the Domain, General, Specific and isDelete
 * values as strings under the JSON keys in the annotations. The fields are public, so callers may
 * bypass the getters and setters, which add no logic.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentView {

    @SerializedName("ChildId")
    @Expose
    public String childId;

    public String getChildId() {
        return childId;
    }

    public String getChildname() {
        return childname;
    }

    public String getDomain() {
        return domain;
    }

    public String getGeneral() {
        return general;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getSpecific() {
        return specific;
    }

    public String get_class() {
        return _class;
    }

    @SerializedName("ChildName")
    @Expose
    public String childname;
    @SerializedName("Domain")
    @Expose
    public String domain;
    @SerializedName("General")
    @Expose
    public String general;
    /**
     * The key isDelete starts lower-case, unlike the other keys here, and must match the JSON
     * exactly, since Gson matches names case-sensitively.
     */
    @SerializedName("isDelete")
    @Expose
    public String isDelete;
    @SerializedName("Specific")
    @Expose
    public String specific;
    /**
     * Java reserves class as a keyword, so the JSON key Class lands in _class, which is read and
     * written through get_class and set_class.
     */
    @SerializedName("Class")
    @Expose
    public String _class;

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChildname(String childname) {
        this.childname = childname;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setGeneral(String general) {
        this.general = general;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setSpecific(String specific) {
        this.specific = specific;
    }

    public void set_class(String _class) {
        this._class = _class;
    }


}
