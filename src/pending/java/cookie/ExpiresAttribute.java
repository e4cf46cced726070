/*
 * Handler named expires. Its constructor clones the pattern array, so null throws
 * NullPointerException, and callers pass defaults instead.
 */
package cookie;

import c0.t_2;

public final class ExpiresAttribute extends t_2 implements xd.a_2 {
    public ExpiresAttribute(final String[] datepatterns) {
        super();
        final String[] patterns = datepatterns.clone();
    }
    @Override
    public final String f() {
        return "expires";
    }
}
