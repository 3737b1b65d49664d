/*
 * Builds a CreateGraphUsingImportTaskResponse from an HTTP call. deserialize passes a non-success
 * status to throwNeptuneGraphError. It then fills a fresh builder from the JSON body, if there is
 * one, calls correctErrors, and builds. The parser reads graphId, status and taskId, converting
 * status through ImportTaskStatus.fromValue and skipping any other key.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.CreateGraphUsingImportTaskResponse
import aws.sdk.kotlin.services.neptunegraph.model.ImportTaskStatus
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

internal class CreateGraphUsingImportTaskOperationDeserializer : HttpDeserializer.NonStreaming<CreateGraphUsingImportTaskResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateGraphUsingImportTaskResponse {
        // The status check has to come first, because the body of an error response has a
        // different shape from this one.
        if (!call.response.status.isSuccess()) throwNeptuneGraphError(context, call, payload)

        val builder = CreateGraphUsingImportTaskResponse.Builder()
        // With no payload the builder keeps its defaults, and correctErrors still runs before
        // build.
        if (payload != null) {
            deserializeCreateGraphUsingImportTaskOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The descriptors are created anew on each call; their indexes follow the order of the field calls
 * in OBJ_DESCRIPTOR.
 */
private fun deserializeCreateGraphUsingImportTaskOperationBody(builder: CreateGraphUsingImportTaskResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val GRAPHID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("graphId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TASKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("taskId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GRAPHID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TASKID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                GRAPHID_DESCRIPTOR.index -> builder.graphId = deserializeString()
                // The enum is decoded from its string form through fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = ImportTaskStatus.fromValue(deserializeString())
                TASKID_DESCRIPTOR.index -> builder.taskId = deserializeString()
                // null from findNextFieldIndex ends the loop once the JSON object has no more
                // fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
