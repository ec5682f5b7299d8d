/*
 * Posts a status-bar notification with a fixed message on each broadcast, without reading the
 * incoming intent. Tapping the notification opens AppStartActivity.
 */
package com.renvevo.Receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.vallenix.cocos2d.R;
import com.renvevo.Activity.AppStartActivity;

public class AlarmReceiver3 extends BroadcastReceiver 
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Acts only on API 16 or newer, where Notification.Builder.build() exists. Older devices
		// skip the whole body.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) 
		{
			NotificationManager notificationManager = null;
			PendingIntent pendingIntent = null;
			Notification.Builder builder = null;

			String strTicker = "당신의 두뇌건강지수가 심각하게 감소했습니다.";
			
			notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

			Intent gameIntent = new Intent(context, AppStartActivity.class);

			pendingIntent = PendingIntent.getActivity(context, 0, gameIntent, 0);

			builder = new Notification.Builder(context);
			builder.setTicker(strTicker);
			builder.setSmallIcon(R.drawable.icon);
			builder.setContentTitle(context.getString(R.string.app_name));
			builder.setContentText(strTicker);
			builder.setContentIntent(pendingIntent);
			
			// The other alarm receivers also use id 0, so this notification replaces any of theirs
			// still showing rather than appearing beside it.
			notificationManager.notify(0, builder.build());
		}
	}
}
