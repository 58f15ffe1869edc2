/*
 * A map prop whose effect runs the base Prop effect, then calls doSlowDown on the shared Dino
 * instance and shows the Dust effect.
 */
package com.solbelor.xrushpaid.props;

import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.effect.Dust;
import com.solbelor.xrushpaid.map.items.Prop;
import com.solbelor.xrushpaid.util.Utils;

public class DecelerationZone extends Prop
{

    public DecelerationZone()
    {
        super(Utils.getDzTexture());
        bottom = -texture.getHeight();
    }

    public void effect()
    {
        super.effect();
        Dino.getInstance().doSlowDown();
        Dust.show();
    }
}
