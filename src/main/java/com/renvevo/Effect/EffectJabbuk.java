/*
 * Plays a sound for the user and shows a picture over one opened slot. The picture grows from half
 * to full size in 0.25 s, holds 0.75 s and calls onEnd one second after onStart. The sequence is
 * built in the constructor and started in onStart. onPause and onResume freeze the sprite only
 * after the effect has started.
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

public class EffectJabbuk extends Effect_Base
{

	int			m_iUser;
	CCSprite	m_spriteEffect;

	CCSequence m_action;
	
	public EffectJabbuk(int iUser, int iSlot, Listener listener)
	{
		m_Listener		= listener;

		m_iUser			= iUser;
		
		// The centre sits at a fixed offset from the slot, so a slot at (0, 0) gives (79, 40).
		m_x				= S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlot) + 79;
		m_y				= S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlot) + 40; 

		m_spriteEffect	= CCSprite.sprite("effect/jabbuk.png");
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
		
		SoundPlayManager.fn_자뻑(m_iUser);
		m_spriteEffect.runAction(m_action);
	}
}
