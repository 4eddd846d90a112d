/*
 * Turns one loaded stats list into rows of the record screen, then shows either the list or the
 * empty view. It appends to the activity's allItems and pkIds, which fetchRecords clears before
 * each load, so rows do not pile up across loads. The visible rows are rebuilt by copying allItems
 * into filteredItems, the list the adapter was built with, and passing it to updateList.
 */
package com.vellara.app.room.home.pk;

import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.beans.RoomPkRecordItem;
import com.vellara.app.utils.ext.ViewUtils;

import app.proto.ProtoMessages;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class PkInfoApplyTask implements Function0<Unit> {

    private final ProtoMessages.StatsList statsList;
    private final PkInfoCallback callback;

    PkInfoApplyTask(ProtoMessages.StatsList statsList, PkInfoCallback callback) {
        this.statsList = statsList;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        for (ProtoMessages.Stats stats : statsList.stats) {
            // Entries where either side's room ID is 0 are dropped and never reach allItems or
            // pkIds.
            if (0L != stats.primary.window.roomId && 0L != stats.secondary.window.roomId) {
                RoomPkRecordItem item = new RoomPkRecordItem();
                item.setPkChannelItem(stats);
                List<RoomPkRecordItem> allItems = callback.activity.getAllItems();
                if (allItems != null) {
                    allItems.add(item);
                }
                // pkIds grows in step with allItems; an opponent ID of 0 still counts here when
                // the activity's room matches neither side.
                callback.activity.getPkIds().add(callback.activity.getOpponentId(stats));
            }
        }

        // Because fetchRecords emptied pkIds, an empty pkIds here means this load accepted no
        // entry.
        if (!callback.activity.getPkIds().isEmpty()) {
            ViewUtils.show(callback.activity._$_findCachedViewById(R.id.mRecyclerView));
            ViewUtils.hide(callback.activity._$_findCachedViewById(R.id.emptyLayout));
            List<RoomPkRecordItem> filteredItems = callback.activity.getFilteredItems();
            if (filteredItems != null) {
                filteredItems.clear();
            }
            List<RoomPkRecordItem> allItems = callback.activity.getAllItems();
            if (allItems != null) {
                List<RoomPkRecordItem> targetItems = callback.activity.getFilteredItems();
                if (targetItems != null) {
                    targetItems.addAll(allItems);
                }
            }
            callback.activity.updateList(callback.activity.getFilteredItems());
        } else {
            callback.activity.showEmptyView();
        }
        return Unit.INSTANCE;
    }
}
