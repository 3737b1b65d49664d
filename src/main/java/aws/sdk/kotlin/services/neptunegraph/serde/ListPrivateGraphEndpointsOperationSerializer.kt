/*
 * Turns a ListPrivateGraphEndpointsRequest into a GET request whose path names the graph and whose
 * query string carries the optional paging values. The graph identifier is the only required
 * input, and the method returns the builder without setting a body.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ListPrivateGraphEndpointsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListPrivateGraphEndpointsOperationSerializer : HttpSerializer.NonStreaming<ListPrivateGraphEndpointsRequest> {
    override fun serialize(context: ExecutionContext, input: ListPrivateGraphEndpointsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // require throws IllegalArgumentException before any path segment is added, so a
            // request with no graph identifier never gets a URL.
            require(input.graphIdentifier != null) { "graphIdentifier is bound to the URI and must not be null" }
            // The empty last segment gives the trailing slash: graphs/{graphIdentifier}/endpoints/.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("graphs"))
                // The fixed segments use path encoding, while the caller's identifier uses the
                // label encoding.
                add(PercentEncoding.SmithyLabel.encode(input.graphIdentifier))
                add(PercentEncoding.Path.encode("endpoints"))
                add("")
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Absent values add no parameter: maxResults = 10 with no nextToken puts only
                // maxResults=10 in the query string.
                input.maxResults?.let { value ->
                    add("maxResults", value.toString())
                }
                input.nextToken?.let { value ->
                    add("nextToken", value)
                }
            }
        }

        return builder
    }
}
