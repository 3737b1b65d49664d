/*
 * Turns a ListGraphs HTTP response into a ListGraphsResponse or throws the matching exception. The
 * deserializer checks the status first: a non-success status goes to throwListGraphsError, which
 * never returns. Otherwise deserializeListGraphsOperationBody reads the JSON body, if any, into a
 * builder that is then corrected and built. Error handling maps the restJson1 error code to a
 * specific exception type and attaches error metadata from the response.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GraphSummary
import aws.sdk.kotlin.services.neptunegraph.model.ListGraphsResponse
import aws.sdk.kotlin.services.neptunegraph.model.NeptuneGraphException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListGraphsOperationDeserializer : HttpDeserializer.NonStreaming<ListGraphsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListGraphsResponse {
        // throwListGraphsError returns Nothing, so a failing status never reaches the builder
        // below.
        if (!call.response.status.isSuccess()) throwListGraphsError(context, call, payload)

        val builder = ListGraphsResponse.Builder()
        // A null payload leaves graphs and nextToken unset, and correctErrors still runs on that
        // empty builder.
        if (payload != null) {
            deserializeListGraphsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListGraphsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is re-wrapped with the payload bytes already in hand, so the per-code
    // deserializers receive a call that carries them.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If no error code can be parsed, a generic NeptuneGraphException wrapping the cause is
    // thrown, with metadata taken from the response alone and no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw NeptuneGraphException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Only three codes map to specific exceptions. Any other code becomes a plain
    // NeptuneGraphException that carries the parsed message.
    when (errorDetails.code) {
        "ThrottlingException" -> throw ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
        "InternalServerException" -> throw InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
        else -> throw NeptuneGraphException(message = errorDetails.message)
            .also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
    }
}

internal fun deserializeListGraphsOperationBody(builder: ListGraphsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor's index is what findNextFieldIndex returns when the matching JSON key is
    // met.
    val GRAPHS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("graphs"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GRAPHS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys until findNextFieldIndex returns null at the end of the object. Unrecognised
        // keys are skipped rather than failing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                GRAPHS_DESCRIPTOR.index -> builder.graphs =
                    deserializer.deserializeList(GRAPHS_DESCRIPTOR) {
                        val col0 = mutableListOf<GraphSummary>()
                        while (hasNextElement()) {
                            // A JSON null inside graphs is rejected, so a list like [{...}, null]
                            // fails the whole response instead of dropping the entry.
                            val el0 = if (nextHasValue()) {
                                deserializeGraphSummaryDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'graphs'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
