/*
 * Turns import task status strings into a closed set of singleton objects, each holding its exact
 * string in value and a readable name in toString. fromValue matches a raw string against the
 * eleven known strings and falls back to SdkUnknown for anything else, so an unlisted string
 * yields a value rather than an exception. values() lists only the eleven known objects and never
 * an SdkUnknown.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class ImportTaskStatus {
    /**
     * fromValue matches against this exact string; for example, RollingBack.value is
     * "ROLLING_BACK", while its toString gives "RollingBack".
     */
    public abstract val value: kotlin.String

    public object AnalyzingData : ImportTaskStatus() {
        override val value: kotlin.String = "ANALYZING_DATA"

        override fun toString(): kotlin.String = "AnalyzingData"
    }

    public object Cancelled : ImportTaskStatus() {
        override val value: kotlin.String = "CANCELLED"

        override fun toString(): kotlin.String = "Cancelled"
    }

    public object Cancelling : ImportTaskStatus() {
        override val value: kotlin.String = "CANCELLING"

        override fun toString(): kotlin.String = "Cancelling"
    }

    public object Deleted : ImportTaskStatus() {
        override val value: kotlin.String = "DELETED"

        override fun toString(): kotlin.String = "Deleted"
    }

    public object Exporting : ImportTaskStatus() {
        override val value: kotlin.String = "EXPORTING"

        override fun toString(): kotlin.String = "Exporting"
    }

    public object Failed : ImportTaskStatus() {
        override val value: kotlin.String = "FAILED"

        override fun toString(): kotlin.String = "Failed"
    }

    public object Importing : ImportTaskStatus() {
        override val value: kotlin.String = "IMPORTING"

        override fun toString(): kotlin.String = "Importing"
    }

    public object Initializing : ImportTaskStatus() {
        override val value: kotlin.String = "INITIALIZING"

        override fun toString(): kotlin.String = "Initializing"
    }

    public object Reprovisioning : ImportTaskStatus() {
        override val value: kotlin.String = "REPROVISIONING"

        override fun toString(): kotlin.String = "Reprovisioning"
    }

    public object RollingBack : ImportTaskStatus() {
        override val value: kotlin.String = "ROLLING_BACK"

        override fun toString(): kotlin.String = "RollingBack"
    }

    public object Succeeded : ImportTaskStatus() {
        override val value: kotlin.String = "SUCCEEDED"

        override fun toString(): kotlin.String = "Succeeded"
    }

    /**
     * Contains all unknown members.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ImportTaskStatus() {
        /**
         * The raw string is kept as received, so fromValue("PAUSED") prints as SdkUnknown(PAUSED).
         * Because this is a data class, two instances with equal value compare equal, while the
         * singleton objects are each a single instance.
         */
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "importing" yields SdkUnknown("importing"). For
         * every known object x, fromValue(x.value) returns x.
         */
        public fun fromValue(`value`: kotlin.String): ImportTaskStatus = when (value) {
            "DELETED" -> Deleted
            "CANCELLING" -> Cancelling
            "IMPORTING" -> Importing
            "EXPORTING" -> Exporting
            "CANCELLED" -> Cancelled
            "SUCCEEDED" -> Succeeded
            "ROLLING_BACK" -> RollingBack
            "REPROVISIONING" -> Reprovisioning
            "INITIALIZING" -> Initializing
            "ANALYZING_DATA" -> AnalyzingData
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }

        public fun values(): List<ImportTaskStatus> = values

        /**
         * The list is built on the first call to values() and reused after that. It is in
         * alphabetical order and holds no SdkUnknown.
         */
        private val values: List<ImportTaskStatus> by lazy {
            listOf(
                AnalyzingData,
                Cancelled,
                Cancelling,
                Deleted,
                Exporting,
                Failed,
                Importing,
                Initializing,
                Reprovisioning,
                RollingBack,
                Succeeded,
            )
        }
    }
}
