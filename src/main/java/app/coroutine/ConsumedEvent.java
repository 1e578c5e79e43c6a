/*
 * Stateless EventState singleton, shared through INSTANCE, that prints itself as "consumed".
 */
package app.coroutine;

public final class ConsumedEvent implements EventState {
    public static final ConsumedEvent INSTANCE = new ConsumedEvent();

    @Override
    public final String toString() {
        return "consumed";
    }
}
