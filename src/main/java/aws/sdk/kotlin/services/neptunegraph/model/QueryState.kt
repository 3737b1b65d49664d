/*
 * Represents a query's reported state, Running, Waiting or Cancelling, each tied to its upper-case
 * string. fromValue maps those strings exactly and returns an SdkUnknown holding the input for any
 * other string, so unexpected states do not cause failures.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class QueryState {
    public abstract val value: kotlin.String

    public object Running : QueryState() {
        override val value: kotlin.String = "RUNNING"
    }

    public object Waiting : QueryState() {
        override val value: kotlin.String = "WAITING"
    }

    public object Cancelling : QueryState() {
        override val value: kotlin.String = "CANCELLING"
    }

    public data class SdkUnknown(override val value: kotlin.String) : QueryState()

    public companion object {
        public fun fromValue(value: kotlin.String): QueryState = when (value) {
            "RUNNING" -> Running
            "WAITING" -> Waiting
            "CANCELLING" -> Cancelling
            else -> SdkUnknown(value)
        }
    }
}
