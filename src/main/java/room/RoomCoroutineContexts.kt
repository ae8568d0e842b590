package room

object RoomCoroutineContexts {
    /** Room's query context for a database (a library internal the code doesn't give). */
    @JvmStatic
    fun queryContext(database: Any?, inTransaction: Boolean): kotlin.coroutines.CoroutineContext =
        throw UnsupportedOperationException("RoomCoroutineContexts.queryContext: a library internal the code doesn't give")
}
