/*
 * Builds the POST request that creates a private graph endpoint. The graph identifier goes into
 * the URL path, and the subnet IDs and VPC ID go into a JSON body. serialize sets the method,
 * builds the path segments, and then asks the private body function for the body bytes. That
 * function writes only the fields that are set.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.CreatePrivateGraphEndpointRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreatePrivateGraphEndpointOperationSerializer : HttpSerializer.NonStreaming<CreatePrivateGraphEndpointRequest> {
    override fun serialize(context: ExecutionContext, input: CreatePrivateGraphEndpointRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // A null graphIdentifier throws IllegalArgumentException before any segment is added,
            // because the path cannot be built without it.
            require(input.graphIdentifier != null) { "graphIdentifier is bound to the URI and must not be null" }
            // The empty last segment gives the trailing slash: graphs/{graphIdentifier}/endpoints/.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("graphs"))
                // SmithyLabel encoding keeps the identifier in one segment by percent-escaping
                // characters such as a slash.
                add(PercentEncoding.SmithyLabel.encode(input.graphIdentifier))
                add(PercentEncoding.Path.encode("endpoints"))
                add("")
            }
        }

        builder.body = serializeCreatePrivateGraphEndpointOperationBody(context, input)
        return builder
    }
}

/**
 * The context parameter is not read here; only the input fields decide the body.
 */
private fun serializeCreatePrivateGraphEndpointOperationBody(context: ExecutionContext, input: CreatePrivateGraphEndpointRequest): ByteArray {
    val serializer = JsonSerializer()
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subnetIds"))
    val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("vpcId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUBNETIDS_DESCRIPTOR)
        field(VPCID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null subnetIds leaves out the key entirely, while an empty list is written as an empty
        // JSON array. Each element is written as a JSON string, in list order.
        input.subnetIds?.let { listField(SUBNETIDS_DESCRIPTOR) { for (el in it) serializeString(el) } }
        // A null vpcId is left out of the body rather than written as JSON null.
        input.vpcId?.let { field(VPCID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
