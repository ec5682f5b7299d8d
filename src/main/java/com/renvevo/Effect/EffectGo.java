/*
 * Shows a numbered picture at the fixed point (240, 314) together with a second sprite that fades
 * in and out under it, and plays a sound for the user and number. Both sequences are built in the
 * constructor and started together in onStart. Pause and resume act on both sprites so they stay
 * in step.
 */
package com.renvevo.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCSprite;

public class EffectGo extends Effect_Base
{

	int			m_iUser;
	int			m_iGo;
	CCSprite	m_spriteHit;
	CCSprite	m_spriteEffect;

	CCSequence	m_action;
	CCSequence	m_actionHit;
	
	public EffectGo(int iUser, int iGo, Listener listener)
	{
		m_Listener		= listener;

		m_iUser			= iUser;
		m_iGo			= iGo;
		
		m_x				= 240;
		m_y				= 314;

		// 효과
		m_spriteHit		= CCSprite.sprite("effect/hit.png");
		// Opacity starts at zero so the fade-in begins from invisible.
		m_spriteHit.setOpacity(0);
		
		// The number is formatted into the file name, so an iGo of 3 loads "effect/3go.png".
		m_spriteEffect	= CCSprite.sprite(String.format("effect/%dgo.png", m_iGo));
		m_spriteEffect.setScale(0.5f);

		Cocos2dManager.AddChildCenter(this, m_spriteHit, m_x, m_y);
		Cocos2dManager.AddChildCenter(this, m_spriteEffect, m_x, m_y);

		CCScaleTo t			= CCScaleTo.action(0.25f, 1);
		CCRotateBy r		= CCRotateBy.action(0.25f, 360.0f);
		// Scaling and a full turn run at the same time for 0.25 s. With the 1 s delay, onEnd is
		// called 1.25 s after start.
		CCSpawn i1			= CCSpawn.actions(t, r);

		CCDelayTime d		= CCDelayTime.action(1);
		CCCallFunc c		= CCCallFunc.action(this, "onEnd");
		m_action			= CCSequence.actions(i1, d, c);
		
		CCFadeIn f1			= CCFadeIn.action(0.25f);
		CCDelayTime d1		= CCDelayTime.action(0.75f);
		CCFadeOut f2		= CCFadeOut.action(0.25f);
		// Fading in for 0.25 s, holding 0.75 s and fading out for 0.25 s also adds up to 1.25 s,
		// so the fade-out ends just as onEnd is called.
		m_actionHit			= CCSequence.actions(f1, d1, f2);
	}

	@Override
	public void onPause()
	{
		if(m_bStart)
		{
			m_spriteHit.pauseSchedulerAndActions();
			m_spriteEffect.pauseSchedulerAndActions();
		}
	}

	@Override
	public void onResume()
	{
		if(m_bStart)
		{
			m_spriteHit.resumeSchedulerAndActions();
			m_spriteEffect.resumeSchedulerAndActions();
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		SoundPlayManager.fn_고(m_iUser, m_iGo);
		m_spriteEffect.runAction(m_action);
		m_spriteHit.runAction(m_actionHit);
	}
}
