/*
 * Shows the in-game score board on a 480 by 800 node: a background, a row of three icon-and-count
 * pairs for each player, and labels for the stake, names, money and points. The constructor builds
 * and places every sprite and label once. After that, LabelRefresh, Update and fn_등급업데이트 only
 * change text, visibility or texture, reading from S.G. Because the constructor leaves every icon
 * visible, Update has to run once before empty counters are hidden.
 */
package com.renvevo.Game;

import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.S;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameBackground extends CCNode {
	/**
	 * The background is added before every other child and with no position argument, unlike all
	 * the others.
	 */
	CCSprite m_sprite배경 = CCSprite.sprite("badak/game_bg1.jpg");
	/**
	 * Each icon sprite pairs with an 18 px wide centred count label placed 14 to 16 px to its left
	 * (sprite x 362, 406, 448 against label x 346, 392, 434). So moving an icon means moving its
	 * label too.
	 */
	CCSprite m_sprite컴고 = CCSprite.sprite("badak/icon1.png");
	CCSprite m_sprite컴흔듬 = CCSprite.sprite("badak/icon2.png");
	CCSprite m_sprite컴뻑 = CCSprite.sprite("badak/icon3.png");
	
	CCSprite m_sprite유저고 = CCSprite.sprite("badak/icon1.png");
	CCSprite m_sprite유저흔듬 = CCSprite.sprite("badak/icon2.png");
	CCSprite m_sprite유저뻑 = CCSprite.sprite("badak/icon3.png");
	CCSprite m_sprite유저등급 = CCSprite.sprite("menu/label_0.png");
	
	/**
	 * Both 134 px labels sit at x 174, with the stake string 18 px below the fixed text.
	 */
	CCLabel m_label점당 = Cocos2dManager.MakeLabel("점당",CGSize.make(134,18),CCLabel.TextAlignment.CENTER,14,ccColor3B.ccWHITE);
	CCLabel m_label판돈 =  Cocos2dManager.MakeLabel("",CGSize.make(134,18),CCLabel.TextAlignment.CENTER,14,ccColor3B.ccWHITE);
	
	/**
	 * The computer row is laid out at y 88 to 116 and the user row at y 522 to 550. Each block has
	 * the same x offsets, so the user block is the computer block shifted down by 434.
	 */
	CCLabel m_label컴이름 = Cocos2dManager.MakeLabel("",CGSize.make(230,20),CCLabel.TextAlignment.LEFT,16,ccColor3B.ccc3(255, 246, 0));
	CCLabel m_label컴머니 = Cocos2dManager.MakeLabel("",CGSize.make(230,32),CCLabel.TextAlignment.RIGHT,28, ccColor3B.ccWHITE);
	CCLabel m_label컴점수 = Cocos2dManager.MakeLabel("",CGSize.make(230,32),CCLabel.TextAlignment.LEFT,28, ccColor3B.ccWHITE);

	CCLabel m_label컴고 = Cocos2dManager.MakeLabel("",CGSize.make(18,20), CCLabel.TextAlignment.CENTER, 16,ccColor3B.ccc3(255, 246, 0));
	CCLabel m_label컴흔듬 = Cocos2dManager.MakeLabel("",CGSize.make(18,20), CCLabel.TextAlignment.CENTER, 16,ccColor3B.ccc3(255, 246, 0));
	CCLabel m_label컴뻑 = Cocos2dManager.MakeLabel("",CGSize.make(18,20), CCLabel.TextAlignment.CENTER, 16,ccColor3B.ccc3(255, 246, 0));
	
	CCLabel m_label유저이름 = Cocos2dManager.MakeLabel("",CGSize.make(230,20),CCLabel.TextAlignment.LEFT,16,ccColor3B.ccc3(255, 246, 0));
	CCLabel m_label유저머니 = Cocos2dManager.MakeLabel("",CGSize.make(230,32),CCLabel.TextAlignment.RIGHT,28, ccColor3B.ccWHITE);
	CCLabel m_label유저점수 = Cocos2dManager.MakeLabel("",CGSize.make(230,32),CCLabel.TextAlignment.LEFT,28, ccColor3B.ccWHITE);

	CCLabel m_label유저고 = Cocos2dManager.MakeLabel("",CGSize.make(18,20), CCLabel.TextAlignment.CENTER, 16,ccColor3B.ccc3(255, 246, 0));
	CCLabel m_label유저흔듬 = Cocos2dManager.MakeLabel("",CGSize.make(18,20), CCLabel.TextAlignment.CENTER, 16,ccColor3B.ccc3(255, 246, 0));
	CCLabel m_label유저뻑 = Cocos2dManager.MakeLabel("",CGSize.make(18,20), CCLabel.TextAlignment.CENTER, 16,ccColor3B.ccc3(255, 246, 0));

	public GameBackground() {
		super();
		
		setContentSize(480, 800);
		
		Cocos2dManager.AddChild(this, m_sprite배경);
		
		Cocos2dManager.AddChild(this, m_sprite컴고, 362, 88);
		Cocos2dManager.AddChild(this, m_sprite컴흔듬, 406, 88);
		Cocos2dManager.AddChild(this, m_sprite컴뻑, 448, 88);
		
		Cocos2dManager.AddChild(this, m_sprite유저고, 362, 522);
		Cocos2dManager.AddChild(this, m_sprite유저흔듬, 406, 522);
		Cocos2dManager.AddChild(this, m_sprite유저뻑, 448, 522);
		
		Cocos2dManager.AddChild(this, m_label점당, 174, 412);
		Cocos2dManager.AddChild(this, m_label판돈, 174, 430);

		Cocos2dManager.AddChild(this, m_label컴이름, 6, 94);
		Cocos2dManager.AddChild(this, m_label컴머니, 244, 116);
		Cocos2dManager.AddChild(this, m_label컴점수, 6, 116);

		Cocos2dManager.AddChild(this, m_label컴고, 346, 92);
		Cocos2dManager.AddChild(this, m_label컴흔듬, 392, 92);
		Cocos2dManager.AddChild(this, m_label컴뻑, 434, 92);

		Cocos2dManager.AddChild(this, m_label유저이름, 6, 528);
		// The rank sprite overlaps the start of the user name label, and setScale(0.6f) is called
		// on the value AddChild returns.
		Cocos2dManager.AddChild(this, m_sprite유저등급, 28, 526).setScale(0.6f);
		Cocos2dManager.AddChild(this, m_label유저머니, 244, 550);
		Cocos2dManager.AddChild(this, m_label유저점수, 6, 550);
		
		Cocos2dManager.AddChild(this, m_label유저고, 346, 526);
		Cocos2dManager.AddChild(this, m_label유저흔듬, 392, 526);
		Cocos2dManager.AddChild(this, m_label유저뻑, 434, 526);

	}
	/**
	 * The computer name label is filled from S.G.m_i유저레벨 as "레벨 %d", while the user name is the
	 * fixed text "나". Nothing here calls this, so the stake text changes only when a caller
	 * invokes it.
	 */
	public void LabelRefresh()
	{
		m_label판돈.setString(S.G.fn_판돈스트링());
		m_label컴이름.setString(String.format("레벨 %d", S.G.m_i유저레벨));
		m_label유저이름.setString("나");
	}
	/**
	 * Each of the six counters uses the same rule: a positive count shows the icon with the
	 * number, and zero or less hides the icon and blanks the label.
	 */
	public void Update()
	{
		m_label컴점수.setString(String.format("%d점", S.G.m_컴게임매니저.m_iScore));
    	m_label컴머니.setString(S.G.fn_컴머니스트링());
    	
    	m_label유저점수.setString(String.format("%d점", S.G.m_유저게임매니저.m_iScore));
    	m_label유저머니.setString(S.G.fn_유저머니스트링());
    	
    	if (S.G.m_컴게임매니저.m_iGo > 0)
    	{
    		m_sprite컴고.setVisible(true);
    		m_label컴고.setString(Integer.toString(S.G.m_컴게임매니저.m_iGo));
    	}
    	else
    	{
    		m_sprite컴고.setVisible(false);
    		m_label컴고.setString("");
    	}
    	// Shake and bomb counts share one icon and their sum is shown. For example, m_iShake 1 and
    	// m_iBomb 2 give "3". One shake and no bombs still shows "1".
    	if (S.G.m_컴게임매니저.m_iShake + S.G.m_컴게임매니저.m_iBomb > 0)
    	{
    		m_sprite컴흔듬.setVisible(true);
    		m_label컴흔듬.setString(Integer.toString(S.G.m_컴게임매니저.m_iShake + S.G.m_컴게임매니저.m_iBomb));
    	}
    	else
    	{
    		m_sprite컴흔듬.setVisible(false);
    		m_label컴흔듬.setString("");
    	}
    	if (S.G.m_컴게임매니저.m_iBBuk > 0)
    	{
    		m_sprite컴뻑.setVisible(true);
    		m_label컴뻑.setString(Integer.toString(S.G.m_컴게임매니저.m_iBBuk));
    	}
    	else
    	{
    		m_sprite컴뻑.setVisible(false);
    		m_label컴뻑.setString("");
    	}

    	if (S.G.m_유저게임매니저.m_iGo > 0)
    	{
    		m_sprite유저고.setVisible(true);
    		m_label유저고.setString(Integer.toString(S.G.m_유저게임매니저.m_iGo));
    	}
    	else
    	{
    		m_sprite유저고.setVisible(false);
    		m_label유저고.setString("");
    	}
    	if (S.G.m_유저게임매니저.m_iShake + S.G.m_유저게임매니저.m_iBomb > 0)
    	{
    		m_sprite유저흔듬.setVisible(true);
    		m_label유저흔듬.setString(Integer.toString(S.G.m_유저게임매니저.m_iShake + S.G.m_유저게임매니저.m_iBomb));
    	}
    	else
    	{
    		m_sprite유저흔듬.setVisible(false);
    		m_label유저흔듬.setString("");
    	}
    	if (S.G.m_유저게임매니저.m_iBBuk > 0)
    	{
    		m_sprite유저뻑.setVisible(true);
    		m_label유저뻑.setString(Integer.toString(S.G.m_유저게임매니저.m_iBBuk));
    	}
    	else
    	{
    		m_sprite유저뻑.setVisible(false);
    		m_label유저뻑.setString("");
    	}
	}

	/**
	 * The texture path is built from S.G.m_i등급, so a value of 3 loads "menu/label_3.png". The file
	 * must exist for every value that field can take.
	 */
	public void fn_등급업데이트() {
		Cocos2dManager.ChangeSpriteTexture(m_sprite유저등급, String.format("menu/label_%d.png", S.G.m_i등급));
	}

}
