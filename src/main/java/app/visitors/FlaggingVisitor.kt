/*
 * Sets the shared flag once an annotation equal to SpecialAnnotations.MARKER is visited. It
 * returns null for every annotation, so no arguments are read, and it never clears the flag.
 */
package app.visitors

import annotations.SpecialAnnotations
import binary.AnnotationArgumentVisitor
import binary.AnnotationVisitor
import kotlin.jvm.internal.Ref
import names.ClassId
import source.SourceElement

class FlaggingVisitor(@JvmField val found: Ref.BooleanRef) : AnnotationVisitor {

    override fun visitAnnotation(desc: ClassId, visible: SourceElement): AnnotationArgumentVisitor? =
        null.also { if (desc == SpecialAnnotations.MARKER) found.element = true }

    override fun visitEnd() {}
}
