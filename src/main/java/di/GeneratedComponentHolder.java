package di;

/** Implemented by the application and the activities that hold a component. */
public interface GeneratedComponentHolder {
    Object generatedComponent();
}
