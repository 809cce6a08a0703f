/*
 * Writes an S3Bucket as a JSON object with BucketName and BucketOwner members, the same keys that
 * deserializeS3BucketDocument reads. It is the element encoder for each entry of
 * RecordingDestinations S3Buckets.
 */
package aws.sdk.kotlin.services.ssmguiconnect.serde

import aws.sdk.kotlin.services.ssmguiconnect.model.S3Bucket
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun Serializer.serializeS3BucketDocument(input: S3Bucket) {
    val BUCKETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BucketName"))
    val BUCKETOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BucketOwner"))
    val objDesc = SdkObjectDescriptor.build {
        field(BUCKETNAME_DESCRIPTOR)
        field(BUCKETOWNER_DESCRIPTOR)
    }
    serializeStruct(objDesc) {
        // Members are written in the order of these calls, owner before name, not in the order
        // they were registered in objDesc.
        field(BUCKETOWNER_DESCRIPTOR, input.bucketOwner)
        field(BUCKETNAME_DESCRIPTOR, input.bucketName)
    }
}
