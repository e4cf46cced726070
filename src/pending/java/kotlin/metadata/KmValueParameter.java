/*
 * Metadata record for a value parameter that keeps its flags and name and starts an empty
 * annotation list. Its type and varargElementType stay null until a caller assigns them.
 */
package kotlin.metadata;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.metadata.internal.extensions.MetadataExtensions;

public final class KmValueParameter {
    public final ArrayList annotations;
    public final int flags;
    public final String name;
    public KmType type;
    public KmType varargElementType;

    public KmValueParameter(int flags, String name) {
        this.flags = flags;
        this.name = name;
        this.annotations = new ArrayList(0);
        MetadataExtensions.Companion_2.getClass();
        Iterator it = ((Iterable) MetadataExtensions.Companion.getINSTANCES$kotlin_metadata()).iterator();
        new ArrayList();
        // Each registered instance is visited, and a null entry makes getClass() throw
        // NullPointerException.
        while (it.hasNext()) {
            ((MetadataExtensions) it.next()).getClass();
        }
    }
}
