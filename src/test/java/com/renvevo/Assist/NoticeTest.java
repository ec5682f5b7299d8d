/*
 * Runs the app against a local HTTP server that serves notice and ad-setting files, reached by
 * setting the gostop.settings.url property, and checks the notice dialog and the ad values that
 * were read. launch writes both files under a temporary folder, zeroes the ad fields, starts the
 * server and the app, and waits for the answers before the title scene's first frame. The last
 * test serves the notice from its own handler, which holds the reply back until the title scene is
 * up. Each test brings up its own server, which @After stops.
 */
package com.renvevo.Assist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renvevo.TestApp;
import com.renvevo.Activity.AppStartActivity;
import com.renvevo.Scene.Scene_Logo;
import com.sun.net.httpserver.HttpServer;
import com.vallenix.ads.Ads;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.cocos2d.nodes.CCDirector;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import settings.SettingsServer;

/** The notice and ad settings from the settings server. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	HttpServer server;
	AppStartActivity activity;

	@After
	public void stopServer() {
		// Cleared so that later tests are not sent to this test's server port.
		System.clearProperty("gostop.settings.url");
		if (server != null) server.stop(0);
	}

	/** Starts the app against the server and returns the notice dialog, or null. */
	AlertDialog launch(String notice) throws Exception {
		// The last test serves the same /site/827/notice path by hand, so these files are answered
		// by their path under the folder root.
		File site = new File(folder.getRoot(), "site/827");
		site.mkdirs();
		Files.write(new File(site, "notice").toPath(), notice.getBytes("UTF-8"));
		// The ad settings are a 전면빈도 of 5, a 2순위 of 2, and ten slots alternating 12 at even
		// indexes and 10 at odd ones, which the first test expects back in m_Slot.
		StringBuilder ad = new StringBuilder("{전면빈도}5{/전면빈도}{2순위}2{/2순위}");
		for (int i = 0; i < 10; i++) ad.append(String.format("{전면슬롯%d}%d{/전면슬롯%d}", i, i % 2 == 0 ? 12 : 10, i));
		Files.write(new File(site, "ad107").toPath(), ad.toString().getBytes("UTF-8"));
		// Zeroed first, so the values asserted later can only have come from the server's answer.
		Arrays.fill(Ads.GetInstance().m_Slot, 0);
		Ads.카울리실패시광고 = 0;
		// Port 0 lets the system choose a free port, which is then read back into the property.
		server = SettingsServer.start(0, folder.getRoot());
		System.setProperty("gostop.settings.url", "http://127.0.0.1:" + server.getAddress().getPort());
		activity = TestApp.Start();
		// The title scene enters at the first frame and asks for the notice then, so the answers
		// are taken in first: idle() runs what is due without moving the clock to that frame.
		for (int i = 0; i < 250 && (AppSet.GetInstance().제목 == null || S.G.m_i광고노출빈도 != 5); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails here, instead of later, if the ad answer never arrived.
		assertEquals(5, S.G.m_i광고노출빈도);
		TestApp.Run(100);
		// After 100 steps, the running scene's first child must be the title scene.
		assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof Scene_Logo);
		// Returns null when no dialog was shown at all, which is what the version test expects.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void oneButtonNoticeOnTitleAndAdSettingsRead() throws Exception {
		AlertDialog d = launch("{노출}1{/노출}{버전}118{/버전}{제목}알림{/제목}{내용}점검{/내용}{버튼개수}1{/버튼개수}{버튼1}닫기{/버튼1}");
		assertTrue(d.isShowing());
		assertEquals("알림", shadowOf(d).getTitle().toString());
		assertEquals("닫기", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// A one-button notice sets only the positive button, so the negative button stays GONE.
		assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		assertArrayEquals(new int[] { 12, 10, 12, 10, 12, 10, 12, 10, 12, 10 }, Ads.GetInstance().m_Slot);
		assertEquals(2, Ads.카울리실패시광고);
	}

	@Test
	public void twoButtonNoticeOpensItsLink() throws Exception {
		// With two buttons, 버튼1 goes on the negative button and 버튼2, which carries the link, goes
		// on the positive one.
		AlertDialog d = launch("{노출}1{/노출}{제목}알림{/제목}{내용}새 버전{/내용}{버튼개수}2{/버튼개수}"
				+ "{버튼1}닫기{/버튼1}{버튼2}보기{/버튼2}{버튼2링크}https://notice.example/new{/버튼2링크}");
		assertEquals("닫기", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the click's work run before the started activity is read.
		TestApp.Run(20);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://notice.example/new", intent.getDataString());
	}

	@Test
	public void versionAtInstalledCodeHidesNotice() throws Exception {
		// This is the same notice as the first test, but with 117 in 버전 instead of 118, and no
		// dialog appears.
		assertNull(launch("{노출}1{/노출}{버전}117{/버전}{제목}알림{/제목}{내용}점검{/내용}{버튼개수}1{/버튼개수}{버튼1}닫기{/버튼1}"));
	}

	@Test
	public void noticeAnsweredAfterTitleEnteredShowsWhenItArrives() throws Exception {
		// The handler waits on this latch, so the notice reply cannot arrive before the title
		// scene has been checked.
		final CountDownLatch titleEntered = new CountDownLatch(1);
		final byte[] notice = "{노출}1{/노출}{제목}알림{/제목}{내용}점검{/내용}{버튼개수}1{/버튼개수}{버튼1}닫기{/버튼1}".getBytes("UTF-8");
		// A plain server with one context is used instead of SettingsServer, so the reply can be
		// held back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/site/827/notice", ex -> {
			try { titleEntered.await(); } catch (InterruptedException e) { throw new IOException(e); }
			ex.sendResponseHeaders(200, notice.length);
			ex.getResponseBody().write(notice);
			ex.close();
		});
		server.start();
		System.setProperty("gostop.settings.url", "http://127.0.0.1:" + server.getAddress().getPort());
		TestApp.Start();
		TestApp.Run(100);
		assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof Scene_Logo);
		// The title scene is up and there is still no dialog, because the reply is being held.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Releases the reply; the loop then waits up to about five seconds for the notice title to
		// be read on the main looper.
		titleEntered.countDown();
		for (int i = 0; i < 250 && AppSet.GetInstance().제목 == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The notice is still shown even though it arrived after the title scene was entered.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
