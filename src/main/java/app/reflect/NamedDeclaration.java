/*
 * AnnotatedDeclaration subtype without new members, extended by the class, constructor, function
 * and property kinds.
 */
package app.reflect;

public interface NamedDeclaration extends AnnotatedDeclaration {
}
