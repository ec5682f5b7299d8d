/*
 * Slides a full-size picture up from below the screen at x 240, plays a sound for the user, and
 * then calls onEnd. The slide and hold are built in the constructor and run in onStart. Pause and
 * resume act only after the effect has started.
 */
package com.renvevo.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class EffectStop extends Effect_Base
{

	int			m_iUser;
	CCSprite	m_spriteEffect;

	CCSequence m_action;

	public EffectStop(int iUser, Listener listener)
	{
		m_Listener		= listener;

		m_iUser			= iUser;
		
		m_x				= 240;
		m_y				= -124;
		
		m_spriteEffect	= CCSprite.sprite("effect/stop.png");
		Cocos2dManager.AddChildCenter(this, m_spriteEffect, m_x, m_y);

		// Moving from y -124 to y 486 is a 610-unit rise in 0.25 s. With the 1 s hold, onEnd comes
		// 1.25 s after start.
		CCMoveTo t			= CCMoveTo.action(0.25f, CGPoint.ccp(m_x, 486));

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
		
		SoundPlayManager.fn_스톱(m_iUser);
		m_spriteEffect.runAction(m_action);
	}
}
