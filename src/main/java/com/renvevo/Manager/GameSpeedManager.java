package com.renvevo.Manager;

import com.vallenix.Assist.AceHelper;

/**
 * Table of animation timings in seconds. Most go through GetSpeed, so the game speed setting
 * shortens them. PopupSpeed, GameReadySortDelay, GameReadyBadakCardMove and Shake return fixed
 * values at every speed.
 */
public final class GameSpeedManager {
	/**
	 * Multipliers below 1, so a higher speed setting gives shorter durations.
	 */
	public static final float SPEED_2 = 0.7f;
	public static final float SPEED_3 = 0.4f;
	
	/**
	 * Speed 1 leaves dt unchanged. Speed 2 multiplies by 0.7, and every other value, not only 3,
	 * multiplies by 0.4. Example: 0.15 becomes 0.105 at speed 2 and 0.06 at speed 3.
	 */
	public static float GetSpeed(float dt) {
		if (AceHelper.m_iGameSpeed != 1) {
			if (AceHelper.m_iGameSpeed == 2)
				dt = dt * SPEED_2;
			else
				dt = dt * SPEED_3;
		}
		return dt;
	}
	
	/**
	 * Not scaled, so popups take the same time at every game speed.
	 */
	public static float PopupSpeed() {
		return 0.4f;
	}
	
	public static float GameReadySortDelay() {
		return 0.3f;
	}
	
	public static float GameReadyBadakCardMove() {
		return 0.3f;
	}
	
	public static float GameReadyCardSend() {
		// 게임준비 뱃다 카드 보내는 속도
		return GetSpeed(0.1f);
	}

	public static float GameReadyEnd() {
		// 게임준비시 선을 누가 할 것인지 보여줄때 필요한 추가 시간
		return GetSpeed(0.3f);
	}

	public static float BadakClosedCardTurn() {
		// 뱃다 카드 뒤집는 속도
		return GetSpeed(0.15f);
	}

	public static float BadakClosedCardTurnDelay() {
		// 뱃다 카드 뒤집는 속도의 추가 딜레이
		return GetSpeed(0.2f);
	}

	public static float BadakClosedToUserClosed() {
		// 유저카드를 펴기 전에 중간에 보여주는 추가 딜레이
		return GetSpeed(0.15f);
	}

	public static float SelectCardPutDown() {
		// 썩은 유저카드를 내려 놓는 데 걸리는 시간
		return GetSpeed(0.05f);
	}
	
	public static float SelectCardPutDownNone() {
		// 썩은 유저카드를 제자리에 내려 놓는 데 걸리는 시간
		return GetSpeed(0.1f);
	}
	
	public static float BadakOpenedAddAnimation() {
		// 필드에 오픈패가 추가되면서 움직이는 시간
		return GetSpeed(0.1f);
	}

	public static float CardToUserOpened() {
		// 애니메이션된 카드를 유저카드가 보여줄때 추가 시간
		return GetSpeed(0.15f);
	}

	public static float ComClosedGet() {
		// 상대방카드에서 온 카드를 가져가는 시간.
		return GetSpeed(0.15f);
	}

	public static float UserClosedGet() {
		// 유저카드를 가져가는 데 걸리는 시간
		return GetSpeed(0.15f);
	}
	
	public static float UserClosedGetDelay() {
		// 유저카드를 가져가는 추가 시간
		return GetSpeed(0.2f);
	}
	
	public static float SelectBonusCardPutDown() {
		// 보너스카드를 선택했을때 버려지는 속도
		return GetSpeed(0.15f);
	}
	
	public static float BombCardMove() {
		// 폭탄획득시 유저들의 카드를 폭탄위치에 모았다가 보내줄때의 속도
		return GetSpeed(0.15f);
	}

	public static float BombCardMoveDelay() {
		// 폭탄획득시 유저들의 카드를 폭탄위치에 모았다가 보내줄때의 추가 시간
		return GetSpeed(0.2f);
	}

	public static float Shake() {
		// 흔들기할때 카드 움직이는 속도 (게임 속도와 무관)
		// Returned without GetSpeed, as its comment says. Routing it through GetSpeed would make
		// shaking speed-dependent.
		return 0.1f;
	}

	public static float ShakeDelay() {
		// 폭탄 획득할때의 흔들기한 카드 움직이는 추가속도
		return GetSpeed(0.2f);
	}

	public static float JJok() {
		// 쪽 이펙트 오픈,유지,종료 딜레이
		return GetSpeed(0.1f);
	}

	public static float JJokDelay() {
		// 쪽 이펙트 유지 시간
		// Effect hold of 1.0 becomes 0.7 at speed 2 and 0.4 at speed 3.
		return GetSpeed(1.0f);
	}

	public static float BBuk() {
		// 뻑 오픈,유지,종료 시간
		return GetSpeed(0.1f);
	}

	public static float BBukDelay() {
		// 뻑 이펙트 유지 시간
		return GetSpeed(1.0f);
	}

	public static float JaBBuk() {
		// 자뻑 오픈,유지,종료 시간
		return GetSpeed(0.1f);
	}

	public static float JaBBukDelay1() {
		// 자뻑 이펙트 유지 시간
		return GetSpeed(1.0f);
	}

	public static float JaBBukDelay2() {
		// 자뻑 이펙트 끝나고 다음 이펙트 시작까지의 시간
		return GetSpeed(0.5f);
	}

	public static float SSakssl() {
		// 싹쓸이 오픈,유지,종료 시간
		return GetSpeed(0.1f);
	}

	public static float SSaksslDelay1() {
		// 싹쓸이 이펙트 유지 시간
		return GetSpeed(1.0f);
	}

	public static float SSaksslDelay2() {
		// 싹쓸이 이펙트 끝나고 다음 이펙트 시작까지의 시간
		return GetSpeed(0.5f);
	}

	public static float DDadak() {
		// 따닥 오픈,유지,종료 시간
		return GetSpeed(0.1f);
	}

	public static float DDadakDelay() {
		// 따닥 이펙트 유지 시간
		return GetSpeed(1.0f);
	}

	public static float Bisang() {
		// 비상 오픈,유지,종료 시간
		return GetSpeed(0.1f);
	}

	public static float BisangDelay() {
		// 비상 이펙트 유지 시간
		return GetSpeed(1.0f);
	}

	public static float ChongTong() {
		// 총통 오픈,유지,종료 시간
		return GetSpeed(0.1f);
	}

	/**
	 * The longest holds here. 1.5 becomes 1.05 at speed 2 and 0.6 at speed 3.
	 */
	public static float ChongTongDelay() {
		// 총통 이펙트 유지 시간
		return GetSpeed(1.5f);
	}

	public static float Nagari() {
		// 나가리 오픈,유지,종료 시간
		return GetSpeed(0.1f);
	}

	public static float NagariDelay() {
		// 나가리 이펙트 유지 시간
		return GetSpeed(1.5f);
	}

	public static float Pet() {
		// 피획득시 카드 이동시간
		return GetSpeed(0.5f);
	}

	public static float Dan() {
		// 단 오픈,유지,종료 시간
		return GetSpeed(0.1f);
	}

	public static float DanDelay() {
		// 단 이펙트 유지 시간
		return GetSpeed(1.0f);
	}

	/**
	 * Step1 and Step2 together give 0.25 + 0.9 = 1.15 at speed 1. The Godori steps use the same
	 * pair.
	 */
	public static float DanItemStep1Delay() {
		// 단획득 카드 이동 시작시 기다리는 시간
		return GetSpeed(0.25f);
	}

	public static float DanItemStep2Delay() {
		// 단획득 카드 이동 시간
		return GetSpeed(0.9f);
	}
	
	public static float Godori() {
		// 고도리 오픈,유지,종료 시간
		return GetSpeed(0.1f);
	}

	public static float GodoriDelay() {
		// 고도리 이펙트 유지 시간
		return GetSpeed(1.0f);
	}

	public static float GodoriItemStep1Delay() {
		// 고도리획득 카드 이동 시작시 기다리는 시간
		return GetSpeed(0.25f);
	}

	public static float GodoriItemStep2Delay() {
		// 고도리획득 카드 이동 시간
		return GetSpeed(0.9f);
	}
	
	/**
	 * GoStep and StopStep hold identical values in separate methods, so changing one leaves the
	 * other untouched.
	 */
	public static float GoStep1() {
		// 점수 높아지는 변화속도
		return GetSpeed(0.1f);
	}

	public static float GoStep2() {
		// 점수 획득하고 폭발같은거 분산되어 보이는 시간
		return GetSpeed(1.5f);
	}

	public static float GoStep3() {
		// 점수 획득자이동 이펙트같은거에 있는 걸리는 딜레이
		return GetSpeed(0.25f);
	}

	public static float StopStep1() {
		// 점수 높아지는 변화속도
		return GetSpeed(0.1f);
	}

	public static float StopStep2() {
		// 점수 획득하고 폭발같은거 분산되어 보이는 시간
		return GetSpeed(1.5f);
	}

	public static float StopStep3() {
		// 점수 획득자이동 이펙트같은거에 있는 걸리는 딜레이
		return GetSpeed(0.25f);
	}
	
	public static float GwangStep1() {
		// 광획득시 광있는곳에 이펙트 나오는 딜레이
		return GetSpeed(0.1f);
	}

	public static float GwangStep2() {
		// 광획득시 광 움직이는 속도
		return GetSpeed(1.0f);
	}

	public static float GwangStep3() {
		// 광획득시 광 움직이는 속도 딜레이
		return GetSpeed(0.1f);
	}
	
	public static float Defense() {
		// 나가리 막을때 카드 쌓을때 이동속도
		return GetSpeed(0.3f);
	}

	public static float DefenseAnimation() {
		// 나가리 막은 애니메이션 시간
		return GetSpeed(1.0f);
	}

	public static float DefenseDelay() {
		// 나가리 막은뒤 딜레이 시간
		return GetSpeed(0.2f);
	}

	public static float SmogAnimation() {
		// 냉각,충전 애니메이션 딜레이
		return GetSpeed(0.5f);
	}
	
	public static float MissionComplete() {
		// 퀘스트 완료시 이펙트 
		return GetSpeed(0.5f);
	}

	public static float MissionCompleteDelay() {
		// 퀘스트 완료 이펙트 딜레이
		return GetSpeed(0.2f);
	}
	
	public static float ViewModeChange() {
		// 화면모드 변경 이펙트
		return GetSpeed(0.15f);
	}
	
	public static float PlusScore() {
		// 점수 +-시 이펙트
		return GetSpeed(0.5f);
	}

	public static float PlusScoreDelay() {
		// 점수 +-시 이펙트 후 딜레이
		return GetSpeed(0.2f);
	}
}
