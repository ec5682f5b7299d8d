/*
 * Holds the game's shared state in one lazily created instance: the manager objects, per-game
 * flags, both players' balances and records, and the brain-index test values. Balances change only
 * through the add, delete and win methods, which clamp at zero and at 머니최대값, and fn_복구머니기록 takes a
 * snapshot that fn_복구머니지급 puts back. fn_세이브파일로드 has to run before fn_세이브파일저장 can write, because a
 * save attempted first becomes a load. The user level picks the stake per point, the starting
 * balance and the computer's bankroll from shared level bands. The brain index comes from a score
 * that decays each day and the entered age, and it then sets a grade and a leaderboard index.
 */
package com.renvevo.Assist;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Framework.TextPref_UTF8;
import com.vallenix.Framework.ToastMessage;
import com.vallenix.Manager.ActionManager;
import com.vallenix.Manager.EffectManager;
import com.vallenix.Manager.PopupManager;
import com.renvevo.Game.CardSlotManager;
import com.renvevo.Game.GameBackground;
import com.renvevo.Game.GameManager;

import java.math.BigDecimal;

/**
 * 게임 데이터 싱글톤
 */
public final class G {

	// 정적 멤버 변수
	private static G m_instance = null;

	/**
	 * Upper limit for both balances. The add methods only add while the balance is below it and
	 * clamp any result above it back down to it.
	 */
	public static final long 머니최대값 = 9000000000000000000L;

	public static final int 토스트_유저 = 100;
	public static final int 토스트_컴 = -240;

	// 팝업 매니저
	public PopupManager m_팝업매니저 = new PopupManager();

	// 액션 매니저
	public ActionManager m_액션매니저 = new ActionManager();

	// 이펙트 매니저
	public EffectManager m_이펙트매니저 = new EffectManager();

	public GameBackground m_게임백그라운드;
	public CardSlotManager m_카드매니저;
	public GameManager m_유저게임매니저;
	public GameManager m_컴게임매니저;

	// 게임 액션 관련 플래그
	public boolean m_b터치입력가능 = true;
	public boolean m_b올인모드 = false;
	public boolean m_b자동치기 = false;
	public boolean m_b패리스트보기 = true;
	public boolean m_b유저패미니뷰모드 = false;
	public boolean m_b컴패숨기기 = false;

	// 유저 레벨
	public int m_i유저레벨 = 1;
	// 컴퓨터 AI 난이도
	public int m_i컴AI난이도 = 0;
	// 선을 잡은 플레이어
	public int m_i현재게임선 = 1;
	// 현재 턴을 가진 플레이어
	public int m_i현재턴유저 = 1;
	// 승자
	public int m_i현재승리자 = D.USER.없음;
	// 게임 진행 여부
	public boolean m_b게임진행중 = false;
	// 총통 여부
	public boolean m_b총통 = false;
	public int m_i총통카드번호;
	// 쓰리뻑 여부
	public boolean m_b쓰리뻑 = false;
	// 유저, 컴퓨터 승리 및 파산 여부
	public boolean m_b유저승리;
	public boolean m_b유저파산;
	public boolean m_b컴승리;
	public boolean m_b컴파산;
	// 밀기 횟수
	public int m_i밀기횟수 = 0;
	// 나가리 횟수
	public int m_i나가리횟수 = 0;
	// 점당 판돈
	public int m_i점당판돈 = 100;
	// 게임 결과 (총점수, 점수, 배수, 획득 머니)
	public long m_l게임결과총점수, m_l게임결과점수, m_l게임결과배수, m_l게임결과획득머니;
	
	// 유저, 컴퓨터 잔고 및 게임 전 복구용 잔고
	private long m_l유저머니 = 10000;
	/**
	 * Kept private so that every change goes through the clamping methods below; fn_Set컴머니 is the
	 * one setter that writes a value directly.
	 */
	private long m_l컴머니 = 10000;
	private long m_l유저복구머니 = 0;
	private long m_l컴복구머니 = 0;
	
	// 게임 기록
	public int m_i게임수기록 = 0;
	public int m_i승리기록 = 0;
	public int m_i패배기록 = 0;
	public int m_i연승 = 0;
	public int m_i연패 = 0;
	public long m_l최고획득금액 = 0;
	public boolean m_b최고획득금액 = false;
	
	// 두뇌지수 test용 데이터
	public int m_i입력나이 = 0;    // 게임 실행때 입력한 나이
	public int m_i입력년도 = 0;    // 게임 실행때 입력한 년도
	public int m_i현재나이 = 0;
	public int m_i등급 = 0; 		// 두뇌 등급
	public float m_f점수 = 40;
	public float m_f최초지수 = 0f;  // 처음 시작 후 첫 지수
	public float m_f체크지수 = 0f;  // 중간 중간 토스트를 위한 지수
	public float m_f현재지수 = 0f;	// 점수 * 100 / 나이 최소 30
	public float m_f최대지수 = 0f;

	public float m_f기억력 = 0f;
	public float m_f지각능력 = 0f;
	public float m_f계산력 = 0f;
	public float m_f추리력 = 0f;
	
	/**
	 * Start of the daily decay period. fn_체크지수업데이트 moves it forward by whole days, and a loaded
	 * save replaces it with the stored value.
	 */
	public long m_l실행일 = System.currentTimeMillis();

	public boolean m_b지수측정 = false;	// 두뇌값 측정 여부
	public boolean m_b설명팝업 = false;	// 설명 팝업 출력 여부

	public int m_i광고노출빈도 = 1;
	public int m_i광고카운트 = 1;

	private G() {

	}

	// 인스턴스 정보 리턴
	public static G GetInstance() {
		// Creates the instance on the first call and returns that same object on every call until
		// Destroy clears it.
		if(m_instance == null) {
			m_instance = new G();
		}

		return m_instance;
	}

	// 파기한다.
	public void Destroy() {
		// The instance is dropped, so the next GetInstance builds a new one.
		m_팝업매니저.Destroy();
		// Each manager is destroyed and then set to null, so code still holding the old instance
		// sees null managers afterwards.
		m_팝업매니저 = null;

		m_액션매니저.Destroy();
		m_액션매니저 = null;

		m_이펙트매니저.Destroy();
		m_이펙트매니저 = null;
		m_instance = null;
	}

	// 파일에서 데이터를 복구한다
	public void fn_세이브파일로드() {
		// This flag is set before anything is read, and it is what allows fn_세이브파일저장 to write
		// later.
		AceHelper.m_bLoadSaveFile = true;

		TextPref_UTF8 pref = new TextPref_UTF8(D.BASE.세이브_파일명);
		pref.Ready();

		// The reads sit between Ready and EndReady on the same pref object.
		this.fn_데이터로드(pref);
		
		pref.EndReady();
	}

	// 실제 데이터 복구 로직
	private void fn_데이터로드(TextPref_UTF8 pref) {
		// 게임 설정
		AceHelper.m_sUID = pref.ReadString("m_sUID", null);
		
		// A file without a stored UID gets a new one here, and it is only written to disk on the
		// next save.
		if(AceHelper.m_sUID == null) {
			AceHelper.m_sUID = S.U.GetUUID();
		}
		
		AceHelper.m_iSaveVer = pref.ReadInt("m_iSaveVer", 0);
		AceHelper.m_bMessageAlarm = pref.ReadBoolean("m_bMessageAlarm", true);
		AceHelper.m_bSound = pref.ReadBoolean("m_bSound", true);
		AceHelper.m_bBGM = pref.ReadBoolean("m_bBGM", true);
		AceHelper.m_bVibrate = pref.ReadBoolean("m_bVibrate", true);
		AceHelper.m_bReview = pref.ReadBoolean("m_bReview", false);
		AceHelper.m_iGameSpeed = pref.ReadInt("m_iGameSpeed", 3);
		
		// 화투치기 관련
		m_i유저레벨 = pref.ReadInt("m_i유저레벨", 1);
		m_i현재게임선 = pref.ReadInt("m_i현재게임선", 1);
		m_i나가리횟수 = pref.ReadInt("m_i나가리횟수", 0);
		m_i점당판돈 = pref.ReadInt("m_i점당판돈", 100);

		m_l유저머니 = pref.ReadLong("m_l유저머니", 10000);
		m_l컴머니 = pref.ReadLong("m_l컴머니", 10000);
		m_l유저복구머니 = pref.ReadLong("m_l유저복구머니", 0);
		m_l컴복구머니 = pref.ReadLong("m_l컴복구머니", 0);
		
		// 게임 기록
		m_i게임수기록 = pref.ReadInt("m_i게임수기록", 0);
		m_i승리기록 = pref.ReadInt("m_i승리기록", 0);
		m_i패배기록 = pref.ReadInt("m_i패배기록", 0);
		m_i연승 = pref.ReadInt("m_i연승", 0);
		m_i연패 = pref.ReadInt("m_i연패", 0);
		m_l최고획득금액 = pref.ReadLong("m_l최고획득금액", 0);

		// 두뇌지수 test
		m_i입력나이 = pref.ReadInt("m_i입력나이", 0);
		m_i입력년도 = pref.ReadInt("m_i입력년도", 0);
		m_i등급 = pref.ReadInt("m_i등급", 0);
		m_f점수 = pref.ReadFloat("m_f점수", 40);
		m_f최초지수 = pref.ReadFloat("m_f최초지수", 0f);
		m_f체크지수 = pref.ReadFloat("m_f체크지수", 0f);
		m_f현재지수 = pref.ReadFloat("m_f현재지수", 0f);
		m_f최대지수 = pref.ReadFloat("m_f최대지수", 0f);
		// If no timestamp is stored, decay is counted from the moment of loading.
		m_l실행일 = pref.ReadLong("m_l실행일", System.currentTimeMillis());
		m_b지수측정 = pref.ReadBoolean("m_b지수측정", false);
		m_b설명팝업 = pref.ReadBoolean("m_b설명팝업", false);
	}

	// 파일에 데이터를 저장한다.
	public void fn_세이브파일저장() {
		// When nothing has been loaded yet, the method loads instead and writes nothing. This
		// keeps the fields' default values from overwriting an existing file.
		if(AceHelper.m_bLoadSaveFile == false) {
			this.fn_세이브파일로드();
			return;
		}

		// 설정 파일을 저장한다.
		TextPref_UTF8 pref = new TextPref_UTF8(D.BASE.세이브_파일명);
		pref.ReadyWrite();

		// 게임 설정
		pref.WriteString("m_sUID", AceHelper.m_sUID);
		
		// Every save stamps the build number. A file without this key loads as version 0.
		pref.WriteInt("m_iSaveVer", Integer.parseInt(B.빌드넘버));
		pref.WriteBoolean("m_bMessageAlarm", AceHelper.m_bMessageAlarm);
		pref.WriteBoolean("m_bSound", AceHelper.m_bSound);
		pref.WriteBoolean("m_bBGM", AceHelper.m_bBGM);
		pref.WriteBoolean("m_bVibrate", AceHelper.m_bVibrate);
		pref.WriteBoolean("m_bReview", AceHelper.m_bReview);
		pref.WriteInt("m_iGameSpeed", AceHelper.m_iGameSpeed);

		// 화투치기 관련
		pref.WriteInt("m_i유저레벨", m_i유저레벨);
		pref.WriteInt("m_i현재게임선", m_i현재게임선);
		pref.WriteInt("m_i나가리횟수", m_i나가리횟수);
		pref.WriteInt("m_i점당판돈", m_i점당판돈);

		pref.WriteLong("m_l유저머니", m_l유저머니);
		pref.WriteLong("m_l컴머니", m_l컴머니);
		pref.WriteLong("m_l유저복구머니", m_l유저복구머니);
		pref.WriteLong("m_l컴복구머니", m_l컴복구머니);
		
		// 게임 기록
		pref.WriteInt("m_i게임수기록", m_i게임수기록);
		pref.WriteInt("m_i승리기록", m_i승리기록);
		pref.WriteInt("m_i패배기록", m_i패배기록);
		pref.WriteInt("m_i연승", m_i연승);
		pref.WriteInt("m_i연패", m_i연패);
		pref.WriteLong("m_l최고획득금액", m_l최고획득금액);
		
		// 두뇌지수 test
		pref.WriteInt("m_i입력나이", m_i입력나이);
		pref.WriteInt("m_i입력년도", m_i입력년도);
		pref.WriteInt("m_i등급", m_i등급);
		pref.WriteFloat("m_f점수", m_f점수);
		pref.WriteFloat("m_f최초지수", m_f최초지수);
		pref.WriteFloat("m_f체크지수", m_f체크지수);
		pref.WriteFloat("m_f현재지수", m_f현재지수);
		pref.WriteFloat("m_f최대지수", m_f최대지수);
		pref.WriteLong("m_l실행일", m_l실행일);
		pref.WriteBoolean("m_b지수측정", m_b지수측정);
		pref.WriteBoolean("m_b설명팝업", m_b설명팝업);
		
		// The writes only go to the file once CommitWrite is called.
		pref.CommitWrite();
	}

	// 유저, 컴퓨터 데이터
	public long fn_Get유저머니() { return m_l유저머니; }
	public void fn_Add유저머니(long money) {
		// Adds only while the balance is under the cap and clamps anything past it, so a balance
		// already at the cap stays there.
		if(m_l유저머니 < 머니최대값) {
			m_l유저머니 += money;
			if(m_l유저머니 > 머니최대값) {
				m_l유저머니 = 머니최대값;
			}
		}
	}
	public void fn_Del유저머니(long money) {
		// Subtracts only while the balance is positive and floors the result at 0. For example,
		// 300 minus 500 leaves 0.
		if(m_l유저머니 > 0) {
			m_l유저머니 -= money;
			if(m_l유저머니 < 0) {
				m_l유저머니 = 0;
			}
		}
	}
	/**
	 * Moves money from the computer to the user, limited to what the computer holds, and returns
	 * the amount actually moved. For example, a 5000 win against a computer holding 3000 gives the
	 * user 3000, leaves the computer at 0 (so fn_컴파산체크 is then true) and returns 3000.
	 */
	public long fn_Add유저승리머니(long money) {
		// 승리금액이 컴퓨터 잔액보다 크면 잔액까지만 들어온다.
		if(money > m_l컴머니) {
			money = m_l컴머니;
		}
		
		fn_Add유저머니(money);
		fn_Del컴머니(money);
		
		return money;
	}
	public boolean fn_유저파산체크() {
		return m_l유저머니 <= 0;
	}
	
	public long fn_Get컴머니() { return m_l컴머니; }
	public void fn_Set컴머니(long money) { m_l컴머니 = money; }
	public void fn_Add컴머니(long money) {
		if(m_l컴머니 < 머니최대값) {
			m_l컴머니 += money;
			if(m_l컴머니 > 머니최대값) {
				m_l컴머니 = 머니최대값;
			}
		}
	}
	public void fn_Del컴머니(long money) {
		if(m_l컴머니 > 0) {
			m_l컴머니 -= money;
			if(m_l컴머니 < 0) {
				m_l컴머니 = 0;
			}
		}
	}
	/**
	 * Does the same as fn_Add유저승리머니 in the other direction: the win is capped at the user's
	 * balance, and the amount returned is the one moved.
	 */
	public long fn_Add컴승리머니(long money) {
		// 승리금액이 유저 잔액보다 크면 잔액까지만 들어온다.
		if(money > m_l유저머니) {
			money = m_l유저머니;
		}
		
		fn_Add컴머니(money);
		fn_Del유저머니(money);
		
		return money;
	}
	public boolean fn_컴파산체크() {
		return m_l컴머니 <= 0;
	}
	
	public String fn_머니스트링(long money) {
		// Appends the unit "냥" to the number text that S.U.GetNumString gives.
		return String.format("%s냥", S.U.GetNumString(money, 2));
	}
	public String fn_숫자스트링(long money) {
		return S.U.GetNumString(money, 2);
	}
	public String fn_유저머니스트링() {
		return fn_머니스트링(m_l유저머니);
	}
	public String fn_컴머니스트링() {
		return fn_머니스트링(m_l컴머니);
	}
	public String fn_판돈스트링() {
		return fn_머니스트링(m_i점당판돈);
	}
	public String fn_유저복구머니스트링() {
		return fn_머니스트링(m_l유저복구머니);
	}
	
	/**
	 * Takes a snapshot of both balances before a game. Both values are saved to the file, so
	 * fn_복구머니지급 can still restore them after a restart.
	 */
	public void fn_복구머니기록() {
		// 게임 시작전 기존 돈을 기록한다.
		m_l유저복구머니 = m_l유저머니;
		m_l컴복구머니 = m_l컴머니;
	}
	
	public void fn_복구머니지급() {
		// 기존에 기록해 둔 돈을 지급한다.
		m_l유저머니 = m_l유저복구머니;
		m_l컴머니 = m_l컴복구머니;
	}

	public void fn_유저머니초기화() {
		// 등급별 머니 설정
		long money = 10000;
		// Uses the same level bands (19, 46, 82, 127, 181) as fn_개평머니 and fn_컴머니초기화. Each band
		// starts where fn_점당판돈 jumps by a factor of ten; for example, level 46 falls in the
		// 5000000 band.
		if(m_i유저레벨 < 19) {
			money = 10000;
		} else if(m_i유저레벨 < 46) {
			money = 200000;
		} else if(m_i유저레벨 < 82) {
			money = 5000000;
		} else if(m_i유저레벨 < 127) {
			money = 10000000;
		} else if(m_i유저레벨 < 181) {
			money = 30000000;
		} else {
			money = 100000000;
		}
		
		m_l유저머니 = money;
	}
	
	/**
	 * Works out the same level-based amount as fn_유저머니초기화, but only returns it as money text and
	 * leaves the balance unchanged.
	 */
	public String fn_개평머니() {
		// 등급별 머니 설정
		long money = 10000;
		if(m_i유저레벨 < 19) {
			money = 10000;
		} else if(m_i유저레벨 < 46) {
			money = 200000;
		} else if(m_i유저레벨 < 82) {
			money = 5000000;
		} else if(m_i유저레벨 < 127) {
			money = 10000000;
		} else if(m_i유저레벨 < 181) {
			money = 30000000;
		} else {
			money = 100000000;
		}
		
		return fn_머니스트링(money);
	}

	public void fn_컴머니초기화() {
		// 등급별 머니 설정
		long money = 0;
		// For each level band, picks a random multiplier from a fixed list. Each switch has one
		// case for every value from 1 up to the upper bound given to GetRandom; any other value
		// leaves money at 0.
		if(m_i유저레벨 < 19) {
			int rnd = S.U.GetRandom(1, 5);
			switch(rnd) {
			case 1:
				money = 100;
				break;
			case 2:
				money = 200;
				break;
			case 3:
				money = 300;
				break;
			case 4:
				money = 500;
				break;
			case 5:
				money = 1000;
				break;
			}
		} else if(m_i유저레벨 < 46) {
			int rnd = S.U.GetRandom(1, 5);
			switch(rnd) {
			case 1:
				money = 200;
				break;
			case 2:
				money = 300;
				break;
			case 3:
				money = 500;
				break;
			case 4:
				money = 1000;
				break;
			case 5:
				money = 2000;
				break;
			}
		} else if(m_i유저레벨 < 82) {
			int rnd = S.U.GetRandom(1, 4);
			switch(rnd) {
			case 1:
				money = 500;
				break;
			case 2:
				money = 1000;
				break;
			case 3:
				money = 2000;
				break;
			case 4:
				money = 3000;
				break;
			}
		} else if(m_i유저레벨 < 127) {
			int rnd = S.U.GetRandom(1, 4);
			switch(rnd) {
			case 1:
				money = 1000;
				break;
			case 2:
				money = 2000;
				break;
			case 3:
				money = 3000;
				break;
			case 4:
				money = 5000;
				break;
			}
		} else if(m_i유저레벨 < 181) {
			int rnd = S.U.GetRandom(1, 5);
			switch(rnd) {
			case 1:
				money = 1000;
				break;
			case 2:
				money = 2000;
				break;
			case 3:
				money = 3000;
				break;
			case 4:
				money = 5000;
				break;
			case 5:
				money = 10000;
				break;
			}
		} else {
			int rnd = S.U.GetRandom(1, 7);
			switch(rnd) {
			case 1:
				money = 2000;
				break;
			case 2:
				money = 3000;
				break;
			case 3:
				money = 5000;
				break;
			case 4:
				money = 7000;
				break;
			case 5:
				money = 10000;
				break;
			case 6:
				money = 20000;
				break;
			case 7:
				money = 30000;
				break;
			}
		}
		
		// The bankroll is the stake per point times the chosen multiplier. At level 20 the stake
		// is 1000, so a roll of 3 (500) gives 500000.
		m_l컴머니 = m_i점당판돈 * money;
	}
	
	public void fn_컴AI난이도세팅() {
		m_i컴AI난이도 = 0;
	}
	
	// 유저 레벨에 따른 점당 판돈 변경
	public int fn_점당판돈(int level) {
		// The bands widen as the level rises (2, then 3, 4, 5, 6 and 7 levels wide). Within each
		// band group the stake goes up in equal steps, and it jumps by ten at each group boundary.
		// Level 1 gives 100, level 10 gives 500, level 19 gives 1000, and from level 244 on the
		// stake is 100000000, which still fits in an int.
		int 판돈 = 100;
		
		if(level < 3) {
			판돈 = 100;
		} else if(level < 5) {
			판돈 = 200;
		} else if(level < 7) {
			판돈 = 300;
		} else if(level < 9) {
			판돈 = 400;
		} else if(level < 11) {
			판돈 = 500;
		} else if(level < 13) {
			판돈 = 600;
		} else if(level < 15) {
			판돈 = 700;
		} else if(level < 17) {
			판돈 = 800;
		} else if(level < 19) {
			판돈 = 900;
		} else if(level < 22) {
			판돈 = 1000;
		} else if(level < 25) {
			판돈 = 2000;
		} else if(level < 28) {
			판돈 = 3000;
		} else if(level < 31) {
			판돈 = 4000;
		} else if(level < 34) {
			판돈 = 5000;
		} else if(level < 37) {
			판돈 = 6000;
		} else if(level < 40) {
			판돈 = 7000;
		} else if(level < 43) {
			판돈 = 8000;
		} else if(level < 46) {
			판돈 = 9000;
		} else if(level < 50) {
			판돈 = 10000;
		} else if(level < 54) {
			판돈 = 20000;
		} else if(level < 58) {
			판돈 = 30000;
		} else if(level < 62) {
			판돈 = 40000;
		} else if(level < 66) {
			판돈 = 50000;
		} else if(level < 70) {
			판돈 = 60000;
		} else if(level < 74) {
			판돈 = 70000;
		} else if(level < 78) {
			판돈 = 80000;
		} else if(level < 82) {
			판돈 = 90000;
		} else if(level < 87) {
			판돈 = 100000;
		} else if(level < 92) {
			판돈 = 200000;
		} else if(level < 97) {
			판돈 = 300000;
		} else if(level < 102) {
			판돈 = 400000;
		} else if(level < 107) {
			판돈 = 500000;
		} else if(level < 112) {
			판돈 = 600000;
		} else if(level < 117) {
			판돈 = 700000;
		} else if(level < 122) {
			판돈 = 800000;
		} else if(level < 127) {
			판돈 = 900000;
		} else if(level < 133) {
			판돈 = 1000000;
		} else if(level < 139) {
			판돈 = 2000000;
		} else if(level < 145) {
			판돈 = 3000000;
		} else if(level < 151) {
			판돈 = 4000000;
		} else if(level < 157) {
			판돈 = 5000000;
		} else if(level < 163) {
			판돈 = 6000000;
		} else if(level < 169) {
			판돈 = 7000000;
		} else if(level < 175) {
			판돈 = 8000000;
		} else if(level < 181) {
			판돈 = 9000000;
		} else if(level < 188) {
			판돈 = 10000000;
		} else if(level < 195) {
			판돈 = 20000000;
		} else if(level < 202) {
			판돈 = 30000000;
		} else if(level < 209) {
			판돈 = 40000000;
		} else if(level < 216) {
			판돈 = 50000000;
		} else if(level < 223) {
			판돈 = 60000000;
		} else if(level < 230) {
			판돈 = 70000000;
		} else if(level < 237) {
			판돈 = 80000000;
		} else if(level < 244) {
			판돈 = 90000000;
		} else {
			판돈 = 100000000;
		}
		
		return 판돈;
	}
	
	public void fn_유저레벨업() {
		// 유저 레벨업
		m_i유저레벨++;
		// The stake has to be updated before fn_컴머니초기화, because that method multiplies by m_i점당판돈
		// and reads the new level's band.
		m_i점당판돈 = this.fn_점당판돈(m_i유저레벨);
		this.fn_컴머니초기화();
		
		this.fn_세이브파일저장();
	}

	public int fn_현재나이() {
		// Starts from the entered age and adds the years passed since the entry year, but only
		// when that year is after 2014. For example, an age of 60 entered three years before the
		// current year gives 63. The result is also stored in m_i현재나이.
		m_i현재나이 = m_i입력나이;
		
		if(m_i입력년도 > 2014) {
			int year = S.U.GetCurrentYear();
			if(year > m_i입력년도) {
				m_i현재나이 += (year - m_i입력년도);
			}
		}
		
		return m_i현재나이;
	}

	// The current index in hundredths, truncated, from the float's decimal form (130.29f is stored
	// just below 130.29). The menu and the leaderboard both read it, so they agree.
	public long fn_현재지수백분단위() {
		// Float.toString(130.29f) is "130.29", which gives 13029, and 45.5f gives 4550.
		return new BigDecimal(Float.toString(m_f현재지수)).movePointRight(2).longValue();
	}

	public void fn_두뇌지수계산() {
		// The index is the score divided by the entered age, times 100, with a floor of 30. A
		// score of 40 at age 40 gives 100, and a score of 40 at age 150 gives about 26.67, which
		// is raised to 30.
		m_f현재지수 = (m_f점수 / m_i입력나이) * 100;
		if(m_f현재지수 < 30f) {
			m_f현재지수 = 30f;
		}
	}

	public void fn_체크지수업데이트() {
		// 매일 5% 감소
		if(m_l실행일 > 0) {
			// Applies a 5% cut to the score for each whole day since m_l실행일. Two days take 40 to
			// 38 and then to 36.1, and the index is then worked out again from that score.
			int day = S.U.GetDay(System.currentTimeMillis() - m_l실행일);
			if(day > 0) {
				for(int i = 0; i < day; i++) {
					m_f점수 *= 0.95f;
				}
				this.fn_두뇌지수계산();
				// The timestamp moves by the whole days applied, so they are not applied again and the
				// part of a day left over counts toward the next.
				m_l실행일 += S.U.GetDayTimeMillis(day);
			}
		} else {
			// A timestamp that is not positive only starts the decay period from now, with no
			// decay applied.
			m_l실행일 = System.currentTimeMillis();
		}

		// Shows how far the index has moved since the last check. A positive change gets an
		// explicit "+", a negative one already carries its minus sign, and the baseline is then
		// reset so the same change is not shown twice.
		if(m_f체크지수 != m_f현재지수) {
			float 증감 = m_f현재지수 - m_f체크지수;
			if(증감 > 0f) {
				ToastMessage.Show(String.format("두뇌건강지수 +%.2f", 증감));
			} else {
				ToastMessage.Show(String.format("두뇌건강지수 %.2f", 증감));
			}
			m_f체크지수 = m_f현재지수;
		}
		
		this.fn_등급업데이트();
	}

	public void fn_두뇌지수업데이트() {
		// 영역별 점수의 합
		float 결과 = (m_f기억력 + m_f지각능력 + m_f계산력 + m_f추리력);

		// 기본 두뇌 점수
		m_f점수 += 결과;
		
		this.fn_두뇌지수계산();

		// 최초, 최대 지수 갱신
		if(m_f최초지수 == 0f) {
			m_f최초지수 = m_f현재지수;
			m_f체크지수 = m_f현재지수;
			m_f최대지수 = m_f현재지수;
		} else {
			if(m_f현재지수 > m_f최대지수) {
				m_f최대지수 = m_f현재지수;
			}
		}

		// 등급 업데이트
		this.fn_등급업데이트();
	}

	public void fn_등급업데이트() {
		int 이전등급 = m_i등급;

		// Bands run from 1 (best) to 5. For example, an index of 125 gives grade 2, and anything
		// below 60, including the floor of 30, gives grade 5.
		if(m_f현재지수 >= 150f) {		// 매우건강
			m_i등급 = 1;
		} else if(m_f현재지수 >= 120f) {	// 건강
			m_i등급 = 2;
		} else if(m_f현재지수 >= 90f) {	// 보통
			m_i등급 = 3;
		} else if(m_f현재지수 >= 60f) {	// 위험
			m_i등급 = 4;
		} else {						// 매우위험
			m_i등급 = 5;
		}

		// A previous grade of 0 means no grade has been given yet, so the first grade is set
		// without a toast.
		if(이전등급 > 0) {
			if(이전등급 != m_i등급) {
				// 등급이 달라진경우 알람 토스트를 표시한다.
				switch(m_i등급) {
				case 1:
					ToastMessage.Show("매우건강 등급이 되었습니다.");
					break;
				case 2:
					ToastMessage.Show("건강 등급이 되었습니다.");
					break;
				case 3:
					ToastMessage.Show("보통 등급이 되었습니다.");
					break;
				case 4:
					ToastMessage.Show("위험 등급이 되었습니다.");
					break;
				case 5:
					ToastMessage.Show("매우위험 등급이 되었습니다.");
					break;
				default:
					break;
				}
			}
		}
	}

	public void fn_영역별점수토스트() {
		int count = 0;
		StringBuilder builder = new StringBuilder();
		
		// Only non-zero area scores are added. count only tracks whether a line is already in the
		// text so the next one starts with a newline, and the last block does not increase it
		// because nothing comes after it. When all four are zero the text is empty and no toast is
		// shown.
		if(m_f기억력 != 0f) {
			if(m_f기억력 > 0f) {
				builder.append(String.format("기억력 +%.2f", m_f기억력));
			} else {
				builder.append(String.format("기억력 %.2f", m_f기억력));
			}
			
			count++;
		}
		
		if(m_f지각능력 != 0f) {
			if(count > 0) {
				builder.append("\n");
			}
			
			if(m_f지각능력 > 0f) {
				builder.append(String.format("지각능력 +%.2f", m_f지각능력));
			} else {
				builder.append(String.format("지각능력 %.2f", m_f지각능력));
			}
			
			count++;
		}
		
		if(m_f계산력 != 0f) {
			if(count > 0) {
				builder.append("\n");
			}
			
			if(m_f계산력 > 0f) {
				builder.append(String.format("계산력 +%.2f", m_f계산력));
			} else {
				builder.append(String.format("계산력 %.2f", m_f계산력));
			}
			
			count++;
		}
		
		if(m_f추리력 != 0f) {
			if(count > 0) {
				builder.append("\n");
			}
			
			if(m_f추리력 > 0f) {
				builder.append(String.format("추리력 +%.2f", m_f추리력));
			} else {
				builder.append(String.format("추리력 %.2f", m_f추리력));
			}
		}
		
		String msg = builder.toString();
		
		if(msg.length() > 0) {
			ToastMessage.Show(msg);
		}
	}
	
	public int fn_리더보드인덱스() {
		int index = 1;
		
		// Ten-year age bands starting at 30 map to indexes 2 through 7, and any age under 30 gives
		// 1. For example, age 45 gives 3 and age 85 gives 7. Calling fn_현재나이 here also updates
		// m_i현재나이.
		int age = this.fn_현재나이();
		if(age >= 80) {
			index = 7;
		} else if(age >= 70) {
			index = 6;
		} else if(age >= 60) {
			index = 5;
		} else if(age >= 50) {
			index = 4;
		} else if(age >= 40) {
			index = 3;
		} else if(age >= 30) {
			index = 2;
		}
		
		return index;
	}	
}
