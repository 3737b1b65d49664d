/*
 * Holds the new export task's ID and ExportTaskStatus, both nullable and copied from the Builder
 * at build time. correctErrors returns the builder unchanged, and only code in this module can
 * create instances.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartExportTaskResponse private constructor(builder: Builder) {
    public val taskId: kotlin.String? = builder.taskId
    public val status: ExportTaskStatus? = builder.status

    @SdkDsl
    public class Builder {
        public var taskId: kotlin.String? = null
        public var status: ExportTaskStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartExportTaskResponse = StartExportTaskResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
