package d5

import java.util.regex.Matcher

/** A regex match: a = its matcher, a() = its group values. */
class k_2(@JvmField val a: Matcher) {
    fun a(): List<String> = (0..a.groupCount()).map { a.group(it).orEmpty() }
}
