/*
 * Builds the HTTP GET request that fetches one graph snapshot. The path is a fixed "snapshots"
 * segment followed by the label-encoded snapshotIdentifier, so "s1" gives /snapshots/s1, and the
 * request has no body, query or headers.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GetGraphSnapshotRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetGraphSnapshotOperationSerializer : HttpSerializer.NonStreaming<GetGraphSnapshotRequest> {
    override fun serialize(context: ExecutionContext, input: GetGraphSnapshotRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null snapshotIdentifier throws IllegalArgumentException here, because the path
            // cannot be formed without it.
            require(input.snapshotIdentifier != null) { "snapshotIdentifier is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("snapshots"))
                // Label encoding escapes reserved characters in the identifier, so it stays inside
                // this one segment.
                add(PercentEncoding.SmithyLabel.encode(input.snapshotIdentifier))
            }
        }
        return builder
    }
}
