// A started text input session of [service] on [platform] (UiCallback kind 6).
package f1

class C_2(val service: y_2, val platform: y_2.Platform)
