package com.ap.schoolattendance.beans.teachtoolobservations;

/** An item of a reply list whose fields no screen reads. */
public class ClassesData {
}
