/*
 * Declares an abstract activity base on AppCompatActivity with no members of its own.
 */
package com.ap.schoolattendance.workflow.tarl;

import androidx.appcompat.app.AppCompatActivity;

public abstract class TarlDashboardActivity extends AppCompatActivity {
}
