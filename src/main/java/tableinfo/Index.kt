package tableinfo

typealias Index = androidx.room.util.TableInfo.Index
