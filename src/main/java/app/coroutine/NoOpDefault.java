/*
 * Stateless EventState singleton, shared through INSTANCE, that prints itself as "triggered".
 */
package app.coroutine;

public final class NoOpDefault implements EventState {
    public static final NoOpDefault INSTANCE = new NoOpDefault();

    @Override
    public final String toString() {
        return "triggered";
    }
}
