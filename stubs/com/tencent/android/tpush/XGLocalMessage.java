// Stand-in for the XG push SDK's local message (see XGPushManager).
package com.tencent.android.tpush;

/**
 * Stores the values for XGPushManager to read; hour and minute start at 00.
 */
public class XGLocalMessage {
	int type;
	int actionType;
	String title;
	String content;
	String date;
	String hour = "00";
	String min = "00";

	public void setType(int type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public void setMin(String min) {
		this.min = min;
	}

	public void setAction_type(int actionType) {
		this.actionType = actionType;
	}
}
