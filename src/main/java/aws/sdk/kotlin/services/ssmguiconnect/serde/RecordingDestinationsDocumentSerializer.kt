/*
 * Writes a RecordingDestinations value as a JSON object whose only member, S3Buckets, is a list.
 * Each element is handed to serializeS3BucketDocument, so buckets inside this list are encoded
 * exactly like a standalone S3Bucket.
 */
package aws.sdk.kotlin.services.ssmguiconnect.serde

import aws.sdk.kotlin.services.ssmguiconnect.model.RecordingDestinations
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun Serializer.serializeRecordingDestinationsDocument(input: RecordingDestinations) {
    val S3BUCKETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("S3Buckets"))
    val objDesc = SdkObjectDescriptor.build {
        field(S3BUCKETS_DESCRIPTOR)
    }
    serializeStruct(objDesc) {
        // The list field is written on every call, with zero elements when s3Buckets is empty.
        listField(S3BUCKETS_DESCRIPTOR) {
            for (bucket in input.s3Buckets) {
                serializeSdkSerializable(asSdkSerializable(bucket, Serializer::serializeS3BucketDocument))
            }
        }
    }
}
