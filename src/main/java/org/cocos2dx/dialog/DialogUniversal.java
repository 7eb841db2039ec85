/*
 * Makes a themed Dialog with no title bar, whose cancelling by the back key follows the cancelable
 * flag.
 */
package org.cocos2dx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class DialogUniversal extends Dialog {

	public DialogUniversal(Context context, int theme, boolean cancelable) {
		super(context, theme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(cancelable);
	}

}
