/*
 * Builds a cookie spec chosen by the constructor: no argument gives Netscape, and kind 1 gives
 * Netscape, 2 RFC 2109, 3 RFC 2965 and any other value best match. The type form maps 2 and 3 the
 * same way but sends every other type, 1 included, to best match.
 */
package cookie;

public final class CookieSpecFactory implements xd.d_2 {
    public CookieSpecFactory() {
        initDefault();
    }

    public CookieSpecFactory(final int kind) {
        initByKind(kind);
    }

    public CookieSpecFactory(final int type, final int flags) {
        initByType(type, flags);
    }

    private void initDefault() {
        new NetscapeCookieSpec((String[]) null);
    }

    private void initByKind(final int kind) {
        if (kind == 1) {
            initDefault();
        } else if (kind == 2) {
            initByType(2, 0);
        } else if (kind == 3) {
            initByType(3, 0);
        } else {
            initByType(0, 0);
        }
    }

    private void initByType(final int type, final int flags) {
        if (type == 2) {
            new Rfc2109CookieSpec(false, (String[]) null);
        } else if (type != 3) {
            new BestMatchCookieSpec(false, (String[]) null);
        } else {
            new Rfc2965CookieSpec(false, (String[]) null);
        }
    }
}
