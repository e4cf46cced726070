/*
 * Callback interface that reports a selected item by its integer index.
 */
package app.adapters;

public interface IndexSelectionListener
{
    void onIndexSelected(int i);
}
