/*
 * Robolectric tests of the reminders screen opened from the title bar. Before registration an
 * overlay asks for an e-mail address and the add control only shows a toast. The first test runs a
 * local HttpServer at the port and path of url_registrazione. It checks that a valid address
 * activates the app, hides the overlay and is posted to that server as a form-encoded body.
 */
package com.ixmero.urolife.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.ixmero.urolife.AppTestSupport;
import com.ixmero.urolife.R;
import com.ixmero.urolife.UrolifeApp;
import com.ixmero.urolife.activity.MainActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReminderRegistrationTest {

	static MainActivity openReminders() {
		MainActivity main = AppTestSupport.startAgreed();
		main.findViewById(R.id.titlebar_reminder).performClick();
		AppTestSupport.idle();
		return main;
	}

	@Test
	public void aGoodAddressIsSavedSentAndHidesTheOverlay() throws Exception {
		// Holds one request body, so the test thread can wait for what the server thread received.
		BlockingQueue<String> received = new ArrayBlockingQueue<String>(1);
		URL url = new URL(AppTestSupport.application().getString(R.string.url_registrazione));
		// Binds to url_registrazione's own port on loopback, so that URL must name an explicit
		// port; otherwise getPort returns -1 and the address cannot be created.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), url.getPort()), 0);
		server.createContext(url.getPath(), exchange -> {
			received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// Answers 200 with no body; a length of -1 tells the server no content follows.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			MainActivity main = openReminders();
			UrolifeApp app = (UrolifeApp) main.getApplication();
			View overlay = main.findViewById(R.id.reminder_mail_overlay);
			EditText mail = main.findViewById(R.id.reminder_mail);
			assertEquals(View.VISIBLE, overlay.getVisibility());
			assertEquals(View.GONE, main.findViewById(R.id.titlebar_add).getVisibility());

			mail.setText("mario.rossi");
			main.findViewById(R.id.reminder_ok).performClick();
			// The refused address leaves the overlay up and the app inactive, with the error
			// string shown on the field.
			assertEquals(main.getString(R.string.reminder_mail_errata), mail.getError().toString());
			assertFalse(app.isActive());
			assertEquals(View.VISIBLE, overlay.getVisibility());

			mail.setText("mario.rossi@esempio.it");
			main.findViewById(R.id.reminder_ok).performClick();
			assertTrue(app.isActive());
			assertEquals(View.GONE, overlay.getVisibility());
			assertEquals(View.VISIBLE, main.findViewById(R.id.titlebar_add).getVisibility());
			// The @ arrives as %40 because the body is form-encoded; poll waits at most 10 seconds
			// and returns null if nothing came, failing the assert instead of hanging.
			assertEquals("mail=mario.rossi%40esempio.it", received.poll(10, TimeUnit.SECONDS));
		} finally {
			// Stopping in finally frees the port even when an assert fails.
			server.stop(0);
		}
	}

	@Test
	public void beforeRegistrationTheAddControlOnlyAsksToRegister() {
		MainActivity main = openReminders();
		main.findViewById(R.id.titlebar_add).performClick();
		assertEquals(main.getString(R.string.reminder_registrati_toast), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
