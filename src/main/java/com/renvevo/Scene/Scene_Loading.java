/*
 * Shows a loading screen: when initialised, it adds one white 30-point "LOADING..." label, 480 by
 * 50 with centred text, centred at (240, 400).
 */
package com.renvevo.Scene;

import com.vallenix.Framework.Scene_Base;
import com.vallenix.Manager.Cocos2dManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * 로딩씬 : 화면 가운데에 LOADING... 문구를 표시합니다.
 */
public class Scene_Loading extends Scene_Base {
	
	@Override
	public void onInit() {
		Cocos2dManager.AddChildCenter( this, Cocos2dManager.MakeLabel("LOADING...", CGSize.make(480, 50), CCLabel.TextAlignment.CENTER, 30, ccColor3B.ccWHITE), 240, 400 );
	}
	

}
