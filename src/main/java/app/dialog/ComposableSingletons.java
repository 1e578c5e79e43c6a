/*
 * Builds one shared content lambda once, when the class loads, by calling
 * ContentSlots.lambdaInstance with a fixed key, n_2.o and false.
 */
package app.dialog;

import androidx.navigation.compose.n_2;
import app.nav.ContentSlots;
import lambda.ContentLambda;

public abstract class ComposableSingletons {
    public static final ContentLambda composableContent;

    static {
        final ContentLambda content;
        content = ContentSlots.lambdaInstance(1395770344, n_2.o, false);
        composableContent = content;
    }
}
