// A pager's page scroller (SwitchFunction 12, a library internal nothing builds): state its state.
package compose.foundation.pager

class PageScroller(@JvmField val state: DefaultPagerState)
