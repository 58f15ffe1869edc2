/*
 * A map group that takes its fruits and props from a grid through Utils.topMapCreater, spans the
 * full screen width and sits at a fixed height scaled by rateY.
 */
package com.solbelor.xrushpaid.map;

import com.solbelor.glengine.screendata.ScreenData;
import com.solbelor.xrushpaid.util.Utils;

public class TopMap extends MapGroup {
	public TopMap(int[][] map) {
		MapGroup temp = Utils.topMapCreater(map);
		arrFruits = temp.arrFruits;
		arrProps = temp.arrProps;

		groupLeft = 0;
		groupBottom = 1180 * ScreenData.rateY;
		groupBottomInit = groupBottom;

		width = ScreenData.screenWidth;
	}

	@Override
	public void reset() {
		super.reset();
	}
}
