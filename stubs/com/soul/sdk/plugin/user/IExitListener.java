/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.plugin.user;

import java.util.Map;

public interface IExitListener {
    void onExit(Map<String, String> pResult);
}
