package com.vellara.app.egg.serviceapi;

/**
 * The egg-cracking service: its manager (buying hammers, cracking), its copywriting (the names the
 * current egg theme gives the egg and the hammer) and the session holding the egg's state.
 */
public interface EggManager extends EggService3 {
    EggCopywritingApi getEggCopywritingMgr();
}
