/*
 * Service exception with no field beyond an optional message; the Builder's correctErrors leaves
 * that message untouched before build.
 */
package aws.sdk.kotlin.services.ssmguiconnect.model

public class ServiceQuotaExceededException private constructor(builder: Builder) : SsmGuiConnectException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun correctErrors() {}

        public fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)
    }
}
