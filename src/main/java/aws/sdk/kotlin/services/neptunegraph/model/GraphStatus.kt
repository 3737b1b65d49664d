/*
 * Models the graph lifecycle states as a closed set of singleton objects, each carrying its exact
 * upper-case string in value. fromValue maps a string back to its object. Any other string becomes
 * an SdkUnknown that keeps the original text, so unlisted states are preserved instead of causing
 * a failure.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public sealed class GraphStatus {
    public abstract val value: kotlin.String

    public object Creating : GraphStatus() {
        override val value: kotlin.String = "CREATING"
    }

    public object Available : GraphStatus() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public object Deleting : GraphStatus() {
        override val value: kotlin.String = "DELETING"
    }

    public object Resetting : GraphStatus() {
        override val value: kotlin.String = "RESETTING"
    }

    public object Updating : GraphStatus() {
        override val value: kotlin.String = "UPDATING"
    }

    public object Snapshotting : GraphStatus() {
        override val value: kotlin.String = "SNAPSHOTTING"
    }

    public object Failed : GraphStatus() {
        override val value: kotlin.String = "FAILED"
    }

    public object Importing : GraphStatus() {
        override val value: kotlin.String = "IMPORTING"
    }

    public object Starting : GraphStatus() {
        override val value: kotlin.String = "STARTING"
    }

    public object Stopping : GraphStatus() {
        override val value: kotlin.String = "STOPPING"
    }

    public object Stopped : GraphStatus() {
        override val value: kotlin.String = "STOPPED"
    }

    /**
     * This is a data class, so two SdkUnknown values with the same text are equal even though they
     * are separate instances.
     */
    public data class SdkUnknown(override val value: kotlin.String) : GraphStatus()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "AVAILABLE" gives Available, while "available"
         * gives SdkUnknown("available").
         */
        public fun fromValue(value: kotlin.String): GraphStatus = when (value) {
            "CREATING" -> Creating
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "RESETTING" -> Resetting
            "UPDATING" -> Updating
            "SNAPSHOTTING" -> Snapshotting
            "FAILED" -> Failed
            "IMPORTING" -> Importing
            "STARTING" -> Starting
            "STOPPING" -> Stopping
            "STOPPED" -> Stopped
            else -> SdkUnknown(value)
        }
    }
}
