/*
 * Answer to an export task lookup, holding a status, an ExportTaskDetails and an ExportFilter.
 * Each is nullable and set only through the internal Builder, and correctErrors returns the
 * builder unchanged.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetExportTaskResponse private constructor(builder: Builder) {
    public val status: ExportTaskStatus? = builder.status
    public val exportTaskDetails: ExportTaskDetails? = builder.exportTaskDetails
    public val exportFilter: ExportFilter? = builder.exportFilter

    @SdkDsl
    public class Builder {
        public var status: ExportTaskStatus? = null
        public var exportTaskDetails: ExportTaskDetails? = null
        public var exportFilter: ExportFilter? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetExportTaskResponse = GetExportTaskResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
