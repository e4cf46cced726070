/*
 * Holds one agenda record in public mutable fields and defines value equality over all six of
 * them. equals and hashCode read the same fields, so equal entries always hash alike. Changing a
 * field after the entry is put in a hash-based set or map changes its hash, and the entry can then
 * no longer be found there.
 */
package agenda.model;

import java.util.ArrayList;

import androidx.work.WorkInfo;
import androidx.work.Data;

public final class AgendaEntry {

    public String title;
    public WorkInfo.State kind;
    public Data status;
    public int order;
    public ArrayList items;
    public ArrayList subItems;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        AgendaEntry other = obj instanceof AgendaEntry ? (AgendaEntry) obj : null;

        if (other == null) return false;

        // A null field matches only a null field in the other entry. kind is compared with !=
        // because WorkInfo.State is an enum.
        if (this.order != other.order) return false;

        if (!(this.title != null ? this.title.equals(other.title) : other.title == null)) return false;
        if (this.kind != other.kind) return false;
        if (!(this.status != null ? this.status.equals(other.status) : other.status == null)) return false;
        if (!(this.items != null ? this.items.equals(other.items) : other.items == null)) return false;

        return this.subItems != null ? this.subItems.equals(other.subItems) : other.subItems == null;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiplier of 31, and a null field counts as 0. For
        // example, all-null fields with order 5 give 0, 0, 0, then 5, then 155, then 4805.
        int result = this.title != null ? this.title.hashCode() : 0;

        result = 31 * result + (this.kind != null ? this.kind.hashCode() : 0);

        result = 31 * result + (this.status != null ? this.status.hashCode() : 0);

        result = 31 * result + this.order;

        result = 31 * result + (this.items != null ? this.items.hashCode() : 0);

        return 31 * result + (this.subItems != null ? this.subItems.hashCode() : 0);
    }
}
