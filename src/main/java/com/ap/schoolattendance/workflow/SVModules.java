/*
 * Mutable holder for one module's name, id, school, enable flag and question counts, with a short
 * text form.
 */
package com.ap.schoolattendance.workflow;

public final class SVModules {
    public String ModuleName;
    public String isEnable="N";
    public String moduleId;
    public String SchoolName;
    public int questionsCount=0;
    public int answeredCount=0;

    @Override
    public final String toString() {
        // The school name and both counts are left out of this text.
        return "SVModules{" +
                "ModuleName='" + ModuleName + '\'' +
                ", isEnable='" + isEnable + '\'' +
                ", moduleId='" + moduleId + '\'' +
                '}';
    }
}
