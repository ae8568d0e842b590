package collectionutil

/** Room's insert adapter of the outbox (the upsert's insert half, OutboxDao.messageBus.inserter). */
typealias CollectionUtils = androidx.room.EntityInsertAdapter<notesdb.OutboxEntry>
