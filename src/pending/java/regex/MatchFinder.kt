/*
 * Finds the first match at or after startIndex. Matcher.find(int) throws when the index is outside
 * 0..length.
 */
package regex

class MatchFinder(
    val regex: PatternWrapper,
    val input: CharSequence,
    val startIndex: Int
) : () -> MatchResultImpl? {
    override fun invoke(): MatchResultImpl? {
        val matcher = regex.pattern.matcher(input)
        return if (matcher.find(startIndex)) MatchResultImpl(matcher, input) else null
    }
}
