// Stand-in for the runtime's per-operation context; the serde files only hand it on.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
