// Replacement of the runtime that this project imports, written from the project's own calls to it.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: ByteArray? = null
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit): Unit = url.block()

public fun HttpRequestBuilder.headers(block: HeadersBuilder.() -> Unit): Unit = headers.block()

public class HeadersBuilder {
    public val entries: MutableList<Pair<String, String>> = mutableListOf()

    public fun append(name: String, value: String) {
        entries.add(name to value)
    }
}

/** The path and query of a request, kept percent-encoded. */
public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: ParametersBuilder = ParametersBuilder()

    override fun toString(): String = path.encoded + parameters.encoded.joinToString("&", prefix = "?").takeIf { it != "?" }.orEmpty()
}

public class PathBuilder {
    public var encoded: String = ""

    /** Joins already encoded segments with "/"; an empty last segment leaves a trailing "/". */
    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded = mutableListOf<String>().apply(block).joinToString("/", prefix = "/")
    }
}

public class ParametersBuilder {
    public val encoded: MutableList<String> = mutableListOf()

    public fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters(encoding).block()
    }

    public inner class DecodedParameters(private val encoding: PercentEncoding) {
        public fun add(name: String, value: String) {
            encoded.add(encoding.encode(name) + "=" + encoding.encode(value))
        }
    }
}
