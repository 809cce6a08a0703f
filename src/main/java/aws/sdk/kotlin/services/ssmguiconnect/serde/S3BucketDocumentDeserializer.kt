/*
 * Reads one JSON object into an S3Bucket by matching its BucketName and BucketOwner keys in any
 * order. All other keys are skipped. The result is then corrected and built.
 */
package aws.sdk.kotlin.services.ssmguiconnect.serde

import aws.sdk.kotlin.services.ssmguiconnect.model.S3Bucket
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun Deserializer.deserializeS3BucketDocument(): S3Bucket {
    val builder = S3Bucket.Builder()

    val BUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BucketName"))
    val BUCKETOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BucketOwner"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKETNAME_DESCRIPTOR)
        field(BUCKETOWNER_DESCRIPTOR)
    }
    deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If a key repeats, the later value overwrites the earlier one. For example,
                // BucketName "a" followed by BucketName "b" leaves bucketName as "b".
                BUCKETNAME_DESCRIPTOR.index -> builder.bucketName = deserializeString()
                BUCKETOWNER_DESCRIPTOR.index -> builder.bucketOwner = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after every key has been consumed, so it acts on the final builder state,
    // including members whose keys were absent.
    builder.correctErrors()
    return builder.build()
}
