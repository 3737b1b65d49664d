/*
 * Builds a GetExportTaskResponse from an HTTP call. A non-success status goes to
 * throwNeptuneGraphError first. A present body is parsed into a fresh builder, then correctErrors
 * runs and build produces the response. The two nested objects, exportFilter and
 * exportTaskDetails, are handed to their document deserializers on the same JsonDeserializer,
 * status goes through ExportTaskStatus.fromValue, and other keys are skipped.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ExportTaskStatus
import aws.sdk.kotlin.services.neptunegraph.model.GetExportTaskResponse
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

internal class GetExportTaskOperationDeserializer : HttpDeserializer.NonStreaming<GetExportTaskResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetExportTaskResponse {
        // The check runs before any parsing, so an error body is never read with the success field
        // layout.
        if (!call.response.status.isSuccess()) throwNeptuneGraphError(context, call, payload)

        val builder = GetExportTaskResponse.Builder()
        // A null payload skips the body parser, leaving every builder field unset before
        // correctErrors.
        if (payload != null) {
            deserializeGetExportTaskOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The Struct-kind descriptors mark the two fields whose values are whole nested JSON objects.
 */
private fun deserializeGetExportTaskOperationBody(builder: GetExportTaskResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EXPORTFILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("exportFilter"))
    val EXPORTTASKDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("exportTaskDetails"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPORTFILTER_DESCRIPTOR)
        field(EXPORTTASKDETAILS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The same deserializer is passed on, so the nested parser reads the whole filter
                // object and the loop resumes at the next key of the outer object.
                EXPORTFILTER_DESCRIPTOR.index -> builder.exportFilter = deserializeExportFilterDocument(deserializer)
                // Export task details are read in the same nested way, through their own document
                // deserializer.
                EXPORTTASKDETAILS_DESCRIPTOR.index -> builder.exportTaskDetails = deserializeExportTaskDetailsDocument(deserializer)
                // The status string is mapped to its enum through fromValue rather than kept as
                // raw text.
                STATUS_DESCRIPTOR.index -> builder.status = ExportTaskStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
