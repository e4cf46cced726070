package com.ap.schoolattendance.beans;

import java.io.Serializable;

/**
 * One teacher's monthly attendance status, handed on to the report screen as an intent extra.
 */
public class TeacherAttStatus implements Serializable {

}
