// A merged lambda class of the list screens (kinds 7, 10, 17); nothing reads its kinds yet.
package v

class d0_2(val kind: Int)
