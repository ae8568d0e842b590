// A nested scroll scope, as UiCallback kind 9 hands it on.
package v

interface s0_2
