/*
 * Holds a private endpoint's VPC ID, subnet ID list and PrivateGraphEndpointStatus, all nullable.
 * It has fewer fields than GetPrivateGraphEndpointResponse, which also carries a VPC endpoint ID.
 * Instances are created only through the internal Builder.
 */
package aws.sdk.kotlin.services.neptunegraph.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PrivateGraphEndpointSummary private constructor(builder: Builder) {
    public val vpcId: kotlin.String? = builder.vpcId
    public val subnetIds: List<kotlin.String>? = builder.subnetIds
    public val status: PrivateGraphEndpointStatus? = builder.status

    @SdkDsl
    public class Builder {
        public var vpcId: kotlin.String? = null
        public var subnetIds: List<kotlin.String>? = null
        public var status: PrivateGraphEndpointStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PrivateGraphEndpointSummary = PrivateGraphEndpointSummary(this)

        internal fun correctErrors(): Builder = this
    }
}
