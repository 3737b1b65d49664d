/*
 * Reads an ExportFilterElement from a JSON object whose only recognised member is "properties".
 * That member is a map from strings to ExportFilterPropertyAttributes, and
 * deserializeExportFilterPropertyAttributesDocument reads each value. Members are taken in a loop
 * until findNextFieldIndex returns null, and unrecognised members are skipped. The builder then
 * goes through correctErrors before build is called.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ExportFilterElement
import aws.sdk.kotlin.services.neptunegraph.model.ExportFilterPropertyAttributes
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeExportFilterElementDocument(deserializer: Deserializer): ExportFilterElement {
    val builder = ExportFilterElement.Builder()
    val PROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("properties"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROPERTIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Entries go into a fresh mutable map, so a repeated key overwrites the earlier
                // value: {"a":x,"a":y} yields a -> y.
                PROPERTIES_DESCRIPTOR.index -> builder.properties = deserializer.deserializeMap(PROPERTIES_DESCRIPTOR) {
                        val col0 = mutableMapOf<kotlin.String, ExportFilterPropertyAttributes>()
                        while (hasNextEntry()) {
                            val key0 = key()
                            // An entry whose value is JSON null throws instead of being stored,
                            // because the map's values are non-nullable.
                            val value0 = if (nextHasValue()) deserializeExportFilterPropertyAttributesDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'properties'.")
                            col0[key0] = value0
                        }
                        col0
                    }
                // A null index means the object has ended, which is the only exit from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
