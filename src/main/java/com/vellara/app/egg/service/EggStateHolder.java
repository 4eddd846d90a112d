/*
 * Holds the egg session state. Config info lives as long as the holder, while reset swaps in a new
 * record, so callers must call getRecord again after a reset rather than keep the old reference.
 */
package com.vellara.app.egg.service;

import com.vellara.app.egg.serviceapi.EggSession;
import com.vellara.app.egg.serviceapi.bean.EggConfigInfo;
import com.vellara.app.egg.serviceapi.bean.EggInfo;

class EggStateHolder implements EggSession {
    private EggConfigInfo configInfo = new EggConfigInfo();
    private RecordHolder recordHolder;

    public EggStateHolder() {
        reset();
    }

    public void reset() {
        recordHolder = new RecordHolder();
    }

    private class RecordHolder {
        public EggInfo info = new EggInfo();
    }

    @Override
    public EggInfo getRecord() {
        return recordHolder.info;
    }

    public EggConfigInfo getConfigInfo() {
        return configInfo;
    }
}
