/*
 * Builder-made exception whose message is optional and nothing else is stored; correctErrors
 * changes nothing before build.
 */
package aws.sdk.kotlin.services.ssmguiconnect.model

public class ThrottlingException private constructor(builder: Builder) : SsmGuiConnectException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun correctErrors() {}

        public fun build(): ThrottlingException = ThrottlingException(this)
    }
}
