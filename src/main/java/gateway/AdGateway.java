package gateway;

/** The ad repository, as its holders see it. */
public interface AdGateway {
}
