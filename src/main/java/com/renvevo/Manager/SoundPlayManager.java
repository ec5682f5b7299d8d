package com.renvevo.Manager;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.Sound;
import com.renvevo.Assist.D;
import com.renvevo.Assist.S;

import kr.caramel.gostop_brain.R;

public final class SoundPlayManager {
	
	public static void SetPopupResID() {
		// Stores the resource ID in AceHelper instead of playing it.
		AceHelper.m_iPopupSoundResID = R.raw.eff_popup;
	}
	
	public static void SetButtonResID() {
		AceHelper.m_iButtonSoundResID = R.raw.eff_button;
	}
	
	public static void fn_버튼() {
		Sound.PlayEffect(R.raw.eff_button);
	}
	
	// 배경음 중지.
	public static void fn_배경음_중지() {
		Sound.StopBgm();
	}
	
	// 손패에서 낼때 기본
	public static void fn_패_기본() {
		Sound.PlayEffect(R.raw.eff_card_basic);
	}
	
	//패 강함땐
	public static void fn_패_강함() {
		Sound.PlayEffect(R.raw.eff_card_strong);
	}
	
	public static void fn_패_빈곳() {
		Sound.PlayEffect(R.raw.eff_card_empty);
	}
	
	//패 이동
	public static void fn_패_이동() {
		Sound.PlayEffect(R.raw.eff_card_move);
	}
	
	//패 돌리기
	public static void fn_패_돌리기() {
		// Uses the same sound as fn_패_이동.
		Sound.PlayEffect(R.raw.eff_card_move);
	}
	
	//패 뒤집기
	public static void fn_패_뒤집기() {
	}
	
	//피 뺏기
	public static void fn_피뺏기(int position, int iPee) {
	}
	
	//못먹음
	public static void fn_못먹음(int position) {
	}
	
	//바닥 보너스 패 뒤집기
	public static void fn_바닥보너스패뒤집기(int position, int iPee) {
		// Only iPee 3 plays a sound. Other values are silent.
		if(iPee ==3 ) Sound.PlayEffect(R.raw.eff_good);
	}
	
	//손패 보너스 패 내기
	public static void fn_손패보너스패내기(int position, int iPee) {
		if(iPee ==3 ) Sound.PlayEffect(R.raw.eff_good);
	}
	
	
	/**
	 * Count score events per side to pick rising score sounds. Only fn_게임시작 resets them.
	 */
	public static int m_iUserIndex = 0;
	public static int m_iComIndex = 0;
	//게임시작
	public static void fn_게임시작() {
		m_iUserIndex = 0;
		m_iComIndex = 0;
	}
	
	//내턴
	public static void fn_내턴() {
		Sound.PlayEffect(R.raw.eff_turn);
	}
	
	//뻑
	public static void fn_뻑(int position, int vibrate) {
		Sound.PlayEffect(R.raw.eff_bbuk);
	}
	
	//비상
	public static void fn_비상(int position) {
		Sound.PlayEffect(R.raw.eff_bisang);
	}
	
	//총통
	public static void fn_총통(int position) {
		Sound.PlayEffect(R.raw.eff_stop);
	}
	
	//초단
	public static void fn_초단(int position) {
		// Stat rule throughout: the user's position adds 0.05, any other subtracts 0.02. Nothing
		// here bounds the stats, so repeated losses can drive them below zero.
		fn_스코어이펙트(position);
		// 유저 : 계산력 0.05f 증가
		// 컴퓨터 : 계산력 0.02f 감소
		if(position == D.USER.유저) {
			S.G.m_f계산력 += 0.05f;
		}else {
			S.G.m_f계산력 -= 0.02f;
		}
	}
	//청단
	public static void fn_청단(int position) {
		fn_스코어이펙트(position);
		// 유저 : 지각능력 0.05f 증가
		// 컴퓨터 : 지각능력 0.02f 감소
		if(position == D.USER.유저) {
			S.G.m_f지각능력 += 0.05f;
		}else {
			S.G.m_f지각능력 -= 0.02f;
		}
	}
	//홍단
	public static void fn_홍단(int position) {
		fn_스코어이펙트(position);
		// 유저 : 기억력 0.05f 증가
		// 컴퓨터 : 기억력 0.02f 감소
		if(position == D.USER.유저) {
			S.G.m_f기억력 += 0.05f;
		}else {
			S.G.m_f기억력 -= 0.02f;
		}
	}
	//따닥
	public static void fn_따닥(int position) {
		// Plays eff_good directly, so it does not advance the score sound counters. Only 초단, 청단,
		// 홍단, 고, 고도리 and 광 do.
		Sound.PlayEffect(R.raw.eff_good);
		// 유저 : 추리력 0.05f 증가
		// 컴퓨터 : 추리력 0.02f 감소
		if(position == D.USER.유저) {
			S.G.m_f추리력 += 0.05f;
		}else {
			S.G.m_f추리력 -= 0.02f;
		}
	}
	//고
	public static void fn_고(int position, int iGo) {
		fn_스코어이펙트(position);
		// 고 횟수에 따라 기억력,지각능력,계산력,추리력 순으로 돌아가며 변한다.
		// 유저 : 0.05f 증가, 컴퓨터 : 0.02f 감소
		if(  position == D.USER.유저 ) {
			// Only iGo 1 to 9 changes a stat. Higher counts still play the score sound.
			if( iGo == 1 ) {
				S.G.m_f기억력 += 0.05f;
			} else if( iGo == 2 ) {
				S.G.m_f지각능력 += 0.05f;
			} else if( iGo == 3 ) {
				S.G.m_f계산력 += 0.05f;
			} else if( iGo == 4 ) {
				S.G.m_f추리력 += 0.05f;
			} else if( iGo == 5 ) {
				S.G.m_f기억력 += 0.05f;
			} else if( iGo == 6 ) {
				S.G.m_f지각능력 += 0.05f;
			} else if( iGo == 7 ) {
				S.G.m_f계산력 += 0.05f;
			} else if( iGo == 8 ) {
				S.G.m_f추리력 += 0.05f;
			} else if( iGo == 9 ) {
				S.G.m_f기억력 += 0.05f;
			}
		}else {
			if( iGo == 1 ) {
				S.G.m_f기억력 -= 0.02f;
			} else if( iGo == 2 ) {
				S.G.m_f지각능력 -= 0.02f;
			} else if( iGo == 3 ) {
				S.G.m_f계산력 -= 0.02f;
			} else if( iGo == 4 ) {
				S.G.m_f추리력 -= 0.02f;
			} else if( iGo == 5 ) {
				S.G.m_f기억력 -= 0.02f;
			} else if( iGo == 6 ) {
				S.G.m_f지각능력 -= 0.02f;
			} else if( iGo == 7 ) {
				S.G.m_f계산력 -= 0.02f;
			} else if( iGo == 8 ) {
				S.G.m_f추리력 -= 0.02f;
			} else if( iGo == 9 ) {
				S.G.m_f기억력 -= 0.02f;
			}
		}
	}
	//고도리
	public static void fn_고도리(int position) {
		fn_스코어이펙트(position);
		// 유저 : 추리력 0.05f 증가
		// 컴퓨터 : 추리력 0.02f 감소
		if(  position == D.USER.유저 ) {
			S.G.m_f추리력 += 0.05f;
		}else {
			S.G.m_f추리력 -= 0.02f;
		}
	}
	//광
	public static void fn_광(int position, int iScore) {
		fn_스코어이펙트(position);
		// 광 점수 2,3,4,5에 따라 추리력,계산력,지각능력,기억력이 변한다.
		// 유저 : 0.05f 증가, 컴퓨터 : 0.02f 감소
		if(  position == D.USER.유저 ) {
			// iScore outside 2 to 5 changes no stat.
			if( iScore == 2 ) {
				S.G.m_f추리력 += 0.05f;
			} else
			if( iScore == 3 ) {
				S.G.m_f계산력 += 0.05f;
			} else
			if( iScore == 4 ) {
				S.G.m_f지각능력 += 0.05f;
			} else
			if( iScore == 5 ) {
				S.G.m_f기억력 += 0.05f;
			}
		}else {
			if( iScore == 2 ) {
				S.G.m_f추리력 -= 0.02f;
			} else
			if( iScore == 3 ) {
				S.G.m_f계산력 -= 0.02f;
			} else
			if( iScore == 4 ) {
				S.G.m_f지각능력 -= 0.02f;
			} else
			if( iScore == 5 ) {
				S.G.m_f기억력 -= 0.02f;
			}
		}
	}
	//자뻑
	public static void fn_자뻑(int position) {
		Sound.PlayEffect(R.raw.eff_good);
		// 유저 : 지각능력 0.05f 증가
		// 컴퓨터 : 지각능력 0.02f 감소
		if(  position == D.USER.유저 ) {
			S.G.m_f지각능력 += 0.05f;
		}else {
			S.G.m_f지각능력 -= 0.02f;
		}
	}
	
	//쪽
	public static void fn_쪽(int position) {
		Sound.PlayEffect(R.raw.eff_good);
		// 유저 : 추리력 0.05f 증가
		// 컴퓨터 : 추리력 0.02f 감소
		if(  position == D.USER.유저 ) {
			S.G.m_f추리력 += 0.05f;
		}else {
			S.G.m_f추리력 -= 0.02f;
		}
	}

	//나가리
	public static void fn_나가리(int position) {
		Sound.PlayEffect(R.raw.eff_stop);
	}
	
	//밀기
	public static void fn_밀기() {
	}
	
	//흔들기
	public static void fn_흔들기(int position) {
		Sound.PlayEffect(R.raw.eff_shake);
		// 유저 : 기억력 0.05f 증가
		// 컴퓨터 : 기억력 0.02f 감소
		if(  position == D.USER.유저 ) {
			S.G.m_f기억력 += 0.05f;
		}else {
			S.G.m_f기억력 -= 0.02f;
		}
	}

	//싹쓸이
	public static void fn_싹슬(int position) {
		Sound.PlayEffect(R.raw.eff_good);
		// 유저 : 계산력 0.05f 증가
		// 컴퓨터 : 계산력 0.02f 감소
		if(  position == D.USER.유저 ) {
			S.G.m_f계산력 += 0.05f;
		}else {
			S.G.m_f계산력 -= 0.02f;
		}
	}
	
	//폭탄
	public static void fn_폭탄(int position) {
		Sound.PlayEffect(R.raw.eff_good);
		// 유저 : 지각능력 0.05f 증가
		// 컴퓨터 : 지각능력 0.02f 감소
		if(  position == D.USER.유저 ) {
			S.G.m_f지각능력 += 0.05f;
		}else {
			S.G.m_f지각능력 -= 0.02f;
		}
	}
	
	//스톱
	public static void fn_스톱(int position) {
		Sound.PlayEffect(R.raw.eff_stop);
	}
	
	
	// 승 : 기억력 0.1f 증가, 지각력, 계산력, 추리력 : 0.07f 증가
	// 2연승 이상이면 지각력, 계산력, 추리력 추가 : 0.05f 증가
	public static void fn_승() {
		Sound.PlayEffect(R.raw.eff_result_win);
		S.G.m_f기억력 += 0.1f;
		S.G.m_f지각능력 += 0.07f;
		S.G.m_f계산력 += 0.07f;
		S.G.m_f추리력 += 0.07f;
		// With m_i연승 above 1, 지각능력, 계산력 and 추리력 each rise 0.12 in total.
		if( S.G.m_i연승 > 1 ) {
			S.G.m_f지각능력 += 0.05f;
			S.G.m_f계산력 += 0.05f;
			S.G.m_f추리력 += 0.05f;
		}
	}

	// 패 : 기억력 0.03 감소, 지각력, 계산력, 추리력 : 0.02 감소
	// 2연패 이상이면 지각력, 계산력, 추리력  추가 : 0.02f 감소
	public static void fn_패() {
		Sound.PlayEffect(R.raw.eff_result_lose);
		S.G.m_f기억력 -= 0.03f;
		S.G.m_f지각능력 -= 0.02f;
		S.G.m_f계산력 -= 0.02f;
		S.G.m_f추리력 -= 0.02f;
		// With m_i연패 above 1, those three each drop 0.04 in total.
		if( S.G.m_i연패 > 1 ) {
			S.G.m_f지각능력 -= 0.02f;
			S.G.m_f계산력 -= 0.02f;
			S.G.m_f추리력 -= 0.02f;
		}
	}
	
	
	/**
	 *  점수 획득 횟수에 따라 다른 효과음을 낸다.
	 */
	public static void fn_스코어이펙트(int position) {
		// Increments before the switch, so the first score plays eff_score1. The seventh and every
		// later score plays eff_score7.
		if(  position == D.USER.유저 ) {
			m_iUserIndex++;
			switch (m_iUserIndex) {
			case 1		: Sound.PlayEffect( R.raw.eff_score1);		break;
			case 2		: Sound.PlayEffect( R.raw.eff_score2);		break;
			case 3		: Sound.PlayEffect( R.raw.eff_score3);		break;
			case 4		: Sound.PlayEffect( R.raw.eff_score4);		break;
			case 5		: Sound.PlayEffect( R.raw.eff_score5);		break;
			case 6		: Sound.PlayEffect( R.raw.eff_score6);		break;
			default		: Sound.PlayEffect( R.raw.eff_score7);		break;
			}
		}else {
			m_iComIndex++;
			switch (m_iComIndex) {
			case 1		: Sound.PlayEffect( R.raw.eff_score1);		break;
			case 2		: Sound.PlayEffect( R.raw.eff_score2);		break;
			case 3		: Sound.PlayEffect( R.raw.eff_score3);		break;
			case 4		: Sound.PlayEffect( R.raw.eff_score4);		break;
			case 5		: Sound.PlayEffect( R.raw.eff_score5);		break;
			case 6		: Sound.PlayEffect( R.raw.eff_score6);		break;
			default		: Sound.PlayEffect( R.raw.eff_score7);		break;
			}
		}
	}
}
