/*
 * Holds an import task's ID, source, role ARN and ImportTaskStatus, all nullable. The private
 * constructor copies the Builder's mutable vars into read-only properties, and correctErrors
 * leaves the builder untouched because no field has a default.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ImportTaskSummary private constructor(builder: Builder) {
    public val taskId: kotlin.String? = builder.taskId
    public val source: kotlin.String? = builder.source
    public val roleArn: kotlin.String? = builder.roleArn
    public val status: ImportTaskStatus? = builder.status

    @SdkDsl
    public class Builder {
        public var taskId: kotlin.String? = null
        public var source: kotlin.String? = null
        public var roleArn: kotlin.String? = null
        public var status: ImportTaskStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ImportTaskSummary = ImportTaskSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
