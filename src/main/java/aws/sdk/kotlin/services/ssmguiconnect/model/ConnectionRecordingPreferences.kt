/*
 * Holds kmsKeyArn and recordingDestinations, both required: the constructor's requireNotNull
 * throws IllegalArgumentException if either is still null.
 */
package aws.sdk.kotlin.services.ssmguiconnect.model

public class ConnectionRecordingPreferences private constructor(builder: Builder) {
    public val kmsKeyArn: String = requireNotNull(builder.kmsKeyArn)
    public val recordingDestinations: RecordingDestinations = requireNotNull(builder.recordingDestinations)

    public class Builder {
        public var kmsKeyArn: String? = null
        public var recordingDestinations: RecordingDestinations? = null

        // Run before build so a missing field becomes "" or an empty RecordingDestinations, whose
        // own correctErrors gives it an empty bucket list.
        public fun correctErrors() {
            kmsKeyArn = kmsKeyArn ?: ""
            recordingDestinations = recordingDestinations ?: RecordingDestinations.Builder().apply { correctErrors() }.build()
        }

        public fun build(): ConnectionRecordingPreferences = ConnectionRecordingPreferences(this)
    }
}
