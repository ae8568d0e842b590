// A subcompose measure scope, as UiCallback kind 4 hands it on; nothing here constructs one.
package N0

class r0_2
