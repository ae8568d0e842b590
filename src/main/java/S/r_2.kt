// A text field's part (SwitchFunction 25, a library internal nothing builds): a takes a value.
package S

interface r_2 {
    fun a(value: f1.g_2)
}
