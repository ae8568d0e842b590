// A layout node, as a merged drop callback (UiCallback kind 2) casts it; nothing here constructs one.
package J0

interface y_2
