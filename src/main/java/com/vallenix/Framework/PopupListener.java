package com.vallenix.Framework;

/** Told when a popup has closed, with the button that closed it (Popup.BUTTON_YES or BUTTON_NO). */
public interface PopupListener {
	void onComplete(Popup_Base popup, int iButton);
}
