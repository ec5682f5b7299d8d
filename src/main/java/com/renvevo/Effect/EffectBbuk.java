/*
 * Shows a picture over one opened slot and plays a sound for a given user and type, then reports
 * completion through onEnd. The constructor places the sprite and builds the sequence. onStart
 * plays the sound and runs that sequence. onPause and onResume freeze and continue the sprite only
 * once the effect has started.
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

public class EffectBbuk extends Effect_Base
{

	int			m_iUser;
	int			m_iType;
	CCSprite	m_spriteEffect;

	CCSequence m_action;

	public EffectBbuk(int iUser, int iType, int iSlot, Listener listener)
	{
		m_Listener		= listener;

		m_iUser			= iUser;
		m_iType			= iType;
		
		// The effect is centred at a fixed offset from the slot's position, so a slot at (100,
		// 200) puts it at (179, 240).
		m_x				= S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlot) + 79;
		m_y				= S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlot) + 40;

		m_spriteEffect	= CCSprite.sprite("effect/bbuk.png");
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
		
		SoundPlayManager.fn_뻑(m_iUser, m_iType);
		m_spriteEffect.runAction(m_action);
	}
}
