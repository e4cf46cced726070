/*
 * Holds six static final raw ArrayList instances shared by the whole process; the references never
 * change, but any caller can change their contents.
 */
package com.ap.schoolattendance.workflow;

import java.util.ArrayList;

public abstract class GlobalNames {
    public static final ArrayList student_attdata = new ArrayList();
    public static final ArrayList class_res = new ArrayList();
    public static final ArrayList classes_ifs = new ArrayList();
    public static final ArrayList classes_spinner = new ArrayList();
    public static final ArrayList classesList = new ArrayList();
    public static final ArrayList ChildsData = new ArrayList();
}
