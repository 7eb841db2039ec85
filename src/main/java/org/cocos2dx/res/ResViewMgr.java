package org.cocos2dx.res;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.utils.DeviceInfo;

public class ResViewMgr {
	// The layouts are drawn for an 800 x 480 screen.
	private static final float DESIGN_WIDTH = 800f;
	private static final float DESIGN_HEIGHT = 480f;

	/**
	 * Scales the views inside v to the screen: fixed widths and heights, margins and text sizes.
	 * v keeps its own size; with deep the nested groups are scaled too.
	 */
	public static void viewScaleOperate(View v, boolean deep) {
		if (!(v instanceof ViewGroup))
			return;
		// One factor for both axes, fitting the smaller side: 400 x 240 gives 0.5, and 1280 x 720
		// gives min(1.6, 1.5) = 1.5. Before DeviceInfo is set, this is 0.
		float scale = Math.min(DeviceInfo.ScreenWidth / DESIGN_WIDTH, DeviceInfo.ScreenHeight / DESIGN_HEIGHT);
		ViewGroup group = (ViewGroup) v;
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			// Only fixed sizes; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative and stay
			// unchanged.
			if (lp.width > 0)
				lp.width = (int) (lp.width * scale);
			if (lp.height > 0)
				lp.height = (int) (lp.height * scale);
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
				mlp.setMargins((int) (mlp.leftMargin * scale), (int) (mlp.topMargin * scale),
						(int) (mlp.rightMargin * scale), (int) (mlp.bottomMargin * scale));
			}
			// Setting the params again makes the child lay itself out with the new sizes.
			child.setLayoutParams(lp);
			if (child instanceof TextView) {
				TextView text = (TextView) child;
				// getTextSize is in pixels, so the unit must be px; the default unit (sp) would
				// scale the size a second time.
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
			}
			if (deep)
				viewScaleOperate(child, true);
		}
	}
}
