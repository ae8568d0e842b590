// The app's colours under the name the setup files use.
package app.setup

typealias AppColors = ui.theme.AppColors
