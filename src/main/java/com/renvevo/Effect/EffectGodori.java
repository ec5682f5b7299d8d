/*
 * Plays a sound for the user and shows a picture at the fixed point (240, 314). The picture grows
 * from half to full size in 0.25 s, holds for 1 s and then calls onEnd by name, 1.25 s after
 * onStart. The sequence is built in the constructor and only run in onStart. onPause and onResume
 * act only once the effect has started.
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

public class EffectGodori extends Effect_Base
{

	int			m_iUser;
	CCSprite	m_spriteEffect;

	CCSequence m_action;
	
	public EffectGodori(int iUser, Listener listener)
	{
		m_Listener		= listener;

		m_iUser			= iUser;
		
		m_x				= 240;
		m_y				= 314;

		m_spriteEffect	= CCSprite.sprite("effect/godori.png");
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
		
		SoundPlayManager.fn_고도리(m_iUser);
		m_spriteEffect.runAction(m_action);
	}
}
