/*
 * Builds the HTTP request for GetConnectionRecordingPreferences as a POST to a fixed path. The
 * input's fields are never read, so nothing from the request object reaches the body, query or
 * headers.
 */
package aws.sdk.kotlin.services.ssmguiconnect.serde

import aws.sdk.kotlin.services.ssmguiconnect.model.GetConnectionRecordingPreferencesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetConnectionRecordingPreferencesOperationSerializer : HttpSerializer.NonStreaming<GetConnectionRecordingPreferencesRequest> {
    override fun serialize(context: ExecutionContext, input: GetConnectionRecordingPreferencesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is assigned in its encoded form, so the literal is used as written.
        builder.url.path.encoded = "/GetConnectionRecordingPreferences"
        return builder
    }
}
