package com.garradex.miya.service.im;

/**
 * im service 部分
 */
public interface IImService {

    /**
     * Manager built on the same session returned by getIImSession.
     */
    IImBasicMgr getIImBasicMgr();

    IImSession getIImSession();
}
