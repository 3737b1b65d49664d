/*
 * Maps the blank-node handling wire string to a type. "convertToIri" becomes the ConvertToIri
 * object, and every other string is kept inside SdkUnknown, so values this model does not list
 * still decode and keep their text.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class BlankNodeHandling {
    public abstract val value: kotlin.String

    public object ConvertToIri : BlankNodeHandling() {
        override val value: kotlin.String = "convertToIri"
    }

    public data class SdkUnknown(override val value: kotlin.String) : BlankNodeHandling()

    public companion object {
        public fun fromValue(value: kotlin.String): BlankNodeHandling = when (value) {
            "convertToIri" -> ConvertToIri
            else -> SdkUnknown(value)
        }
    }
}
