/*
 * Writes an ExportFilterPropertyAttributes as a JSON object using the same three key names the
 * matching deserializer reads. Each property goes through its descriptor inside serializeStruct,
 * which wraps the field calls in one object.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ExportFilterPropertyAttributes
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeExportFilterPropertyAttributesDocument(serializer: Serializer, input: ExportFilterPropertyAttributes) {
    val MULTIVALUEHANDLING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("multiValueHandling"))
    val OUTPUTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("outputType"))
    val SOURCEPROPERTYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourcePropertyName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MULTIVALUEHANDLING_DESCRIPTOR)
        field(OUTPUTTYPE_DESCRIPTOR)
        field(SOURCEPROPERTYNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null outputType or sourcePropertyName is left out of the object rather than written as
        // null. Key order in the output follows these calls, not the descriptor order.
        input.outputType?.let { field(OUTPUTTYPE_DESCRIPTOR, it) }
        input.sourcePropertyName?.let { field(SOURCEPROPERTYNAME_DESCRIPTOR, it) }
        // multiValueHandling has no null check, so its string value is written on every call,
        // after any optional keys.
        field(MULTIVALUEHANDLING_DESCRIPTOR, input.multiValueHandling.value)
    }
}
