/*
 * Holds an image resource id with an app's display name and package name; the constructor sets all
 * three and they are only read back afterwards.
 */
package com.mellavo.dailyabworkout.data;

public class AppInformation {
	private int imageId;
	private String appName;
	private String appPackageName;

	public AppInformation(int imageId, String appName, String appPackageName) {

		this.imageId = imageId;
		this.appName = appName;
		this.appPackageName = appPackageName;
	}

	public int getImageId() {
		return imageId;
	}

	public String getAppName() {

		return appName;
	}

	public String getAppPackageName() {
		return appPackageName;
	}
}
