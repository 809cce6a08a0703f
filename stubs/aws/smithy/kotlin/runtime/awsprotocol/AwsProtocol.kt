// Stand-in for the runtime's protocol helpers and service-exception base.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.http.HttpResponse

public open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    /**
     * Plain fields here; the runtime's ServiceException keeps code, message and response in
     * sdkErrorMetadata.
     */
    public var errorCode: String? = null
    public var errorMessage: String? = null
    public var response: HttpResponse? = null
}

public class ErrorDetails(public val code: String?, public val message: String?)

public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = HttpResponse(status, headers, payload)

public fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.errorCode = errorDetails?.code
    exception.errorMessage = errorDetails?.message
    exception.response = response
}
