/*
 * Builds the request that starts an export task: a POST to the fixed path /exporttasks with every
 * input field in a JSON body. The class sets the method and path, then delegates the body to the
 * private function. That function declares one descriptor per JSON key, registers them in an
 * object descriptor, and writes only the fields that are set.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.StartExportTaskRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class StartExportTaskOperationSerializer : HttpSerializer.NonStreaming<StartExportTaskRequest> {
    override fun serialize(context: ExecutionContext, input: StartExportTaskRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // No input is bound to the URI here, so the path is a constant set in already-encoded
        // form, and graphIdentifier travels in the body instead.
        builder.url.path.encoded = "/exporttasks"
        builder.body = serializeStartExportTaskOperationBody(context, input)
        return builder
    }
}

private fun serializeStartExportTaskOperationBody(context: ExecutionContext, input: StartExportTaskRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destination"))
    val EXPORTFILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("exportFilter"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val GRAPHIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("graphIdentifier"))
    val KMSKEYIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyIdentifier"))
    val PARQUETTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("parquetType"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    // Registration here is alphabetical by key, but the order in which keys appear in the output
    // follows the write calls below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATION_DESCRIPTOR)
        field(EXPORTFILTER_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(GRAPHIDENTIFIER_DESCRIPTOR)
        field(KMSKEYIDENTIFIER_DESCRIPTOR)
        field(PARQUETTYPE_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each let skips a null input, so unset optional fields are omitted rather than written as
        // JSON null.
        input.graphIdentifier?.let { field(GRAPHIDENTIFIER_DESCRIPTOR, it) }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        // Enums are written as their value string, not as the Kotlin constant name.
        input.format?.let { field(FORMAT_DESCRIPTOR, it.value) }
        input.destination?.let { field(DESTINATION_DESCRIPTOR, it) }
        input.kmsKeyIdentifier?.let { field(KMSKEYIDENTIFIER_DESCRIPTOR, it) }
        input.parquetType?.let { field(PARQUETTYPE_DESCRIPTOR, it.value) }
        // The filter is a nested object, written by serializeExportFilterDocument under the
        // exportFilter key.
        input.exportFilter?.let { field(EXPORTFILTER_DESCRIPTOR, it, ::serializeExportFilterDocument) }
    }
    return serializer.toByteArray()
}
