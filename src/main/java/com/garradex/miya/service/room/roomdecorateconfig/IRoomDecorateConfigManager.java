/*
 * Contract for holding two lists of decorate config items, intimate and general, with replace-all
 * setters, lookup by id and a config hash getter.
 */
package com.garradex.miya.service.room.roomdecorateconfig;

import app.proto.ChairMessages;

import java.util.List;

public interface IRoomDecorateConfigManager {

    ChairMessages.DecorateConfigItem getIntimateConfigById(long id);

    void setIntimateConfigs(List<ChairMessages.DecorateConfigItem> listOf);

    String getConfigMd5();

    ChairMessages.DecorateConfigItem getDecorateConfigById(long id);

    void setAllDecorateConfigs(List<ChairMessages.DecorateConfigItem> baseDecorateConfItem);

}
