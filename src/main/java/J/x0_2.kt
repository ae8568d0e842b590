// A layout state read for its packed size f (nothing constructs it).
package J

interface x0_2 {
    val f: Long
}
