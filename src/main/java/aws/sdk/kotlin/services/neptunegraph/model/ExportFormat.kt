/*
 * Maps the export format wire strings "PARQUET" and "CSV" to objects. Matching is exact and
 * case-sensitive, so fromValue("csv") returns SdkUnknown("csv") rather than Csv.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class ExportFormat {
    public abstract val value: kotlin.String

    public object Parquet : ExportFormat() {
        override val value: kotlin.String = "PARQUET"
    }

    public object Csv : ExportFormat() {
        override val value: kotlin.String = "CSV"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ExportFormat()

    public companion object {
        public fun fromValue(value: kotlin.String): ExportFormat = when (value) {
            "PARQUET" -> Parquet
            "CSV" -> Csv
            else -> SdkUnknown(value)
        }
    }
}
