package com.tcs.dyamicfromlib.INFRA_Module.widgets

// Orders strings by their integer value; strings that are not numbers count as 0.
class NumericStringComparator<T>() : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Non-String elements throw ClassCastException; "abc" and "0" compare equal.
        val aInt = (a as String).toIntOrNull() ?: 0
        val bInt = (b as String).toIntOrNull() ?: 0
        return compareValues(aInt, bInt)
    }
}
