/*
 * Declares an empty interface with no methods or constants.
 */
package com.ap.schoolattendance.workflow;

public interface MarkerInterface {}
