package app.ui.notes

/** A reminder the sheet made (ReminderDialogs.createDraft's ReminderChoice). */
typealias ReminderDraft = ReminderChoice
