/*
 * Wraps one nullable import task identifier in an immutable request that can only be made through
 * its nested Builder. A request is built either fresh through the companion invoke or seeded from
 * an existing request through copy.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public class GetImportTaskRequest private constructor(builder: Builder) {
    /**
     * The identifier of a specific import task.
     */
    public val taskIdentifier: kotlin.String? = builder.taskIdentifier

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.neptunegraph.model.GetImportTaskRequest =
            Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetImportTaskRequest(")
        append("taskIdentifier=$taskIdentifier")
        append(")")
    }

    /**
     * For a null taskIdentifier, the nullable hashCode extension yields 0, which agrees with
     * equals treating two null identifiers as equal.
     */
    override fun hashCode(): kotlin.Int = taskIdentifier.hashCode()

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetImportTaskRequest

        if (taskIdentifier != other.taskIdentifier) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.neptunegraph.model.GetImportTaskRequest =
        Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The identifier of a specific import task.
         */
        public var taskIdentifier: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        // Seeds the identifier from an existing request, so copy changes only what its block sets.
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.neptunegraph.model.GetImportTaskRequest) : this() {
            this.taskIdentifier = x.taskIdentifier
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.neptunegraph.model.GetImportTaskRequest =
            GetImportTaskRequest(this)

        // Returns this same builder and leaves the identifier as set, null included.
        internal fun correctErrors(): Builder {

            return this
        }
    }
}
