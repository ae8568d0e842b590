// A layout coordinates' holder (ScreenActions kind 6, a library internal nothing builds); only its name is used.
package P0

interface j0_2
