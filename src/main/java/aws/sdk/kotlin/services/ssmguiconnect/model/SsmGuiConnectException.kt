/*
 * Base of the model exceptions; also thrown directly for unrecognised errors.
 */
package aws.sdk.kotlin.services.ssmguiconnect.model

import aws.smithy.kotlin.runtime.awsprotocol.ServiceException

public open class SsmGuiConnectException(message: String?, cause: Throwable? = null) : ServiceException(message, cause)
