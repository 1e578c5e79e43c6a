package component;

/** The component as the sign receiver sees it. */
public interface UserSignComponent {
}
