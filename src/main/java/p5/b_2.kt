// A mutex's owner token (nothing constructs it).
package p5

interface b_2
