/*
 * Holds a property accessor's flags, fixed at construction, and an annotation list that starts
 * empty.
 */
package kotlin.metadata;

import java.util.ArrayList;

public final class KmPropertyAccessorAttributes {
    public final ArrayList annotations;
    public final int flags;

    public KmPropertyAccessorAttributes(int flags) {
        this.flags = flags;
        this.annotations = new ArrayList(0);
    }
}
