/*
 * Schedules three one-shot wake-up broadcasts, one per receiver class, at day offsets from a
 * common base time, and cancels them again. Both public entry points return at once unless
 * AceHelper.m_bMessageAlarm is true. AddAlarm and DelAlarm build the same Intent with request code
 * 0, so the PendingIntent made for cancelling matches the scheduled one.
 */
package com.renvevo.Manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.vallenix.Assist.AceHelper;
import com.renvevo.Assist.S;
import com.renvevo.Receiver.AlarmReceiver1;
import com.renvevo.Receiver.AlarmReceiver2;
import com.renvevo.Receiver.AlarmReceiver3;

public class AlarmHelper {

	public static void AlarmRegister(Context context) {

		if(AceHelper.m_bMessageAlarm == false)return;
		
		long LastTime = S.U.GetNextHourTimeInMillis(12,0);
		
		// Offsets of 2, 6 and 13 days give three separate alarms, because each Intent targets a
		// different class.
		AddAlarm(  context, AlarmReceiver1.class, LastTime + S.U.GetDayTimeMillis(2) );
		AddAlarm(  context, AlarmReceiver2.class, LastTime + S.U.GetDayTimeMillis(6) );
		AddAlarm(  context, AlarmReceiver3.class, LastTime + S.U.GetDayTimeMillis(13) );
		
	}

	public static void AlarmCancel(Context context) {
		
		if(AceHelper.m_bMessageAlarm == false)return;
		
		DelAlarm(  context, AlarmReceiver1.class );
		DelAlarm(  context, AlarmReceiver2.class );
		DelAlarm(  context, AlarmReceiver3.class );
	}

	public static void AddAlarm(Context context, Class<?> cls, long time) {
		Intent intent = new Intent(context, cls);
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// An alarm set with an equal PendingIntent replaces the earlier one, so a repeated
		// AlarmRegister reschedules rather than duplicates.
		alarmManager.set(AlarmManager.RTC_WAKEUP, time, sender);
	}

	public static void DelAlarm(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);

		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(sender);
	}

}
