/*
 * Reads an EdgeStructure object from a deserializer that is already positioned at it, so a parent
 * parser can call it for a nested value. It reads count as a Long and edgeProperties as a list of
 * strings, skips other keys, and runs correctErrors on the builder before build.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.EdgeStructure
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The deserializer is shared with the caller, so this function reads exactly one object and leaves
 * the stream just after it.
 */
internal fun deserializeEdgeStructureDocument(deserializer: Deserializer): EdgeStructure {
    val builder = EdgeStructure.Builder()
    val COUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("count"))
    val EDGEPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("edgeProperties"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COUNT_DESCRIPTOR)
        field(EDGEPROPERTIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COUNT_DESCRIPTOR.index -> builder.count = deserializeLong()
                // The list is read through the outer deserializer, inside the current struct
                // field.
                EDGEPROPERTIES_DESCRIPTOR.index -> builder.edgeProperties = deserializer.deserializeList(EDGEPROPERTIES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null element is rejected: for example, ["a", null] throws
                        // DeserializationException at the second element instead of adding a null
                        // to the list.
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'edgeProperties'.")
                        }
                        col0.add(el0)
                    }
                    // The completed mutable list becomes the value of this lambda and is assigned
                    // to edgeProperties.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after the loop, on whatever fields the object supplied.
    builder.correctErrors()
    return builder.build()
}
