/*
 * Exception type built via Builder with an optional message only; correctErrors has no work to do.
 */
package aws.sdk.kotlin.services.ssmguiconnect.model

public class ValidationException private constructor(builder: Builder) : SsmGuiConnectException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun correctErrors() {}

        public fun build(): ValidationException = ValidationException(this)
    }
}
