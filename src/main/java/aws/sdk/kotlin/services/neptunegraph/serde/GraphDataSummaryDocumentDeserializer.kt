/*
 * Turns one JSON object into a GraphDataSummary by filling a GraphDataSummary.Builder field by
 * field. Field descriptors pair each JSON key with a serial kind and are registered in one object
 * descriptor. The struct loop then matches each incoming field's index against those descriptors.
 * Label lists are read as strings, property lists as lists of string-to-Long maps, and structure
 * lists through the edge and node structure deserializers. Count fields are read as single Longs.
 * When the object ends, the builder goes through correctErrors and then build.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.GraphDataSummary
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The deserializer must be positioned at the start of the summary object, and this call consumes
 * that whole object; nested structure elements are read from the same deserializer instance.
 */
internal fun deserializeGraphDataSummaryDocument(deserializer: Deserializer): GraphDataSummary {
    val builder = GraphDataSummary.Builder()
    // Descriptors are created on every call. The JsonSerialName strings are the keys matched on
    // the wire, so changing one makes that key fall through to skipValue and leaves the builder
    // field unset.
    val EDGELABELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("edgeLabels"))
    val EDGEPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("edgeProperties"))
    // This descriptor has no serial name because it describes the map inside each edgeProperties
    // element rather than a key of the summary object.
    val EDGEPROPERTIES_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map)
    val EDGESTRUCTURES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("edgeStructures"))
    val NODELABELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("nodeLabels"))
    val NODEPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("nodeProperties"))
    val NODEPROPERTIES_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map)
    val NODESTRUCTURES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("nodeStructures"))
    val NUMEDGELABELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("numEdgeLabels"))
    val NUMEDGEPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("numEdgeProperties"))
    val NUMEDGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("numEdges"))
    val NUMNODELABELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("numNodeLabels"))
    val NUMNODEPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("numNodeProperties"))
    val NUMNODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("numNodes"))
    val TOTALEDGEPROPERTYVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("totalEdgePropertyValues"))
    val TOTALNODEPROPERTYVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("totalNodePropertyValues"))
    
    // Only top-level keys are registered here, so the two C0 map descriptors stay out. Every
    // descriptor whose index appears in the when below must be listed, or its branch can never
    // match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EDGELABELS_DESCRIPTOR)
        field(EDGEPROPERTIES_DESCRIPTOR)
        field(EDGESTRUCTURES_DESCRIPTOR)
        field(NODELABELS_DESCRIPTOR)
        field(NODEPROPERTIES_DESCRIPTOR)
        field(NODESTRUCTURES_DESCRIPTOR)
        field(NUMEDGELABELS_DESCRIPTOR)
        field(NUMEDGEPROPERTIES_DESCRIPTOR)
        field(NUMEDGES_DESCRIPTOR)
        field(NUMNODELABELS_DESCRIPTOR)
        field(NUMNODEPROPERTIES_DESCRIPTOR)
        field(NUMNODES_DESCRIPTOR)
        field(TOTALEDGEPROPERTYVALUES_DESCRIPTOR)
        field(TOTALNODEPROPERTYVALUES_DESCRIPTOR)
    }

    // Each pass asks for the next field's index and routes it; the loop runs until the object has
    // no more fields.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EDGELABELS_DESCRIPTOR.index -> {
                    // A repeated edgeLabels key replaces the earlier list, because the whole list
                    // is assigned again rather than appended to.
                    builder.edgeLabels = buildList {
                        deserializer.deserializeList(EDGELABELS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // A null element aborts the whole summary with
                                // DeserializationException rather than being skipped, so a built
                                // list never holds nulls.
                                val el0 = if (nextHasValue()) {
                                    deserializeString()
                                } else {
                                    throw DeserializationException("Invalid server response, missing required field from 'edgeLabels'.")
                                }
                                add(el0)
                            }
                        }
                    }
                }

                EDGEPROPERTIES_DESCRIPTOR.index -> {
                    builder.edgeProperties = buildList {
                        deserializer.deserializeList(EDGEPROPERTIES_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // Each list element becomes one map. For example,
                                // [{"weight":3},{}] yields two maps: the first has weight mapped
                                // to 3, the second is empty.
                                val el0 = buildMap<kotlin.String, kotlin.Long> {
                                    deserializer.deserializeMap(EDGEPROPERTIES_C0_DESCRIPTOR) {
                                        while (hasNextEntry()) {
                                            val k1 = key()
                                            // A null value in the map throws, while a repeated key
                                            // inside one map keeps the last value, because put
                                            // overwrites.
                                            val v1 = if (nextHasValue()) {
                                                deserializeLong()
                                            } else {
                                                throw DeserializationException("Invalid server response, missing required field from 'edgeProperties'.")
                                            }
                                            // Entries go into the map built by buildMap, not into
                                            // the list; the finished map is added to the list only
                                            // after deserializeMap returns.
                                            put(k1, v1)
                                        }
                                    }
                                }
                                add(el0)
                            }
                        }
                    }
                }

                EDGESTRUCTURES_DESCRIPTOR.index -> {
                    builder.edgeStructures = buildList {
                        deserializer.deserializeList(EDGESTRUCTURES_DESCRIPTOR) {
                            while (hasNextElement()) {
                                val el0 = if (nextHasValue()) {
                                    // Each non-null element is handed to the edge structure
                                    // deserializer on the same deserializer, which must consume
                                    // exactly that element so hasNextElement sees the next one.
                                    deserializeEdgeStructureDocument(deserializer)
                                } else {
                                    throw DeserializationException("Invalid server response, missing required field from 'edgeStructures'.")
                                }
                                add(el0)
                            }
                        }
                    }
                }

                NODELABELS_DESCRIPTOR.index -> {
                    builder.nodeLabels = buildList {
                        deserializer.deserializeList(NODELABELS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // Same rule as edgeLabels: a null entry fails the whole response
                                // instead of being dropped.
                                val el0 = if (nextHasValue()) {
                                    deserializeString()
                                } else {
                                    throw DeserializationException("Invalid server response, missing required field from 'nodeLabels'.")
                                }
                                add(el0)
                            }
                        }
                    }
                }

                NODEPROPERTIES_DESCRIPTOR.index -> {
                    builder.nodeProperties = buildList {
                        deserializer.deserializeList(NODEPROPERTIES_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // Node property maps follow the same layout as edge property maps,
                                // but they use their own unnamed descriptor and their own error
                                // message.
                                val el0 = buildMap<kotlin.String, kotlin.Long> {
                                    deserializer.deserializeMap(NODEPROPERTIES_C0_DESCRIPTOR) {
                                        while (hasNextEntry()) {
                                            val k1 = key()
                                            val v1 = if (nextHasValue()) {
                                                deserializeLong()
                                            } else {
                                                throw DeserializationException("Invalid server response, missing required field from 'nodeProperties'.")
                                            }
                                            put(k1, v1)
                                        }
                                    }
                                }
                                add(el0)
                            }
                        }
                    }
                }

                NODESTRUCTURES_DESCRIPTOR.index -> {
                    builder.nodeStructures = buildList {
                        deserializer.deserializeList(NODESTRUCTURES_DESCRIPTOR) {
                            while (hasNextElement()) {
                                val el0 = if (nextHasValue()) {
                                    // Node structures are delegated the same way as edge
                                    // structures, one element per call.
                                    deserializeNodeStructureDocument(deserializer)
                                } else {
                                    throw DeserializationException("Invalid server response, missing required field from 'nodeStructures'.")
                                }
                                add(el0)
                            }
                        }
                    }
                }

                // Count fields are read directly with deserializeLong, with no nextHasValue check
                // of the kind the list elements get.
                NUMEDGELABELS_DESCRIPTOR.index -> builder.numEdgeLabels = deserializeLong()
                NUMEDGEPROPERTIES_DESCRIPTOR.index -> builder.numEdgeProperties = deserializeLong()
                NUMEDGES_DESCRIPTOR.index -> builder.numEdges = deserializeLong()
                NUMNODELABELS_DESCRIPTOR.index -> builder.numNodeLabels = deserializeLong()
                NUMNODEPROPERTIES_DESCRIPTOR.index -> builder.numNodeProperties = deserializeLong()
                NUMNODES_DESCRIPTOR.index -> builder.numNodes = deserializeLong()
                TOTALEDGEPROPERTYVALUES_DESCRIPTOR.index -> builder.totalEdgePropertyValues = deserializeLong()
                TOTALNODEPROPERTYVALUES_DESCRIPTOR.index -> builder.totalNodePropertyValues = deserializeLong()

                // A null index marks the end of the object. Unknown keys reach skipValue, so any
                // extra fields in the response are consumed and ignored without error.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the object has been fully read, so it sees the final builder state. Fields
    // absent from the input keep whatever the builder holds until this call and build.
    builder.correctErrors()
    return builder.build()
}
