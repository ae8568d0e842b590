// A lazy layout's nearest range (ScreenActions kind 3, a library internal nothing builds): the visible range and scope.
package D

class h0_2(val range: a5.d_2, val scope: B.i)
