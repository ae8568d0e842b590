package opendelegate

typealias SchemaDelegate = androidx.room.RoomOpenDelegate
