/*
 * Requests label configuration and users' labels, returns configured labels as lists, two of them
 * chosen by a type string, and submits label ids under an int type.
 */
package com.garradex.miya.service.user;

import proto.message.ConfigProto;

import java.util.List;

public interface IUserTagManager {

    void requestAllLabelConf();

    List<ConfigProto.LabelConf> getLabelConfList();

    List<ConfigProto.LabelConf> getPersonLabelList(String type);

    List<ConfigProto.LabelConf> getExpLabelConfList(String type);

    /**
     * 请求用户标签
     *
     * @param userId
     */
    void requestUserLabelList(String userId);

    /**
     * 提交标签
     * @param type 个人标签或期望标签
     * @param labelIdList 标签id列表
     */
    void updateUserLabel(int type, List<Integer> labelIdList);
}
