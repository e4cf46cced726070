package app.attendance;

/** Marks the screen whose location updates are checked before a photo is taken (TeachingMethodsActivity). */
public interface LocationResultHandler {
}
