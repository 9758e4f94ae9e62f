package com.elvivan.module.common.bean;

import java.io.Serializable;

/**
 * The member check result: recall_member / share_member are 1 for a recalled or shared member
 * (such members still watch ads), isNormalVIP is true for a regular paying member.
 */
public class CheckMemberBean implements Serializable {

    private int recall_member;
    private int share_member;
    private boolean isNormalVIP;

    public int getRecall_member() {
        return recall_member;
    }

    public int getShare_member() {
        return share_member;
    }

    public boolean isNormalVIP() {
        return isNormalVIP;
    }
}
