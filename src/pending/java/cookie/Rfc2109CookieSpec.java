/*
 * Registry for RFC 2109 cookies that reports rfc2109. The first constructor registers seven
 * handlers and uses DATE_PATTERNS for expiry when no patterns are given; the second registers
 * whatever handlers a subclass passes.
 */
package cookie;

import work.o_2;

public class Rfc2109CookieSpec extends CookieAttributeRegistry {
    /**
     * Three accepted date layouts, shared as the default.
     */
    public static final String[] DATE_PATTERNS = {"EEE, dd MMM yyyy HH:mm:ss zzz", "EEE, dd-MMM-yy HH:mm:ss zzz", "EEE MMM d HH:mm:ss yyyy"};

    public Rfc2109CookieSpec(final boolean obeyHeader, final String[] datePatterns) {
        super(new CookieAttribute(4),
                new PortAttribute(1),
                new o_2(7),
                new CookieAttribute(1),
                new CookieAttribute(2),
                new CookieAttribute(0),
                new ExpiresAttribute(datePatterns != null ? (String[]) datePatterns.clone() : DATE_PATTERNS));
    }

    public Rfc2109CookieSpec(final boolean obeyHeader, final xd.a_2... cookieAttribHandlerArr) {
        super(cookieAttribHandlerArr);
    }

    @Override
    public String toString() {
        return "rfc2109";
    }
}
