/*
 * Holds one page of import task summaries and an optional nextToken.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListImportTasksResponse private constructor(builder: Builder) {
    /**
     * requireNotNull makes build() throw IllegalArgumentException with this message if tasks was
     * left null.
     */
    public val tasks: List<ImportTaskSummary> = requireNotNull(builder.tasks) { "A non-null value must be provided for tasks" }
    public val nextToken: kotlin.String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var tasks: List<ImportTaskSummary>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListImportTasksResponse = ListImportTasksResponse(this)

        internal fun correctErrors(): Builder {
            // Replaces an unset task list with an empty one, so a following build() does not
            // throw.
            if (tasks == null) tasks = emptyList()
            return this
        }
    }
}
