/*
 * Bridges TMG SDK callbacks to the engine and the app event bus. OnEvent reposts each event onto
 * the engine's handler, and dispatchEvent parses the Intent with TmgEventParser and routes it by
 * event type. Room enter, exit, type change and disconnect go to TmgLiveEngine callbacks, while
 * accompaniment finish, speaking state, volume and quality become CoreEventBus posts. Parsed
 * objects are shared static instances, so each case reads its object fully before the next event
 * is parsed.
 */
package com.fenlario.lib.liveimpl.engine;

import android.content.Intent;
import android.os.Bundle;

import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.util.ClickFilter;
import com.tencent.TMG.ITMGContext;

import java.util.Set;

/**
 * 实现TMG的事件委托，所有Android端的TMG事件通过分发到engine中。
 */

public class TmgEventHandler extends ITMGContext.ITMGDelegate {

  private TmgLiveEngine engine;
  private String tag = "TMGEventHandler";
  /**
   * Limits volume logging only; it never suppresses the volume events themselves.
   */
  private ClickFilter volumeThrottle = new ClickFilter();

  public TmgEventHandler(TmgLiveEngine engine) {
    super();
    this.engine = engine;
  }

  @Override
  public void OnEvent(final ITMGContext.ITMG_MAIN_EVENT_TYPE event, final Intent data) {
    // Posting defers dispatch to the engine handler's thread, so engine state changes there and
    // not inside the caller of OnEvent.
    engine.getHandler().post(new Runnable() {
                               @Override
                               public void run() {
                                 dispatchEvent(event, data);
                               }
                             });
  }

  public void dispatchEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE event, Intent data) {
    if (engine == null) {
      Logger2.warn(tag, "OnEvent mTMGManager is null.");
      return;
    }
    switch (event) {
      case ITMG_MAIN_EVENT_TYPE_ENTER_ROOM:
        TmgEventParser.ResultEvent resultEvent = TmgEventParser.parseResult(data);
        if (resultEvent != null) {
          Logger2.info(tag, "OnEvent enter room, result code: " + resultEvent.result + ", result msg: " + resultEvent.errorInfo);
          // Result 0 counts as a successful join. Any other code goes to onJoinChannelFail,
          // including the parser's default of -1 when the extra is missing.
          if (resultEvent.result == 0) {
            engine.onJoinChannelSuccess();
          } else {
            engine.onJoinChannelFail(resultEvent.result);
          }
        }
        break;

      case ITMG_MAIN_EVENT_TYPE_EXIT_ROOM:
        // The leave is reported before parsing and whatever the result code is; the result is only
        // logged.
        engine.onLeaveChannelSuccess();
        TmgEventParser.ResultEvent roomEvent = TmgEventParser.parseResult(data);
        if (roomEvent != null) {
          Logger2.info(tag, "OnEvent exit room , result code: " + roomEvent.result + ", result msg: " + roomEvent.errorInfo);
        }
        break;

      case ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE:
        TmgEventParser.RoomTypeEvent roomTypeEvent = TmgEventParser.parseRoomType(data);
        if (roomTypeEvent != null) {
          Logger2.info(tag, "OnEvent change room type result, result code: " + roomTypeEvent.result + ", result msg: " + roomTypeEvent.errorInfo);
          // A failed room type change is logged and otherwise ignored.
          if (roomTypeEvent.result == 0) {
            engine.onChangeRoomType(roomTypeEvent.newRoomType);
          }
        }
        break;

      case ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT:
        TmgEventParser.ResultEvent roomdisEvent = TmgEventParser.parseResult(data);
        if (roomdisEvent != null) {
          Logger2.info(tag, "OnEvent room is disconnect, error code: " + roomdisEvent.result + ", error msg: " + roomdisEvent.errorInfo);
          // The result is the disconnect's error code; the connection is lost whatever it is.
          engine.onConnectLost();
        }
        break;

      case ITMG_MAIN_EVENT_TYPE_ACCOMPANY_FINISH:
        TmgEventParser.FileEvent2 fileEvent2 = TmgEventParser.parseFile(data);
        if (fileEvent2 != null) {
          Logger2.info(tag, "OnEvent room is disconnect, result code: " + fileEvent2.result + ", result filePath: " + fileEvent2.filePath);
          // A finish with result 0 posts RoomEventStart; other codes are only logged.
          if (fileEvent2.result == 0) {
            onAccompanyFinish();
          }
        }
        break;

      case ITMG_MAIN_EVNET_TYPE_USER_UPDATE:
        TmgEventParser.UserListEvent userListEvent = TmgEventParser.parseUserList(data);
        if (userListEvent != null) {
          // Event ids 1, 2, 5 and 6 go to the join, leave, start-sound and stop-sound handlers;
          // any other id is ignored.
          if (userListEvent.eventId == 1) {
            onPlayerJoin(userListEvent.userList);
          } else if (userListEvent.eventId == 2) {
            onPlayerLeave(userListEvent.userList);
          } else if (userListEvent.eventId == 5) {
            onPlayerStartSound(userListEvent.userList);
          } else if (userListEvent.eventId == 6) {
            onPlayerStopSound(userListEvent.userList);
          }
        }
        break;

      case ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_QUALITY:
        TmgEventParser.RoomQualityEvent qualityEvent = TmgEventParser.parseRoomQuality(data);
        if (qualityEvent != null) {
          onRoomQualityChanged(qualityEvent);
        }
        break;

      case ITMG_MAIN_EVNET_TYPE_USER_VOLUMES:
        // Each extra key is a user id and its value is that user's volume. A key that is not
        // numeric is skipped after a stack trace, and the remaining keys still post.
        Bundle volumeExtras = data.getExtras();
        if (volumeExtras != null) {
          Set<String> userIds = volumeExtras.keySet();
          for (String id : userIds) {
            try {
              onUserVolume(Long.parseLong(id), (int) volumeExtras.get(id));
            } catch (NumberFormatException e) {
              e.printStackTrace();
            }
          }
        }
        break;

      default:
    }
  }

  private void onAccompanyFinish() {
    Logger2.info("LiveService", "onAccompanyFinish");
    CoreEventBus.post(new LiveModels.RoomEventStart());
  }


  /**
   * Join and leave only log; they post no events.
   */
  private void onPlayerJoin(String[] uids) {
    int length = uids.length;
    for (int i = 0; i < length; i++) {
      Logger2.debug("LiveService", "onPlayerJoin  %s", uids[i]);
    }
  }

  private void onPlayerLeave(String[] uids) {
    Logger2.info("LiveService", "onPlayerLeave");
  }

  private void onPlayerStartSound(String[] uid) {
    for (String id : uid) {
      Logger2.debug("LiveService", "onPlayerStartSound %s", id);
      try {
        // Start of speech posts TimedFlag with false. A non-numeric id is skipped and the loop
        // continues.
        CoreEventBus.post(new LiveModels.TimedFlag(Long.parseLong(id), false));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }

  private void onPlayerStopSound(String[] uid) {
    for (String id : uid) {
      Logger2.debug("LiveService", "onPlayerStopSound %s", id);
      try {
        CoreEventBus.post(new LiveModels.TimedFlag(Long.parseLong(id), true));
        // Stop of speech also posts a LevelTimer with level 0 alongside the flag, in the same form
        // as the posts from onUserVolume.
        CoreEventBus.post(new LiveModels.LevelTimer(Long.parseLong(id), 0));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }

  private void onRoomQualityChanged(TmgEventParser.RoomQualityEvent qualityEvent) {
    // Only the delay is forwarded, paired with 3; weight and loss are parsed but not posted.
    CoreEventBus.post(new LiveModels.IntPair(qualityEvent.delay, 3));
  }

  /**
   * 实时音量更新事件
   */
  private void onUserVolume(long playerId, int volume) {
    // The log line is skipped whenever volumeThrottle.isFastClick(3000) is true; the LevelTimer
    // post below happens for every update.
    if (!volumeThrottle.isFastClick(3000)) {
      Logger2.info(tag, String.format("volume --> %s : %s ", playerId, volume));
    }
    CoreEventBus.post(new LiveModels.LevelTimer(playerId, volume));
  }
}
