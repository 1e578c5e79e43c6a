/*
 * Annotated declaration that also owns type parameters, joining both parents without new members.
 */
package app.reflect;

public interface GenericDeclaration extends AnnotatedDeclaration, Declaration, TypeParameterOwner {
}
