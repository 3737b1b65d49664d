/*
 * Turns a GetImportTask HTTP response into a GetImportTaskResponse. A non-success status goes to
 * throwNeptuneGraphError. On success, the optional JSON body is read into a builder and then built
 * after correctErrors. Two keys are mapped: importTaskDetails, whose nested object goes to
 * deserializeImportTaskDetailsDocument, and status, which is converted to ImportTaskStatus. Every
 * other key is skipped.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GetImportTaskResponse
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

internal class GetImportTaskOperationDeserializer : HttpDeserializer.NonStreaming<GetImportTaskResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetImportTaskResponse {
        // The raw payload is passed along with the error, so error parsing sees the same bytes.
        if (!call.response.status.isSuccess()) throwNeptuneGraphError(context, call, payload)

        val builder = GetImportTaskResponse.Builder()
        // A null payload skips parsing entirely, leaving both fields unset.
        if (payload != null) {
            deserializeGetImportTaskOperationBody(builder, payload)
        }
        // correctErrors always runs before build, including when no body was parsed.
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeGetImportTaskOperationBody(builder: GetImportTaskResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Struct kind tells the reader to expect a nested object for importTaskDetails.
    val IMPORTTASKDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("importTaskDetails"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IMPORTTASKDETAILS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested parser shares this deserializer and must read through the closing
                // brace before this loop looks for the next key.
                IMPORTTASKDETAILS_DESCRIPTOR.index -> builder.importTaskDetails = deserializeImportTaskDetailsDocument(deserializer)
                // The status string is mapped with ImportTaskStatus.fromValue, unlike the
                // plain-text status inside the nested details.
                STATUS_DESCRIPTOR.index -> builder.status = ImportTaskStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
