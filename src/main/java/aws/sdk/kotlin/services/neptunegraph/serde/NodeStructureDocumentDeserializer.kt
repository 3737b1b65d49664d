/*
 * Reads one NodeStructure JSON object from a deserializer the caller has already positioned, so it
 * can be called for nested values. It fills a builder with a long count and two string lists,
 * looping over keys until the object ends, and then builds. The deserializer is shared with the
 * caller, and this read advances it past the object.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.NodeStructure
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNodeStructureDocument(deserializer: Deserializer): NodeStructure {
    val builder = NodeStructure.Builder()
    val COUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("count"))
    val NODEPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("nodeProperties"))
    val DISTINCTOUTGOINGEDGELABELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("distinctOutgoingEdgeLabels"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COUNT_DESCRIPTOR)
        field(NODEPROPERTIES_DESCRIPTOR)
        field(DISTINCTOUTGOINGEDGELABELS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys are handled in whatever order the JSON gives them. A repeated key reassigns the
            // builder field, so the last value wins.
            when (findNextFieldIndex()) {
                // count is read as a Long, so a value past the Int range, such as 3000000000,
                // still fits.
                COUNT_DESCRIPTOR.index -> builder.count = deserializeLong()
                // An empty array gives an empty list, while a missing key leaves nodeProperties
                // unset.
                NODEPROPERTIES_DESCRIPTOR.index -> builder.nodeProperties = deserializer.deserializeList(NODEPROPERTIES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null element, as in ["name", null], stops the whole read with
                        // DeserializationException rather than being dropped.
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'nodeProperties'.")
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // Parsed the same way as nodeProperties, under its own key and with its own error
                // message.
                DISTINCTOUTGOINGEDGELABELS_DESCRIPTOR.index -> builder.distinctOutgoingEdgeLabels = deserializer.deserializeList(DISTINCTOUTGOINGEDGELABELS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'distinctOutgoingEdgeLabels'.")
                        }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after the loop and before build, whatever keys were present.
    builder.correctErrors()
    return builder.build()
}
