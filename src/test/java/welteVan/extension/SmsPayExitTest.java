/*
 * Checks SmsPayExit's back-key dialog against the local RecommendServer. With the recommendation
 * switch on and a document served, the dialog shows banners and a game list and can open the
 * more-games screen. With the switch off, or before any document is served, it is a plain confirm.
 * Each test starts the server, which also sets up billing, and then calls SmsPayExit.init. backKey
 * waits for the fetch to answer and then presses back.
 */
package welteVan.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telbevia.game.runningevil.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import welteVan.billingDemo.SmsPayFactory.SmsExitGameListener;
import welteVan.server.RecommendServer;

@RunWith(RobolectricTestRunner.class)
public class SmsPayExitTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets its own activity, call log and
	 * listener.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> calls = new ArrayList<String>();
	private final SmsExitGameListener listener = new SmsExitGameListener() {
		public void onExitGameConfirmExit() {
			calls.add("exit");
		}

		public void onExitGameCancelExit() {
			calls.add("cancel");
		}
	};
	private RecommendServer server;

	@After
	public void tearDown() {
		// Frees the port and the request threads; the server is started inside each test.
		server.stop();
	}

	/**
	 * Idling after the click lets the dialog's handlers run, and the dismissal check makes sure a
	 * later backKey gets a fresh dialog.
	 */
	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitDialogShowsTheRecommendationsThenCancelsAndQuits() throws Exception {
		// Two banners, three games, page size two; banner 2's package is installed so that
		// clicking its banner opens it.
		server = RecommendServer.start(activity, true);
		server.serveDocument(2, 3, 2);
		ComponentName installed = RecommendServer.install(activity, "test.banner2");
		SmsPayExit.init(activity);

		final AlertDialog dialog = RecommendServer.backKey(listener);
		final BannerLayout banner = dialog.findViewById(R.id.billingSDKbanner);
		// Banner images load asynchronously, so the test waits until both children exist and the
		// second image has arrived.
		RecommendServer.waitUntil(() -> banner.getChildCount() == 2
				&& ((ImageView) banner.getChildAt(1)).getDrawable() != null);
		ListView list = dialog.findViewById(R.id.recommondlistView1);
		// Only the first page shows, which is two of the three games.
		assertEquals(2, list.getAdapter().getCount());
		TextView name = list.getAdapter().getView(1, null, list).findViewById(R.id.game_name);
		assertEquals("Game 2", name.getText().toString());

		banner.getChildAt(1).performClick();
		assertEquals(installed, shadowOf(activity).getNextStartedActivity().getComponent());

		// Cancelling records "cancel" and leaves the process alive.
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("[cancel]", calls.toString());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		// The more-games button stays usable on the cancelled dialog and starts SmsPayMoreGame.
		dialog.findViewById(R.id.moregamebutton).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SmsPayMoreGame.class.getName(), next.getComponent().getClassName());

		// Confirming on a new dialog records "exit" and kills the process.
		click(RecommendServer.backKey(listener), DialogInterface.BUTTON_POSITIVE);
		assertEquals("[cancel, exit]", calls.toString());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void switchedOffTheExitDialogIsAPlainConfirm() throws Exception {
		server = RecommendServer.start(activity, false);
		server.serveDocument(2, 3, 2);
		SmsPayExit.init(activity);

		AlertDialog dialog = RecommendServer.backKey(listener);
		// With the switch off the dialog is a plain confirm showing this message.
		assertEquals("确认退出吗？", shadowOf(dialog).getMessage().toString());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		click(RecommendServer.backKey(listener), DialogInterface.BUTTON_POSITIVE);
		assertEquals("[cancel, exit]", calls.toString());
	}

	@Test
	public void anExitBeforeTheRecommendationsAnswerIsAPlainConfirm() throws Exception {
		server = RecommendServer.start(activity, true);
		// No document is served, so the fetch gets a 404, and showExitDialog is called directly
		// without waiting for the answer.
		SmsPayExit.init(activity);
		SmsPayExit.getInstance().showExitDialog(listener);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("[exit]", calls.toString());
	}

	@Test
	public void aRecreatedActivityShowsTheExitDialog() throws Exception {
		server = RecommendServer.start(activity, false);
		SmsPayExit.init(activity);
		Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
		// Initialising again with a new activity must make later dialogs belong to it.
		SmsPayExit.init(recreated);
		Context owner = RecommendServer.backKey(listener).getContext();
		// A dialog's context may be wrapped, so it is unwrapped down to the Activity before it is
		// compared.
		while (!(owner instanceof Activity)) {
			owner = ((ContextWrapper) owner).getBaseContext();
		}
		assertSame(recreated, owner);
	}
}
