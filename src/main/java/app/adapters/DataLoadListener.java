package app.adapters;

/**
 * The screen a schools list hands its row clicks to; it declares nothing, as the row casts it to
 * SchoolsActivity to open the school's teachers.
 */
public interface DataLoadListener {
}
