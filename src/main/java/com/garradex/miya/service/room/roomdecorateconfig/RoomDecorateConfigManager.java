/*
 * Keeps two process-wide lists of decorate config items, one general and one intimate, plus a hash
 * string, all in static fields reached through the INSTANCE singleton. Callers push a whole list
 * through a set method, which replaces the previous contents, and later look up single items by id
 * with a linear scan. Because the state is static, every reference to this class sees the same
 * lists and hash.
 */
package com.garradex.miya.service.room.roomdecorateconfig;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RoomDecorateConfigManager implements IRoomDecorateConfigManager {
    public static final RoomDecorateConfigManager INSTANCE;

    /**
     * The reference is final, so the setters refill this same list instead of assigning a new one.
     */
    private static final ArrayList<ChairMessages.DecorateConfigItem> roomDecorateConfigs;
    private static String configMd5;
    private static ArrayList<ChairMessages.DecorateConfigItem> roomIntimateConfigs;

    @Override
    public void setAllDecorateConfigs(List<ChairMessages.DecorateConfigItem> baseDecorateConfItem) {
        // Clearing first makes the call a full replacement; a null argument makes addAll throw
        // after the list has already been emptied.
        roomDecorateConfigs.clear();
        roomDecorateConfigs.addAll(baseDecorateConfItem);
    }

    @Override
    public ChairMessages.DecorateConfigItem getDecorateConfigById(long id) {
        // Returns the first item whose id equals the argument, so when ids are duplicated the
        // later items are never returned; returns null when nothing matches or the list is empty.
        Iterator iterator = roomDecorateConfigs.iterator();

        Object result;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                ChairMessages.DecorateConfigItem it = (ChairMessages.DecorateConfigItem)element;
                if (it.id != id) {
                    continue;
                }

                result = element;
                break;
            }

            result = null;
            break;
        }

        return (ChairMessages.DecorateConfigItem)result;
    }

    public final void setConfigMd5$impl_miluProductRelease(String configMd5) {
        RoomDecorateConfigManager.configMd5 = configMd5;
    }

    public String getConfigMd5() {
        return configMd5;
    }

    @Override
    public void setIntimateConfigs(List<ChairMessages.DecorateConfigItem> listOf) {
        roomIntimateConfigs.clear();
        roomIntimateConfigs.addAll(listOf);
    }

    @Override
    public ChairMessages.DecorateConfigItem getIntimateConfigById(long id) {
        Iterator iterator = roomIntimateConfigs.iterator();

        Object result;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                ChairMessages.DecorateConfigItem it = (ChairMessages.DecorateConfigItem)element;
                if (it.id != id) {
                    continue;
                }

                result = element;
                break;
            }

            result = null;
            break;
        }

        return (ChairMessages.DecorateConfigItem)result;
    }

    private RoomDecorateConfigManager() {
    }

    static {
        INSTANCE = new RoomDecorateConfigManager();
        roomDecorateConfigs = new ArrayList();
        configMd5 = "";
        roomIntimateConfigs = new ArrayList();
    }
}
