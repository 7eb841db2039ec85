package zjdgame.ftyx.sky;

import org.cocos2dx.utils.DeviceInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's start: Sky started under Robolectric, its host here, against the order server
 * that the setting names. Prints what the start set. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
public class StartSky {

	@Test
	public void start() throws Exception {
		Robolectric.buildActivity(Sky.class).setup();
		try {
			SkyStarter.waitFor(() -> Sky.recharge_type != 0);
		} catch (AssertionError noAnswer) {
			System.out.println("no recharge way came from the order server");
		}
		System.out.println("screen " + DeviceInfo.ScreenWidth + " x " + DeviceInfo.ScreenHeight
				+ ", operator " + Sky.operator + ", user id " + Sky.UserID + ", IP " + Sky.phoneIP
				+ ", recharge way " + Sky.recharge_type);
	}
}
