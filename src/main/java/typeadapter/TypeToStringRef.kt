/*
 * Converts a reflected Type to a string by delegating to TypeNames.typeToString.
 */
package typeadapter

import java.lang.reflect.Type

object TypeToStringRef : (Type) -> String {
    override fun invoke(type: Type): String {
        return TypeNames.typeToString(type)
    }
}
