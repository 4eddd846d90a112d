package com.garradex.miya.service.app.basicmgr;

import android.app.Activity;

public interface IDeviceManager {

	/**
	 * DeviceManager leaves NULL when neither the operator name nor the IMSI prefix matched.
	 */
	enum PhoneType {
		/**
		 * 中国移动
		 */
		CMCC,
		/**
		 * 中国联通
		 */
		CUCC,
		/**
		 * 中国电信
		 */
		CTCC, NULL
	}

	/**
	 * get device id
	 */
	String getDeviceId();

	/**
	 * Get current phone type
	 */
	PhoneType getCurrentPhoneType();

	/**
	 * init phone
	 */
	void initPhone();

	void init(Activity app);

}
