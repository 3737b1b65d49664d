/*
 * Builds the request that starts a graph: a POST to graphs, then the label-encoded graph
 * identifier, then start. No body is set.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.StartGraphRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class StartGraphOperationSerializer : HttpSerializer.NonStreaming<StartGraphRequest> {
    override fun serialize(context: ExecutionContext, input: StartGraphRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // A null identifier fails here with IllegalArgumentException, so the call fails before
            // any request is sent.
            require(input.graphIdentifier != null) { "graphIdentifier is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("graphs"))
                // Label encoding escapes slashes, so an id such as g-1/start yields
                // graphs/g-1%2Fstart/start rather than an extra path segment.
                add(PercentEncoding.SmithyLabel.encode(input.graphIdentifier))
                add(PercentEncoding.Path.encode("start"))
            }
        }
        return builder
    }
}
