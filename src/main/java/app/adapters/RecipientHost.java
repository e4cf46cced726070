package app.adapters;

/**
 * The screen that a recipient row's tap reports to (NotificationRecipientActivity); RecipientViewHolder
 * finds it in its adapter.
 */
public interface RecipientHost {
}
