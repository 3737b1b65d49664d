/*
 * Reads an ExportFilter object from a deserializer that is already positioned at it. Both
 * edgeFilter and vertexFilter are JSON maps from string keys to nested filter elements, and each
 * value is read through deserializeExportFilterElementDocument on the same deserializer. A null
 * map value stops parsing with an exception, and unknown keys are skipped. The builder goes
 * through correctErrors before build.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ExportFilter
import aws.sdk.kotlin.services.neptunegraph.model.ExportFilterElement
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The caller, such as the export-task body parser, passes in its own deserializer, so this
 * function consumes one nested object from the shared stream.
 */
internal fun deserializeExportFilterDocument(deserializer: Deserializer): ExportFilter {
    val builder = ExportFilter.Builder()
    val EDGEFILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("edgeFilter"))
    val VERTEXFILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("vertexFilter"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EDGEFILTER_DESCRIPTOR)
        field(VERTEXFILTER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The map keeps insertion order from the JSON object. A repeated key keeps its
                // last value, because each assignment overwrites the previous one.
                EDGEFILTER_DESCRIPTOR.index -> builder.edgeFilter = deserializer.deserializeMap(EDGEFILTER_DESCRIPTOR) {
                        val col0 = mutableMapOf<kotlin.String, ExportFilterElement>()
                        while (hasNextEntry()) {
                            val key0 = key()
                            // Each value is read from the current position as a whole nested
                            // filter element. For example, {"e": null} throws
                            // DeserializationException rather than storing a null.
                            val value0 = if (nextHasValue()) deserializeExportFilterElementDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'edgeFilter'.")
                            col0[key0] = value0
                        }
                        col0
                    }
                VERTEXFILTER_DESCRIPTOR.index -> builder.vertexFilter = deserializer.deserializeMap(VERTEXFILTER_DESCRIPTOR) {
                        val col0 = mutableMapOf<kotlin.String, ExportFilterElement>()
                        while (hasNextEntry()) {
                            val key0 = key()
                            // vertexFilter follows the same rules as edgeFilter, including the
                            // exception on a null value.
                            val value0 = if (nextHasValue()) deserializeExportFilterElementDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'vertexFilter'.")
                            col0[key0] = value0
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder after both maps, or neither, have been read.
    builder.correctErrors()
    return builder.build()
}
