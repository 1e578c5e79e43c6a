package androidx.databinding;

/** The app's binding component, as the data-binding compiler would generate it: no binding adapters need an instance. */
public interface DataBindingComponent {
}
