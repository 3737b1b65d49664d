/*
 * Reads one JSON object into a GraphSummary. It maps id, name, arn and status and skips all other
 * keys. The caller supplies a deserializer positioned at the object, so this function serves
 * nested and listed values alike.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GraphStatus
import aws.sdk.kotlin.services.neptunegraph.model.GraphSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The function consumes exactly one object from the given deserializer and returns a built
 * GraphSummary, leaving the reader after that object.
 */
internal fun deserializeGraphSummaryDocument(deserializer: Deserializer): GraphSummary {
    val builder = GraphSummary.Builder()
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Status is mapped through GraphStatus.fromValue, so the builder holds the enum
                // type rather than raw text.
                STATUS_DESCRIPTOR.index -> builder.status = GraphStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build, so this function returns a finished value to its caller.
    builder.correctErrors()
    return builder.build()
}
