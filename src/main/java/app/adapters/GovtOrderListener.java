package app.adapters;

/**
 * The screen a government-orders list hands its clicks to; it declares nothing, as the row's link
 * casts it to GovtOrdersActivity to open the document.
 */
public interface GovtOrderListener {
}
