/* Stand-in for the UC game SDK, which no registry serves (README). */
package cn.gundam.sdk.shell.exception;

/**
 * The call was given no Activity.
 */
public class AliLackActivityException extends Exception {
    public AliLackActivityException(String pMessage) {
        super(pMessage);
    }
}
