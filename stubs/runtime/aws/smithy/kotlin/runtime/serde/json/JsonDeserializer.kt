// Replacement of the runtime that this project imports, written from the project's own calls to it.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.math.BigDecimal

private const val UNKNOWN_FIELD = -2

/**
 * Walks one JSON payload token by token. A member whose value is null counts as absent. After
 * [findNextFieldIndex], [hasNextElement] or a null check, the value's first token is already read
 * and the next read takes it.
 */
public class JsonDeserializer(payload: ByteArray) :
    Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val parser = JsonFactory().createParser(payload)
    private val structs = ArrayDeque<SdkObjectDescriptor>()
    private var pending = false
    private var currentKey: String? = null

    private fun valueToken(): JsonToken? {
        if (pending) {
            pending = false
            return parser.currentToken
        }
        return parser.nextToken()
    }

    private fun expect(token: JsonToken, what: String) {
        val actual = valueToken()
        if (actual != token) throw DeserializationException("expected $what but found $actual")
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT, "an object")
        structs.addLast(descriptor)
        return this
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY, "an array")
        return this
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        expect(JsonToken.START_OBJECT, "an object")
        return this
    }

    override fun findNextFieldIndex(): Int? {
        while (true) {
            when (val token = parser.nextToken()) {
                JsonToken.END_OBJECT -> {
                    structs.removeLast()
                    return null
                }
                JsonToken.FIELD_NAME -> {
                    val name = parser.currentName()
                    if (parser.nextToken() == JsonToken.VALUE_NULL) continue
                    pending = true
                    return structs.last().fields.firstOrNull { it.serialName == name }?.index ?: UNKNOWN_FIELD
                }
                else -> throw DeserializationException("expected a member name but found $token")
            }
        }
    }

    override fun skipValue() {
        valueToken()
        parser.skipChildren()
    }

    override fun hasNextElement(): Boolean {
        if (parser.nextToken() == JsonToken.END_ARRAY) return false
        pending = true
        return true
    }

    override fun hasNextEntry(): Boolean {
        if (parser.nextToken() == JsonToken.END_OBJECT) return false
        currentKey = parser.currentName()
        return true
    }

    override fun key(): String = requireNotNull(currentKey)

    override fun nextHasValue(): Boolean {
        if (!pending) {
            parser.nextToken()
            pending = true
        }
        if (parser.currentToken != JsonToken.VALUE_NULL) return true
        pending = false
        return false
    }

    private fun <T> scalar(what: String, read: () -> T): T {
        val token = valueToken()
        if (token == null || !token.isScalarValue || token == JsonToken.VALUE_NULL) {
            throw DeserializationException("expected $what but found $token")
        }
        return try {
            read()
        } catch (e: java.io.IOException) {
            throw DeserializationException("expected $what: ${e.message}", e)
        }
    }

    override fun deserializeString(): String = scalar("a string") { parser.text }

    override fun deserializeInt(): Int = scalar("an integer") { parser.intValue }

    override fun deserializeLong(): Long = scalar("an integer") { parser.longValue }

    override fun deserializeBoolean(): Boolean = scalar("a boolean") { parser.booleanValue }

    /**
     * The format argument is not read, so every timestamp is taken as a number of epoch seconds,
     * whereas the runtime's JSON deserializer chooses how to parse by format, for example ISO 8601
     * strings.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant = scalar("epoch seconds") {
        val seconds = parser.decimalValue
        Instant.fromEpochSeconds(seconds.toLong(), seconds.remainder(BigDecimal.ONE).movePointRight(9).toInt())
    }
}
