/*
 * A pickup prop that starts BUFF_DUN on the Dino when touched; it hides itself and counts a bonus
 * only when startBuff reports success, so a refused buff leaves it in place.
 */
package com.solbelor.xrushpaid.props;

import com.solbelor.xrushpaid.achivement.AchievementManager;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.map.items.Prop;
import com.solbelor.xrushpaid.resources.XRushResources;

public class PropDun extends Prop
{

    public PropDun()
    {
        super(XRushResources.prop_dun);
    }

    public void effect()
    {
        super.effect();
        if (Dino.getInstance().startBuff(Dino.BUFF_DUN))
        {
            isVisible = false;
            AchievementManager.bonusesCounter++;
        }
    }

}
