/* Stand-in for the UC game SDK, which no registry serves (README). */
package cn.gundam.sdk.shell.open;

/**
 * The game's parameters for initSdk.
 */
public class ParamInfo {
    private int mGameId;
    private UCOrientation mOrientation;

    public int getGameId() {
        return mGameId;
    }

    public void setGameId(int pGameId) {
        mGameId = pGameId;
    }

    public UCOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(UCOrientation pOrientation) {
        mOrientation = pOrientation;
    }
}
