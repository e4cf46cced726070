/*
 * Stand-in for SQLCipher for Android's net.sqlcipher.Cursor (SQLCipher's native part can't run on the
 * JVM): the platform's Cursor under SQLCipher's name, for the cursors of the stand-in SQLiteDatabase.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
