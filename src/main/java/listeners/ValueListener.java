package listeners;

/** Receives the value a control was set to by the user. */
public interface ValueListener<T> {
    /**
     * Receives only the new value, not the control it came from.
     */
    void call(T value);
}
