/*
 * Turns the HTTP result of a GetQuery call into a GetQueryResponse, or throws a typed service
 * exception. deserialize checks the status first: on failure it hands the call and raw payload to
 * throwGetQueryError. throwGetQueryError reads the restJson1 error code and maps it to a specific
 * exception deserializer. On success, deserializeGetQueryOperationBody reads the JSON object field
 * by field into the builder, and deserialize then runs correctErrors and build.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GetQueryResponse
import aws.sdk.kotlin.services.neptunegraph.model.NeptuneGraphException
import aws.sdk.kotlin.services.neptunegraph.model.QueryState
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetQueryOperationDeserializer : HttpDeserializer.NonStreaming<GetQueryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetQueryResponse {
        // throwGetQueryError returns Nothing, so nothing below runs for a non-success status.
        if (!call.response.status.isSuccess()) throwGetQueryError(context, call, payload)

        val builder = GetQueryResponse.Builder()
        // With a null payload the body step is skipped, and the builder reaches correctErrors with
        // no fields set.
        payload?.let { deserializeGetQueryOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetQueryError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The response is rebuilt around the payload bytes that were already read, and the call is
    // copied with it. This lets each error deserializer and the metadata step see the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic exception is thrown with the response
        // attached and null error details.
        throw NeptuneGraphException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }

    // The code selects the deserializer. For example, "ThrottlingException" goes to
    // ThrottlingExceptionDeserializer, while an unlisted code such as "Foo" becomes a plain
    // NeptuneGraphException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> NeptuneGraphException(errorDetails.message)
    }

    // Metadata is attached in every branch, including the fallback, so each thrown exception
    // carries the response and parsed error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeGetQueryOperationBody(builder: GetQueryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ELAPSED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("elapsed"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val QUERYSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("queryString"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("state"))
    val WAITED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("waited"))
    // The indices that findNextFieldIndex returns are matched against these descriptors once they
    // are registered in this object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ELAPSED_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(QUERYSTRING_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(WAITED_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ELAPSED_DESCRIPTOR.index -> builder.elapsed = deserializeInt()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                QUERYSTRING_DESCRIPTOR.index -> builder.queryString = deserializeString()
                // The state arrives as a JSON string and is converted with QueryState.fromValue.
                STATE_DESCRIPTOR.index -> builder.state = QueryState.fromValue(deserializeString())
                WAITED_DESCRIPTOR.index -> builder.waited = deserializeInt()
                // A null index means the object has no more fields, which ends the loop. Keys
                // matching no descriptor are skipped rather than failing the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
