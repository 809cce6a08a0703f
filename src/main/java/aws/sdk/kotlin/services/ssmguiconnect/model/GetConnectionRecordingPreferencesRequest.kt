/*
 * Memberless input; its serialized request is only a method and path.
 */
package aws.sdk.kotlin.services.ssmguiconnect.model

public class GetConnectionRecordingPreferencesRequest
