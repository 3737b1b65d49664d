/*
 * Builds a CancelExportTaskResponse from an HTTP call. A non-success status is handed to
 * throwNeptuneGraphError before any body parsing. Otherwise a fresh builder is filled from the
 * JSON body, if there is one, and then correctErrors runs before build. The private body function
 * declares one descriptor for each expected JSON key. It then loops over the object's fields: it
 * copies strings directly, converts enum strings through each enum's fromValue, and skips keys it
 * does not know.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.CancelExportTaskResponse
import aws.sdk.kotlin.services.neptunegraph.model.ExportFormat
import aws.sdk.kotlin.services.neptunegraph.model.ExportTaskStatus
import aws.sdk.kotlin.services.neptunegraph.model.ParquetType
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

internal class CancelExportTaskOperationDeserializer : HttpDeserializer.NonStreaming<CancelExportTaskResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CancelExportTaskResponse {
        // The status check comes first, so an error body is never parsed as a success response.
        if (!call.response.status.isSuccess()) throwNeptuneGraphError(context, call, payload)

        val builder = CancelExportTaskResponse.Builder()
        // A null payload leaves all builder fields unset, and correctErrors still runs on them.
        if (payload != null) {
            deserializeCancelExportTaskOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The descriptor names must match the JSON keys exactly; a key spelled differently is not matched
 * and goes to skipValue.
 */
private fun deserializeCancelExportTaskOperationBody(builder: CancelExportTaskResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destination"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val GRAPHID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("graphId"))
    val KMSKEYIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyIdentifier"))
    val PARQUETTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("parquetType"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    val TASKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("taskId"))
    // The order of the field calls here sets each descriptor's index, which is what the when
    // branches below compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATION_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(GRAPHID_DESCRIPTOR)
        field(KMSKEYIDENTIFIER_DESCRIPTOR)
        field(PARQUETTYPE_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
        field(TASKID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DESTINATION_DESCRIPTOR.index -> builder.destination = deserializeString()
                // format, parquetType and status arrive as JSON strings. fromValue maps each to
                // its enum, and in the ValidationExceptionReason pattern an unrecognized string is
                // kept rather than rejected.
                FORMAT_DESCRIPTOR.index -> builder.format = ExportFormat.fromValue(deserializeString())
                GRAPHID_DESCRIPTOR.index -> builder.graphId = deserializeString()
                KMSKEYIDENTIFIER_DESCRIPTOR.index -> builder.kmsKeyIdentifier = deserializeString()
                // parquetType is decoded the same way through ParquetType.fromValue.
                PARQUETTYPE_DESCRIPTOR.index -> builder.parquetType = ParquetType.fromValue(deserializeString())
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = ExportTaskStatus.fromValue(deserializeString())
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                TASKID_DESCRIPTOR.index -> builder.taskId = deserializeString()
                // null from findNextFieldIndex marks the end of the object and ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
