/*
 * Turns the HTTP response of ListGraphSnapshots into a ListGraphSnapshotsResponse or a thrown
 * exception. deserialize sends a non-2xx status to throwListGraphSnapshotsError, which maps the
 * error code to an exception type. A successful body goes to
 * deserializeListGraphSnapshotsOperationBody, which fills the builder with the snapshot summaries
 * and the nextToken member before build runs.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GraphSnapshotSummary
import aws.sdk.kotlin.services.neptunegraph.model.ListGraphSnapshotsResponse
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

internal class ListGraphSnapshotsOperationDeserializer : HttpDeserializer.NonStreaming<ListGraphSnapshotsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListGraphSnapshotsResponse {
        if (!call.response.status.isSuccess()) throwListGraphSnapshotsError(context, call, payload)

        // With a null payload, graphSnapshots and nextToken stay unset in the builder.
        val builder = ListGraphSnapshotsResponse.Builder()
        if (payload != null) {
            deserializeListGraphSnapshotsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListGraphSnapshotsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the payload in its response, so each per-code deserializer below can
    // read the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body that fails to parse as an error ends here in a generic NeptuneGraphException. Its
    // cause is the parse failure, and its metadata holds only the response.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw NeptuneGraphException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Each branch throws directly and attaches the response and parsed details to its own
    // exception. A code not listed here, such as "AccessDeniedException", ends in a plain
    // NeptuneGraphException carrying the body's message.
    when (errorDetails.code) {
        "ThrottlingException" -> throw ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
        "InternalServerException" -> throw InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
        "ValidationException" -> throw ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
        else -> throw NeptuneGraphException(message = errorDetails.message)
            .also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
    }
}

internal fun deserializeListGraphSnapshotsOperationBody(builder: ListGraphSnapshotsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The order of the field calls in OBJ_DESCRIPTOR fixes each descriptor's index, and the when
    // below matches findNextFieldIndex against those indexes.
    val GRAPHSNAPSHOTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("graphSnapshots"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GRAPHSNAPSHOTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex returns null at the end of the object; members without a
        // descriptor are passed over with skipValue.
        loop@while (true) {
            when (findNextFieldIndex()) {
                GRAPHSNAPSHOTS_DESCRIPTOR.index -> builder.graphSnapshots =
                    deserializer.deserializeList(GRAPHSNAPSHOTS_DESCRIPTOR) {
                        val col0 = mutableListOf<GraphSnapshotSummary>()
                        while (hasNextElement()) {
                            // Each non-null element is read as a nested object by
                            // deserializeGraphSnapshotSummaryDocument on the same deserializer,
                            // while a null element throws and fails the whole response.
                            val el0 = if (nextHasValue()) {
                                deserializeGraphSnapshotSummaryDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'graphSnapshots'.")
                            }
                            col0.add(el0)
                        }
                        // An empty JSON array yields an empty list, whereas an absent member
                        // leaves graphSnapshots unset.
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
