/*
 * Wraps the required list of S3Bucket values; build throws IllegalArgumentException while the list
 * is null, so correctErrors first supplies an empty list.
 */
package aws.sdk.kotlin.services.ssmguiconnect.model

public class RecordingDestinations private constructor(builder: Builder) {
    public val s3Buckets: List<S3Bucket> = requireNotNull(builder.s3Buckets)

    public class Builder {
        public var s3Buckets: List<S3Bucket>? = null

        public fun correctErrors() {
            s3Buckets = s3Buckets ?: emptyList()
        }

        public fun build(): RecordingDestinations = RecordingDestinations(this)
    }
}
