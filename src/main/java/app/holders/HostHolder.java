package app.holders;

/** Marks a callback that carries the screen (its host) that a response or failure is delivered to. */
public interface HostHolder {
}
