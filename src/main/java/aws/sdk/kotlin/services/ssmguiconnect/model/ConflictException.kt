/*
 * Exception subclass built only through its Builder; message may be null, and correctErrors leaves
 * it as it is.
 */
package aws.sdk.kotlin.services.ssmguiconnect.model

public class ConflictException private constructor(builder: Builder) : SsmGuiConnectException(builder.message) {
    public class Builder {
        public var message: String? = null

        public fun correctErrors() {}

        public fun build(): ConflictException = ConflictException(this)
    }
}
