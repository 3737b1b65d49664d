package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.VectorSearchConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a VectorSearchConfiguration as a one-key JSON object into a serializer that the caller
 * owns, so the object can sit nested inside a larger body.
 */
internal fun serializeVectorSearchConfigurationDocument(serializer: Serializer, input: VectorSearchConfiguration) {
    val DIMENSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("dimension"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIMENSION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Dimension is written without a null check, so a dimension of 384 gives
        // {"dimension":384}.
        field(DIMENSION_DESCRIPTOR, input.dimension)
    }
}
