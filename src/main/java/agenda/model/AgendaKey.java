/*
 * Key made of a label and a WorkInfo.State kind, and two keys are equal when both parts match.
 * equals dereferences label, and hashCode dereferences both label and kind, so both must be set
 * before the key is compared or hashed.
 */
package agenda.model;

import androidx.work.WorkInfo;

public final class AgendaKey {
    public String label;
    public WorkInfo.State kind;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        AgendaKey other = obj instanceof AgendaKey ? (AgendaKey) obj : null;

        if (other == null) return false;

        if (this.kind != other.kind) return false;

        return this.label.equals(other.label);
    }

    @Override
    public final int hashCode() {
        int result = label.hashCode() * 31;

        return result + kind.hashCode();
    }
}
