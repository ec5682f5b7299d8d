package com.renvevo.Game;

/**
 * One side's score, Go count, special moves and the multipliers it wins with.
 */
public class GameManager {
	public int m_iUser;
	public int m_iScore, m_iGo, m_iLastGoScore, m_iShake, m_iBomb, m_iBBuk;
	public long m_lScale;
	public boolean m_bGodori, m_bHongDan, m_bChungDan, m_bChoDan;
	public int m_iScaleMilgi, m_iScaleGwangBak, m_iScaleMguri, m_iScalePeeBak, m_iScaleGoBak;
	public int m_iScaleShake, m_iScaleBomb, m_iScaleNagari, m_iScaleGo;

	public GameManager(int iUser) {
		m_iUser = iUser;
		Init();
	}

	public void Init()
	{
		m_iScore = m_iGo = m_iLastGoScore = m_iShake = m_iBomb = m_iBBuk = 0;
		m_bGodori = m_bHongDan = m_bChungDan = m_bChoDan = false;
		m_iScaleMilgi = m_iScaleGwangBak = m_iScaleMguri = m_iScalePeeBak = m_iScaleGoBak = 1;
		m_iScaleShake = m_iScaleBomb = m_iScaleNagari = m_iScaleGo = 1;
		m_lScale = 1;
	}

	/**
	 * 광 + 열끗 + 띠 + 피, 고도리 +5, each 단 +3, one point per Go.
	 */
	public int UpdateScore(UserOpenedSlot mine)
	{
		m_bGodori = mine.HasGodori();
		m_bHongDan = mine.HasHongDan();
		m_bChungDan = mine.HasChungDan();
		m_bChoDan = mine.HasChoDan();

		m_iScore = mine.m_iGwangScore + mine.m_iTenScore + mine.m_iFiveScore + mine.m_iPeeScore + m_iGo;
		if (m_bGodori) m_iScore += 5;
		if (m_bHongDan) m_iScore += 3;
		if (m_bChungDan) m_iScore += 3;
		if (m_bChoDan) m_iScore += 3;
		return m_iScore;
	}

	public boolean CanGoStop()
	{
		return m_iScore >= 7 && m_iScore > m_iLastGoScore;
	}

	/**
	 * The Go point joins the score at once, so the next choice needs a real gain.
	 */
	public void Go()
	{
		m_iGo++;
		m_iScore++;
		m_iLastGoScore = m_iScore;
	}

	public long CalcScale(UserOpenedSlot mine, UserOpenedSlot loser, GameManager loserManager, int nagariCount)
	{
		m_iScalePeeBak = mine.m_iPeeScore > 0 && loser.m_iPeeCount <= 5 ? 2 : 1;
		m_iScaleGwangBak = mine.m_iGwangScore > 0 && loser.m_iGwangCount == 0 ? 2 : 1;
		m_iScaleMguri = mine.m_iTenCount >= 7 ? 2 : 1;
		m_iScaleGoBak = loserManager.m_iGo > 0 ? 2 : 1;
		m_iScaleShake = 1 << m_iShake;
		m_iScaleBomb = 1 << m_iBomb;
		m_iScaleNagari = 1 << nagariCount;
		m_iScaleGo = m_iGo >= 3 ? 1 << (m_iGo - 2) : 1;
		// The 나가리 multiplier carries the doubling; 밀기 only announces it.
		m_iScaleMilgi = 1;

		m_lScale = (long)m_iScaleMilgi * m_iScaleGwangBak * m_iScaleMguri * m_iScalePeeBak * m_iScaleGoBak
				* m_iScaleShake * m_iScaleBomb * m_iScaleNagari * m_iScaleGo;
		return m_lScale;
	}
}
