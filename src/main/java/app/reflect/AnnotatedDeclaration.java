/*
 * Declaration that lists its annotations, finds one by an ApiGatewayProvider key, and can be
 * resolved.
 */
package app.reflect;

import java.util.Collection;

import lookup.ApiGatewayProvider;

public interface AnnotatedDeclaration extends Declaration {
    Collection getAnnotations();
    AnnotationHolder findAnnotation(ApiGatewayProvider classId);
    void resolve();
}
