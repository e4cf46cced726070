package com.ap.schoolattendance.workflow;

/**
 * URLs are exposed as static constants. Two of them are read once from the native library when the
 * class is first used.
 */
public abstract class WebServicePatterns {
    public static final String webPatternUrl;

    public static native String getWebPatternUrl();

    public static native String getStudentUrl();


    static {
        try {
            // The library must be loaded before the native getters below are called. A missing
            // library raises UnsatisfiedLinkError, an Error rather than an Exception, so it passes
            // this catch and class initialisation fails.
            System.loadLibrary("keys");
        } catch (Exception e) {
            e.printStackTrace();
        }

        webPatternUrl= getWebPatternUrl();
        // Assigning studentUrl here is legal even though it is declared later, because a plain
        // assignment to a blank final is allowed before its declaration.
        studentUrl = getStudentUrl();

    }

    public static final String studentUrl;

    /**
     * Base address of the Firebase Cloud Messaging service; the setting fcmUrl points the sends
     * elsewhere (the stand-in server in tests).
     */
    public static final String fcmUrl = System.getProperty("fcmUrl", "https://fcm.googleapis.com/");
}
