package utils;

/**
 * An interface to handle 2 updates.
 *
 * @param <K> the type of the first update
 * @param <I> the type of the second update
 */
@FunctionalInterface
public interface Handler2<K, I> {
    /**
     * Receives both updates together in one call, first then second.
     */
    void handle(K first, I second);
}
