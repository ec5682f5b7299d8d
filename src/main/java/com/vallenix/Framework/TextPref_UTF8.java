package com.vallenix.Framework;

import com.vallenix.Manager.AppManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Settings in a UTF-8 text file of "key=value" lines in the app's files folder.
 * Read: Ready(), Read*(key, default)..., EndReady(). Write: ReadyWrite(), Write*(key, value)..., CommitWrite().
 */
public class TextPref_UTF8 {
	private final File m_File;
	private final LinkedHashMap<String, String> m_Values = new LinkedHashMap<String, String>();

	public TextPref_UTF8(String fileName) {
		m_File = new File(AppManager.GetMainContext().getFilesDir(), fileName);
	}

	/** Reads the file; a missing file reads as empty. */
	public void Ready() {
		m_Values.clear();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(m_File), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null;) {
				int i = line.indexOf('=');
				if (i > 0) m_Values.put(line.substring(0, i), line.substring(i + 1));
			}
		} catch (IOException e) {
			// Missing or unreadable: whatever was read so far counts.
		}
	}

	public void EndReady() {
		m_Values.clear();
	}

	public void ReadyWrite() {
		m_Values.clear();
	}

	public void CommitWrite() {
		try (Writer w = new OutputStreamWriter(new FileOutputStream(m_File), StandardCharsets.UTF_8)) {
			for (Map.Entry<String, String> e : m_Values.entrySet()) w.write(e.getKey() + "=" + e.getValue() + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
		m_Values.clear();
	}

	public String ReadString(String key, String def) {
		String v = m_Values.get(key);
		return v == null ? def : v;
	}

	public int ReadInt(String key, int def) {
		String v = m_Values.get(key);
		return v == null ? def : Integer.parseInt(v);
	}

	public long ReadLong(String key, long def) {
		String v = m_Values.get(key);
		return v == null ? def : Long.parseLong(v);
	}

	public float ReadFloat(String key, float def) {
		String v = m_Values.get(key);
		return v == null ? def : Float.parseFloat(v);
	}

	public boolean ReadBoolean(String key, boolean def) {
		String v = m_Values.get(key);
		return v == null ? def : Boolean.parseBoolean(v);
	}

	/** A null value is not written, so it reads back as the default. */
	public void WriteString(String key, String value) {
		if (value != null) m_Values.put(key, value);
	}

	public void WriteInt(String key, int value) {
		m_Values.put(key, String.valueOf(value));
	}

	public void WriteLong(String key, long value) {
		m_Values.put(key, String.valueOf(value));
	}

	public void WriteFloat(String key, float value) {
		m_Values.put(key, String.valueOf(value));
	}

	public void WriteBoolean(String key, boolean value) {
		m_Values.put(key, String.valueOf(value));
	}
}
