/*
 * Subclass of o_2 whose constructor always passes 6 to it.
 */
package cookie;

import work.o_2;

public final class PortAttribute extends o_2 {
    public PortAttribute(final int i) {
        super(6);
    }
}
