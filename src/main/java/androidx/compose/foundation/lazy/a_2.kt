// A lazy list item's scope.
package androidx.compose.foundation.lazy

typealias a_2 = LazyItemScope
