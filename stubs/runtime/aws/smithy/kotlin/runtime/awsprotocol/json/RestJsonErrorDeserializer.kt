// Replacement of the runtime that this project imports, written from the project's own calls to it.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.DeserializationException
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

/**
 * Reads the error code from the X-Amzn-ErrorType header (the text before any ':'), else from the
 * body's "code" or "__type" (the text after any '#'); the message from the body's "message".
 */
public object RestJsonErrorDeserializer {
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val members = mutableMapOf<String, String>()
        if (payload != null && payload.isNotEmpty()) {
            val parser = JsonFactory().createParser(payload)
            if (parser.nextToken() != JsonToken.START_OBJECT) throw DeserializationException("error body is not a JSON object")
            while (parser.nextToken() == JsonToken.FIELD_NAME) {
                val name = parser.currentName()
                val token = parser.nextToken()
                if (token == JsonToken.VALUE_STRING) members[name.lowercase()] = parser.text else parser.skipChildren()
            }
        }
        val code = headers["X-Amzn-ErrorType"]?.substringBefore(':')
            ?: (members["code"] ?: members["__type"])?.substringAfter('#')
        return ErrorDetails(code, members["message"])
    }
}
