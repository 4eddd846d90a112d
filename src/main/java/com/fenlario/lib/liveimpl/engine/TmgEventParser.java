/*
 * Turns TMG event Intents into small typed holders by reading named extras, with defaults when an
 * extra is absent: -1 for result, weight and room type, 0 for event id and delay, 0.0 for loss,
 * and null for strings and arrays. Each parse method refills and returns one shared static object,
 * so a later call overwrites what an earlier caller holds.
 */
package com.fenlario.lib.liveimpl.engine;

import android.content.Intent;

public class TmgEventParser {

  public static class ResultEvent {
    public int result;
    public String errorInfo;
  }

  public static class UserListEvent {
    public int eventId;
    public String[] userList;
  }

  public static class AccompanyFinishEvent {
  }

  public static class RoomTypeEvent {
    public int result;
    public String errorInfo;
    public int newRoomType;
  }

  public static class FileEvent2 {
    public int result;
    public String filePath;
  }

  public static class RoomQualityEvent {
    public int weight;
    public double loss;
    public int delay;
  }

  /**
   * Shared singletons: every call returns the same object, so results must be copied before the
   * next parse, and calls from several threads would share one object.
   */
  public static ResultEvent resultEvent = new ResultEvent();
  public static UserListEvent userListEvent = new UserListEvent();
  public static AccompanyFinishEvent accompanyFinishEvent = new AccompanyFinishEvent();
  public static RoomTypeEvent roomTypeEvent = new RoomTypeEvent();
  public static FileEvent2 fileEvent = new FileEvent2();
  public static RoomQualityEvent roomQualityEvent = new RoomQualityEvent();

  public static ResultEvent parseResult(Intent intent) {
    // A missing result becomes -1, which TmgEventHandler treats as failure because only 0 counts
    // as success there.
    resultEvent.result = intent.getIntExtra("result", -1);
    resultEvent.errorInfo = intent.getStringExtra("error_info");
    return resultEvent;
  }

  public static UserListEvent parseUserList(Intent intent) {
    userListEvent.eventId = intent.getIntExtra("event_id", 0);
    userListEvent.userList = intent.getStringArrayExtra("user_list");
    return userListEvent;
  }

  public static RoomTypeEvent parseRoomType(Intent intent) {
    roomTypeEvent.result = intent.getIntExtra("result", -1);
    roomTypeEvent.errorInfo = intent.getStringExtra("error_info");
    roomTypeEvent.newRoomType = intent.getIntExtra("new_room_type", -1);
    return roomTypeEvent;
  }

  public static FileEvent2 parseFile(Intent intent) {
    fileEvent.result = intent.getIntExtra("result", -1);
    fileEvent.filePath = intent.getStringExtra("file_path");
    return fileEvent;
  }

  public static RoomQualityEvent parseRoomQuality(Intent intent) {
    roomQualityEvent.weight = intent.getIntExtra("weight", -1);
    roomQualityEvent.loss = intent.getDoubleExtra("loss", 0.0D);
    roomQualityEvent.delay = intent.getIntExtra("delay", 0);
    return roomQualityEvent;
  }

}
