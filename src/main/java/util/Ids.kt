package util

import app.repository.UuidGenerator

/** A new checklist item's id (a UUIDv7, as the editor's other items get). */
fun newId(): String = UuidGenerator.newUuid()
