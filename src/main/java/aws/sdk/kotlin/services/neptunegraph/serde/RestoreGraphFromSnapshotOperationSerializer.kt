/*
 * Builds the HTTP request that restores a graph from a snapshot. The request is a POST to the path
 * snapshots, then the snapshot identifier, then restore, with a JSON body that carries the
 * optional graph name. The serializer class sets the method and path, then calls the private body
 * function, whose returned bytes become the request body.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.RestoreGraphFromSnapshotRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class RestoreGraphFromSnapshotOperationSerializer : HttpSerializer.NonStreaming<RestoreGraphFromSnapshotRequest> {
    override fun serialize(context: ExecutionContext, input: RestoreGraphFromSnapshotRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // This check runs inside the url block, so a missing identifier throws
            // IllegalArgumentException before any path segment is built. It also lets the compiler
            // treat the identifier as non-null in the encode call below.
            require(input.snapshotIdentifier != null) { "snapshotIdentifier is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("snapshots"))
                // Label encoding, unlike the Path encoding used for the fixed segments, also
                // escapes slashes, so an identifier containing a slash stays one path segment.
                add(PercentEncoding.SmithyLabel.encode(input.snapshotIdentifier))
                add(PercentEncoding.Path.encode("restore"))
            }
        }
        builder.body = serializeRestoreGraphFromSnapshotOperationBody(context, input)
        return builder
    }
}

private fun serializeRestoreGraphFromSnapshotOperationBody(context: ExecutionContext, input: RestoreGraphFromSnapshotRequest): ByteArray {
    val serializer = JsonSerializer()
    val GRAPHNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("graphName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GRAPHNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When graphName is null, let skips the write, the key is left out and the body is an
        // empty JSON object.
        input.graphName?.let { field(GRAPHNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
