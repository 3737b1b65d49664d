/*
 * Holds a request to cancel an import task, whose only property, taskIdentifier, is optional. It
 * is built through the nested Builder, either with the companion invoke or with copy, in the same
 * way as the other models. Since nothing is required, build never throws and correctErrors has
 * nothing to fill.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public class CancelImportTaskRequest private constructor(builder: Builder) {
    /**
     * A value that was returned as part of the response to StartImportTask.
     */
    public val taskIdentifier: kotlin.String?

    init {
        this.taskIdentifier = builder.taskIdentifier
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.neptunegraph.model.CancelImportTaskRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CancelImportTaskRequest(")
        append("taskIdentifier=$taskIdentifier")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null taskIdentifier hashes as 0, so two requests that both lack it are equal and share
        // a hash.
        var result = taskIdentifier?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.neptunegraph.model.CancelImportTaskRequest

        if (taskIdentifier != other.taskIdentifier) return false

        return true
    }

    /**
     * Starts from this request's taskIdentifier; the block may replace it or set it to null.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.neptunegraph.model.CancelImportTaskRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * A value that was returned as part of the response to StartImportTask.
         */
        public var taskIdentifier: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.neptunegraph.model.CancelImportTaskRequest) : this() {
            this.taskIdentifier = x.taskIdentifier
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.neptunegraph.model.CancelImportTaskRequest = aws.sdk.kotlin.services.neptunegraph.model.CancelImportTaskRequest(this)

        // Returns the builder unchanged because no field needs a placeholder for build to succeed.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
