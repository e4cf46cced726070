/*
 * An empty marker interface with no methods to implement.
 */
package app.adapters;

public interface DataListener {
}
