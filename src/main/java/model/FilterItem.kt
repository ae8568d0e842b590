// A filter chip as ScreenActions kind 12 reads it (nothing builds that kind yet): its id.
package model

data class FilterItem(val id: String)
