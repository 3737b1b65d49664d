/*
 * Maps the wire strings for validation failure reasons to a closed set of singleton objects, each
 * exposing its string through value. The companion fromValue turns a received string into the
 * matching object. Strings it does not list are kept in SdkUnknown instead of failing, so code
 * that uses a `when` over this sealed class must handle SdkUnknown as well.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class ValidationExceptionReason {
    public abstract val value: kotlin.String

    public object ConstraintViolation : ValidationExceptionReason() {
        override val value: kotlin.String = "CONSTRAINT_VIOLATION"
    }

    public object IllegalArgument : ValidationExceptionReason() {
        override val value: kotlin.String = "ILLEGAL_ARGUMENT"
    }

    public object MalformedQuery : ValidationExceptionReason() {
        override val value: kotlin.String = "MALFORMED_QUERY"
    }

    public object QueryCancelled : ValidationExceptionReason() {
        override val value: kotlin.String = "QUERY_CANCELLED"
    }

    public object QueryTooLarge : ValidationExceptionReason() {
        override val value: kotlin.String = "QUERY_TOO_LARGE"
    }

    public object UnsupportedOperation : ValidationExceptionReason() {
        override val value: kotlin.String = "UNSUPPORTED_OPERATION"
    }

    public object BadRequest : ValidationExceptionReason() {
        override val value: kotlin.String = "BAD_REQUEST"
    }

    /**
     * Keeps the raw string for reasons not in the known list; as a data class, two instances with
     * the same string are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ValidationExceptionReason()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "BAD_REQUEST" gives BadRequest, while
         * "bad_request" or an empty string falls through to SdkUnknown holding that same text.
         */
        public fun fromValue(value: kotlin.String): ValidationExceptionReason = when (value) {
            "CONSTRAINT_VIOLATION" -> ConstraintViolation
            "ILLEGAL_ARGUMENT" -> IllegalArgument
            "MALFORMED_QUERY" -> MalformedQuery
            "QUERY_CANCELLED" -> QueryCancelled
            "QUERY_TOO_LARGE" -> QueryTooLarge
            "UNSUPPORTED_OPERATION" -> UnsupportedOperation
            "BAD_REQUEST" -> BadRequest
            else -> SdkUnknown(value)
        }
    }
}
