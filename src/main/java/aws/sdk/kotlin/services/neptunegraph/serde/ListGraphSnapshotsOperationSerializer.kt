/*
 * Builds the HTTP request for listing graph snapshots. It is a GET to the fixed path /snapshots
 * with no body, and graphIdentifier, maxResults and nextToken each become a query parameter only
 * when non-null.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ListGraphSnapshotsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListGraphSnapshotsOperationSerializer : HttpSerializer.NonStreaming<ListGraphSnapshotsRequest> {
    override fun serialize(context: ExecutionContext, input: ListGraphSnapshotsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/snapshots"
        // Values are added in decoded form and encoded with the SmithyLabel scheme. A request with
        // all three fields null yields the bare /snapshots path.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.graphIdentifier?.let { value ->
                add("graphIdentifier", value)
            }
            input.maxResults?.let { value ->
                add("maxResults", value.toString())
            }
            input.nextToken?.let { value ->
                add("nextToken", value)
            }
        }
        return builder
    }
}
