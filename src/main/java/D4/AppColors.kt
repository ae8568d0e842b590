package D4

/** The app's colours under the name NotesScreen and SearchLabel import. */
typealias AppColors = ui.theme.AppColors
