/*
 * Holds a WeChat nickname and a link flag for account-security data, with plain accessors.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class AccountSecurityEntity extends BaseEntity {

    private String wxNickName;
    /**
     * A boxed Boolean, so it can be null when unset, which is distinct from false.
     */
    private Boolean relaWeChat;


    public Boolean getRelaWeChat() {
        return relaWeChat;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setRelaWeChat(Boolean relaWeChat) {
        this.relaWeChat = relaWeChat;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }
}
