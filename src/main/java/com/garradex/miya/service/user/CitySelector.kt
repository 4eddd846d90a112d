/*
 * Loads province and city names from the bundled city.json asset into a map keyed by province,
 * then hands out copies of the province names or of one province's cities. init bridges the
 * private suspending load into the Continuation-based interface method. Until it finishes, isInit
 * is false and both getters return empty lists. Because the map is a LinkedHashMap, names come
 * back in the order they appear in the JSON.
 */
package com.garradex.miya.service.user

import com.google.gson.Gson
import com.garradex.miya.service.user.bean.CityBeans
import com.dalvenix.core.app.BaseApp
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.LinkedList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *** 城市选择器
 */
class CitySelector : ICityDataSelector {

    //所有城市数据
    private var cityMap : LinkedHashMap<String, LinkedList<String>> = linkedMapOf()

    /**
     *** 是否已经完成基本数据的初始化
     */
    override fun isInit() = cityMap.isNotEmpty()

    /**
     *** 异步加载城市数据方法
     */
    override fun init(continuation: Continuation<in Unit>): Any? =
        ::load.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun load() {
        // Calls after a successful load return at once, because isInit is true as soon as any
        // province is stored.
        if (isInit()) {
            return
        }

        withContext(Dispatchers.IO) {
            val build = StringBuilder()
            try {
                val app = BaseApp.getApplication()
                val inputStream = app.resources.assets.open("city.json")
                val reader = InputStreamReader(inputStream)
                val bf = BufferedReader(reader)
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    build.append(line)
                }
                bf.close()
                reader.close()
                inputStream.close()
            } catch (e: Exception) {
                // A failed read is only logged, and parsing still runs on whatever text was read
                // before the failure.
                e.printStackTrace()
            }

            val data = build.toString()

            val cities = Gson().fromJson(data, CityBeans::class.java)
            for (province in cities.provinces) {
                val cityList = LinkedList<String>()
                cityList.addAll(province.cities.map {
                    it.name
                })

                cityMap[province.name] = cityList
            }
        }
    }

    /**
     *** 获取总省份数据
     */
    override fun getProvinces() :LinkedList<String> {
        val list = LinkedList<String>()
        // A fresh list on each call, so callers can change it without touching the cached map.
        list.addAll(cityMap.keys)
        return list
    }

    /**
     *** 获取某省份的城市数据
     */
    override fun getCitiesByProvince(province : String) :LinkedList<String> {
        val list = LinkedList<String>()
        cityMap[province]?.let {
            list.addAll(it)
        }
        // An unknown province yields an empty list, never null.
        return list
    }
}
