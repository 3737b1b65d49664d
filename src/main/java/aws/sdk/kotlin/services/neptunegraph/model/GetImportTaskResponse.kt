/*
 * Result of an import task lookup, with its status and ImportTaskDetails, both nullable. That is
 * why the example reaches progressPercentage through a safe call on importTaskDetails.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetImportTaskResponse private constructor(builder: Builder) {
    public val status: ImportTaskStatus? = builder.status
    public val importTaskDetails: ImportTaskDetails? = builder.importTaskDetails

    @SdkDsl
    public class Builder {
        public var status: ImportTaskStatus? = null
        public var importTaskDetails: ImportTaskDetails? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetImportTaskResponse = GetImportTaskResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
