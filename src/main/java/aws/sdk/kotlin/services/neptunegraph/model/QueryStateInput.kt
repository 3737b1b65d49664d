/*
 * Represents the state filter for listing queries: the three QueryState strings plus "ALL".
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class QueryStateInput {
    public abstract val value: kotlin.String

    /**
     * QueryState has no counterpart to this object, so QueryState.fromValue("ALL") gives
     * SdkUnknown("ALL").
     */
    public object All : QueryStateInput() {
        override val value: kotlin.String = "ALL"
    }

    public object Running : QueryStateInput() {
        override val value: kotlin.String = "RUNNING"
    }

    public object Waiting : QueryStateInput() {
        override val value: kotlin.String = "WAITING"
    }

    public object Cancelling : QueryStateInput() {
        override val value: kotlin.String = "CANCELLING"
    }

    public data class SdkUnknown(override val value: kotlin.String) : QueryStateInput()

    public companion object {
        /**
         * The match is case-sensitive, so "all" gives SdkUnknown("all") rather than All.
         */
        public fun fromValue(value: kotlin.String): QueryStateInput = when (value) {
            "ALL" -> All
            "RUNNING" -> Running
            "WAITING" -> Waiting
            "CANCELLING" -> Cancelling
            else -> SdkUnknown(value)
        }
    }
}
