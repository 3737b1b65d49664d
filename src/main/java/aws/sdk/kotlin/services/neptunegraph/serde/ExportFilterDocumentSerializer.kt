/*
 * Writes an ExportFilter as a JSON object with two optional map members, "vertexFilter" and
 * "edgeFilter". Each map goes from a key to an ExportFilterElement, and
 * serializeExportFilterElementDocument writes each of those elements. The field descriptors are
 * rebuilt on every call and registered in the object descriptor before serializeStruct runs.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ExportFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeExportFilterDocument(`serializer`: Serializer, input: ExportFilter) {
    val EDGEFILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("edgeFilter"))
    val VERTEXFILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("vertexFilter"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EDGEFILTER_DESCRIPTOR)
        field(VERTEXFILTER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null map leaves the member out entirely, but an empty map still writes an empty
        // object. vertexFilter is written before edgeFilter, the reverse of the order the
        // descriptor declares them.
        if (input.vertexFilter != null) {
            mapField(VERTEXFILTER_DESCRIPTOR) {
                // Each value is wrapped with asSdkSerializable so the element serializer writes it
                // as a nested object under its key.
                input.vertexFilter.forEach { (key, value) -> entry(key, value.asSdkSerializable(::serializeExportFilterElementDocument)) }
            }
        }
        if (input.edgeFilter != null) {
            mapField(EDGEFILTER_DESCRIPTOR) {
                input.edgeFilter.forEach { (key, value) -> entry(key, value.asSdkSerializable(::serializeExportFilterElementDocument)) }
            }
        }
    }
}
