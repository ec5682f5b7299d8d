// Stand-in for the cocos2d-android engine (nothing is drawn).
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

// A sprite with no texture whose content size is the label's dimensions.
public class CCLabel extends CCSprite {
	public enum TextAlignment { LEFT, CENTER, RIGHT }

	private String text;
	private CGSize dimensions;
	private TextAlignment alignment;
	private String fontName;
	private float fontSize;

	public static CCLabel makeLabel(String text, CGSize dimensions, TextAlignment align, String fontName, float fontSize) {
		CCLabel l = new CCLabel();
		l.text = text;
		l.dimensions = CGSize.make(dimensions.width, dimensions.height);
		l.alignment = align;
		l.fontName = fontName;
		l.fontSize = fontSize;
		l.setContentSize(dimensions);
		return l;
	}

	public void setString(String s) {
		text = s;
	}

	public String getString() {
		return text;
	}
}
