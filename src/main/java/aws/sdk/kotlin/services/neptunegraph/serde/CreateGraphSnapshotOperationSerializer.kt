/*
 * Builds the HTTP request to create a graph snapshot: a POST to the fixed path /snapshots with a
 * JSON body. The private body function declares descriptors for graphIdentifier and snapshotName.
 * It writes each one into a JSON object only when it is set, and returns the serialized bytes.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.CreateGraphSnapshotRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateGraphSnapshotOperationSerializer : HttpSerializer.NonStreaming<CreateGraphSnapshotRequest> {
    override fun serialize(context: ExecutionContext, input: CreateGraphSnapshotRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path has no labels, so it is set as a fixed encoded string instead of being built
        // from segments.
        builder.url.path.encoded = "/snapshots"
        builder.body = serializeCreateGraphSnapshotOperationBody(context, input)
        return builder
    }
}

private fun serializeCreateGraphSnapshotOperationBody(context: ExecutionContext, input: CreateGraphSnapshotRequest): ByteArray {
    val serializer = JsonSerializer()
    val GRAPHIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("graphIdentifier"))
    val SNAPSHOTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snapshotName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GRAPHIDENTIFIER_DESCRIPTOR)
        field(SNAPSHOTNAME_DESCRIPTOR)
    }

    // Null fields are left out of the object entirely rather than written as JSON null. With
    // neither field set, the body is an empty JSON object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.graphIdentifier?.let { field(GRAPHIDENTIFIER_DESCRIPTOR, it) }
        input.snapshotName?.let { field(SNAPSHOTNAME_DESCRIPTOR, it) }
    }
    // The bytes become the request body, which serialize sets on the builder.
    return serializer.toByteArray()
}
