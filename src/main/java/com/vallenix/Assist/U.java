package com.vallenix.Assist;

import android.content.Intent;
import android.net.Uri;

import com.vallenix.Manager.AppManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * Small utilities: numbers as text, random numbers, dates and the web browser.
 */
public class U {
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
	private static final String[] UNITS = { "", "만", "억", "조" };

	private static U m_instance;
	private final Random m_Random = new Random();

	public static U GetInstance() {
		if (m_instance == null) {
			m_instance = new U();
		}
		return m_instance;
	}

	public void Destroy() {
		m_instance = null;
	}

	public boolean IsStringEmptyOrNull(String s) {
		return s == null || s.length() == 0;
	}

	public String GetUUID() {
		return UUID.randomUUID().toString();
	}

	/**
	 * Type 2: Korean units of four digits, zero groups left out (12345678 gives "1234만5678",
	 * 100000000 gives "1억"); whatever is above 조 stays in front of it. Any other type: "12,345,678".
	 */
	public String GetNumString(long n, int type) {
		if (type != 2) return String.format(Locale.US, "%,d", n);
		if (n < 0) return "-" + GetNumString(-n, type);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; n > 0; i++) {
			long group = i < UNITS.length - 1 ? n % 10000 : n;
			n = i < UNITS.length - 1 ? n / 10000 : 0;
			if (group > 0) sb.insert(0, group + UNITS[i]);
		}
		return sb.length() == 0 ? "0" : sb.toString();
	}

	/** A random number from min to max, both included. */
	public int GetRandom(int min, int max) {
		return min + m_Random.nextInt(max - min + 1);
	}

	public int GetCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/** Whole days in a span of milliseconds. */
	public int GetDay(long millis) {
		return (int) (millis / DAY_MILLIS);
	}

	/** Digits only, at least one. */
	public boolean isNumber(String s) {
		return s.matches("[0-9]+");
	}

	public void CallWebBrowser(String url) {
		AppManager.GetMainActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** The next time the wall clock shows hour:minute: today, or tomorrow when that has passed. */
	public long GetNextHourTimeInMillis(int hour, int minute) {
		Calendar c = Calendar.getInstance();
		long now = c.getTimeInMillis();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		if (c.getTimeInMillis() <= now) c.add(Calendar.DAY_OF_MONTH, 1);
		return c.getTimeInMillis();
	}

	public long GetDayTimeMillis(int days) {
		return days * DAY_MILLIS;
	}
}
