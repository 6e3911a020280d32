package utils;

/**
 * An interface to handle updates.
 *
 * @param <K> the type to be updated
 */
@FunctionalInterface
public interface Handler<K> {
    /**
     * Called once per update; what a null argument means depends on the implementation.
     */
    void handle(K obj);
}
