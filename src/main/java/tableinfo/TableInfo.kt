package tableinfo

import androidx.room.util.TableInfo as RoomTableInfo

/** Room's TableInfo, with its Column and ForeignKey under the same names. */
class TableInfo(val info: RoomTableInfo) {
    constructor(name: String, columns: Map<String, Column>, foreignKeys: Set<ForeignKey>, indices: Set<Index>) :
        this(RoomTableInfo(name, columns.mapValues { it.value.column }, foreignKeys.mapTo(mutableSetOf()) { it.key }, indices))

    class Column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int, defaultValue: String?, createdFrom: Int) {
        val column = RoomTableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
    }

    class ForeignKey(val key: RoomTableInfo.ForeignKey)

    override fun equals(other: Any?) = other is TableInfo && info == other.info

    override fun hashCode() = info.hashCode()

    override fun toString() = info.toString()
}
