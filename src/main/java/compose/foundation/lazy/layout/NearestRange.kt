// A lazy layout's nearest range (ScreenActions kind 3, a library internal nothing builds): the visible range and scope.
package compose.foundation.lazy.layout

class NearestRange(val range: IntRange, val scope: compose.foundation.lazy.ListScope)
