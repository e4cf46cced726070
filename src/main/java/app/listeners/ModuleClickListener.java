package app.listeners;

/**
 * What ChildModulesActivity hands its module tiles (MultiTypeAdapter type 1): the screen that a
 * tapped module is opened from (ChildModuleViewHolder).
 */
public final class ModuleClickListener {
    public final Object target;

    public ModuleClickListener(Object target) {
        this.target = target;
    }
}
