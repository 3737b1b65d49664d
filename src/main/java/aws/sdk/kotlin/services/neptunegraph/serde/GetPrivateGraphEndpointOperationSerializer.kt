/*
 * Builds the HTTP GET request for fetching a private graph endpoint, with a path of four segments:
 * graphs, graph identifier, endpoints, VPC id. The request carries no body, query parameters or
 * headers. The serializer fails before any path is built if either identifier is missing.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GetPrivateGraphEndpointRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetPrivateGraphEndpointOperationSerializer : HttpSerializer.NonStreaming<GetPrivateGraphEndpointRequest> {
    override fun serialize(context: ExecutionContext, input: GetPrivateGraphEndpointRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // Both checks run before any segment is added, so a null identifier never produces a
            // partial path.
            require(input.graphIdentifier != null) { "graphIdentifier is bound to the URI and must not be null" }
            require(input.vpcId != null) { "vpcId is bound to the URI and must not be null" }
            path.encodedSegments {
                // Literal segments use the path encoder, while the two input values use the label
                // encoder. For example, graphIdentifier "g-1" and vpcId "vpc-2" give
                // /graphs/g-1/endpoints/vpc-2.
                add(PercentEncoding.Path.encode("graphs"))
                add(PercentEncoding.SmithyLabel.encode(input.graphIdentifier))
                add(PercentEncoding.Path.encode("endpoints"))
                add(PercentEncoding.SmithyLabel.encode(input.vpcId))
            }
        }

        return builder
    }
}
