/*
 * forActivity hands back the delegate factory unchanged, so each screen's view models come from
 * whatever factory it passes in.
 */
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/** The View screens have no injected view models: the activity's own factory serves. */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory forActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return delegate;
    }
}
