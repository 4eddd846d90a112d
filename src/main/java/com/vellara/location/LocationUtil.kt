/*
 * Finds the device's position once through Android's LocationManager, saves the last-known
 * coordinates in ConfigStore, and computes great-circle distances between coordinate pairs. start
 * picks a provider, checks permissions and then either reads the last-known fix or registers
 * locationListener for updates. A last-known fix is saved, reverse-geocoded on the IO dispatcher,
 * and then stop is called on the main thread. getLongitude and getLatitude read the saved strings,
 * not the in-memory fields. The listener only logs, so coordinates are saved only on the
 * last-known path.
 */
package com.vellara.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.Logger2
import com.dalvenix.core.util.ConfigStore

import java.util.Locale

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LocationUtil {

    private const val TAG = "LocationUtil"
    private const val LOCATION_LONGITUDE = "LOCATION_LONGITUDE"
    private const val LOCATION_LATITUDE = "LOCATION_LATITUDE"
    private const val LOCATION_PERMISSION = "LOCATION_PERMISSION"
    private const val EARTH_RADIUS = 6378.137

    private var locationManager: LocationManager? = null

    private var provider: String? = null //位置提供器

    private var longitude: String = "" // 经度
    private var latitude: String = "" //纬度

    fun start() {
        // 获取系统 LocationManager 服务
        locationManager =
            BaseApp.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // 获得当前的位置提供器
        val allProvider: List<String>? = locationManager?.getProviders(true)

        // 获得当前的位置提供器
        if (locationManager != null) {
            // The selection below replaces this value whenever execution continues; it survives
            // only when no provider is available and the method returns.
            provider = LocationManager.NETWORK_PROVIDER
        }

        // getProviders(true) lists only enabled providers, and network is preferred over GPS; if
        // neither is enabled, start logs and returns without locating.
        provider = if (allProvider != null && allProvider.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是网络
            Logger2.log(TAG, "")
            LocationManager.NETWORK_PROVIDER
        } else if (allProvider != null && allProvider.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            Logger2.log(TAG, "")
            LocationManager.GPS_PROVIDER
        } else {
            Logger2.log(TAG, "没有可用的位置提供器")
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both fine and coarse permission must be granted; if either is missing, a request is
            // made with code 301 and the method returns, so start has to be called again after the
            // user grants it.
            if (!(ContextCompat.checkSelfPermission(BaseApp.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(BaseApp.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            ) {
                // With no top activity no request is made, and the method still returns.
                if (BaseApp.gStack.topActivity() != null) {
                    ActivityCompat.requestPermissions(BaseApp.gStack.topActivity()!!,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                            301)
                }
                return
            }
        }
        // provider is non-null here because the provider selection above returned otherwise.
        @SuppressLint("MissingPermission") val location: Location? = locationManager?.getLastKnownLocation(provider!!)
        if (location != null) {
            //不为空，记录并保存经纬度
            Logger2.log(TAG, "获取上次的位置-经纬度：" + location.longitude + "   " + location.latitude)
            longitude = location.longitude.toString()
            latitude = location.latitude.toString()
            // A coordinate of exactly 0.0 is not saved, so an earlier stored value stays, although
            // the in-memory field is still overwritten.
            if (location.longitude != 0.0) {
                ConfigStore.getDefault(BaseApp.getContext()).putString(LOCATION_LONGITUDE, longitude)
            }
            if (location.latitude != 0.0) {
                ConfigStore.getDefault(BaseApp.getContext()).putString(LOCATION_LATITUDE, latitude)
            }
            resolveAddress(location)
        } else {
            // Asks for updates at most every 3000 ms or 1 m of movement; the listener only logs,
            // so these updates never change the saved coordinates.
            locationManager?.requestLocationUpdates(provider!!, 3000, 1f, locationListener)
        }
    }


    /**
     *  根据定位获取具体城市信息
     */
    private fun resolveAddress(location: Location?) {
        // Reverse geocoding runs off the main thread; the first result's locality is only logged
        // and is not returned or saved.
        GlobalScope.launch(Dispatchers.IO) {
            var addresses: List<Address>? = null
            try {
                if (location != null) {
                    addresses = Geocoder(
                        BaseApp.getContext(),
                        Locale.getDefault()
                    ).getFromLocation(location.latitude, location.longitude, 1)
                    if (addresses != null && addresses.isNotEmpty()) {
                        Logger2.log(TAG, "获取地址信息：" + addresses[0]?.locality)
                    }
                }
            } catch (e: Exception) {
                // Geocoder failures are swallowed, so stop below still runs.
                e.printStackTrace()
            }

            // stop runs on the main thread after geocoding, whether or not it succeeded.
            withContext(Dispatchers.Main) {
                stop()
            }
        }
    }


    /**
     * 停止定位
     */
    fun stop() {
        locationManager?.removeUpdates(locationListener)
    }

    /**
     * 获取经度
     *
     */
    @JvmStatic
    fun getLongitude(): String {
        // Returns an empty string until a nonzero longitude has been saved by start.
        return ConfigStore.getDefault(BaseApp.getContext()).getString(LOCATION_LONGITUDE, "")
    }

    /**
     * 获取纬度
     *
     */
    @JvmStatic
    fun getLatitude(): String {
        return ConfigStore.getDefault(BaseApp.getContext()).getString(LOCATION_LATITUDE, "")
    }

    /**
     * 请求定位权限的日期
     *
     * @param curTime 当前的时间
     * @return 与已保存的时间不同时返回 true，并保存当前时间
     */
    fun updatePermissionTime(curTime: String): Boolean {
        val saveDate: String? = ConfigStore.getDefault(BaseApp.getContext()).getString(LOCATION_PERMISSION, "")
        // Example: saved "A" and curTime "B" saves "B" and returns true; a second call with "B"
        // then returns false.
        if (saveDate != curTime) {
            ConfigStore.getDefault(BaseApp.getContext()).putString(LOCATION_PERMISSION, curTime)
            return true
        }
        return false
    }

    /**
     * 根据经纬度，计算两点的距离
     */
    fun calculateDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        try {
            Logger2.log(
                TAG,
                "" + lat1 + "lng1:" + lng1 + "lat2:" + lat2 + "lng2:" + lng2
            )
            val radiusLat1 = toRadians(lat1)
            val radiusLat2 = toRadians(lat2)
            // If either latitude is exactly 0, for example on the equator, the method returns 0.0
            // instead of a distance.
            if (radiusLat1 != 0.0 && radiusLat2 != 0.0) {
                val a: Double = radiusLat1 - radiusLat2
                val b: Double = toRadians(lng1) - toRadians(lng2)
                // Haversine formula, which gives the central angle in radians between the two
                // points.
                var s = 2 * asin(
                    Math.sqrt(
                        sin(a / 2).pow(2.0) + cos(radiusLat1) * cos(radiusLat2) * sin(b / 2).pow(2.0)
                    )
                )
                // Multiplying by the radius in kilometres turns the angle into a distance in
                // kilometres.
                s *= EARTH_RADIUS
                // Rounds to four decimal places, for example 12.345678 becomes 123456.78, then
                // 123457, then 12.3457.
                s = (s * 10000.0).roundToLong() / 10000.0
                return s
            }
            return 0.0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0.0
    }

    /**
     * 地理位置发生改变时触发
     */
    @SuppressLint("MissingPermission")
    private val locationListener: LocationListener = object : LocationListener {
        // Only logs the new position; it does not update the fields or ConfigStore.
        override fun onLocationChanged(location: Location) {
            //位置发生变化时记录日志
            if (location != null) {
                Logger2.log(
                    TAG,
                    "监视地理位置变化-经纬度：" + location.longitude.toString() + "   " + location.latitude
                )
            }
        }

        override fun onProviderDisabled(provider: String) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
    }

    /**
     * Example: 180.0 becomes π, and 90.0 becomes π/2.
     */
    private fun toRadians(d: Double): Double {      //转化成弧度
        return d * Math.PI / 180.0
    }
}
