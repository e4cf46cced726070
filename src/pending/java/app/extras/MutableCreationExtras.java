/*
 * Starts as a copy of another Extras' entries in its own map, then answers get by plain key
 * lookup; a null initialExtras is rejected by Intrinsics before any copying.
 */
package app.extras;

import kotlin.jvm.internal.Intrinsics;


public final class MutableCreationExtras extends Extras {

    public MutableCreationExtras(Extras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }

    @Override
    public final Object get(ExtrasKey key) {
        return map.get(key);
    }
}
