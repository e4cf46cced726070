/*
 * Yields the ranges of text between successive matches of a MatchSequence, working like a lazy
 * split. A range is computed only when hasNext or next asks for one. state records whether a range
 * is pending, not yet computed, or whether the ranges are finished.
 */
package regex

class RangeIterator(val input: MatchSequence) : Iterator<IntRange>
{
    // -1 = not initialized, 0 = no more results, 1 = calculated
    var state = -1
    var current: IntRange? = null
    /**
     * Clamped into 0..length; this is where the range being built starts.
     */
    var searchStart = when
    {
        input.startIndex < 0                  -> 0
        input.startIndex > input.input.length -> input.input.length
        else                                  -> input.startIndex
    }
    /**
     * Set to -1 once the final range has been produced.
     */
    var nextSearch: Int = searchStart
    var count = 0
    fun calculateNext()
    {
        if (nextSearch < 0)
        {
            state = 0
            current = null
            return
        }
        // count only increases when limit is positive. With limit 2, the second call returns the
        // rest of the input, so at most limit ranges come out.
        if ((input.limit > 0 && ++count >= input.limit) || nextSearch > input.input.length)
        {
            current = searchStart..input.input.lastIndex
            nextSearch = -1
        }
        else
        {
            // The match's first two components are used as start index and length.
            val match = input.getNextMatch(input.input, nextSearch)
            if (match == null)
            {
                // The tail becomes the last range. For input "a,b" split on ",", the ranges are
                // 0..0 and then 2..2.
                current = searchStart..input.input.lastIndex
                nextSearch = -1
            }
            else
            {
                val (index, length) = match
                current = searchStart until index
                searchStart = index + length
                // An empty match would be found again at the same spot, so the search moves one
                // further.
                nextSearch = if (length == 0) searchStart + 1 else searchStart
            }
        }
        state = 1
    }
    override operator fun hasNext(): Boolean
    {
        if (state == -1) calculateNext()
        return state == 1
    }
    override operator fun next(): IntRange
    {
        if (state == -1) calculateNext()
        if (state == 0) throw NoSuchElementException()
        val result = current as IntRange
        current = null
        // Resetting state makes the next call compute a new range.
        state = -1
        return result
    }
}
