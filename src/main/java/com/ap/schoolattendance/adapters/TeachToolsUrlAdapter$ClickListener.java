package com.ap.schoolattendance.adapters;

/**
 * Declares no methods; on click, the listener is cast to CalriNexVideosModule.
 */
public interface TeachToolsUrlAdapter$ClickListener {
}
