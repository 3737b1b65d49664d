/*
 * Represents the Parquet layout choice. fromValue returns Columnar only for the exact string
 * "COLUMNAR" and wraps every other string in SdkUnknown.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class ParquetType {
    public abstract val value: kotlin.String

    public object Columnar : ParquetType() {
        override val value: kotlin.String = "COLUMNAR"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ParquetType()

    public companion object {
        public fun fromValue(value: kotlin.String): ParquetType = when (value) {
            "COLUMNAR" -> Columnar
            else -> SdkUnknown(value)
        }
    }
}
