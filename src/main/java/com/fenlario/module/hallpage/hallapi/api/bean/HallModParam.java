package com.fenlario.module.hallpage.hallapi.api.bean;

/**
 * The keys of one hall module as reported and requested: its nav (page or tab), its sub nav and
 * the module itself (a name or an id).
 */
public final class HallModParam {

    public final Object nav;
    public final Object subNav;
    public final Object model;

    public HallModParam(Object nav, Object subNav, Object model) {
        this.nav = nav;
        this.subNav = subNav;
        this.model = model;
    }
}
