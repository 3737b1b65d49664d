package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.VectorSearchConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a VectorSearchConfiguration from a caller-supplied deserializer positioned at a JSON
 * object. It keeps only the integer dimension key and skips every other key. correctErrors runs
 * before build.
 */
internal fun deserializeVectorSearchConfigurationDocument(deserializer: Deserializer): VectorSearchConfiguration {
    val builder = VectorSearchConfiguration.Builder()
    val DIMENSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("dimension"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIMENSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // For example, {"dimension":384,"x":1} sets dimension to 384, and "x" is skipped.
                DIMENSION_DESCRIPTOR.index -> builder.dimension = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs even when the dimension key was absent from the object.
    builder.correctErrors()
    return builder.build()
}
