/*
 * Describes one node shape by a Long count, a list of property names and a list of distinct
 * outgoing edge labels, with value equality over those three fields.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class NodeStructure private constructor(builder: Builder) {
    public val count: kotlin.Long? = builder.count
    public val nodeProperties: List<kotlin.String>? = builder.nodeProperties
    public val distinctOutgoingEdgeLabels: List<kotlin.String>? = builder.distinctOutgoingEdgeLabels

    /**
     * equals and hashCode both read this list in the same order, which keeps them consistent. A
     * new field must be added here to take part in either.
     */
    private fun members(): List<kotlin.Any?> = listOf(count, nodeProperties, distinctOutgoingEdgeLabels)

    override fun hashCode(): kotlin.Int = members().hashCode()

    override fun equals(other: kotlin.Any?): kotlin.Boolean = other is NodeStructure && members() == other.members()

    @SdkDsl
    public class Builder {
        public var count: kotlin.Long? = null
        public var nodeProperties: List<kotlin.String>? = null
        public var distinctOutgoingEdgeLabels: List<kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): NodeStructure = NodeStructure(this)

        internal fun correctErrors(): Builder = this
    }
}
