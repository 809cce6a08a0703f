// Stand-in for the runtime's JSON serde: the JSON text is parsed and printed by
// kotlinx-serialization-json; these classes walk and build its JsonElement tree.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

public class JsonSerialName(public val name: String)

/**
 * One deserializer serves a whole document: a struct or list read from it walks the value that the
 * last findNextFieldIndex or hasNextElement moved to, and ends when its iterator is used up.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator {
    private var value: JsonElement = Json.parseToJsonElement(payload.decodeToString())
    private val levels = ArrayDeque<Pair<SdkObjectDescriptor?, Iterator<Any>>>()

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator =
        apply { levels.addLast(descriptor to value.jsonObject.entries.iterator()) }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator =
        apply { levels.addLast(null to value.jsonArray.iterator()) }

    override fun findNextFieldIndex(): Int? {
        val (descriptor, entries) = levels.last()
        if (!entries.hasNext()) return null.also { levels.removeLast() }
        val (name, next) = entries.next() as Map.Entry<*, *>
        value = next as JsonElement
        return descriptor!!.fields.firstOrNull { it.serialName.name == name }?.index ?: -1
    }

    /**
     * Empty because the next entry is taken from the parsed tree; the runtime's JsonDeserializer
     * instead reads past the value's tokens in its stream.
     */
    override fun skipValue() {}

    override fun deserializeString(): String = value.jsonPrimitive.content

    override fun hasNextElement(): Boolean {
        val elements = levels.last().second
        if (!elements.hasNext()) return false.also { levels.removeLast() }
        value = elements.next() as JsonElement
        return true
    }

    override fun nextHasValue(): Boolean = value != JsonNull

    /**
     * Returns null without looking at the current value, whereas the runtime's version consumes a
     * null token and fails on anything else.
     */
    override fun deserializeNull(): Nothing? = null
}

public class JsonSerializer : Serializer {
    private var written: JsonElement = JsonNull

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = object : StructSerializer {
        val fields = mutableMapOf<String, JsonElement>()

        override fun field(descriptor: SdkFieldDescriptor, value: String) {
            fields[descriptor.serialName.name] = JsonPrimitive(value)
        }

        override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
            val elements = mutableListOf<JsonElement>()
            ListSerializer { it.serialize(this@JsonSerializer); elements += written }.block()
            fields[descriptor.serialName.name] = JsonArray(elements)
        }

        override fun endStruct() {
            written = JsonObject(fields)
        }
    }

    public fun toByteArray(): ByteArray = written.toString().encodeToByteArray()
}
