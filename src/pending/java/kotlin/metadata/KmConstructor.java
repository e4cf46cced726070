/*
 * Metadata record for a constructor that keeps the given flags and starts empty lists for value
 * parameters, version requirements and annotations. Its extension list gets one new
 * JvmConstructorExtension for each registered metadata extension instance, so its length matches
 * the registry's size when the object is built.
 */
package kotlin.metadata;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;
import kotlin.metadata.internal.extensions.MetadataExtensions;
import kotlin.metadata.jvm.internal.JvmConstructorExtension;
import kotlin.metadata.jvm.internal.JvmMetadataExtensions;

public final class KmConstructor {
    public final ArrayList annotations;
    public final ArrayList extensions;
    public final int flags;
    public final ArrayList valueParameters;
    public final ArrayList versionRequirements;

    public KmConstructor(int flags) {
        this.flags = flags;
        this.valueParameters = new ArrayList();
        this.versionRequirements = new ArrayList(0);
        this.annotations = new ArrayList(0);
        MetadataExtensions.Companion_2.getClass();
        Iterable instances = (Iterable) MetadataExtensions.Companion.getINSTANCES$kotlin_metadata();
        // collectionSizeOrDefault returns the registry's size when it is a Collection and 10
        // otherwise, so three registered instances give an initial capacity of three.
        ArrayList arrayList = new ArrayList(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(instances, 10));
        Iterator it = instances.iterator();
        // Each registered instance must be a JvmMetadataExtensions or the cast throws
        // ClassCastException, and a null entry makes getClass() throw NullPointerException.
        while (it.hasNext()) {
            ((JvmMetadataExtensions) it.next()).getClass();
            arrayList.add(new JvmConstructorExtension());
        }
        this.extensions = arrayList;
    }
}
