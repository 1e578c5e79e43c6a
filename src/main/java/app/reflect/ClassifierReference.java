/*
 * Marker subtype of Reference that adds no members of its own.
 */
package app.reflect;

public interface ClassifierReference extends Reference {
}
