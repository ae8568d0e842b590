package room

/** The base of the app's database: Room's own. */
abstract class RoomDatabase : androidx.room.RoomDatabase()
