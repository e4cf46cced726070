package com.ap.schoolattendance.beans;

/** An item of a reply list whose fields no screen reads. */
public class MandalsStoresData {
}
