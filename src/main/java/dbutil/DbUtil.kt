package dbutil

import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection

object DbUtil {
    fun dropTempTables(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)
}
