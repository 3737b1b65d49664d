/*
 * Builds the HTTP request for the update-graph operation: a PATCH whose path is the literal
 * segment "graphs" followed by the encoded graph identifier, carrying a JSON body. The serializer
 * class sets the method and URL first, then hands the request to the private body function, which
 * writes only the optional settings that are non-null. The graph identifier must be set before
 * calling, because the URL step rejects a null identifier before any body is built.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.UpdateGraphRequest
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

internal class UpdateGraphOperationSerializer : HttpSerializer.NonStreaming<UpdateGraphRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateGraphRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH

        builder.url {
            // The identifier is part of the URL, so a null value throws IllegalArgumentException
            // here rather than producing a path with a missing segment.
            require(input.graphIdentifier != null) { "graphIdentifier is bound to the URI and must not be null" }
            path.encodedSegments {
                // The fixed segment uses path encoding, while the caller-supplied identifier uses
                // label encoding; an identifier such as "g-1" gives the path /graphs/g-1.
                add(PercentEncoding.Path.encode("graphs"))
                add(PercentEncoding.SmithyLabel.encode(input.graphIdentifier))
            }
        }

        builder.body = serializeUpdateGraphOperationBody(context, input)
        return builder
    }
}

private fun serializeUpdateGraphOperationBody(context: ExecutionContext, input: UpdateGraphRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call, and each JsonSerialName is the exact JSON key
    // written to the body.
    val DELETIONPROTECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("deletionProtection"))
    val PROVISIONEDMEMORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("provisionedMemory"))
    val PUBLICCONNECTIVITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("publicConnectivity"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELETIONPROTECTION_DESCRIPTOR)
        field(PROVISIONEDMEMORY_DESCRIPTOR)
        field(PUBLICCONNECTIVITY_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null settings are left out of the object entirely, so setting only provisionedMemory =
        // 128 gives {"provisionedMemory":128}, and setting none of the three gives an empty
        // object.
        input.deletionProtection?.let { field(DELETIONPROTECTION_DESCRIPTOR, it) }
        input.provisionedMemory?.let { field(PROVISIONEDMEMORY_DESCRIPTOR, it) }
        input.publicConnectivity?.let { field(PUBLICCONNECTIVITY_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
