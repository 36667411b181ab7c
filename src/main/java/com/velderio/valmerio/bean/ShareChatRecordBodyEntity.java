/*
 * Request body for forwarding a chat record to teams and users, with text, a message type and a
 * free-form attach object. The two recipient lists are independent fields and nothing here
 * requires either one to be non-empty.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import java.util.List;

import com.alibaba.fastjson.JSONObject;

/**
 * 转发问诊记录实体
 */
public class ShareChatRecordBodyEntity extends BaseEntity {

    /**
     * A fastjson JSONObject, which is a Map of string keys to values, so its content has no fixed
     * schema and is whatever the caller puts in it.
     */
    private JSONObject attach;// 自定义消息内容
    private String msgType;// 消息类型
    private List<String> teamNoList;// 团队Id列表
    private String text;// 文字内容
    /**
     * Recipients are Integer account ids, while teamNoList holds String team numbers.
     */
    private List<Integer> userAccountIdList;// 接收者列表

    public JSONObject getAttach() {
        return attach;
    }

    public String getMsgType() {
        return msgType;
    }

    public List<String> getTeamNoList() {
        return teamNoList;
    }

    public String getText() {
        return text;
    }

    public List<Integer> getUserAccountIdList() {
        return userAccountIdList;
    }

    public void setAttach(JSONObject attach) {
        this.attach = attach;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setTeamNoList(List<String> teamNoList) {
        this.teamNoList = teamNoList;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserAccountIdList(List<Integer> userAccountIdList) {
        this.userAccountIdList = userAccountIdList;
    }
}
