/*
 * Zero-argument Kotlin function that builds the personal rank adapter: invoke delegates to
 * createAdapter, which returns a new RoomCharmAdapter set to rank style 2. The shared INSTANCE is
 * handed to lazy initializers.
 */
package com.vellara.app.room.rank.personal;

import com.vellara.app.room.rank.RoomCharmAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterFactory extends Lambda<RoomCharmAdapter> implements Function0<RoomCharmAdapter> {
  public static final AdapterFactory INSTANCE = new AdapterFactory();

  @Override
  public RoomCharmAdapter invoke() {
    return this.createAdapter();
  }

  public final RoomCharmAdapter createAdapter() {
    RoomCharmAdapter adapter = new RoomCharmAdapter();
    adapter.setRankStyle(2);
    return adapter;
  }

  AdapterFactory() {
    super(0);
  }
}
