/*
 * Describes one dashboard tile: an id, a label and an int icon value fixed by the constructor,
 * plus an alert icon that callers set and toggle later. No JSON annotations appear, so instances
 * are built in code rather than decoded.
 */
package com.ap.schoolattendance.beans;

public class DashboardModulesData {

    public int moduleId;
    public String moduleName;
    public int moduleIcon;
    /**
     * Stays 0 until setAlertIcon is called, and alertIconVisible starts false, so a new instance
     * reports no alert until both are set.
     */
    private int alertIcon;
    private boolean alertIconVisible=false;

    public DashboardModulesData(int moduleId, String moduleName,int moduleIcon) {
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.moduleIcon = moduleIcon;
    }

    public int getAlertIcon() {
        return alertIcon;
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

    public boolean isAlertIconVisible() {
        return alertIconVisible;
    }

    public void setAlertIcon(int alertIcon) {
        this.alertIcon = alertIcon;
    }

    public void setAlertIconVisible(boolean alertIconVisible) {
        this.alertIconVisible = alertIconVisible;
    }
}
