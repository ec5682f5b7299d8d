/*
 * Builds the main menu screen from the shared game state in S.G. onInit refreshes the grade,
 * splits the current index into an integer part and a two-digit fraction drawn with sprite-number
 * fonts, and colours a change line by the sign of current minus first index. It then places the
 * info labels and the four buttons. onEnter shows the guide popup while S.G.m_b설명팝업 is false.
 * Touch down only gives feedback, and touch up acts: start opens the game scene, and the other
 * buttons open the leaderboard, options or help.
 */
package com.renvevo.Scene;

import com.vallenix.Framework.CCSpriteNum;
import com.vallenix.Framework.Popup;
import com.vallenix.Framework.PopupListener;
import com.vallenix.Framework.Popup_Base;
import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.D;
import com.renvevo.Assist.S;
import com.renvevo.Manager.SoundPlayManager;
import com.renvevo.Popup.GuidePopup;
import com.renvevo.Popup.OptionPopup;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class Scene_Main extends Scene_Base
{
	CCSprite spriteBackground	= CCSprite.sprite( "menu/main_bg.jpg" );
	CCSprite spriteTitle	 	= CCSprite.sprite( "menu/title.png" );
	CCSprite spriteBrainBox		= CCSprite.sprite( "menu/brain_box.png" );
	/**
	 * Created in onInit, not here, because its image file depends on the grade, which is known
	 * only after fn_체크지수업데이트 runs.
	 */
	CCSprite spriteGrade;
	CCSprite spriteStart		= CCSprite.sprite( "menu/btn_1.png" );
	CCSprite spriteLeaderboard	= CCSprite.sprite( "menu/btn_2.png" );
	CCSprite spriteSettings		= CCSprite.sprite( "menu/btn_3.png" );
	CCSprite spriteHelp			= CCSprite.sprite( "menu/btn_4.png" );
	
	CCSpriteNum fontInteger		= CCSpriteNum.sprite( "menu/num_b.png"	, 82, 124, 0 );
	CCSpriteNum fontDecimal		= CCSpriteNum.sprite( "menu/num_s.png"	, 28,  46, 0 );
	
	/**
	 * Starts empty. onInit sets its text and colour from the sign of the index change.
	 */
	CCLabel labelChange	= Cocos2dManager.MakeLabel( "", CGSize.make(374, 34), CCLabel.TextAlignment.CENTER, 30, ccColor3B.ccWHITE); // 변동
	/**
	 * These three labels are formatted when the scene object is constructed, so they show the S.G
	 * values of that moment.
	 */
	CCLabel labelAge	= Cocos2dManager.MakeLabel( String.format( "나이 : %d세", 			S.G.fn_현재나이()),					CGSize.make(374, 26), CCLabel.TextAlignment.CENTER, 22, ccColor3B.ccWHITE);
	CCLabel labelLevel	= Cocos2dManager.MakeLabel( String.format( "게임레벨 : 레벨 %d", 	S.G.m_i유저레벨),				CGSize.make(374, 26), CCLabel.TextAlignment.CENTER, 22, ccColor3B.ccWHITE);
	CCLabel labelBest	= Cocos2dManager.MakeLabel( String.format( "나의 최고수치 : %.2f", 	S.G.m_f최대지수),						CGSize.make(374, 26), CCLabel.TextAlignment.CENTER, 22, ccColor3B.ccWHITE);	

	/**
	 * integerPart also picks the layout: above 99 the fonts shift to fit three digits.
	 */
	int integerPart, decimalPart;
	
	@Override
	public void onInit() {
		/// 지수 등급 계산
		S.G.fn_체크지수업데이트();
		// Must follow fn_체크지수업데이트 so the grade is current; grade 3, for example, loads
		// menu/label_3.png.
		spriteGrade = CCSprite.sprite( String.format( "menu/label_%d.png", S.G.m_i등급 ) );

		/// 지수 표시
		integerPart = (int)S.G.m_f현재지수;
		// % 100 keeps the last two digits: if fn_현재지수백분단위 returns 8734, decimalPart is 34 and the
		// fraction reads .34.
		decimalPart = (int)(S.G.fn_현재지수백분단위() % 100);
		
		fontInteger.SetText( Integer.toString( integerPart ) );
		fontDecimal.AddChar(" .");
		// %02d zero-pads, so a decimalPart of 5 draws as ".05", not ".5".
		fontDecimal.SetText( String.format(".%02d", decimalPart));
		
		/// 변동
		float 증감 = S.G.m_f현재지수 - S.G.m_f최초지수;
		// A positive change prints ▲ in red-orange. A negative one prints ▼ in cyan with the value
		// negated, so current 85.5 against first 87.0 gives "▼ 1.50". Exactly zero shows 변동 없음 in
		// white.
		if( 증감 > 0 )
		{
			labelChange.setString( String.format( "▲ %.2f", 증감 ) );
			labelChange.setColor(ccColor3B.ccc3(255, 88, 54));
		}
		else if( 증감 < 0 )
		{
			labelChange.setString( String.format( "▼ %.2f", -증감 ) );
			labelChange.setColor(ccColor3B.ccc3(54, 242, 255));
		}
		else
		{
			labelChange.setString( "변동 없음" );
			labelChange.setColor(ccColor3B.ccWHITE);
		}
		
		/// 붙이고...
		Cocos2dManager.AddChild(this, spriteBackground);
		Cocos2dManager.AddChild(this, spriteTitle,				100, 22);
		Cocos2dManager.AddChild(this, spriteBrainBox,			 34, 134);
			Cocos2dManager.AddChild(spriteBrainBox, spriteGrade,	128, 38);
			
			// For a three-digit integer part such as 100, the integer moves 40 left to x 56 and
			// the fraction 40 right to x 284.
			if(integerPart > 99)
			{
				Cocos2dManager.AddChild(spriteBrainBox, fontInteger,	 56, 88);
				Cocos2dManager.AddChild(spriteBrainBox, fontDecimal,	284, 162);	/// 정수부분이 세자리수
			}
			else
			{
				Cocos2dManager.AddChild(spriteBrainBox, fontInteger,	 96, 88);
				Cocos2dManager.AddChild(spriteBrainBox, fontDecimal,	244, 162);	/// 정수부분이 두자리수 이하
			}
			
		Cocos2dManager.AddChild(this, labelChange,				 54, 442);
		Cocos2dManager.AddChild(this, "menu/line.png",			 52, 480);
		Cocos2dManager.AddChild(this, labelAge,					 54, 486);
		Cocos2dManager.AddChild(this, "menu/line.png",			 52, 518);
		Cocos2dManager.AddChild(this, labelLevel,				 54, 524);
		Cocos2dManager.AddChild(this, "menu/line.png",			 52, 556);
		Cocos2dManager.AddChild(this, labelBest,				 54, 562);
		Cocos2dManager.AddChild(this, "menu/line.png",			 52, 594);

		Cocos2dManager.AddChildCenter(this, spriteStart,			238, 704);
		Cocos2dManager.AddChild(this, spriteLeaderboard,			 20,  20);
		Cocos2dManager.AddChild(this, spriteSettings,				402,  20);
		Cocos2dManager.AddChild(this, spriteHelp,					150, 598);
		// The start button keeps pulsing in scale for as long as it stays on screen.
		spriteStart.runAction(Cocos2dManager.MakeActionScaleDownUpForever(1.0f, 0.1f));
		}
	
	
	@Override
	public void onEnter() {
		super.onEnter();
		
		// The flag is set before the popup opens, so entering this scene again does not show the
		// guide again.
		if( S.G.m_b설명팝업 == false )
		{
			S.G.m_b설명팝업 = true;
			Popup.Show( new GuidePopup( new PopupListener() {
				@Override
				public void onComplete(Popup_Base popup, int iButton) {
					ToastMessage.Show("당신의 두뇌건강지수가 측정되었습니다.");
				}
			}));
		}
	}
	
	
	@Override
	public void onExit() {
		super.onExit();
	}
	
	
	@Override
	public void onKeyBack() {
		// On this screen, back opens an exit dialog instead of closing the app directly.
		S.MainActivity.ShowTnkExitDialog();
	}
	

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		
		// Touch down only gives feedback. Start plays the button sound, while the others get the
		// pressed-down effect.
		if( TouchDownCheck(spriteStart,x,y) ) SoundPlayManager.fn_버튼();
		else if( TouchDownCheck(spriteLeaderboard,x,y) ) ButtonDownEffect(spriteLeaderboard, true);
		else if( TouchDownCheck(spriteSettings,x,y) ) ButtonDownEffect(spriteSettings, true);
		else if( TouchDownCheck(spriteHelp,x,y) ) ButtonDownEffect(spriteHelp, true);
	}
	

	@Override
	public void onTouchUp(float x, float y) {
		// The actions run on touch up. Because this is an else-if chain, only the first button
		// whose check passes acts.
		super.onTouchUp(x, y);
		
		// The same scene the title scene's fn_게임 opens.
		if( TouchUpCheck(spriteStart, x, y) ) S.SceneManager.CallScene(D.SCENE.게임);
		else if( TouchUpCheck(spriteLeaderboard, x, y) ) S.MainActivity.ShowLeaderBoard(S.G.fn_리더보드인덱스());
		else if( TouchUpCheck(spriteSettings, x, y) ) Popup.Show( new OptionPopup(null) );
		else if( TouchUpCheck(spriteHelp, x, y) ) Popup.Show( new GuidePopup(null) );
	}
	
}
