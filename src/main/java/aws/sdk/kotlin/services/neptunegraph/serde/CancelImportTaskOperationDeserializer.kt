/*
 * Builds a CancelImportTaskResponse from an HTTP call. deserialize first passes a non-success
 * status to throwNeptuneGraphError. It then parses the JSON body, if there is one, into a fresh
 * builder, calls correctErrors, and builds. The body parser knows only the status and taskId keys
 * and skips every other key.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.CancelImportTaskResponse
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

internal class CancelImportTaskOperationDeserializer : HttpDeserializer.NonStreaming<CancelImportTaskResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CancelImportTaskResponse {
        // The status is checked before the builder exists, so error bodies never reach the success
        // parser.
        if (!call.response.status.isSuccess()) throwNeptuneGraphError(context, call, payload)

        val builder = CancelImportTaskResponse.Builder()
        if (payload != null) {
            deserializeCancelImportTaskOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeCancelImportTaskOperationBody(builder: CancelImportTaskResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TASKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("taskId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
        field(TASKID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The status string is converted through ImportTaskStatus.fromValue rather than
                // being stored raw.
                STATUS_DESCRIPTOR.index -> builder.status = ImportTaskStatus.fromValue(deserializeString())
                TASKID_DESCRIPTOR.index -> builder.taskId = deserializeString()
                // The loop ends only when findNextFieldIndex returns null at the end of the JSON
                // object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
