/*
 * Models the four private endpoint states as singletons carrying their upper-case strings, plus
 * SdkUnknown for any other string.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class PrivateGraphEndpointStatus {
    public abstract val value: kotlin.String

    public object Creating : PrivateGraphEndpointStatus() {
        override val value: kotlin.String = "CREATING"
    }

    public object Available : PrivateGraphEndpointStatus() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public object Deleting : PrivateGraphEndpointStatus() {
        override val value: kotlin.String = "DELETING"
    }

    public object Failed : PrivateGraphEndpointStatus() {
        override val value: kotlin.String = "FAILED"
    }

    /**
     * Keeps an unrecognized status string intact, and as a data class it compares by that string,
     * so SdkUnknown("X") equals another SdkUnknown("X").
     */
    public data class SdkUnknown(override val value: kotlin.String) : PrivateGraphEndpointStatus()

    public companion object {
        /**
         * Only exact matches count: "FAILED" yields Failed, but "Failed" yields
         * SdkUnknown("Failed").
         */
        public fun fromValue(value: kotlin.String): PrivateGraphEndpointStatus = when (value) {
            "CREATING" -> Creating
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }
    }
}
