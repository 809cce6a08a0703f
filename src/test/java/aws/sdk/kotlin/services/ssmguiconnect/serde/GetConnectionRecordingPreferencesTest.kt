/*
 * Exercises the GetConnectionRecordingPreferences serde against hand-made HttpCalls. The private
 * helpers wrap a status, body and optional error-type header into a call and run the operation
 * deserializer, which either returns a response or throws. Tests cover the request's method and
 * path, full and empty success bodies, and how error codes pick exception classes. They also cover
 * the fallback to the base exception, writing RecordingDestinations to JSON, and the defaults
 * correctErrors supplies for missing required members.
 */
package aws.sdk.kotlin.services.ssmguiconnect.serde

import aws.sdk.kotlin.services.ssmguiconnect.model.GetConnectionRecordingPreferencesRequest
import aws.sdk.kotlin.services.ssmguiconnect.model.GetConnectionRecordingPreferencesResponse
import aws.sdk.kotlin.services.ssmguiconnect.model.RecordingDestinations
import aws.sdk.kotlin.services.ssmguiconnect.model.S3Bucket
import aws.sdk.kotlin.services.ssmguiconnect.model.SsmGuiConnectException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import kotlinx.serialization.SerializationException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class GetConnectionRecordingPreferencesTest {
    private val context = ExecutionContext()

    private fun deserialize(status: Int, body: String?, errorType: String? = null): GetConnectionRecordingPreferencesResponse {
        // Header names match regardless of case, so this lowercase key is read as
        // X-Amzn-ErrorType.
        val headers = Headers(errorType?.let { mapOf("x-amzn-errortype" to it) } ?: emptyMap())
        val payload = body?.encodeToByteArray()
        val call = HttpCall(HttpResponse(HttpStatusCode(status), headers, payload))
        return GetConnectionRecordingPreferencesOperationDeserializer().deserialize(context, call, payload)
    }

    /**
     * Every error goes out as status 400; assertThrows fails unless an SsmGuiConnectException or
     * subclass is thrown, and returns it.
     */
    private fun error(body: String, errorType: String? = null) =
        assertThrows<SsmGuiConnectException> { deserialize(400, body, errorType) }

    private fun preferences(body: String) = deserialize(200, body).connectionRecordingPreferences!!

    @Test
    fun serializerPostsToOperationPath() {
        val request = GetConnectionRecordingPreferencesOperationSerializer().serialize(context, GetConnectionRecordingPreferencesRequest())
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/GetConnectionRecordingPreferences", request.url.path.encoded)
    }

    @Test
    fun successBodyFillsEveryField() {
        // Extra, the bucket's Size key, a null list element and the second bucket's reversed key
        // order must all be skipped or handled.
        val response = deserialize(
            200,
            """{"ClientToken":"t","Extra":{"a":[1]},"ConnectionRecordingPreferences":{"KMSKeyArn":"k","RecordingDestinations":
               {"S3Buckets":[{"BucketName":"a","BucketOwner":"1","Size":2},null,{"BucketOwner":"2","BucketName":"b"}]}}}""",
        )
        assertEquals("t", response.clientToken)
        val preferences = response.connectionRecordingPreferences!!
        assertEquals("k", preferences.kmsKeyArn)
        // Only two buckets survive, in body order, since the null element yields none.
        assertEquals(listOf("a" to "1", "b" to "2"), preferences.recordingDestinations.s3Buckets.map { it.bucketName to it.bucketOwner })

        val empty = deserialize(200, null)
        assertNull(empty.clientToken)
        assertNull(empty.connectionRecordingPreferences)
    }

    @Test
    fun errorCodesGiveTheirOwnExceptions() {
        // Each body's code field, e.g. "ThrottlingException", must pick the class of that simple
        // name, and both message and errorCode are carried over.
        for (code in listOf("AccessDenied", "Conflict", "InternalServer", "ResourceNotFound", "ServiceQuotaExceeded", "Throttling", "Validation")) {
            val ex = error("""{"code":"${code}Exception","message":"m $code"}""")
            assertEquals("${code}Exception", ex::class.simpleName)
            assertEquals("m $code", ex.message)
            assertEquals("${code}Exception", ex.errorCode)
        }
        // Header form: substringBefore(':') drops the part after the colon, then
        // substringAfter('#') drops the prefix before '#', leaving "ThrottlingException".
        val prefixed = error("""{"message":"m"}""", "aws.ssmguiconnect#ThrottlingException:http://internal/x")
        assertEquals("ThrottlingException", prefixed::class.simpleName)
        assertEquals("m", prefixed.message)
    }

    @Test
    fun unknownCodeOrUnparsableBodyGivesBaseException() {
        // __type supplies the code and capitalized Message the text; an unknown code still yields
        // the base class, with both preserved.
        val unknown = error("""{"__type":"NewException","Message":"server says"}""")
        assertEquals(SsmGuiConnectException::class, unknown::class)
        assertEquals("server says", unknown.message)
        assertEquals("NewException", unknown.errorCode)

        // Truncated JSON cannot be parsed: the base exception wraps the parser's
        // SerializationException and no code is known.
        val unparsable = error("""{"code":""")
        assertEquals(SsmGuiConnectException::class, unparsable::class)
        assertTrue(unparsable.cause is SerializationException)
        assertNull(unparsable.errorCode)
    }

    @Test
    fun recordingDestinationsSerializeEveryBucket() {
        // Builds RecordingDestinations from name-owner pairs and returns the JSON text the
        // document serializer writes.
        fun write(vararg buckets: Pair<String, String>): String {
            val destinations = RecordingDestinations.Builder().apply {
                s3Buckets = buckets.map { (name, owner) -> S3Bucket.Builder().apply { bucketName = name; bucketOwner = owner }.build() }
            }.build()
            return JsonSerializer().apply { serializeRecordingDestinationsDocument(destinations) }.toByteArray().decodeToString()
        }
        // The expected text also fixes the key order inside each bucket: BucketOwner comes before
        // BucketName.
        assertEquals(
            """{"S3Buckets":[{"BucketOwner":"1","BucketName":"a"},{"BucketOwner":"2","BucketName":"b"}]}""",
            write("a" to "1", "b" to "2"),
        )
        assertEquals("""{"S3Buckets":[]}""", write())
    }

    @Test
    fun errorCorrectionFillsRequiredMembers() {
        // A bucket with no BucketOwner gets "" from S3Bucket.Builder.correctErrors instead of
        // failing requireNotNull.
        val bucket = preferences("""{"ConnectionRecordingPreferences":{"RecordingDestinations":{"S3Buckets":[{"BucketName":"a"}]}}}""")
            .recordingDestinations.s3Buckets.single()
        assertEquals("a", bucket.bucketName)
        assertEquals("", bucket.bucketOwner)
        assertEquals(emptyList<S3Bucket>(), preferences("""{"ConnectionRecordingPreferences":{"KMSKeyArn":"k","RecordingDestinations":{}}}""").recordingDestinations.s3Buckets)
        val empty = preferences("""{"ConnectionRecordingPreferences":{}}""")
        assertEquals("", empty.kmsKeyArn)
        assertEquals(emptyList<S3Bucket>(), empty.recordingDestinations.s3Buckets)
    }
}
