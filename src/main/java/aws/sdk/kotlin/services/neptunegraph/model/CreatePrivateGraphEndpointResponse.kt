/*
 * Response describing a private graph endpoint after creation: its status, its subnets and
 * network, and its endpoint id. There is no companion invoke, and the Builder's constructor and
 * build are internal, so only code inside the module creates one. correctErrors changes nothing
 * because no field is required.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreatePrivateGraphEndpointResponse private constructor(builder: Builder) {
    public val status: PrivateGraphEndpointStatus? = builder.status
    public val subnetIds: List<kotlin.String>? = builder.subnetIds
    public val vpcEndpointId: kotlin.String? = builder.vpcEndpointId
    public val vpcId: kotlin.String? = builder.vpcId

    @SdkDsl
    public class Builder {
        public var status: PrivateGraphEndpointStatus? = null
        public var subnetIds: List<kotlin.String>? = null
        public var vpcEndpointId: kotlin.String? = null
        public var vpcId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreatePrivateGraphEndpointResponse = CreatePrivateGraphEndpointResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
