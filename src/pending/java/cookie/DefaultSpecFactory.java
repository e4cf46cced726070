/*
 * Creates a ComposeNodeRoot with null and 1 when constructed and keeps no state.
 */
package cookie;

public final class DefaultSpecFactory implements xd.d_2 {
    public DefaultSpecFactory() {
        new ComposeNodeRoot(null, 1);
    }
}
