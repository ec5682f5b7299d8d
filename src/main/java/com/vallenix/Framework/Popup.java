/*
 * Holds the button codes passed to PopupListener, plus a shortcut that opens a popup through the
 * shared PopupManager.
 */
package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

public class Popup {
	public static final int BUTTON_YES = 1, BUTTON_NO = 2;

	public static void Show(Popup_Base popup) {
		AceHelper.m_PopupManager.Show(popup);
	}
}
