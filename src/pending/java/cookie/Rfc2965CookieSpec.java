/*
 * RFC 2965 variant that hands its own ten handlers to the parent's varargs constructor, so the
 * parent's seven defaults are never registered. It reports rfc2965 and falls back to DATE_PATTERNS
 * when no patterns are given.
 */
package cookie;

import work.o_2;

public final class Rfc2965CookieSpec extends Rfc2109CookieSpec {
    public Rfc2965CookieSpec(final boolean obeyHeader, final String[] datePatterns) {
        super(obeyHeader, new o_2(5),
                new PortAttribute(2),
                new o_2(3),
                new o_2(4),
                new CookieAttribute(1),
                new CookieAttribute(2),
                new CookieAttribute(0),
                new ExpiresAttribute(datePatterns != null ? (String[]) datePatterns.clone() : Rfc2109CookieSpec.DATE_PATTERNS),
                new o_2(1),
                new o_2(2));
    }

    public Rfc2965CookieSpec(final boolean obeyHeader, final xd.a_2... cookieAttribHandlerArr) {
        super(obeyHeader, cookieAttribHandlerArr);
    }

    @Override
    public final String toString() {
        return "rfc2965";
    }
}
