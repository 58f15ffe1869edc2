/*
 * Runs the row of four power-up slots: buying a prop with coins, using one by tapping its slot,
 * and drawing the icons with their stored counts. Each count and the coin total live in encoded
 * preferences under the keys "count0" to "count3" and "coin", mirrored in Profile fields. Each
 * method re-reads the stored value before changing it. buy sets _isContinue, and the next click
 * spends one stored prop and starts the matching Dino buff. init must run before click or draw,
 * because both use the slot position and the texture size it sets.
 */
package com.solbelor.xrushpaid.ui;

import welteVan.billingDemo.SmsPayFactory;

import com.solbelor.glengine.object.fbitmap.Texture2D;
import com.solbelor.glengine.object.fgl.FGL;
import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.util.preference.DefaultPreferenceUtil;
import com.solbelor.xrushpaid.constant.MapConstant;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.resources.XRushResources;

public class PropBar
{
	/**
	 * Sentinel for "no slot hit"; it lies outside 0..3, so the switch in click falls to default.
	 */
	public static final int NONE = 1000;
	private static int _currentProp;
	/**
	 * Set true by buy and reset, cleared by click and init; a click only spends a prop whose count
	 * is below the cap while this is true.
	 */
	public static boolean _isContinue;

	/**
	 * Only this texture's width and height size the hit box of every slot in click, whichever prop
	 * it shows.
	 */
	private static Texture2D _propTexture;
	/**
	 * Anchor of the rightmost slot (prop 3); the other slots sit DIATANCE_PROP*rateX steps to its
	 * left.
	 */
	private static float _left;
	private static float _right;
	private static float _top;
	private static float _bottom;

	/**
	 * Index order matches the prop numbers used by buy and click: 0 fly, 1 fire, 2 magnet, 3
	 * shield.
	 */
	private static Texture2D[] _propTextures = { XRushResources.prop_fly, XRushResources.prop_fire, XRushResources.prop_magnet, XRushResources.prop_dun };

	/**
	 * Returns true when the prop was paid for with 500 coins, false when coins were short and a
	 * payment flow was opened instead.
	 */
	public static boolean buy(int i)
	{
		boolean ret_result=true;
		// Below 500 coins the prop is not granted; a coin purchase is offered instead.
		if (Profile.coin < 500)
		{
			SmsPayFactory.getInstance().pay(Menus.getXRushActivity(), 2, new SmsPayFactory.SmsPurchaseListener()
			{
				@Override
				public void onPurchaseSucceed()
				{
					// Coins are re-read from storage before the 3600 are added, so the stored
					// total, not a stale in-memory one, is what grows.
					Menus.getXRushActivity().runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							Profile.coin = DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "coin", Profile.coin);
							Profile.coin += 3600;
							DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "coin", Profile.coin);
						}
					});
				}

				@Override
				public void onPurchaseInfo(String message)
				{
				}

				@Override
				public void onPurchaseFailed(String message)
				{
				}

				@Override
				public void onPurchaseCanceld()
				{

				}
			}, true);
           // The caller gets false at once; any coins from the purchase arrive later through the
           // callback and do not grant this prop.
           ret_result=false;
		}
		else
		{
			_currentProp = i;

			switch (_currentProp)
			{
			case 0:// 无敌翅膀
				_propTexture = XRushResources.prop_fly;
				i = DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count0", Profile.count0);
				// Adds one up to the cap: a stored 2 becomes 3 while below MAX_PROP_NUM, and a
				// value at or above the cap is written back as exactly MAX_PROP_NUM.
				if (i < MapConstant.MAX_PROP_NUM)
				{
					Profile.count0 = i + 1;
					DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count0", Profile.count0);
				}
				else if (i >= MapConstant.MAX_PROP_NUM)
				{
					Profile.count0 = MapConstant.MAX_PROP_NUM;
					DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count0", Profile.count0);
				}
				// Arms the next click so it may decrement this prop's count.
				_isContinue = true;
				break;
			case 1:// 火焰
				_propTexture = XRushResources.prop_fire;

				i = DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count1", Profile.count1);
				if (i < MapConstant.MAX_PROP_NUM)
				{
					Profile.count1 = i + 1;
					DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count1", Profile.count1);
				}
				else if (i >= MapConstant.MAX_PROP_NUM)
				{
					Profile.count1 = MapConstant.MAX_PROP_NUM;
					DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count1", Profile.count1);
				}
				_isContinue = true;
				break;
			case 2: // 磁铁
				_propTexture = XRushResources.prop_magnet;

				i = DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count2", Profile.count2);
				if (i < MapConstant.MAX_PROP_NUM)
				{
					Profile.count2 = i + 1;
					DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count2", Profile.count2);
				}
				else if (i >= MapConstant.MAX_PROP_NUM)
				{
					Profile.count2 = MapConstant.MAX_PROP_NUM;
					DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count2", Profile.count2);
				}
				_isContinue = true;
				break;
			case 3: // 盾牌
				_propTexture = XRushResources.prop_dun;
				i = DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count3", Profile.count3);
				if (i < MapConstant.MAX_PROP_NUM)
				{
					Profile.count3 = i + 1;
					DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count3", Profile.count3);
				}
				else if (i >= MapConstant.MAX_PROP_NUM)
				{
					Profile.count3 = MapConstant.MAX_PROP_NUM;
					DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count3", Profile.count3);
				}
				_isContinue = true;
				break;
			default:
				break;
			}
			// The 500 is taken from the freshly read stored total and written back at once.
			Profile.coin = DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "coin", Profile.coin);
			Profile.coin -= 500;
			DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "coin", Profile.coin);
		}
		
		return ret_result;
	}

	/**
	 * Finds which slot contains the touch and, if that prop is available, starts its buff. It
	 * always ends disarmed with no current prop.
	 */
	public static void click(float x, float y)
	{
		_currentProp = NONE;

		// Every box spans one texture width to the right of its slot's x, and from _bottom -
		// 20*rateY up by one texture height; the slot at offset 0 is prop 3, and each further step
		// left lowers the prop number by one.
		if (x > _left + MapConstant.DIATANCE_PROP * 0 * ScreenData.rateX
				&& x < (_left + MapConstant.DIATANCE_PROP * 0 * ScreenData.rateX + _propTexture.getWidth()) && y > _bottom - 20f * ScreenData.rateY
				&& y < _bottom - 20f * ScreenData.rateY + _propTexture.getHeight())
		{
			_currentProp = 3;
		}
		else if (x > _left - MapConstant.DIATANCE_PROP * 1 * ScreenData.rateX
				&& x < (_left - MapConstant.DIATANCE_PROP * 1 * ScreenData.rateX + _propTexture.getWidth()) && y > _bottom - 20f * ScreenData.rateY
				&& y < _bottom - 20f * ScreenData.rateY + _propTexture.getHeight())
		{
			_currentProp = 2;
		}
		else if (x > _left - MapConstant.DIATANCE_PROP * 2 * ScreenData.rateX
				&& x < (_left - MapConstant.DIATANCE_PROP * 2 * ScreenData.rateX + _propTexture.getWidth()) && y > _bottom - 20f * ScreenData.rateY
				&& y < _bottom - 20f * ScreenData.rateY + _propTexture.getHeight())
		{
			_currentProp = 1;
		}
		else if (x > _left - MapConstant.DIATANCE_PROP * 3 * ScreenData.rateX
				&& x < (_left - MapConstant.DIATANCE_PROP * 3 * ScreenData.rateX + _propTexture.getWidth()) && y > _bottom - 20f * ScreenData.rateY
				&& y < _bottom - 20f * ScreenData.rateY + _propTexture.getHeight())
		{
			_currentProp = 0;
		}

		int i;

		switch (_currentProp)
		{
		case 0:
			i = DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count0", Profile.count0);
			// Spends one prop only when the stored count is between 1 and cap-1 and buy or reset
			// armed the bar; e.g. count 3 with _isContinue true becomes 2 and the buff starts,
			// while count 0 does nothing.
			if (i >= 1 && i < MapConstant.MAX_PROP_NUM && _isContinue)
			{
				Profile.count0 = i - 1;
				DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count0", Profile.count0);
				Dino.getInstance().startBuff(Dino.BUFF_SUPERMAN);
			}
			else if (i >= MapConstant.MAX_PROP_NUM)
			{
				// At or above the cap the buff starts without decrementing, and _isContinue is not
				// checked.
				Dino.getInstance().startBuff(Dino.BUFF_SUPERMAN);
			}
			break;
		case 1: // 火焰
			i = DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count1", Profile.count1);
			if (i >= 1 && i < MapConstant.MAX_PROP_NUM && _isContinue)
			{
				Profile.count1 = i - 1;
				DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count1", Profile.count1);
				Dino.getInstance().startBuff(Dino.BUFF_FIRE);
			}
			else if (i >= MapConstant.MAX_PROP_NUM)
			{
				Dino.getInstance().startBuff(Dino.BUFF_FIRE);
			}
			break;
		case 2: // 磁铁
			i = DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count2", Profile.count2);

			if (i >= 1 && i < MapConstant.MAX_PROP_NUM && _isContinue)
			{
				Profile.count2 = i - 1;
				DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count2", Profile.count2);
				Dino.getInstance().startBuff(Dino.BUFF_MAGNET);
			}
			else if (i >= MapConstant.MAX_PROP_NUM)
			{
				Dino.getInstance().startBuff(Dino.BUFF_MAGNET);
			}
			break;
		case 3: // 盾牌
			i = DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count3", Profile.count3);

			if (i >= 1 && i < MapConstant.MAX_PROP_NUM && _isContinue)
			{
				Profile.count3 = i - 1;
				DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count3", Profile.count3);
				Dino.getInstance().startBuff(Dino.BUFF_DUN);
			}
			else if (i >= MapConstant.MAX_PROP_NUM)
			{
				Dino.getInstance().startBuff(Dino.BUFF_DUN);
			}
			break;
		default:
			break;

		}
		// Disarming here means another tap spends nothing until buy or reset sets _isContinue
		// again, unless the count is at the cap.
		_currentProp = NONE;
		_isContinue = false;
	}

	/**
	 * Clamps all four stored counts into 0..MAX_PROP_NUM, then draws the icons and their counts.
	 */
	public static void draw(FGL fgl)
	{
		// Each stored count is clamped here and written back, so draw also repairs out-of-range
		// values such as a negative count.
		if (DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count0", Profile.count0) <= 0)
		{
			Profile.count0 = 0;
			DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count0", Profile.count0);
		}
		else if (DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count0", Profile.count0) >= MapConstant.MAX_PROP_NUM)
		{
			Profile.count0 = MapConstant.MAX_PROP_NUM;
			DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count0", Profile.count0);
		}

		if (DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count1", Profile.count1) <= 0)
		{
			Profile.count1 = 0;
			DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count1", Profile.count1);
		}
		else if (DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count1", Profile.count1) >= MapConstant.MAX_PROP_NUM)
		{
			Profile.count1 = MapConstant.MAX_PROP_NUM;
			DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count1", Profile.count1);
		}

		if (DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count2", Profile.count2) <= 0)
		{
			Profile.count2 = 0;
			DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count2", Profile.count2);
		}
		else if (DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count2", Profile.count2) >= MapConstant.MAX_PROP_NUM)
		{
			Profile.count2 = MapConstant.MAX_PROP_NUM;
			DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count2", Profile.count2);
		}

		if (DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count3", Profile.count3) <= 0)
		{
			Profile.count3 = 0;
			DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count3", Profile.count3);
		}
		else if (DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count3", Profile.count3) >= MapConstant.MAX_PROP_NUM)
		{
			Profile.count3 = MapConstant.MAX_PROP_NUM;
			DefaultPreferenceUtil.setIntEncode(Profile.getProfileContext(), "count3", Profile.count3);
		}

		for (int i = 0; i < 4; i++)
		{
			// Icon x positions match the hit boxes in click: prop 0 three steps left of _left,
			// prop 3 at _left.
			fgl.drawTexture(_propTextures[0], _left - MapConstant.DIATANCE_PROP * 3 * ScreenData.rateX, _bottom - 20f * ScreenData.rateY);
			fgl.drawTexture(_propTextures[1], _left - MapConstant.DIATANCE_PROP * 2 * ScreenData.rateX, _bottom - 20f * ScreenData.rateY);
			fgl.drawTexture(_propTextures[2], _left - MapConstant.DIATANCE_PROP * 1 * ScreenData.rateX, _bottom - 20f * ScreenData.rateY);
			fgl.drawTexture(_propTextures[3], _left - MapConstant.DIATANCE_PROP * 0 * ScreenData.rateX, _bottom - 20f * ScreenData.rateY);

			// Labels use fixed offsets of -200, -120, -40 and +40 times rateX from _left, and sit
			// 20*rateY below the icons' drawn y.
			fgl.drawText(String.valueOf(DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count0", Profile.count0)), _left - 200 * ScreenData.rateX,
					_bottom - 40 * ScreenData.rateY, XRushResources.font);
			fgl.drawText(String.valueOf(DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count1", Profile.count1)), _left - 120 * ScreenData.rateX,
					_bottom - 40 * ScreenData.rateY, XRushResources.font);
			fgl.drawText(String.valueOf(DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count2", Profile.count2)), _left - 40 * ScreenData.rateX,
					_bottom - 40 * ScreenData.rateY, XRushResources.font);
			fgl.drawText(String.valueOf(DefaultPreferenceUtil.getIntDecode(Profile.getProfileContext(), "count3", Profile.count3)), _left + 40 * ScreenData.rateX,
					_bottom - 40 * ScreenData.rateY, XRushResources.font);

		}
	}

	/**
	 * Places the bar at 750*rateX, 400*rateY and takes the slot size from the fly texture; this
	 * must run before click or draw.
	 */
	public static void init()
	{
		_currentProp = NONE;
		_propTexture = XRushResources.prop_fly;
		_left = 750 * ScreenData.rateX;
		_right = _left + _propTexture.getWidth();
		_bottom = 400 * ScreenData.rateY;
		_top = _bottom + _propTexture.getHeight();
		_isContinue = false;
	}

	/**
	 * Re-arms the bar so the next tap may spend one prop without a purchase.
	 */
	public static void reset()
	{
		_currentProp = NONE;
		_isContinue = true;
	}

}
