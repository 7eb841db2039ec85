/*
 * Builds a dialog in the commonDia style from either a layout resource or a ready view. When it is
 * built from a view, that view is also kept in m_fv.
 */
package org.cocos2dx.dialog;

import android.content.Context;
import android.view.View;

import zjdgame.ftyx.sky.R;

public class DialogUniversalWrapContent extends DialogUniversal{
	
	public DialogUniversalWrapContent(Context context, int resLayout,boolean cancelable) {
		super(context, R.style.commonDia, cancelable);
		this.setContentView(resLayout);
	}
	public View m_fv;
	public DialogUniversalWrapContent(Context context, View v,boolean cancelable) {
		super(context, R.style.commonDia, cancelable);
		m_fv = v;
		this.setContentView(v);
	}

}
