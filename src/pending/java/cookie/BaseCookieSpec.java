/*
 * Abstract base that joins the xd.b_2 contract with cloning and Java serialization and adds no
 * members.
 */
package cookie;

import java.io.Serializable;

public abstract class BaseCookieSpec implements
        xd.b_2,
        Cloneable,
        Serializable {
}
