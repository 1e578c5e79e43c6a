package functional

class ComposedConsumer(
    private val first: (Any) -> Any,
    private val second: (Any) -> Any,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        if (kind == 0) {
            // creates a new scope for the given invalid set under the next shared id
            val invalid = value as InvalidSet
            // The lock keeps ids unique across threads; the scope gets the pre-increment value.
            val id = synchronized(IdCounter.lock) { IdCounter.next++ }
            return TrackedScope(id, invalid, first, second)
        }
        // Any other kind runs first, then second, and returns Unit.
        first(value)
        second(value)
        return Unit
    }
}
