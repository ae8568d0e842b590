// A lazy layout's part (SwitchFunction 10, a library internal nothing builds); only its name is used.
package compose.foundation.lazy.layout

interface LazyLayoutPart
