/*
 * An IllegalArgumentException subtype built from a message and an optional, nullable cause.
 */
package kotlin.metadata

class InconsistentKotlinMetadataException : IllegalArgumentException {
    constructor(message: String) : super(message, null)

    constructor(message: String, cause: Throwable?) : super(message, cause)
}
