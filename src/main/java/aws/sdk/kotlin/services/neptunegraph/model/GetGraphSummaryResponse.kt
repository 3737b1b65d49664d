/*
 * Holds the three nullable values of a graph summary reply as an immutable object that can only be
 * made through its nested Builder. The companion invoke starts from an empty Builder, and copy
 * starts from a Builder seeded with an existing instance. Either way, the block runs and then
 * build passes the Builder to the private constructor, which reads each field once. Equality,
 * hashing and the string form all cover the same three fields.
 */
package aws.sdk.kotlin.services.neptunegraph.model

public class GetGraphSummaryResponse private constructor(builder: Builder) {
    /**
     * A graph summary object.
     */
    public val graphSummary: aws.sdk.kotlin.services.neptunegraph.model.GraphDataSummary? = builder.graphSummary

    /**
     * When the graph statistics were last computed.
     */
    public val lastStatisticsComputationTime: aws.smithy.kotlin.runtime.time.Instant? =
        builder.lastStatisticsComputationTime

    /**
     * A graph summary version.
     */
    public val version: kotlin.String? = builder.version

    public companion object {
        /**
         * Fields that the block does not set stay null in the built object.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.neptunegraph.model.GetGraphSummaryResponse =
            Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetGraphSummaryResponse(")
        append("graphSummary=$graphSummary,")
        append("lastStatisticsComputationTime=$lastStatisticsComputationTime,")
        append("version=$version")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Folds the fields with multiplier 31 and counts a null field as 0, so an instance with
        // all three fields null hashes to 0. Equal objects get equal hashes because equals
        // compares the same fields.
        var result = graphSummary?.hashCode() ?: 0
        result = 31 * result + (lastStatisticsComputationTime?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The classes must match exactly, so an object of any other type compares unequal.
        if (other == null || this::class != other::class) return false

        other as GetGraphSummaryResponse

        if (graphSummary != other.graphSummary) return false
        if (lastStatisticsComputationTime != other.lastStatisticsComputationTime) return false
        if (version != other.version) return false

        return true
    }

    /**
     * This instance is not changed; the block overrides only the fields it sets on the seeded
     * Builder, so an empty block yields an equal object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.neptunegraph.model.GetGraphSummaryResponse =
        Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * A graph summary object.
         */
        public var graphSummary: aws.sdk.kotlin.services.neptunegraph.model.GraphDataSummary? = null

        /**
         * When the graph statistics were last computed.
         */
        public var lastStatisticsComputationTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * A graph summary version.
         */
        public var version: kotlin.String? = null

        // PublishedApi lets the public inline invoke and copy reach this internal constructor from
        // the caller's code.
        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.neptunegraph.model.GetGraphSummaryResponse) : this() {
            this.graphSummary = x.graphSummary
            this.lastStatisticsComputationTime = x.lastStatisticsComputationTime
            this.version = x.version
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.neptunegraph.model.GetGraphSummaryResponse =
            GetGraphSummaryResponse(this)

        /**
         * A graph summary object.
         */
        public fun graphSummary(block: aws.sdk.kotlin.services.neptunegraph.model.GraphDataSummary.Builder.() -> kotlin.Unit) {
            // Replaces any earlier summary as a whole rather than merging into it.
            this.graphSummary = aws.sdk.kotlin.services.neptunegraph.model.GraphDataSummary.invoke(block)
        }

        // Returns this same builder with every field as it was.
        internal fun correctErrors(): Builder {

            return this
        }
    }
}
