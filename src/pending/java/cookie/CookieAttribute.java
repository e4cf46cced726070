/*
 * Attribute handler whose name comes from index: 0 gives comment, 1 gives max-age, 2 gives secure,
 * and any other value, such as 4, gives version.
 */
package cookie;

import c0.t_2;

public final class CookieAttribute extends t_2 implements
        xd.a_2 {
    public final int index;

    public CookieAttribute(int index) {
        super();
        this.index = index;
    }

    @Override
    public final String f() {
        switch (index) {
            case 0:
                return "comment";
            case 1:
                return "max-age";
            case 2:
                return "secure";
        }
        return "version";
    }
}
