/* Stand-in for the UC game SDK, which no registry serves (README). */
package cn.gundam.sdk.shell.even;

/**
 * Receives the SDK's events through its methods annotated with {@link Subscribe}.
 */
public abstract class SDKEventReceiver {
}
