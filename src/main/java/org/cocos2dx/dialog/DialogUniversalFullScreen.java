/*
 * Builds a dialog from a layout resource in the transparent commonDiaTrans style and sizes its
 * window to the screen size held in DeviceInfo.
 */
package org.cocos2dx.dialog;

import android.content.Context;

import org.cocos2dx.utils.DeviceInfo;

import zjdgame.ftyx.sky.R;

public class DialogUniversalFullScreen extends DialogUniversal {

	public DialogUniversalFullScreen(Context context, int resLayout,boolean cancelable) {
		super(context, R.style.commonDiaTrans, cancelable);
		setContentView(resLayout);
		getWindow().setLayout(DeviceInfo.ScreenWidth,DeviceInfo.ScreenHeight);
	}

}
