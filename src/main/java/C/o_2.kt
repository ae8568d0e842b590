// A flow row's or column's measure policy, as a merged measure callback (UiCallback kind 3) reads it: q its orientation.
package C

class o_2(@JvmField val q: v.W)
