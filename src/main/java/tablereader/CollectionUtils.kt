package tablereader

import androidx.sqlite.SQLiteConnection
import tableinfo.TableInfo

object CollectionUtils {
    fun readTableInfo(connection: SQLiteConnection, tableName: String): TableInfo =
        TableInfo(androidx.room.util.TableInfo.read(connection, tableName))
}
