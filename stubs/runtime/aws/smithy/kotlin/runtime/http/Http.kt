// Replacement of the runtime that this project imports, written from the project's own calls to it.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

public enum class HttpMethod { GET, POST, PUT, PATCH, DELETE }

public data class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Response headers; names match without regard to case. */
public class Headers(values: Map<String, List<String>>) {
    private val values = values.mapKeys { it.key.lowercase() }

    public operator fun get(name: String): String? = values[name.lowercase()]?.firstOrNull()
}

public data class HttpResponse(public val status: HttpStatusCode, public val headers: Headers, public val body: ByteArray?)

public data class HttpCall(public val request: HttpRequestBuilder, public val response: HttpResponse)
