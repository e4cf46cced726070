/*
 * Subclass of o_2, built with 0, that names itself domain.
 */
package cookie;

import work.o_2;

public final class DomainAttribute extends o_2 {
    public DomainAttribute() {
        super(0);
    }

    @Override
    public final String f() {
        return "domain";
    }
}
