// A lazy list's item provider (ScreenActions kind 3, a library internal nothing builds); only its name is used.
package compose.foundation.lazy

interface LazyListItemProvider
