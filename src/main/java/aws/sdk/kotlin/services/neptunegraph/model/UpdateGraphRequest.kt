/*
 * Carries the optional settings of an update-graph request: the graph identifier, deletion
 * protection, provisioned memory and public connectivity. The companion invoke applies a DSL block
 * to a fresh Builder and calls build, which copies each builder field into a read-only property.
 * Any field the block leaves unset stays null in the request.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateGraphRequest private constructor(builder: Builder) {
    public val graphIdentifier: kotlin.String? = builder.graphIdentifier
    public val deletionProtection: kotlin.Boolean? = builder.deletionProtection
    public val provisionedMemory: kotlin.Int? = builder.provisionedMemory
    public val publicConnectivity: kotlin.Boolean? = builder.publicConnectivity

    public companion object {
        /**
         * Example: setting only graphIdentifier and deletionProtection = true in the block leaves
         * provisionedMemory and publicConnectivity null, because build copies the builder fields
         * exactly as they are.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateGraphRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var graphIdentifier: kotlin.String? = null
        public var deletionProtection: kotlin.Boolean? = null
        public var provisionedMemory: kotlin.Int? = null
        public var publicConnectivity: kotlin.Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateGraphRequest = UpdateGraphRequest(this)
    }
}
