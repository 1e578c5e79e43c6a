package app.random;

import java.io.Serializable;

/**
 * Holds no state. Only its type matters when it is read back.
 */
public final class DefaultRandom implements Serializable {
    private static final long serialVersionUID = 0L;
    public static final DefaultRandom Instance = new DefaultRandom();

    // Deserializes to the shared default random instance
    private final Object readResolve() {
        return kotlin.random.Random.Default;
    }
}
