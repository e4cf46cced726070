/*
 * Empty interface with no members, so it places no requirement on implementers.
 */
package com.ap.schoolattendance.adapters.ptm;

public interface PTMMediaAdapter$MediaView {
}
