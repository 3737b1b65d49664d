/*
 * Builds the ResetGraph HTTP request: a PUT to graphs/{graphIdentifier} whose JSON body holds the
 * optional skipSnapshot flag. serialize sets the method and path, then calls the private body
 * writer, whose bytes become the request body.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ResetGraphRequest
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

internal class ResetGraphOperationSerializer : HttpSerializer.NonStreaming<ResetGraphRequest> {
    override fun serialize(context: ExecutionContext, input: ResetGraphRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // A null graphIdentifier throws IllegalArgumentException here, before the body is
            // serialized.
            require(input.graphIdentifier != null) { "graphIdentifier is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("graphs"))
                add(PercentEncoding.SmithyLabel.encode(input.graphIdentifier))
            }
        }
        // The body is set even when skipSnapshot is null, in which case it is the empty JSON
        // object {}.
        builder.body = serializeResetGraphOperationBody(context, input)
        return builder
    }
}

private fun serializeResetGraphOperationBody(context: ExecutionContext, input: ResetGraphRequest): ByteArray {
    val serializer = JsonSerializer()
    val SKIPSNAPSHOT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("skipSnapshot"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SKIPSNAPSHOT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // false is written just like true, and only null is left out, so skipSnapshot = true gives
        // {"skipSnapshot":true}.
        input.skipSnapshot?.let { field(SKIPSNAPSHOT_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
