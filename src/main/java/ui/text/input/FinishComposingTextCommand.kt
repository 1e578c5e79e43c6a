/*
 * A stateless EditCommand: all its instances are equal and share one class-based hash code and a
 * fixed string form.
 */
package ui.text.input

/**
 * Class representing the command to finish active composition.
 */
class FinishComposingTextCommand : EditCommand {

    override fun equals(other: Any?): Boolean {
        return other is FinishComposingTextCommand
    }

    override fun hashCode(): Int {
        return FinishComposingTextCommand::class.hashCode()
    }

    override fun toString(): String {
        return "FinishComposingTextCommand()"
    }
}
