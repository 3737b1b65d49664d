/*
 * Turns the HTTP reply of the start-export call into a StartExportTaskResponse. The class first
 * hands non-success statuses to throwNeptuneGraphError. Otherwise it fills a builder from the JSON
 * body through the private function, runs correctErrors and builds. A null payload skips parsing,
 * so every field stays unset.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ExportTaskStatus
import aws.sdk.kotlin.services.neptunegraph.model.StartExportTaskResponse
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

internal class StartExportTaskOperationDeserializer : HttpDeserializer.NonStreaming<StartExportTaskResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartExportTaskResponse {
        if (!call.response.status.isSuccess()) throwNeptuneGraphError(context, call, payload)

        val builder = StartExportTaskResponse.Builder()
        if (payload != null) {
            deserializeStartExportTaskOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeStartExportTaskOperationBody(builder: StartExportTaskResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TASKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("taskId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
        field(TASKID_DESCRIPTOR)
    }
    // Fields are matched by JSON key through the descriptor indexes, in whatever order they
    // arrive. Unknown keys reach skipValue, which consumes their whole value so the next key is
    // read from the right place. findNextFieldIndex yields null at the end of the object, which
    // ends the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives as its wire string and is mapped to ExportTaskStatus with
                // fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = ExportTaskStatus.fromValue(deserializeString())
                TASKID_DESCRIPTOR.index -> builder.taskId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
