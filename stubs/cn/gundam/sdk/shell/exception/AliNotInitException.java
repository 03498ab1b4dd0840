/* Stand-in for the UC game SDK, which no registry serves (README). */
package cn.gundam.sdk.shell.exception;

/**
 * The call came before initSdk.
 */
public class AliNotInitException extends Exception {
    public AliNotInitException(String pMessage) {
        super(pMessage);
    }
}
