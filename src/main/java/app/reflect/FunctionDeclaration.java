/*
 * Marker subtype of NamedDeclaration that adds no members of its own.
 */
package app.reflect;

public interface FunctionDeclaration extends NamedDeclaration {
}
