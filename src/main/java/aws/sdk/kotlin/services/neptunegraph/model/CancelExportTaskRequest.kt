/*
 * Immutable request naming an export task to cancel. The companion's invoke applies the caller's
 * block to a fresh Builder and copies its field into this object.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CancelExportTaskRequest private constructor(builder: Builder) {
    /**
     * This field is not checked, so a request built without a taskIdentifier is still created with
     * null.
     */
    public val taskIdentifier: kotlin.String? = builder.taskIdentifier

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CancelExportTaskRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var taskIdentifier: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CancelExportTaskRequest = CancelExportTaskRequest(this)
    }
}
