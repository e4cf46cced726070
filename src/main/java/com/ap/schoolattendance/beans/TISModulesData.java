/*
 * Describes one TIS module entry with an ID, a name, an int icon value, status text and a status
 * count. It has no Gson annotations and exposes its fields publicly alongside the getters and
 * setters.
 */
package com.ap.schoolattendance.beans;

/**
 * Class for TIS Modules data
 */
public class TISModulesData {

    public int moduleId;

    public String moduleName;

    /**
     * The constructor does not set this, so it stays null until setStatus is called.
     */
    public String Status;

    public int statusCount;

    public int moduleIcon;

    /**
     * Argument order puts moduleIcon before statusCount, and both are ints, so swapping them
     * compiles without error.
     */
    public TISModulesData(int moduleId, String moduleName, int moduleIcon, int statusCount) {
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.moduleIcon = moduleIcon;
        this.statusCount = statusCount;
    }

    public int getModuleIcon() {
        return moduleIcon;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getStatus() {
        return Status;
    }

    public int getStatusCount() {
        return statusCount;
    }

    public void setModuleIcon(int moduleIcon) {
        this.moduleIcon = moduleIcon;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setStatusCount(int statusCount) {
        this.statusCount = statusCount;
    }
}
