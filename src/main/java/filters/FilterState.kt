// A list filter as ScreenActions kind 12 reads it (nothing builds that kind yet): the chip selected, if any.
package filters

data class FilterState(val selection: model.FilterItem?)
