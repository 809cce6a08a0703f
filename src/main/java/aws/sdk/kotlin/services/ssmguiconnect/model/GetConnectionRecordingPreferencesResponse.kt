/*
 * Operation output whose clientToken and connectionRecordingPreferences are both optional: nothing
 * is required and correctErrors does nothing, so a response read from a null body has both fields
 * null.
 */
package aws.sdk.kotlin.services.ssmguiconnect.model

public class GetConnectionRecordingPreferencesResponse private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val connectionRecordingPreferences: ConnectionRecordingPreferences? = builder.connectionRecordingPreferences

    public class Builder {
        public var clientToken: String? = null
        public var connectionRecordingPreferences: ConnectionRecordingPreferences? = null

        public fun correctErrors() {}

        public fun build(): GetConnectionRecordingPreferencesResponse = GetConnectionRecordingPreferencesResponse(this)
    }
}
