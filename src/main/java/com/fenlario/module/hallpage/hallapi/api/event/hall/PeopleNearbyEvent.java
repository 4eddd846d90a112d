package com.fenlario.module.hallpage.hallapi.api.event.hall;

/**
 * The people nearby as the server listed them.
 */
public class PeopleNearbyEvent {
    private String users;

    public PeopleNearbyEvent(String users) {
        this.users = users;
    }

    public String getUsers() {
        return users;
    }
}
