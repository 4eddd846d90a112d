/*
 * Reads device identifiers from the global application context: the telephony device id, the IMEI
 * and the Android ID. Each call queries the platform afresh. Every failure path ends in an empty
 * string, whether READ_PHONE_STATE is missing, the API level is too old for the IMEI, or an
 * exception is thrown; exceptions are also logged.
 */
package com.garradex.miya.service.report

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.dalvenix.core.CoreValue
import com.dalvenix.core.log.Logger
import pub.devrel.easypermissions.EasyPermissions

object ReportDeviceUtil {
    private const val TAG = "ReportDeviceUtil"

    @SuppressLint("MissingPermission")
    @JvmStatic
    public fun getOriginDeviceId(): String {
        try {
            val context = CoreValue.gContext.applicationContext
            val phone = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // A null from deviceId fails Kotlin's non-null return check, throws inside the try and
            // so also ends in the empty string.
            if (EasyPermissions.hasPermissions(CoreValue.gContext, Manifest.permission.READ_PHONE_STATE)) {
                return phone.deviceId
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(TAG, "initDeviceId failed lost promission")
        }
        return ""
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getOriginIMEI(): String {
        try {
            val context = CoreValue.gContext.applicationContext
            val phone = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // TelephonyManager.getImei exists only from API 26, so older devices skip the call.
            if (EasyPermissions.hasPermissions(CoreValue.gContext, Manifest.permission.READ_PHONE_STATE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return phone.imei
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(TAG, "initIMEI failed lost promission")
        }
        return ""
    }

    @JvmStatic
    fun getAndroidId(): String {
        try {
            // No permission check is needed here; a null result likewise throws and is caught.
            return Settings.Secure.getString(CoreValue.gContext.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(TAG, "getAndroidId failed!")
        }
        return ""
    }
}
