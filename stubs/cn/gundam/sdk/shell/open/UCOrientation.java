/* Stand-in for the UC game SDK, which no registry serves (README). */
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT, LANDSCAPE
}
