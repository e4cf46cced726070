/*
 * Six shared static lists that live for the whole process. `final` fixes only the references, so
 * any code may add, remove or clear items, and every reader sees the change.
 */
package com.ap.schoolattendance.workflow;

import java.util.ArrayList;

public abstract class AuditQuestionHolder {
    public static final ArrayList primaryList = new ArrayList<>();
    public static final ArrayList primaryTempList = new ArrayList<>();
    public static final ArrayList secondaryList = new ArrayList<>();
    public static final ArrayList secondaryTempList = new ArrayList<>();
    public static final ArrayList tertiaryList = new ArrayList<>();
    public static final ArrayList quaternaryList = new ArrayList<>();
}
