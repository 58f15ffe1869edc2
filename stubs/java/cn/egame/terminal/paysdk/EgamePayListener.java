// Stand-in for the China Telecom EGame pay SDK's listener (cn.egame.terminal.paysdk), which can't be had.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorCode);
}
