/*
 * Turns the HTTP response of the create-private-graph-endpoint operation into a response object. A
 * non-success status is handed to the shared Neptune graph error handler, which always throws. On
 * success, any body is read as one JSON object, field by field, into a response builder.
 * correctErrors is then applied to the builder before build.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.CreatePrivateGraphEndpointResponse
import aws.sdk.kotlin.services.neptunegraph.model.PrivateGraphEndpointStatus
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

class CreatePrivateGraphEndpointOperationDeserializer : HttpDeserializer.NonStreaming<CreatePrivateGraphEndpointResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePrivateGraphEndpointResponse {
        val response = call.response
        // The error function returns Nothing, so nothing after this line runs for a non-success
        // status.
        if (!response.status.isSuccess()) throwCreatePrivateGraphEndpointError(context, call, payload)

        val builder = CreatePrivateGraphEndpointResponse.Builder()
        // A missing payload leaves every builder field unset, but correctErrors and build still
        // run.
        if (payload != null) {
            deserializeCreatePrivateGraphEndpointOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Each error response is delegated to throwNeptuneGraphError, and the Nothing return type means it
 * never returns normally.
 */
internal fun throwCreatePrivateGraphEndpointError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwNeptuneGraphError(context, call, payload)

internal fun deserializeCreatePrivateGraphEndpointOperationBody(builder: CreatePrivateGraphEndpointResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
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

    // findNextFieldIndex gives the index of the next member's descriptor, or null at the end of
    // the object. Unknown member names reach the else branch and are skipped, so extra fields in
    // the response do not break parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The status string is mapped to the enum through fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = PrivateGraphEndpointStatus.fromValue(deserializeString())
                SUBNETIDS_DESCRIPTOR.index -> builder.subnetIds = deserializer.deserializeList(SUBNETIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null element fails the whole response: ["a", null] throws
                        // DeserializationException instead of producing a shorter list.
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'subnetIds'.")
                        }
                        col0.add(el0)
                    }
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
