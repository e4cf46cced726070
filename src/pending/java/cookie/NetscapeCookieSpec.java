/*
 * Registry of five handlers, or of the caller's array through the second constructor, that names
 * itself netscape. Both constructors set registryKind to 1.
 */
package cookie;

import work.o_2;

public final class NetscapeCookieSpec extends CookieAttributeRegistry {
    public final int registryKind;

    /**
     * A null pattern array falls back to one default pattern; a given array is cloned before use.
     */
    public NetscapeCookieSpec(final String[] datepatterns) {
        super(new o_2(6),
              new DomainAttribute(),
              new CookieAttribute(2),
              new CookieAttribute(0),
              new ExpiresAttribute(datepatterns != null ? datepatterns.clone() : new String[]{"EEE, dd-MMM-yy HH:mm:ss z"})
        );
        this.registryKind = 1;
    }

    public NetscapeCookieSpec(final xd.a_2[] cookieAttribHandlerArr) {
        super((xd.a_2[]) cookieAttribHandlerArr);
        this.registryKind = 1;
    }

    @Override
    public final String toString() {
        switch (this.registryKind) {
            case 1:
                return "netscape";
            default:
                return super.toString();
        }
    }
}
