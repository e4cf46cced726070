/*
 * Immutable snapshot of one work item: id, state, output data, tags, progress and run attempt
 * count, compared by value across all six fields.
 */
package work;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;

public final class WorkInfo
{
    public final UUID id;
    public final AgendaKind state;
    public final AgendaStatus outputData;
    public final HashSet tags;
    public final AgendaStatus progress;
    public final int runAttemptCount;

    public WorkInfo(UUID id, AgendaKind state, AgendaStatus outputData, ArrayList tags, AgendaStatus progress, int runAttemptCount) {
        this.id = id;
        this.state = state;
        this.outputData = outputData;
        // Copies the tag list into a set, so duplicates and order drop out: tags ["a","b","a"] and
        // ["b","a"] give equal instances.
        this.tags = new HashSet(tags);
        this.progress = progress;
        this.runAttemptCount = runAttemptCount;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || WorkInfo.class != o.getClass()) {
            return false;
        }
        final WorkInfo workInfo = (WorkInfo)o;
        return this.runAttemptCount == workInfo.runAttemptCount && this.id.equals(workInfo.id) && this.state == workInfo.state && this.outputData.equals(workInfo.outputData) && this.tags.equals(workInfo.tags) && this.progress.equals(workInfo.progress);
    }

    @Override
    public final int hashCode() {
        // Combines the same six fields as equals with the usual 31 multiplier, so equal instances
        // hash alike.
        return ((((this.id.hashCode() * 31 + this.state.hashCode()) * 31 + this.outputData.hashCode()) * 31 + this.tags.hashCode()) * 31 + this.progress.hashCode()) * 31 + this.runAttemptCount;
    }

    @Override
    public final String toString() {
        // runAttemptCount is left out of the text, although equals compares it.
        return "WorkInfo{mId='" + this.id + "', mState=" + this.state + ", mOutputData=" + this.outputData + ", mTags=" + this.tags + ", mProgress=" + this.progress + "}";
    }
}
