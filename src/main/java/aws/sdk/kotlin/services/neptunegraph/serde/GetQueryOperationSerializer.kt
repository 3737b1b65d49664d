/*
 * Builds the HTTP GET request for a GetQuery call. The query id is percent-encoded into the path
 * after a fixed "queries" segment, and the graph identifier, when set, is sent as a header.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GetQueryRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetQueryOperationSerializer : HttpSerializer.NonStreaming<GetQueryRequest> {
    override fun serialize(context: ExecutionContext, input: GetQueryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Throws IllegalArgumentException before any segment is added if queryId is null, and
            // lets the next lines use it as non-null.
            requireNotNull(input.queryId) { "queryId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("queries"))
                // An id of q1 yields the path /queries/q1.
                add(PercentEncoding.SmithyLabel.encode(input.queryId))
            }
        }
        builder.headers {
            // With a null identifier no header is sent at all, rather than an empty value.
            if (input.graphIdentifier != null) {
                append("graphIdentifier", input.graphIdentifier)
            }
        }
        return builder
    }
}
