/*
 * Joins AnnotatedDeclaration and Declaration without new members; AnnotatedDeclaration already
 * extends Declaration.
 */
package app.reflect;

public interface DeclarationMarker extends AnnotatedDeclaration, Declaration {
}
