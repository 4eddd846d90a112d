package com.vellara.app.im;

import app.proto.GoodsProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The new players' greetings broadcast to this player, kept until they expire: each batch under
 * its expiry time (seconds since the epoch).
 */
public final class GreetCache {
    private static final GreetCache INSTANCE = new GreetCache();

    private List<Integer> expireTimes = new ArrayList<>();
    private final List<GoodsProto.BroadcastNovice> broadcastNovices = new ArrayList<>();
    private Map<Integer, List<GoodsProto.BroadcastNovice>> greetMap = new HashMap<>();

    private GreetCache() {
    }

    public static GreetCache getInstance() {
        return INSTANCE;
    }

    public List<Integer> getExpireTimes() {
        return expireTimes;
    }

    /** Null forgets every expiry time. */
    public void setExpireTimes(List<Integer> expireTimes) {
        this.expireTimes = expireTimes == null ? new ArrayList<>() : expireTimes;
    }

    public Map<Integer, List<GoodsProto.BroadcastNovice>> getGreetMap() {
        return greetMap;
    }

    public void addBroadcastNovices(List<GoodsProto.BroadcastNovice> novices) {
        if (novices != null) {
            broadcastNovices.addAll(novices);
        }
    }

    public List<GoodsProto.BroadcastNovice> getAllBroadcastNovices() {
        return new ArrayList<>(broadcastNovices);
    }

    /** Replaces the batches by expiry time; null (a logout) forgets every greeting. */
    public void setCache(Map<Integer, List<GoodsProto.BroadcastNovice>> cache) {
        greetMap = cache == null ? new HashMap<>() : cache;
        if (cache == null) {
            expireTimes = new ArrayList<>();
            broadcastNovices.clear();
        }
    }
}
