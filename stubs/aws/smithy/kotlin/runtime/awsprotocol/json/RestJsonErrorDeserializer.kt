// Stand-in for the runtime's restJson1 error reader.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

public object RestJsonErrorDeserializer {
    /** Throws when the payload is not a JSON object. */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.let { Json.parseToJsonElement(it.decodeToString()).jsonObject }
        fun text(key: String) = (body?.get(key) as? JsonPrimitive)?.contentOrNull
        val code = headers["X-Amzn-ErrorType"] ?: text("code") ?: text("__type")
        return ErrorDetails(code?.substringBefore(':')?.substringAfter('#'), text("message") ?: text("Message"))
    }
}
