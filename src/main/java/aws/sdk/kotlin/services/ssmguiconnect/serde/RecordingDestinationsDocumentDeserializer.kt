package aws.sdk.kotlin.services.ssmguiconnect.serde

import aws.sdk.kotlin.services.ssmguiconnect.model.RecordingDestinations
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a `RecordingDestinations` struct from a deserializer already positioned at it. Fields are
 * read in any order until none remain, and unknown keys are skipped. The S3Buckets list is the
 * only field kept.
 */
public fun deserializeRecordingDestinationsDocument(deserializer: Deserializer): RecordingDestinations {
    val builder = RecordingDestinations.Builder()
    val S3BUCKETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("S3Buckets"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3BUCKETS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each element that is not null is parsed with `deserializeS3BucketDocument`. JSON
                // null elements are consumed and dropped, so `[a, null, b]` yields two buckets.
                S3BUCKETS_DESCRIPTOR.index -> builder.s3Buckets = deserializer.deserializeList(S3BUCKETS_DESCRIPTOR) { buildList { while (hasNextElement()) { if (nextHasValue()) add(deserializer.deserializeS3BucketDocument()) else deserializeNull() } } }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // `correctErrors` runs before `build` whether or not S3Buckets was present.
    builder.correctErrors()
    return builder.build()
}
