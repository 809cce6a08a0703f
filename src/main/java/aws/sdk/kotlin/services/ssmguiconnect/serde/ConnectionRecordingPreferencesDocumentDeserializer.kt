/*
 * Reads one ConnectionRecordingPreferences object from a deserializer already positioned at it.
 * KMSKeyArn is taken as a string, RecordingDestinations is handed to
 * deserializeRecordingDestinationsDocument on the same deserializer, and other keys are skipped.
 * correctErrors then fills whatever was absent, so {} yields kmsKeyArn "" and an empty bucket
 * list.
 */
package aws.sdk.kotlin.services.ssmguiconnect.serde

import aws.sdk.kotlin.services.ssmguiconnect.model.ConnectionRecordingPreferences
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeConnectionRecordingPreferencesDocument(deserializer: Deserializer): ConnectionRecordingPreferences {
    val builder = ConnectionRecordingPreferences.Builder()
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KMSKeyArn"))
    val RECORDINGDESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RecordingDestinations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEYARN_DESCRIPTOR)
        field(RECORDINGDESTINATIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                // Passing the same deserializer lets the nested read consume the inner object in
                // place before this loop resumes.
                RECORDINGDESTINATIONS_DESCRIPTOR.index -> builder.recordingDestinations = deserializeRecordingDestinationsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
