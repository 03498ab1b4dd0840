/* Stand-in for the UC game SDK, which no registry serves (README). */
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

/**
 * The named values of an SDK call.
 */
public class SDKParams extends HashMap<String, Object> {
}
