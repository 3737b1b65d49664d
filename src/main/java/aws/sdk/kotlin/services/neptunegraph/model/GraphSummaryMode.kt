/*
 * Represents the two summary modes, Basic and Detailed, by their wire strings. fromValue matches
 * "BASIC" and "DETAILED" exactly and wraps any other string, such as "basic", in SdkUnknown.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class GraphSummaryMode {
    public abstract val value: kotlin.String

    public object Basic : GraphSummaryMode() {
        override val value: kotlin.String = "BASIC"
    }

    public object Detailed : GraphSummaryMode() {
        override val value: kotlin.String = "DETAILED"
    }

    public data class SdkUnknown(override val value: kotlin.String) : GraphSummaryMode()

    public companion object {
        public fun fromValue(value: kotlin.String): GraphSummaryMode = when (value) {
            "BASIC" -> Basic
            "DETAILED" -> Detailed
            else -> SdkUnknown(value)
        }
    }
}
