package app.audit.ui;

/**
 * Told which audit school's report to download, by its row position.
 */
public interface OnSchoolSelectListener {
    void downloadPdf(int position);
}
