/*
 * Reads a JSON object into an ExportFilterPropertyAttributes by matching each key against three
 * field descriptors and copying its value into a builder. The descriptors are created on every
 * call and registered in OBJ_DESCRIPTOR, and the read loop dispatches on their indexes. The
 * builder is corrected and built only after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ExportFilterPropertyAttributes
import aws.sdk.kotlin.services.neptunegraph.model.MultiValueHandlingType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeExportFilterPropertyAttributesDocument(deserializer: Deserializer): ExportFilterPropertyAttributes {
    val builder = ExportFilterPropertyAttributes.Builder()
    val MULTIVALUEHANDLING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("multiValueHandling"))
    val OUTPUTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("outputType"))
    val SOURCEPROPERTYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourcePropertyName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MULTIVALUEHANDLING_DESCRIPTOR)
        field(OUTPUTTYPE_DESCRIPTOR)
        field(SOURCEPROPERTYNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields the index of the next known key, or null once the object
            // ends. Keys not described here fall to else and have their value skipped, so extra
            // keys do not stop the read.
            when (findNextFieldIndex()) {
                // The wire value is read as a plain string and converted by
                // MultiValueHandlingType.fromValue.
                MULTIVALUEHANDLING_DESCRIPTOR.index -> builder.multiValueHandling = MultiValueHandlingType.fromValue(deserializeString())
                OUTPUTTYPE_DESCRIPTOR.index -> builder.outputType = deserializeString()
                SOURCEPROPERTYNAME_DESCRIPTOR.index -> builder.sourcePropertyName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called only after the loop, so it sees every field the input supplied.
    builder.correctErrors()
    return builder.build()
}
