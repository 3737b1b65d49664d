/*
 * Result of starting an import that creates a graph: the new graph's id, the import task's id and
 * the task's status. Each value is nullable, and correctErrors leaves them as they are. The
 * example passes graphId and taskId straight into the follow-up lookups.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateGraphUsingImportTaskResponse private constructor(builder: Builder) {
    public val graphId: kotlin.String? = builder.graphId
    public val taskId: kotlin.String? = builder.taskId
    public val status: ImportTaskStatus? = builder.status

    @SdkDsl
    public class Builder {
        public var graphId: kotlin.String? = null
        public var taskId: kotlin.String? = null
        public var status: ImportTaskStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateGraphUsingImportTaskResponse = CreateGraphUsingImportTaskResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
