/*
 * Writes an ExportFilterElement as a JSON object with one optional "properties" map, and
 * serializeExportFilterPropertyAttributesDocument writes each value. It mirrors
 * deserializeExportFilterElementDocument and is reached from serializeExportFilterDocument for
 * every filter entry.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ExportFilterElement
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeExportFilterElementDocument(`serializer`: Serializer, input: ExportFilterElement) {
    val PROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("properties"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROPERTIES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null map writes an object with no members, while an empty map writes "properties" as
        // an empty object.
        if (input.properties != null) {
            mapField(PROPERTIES_DESCRIPTOR) {
                input.properties.forEach { (key, value) -> entry(key, value.asSdkSerializable(::serializeExportFilterPropertyAttributesDocument)) }
            }
        }
    }
}
