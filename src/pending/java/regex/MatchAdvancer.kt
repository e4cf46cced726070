/*
 * Steps from one regex match to the next on the same input, returning null when no further match
 * exists. Its shape fits the next function of generateSequence.
 */
package regex

import java.util.regex.Matcher

object MatchAdvancer : (MatchResultBase) -> MatchResultImpl? {
    override fun invoke(previous: MatchResultBase): MatchResultImpl? {
        val result = previous as MatchResultImpl
        return result.matcher.nextMatch(result.input)
    }
    private fun Matcher.nextMatch(input: CharSequence): MatchResultImpl? {
        // Moves one past an empty match so the same empty match is not found again. Example: an
        // empty match at 3..3 resumes the search at 4.
        val nextIndex = end() + if (end() == start()) 1 else 0
        if (nextIndex > input.length)
            return null
        // A fresh matcher is used, and find(nextIndex) resets it before searching from that index.
        val nextMatcher = pattern().matcher(input)
        return if (nextMatcher.find(nextIndex)) {
            MatchResultImpl(nextMatcher, input)
        } else {
            null
        }
    }
}
