// A lazy list's measured items (ScreenActions kind 3, a library internal nothing builds); only its name is used.
package B

class l_2(val state: A_2, val scope: i, val provider: d_2, val ranges: D.h0_2)
