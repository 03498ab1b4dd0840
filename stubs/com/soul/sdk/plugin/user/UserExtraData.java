/* Stand-in for the host SDK framework, which no registry serves (README). */
package com.soul.sdk.plugin.user;

/**
 * The role data that the game reports.
 */
public class UserExtraData {
    private String mType;
    private String mRoleId;
    private String mRoleName;
    private long mRoleLevel;
    private long mRoleCreateTime;
    private int mZoneId;
    private String mZoneName;

    public String getType() {
        return mType;
    }

    public void setType(String pType) {
        mType = pType;
    }

    public String getRoleId() {
        return mRoleId;
    }

    public void setRoleId(String pRoleId) {
        mRoleId = pRoleId;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public void setRoleName(String pRoleName) {
        mRoleName = pRoleName;
    }

    public long getRoleLevel() {
        return mRoleLevel;
    }

    public void setRoleLevel(long pRoleLevel) {
        mRoleLevel = pRoleLevel;
    }

    public long getRoleCreateTime() {
        return mRoleCreateTime;
    }

    public void setRoleCreateTime(long pRoleCreateTime) {
        mRoleCreateTime = pRoleCreateTime;
    }

    public int getZoneId() {
        return mZoneId;
    }

    public void setZoneId(int pZoneId) {
        mZoneId = pZoneId;
    }

    public String getZoneName() {
        return mZoneName;
    }

    public void setZoneName(String pZoneName) {
        mZoneName = pZoneName;
    }
}
