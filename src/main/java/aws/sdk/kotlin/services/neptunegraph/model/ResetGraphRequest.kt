package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Both fields are optional here; nothing in this class requires graphIdentifier before building.
 */
class ResetGraphRequest private constructor(builder: Builder) {
    /**
     * The unique identifier of the Neptune Analytics graph.
     */
    public val graphIdentifier: String? = builder.graphIdentifier
    /**
     * A value that indicates whether to skip taking a snapshot before resetting the Neptune Analytics graph.
     */
    public val skipSnapshot: Boolean? = builder.skipSnapshot

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResetGraphRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ResetGraphRequest(")
        append("graphIdentifier=$graphIdentifier,")
        append("skipSnapshot=$skipSnapshot")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so an all-null request hashes to 0.
        var result = graphIdentifier?.hashCode() ?: 0
        result = 31 * result + (skipSnapshot?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ResetGraphRequest

        if (graphIdentifier != other.graphIdentifier) return false
        if (skipSnapshot != other.skipSnapshot) return false

        return true
    }

    /**
     * Fields not set in the block keep this request's values, so skipSnapshot survives a copy that
     * only changes graphIdentifier.
     */
    public fun copy(block: Builder.() -> Unit = {}): ResetGraphRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The unique identifier of the Neptune Analytics graph.
         */
        public var graphIdentifier: String? = null
        /**
         * A value that indicates whether to skip taking a snapshot before resetting the Neptune Analytics graph.
         */
        public var skipSnapshot: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ResetGraphRequest) : this() {
            this.graphIdentifier = x.graphIdentifier
            this.skipSnapshot = x.skipSnapshot
        }

        @PublishedApi
        internal fun build(): ResetGraphRequest = ResetGraphRequest(this)

        // Returns the builder unchanged; a missing graphIdentifier is neither filled in nor
        // rejected.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
