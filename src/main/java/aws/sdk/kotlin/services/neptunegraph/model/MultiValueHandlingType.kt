/*
 * Represents the two ways of handling multiple values, ToList and PickFirst, by their strings
 * "TO_LIST" and "PICK_FIRST". fromValue matches those strings exactly and keeps any other text,
 * including a different letter case, in an SdkUnknown.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class MultiValueHandlingType {
    public abstract val value: kotlin.String

    public object ToList : MultiValueHandlingType() {
        override val value: kotlin.String = "TO_LIST"
    }

    public object PickFirst : MultiValueHandlingType() {
        override val value: kotlin.String = "PICK_FIRST"
    }

    public data class SdkUnknown(override val value: kotlin.String) : MultiValueHandlingType()

    public companion object {
        public fun fromValue(value: kotlin.String): MultiValueHandlingType = when (value) {
            "TO_LIST" -> ToList
            "PICK_FIRST" -> PickFirst
            else -> SdkUnknown(value)
        }
    }
}
