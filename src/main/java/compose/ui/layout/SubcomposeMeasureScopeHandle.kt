// A subcompose measure scope, as UiCallback kind 4 hands it on; nothing here constructs one.
package compose.ui.layout

class SubcomposeMeasureScopeHandle
