package aws.sdk.kotlin.services.neptunegraph.serde

import aws.sdk.kotlin.services.neptunegraph.model.ListImportTasksResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListImportTasksOperationDeserializer : HttpDeserializer.NonStreaming<ListImportTasksResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ListImportTasksResponse {
        val response = call.response
        // throwListImportTasksError returns Nothing, so any non-success status ends here and the
        // builder below is only reached for successful responses.
        if (!response.status.isSuccess()) throwListImportTasksError(context, call, payload)

        val builder = ListImportTasksResponse.Builder()

        // A null payload leaves every field unset, yet correctErrors and build still run, so an
        // empty body still yields a response.
        if (payload != null) {
            deserializeListImportTasksOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
