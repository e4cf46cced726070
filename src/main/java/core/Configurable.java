package core;

/** Marks a class that sets itself up from a mode and variant when it is made (app.startup.StartupConfig). */
public interface Configurable {
}
