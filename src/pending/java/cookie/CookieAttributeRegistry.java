/*
 * Keeps attribute handlers in a map keyed by the name each one's f() returns. When two share a
 * name, the later one in the array wins. ConcurrentHashMap refuses null keys, so a null name
 * throws NullPointerException.
 */
package cookie;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CookieAttributeRegistry {
    public final ConcurrentHashMap attributes;

    public CookieAttributeRegistry(final xd.a_2... cookieAttribHandlerArr) {
        this.attributes = new ConcurrentHashMap(cookieAttribHandlerArr.length);
        final int length = cookieAttribHandlerArr.length;
        for (int i = 0; i < length; i++) {
            final xd.a_2 cookieAttribHandler = cookieAttribHandlerArr[i];
            this.attributes.put(cookieAttribHandler.f(), cookieAttribHandler);
        }
    }
}
