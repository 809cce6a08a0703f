// Stand-in for the runtime's http package: a call holds the response that the deserializers read.
package aws.smithy.kotlin.runtime.http

public enum class HttpMethod { GET, POST }

public class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

public class Headers(values: Map<String, String> = emptyMap()) {
    private val values = values.toSortedMap(String.CASE_INSENSITIVE_ORDER)

    public operator fun get(name: String): String? = values[name]
}

public class HttpResponse(public val status: HttpStatusCode, public val headers: Headers, public val body: ByteArray?)

public data class HttpCall(val response: HttpResponse)
