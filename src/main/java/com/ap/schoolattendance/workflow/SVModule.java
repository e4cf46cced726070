/*
 * Mutable data holder for one module's details and progress counters, with public fields set
 * directly. isEnable defaults to N and every count to 0. toString prints only the name, the enable
 * flag and the id.
 */
package com.ap.schoolattendance.workflow;

public final class SVModule {

    public String moduleName;
    public String moduleCode;
    public String moduleId;
    public String schoolName;
    public String mappingId;
    public String isEnable = "N";
    public int sortOrder = 0;
    public int status = 0;
    public int questionCount = 0;
    public int answeredCount = 0;
    public int numOfQuest = 0;

    public SVModule() {
    }

    @Override
    public String toString() {
        return "SVModules{" +
                "ModuleName='" + moduleName + '\'' +
                ", isEnable='" + isEnable + '\'' +
                ", moduleId='" + moduleId + '\'' +
                '}';
    }
}
