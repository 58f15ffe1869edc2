// Stands in for a player's device: boots the game on Robolectric through host.Host and plays a
// small script (the start). Run: mvn -q -B test -Dtest=host.HostRun -Dscript='...' (or a file).
package host;

import com.solbelor.xrushpaid.controller.GameController;
import com.solbelor.xrushpaid.dino.Dino;
import com.solbelor.xrushpaid.map.MapManager;
import com.solbelor.xrushpaid.score.Score;
import com.solbelor.xrushpaid.ui.Loading;
import com.solbelor.xrushpaid.ui.Menus;
import com.solbelor.xrushpaid.ui.Profile;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Script commands, one per line or separated by ';' ('#' starts a comment):
 * loaded (frames until the loading screen is gone), frames N, tap X Y, hold X Y N (frames),
 * back, home (leave for the home screen and come back), click ID_NAME [ROW] (an Android view, or
 * row ROW of that list),
 * button positive|negative|neutral (of the dialog).
 * Points are screen pixels of the 854x480 display, y counted from the top.
 */
@RunWith(RobolectricTestRunner.class)
public class HostRun {
	private static final String DEFAULT_SCRIPT = "loaded; frames 30";
	private static final long LOAD_LIMIT_MILLIS = 120000;

	private Host _host;
	private String _lastScreen = "";

	@Test
	public void run() throws Exception {
		String script = System.getProperty("script", DEFAULT_SCRIPT);
		if (new File(script).isFile()) {
			script = new String(Files.readAllBytes(new File(script).toPath()), "UTF-8");
		}
		_host = new Host(System.out);
		_host.start();
		for (String line : script.split("[;\n]")) {
			String command = line.replaceAll("#.*", "").trim();
			if (command.length() > 0) {
				System.out.println("> " + command);
				perform(command.split("\\s+"));
				report();
			}
		}
	}

	private void perform(String[] c) {
		switch (c[0]) {
		case "loaded":
			long end = System.currentTimeMillis() + LOAD_LIMIT_MILLIS;
			while (!GameController.isInited && System.currentTimeMillis() < end && _host.top() != null) {
				_host.frames(1);
				report();
			}
			break;
		case "frames":
			_host.frames(Integer.parseInt(c[1]));
			break;
		case "tap":
			_host.tap(Float.parseFloat(c[1]), Float.parseFloat(c[2]));
			break;
		case "hold":
			_host.hold(Float.parseFloat(c[1]), Float.parseFloat(c[2]), Integer.parseInt(c[3]));
			break;
		case "back":
			_host.back();
			break;
		case "home":
			_host.away();
			break;
		case "click":
			if (c.length > 2) {
				_host.clickItem(c[1], Integer.parseInt(c[2]));
			} else {
				_host.click(c[1]);
			}
			break;
		case "button":
			_host.button(c[1]);
			break;
		default:
			throw new IllegalArgumentException("unknown command: " + c[0]);
		}
	}

	/** Prints what the game screen shows whenever it changes. */
	private void report() {
		String screen = screen();
		if (!screen.equals(_lastScreen)) {
			_lastScreen = screen;
			System.out.println("[frame " + _host.frames() + "] " + screen);
		}
	}

	private static String screen() {
		if (!GameController.isInited) {
			return "loading " + (int) (Loading.rate * 100) + "%";
		}
		StringBuilder s = new StringBuilder();
		if (Menus.pageHelp.isVisible()) {
			s.append("help page; ");
		}
		if (Menus.shopCoins.isVisible()) {
			s.append("shop (coins ").append(Profile.coin).append("); ");
		}
		if (Menus.replay.isVisible()) {
			s.append("score board (score ").append(Score.score).append(", record ").append(Profile.record)
					.append("); ");
		} else if (Menus.resume.isVisible()) {
			s.append("pause menu; ");
		} else if (Menus.menu.isVisible()) {
			s.append("main menu; ");
		} else if (MapManager.isVisible) {
			Dino dino = Dino.getInstance();
			s.append(Dino.GAME_START ? "ready to run" : dino.isDied ? "the dino is dead"
					: "running (score " + Score.score / 100 * 100 + "+, fruit " + Score.fruitNum + ", level "
							+ Score.levelNum + ")");
		}
		return s.toString().replaceAll("; $", "");
	}
}
