/*
 * Runs one GetConnectionRecordingPreferences exchange without a network. The operation serializer
 * builds a request whose method and path are printed. An HttpCall made from the status argument,
 * an optional error-type header and the file's bytes then goes through the operation deserializer.
 * A successful response prints its token, KMSKeyArn and buckets, and writes the destinations back
 * to JSON. If an SsmGuiConnectException is thrown instead, its class name and error code are
 * printed.
 */
package aws.sdk.kotlin.services.ssmguiconnect.example

import aws.sdk.kotlin.services.ssmguiconnect.model.GetConnectionRecordingPreferencesRequest
import aws.sdk.kotlin.services.ssmguiconnect.model.SsmGuiConnectException
import aws.sdk.kotlin.services.ssmguiconnect.serde.GetConnectionRecordingPreferencesOperationDeserializer
import aws.sdk.kotlin.services.ssmguiconnect.serde.GetConnectionRecordingPreferencesOperationSerializer
import aws.sdk.kotlin.services.ssmguiconnect.serde.serializeRecordingDestinationsDocument
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import java.io.File

/** Usage: STATUS FILE [ERROR-TYPE]. Serializes the request, then reads FILE as the response body. */
fun main(args: Array<String>) {
    val context = ExecutionContext()
    val request = GetConnectionRecordingPreferencesOperationSerializer().serialize(context, GetConnectionRecordingPreferencesRequest())
    println("${request.method} ${request.url.path.encoded}")

    val payload = File(args[1]).readBytes()
    val headers = Headers(args.getOrNull(2)?.let { mapOf("X-Amzn-ErrorType" to it) } ?: emptyMap())
    // args[0] has to parse as an Int; otherwise toInt throws NumberFormatException before anything
    // is deserialized.
    val call = HttpCall(HttpResponse(HttpStatusCode(args[0].toInt()), headers, payload))
    try {
        val response = GetConnectionRecordingPreferencesOperationDeserializer().deserialize(context, call, payload)
        val preferences = response.connectionRecordingPreferences
        println("ClientToken: ${response.clientToken}")
        println("KMSKeyArn: ${preferences?.kmsKeyArn}")
        // Preferences is null when the body lacks ConnectionRecordingPreferences; then only the
        // two lines above print.
        if (preferences != null) {
            preferences.recordingDestinations.s3Buckets.forEach { println("S3 bucket: ${it.bucketName}, owner ${it.bucketOwner}") }
            val serializer = JsonSerializer()
            serializer.serializeRecordingDestinationsDocument(preferences.recordingDestinations)
            println("RecordingDestinations: ${serializer.toByteArray().decodeToString()}")
        }
    } catch (ex: SsmGuiConnectException) {
        println("${ex::class.simpleName}: ${ex.message} (error code ${ex.errorCode})")
    }
}
