/*
 * Robolectric tests that drive the start activity through pause and resume, then read the shadow
 * AlarmManager and NotificationManager. Pausing is expected to schedule three RTC_WAKEUP alarms at
 * noon plus 2, 6 and 13 days, each aimed at a numbered receiver class. Resuming is expected to
 * clear them, and turning AceHelper's alarm flag off is expected to schedule none. Firing alarms
 * one after another is expected to post a single notification whose text moves through three
 * steps.
 */
package com.renvevo.Manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.platform.app.InstrumentationRegistry;

import com.renvevo.TestApp;
import com.renvevo.Activity.AppStartActivity;
import com.vallenix.Assist.AceHelper;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** Three reminders registered on pause, cancelled on resume, each posting its notice. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
	/**
	 * Milliseconds per day, 86,400,000. The long literal keeps days[i] * DAY and its sum with
	 * epoch millis in long arithmetic.
	 */
	static final long DAY = 24L * 60 * 60 * 1000;

	/**
	 * Fetches the shadow again on each call, so every read sees the currently scheduled list.
	 */
	static ShadowAlarmManager alarms(Context c) {
		return shadowOf((AlarmManager) c.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void pauseRegistersThreeRemindersAndResumeCancelsThem() {
		AppStartActivity activity = TestApp.Start();
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
		Calendar noon = Calendar.getInstance();
		long now = noon.getTimeInMillis();
		noon.set(Calendar.HOUR_OF_DAY, 12);
		noon.set(Calendar.MINUTE, 0);
		noon.set(Calendar.SECOND, 0);
		noon.set(Calendar.MILLISECOND, 0);
		// The expected base is today's 12:00:00.000 in the default zone, or tomorrow's once that
		// moment has passed. At 15:30 the base is tomorrow noon, at 09:00 it is today noon, and at
		// exactly noon it also rolls forward.
		if (noon.getTimeInMillis() <= now) noon.add(Calendar.DAY_OF_MONTH, 1);

		List<ScheduledAlarm> list = alarms(activity).getScheduledAlarms();
		assertEquals(3, list.size());
		// Offsets are matched by list index, so the test relies on the alarms being listed in
		// registration order.
		int[] days = { 2, 6, 13 };
		for (int i = 0; i < 3; i++) {
			ScheduledAlarm a = list.get(i);
			assertEquals(AlarmManager.RTC_WAKEUP, a.type);
			// For example, the first alarm must fire at base + 2 × 86,400,000 ms.
			assertEquals(noon.getTimeInMillis() + days[i] * DAY, a.triggerAtTime);
			// The saved intent of each PendingIntent must name AlarmReceiver1, 2 and 3 in that
			// order.
			assertEquals("com.renvevo.Receiver.AlarmReceiver" + (i + 1), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
		}
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
		assertTrue(alarms(activity).getScheduledAlarms().isEmpty());
	}

	@Test
	public void remindersOffRegistersNothing() {
		AppStartActivity activity = TestApp.Start();
		// The flag is cleared after start and before pause, so the pause handler sees it off.
		AceHelper.m_bMessageAlarm = false;
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
		assertTrue(alarms(activity).getScheduledAlarms().isEmpty());
	}

	@Test
	public void eachReminderPostsItsNotice() {
		AppStartActivity activity = TestApp.Start();
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		for (String t : new String[] { "조금", "매우", "심각하게" }) {
			// Each pass fires the alarm listed first at that moment and expects the next text in
			// order.
			alarms(activity).fireAlarm(alarms(activity).getScheduledAlarms().get(0));
			// Lets the receiver's work run before the notifications are read.
			TestApp.Run(10);
			List<Notification> posted = shadowOf(nm).getAllNotifications();
			// The count stays 1 across all three fires, so each new notice has to take the place
			// of the earlier one.
			assertEquals(1, posted.size());
			assertEquals("당신의 두뇌건강지수가 " + t + " 감소했습니다.", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
		}
	}
}
