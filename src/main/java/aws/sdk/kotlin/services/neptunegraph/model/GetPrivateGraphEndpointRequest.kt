/*
 * Request identifying a private endpoint by graph and network, built through the companion's
 * invoke block. Both identifiers are optional here. Like the other request models it has only
 * build, with no correctErrors step.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetPrivateGraphEndpointRequest private constructor(builder: Builder) {
    public val graphIdentifier: kotlin.String? = builder.graphIdentifier
    public val vpcId: kotlin.String? = builder.vpcId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetPrivateGraphEndpointRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var graphIdentifier: kotlin.String? = null
        public var vpcId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetPrivateGraphEndpointRequest = GetPrivateGraphEndpointRequest(this)
    }
}
