// A lazy list's measured items (ScreenActions kind 3, a library internal nothing builds); only its name is used.
package compose.foundation.lazy

import compose.foundation.lazy.layout.NearestRange

class LazyListMeasuredItems(val state: LazyListScrollState, val scope: ListScope, val provider: LazyListItemProvider, val ranges: NearestRange)
