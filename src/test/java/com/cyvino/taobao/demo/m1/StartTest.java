package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the stand-in server up, SplashActivity launched as Android would, the main looper run
 * until the home screen shows, and what that screen shows printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashReachesHomeScreen() {
		NavHomeActivity home = Host.launch(NavHomeActivity.class, Host.startApp());
		// Both the product and category views must be filled before the screen text is worth
		// reading.
		Host.runUntil(() -> NavHomeActivity.getProductView(home).getChildCount() > 0
				&& NavHomeActivity.getCategoryView(home).getChildCount() > 0, 30000);
		String screen = Host.texts(home.getWindow().getDecorView());
		// Printed so the rendered home screen can be read in the test output.
		System.out.println(screen);
		assertTrue(screen, screen.contains("客厅家具"));
	}
}
