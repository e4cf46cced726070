package app.extras;

import r3.f_2;

public final class MutableCreationExtras extends Extras {

    public MutableCreationExtras(Extras initialExtras) {
        super();
        f_2.v(initialExtras, "initialExtras");
        // Entries are copied with putAll. The values themselves are shared with initialExtras.
        this.map.putAll(initialExtras.map);
    }

    @Override
    public final Object get(ExtrasKey key) {
        return map.get(key);
    }
}
