/*
 * Turns the HTTP response of GetPrivateGraphEndpoint into a GetPrivateGraphEndpointResponse or a
 * thrown exception. The deserializer class checks the status first. A failed status goes to
 * throwGetPrivateGraphEndpointError, which reads the error code and picks an exception type. A
 * success status goes to deserializeGetPrivateGraphEndpointOperationBody, which fills the builder
 * from the JSON members status, subnetIds, vpcEndpointId and vpcId before the builder is built.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GetPrivateGraphEndpointResponse
import aws.sdk.kotlin.services.neptunegraph.model.NeptuneGraphException
import aws.sdk.kotlin.services.neptunegraph.model.PrivateGraphEndpointStatus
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

internal class GetPrivateGraphEndpointOperationDeserializer : HttpDeserializer.NonStreaming<GetPrivateGraphEndpointResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPrivateGraphEndpointResponse {
        // The error function returns Nothing, so a non-2xx status such as 404 never reaches the
        // builder below.
        if (!call.response.status.isSuccess()) throwGetPrivateGraphEndpointError(context, call, payload)

        val builder = GetPrivateGraphEndpointResponse.Builder()
        // A null payload leaves every member of the builder unset, and the response is still built
        // rather than rejected.
        if (payload != null) {
            deserializeGetPrivateGraphEndpointOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetPrivateGraphEndpointError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The payload is attached to a copy of the response, so the per-code deserializers below
    // receive a call whose response carries the body, while the original call stays as it was.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic NeptuneGraphException is thrown at once, with
    // the parse failure as cause and the response attached but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw NeptuneGraphException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }

    // The code is matched exactly, case included; a null code or any code outside these four gives
    // a plain NeptuneGraphException with only the message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> NeptuneGraphException(errorDetails.message)
    }

    // Metadata is set once on whichever exception was chosen, so every branch carries the response
    // and the parsed code and message.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeGetPrivateGraphEndpointOperationBody(builder: GetPrivateGraphEndpointResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors are rebuilt on every call; registering them in OBJ_DESCRIPTOR gives each
    // its index, which findNextFieldIndex reports for the member it meets.
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subnetIds"))
    val VPCENDPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vpcEndpointId"))
    val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vpcId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
        field(VPCENDPOINTID_DESCRIPTOR)
        field(VPCID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads members in whatever order the JSON gives them until findNextFieldIndex returns
        // null; a member that matches no descriptor is skipped, so extra members are ignored.
        loop@while (true) {
            when (findNextFieldIndex()) {
                STATUS_DESCRIPTOR.index -> builder.status = PrivateGraphEndpointStatus.fromValue(deserializeString())
                SUBNETIDS_DESCRIPTOR.index -> builder.subnetIds = deserializer.deserializeList(SUBNETIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A JSON null element fails the whole response: for ["a", null] the first
                        // element is added and the second throws DeserializationException.
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'subnetIds'.")
                        }
                        col0.add(el0)
                    }
                    // The list is built fresh and assigned whole, so a repeated subnetIds member
                    // replaces the earlier one.
                    col0
                }

                VPCENDPOINTID_DESCRIPTOR.index -> builder.vpcEndpointId = deserializeString()
                VPCID_DESCRIPTOR.index -> builder.vpcId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
