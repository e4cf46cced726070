/*
 * Callback that receives a category id, a language and a difficulty.
 */
package com.ap.schoolattendance.workflow;

public interface TripleStringCallback {

    void onResult(String categoryId, String language, String difficulty);
}
