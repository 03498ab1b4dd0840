/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.game.channel;

/**
 * What the SDK server's login binding gives back.
 */
public class VoSGLoginData {
    /** The SDK's user id. */
    public String mid;
    public String token;
    /** The channel's account id. */
    public String cid;
}
