package di;

/** The application's injector, implemented by the component. */
public interface VpnApplication_GeneratedInjector {
}
