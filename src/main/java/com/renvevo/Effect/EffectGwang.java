/*
 * Shows one of several pictures at (240, 314), chosen by type, and plays a sound for the user and
 * type. The picture grows from half size over 0.25 s and then holds for 1 s, so onEnd is called
 * 1.25 s after onStart. onPause and onResume act only after the effect has started.
 */
package com.renvevo.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class EffectGwang extends Effect_Base
{

	int			m_iUser;
	int			m_iType;
	CCSprite	m_spriteEffect;

	CCSequence m_action;
	
	/**
	 * The type comes first and the user second here, so callers must pass them in that order.
	 */
	public EffectGwang(int iType, int iUser, Listener listener)
	{
		m_Listener		= listener;

		m_iUser			= iUser;
		m_iType			= iType;
		
		m_x				= 240;
		m_y				= 314;

		// Types 2, 3, 4 and 5 each select their own picture; for example, type 2 loads
		// "effect/gwangbe.png".
		switch(iType)
		{
			case 2:
				m_spriteEffect	= CCSprite.sprite("effect/gwangbe.png");
				break;
			case 3:
				m_spriteEffect	= CCSprite.sprite("effect/gwang3.png");
				break;
			case 4:
				m_spriteEffect	= CCSprite.sprite("effect/gwang4.png");
				break;
			case 5:
				m_spriteEffect	= CCSprite.sprite("effect/gwang5.png");
				break;
		}

		m_spriteEffect.setScale(0.5f);

		Cocos2dManager.AddChildCenter(this, m_spriteEffect, m_x, m_y);

		CCScaleTo t			= CCScaleTo.action(0.25f, 1);

		CCDelayTime d		= CCDelayTime.action(1);
		CCCallFunc c		= CCCallFunc.action(this, "onEnd");
		m_action			= CCSequence.actions(t, d, c);
	}

	@Override
	public void onPause()
	{
		if(m_bStart)
		{
			m_spriteEffect.pauseSchedulerAndActions();
		}
	}

	@Override
	public void onResume()
	{
		if(m_bStart)
		{
			m_spriteEffect.resumeSchedulerAndActions();
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		SoundPlayManager.fn_광(m_iUser, m_iType);
		m_spriteEffect.runAction(m_action);
	}
}
