// Replacement of the runtime that this project imports, written from the project's own calls to it.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.fasterxml.jackson.core.JsonFactory
import java.io.ByteArrayOutputStream

/** The JSON member name of a field. */
public data class JsonSerialName(public val name: String) : FieldTrait

internal val SdkFieldDescriptor.serialName: String?
    get() = traits.filterIsInstance<JsonSerialName>().firstOrNull()?.name

/** Writes one JSON document; nested structs, maps and lists write through the same generator. */
public class JsonSerializer : Serializer, StructSerializer, MapSerializer, ListSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = JsonFactory().createGenerator(out)

    private fun name(descriptor: SdkFieldDescriptor) = generator.writeFieldName(requireNotNull(descriptor.serialName))

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }

    override fun endStruct(): Unit = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String) { name(descriptor); generator.writeString(value) }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) { name(descriptor); generator.writeNumber(value) }

    override fun field(descriptor: SdkFieldDescriptor, value: Long) { name(descriptor); generator.writeNumber(value) }

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) { name(descriptor); generator.writeBoolean(value) }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) { name(descriptor); value.serialize(this) }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        name(descriptor)
        generator.writeStartObject()
        block()
        generator.writeEndObject()
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        name(descriptor)
        generator.writeStartArray()
        block()
        generator.writeEndArray()
    }

    override fun entry(key: String, value: String?) {
        generator.writeFieldName(key)
        if (value == null) generator.writeNull() else generator.writeString(value)
    }

    override fun entry(key: String, value: SdkSerializable?) {
        generator.writeFieldName(key)
        if (value == null) generator.writeNull() else value.serialize(this)
    }

    override fun serializeString(value: String): Unit = generator.writeString(value)

    public fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}
