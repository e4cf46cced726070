/*
 * Declares no methods, so implementers are known only by their type.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

public interface RejectedLessonPlanAdapter$OnClickListner {

    }
