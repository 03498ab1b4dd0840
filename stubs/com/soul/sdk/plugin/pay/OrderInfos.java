/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.plugin.pay;

/**
 * The orders that a server check found.
 */
public class OrderInfos {
}
