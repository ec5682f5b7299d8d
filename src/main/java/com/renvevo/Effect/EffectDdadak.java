/*
 * Shows a picture over one opened slot and plays a sound for the user alongside it. The picture
 * grows from half to full size in 0.25 s, holds 0.75 s and then calls onEnd, so the effect
 * finishes one second after onStart. The sequence is built in the constructor and run in onStart.
 * onPause and onResume act only after the effect has started.
 */
package com.renvevo.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Manager.Cocos2dManager;
import com.renvevo.Assist.S;
import com.renvevo.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class EffectDdadak extends Effect_Base
{

	int			m_iUser;
	CCSprite	m_spriteEffect;

	CCSequence m_action;
	
	public EffectDdadak(int iUser, int iSlot, Listener listener)
	{
		m_Listener		= listener;

		m_iUser			= iUser;
		
		// The centre is offset from the slot's position, so a slot at (50, 120) gives (129, 160).
		m_x				= S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlot) + 79;
		m_y				= S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlot) + 40; 

		m_spriteEffect	= CCSprite.sprite("effect/ddadak.png");
		m_spriteEffect.setScale(0.5f);

		Cocos2dManager.AddChildCenter(this, m_spriteEffect, m_x, m_y);

		CCScaleTo t			= CCScaleTo.action(0.25f, 1);

		CCDelayTime d		= CCDelayTime.action(0.75f);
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
		
		SoundPlayManager.fn_따닥(m_iUser);
		m_spriteEffect.runAction(m_action);
	}
}
