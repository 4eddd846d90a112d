package com.garradex.miya.service.user.bean;

import java.util.ArrayList;
import java.util.List;

/** The provinces and their cities as the assets file city.json holds them (read with Gson). */
public class CityBeans {
    public List<Province> provinces = new ArrayList<>();

    public static class Province {
        public String name;
        public List<City> cities = new ArrayList<>();
    }

    public static class City {
        public String name;
    }
}
