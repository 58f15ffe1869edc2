// Stand-in for the China Telecom EGame service's exit callback (cn.play.dserv), which can't be had.
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
