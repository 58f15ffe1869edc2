/*
 * Opens the shop before each test and buys its offers: a tap starts an order, nothing is granted
 * until Billing.payLatestOrder completes it, and the grant is then checked both in Profile and in
 * the encoded preferences that stored reads. The game's screens persist across tests in statics,
 * so openShop walks from the main menu to the shop only when the shop is not already showing.
 */
package com.solbelor.xrushpaid.payActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solbelor.glengine.sprite.BaseSprite;
import com.solbelor.glengine.ui.FView;
import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.solbelor.xrushpaid.XRush;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.controller.GameController;
import com.solbelor.xrushpaid.ui.Menus;
import com.solbelor.xrushpaid.ui.Profile;
import com.solbelor.xrushpaid.ui.ShopIndicator;

import host.Host;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import welteVan.billingDemo.Billing;

/** The shop's paid offers, bought the way a player does: main menu, play, the shop bird. */
@RunWith(RobolectricTestRunner.class)
public class ShopPayTest {
	private Host host;

	@Before
	public void openShop() {
		host = new Host(System.out);
		host.start();
		// Loading runs on its own thread: wait for it in real time, frame after frame.
		for (long end = System.currentTimeMillis() + 120000; !GameController.isInited && System.currentTimeMillis() < end;) {
			host.frames(1);
		}
		// Skipped when an earlier test left the shop open.
		if (!Menus.shopCoins.isVisible()) {
			// The game keeps its screens across launches: leave any run as the pause menu's exit does.
			Menus.replayExit();
			Menus.gameExit();
			tap("_play");
			// The shop bird is a private sprite; its centre is measured from the bottom, so y is
			// flipped for the host.
			BaseSprite bird = ReflectionHelpers.getStaticField(ShopIndicator.class, "_board");
			host.tap(bird.getCenterX(), Host.HEIGHT - bird.getCenterY());
		}
		assertTrue(Menus.shopCoins.isVisible());
	}

	private void tap(String menuView) {
		// A menu view found by its static field name, tapped at its centre with y flipped, then
		// one frame so the game handles the tap.
		FView v = ReflectionHelpers.getStaticField(Menus.class, menuView);
		host.tap(v.getLeft() + v.getWidth() / 2, Host.HEIGHT - v.getBottom() - v.getHeight() / 2);
		host.frames(1);
	}

	private static int stored(String key) {
		// -1 marks a key that was never saved.
		return DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), key, -1);
	}

	@Test
	public void coinPacksGrantTheirCoinsOnlyWhenPaid() {
		tap("_coinsShop");
		// Coins granted by each pack, in the order of coin0 to coin3.
		int[] grants = { 1000, 3600, 8400, 16000 };
		for (int i = 0; i < 4; i++) {
			int coin = Profile.coin;
			int bought = Profile.buyCoinCount;
			tap("coin" + i);
			// No coins before the order is paid.
			assertEquals(coin, Profile.coin);
			Billing.payLatestOrder();
			assertEquals(coin + grants[i], Profile.coin);
			assertEquals(coin + grants[i], stored("coin"));
			// first_buy_coin counts paid coin purchases, one more per pack.
			assertEquals(bought + 1, stored("first_buy_coin"));
		}
	}

	@Test
	public void oneTimeCoinOffersGrantOnceAndThenStayClosed() {
		tap("_coinsShop");
		// The first-buy offer grants 3000 coins and two each of count0 and count3, and marks
		// first_buy_coin as 1.
		tap("firstCoin");
		assertTrue(host.top() instanceof FirstBuyCoin);
		int coin = Profile.coin;
		host.click("first_buy_coin");
		host.frames(1);
		assertEquals(coin, Profile.coin);
		assertEquals(0, stored("count0"));
		Billing.payLatestOrder();
		assertEquals(coin + 3000, stored("coin"));
		assertEquals(2, stored("count0"));
		assertEquals(2, stored("count3"));
		assertEquals(1, stored("first_buy_coin"));
		host.click("first_close_coin");
		assertTrue(host.top() instanceof XRush);
		// Once bought, the offer no longer opens.
		tap("firstCoin");
		assertTrue(host.top() instanceof XRush);

		// The big coin bag grants 16000 coins once, marked by coin_big_gift, after which tapping
		// it opens nothing.
		tap("coinBigGiftBag");
		assertTrue(host.top() instanceof BuyCoinGift);
		host.click("buy_coin");
		host.frames(1);
		assertTrue(host.top() instanceof BuyCoinGift);
		assertEquals(coin + 3000, Profile.coin);
		Billing.payLatestOrder();
		host.frames(1);
		assertTrue(host.top() instanceof XRush);
		assertEquals(coin + 3000 + 16000, stored("coin"));
		assertEquals(1, stored("coin_big_gift"));
		tap("coinBigGiftBag");
		assertTrue(host.top() instanceof XRush);
	}

	@Test
	public void propTabOffersGrantPropsOnlyWhenPaid() {
		tap("_propsShop");
		tap("propBigGiftBag");
		assertTrue(host.top() instanceof BuyPropGift);
		host.click("buy_prop");
		host.frames(1);
		// count1 stays 0 until payment; paying raises each of the four counts to 3.
		assertEquals(0, stored("count1"));
		Billing.payLatestOrder();
		for (int i = 0; i < 4; i++) {
			assertEquals(3, stored("count" + i));
		}
		// Entered from the shop: closing goes back to the shop.
		host.click("close_prop");
		assertTrue(host.top() instanceof XRush);
		assertTrue(Menus.shopCoins.isVisible());
		assertFalse(Menus.replay.isVisible());

		String[] forever = { "_foreverBuyPropFly", "_foreverBuyPropFire", "_foreverBuyPropMagnet", "_foreverBuyPropDun" };
		for (int i = 0; i < 4; i++) {
			tap(forever[i]);
			assertEquals(3, stored("count" + i));
			Billing.payLatestOrder();
			// Each forever offer adds MAX_PROP_NUM to its count.
			assertEquals(3 + MapConstant.MAX_PROP_NUM, stored("count" + i));
		}
	}

	@Test
	public void propWithCoinsShortOffersPayTwo() {
		// With under 500 coins, tapping a prop opens a paid order instead of spending coins;
		// paying it grants 3600 coins while count0 stays 0.
		int coin = Profile.coin;
		assertTrue(coin < 500);
		tap("_propsShop");
		tap("_propFly");
		List<ShadowLog.LogItem> orders = ShadowLog.getLogsForTag("***** SmsPayCMCC_MM *****");
		assertEquals("paycode: 00000000000003", orders.get(orders.size() - 1).msg);
		assertEquals(coin, Profile.coin);
		Billing.payLatestOrder();
		assertEquals(coin + 3600, stored("coin"));
		assertEquals(0, stored("count0"));
	}
}
