package gateway;

/** The app's cache of settings and state, as the lifecycle handler and the ad repository hold it. */
public interface CacheGateway {
}
