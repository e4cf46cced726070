/*
 * Metadata record for a type parameter that keeps its name and starts an upper-bound list sized
 * for one bound. It builds one JvmTypeParameterExtension for each registered metadata extension
 * instance, so the extension list's length equals the registry's size at construction.
 */
package kotlin.metadata;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;
import kotlin.metadata.internal.extensions.MetadataExtensions;
import kotlin.metadata.jvm.internal.JvmMetadataExtensions;
import kotlin.metadata.jvm.internal.JvmTypeParameterExtension;

public final class KmTypeParameter {
    public final ArrayList extensions;
    public final String name;
    public final ArrayList upperBounds;

    public KmTypeParameter(int id, String name, KmVariance variance) {
        this.name = name;
        this.upperBounds = new ArrayList(1);
        MetadataExtensions.Companion_2.getClass();
        Iterable instances = (Iterable) MetadataExtensions.Companion.getINSTANCES$kotlin_metadata();
        // Capacity is the registry's size when it is a Collection and 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(instances, 10));
        Iterator it = instances.iterator();
        // A registered instance that is not a JvmMetadataExtensions makes the cast throw
        // ClassCastException, which aborts construction.
        while (it.hasNext()) {
            ((JvmMetadataExtensions) it.next()).getClass();
            arrayList.add(new JvmTypeParameterExtension());
        }
        this.extensions = arrayList;
    }
}
