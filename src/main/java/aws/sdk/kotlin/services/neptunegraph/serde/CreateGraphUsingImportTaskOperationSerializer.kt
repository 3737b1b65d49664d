/*
 * Builds the HTTP request that starts a graph-creation import task: a POST to the fixed path
 * /importtasks whose JSON body carries the request members. The serializer class sets only the
 * method and path, then hands the whole input to the body function. That function describes each
 * member with a field descriptor, registers all of them in one object descriptor, and writes the
 * members that are set into a single JSON object. Nested structures are handed to their own
 * document serializers by function reference.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.CreateGraphUsingImportTaskRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * The URL has no path labels or query parameters, so the input affects only the request body.
 */
internal class CreateGraphUsingImportTaskOperationSerializer : HttpSerializer.NonStreaming<CreateGraphUsingImportTaskRequest> {
    override fun serialize(context: ExecutionContext, input: CreateGraphUsingImportTaskRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/importtasks"
        // The body is serialized in full here into a byte array, before the request is sent.
        builder.body = serializeCreateGraphUsingImportTaskOperationBody(context, input)
        return builder
    }
}

/**
 * The descriptors are rebuilt on every call. A field can be written only if its descriptor was
 * registered in OBJ_DESCRIPTOR, and each JSON member name comes from its JsonSerialName.
 */
internal fun serializeCreateGraphUsingImportTaskOperationBody(context: ExecutionContext, input: CreateGraphUsingImportTaskRequest): ByteArray {
    val serializer = JsonSerializer()
    val BLANKNODEHANDLING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("blankNodeHandling"))
    val DELETIONPROTECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("deletionProtection"))
    val FAILONERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("failOnError"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val GRAPHNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("graphName"))
    val IMPORTOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("importOptions"))
    val KMSKEYIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyIdentifier"))
    val MAXPROVISIONEDMEMORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxProvisionedMemory"))
    val MINPROVISIONEDMEMORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("minProvisionedMemory"))
    val PARQUETTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("parquetType"))
    val PUBLICCONNECTIVITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("publicConnectivity"))
    val REPLICACOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("replicaCount"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("source"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val VECTORSEARCHCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vectorSearchConfiguration"))
    // The registration order here does not set the output order; members appear in the order the
    // field calls below are made.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BLANKNODEHANDLING_DESCRIPTOR)
        field(DELETIONPROTECTION_DESCRIPTOR)
        field(FAILONERROR_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(GRAPHNAME_DESCRIPTOR)
        field(IMPORTOPTIONS_DESCRIPTOR)
        field(KMSKEYIDENTIFIER_DESCRIPTOR)
        field(MAXPROVISIONEDMEMORY_DESCRIPTOR)
        field(MINPROVISIONEDMEMORY_DESCRIPTOR)
        field(PARQUETTYPE_DESCRIPTOR)
        field(PUBLICCONNECTIVITY_DESCRIPTOR)
        field(REPLICACOUNT_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VECTORSEARCHCONFIGURATION_DESCRIPTOR)
    }
    
    // Members that are null are left out rather than written as JSON null. For example, an input
    // with only graphName "g" and replicaCount 1 gives {"graphName":"g","replicaCount":1}.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Enum members are written as their string value, not as the Kotlin enum name.
        input.blankNodeHandling?.let { field(BLANKNODEHANDLING_DESCRIPTOR, it.value) }
        input.deletionProtection?.let { field(DELETIONPROTECTION_DESCRIPTOR, it) }
        input.failOnError?.let { field(FAILONERROR_DESCRIPTOR, it) }
        input.format?.let { field(FORMAT_DESCRIPTOR, it.value) }
        input.graphName?.let { field(GRAPHNAME_DESCRIPTOR, it) }
        // The nested import options object is written by serializeImportOptionsDocument through
        // the field call, inside this struct.
        input.importOptions?.let { field(IMPORTOPTIONS_DESCRIPTOR, it, ::serializeImportOptionsDocument) }
        input.kmsKeyIdentifier?.let { field(KMSKEYIDENTIFIER_DESCRIPTOR, it) }
        input.maxProvisionedMemory?.let { field(MAXPROVISIONEDMEMORY_DESCRIPTOR, it) }
        input.minProvisionedMemory?.let { field(MINPROVISIONEDMEMORY_DESCRIPTOR, it) }
        input.parquetType?.let { field(PARQUETTYPE_DESCRIPTOR, it.value) }
        input.publicConnectivity?.let { field(PUBLICCONNECTIVITY_DESCRIPTOR, it) }
        input.replicaCount?.let { field(REPLICACOUNT_DESCRIPTOR, it) }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        input.source?.let { field(SOURCE_DESCRIPTOR, it) }
        // Only a null map is skipped, so an empty tags map is still written, as "tags":{}.
        input.tags?.let {
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in it) {
                    // Each map entry becomes one JSON member, with the map key as the member name
                    // and its string value.
                    entry(key, value)
                }
            }
        }

        input.vectorSearchConfiguration?.let { field(VECTORSEARCHCONFIGURATION_DESCRIPTOR, it, ::serializeVectorSearchConfigurationDocument) }
        // The struct must be closed before toByteArray, or the JSON object is left unterminated.
        endStruct()
    }
    
    return serializer.toByteArray()
}
