package com.ap.schoolattendance.workflow;

/**
 * Work posted to a list once its current layout pass is over, for the row at position (the name
 * R8 gave it): kind 0 redraws that row of the marks entry list.
 */
public final class PositionedRunnable implements Runnable {
    public final Object owner;
    public final int position;
    public final int kind;

    public PositionedRunnable(Object owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((StudentsMarksActivity) owner).marksAdapter.notifyItemChanged(position);
                break;
            default:
                break;
        }
    }
}
