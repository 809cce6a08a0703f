/*
 * Pairs a required bucketName and bucketOwner; correctErrors turns either missing value into "",
 * so a body with only BucketName "a" builds a bucket owned by "".
 */
package aws.sdk.kotlin.services.ssmguiconnect.model

public class S3Bucket private constructor(builder: Builder) {
    public val bucketName: String = requireNotNull(builder.bucketName)
    public val bucketOwner: String = requireNotNull(builder.bucketOwner)

    public class Builder {
        public var bucketName: String? = null
        public var bucketOwner: String? = null

        public fun correctErrors() {
            bucketName = bucketName ?: ""
            bucketOwner = bucketOwner ?: ""
        }

        public fun build(): S3Bucket = S3Bucket(this)
    }
}
