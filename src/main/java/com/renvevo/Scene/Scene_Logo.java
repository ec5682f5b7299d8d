package com.renvevo.Scene;

import android.content.DialogInterface;
import android.widget.EditText;

import com.vallenix.Framework.Dialog;
import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.Cocos2dManager;
import com.vallenix.igaworks.LiveOps;
import com.renvevo.Assist.AppSet;
import com.renvevo.Assist.B;
import com.renvevo.Assist.D;
import com.renvevo.Assist.S;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor4B;

/**
 * Title scene. Fades in from black and opens the notices. A tap then goes to the main or game
 * scene once the stored age passes the check.
 */
public class Scene_Logo extends Scene_Base {
	
	CCSprite spriteBackground	= CCSprite.sprite( "menu/main_bg.jpg" );
	CCSprite spriteMark	 		= CCSprite.sprite( "logo/mark_grade.png" );
	CCSprite spriteWarning		= CCSprite.sprite( "logo/warning.png" );
	CCSprite spriteLogo			= CCSprite.sprite( "logo/logo.png" );
	CCSprite spriteBrain		= CCSprite.sprite( "logo/brain_1.png" );
	CCSprite spritePrivacy		= MakeSprite( "logo/btn_privacy.png" );
	
	CCColorLayer layerBlack = CCColorLayer.node(ccColor4B.ccBLACK);	/// 화면 전환 페이드용 검은 레이어
	
	boolean actionStarted;

	/**
	 * 씬이 처음 초기화 될때 한번만 호출됩니다.
	 */
	@Override
	public void onInit() {
	    /// 이미지들 좌표 지정
	    Cocos2dManager.AddChild(this, spriteBackground);
	    Cocos2dManager.AddChild(spriteBackground, spriteMark,		278, 14); 
	    Cocos2dManager.AddChild(spriteBackground, spriteWarning, 	  0, 668);
	    Cocos2dManager.AddChild(spriteBackground, spriteLogo, 		122, 178);
		Cocos2dManager.AddChild(spriteLogo, spriteBrain, 			 48, 20);
 		AddChild(spriteBackground, spritePrivacy, 					180, 758);
 		// Added last so it draws over every sprite. onEnter fades it out to reveal the scene, and
 		// fn_액션 fades it back in before switching.
 		Cocos2dManager.AddChild(this, layerBlack);				/// 화면 전환 페이드용 검은 레이어

 		/// 뇌 움직이는 애니메이션
 		CCAnimation animation	= CCAnimation.animation( "m_sprite두뇌");
 		// Frames brain_1 to brain_5, since i runs 1..5. Over the 1 s CCAnimate each frame shows
 		// about 0.2 s.
 		for (int i = 1; i < 6; i++) animation.addFrame(String.format("logo/brain_%d.png", i));
 		CCAnimate animate	= CCAnimate.action(1, animation, false);
 		spriteBrain.runAction( CCRepeatForever.action(animate) );
	}

	
	@Override
	public void onEnter() {
		super.onEnter();
		
		/// 페이드 아웃
		CCFadeOut fadeOut	= CCFadeOut.action(0.5f);
	    // The layer starts opaque, so this 0.5 s fade reveals the scene on every enter.
	    layerBlack.runAction(fadeOut);
	    
	    AppSet.GetInstance().fn_공지사항보기();
	    LiveOps.GetInstance().ShowNotiPopup(B.팝업스페이스키);
	}

	
	@Override
	public void onExit() {
		super.onExit();
	}
	
	
	@Override
	public void onKeyBack() {
		S.MainActivity.fn_앱종료();
	}
	
	
	@Override
	public void onTouchDown(float x, float y) { 
		super.onTouchDown(x, y);
		
		// The privacy button takes precedence. Any other touch starts the age check.
		if(TouchDownCheck( spritePrivacy, x, y))
		{
			S.U.CallWebBrowser(B.개인정보처리방침주소);
		}
		else
		{
			fn_나이체크();
		}
	}

	
	@Override
	public void onTouchUp(float x, float y) { super.onTouchUp(x, y); }
	
	/**
	 * Scene is the name of a public no-arg method of this class, such as "fn_메인" or "fn_게임".
	 * CCCallFunc looks it up by name after the fade.
	 */
	public void fn_액션(String Scene)			/// 페이드 인 후 호출할 메서드 이름을 받습니다.
	{
		/// actionStarted 값은 처음에 false이고 여기서 true로 바뀝니다. 그 후로는 runAction할 수 없습니다.
		if ( actionStarted == false )		/// 화면 터치 두번 이상으로 두번 이상 서브씬으로 넘어가는 것을 방지.
		{
			// Never reset here, so while this instance lives, later calls do nothing.
			actionStarted = true;
			
			CCFadeIn		fadeIn	= CCFadeIn.action(0.5f);
			CCCallFunc		call	= CCCallFunc.action( this, Scene) ;
			CCSequence		seq		= CCSequence.actions( fadeIn, call );
			
			// Stops an unfinished reveal fade so the fade-in is not overridden by it.
			layerBlack.stopAllActions();
	        layerBlack.runAction(seq);
		}
	}
	
	/**
	 * 나이 체크 후 씬으로 넘어갑니다.
	 */
	public void fn_나이체크()
	{		/// 기존 입력한 나이가 18세 이상이면
		// A stored age of 18 or more skips the dialog. Anything lower asks again.
		if ( S.G.m_i입력나이 >= 18 )
		{
			if ( S.G.m_b지수측정 == true )
				fn_액션("fn_메인");	/// 지수측정을 1번이라도 한 상태면 메인으로
			else
				fn_액션("fn_게임");	/// 지수측정을 한 번도 안한 상태면 게임으로
		}
		else
			fn_나이입력();
	}
	
	
	/**
	 * 나이를 입력합니다.
	 */
	public void fn_나이입력()
	{
		S.MainActivity.runOnUiThread( new Runnable()	/// 대화상자는 UI 스레드에서 띄웁니다.
		{
			@Override
			public void run() {
				String		title		= "나이 입력";
				String		message		= "당신의 나이를 입력하세요.\n(한번 입력하면 다시 수정할 수 없습니다.)";
				EditText	input		= new EditText(S.MainActivity);
				String		yesname		= "확인";
				String		noname		= "취소";
					
						
				Dialog.ShowEditText(title, message, input, yesname, noname, new DialogInterface.OnClickListener() {	/// 대화상자
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						String s나이	= input.getText().toString();
							
						/// 에러체크
						if( s나이.length() == 0 )
							ToastMessage.ShowCenter( "나이가 입력되지 않았습니다." );
						else if( S.U.isNumber( s나이 ) == false )
							ToastMessage.ShowCenter( "숫자만 입력 가능합니다." );
						else
						{
							int i나이	= Integer.parseInt( s나이 );
								
							// Under 18 only shows a toast and stores nothing, so the next tap
							// opens the dialog again.
							if( i나이 < 18 )
								ToastMessage.ShowCenter( "이 게임은 18세 미만의 청소년은 이용할 수 없습니다." );
							else
							{
								// The age is stored together with the year it was entered.
								S.G.m_i입력나이	= i나이;
								S.G.m_i입력년도	= S.U.GetCurrentYear();
									
								Dialog.Show("감사합니다!", "지금부터 맞고 한판을 플레이 하고 두뇌건강지수를 측정합니다.",	/// 나이체크 후 다시 한번 알림
									"확인", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// After a fresh entry the flow always goes to the game
										// scene, regardless of m_b지수측정.
										fn_액션("fn_게임");
									}
								});
							}
						}
					}
				}, null);
			}
		});
	}
	
	
	/**
	 * The scenes passed to SceneManager. The main menu's start button also opens D.SCENE.게임.
	 */
	public void fn_메인() { S.SceneManager.CallScene(D.SCENE.메인); }
	public void fn_게임() { S.SceneManager.CallScene(D.SCENE.게임); }
	
}
