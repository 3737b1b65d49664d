/*
 * Writes an ImportOptions value as a JSON object through the given serializer. The Neptune case
 * delegates the nested object to serializeNeptuneImportOptionsDocument.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ImportOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the union as an object holding only its set member, e.g. {"neptune": {...}}.
 */
internal fun serializeImportOptionsDocument(serializer: Serializer, input: ImportOptions) {
    // Struct kind means the neptune member is written as a nested object.
    val NEPTUNE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("neptune"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEPTUNE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only the Neptune case writes a field. Any other ImportOptions subtype produces an empty
        // object.
        when (input) {
            is ImportOptions.Neptune -> field(NEPTUNE_DESCRIPTOR, input.value, ::serializeNeptuneImportOptionsDocument)
        }
    }
}
