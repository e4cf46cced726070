/*
 * Builds three specs in turn from the shared attribute types: an RFC 2965 spec with ten handlers,
 * an RFC 2109 spec with six and a Netscape spec with five. It reports itself as best-match.
 */
package cookie;

import work.o_2;

public final class BestMatchCookieSpec {
    public BestMatchCookieSpec(final boolean obeyHeader, final String[] datePatterns) {
        new Rfc2965CookieSpec(
                obeyHeader,
                new o_2(5),
                new o_2(6),
                new o_2(3),
                new o_2(4),
                new CookieAttribute(1),
                new CookieAttribute(2),
                new CookieAttribute(0),
                new o_2(1),
                new o_2(2));
        new Rfc2109CookieSpec(
                obeyHeader,
                new CookieAttribute(4),
                new o_2(6),
                new o_2(7),
                new CookieAttribute(1),
                new CookieAttribute(2),
                new CookieAttribute(0));
        // The caller's date patterns are cloned, so later changes to that array never reach the
        // expires handler; null gives one default pattern instead.
        new NetscapeCookieSpec(new xd.a_2[]{
                new o_2(0),
                new o_2(6),
                new CookieAttribute(2),
                new CookieAttribute(0),
                new ExpiresAttribute(datePatterns != null ? (String[]) datePatterns.clone() : new String[]{"EEE, dd-MMM-yy HH:mm:ss z"})});
    }

    @Override
    public final String toString() {
        return "best-match";
    }
}
