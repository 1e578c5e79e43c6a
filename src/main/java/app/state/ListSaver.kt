package app.state

class ListSaver(
    val save: (SaverScopeImpl, Any?) -> Any?
) : (SaverScopeImpl, Any?) -> Any? {
    override fun invoke(scope: SaverScopeImpl, value: Any?): Any? {
        // The save function must return a List; any other result makes this cast throw.
        val list = save(scope, value) as List<*>
        // every non-null item of the list has to be saveable by the registry
        for (i in 0 until list.size) {
            val item = list[i]
            require(item == null || scope.registry.canSave(item))
        }
        // the list is copied into an ArrayList; an empty list is saved as null
        return if (list.isNotEmpty()) ArrayList(list) else null
    }
}
