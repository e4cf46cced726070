package com.ap.schoolattendance.workflow;

import java.util.ArrayList;

/**
 * Lists shared between screens for the life of the process: class names for the spinners, and
 * the students and children of the attendance being taken.
 */
public final class SharedLists {
    public static ArrayList primaryList = new ArrayList();
    public static ArrayList secondaryList = new ArrayList();
    public static ArrayList tertiaryList = new ArrayList();
    public static ArrayList quaternaryList = new ArrayList();
    public static ArrayList primaryTempList = new ArrayList();
    public static ArrayList secondaryTempList = new ArrayList();
    public static ArrayList classSectionList = new ArrayList();
}
