/*
 * Maps import format strings to Csv, OpenCypher, Parquet or Ntriples, and anything else to
 * SdkUnknown. value returns the exact wire string, so OpenCypher.value is "OPEN_CYPHER", and
 * fromValue of that string returns OpenCypher again.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class Format {
    public abstract val value: kotlin.String

    /**
     * This is a different type from ExportFormat.Csv even though both carry "CSV", so neither can
     * be passed where the other is expected.
     */
    public object Csv : Format() {
        override val value: kotlin.String = "CSV"
    }

    public object OpenCypher : Format() {
        override val value: kotlin.String = "OPEN_CYPHER"
    }

    public object Parquet : Format() {
        override val value: kotlin.String = "PARQUET"
    }

    public object Ntriples : Format() {
        override val value: kotlin.String = "NTRIPLES"
    }

    public data class SdkUnknown(override val value: kotlin.String) : Format()

    public companion object {
        public fun fromValue(value: kotlin.String): Format = when (value) {
            "CSV" -> Csv
            "OPEN_CYPHER" -> OpenCypher
            "PARQUET" -> Parquet
            "NTRIPLES" -> Ntriples
            else -> SdkUnknown(value)
        }
    }
}
