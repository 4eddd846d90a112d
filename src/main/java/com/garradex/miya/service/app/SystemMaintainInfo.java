/*
 * Plain mutable holder for a maintenance notice: a foreground flag that starts true, plus device
 * and content strings, each read and set through a getter and setter with no checks.
 */
package com.garradex.miya.service.app;

public class SystemMaintainInfo {
	private boolean mIsForground = true;
	private String mDevice;
	private String mContent;

	public SystemMaintainInfo() {
	}

	public boolean isForground() {
		return mIsForground;
	}

	public void setForground(boolean mIsForground) {
		this.mIsForground = mIsForground;
	}

	public String getDevice() {
		return mDevice;
	}

	public void setDevice(String mDevice) {
		this.mDevice = mDevice;
	}

	public String getContent() {
		return mContent;
	}

	public void setContent(String mContent) {
		this.mContent = mContent;
	}
}
