/*
 * Describes a graph's contents with label lists, per-property count maps, edge and node structure
 * lists, and Long totals such as node and edge counts. Unlike most models here, it defines value
 * equality. members() gathers all fourteen properties into one list, and equals and hashCode both
 * use that list, so two summaries with the same values compare equal. Callers build instances
 * through the companion invoke, which runs a block on a fresh Builder before build().
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GraphDataSummary private constructor(builder: Builder) {
    public val edgeLabels: List<kotlin.String>? = builder.edgeLabels
    public val edgeProperties: List<Map<kotlin.String, kotlin.Long>>? = builder.edgeProperties
    public val edgeStructures: List<EdgeStructure>? = builder.edgeStructures
    public val nodeLabels: List<kotlin.String>? = builder.nodeLabels
    public val nodeProperties: List<Map<kotlin.String, kotlin.Long>>? = builder.nodeProperties
    public val nodeStructures: List<NodeStructure>? = builder.nodeStructures
    public val numEdgeLabels: kotlin.Long? = builder.numEdgeLabels
    public val numEdgeProperties: kotlin.Long? = builder.numEdgeProperties
    public val numEdges: kotlin.Long? = builder.numEdges
    public val numNodeLabels: kotlin.Long? = builder.numNodeLabels
    public val numNodeProperties: kotlin.Long? = builder.numNodeProperties
    public val numNodes: kotlin.Long? = builder.numNodes
    public val totalEdgePropertyValues: kotlin.Long? = builder.totalEdgePropertyValues
    public val totalNodePropertyValues: kotlin.Long? = builder.totalNodePropertyValues

    /**
     * equals and hashCode both compare this list position by position. A property added to the
     * class must also be added here, or both methods will ignore it.
     */
    private fun members(): List<kotlin.Any?> = listOf(
        edgeLabels, edgeProperties, edgeStructures, nodeLabels, nodeProperties, nodeStructures, numEdgeLabels,
        numEdgeProperties, numEdges, numNodeLabels, numNodeProperties, numNodes, totalEdgePropertyValues,
        totalNodePropertyValues,
    )

    /**
     * Uses the list's hash, which combines the element hashes in order, so equal summaries always
     * give equal hash codes.
     */
    override fun hashCode(): kotlin.Int = members().hashCode()

    /**
     * Each position is compared with that element's own equals, and two nulls in the same position
     * count as equal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean = other is GraphDataSummary && members() == other.members()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GraphDataSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var edgeLabels: List<kotlin.String>? = null
        public var edgeProperties: List<Map<kotlin.String, kotlin.Long>>? = null
        public var edgeStructures: List<EdgeStructure>? = null
        public var nodeLabels: List<kotlin.String>? = null
        public var nodeProperties: List<Map<kotlin.String, kotlin.Long>>? = null
        public var nodeStructures: List<NodeStructure>? = null
        public var numEdgeLabels: kotlin.Long? = null
        public var numEdgeProperties: kotlin.Long? = null
        public var numEdges: kotlin.Long? = null
        public var numNodeLabels: kotlin.Long? = null
        public var numNodeProperties: kotlin.Long? = null
        public var numNodes: kotlin.Long? = null
        public var totalEdgePropertyValues: kotlin.Long? = null
        public var totalNodePropertyValues: kotlin.Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GraphDataSummary = GraphDataSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
