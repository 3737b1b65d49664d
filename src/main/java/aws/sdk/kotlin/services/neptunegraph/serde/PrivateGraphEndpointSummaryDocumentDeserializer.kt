/*
 * Reads one PrivateGraphEndpointSummary object from a caller-supplied deserializer: a VPC id
 * string, a list of subnet id strings and an endpoint status. Keys are matched through the
 * descriptors and unknown ones are skipped. Once the object ends, the builder is corrected and
 * built.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.PrivateGraphEndpointStatus
import aws.sdk.kotlin.services.neptunegraph.model.PrivateGraphEndpointSummary
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePrivateGraphEndpointSummaryDocument(deserializer: Deserializer): PrivateGraphEndpointSummary {
    val builder = PrivateGraphEndpointSummary.Builder()
    val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vpcId"))
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subnetIds"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VPCID_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                VPCID_DESCRIPTOR.index -> builder.vpcId = deserializeString()
                // subnetIds keeps array order: ["a","b"] becomes a two-element list, and []
                // becomes an empty one.
                SUBNETIDS_DESCRIPTOR.index -> builder.subnetIds = deserializer.deserializeList(SUBNETIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null subnet id fails the whole summary with DeserializationException.
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'subnetIds'.")
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // The status arrives as a JSON string, and fromValue turns that raw text into a
                // PrivateGraphEndpointStatus.
                STATUS_DESCRIPTOR.index -> builder.status = PrivateGraphEndpointStatus.fromValue(deserializeString())
                // The loop exits only when the object ends. A repeated key overwrites its earlier
                // value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs even when no keys were read, as for {}.
    builder.correctErrors()
    return builder.build()
}
