/*
 * Turns the HTTP response of the GetConnectionRecordingPreferences operation into either a
 * response object or a thrown exception. `deserialize` checks the status first. A failure status
 * goes to `throwGetConnectionRecordingPreferencesError`, which reads the restJson1 error code and
 * hands the call to the matching error deserializer. A success status has its JSON body read field
 * by field into the response builder.
 */
package aws.sdk.kotlin.services.ssmguiconnect.serde

import aws.sdk.kotlin.services.ssmguiconnect.model.GetConnectionRecordingPreferencesResponse
import aws.sdk.kotlin.services.ssmguiconnect.model.SsmGuiConnectException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class GetConnectionRecordingPreferencesOperationDeserializer :
    HttpDeserializer.NonStreaming<GetConnectionRecordingPreferencesResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): GetConnectionRecordingPreferencesResponse {
        // The error helper returns `Nothing`, so a non-success status never reaches the builder
        // code below.
        if (!call.response.status.isSuccess()) {
            throwGetConnectionRecordingPreferencesError(context, call, payload)
        }
        val builder = GetConnectionRecordingPreferencesResponse.Builder()
        // A null payload leaves every builder field unset, and `correctErrors` and `build` still
        // run on the empty builder.
        if (payload != null) {
            deserializeGetConnectionRecordingPreferencesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwGetConnectionRecordingPreferencesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is attached to a copy of the call for the error
    // deserializers and the metadata to use.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be parsed as a restJson1 error, a generic `SsmGuiConnectException` is
    // thrown that wraps the cause, with metadata taken from the response but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SsmGuiConnectException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The parsed error code picks the deserializer, for example "ThrottlingException" goes to
    // `ThrottlingExceptionDeserializer`. Any code not listed falls back to a generic exception
    // that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SsmGuiConnectException(errorDetails.message)
    }

    // The error metadata is attached to whichever exception was chosen, just before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * The descriptors are rebuilt on each call. The loop accepts fields in any order, skips unknown
 * keys and stops when `findNextFieldIndex` returns null.
 */
private fun deserializeGetConnectionRecordingPreferencesOperationBody(builder: GetConnectionRecordingPreferencesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientToken"))
    val CONNECTIONRECORDINGPREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConnectionRecordingPreferences"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CONNECTIONRECORDINGPREFERENCES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CLIENTTOKEN_DESCRIPTOR.index -> builder.clientToken = deserializeString()
                // The nested struct is read by the document deserializer through the same
                // `deserializer`, which continues from the current position.
                CONNECTIONRECORDINGPREFERENCES_DESCRIPTOR.index -> builder.connectionRecordingPreferences = deserializeConnectionRecordingPreferencesDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
