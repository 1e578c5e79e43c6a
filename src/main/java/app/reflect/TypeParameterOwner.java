/*
 * Declaration that exposes its type parameters as a raw, untyped ArrayList.
 */
package app.reflect;

import java.util.ArrayList;

public interface TypeParameterOwner extends Declaration {
    ArrayList getTypeParameters();
}
