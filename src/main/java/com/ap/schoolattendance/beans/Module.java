/*
 * Describes one module by id, name and an editable flag, mapped by Gson and marked Serializable so
 * an instance can also go through Java object serialization.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Module implements Serializable {

    @SerializedName("ModuleId")
    @Expose
    private String moduleId;
    @SerializedName("ModuleName")
    @Expose
    private String moduleName;
    /**
     * IsEditable is a String, not a boolean, so a caller tests it by comparing text and must
     * handle null.
     */
    @SerializedName("IsEditable")
    @Expose
    private String isEditable;


    public String getIsEditable() {
        return isEditable;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
