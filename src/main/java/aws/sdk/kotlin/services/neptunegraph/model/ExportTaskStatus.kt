/*
 * Turns an export task's status string into one of seven fixed objects, or into an SdkUnknown that
 * keeps the raw string, so statuses this model does not list still decode.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class ExportTaskStatus {
    public abstract val value: kotlin.String

    public object Initializing : ExportTaskStatus() {
        override val value: kotlin.String = "INITIALIZING"
    }

    public object Exporting : ExportTaskStatus() {
        override val value: kotlin.String = "EXPORTING"
    }

    public object Succeeded : ExportTaskStatus() {
        override val value: kotlin.String = "SUCCEEDED"
    }

    public object Failed : ExportTaskStatus() {
        override val value: kotlin.String = "FAILED"
    }

    public object Cancelling : ExportTaskStatus() {
        override val value: kotlin.String = "CANCELLING"
    }

    public object Cancelled : ExportTaskStatus() {
        override val value: kotlin.String = "CANCELLED"
    }

    public object Deleted : ExportTaskStatus() {
        override val value: kotlin.String = "DELETED"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ExportTaskStatus()

    public companion object {
        /**
         * The match is exact: "FAILED" gives Failed, while "Failed" gives SdkUnknown("Failed").
         * SdkUnknown is a data class, so two unknowns with the same string are equal. The named
         * objects compare by identity.
         */
        public fun fromValue(value: kotlin.String): ExportTaskStatus = when (value) {
            "INITIALIZING" -> Initializing
            "EXPORTING" -> Exporting
            "SUCCEEDED" -> Succeeded
            "FAILED" -> Failed
            "CANCELLING" -> Cancelling
            "CANCELLED" -> Cancelled
            "DELETED" -> Deleted
            else -> SdkUnknown(value)
        }
    }
}
