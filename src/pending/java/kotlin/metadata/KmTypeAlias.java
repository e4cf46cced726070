/*
 * Metadata record for a type alias that keeps the given flags and starts empty lists for type
 * parameters, annotations and version requirements.
 */
package kotlin.metadata;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.metadata.internal.extensions.MetadataExtensions;

public final class KmTypeAlias {
    public final ArrayList annotations;
    public final int flags;
    public final ArrayList typeParameters;
    public final ArrayList versionRequirements;

    public KmTypeAlias(int flags, String name) {
        this.flags = flags;
        this.typeParameters = new ArrayList(0);
        this.annotations = new ArrayList(0);
        this.versionRequirements = new ArrayList(0);
        MetadataExtensions.Companion_2.getClass();
        Iterator it = ((Iterable) MetadataExtensions.Companion.getINSTANCES$kotlin_metadata()).iterator();
        new ArrayList();
        // Every registered extension instance is visited, and a null entry makes getClass() throw
        // NullPointerException from the constructor.
        while (it.hasNext()) {
            ((MetadataExtensions) it.next()).getClass();
        }
    }
}
