/*
 * Reads one JSON object into an ImportTaskSummary. It maps taskId, source and roleArn as strings
 * and status as an ImportTaskStatus enum, and skips any other key. The caller supplies the
 * positioned deserializer, so the function can read an object nested in a list or another object.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ImportTaskStatus
import aws.sdk.kotlin.services.neptunegraph.model.ImportTaskSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * This function consumes one object from the caller's deserializer and returns the built summary.
 */
internal fun deserializeImportTaskSummaryDocument(deserializer: Deserializer): ImportTaskSummary {
    val builder = ImportTaskSummary.Builder()
    val TASKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("taskId"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("source"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TASKID_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    // Keys can come in any order. The loop ends when findNextFieldIndex reports no further key.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TASKID_DESCRIPTOR.index -> builder.taskId = deserializeString()
                SOURCE_DESCRIPTOR.index -> builder.source = deserializeString()
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                // The status text goes through ImportTaskStatus.fromValue, the same mapping that
                // the GetImportTask response uses.
                STATUS_DESCRIPTOR.index -> builder.status = ImportTaskStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The builder is corrected before build, so the returned value is complete for its caller.
    builder.correctErrors()
    return builder.build()
}
