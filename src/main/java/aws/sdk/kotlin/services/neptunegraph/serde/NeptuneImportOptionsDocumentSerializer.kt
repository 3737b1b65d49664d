/*
 * Writes a NeptuneImportOptions value as a JSON object into a serializer the caller supplies, so
 * the object can sit nested inside a larger request body. The four descriptors name the JSON keys.
 * serializeStruct opens the object, the block writes each field that is set, and the object closes
 * when the block ends.
 */
package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.NeptuneImportOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeNeptuneImportOptionsDocument(serializer: Serializer, input: NeptuneImportOptions) {
    val S3EXPORTPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3ExportPath"))
    val S3EXPORTKMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3ExportKmsKeyId"))
    val PRESERVEDEFAULTVERTEXLABELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("preserveDefaultVertexLabels"))
    val PRESERVEEDGEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("preserveEdgeIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3EXPORTPATH_DESCRIPTOR)
        field(S3EXPORTKMSKEYID_DESCRIPTOR)
        field(PRESERVEDEFAULTVERTEXLABELS_DESCRIPTOR)
        field(PRESERVEEDGEIDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only null skips a key, so false is still written: s3ExportPath "p" with preserveEdgeIds
        // false gives {"s3ExportPath":"p","preserveEdgeIds":false}.
        input.s3ExportPath?.let { field(S3EXPORTPATH_DESCRIPTOR, it) }
        input.s3ExportKmsKeyId?.let { field(S3EXPORTKMSKEYID_DESCRIPTOR, it) }
        input.preserveDefaultVertexLabels?.let { field(PRESERVEDEFAULTVERTEXLABELS_DESCRIPTOR, it) }
        input.preserveEdgeIds?.let { field(PRESERVEEDGEIDS_DESCRIPTOR, it) }
    }
}
