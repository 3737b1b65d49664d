/*
 * Turns the HTTP response of the ListPrivateGraphEndpoints operation into a
 * ListPrivateGraphEndpointsResponse or a thrown exception. The deserializer class checks the
 * status first. A failing status is handed to throwListPrivateGraphEndpointsError, which always
 * throws. A successful body is read by deserializeListPrivateGraphEndpointsOperationBody into a
 * shared builder, which is then corrected and built. The error function picks an exception type
 * from the parsed error code and attaches the response and error details to it before throwing.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ListPrivateGraphEndpointsResponse
import aws.sdk.kotlin.services.neptunegraph.model.NeptuneGraphException
import aws.sdk.kotlin.services.neptunegraph.model.PrivateGraphEndpointSummary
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

internal class ListPrivateGraphEndpointsOperationDeserializer : HttpDeserializer.NonStreaming<ListPrivateGraphEndpointsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ListPrivateGraphEndpointsResponse {
        val response = call.response
        // Because the error function's type is Nothing, reaching the builder below means the
        // status was a success.
        if (!response.status.isSuccess()) throwListPrivateGraphEndpointsError(context, call, payload)

        val builder = ListPrivateGraphEndpointsResponse.Builder()

        // With no payload nothing is parsed, so the response is built from the builder's starting
        // state after correctErrors.
        if (payload != null) {
            deserializeListPrivateGraphEndpointsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListPrivateGraphEndpointsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped call carries the payload bytes already read, so the per-code deserializers below
    // get the same body the error parser saw.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body that is not a readable restJson1 error is reported as a NeptuneGraphException with
    // the parse failure as its cause and null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw NeptuneGraphException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // For example, code "ValidationException" goes to ValidationExceptionDeserializer. Codes
    // outside the four listed fall back to a NeptuneGraphException built from the message alone.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> NeptuneGraphException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen, so typed and generic errors both carry
    // the wrapped response and parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListPrivateGraphEndpointsOperationBody(builder: ListPrivateGraphEndpointsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The JSON names here must match the body keys exactly; a key spelled differently is treated
    // as unknown and skipped.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val PRIVATEGRAPHENDPOINTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("privateGraphEndpoints"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(PRIVATEGRAPHENDPOINTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex returns null at the end of the object; keys not in
        // OBJ_DESCRIPTOR are passed over by skipValue.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A repeated privateGraphEndpoints key replaces the earlier list rather than
                // appending to it, since the builder field is assigned each time.
                PRIVATEGRAPHENDPOINTS_DESCRIPTOR.index -> builder.privateGraphEndpoints =
                    deserializer.deserializeList(PRIVATEGRAPHENDPOINTS_DESCRIPTOR) {
                        val col0 = mutableListOf<PrivateGraphEndpointSummary>()
                        while (hasNextElement()) {
                            // A null element aborts the whole response, so [{...}, null] throws at
                            // the second entry and the list never contains nulls; an empty array
                            // yields an empty list.
                            val el0 = if (nextHasValue()) {
                                deserializePrivateGraphEndpointSummaryDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'privateGraphEndpoints'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
