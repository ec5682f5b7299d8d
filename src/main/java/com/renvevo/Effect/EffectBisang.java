/*
 * Plays a sound and shows a centred toast for a user, with no sprite or animation, and finishes
 * inside the same onStart call. Because nothing runs over time, onPause and onResume have nothing
 * to freeze.
 */
package com.renvevo.Effect;

import com.vallenix.Framework.Effect_Base;
import com.vallenix.Framework.Listener;
import com.vallenix.Framework.ToastMessage;
import com.renvevo.Assist.D;
import com.renvevo.Assist.G;
import com.renvevo.Assist.S;
import com.renvevo.Manager.SoundPlayManager;

public class EffectBisang extends Effect_Base
{
	
	int		m_iUser;
	int		m_iType;

	public EffectBisang(int iUser, int iType, Listener listener)
	{
		m_Listener		= listener;

		m_iUser			= iUser;
		m_iType			= iType;
	}

	@Override
	public void onPause()
	{
	}

	@Override
	public void onResume()
	{
	}

	@Override
	public void onStart()
	{
		super.onStart();
		
		// Both counts are read on each start, so the check reflects the slots at that moment
		// rather than at construction.
		int iUserCardCount = S.G.m_카드매니저.m_UserClosedSlot.GetCardCount();
		int iComCardCount = S.G.m_카드매니저.m_ComClosedSlot.GetCardCount();
		
		// When either closed slot holds no cards, the effect ends at once with no sound and no
		// toast.
		if(iUserCardCount == 0 || iComCardCount == 0)
		{
			onEnd();
		}
		else
		{
			SoundPlayManager.fn_비상(m_iUser);
			// The toast sits at G.토스트_컴 for the computer and G.토스트_유저 otherwise; a type outside 1 to 4
			// plays the sound but shows no toast.
			if(m_iUser==D.USER.컴)
			{
				if( m_iType==1)		ToastMessage.ShowCenter("홍단 비상", G.토스트_컴);
				else if( m_iType==2)ToastMessage.ShowCenter("청단 비상", G.토스트_컴);
				else if( m_iType==3)ToastMessage.ShowCenter("초단 비상", G.토스트_컴);
				else if( m_iType==4)ToastMessage.ShowCenter("고도리 비상", G.토스트_컴);
			}
			else
			{
				if( m_iType==1)		ToastMessage.ShowCenter("홍단 비상", G.토스트_유저);
				else if( m_iType==2)ToastMessage.ShowCenter("청단 비상", G.토스트_유저);
				else if( m_iType==3)ToastMessage.ShowCenter("초단 비상", G.토스트_유저);
				else if( m_iType==4)ToastMessage.ShowCenter("고도리 비상", G.토스트_유저);
			}
			
			// Completion is reported straight after the toast call rather than after any delay.
			onEnd();
		}
	}
}
