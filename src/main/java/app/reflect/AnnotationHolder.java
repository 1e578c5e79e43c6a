/*
 * Type returned by annotation lookup; it adds no members to Declaration.
 */
package app.reflect;

public interface AnnotationHolder extends Declaration {
}
