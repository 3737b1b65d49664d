/*
 * Progress of an export task: counts of edges and vertices written, percent complete, start time
 * and elapsed seconds. Every field is nullable and correctErrors changes nothing. A builder
 * missing a field therefore builds with null for it rather than failing.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ExportTaskDetails private constructor(builder: Builder) {
    public val numEdgesWritten: kotlin.Long? = builder.numEdgesWritten
    public val numVerticesWritten: kotlin.Long? = builder.numVerticesWritten
    /**
     * A plain nullable Int. No 0 to 100 range check is made here.
     */
    public val progressPercentage: kotlin.Int? = builder.progressPercentage
    public val startTime: aws.smithy.kotlin.runtime.time.Instant? = builder.startTime
    public val timeElapsedSeconds: kotlin.Long? = builder.timeElapsedSeconds

    @SdkDsl
    public class Builder {
        public var numEdgesWritten: kotlin.Long? = null
        public var numVerticesWritten: kotlin.Long? = null
        public var progressPercentage: kotlin.Int? = null
        public var startTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var timeElapsedSeconds: kotlin.Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExportTaskDetails = ExportTaskDetails(this)

        internal fun correctErrors(): Builder = this
    }
}
