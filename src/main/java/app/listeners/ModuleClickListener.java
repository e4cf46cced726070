package app.listeners;

/**
 * What a sub-module list hands its rows for their clicks: the screen that opens the tapped
 * module.
 */
public final class ModuleClickListener {
    public final Object target;

    public ModuleClickListener(Object target) {
        this.target = target;
    }
}
