package opendelegate

typealias ValidationResult = androidx.room.RoomOpenDelegate.ValidationResult
