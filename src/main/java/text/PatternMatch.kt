package text

import java.util.regex.Matcher

/** A regex match found by a java.util.regex matcher: its [matcher] and its [groupValues]. */
class PatternMatch(@JvmField val matcher: Matcher) {
    fun groupValues(): List<String> = (0..matcher.groupCount()).map { matcher.group(it).orEmpty() }
}
