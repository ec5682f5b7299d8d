/*
 * Singleton that plays a rewarded video from one of four ad networks and reports a single result
 * code to a VideoAdsListener. The static keys, zones and _OFF flags must be set before onCreate,
 * and onCreate must run before any other call: it stores the Activity, initializes Unity Ads and
 * creates and preloads each network whose _OFF flag is false. Play picks a network from m_Slot at
 * the rotating index m_iIndex and falls back to AdMob, then to Unity Ads, when a network is off,
 * unconfigured or not loaded. All networks share the pending listener in m_VideoAdsListener: the
 * callback that ends the showing reports COMPLETED or SKIPPED and clears it, and the AdMob,
 * Facebook and AppLovin closing callbacks then start loading the next ad.
 */
package com.vallenix.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.vallenix.Framework.NetworkStatus;

import java.util.Arrays;

public class VideoAds
{
    /**
     * Codes passed to onVideoView: NETWORK_ERROR comes from Play when offline, NO_ADS when Unity
     * Ads, the last fallback, is not ready, and COMPLETED or SKIPPED from the closing callbacks.
     */
    public static final int 
            NETWORK_ERROR = -1,
            NO_ADS = 0,
            COMPLETED   = 1,
            SKIPPED     = 2;
    
    /**
     * Read by onCreate and Play, so they must be assigned first; a null 애드몹키 makes AdMob slots
     * play Unity Ads instead.
     */
    public static String
            유니티키,
            유니티존,
            
            애드몹키;
    /**
     * When a flag is true, onCreate never creates that network's object and Play reroutes its
     * slots; 애드몹_OFF also makes onPause and onResume skip AdMob.
     */
    public static boolean
            애드몹_OFF = false,
            앱러빈_OFF = false;
    
    /**
     * A null 페이스북존 or a true 페이스북_OFF sends Facebook slots to AdMob.
     */
    public static String
            페이스북존;
    public static boolean
            페이스북_OFF = false;
    
    private static VideoAds m_instance = null;
    
    Activity                    m_Activity;
    VideoAdsListener            m_VideoAdsListener;
    /**
     * Ten-entry rotation of network codes: 1 AdMob, 4 Unity Ads, 10 AppLovin, 12 Facebook, and any
     * other value plays AdMob; it is public so callers can fill it.
     */
    public int[]                m_Slot = new int[10];
    /**
     * Slot used by the next Play, kept in 0..9 by fn_다음슬롯인덱스.
     */
    int                         m_iIndex = 0;
    
    /**
     * Set by onRewarded and read in onRewardedVideoAdClosed to choose COMPLETED or SKIPPED; if no
     * reward arrives it stays false and the view counts as SKIPPED.
     */
    boolean                     m_bAdMobFullyWatched;
    RewardedVideoAd             m_AdMobVideo;
    
    boolean                     m_bFacebookFullyWatched;
    com.facebook.ads.RewardedVideoAd         m_FacebookVideo;
    
    /**
     * Copied from the SDK's fullyWatched in videoPlaybackEnded and read in adHidden; percentViewed
     * plays no part.
     */
    boolean                     m_bAppLovinFullyWatched;
    AppLovinIncentivizedInterstitial      m_AppLovinVideo;
    
    // Unity Ads Listener
    private final IUnityAdsListener UnityAdsListener = new IUnityAdsListener()
    {
        @Override
        public void onUnityAdsReady(String zoneId)
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "UnityAds onUnityAdsReady ZoneID = " + zoneId);
        }

        @Override
        public void onUnityAdsStart(String zoneId)
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "UnityAds onUnityAdsStart ZoneID = " + zoneId);
        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result)
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "UnityAds onUnityAdsFinish ZoneID = " + zoneId + ", Result = " + result);

            // Only the caller still waiting gets a result, and clearing the field keeps a later
            // callback from reporting twice; any finish state other than COMPLETED is reported as
            // SKIPPED.
            if (m_VideoAdsListener != null)
            {
                if (result == UnityAds.FinishState.COMPLETED)
                    m_VideoAdsListener.onVideoView(COMPLETED);
                else
                    m_VideoAdsListener.onVideoView(SKIPPED);
                
                m_VideoAdsListener = null;
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "UnityAds onUnityAdsError Error = " + error + ", Message = " + message);
        }
    };
    
    // AdMob Video Ads Listener
    private final RewardedVideoAdListener AdmobListener = new RewardedVideoAdListener()
    {
        @Override
        public void onRewardedVideoAdLoaded()
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "AdMob onRewardedVideoAdLoaded");
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) 
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "AdMob onRewardedVideoAdFailedToLoad");
        }

        @Override
        public void onRewardedVideoAdOpened() 
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "AdMob onRewardedVideoAdOpened");
        }

        @Override
        public void onRewardedVideoAdClosed() 
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "AdMob onRewardedVideoAdClosed");

            if (m_VideoAdsListener != null)
            {
                if (m_bAdMobFullyWatched)
                    m_VideoAdsListener.onVideoView(COMPLETED);
                else
                    m_VideoAdsListener.onVideoView(SKIPPED);

                m_VideoAdsListener = null;
            }

            // The flag must be reset before the next showing, or a skipped ad would be reported as
            // completed; the reload gives the next Play a loaded ad.
            m_bAdMobFullyWatched = false;
            LoadAdMob();
        }

        @Override
        public void onRewardedVideoStarted()    
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "AdMob onRewardedVideoStarted");
        }

        @Override
        public void onRewarded(RewardItem rewardItem)   
        { 
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "AdMob onRewarded");
            m_bAdMobFullyWatched = true;
        }

        @Override
        public void onRewardedVideoAdLeftApplication()    
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "AdMob onRewardedVideoAdLeftApplication");
        }
    };
    
    // Facebook Video Ads Listener
    private final com.facebook.ads.RewardedVideoAdListener FacebookListener = new com.facebook.ads.RewardedVideoAdListener()
    {
        @Override
        public void onError(Ad ad, AdError error)
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "Facebook onError - " + error.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad)
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "Facebook onAdLoaded");
        }

        @Override
        public void onAdClicked(Ad ad)
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "Facebook onAdClicked");
        }

        @Override
        public void onLoggingImpression(Ad ad) 
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "Facebook onLoggingImpression");
        }

        @Override
        public void onRewardedVideoCompleted() 
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "Facebook onRewardedVideoCompleted");
            m_bFacebookFullyWatched = true;
        }

        @Override
        public void onRewardedVideoClosed() 
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "Facebook onRewardedVideoClosed");

            if (m_VideoAdsListener != null)
            {
                if (m_bFacebookFullyWatched)
                    m_VideoAdsListener.onVideoView(COMPLETED);
                else
                    m_VideoAdsListener.onVideoView(SKIPPED);

                m_VideoAdsListener = null;
            }

            // Same reset and reload as AdMob, so the next Facebook slot can show at once.
            m_bFacebookFullyWatched = false;
            LoadFacebook();
        }
    };
    
    // AppLovin Load Listener
    private final AppLovinAdLoadListener AppLovinLoadListener = new AppLovinAdLoadListener()
    {
        @Override
        public void adReceived(AppLovinAd appLovinAd)
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "AppLovin adReceived");
        }

        @Override
        public void failedToReceiveAd(int errorCode)
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "AppLovin failedToReceiveAd - " + errorCode);
        }
    };
    
    // AppLovin Video Playback Listener
    private final AppLovinAdVideoPlaybackListener AppLovinVideoPlaybackListener = new AppLovinAdVideoPlaybackListener()
    {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd)
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "AppLovin videoPlaybackBegan");
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched)
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "AppLovin videoPlaybackEnded");
            // This runs before adHidden, which reads the value to pick the result.
            m_bAppLovinFullyWatched = fullyWatched;
        }
    };
            
    // AppLovin Display Listener
    private final AppLovinAdDisplayListener AppLovinDisplayListener = new AppLovinAdDisplayListener()
    {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd)
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "AppLovin adDisplayed");
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd)
        {
            if (Ads.GetInstance().m_b로그) Log.d("videoads", "AppLovin adHidden");

            if (m_VideoAdsListener != null)
            {
                if (m_bAppLovinFullyWatched)
                    m_VideoAdsListener.onVideoView(COMPLETED);
                else
                    m_VideoAdsListener.onVideoView(SKIPPED);

                m_VideoAdsListener = null;
            }

            m_bAppLovinFullyWatched = false;
            // m_AppLovinVideo is set here, because adHidden only follows show in PlayAppLovin,
            // which Play reaches only when 앱러빈_OFF is false.
            m_AppLovinVideo.preload(AppLovinLoadListener);
        }
    };
    
    /*
        Method List
        1. GetInstance()
        2. onCreate()
        3. onPause(), onResume()
        4. fn_다음슬롯인덱스()          슬롯의 다음 인덱스로 이동
        5. Load___()                    광고 로딩
        6. Play()                       광고 보여주기
    */
    
    // 1. GetInstance()
    private VideoAds()
    {
        // Every slot starts at 1, so until m_Slot is changed every Play takes the AdMob path.
        Arrays.fill(m_Slot, 1);
    }
    public static VideoAds GetInstance()
    {
        // Created on first call; later calls return the same object, so the slot index and the
        // pending listener persist between Play calls.
        if(m_instance == null)
        {
            m_instance = new VideoAds();
        }
        return m_instance;
    }
    
    // 2. onCreate()
    public void onCreate(Activity act)
    {
        // Set activity
        m_Activity = act;
        
        // Initialize ads
        UnityAds.initialize(m_Activity, 유니티키, UnityAdsListener);

        // Each network is created only when its flag is off; onCreate does not check Unity Ads
        // this way and always initializes it.
        if (!애드몹_OFF)
        {
            m_AdMobVideo = MobileAds.getRewardedVideoAdInstance(m_Activity);
            m_AdMobVideo.setRewardedVideoAdListener(AdmobListener);
            LoadAdMob();
        }

        if (!페이스북_OFF)
        {
            m_FacebookVideo = new com.facebook.ads.RewardedVideoAd(m_Activity, 페이스북존);
            m_FacebookVideo.setAdListener(FacebookListener);
            LoadFacebook();
        }
        
        if (!앱러빈_OFF)
        {
            m_AppLovinVideo = AppLovinIncentivizedInterstitial.create(m_Activity);
            m_AppLovinVideo.preload(AppLovinLoadListener);
        }
    }
    
    // 3. onPause(), onResume()
    public void onPause()
    {
        if (!애드몹_OFF)
            m_AdMobVideo.pause(m_Activity);
    }
    
    public void onResume()
    {
        if (!애드몹_OFF)
            m_AdMobVideo.resume(m_Activity);
    }
    
    // 4. fn_다음슬롯인덱스()
    private void fn_다음슬롯인덱스()
    {
        // Wraps after the last slot: index 9 becomes 10 and is reset to 0, so ten Play calls cycle
        // the whole table.
        m_iIndex++;
        if (m_iIndex >= 10)
            m_iIndex = 0;
    }
    
    // 5. Load___()
    public void LoadAdMob()
    {
        m_Activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Skips the request when offline, when AdMob was never created, or when an ad is
                // already loaded, so repeated calls from the fallbacks do not stack requests.
                if (NetworkStatus.isConnected(m_Activity) && m_AdMobVideo != null && !m_AdMobVideo.isLoaded())
                {
                    m_AdMobVideo.loadAd(애드몹키, new AdRequest.Builder().build());
                }
            }
        });
    }
    
    public void LoadFacebook()
    {
        m_Activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Same guards as LoadAdMob: no network, no object, or an ad already loaded means
                // no new request.
                if (NetworkStatus.isConnected(m_Activity) && m_FacebookVideo != null && !m_FacebookVideo.isAdLoaded())
                {
                    m_FacebookVideo.loadAd();
                }
            }
        });
    }
    
    // 6. Play()
    public void Play(VideoAdsListener Listener)
    {
        // Stored before any check so every path, including the fallback chain, reports through the
        // same field.
        m_VideoAdsListener = Listener;
        
        // 네트워크에 연결되어 있지 않으면, 결과 반환
        if (!NetworkStatus.isConnected(m_Activity))
        {
            // Offline returns NETWORK_ERROR at once, with no network tried and the slot index left
            // unchanged.
            if (m_VideoAdsListener != null)
            {
                m_VideoAdsListener.onVideoView(NETWORK_ERROR);
                m_VideoAdsListener = null;
            }
            return;
        }
        
        // Example: m_Slot[0] = 12 with 페이스북_OFF true plays AdMob; if no AdMob ad is loaded, Unity
        // Ads is tried and NO_ADS is reported when it is not ready either.
        int ad = m_Slot[m_iIndex];
        if (ad == 4)             // UnityAds
            PlayUnityAds();
        else if (ad == 1)        // AdMob
        {
            if (애드몹_OFF)
                PlayUnityAds();
            else if (애드몹키 == null)
                PlayUnityAds();
            else
                PlayAdMob();
        }
        else if (ad == 12)        // Facebook
        {
            if (페이스북_OFF)
                PlayAdMob();
            else if (페이스북존 == null)
                PlayAdMob();
            else
                PlayFacebook();
        }
        else if (ad == 10)       // AppLovin
        {
            if (앱러빈_OFF)
                PlayAdMob();
            else 
                PlayAppLovin();
        }
        else
            PlayAdMob();
        
        // Advances after every dispatch, even when the chosen network fell back to another one.
        fn_다음슬롯인덱스();
    }
    
    public void PlayUnityAds()
    {
        // 광고가 준비되지 않았으면, NO_ADS 결과를 반환한다.
        if (!UnityAds.isReady(유니티존))
        {
            if (m_VideoAdsListener != null)
            {
                m_VideoAdsListener.onVideoView(NO_ADS);
                m_VideoAdsListener = null;
            }
        }
        else
        {
            // Run on UI thread
            m_Activity.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    UnityAds.show(m_Activity, 유니티존);
                }
            });
        }
    }
    
    public void PlayAdMob()
    {
        // Run on UI thread
        m_Activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // The null check covers the case where AdMob is off and PlayAdMob is reached as a
                // fallback; the else branch starts a reload and hands over to Unity Ads, so this
                // showing still gets a result.
                if (m_AdMobVideo != null && m_AdMobVideo.isLoaded())
                    m_AdMobVideo.show();
                else
                {
                    LoadAdMob();
                    PlayUnityAds();
                }
            }
        });
    }
    
    public void PlayFacebook()
    {
        // Run on UI thread
        m_Activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Not loaded or not created leads to a reload and the AdMob path, giving the chain
                // Facebook, then AdMob, then Unity Ads.
                if (m_FacebookVideo != null && m_FacebookVideo.isAdLoaded())
                    m_FacebookVideo.show();
                else
                {
                    LoadFacebook();
                    PlayAdMob();
                }
            }
        });
    }

    public void PlayAppLovin()
    {
        // Run on UI thread
        m_Activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // The playback and display listeners passed to show are the ones that later set
                // m_bAppLovinFullyWatched and report the result in adHidden; when no ad is ready
                // it preloads and falls back to AdMob.
                if (m_AppLovinVideo.isAdReadyToDisplay())
                    m_AppLovinVideo.show(m_Activity, null, AppLovinVideoPlaybackListener, AppLovinDisplayListener, null);
                else
                {
                    m_AppLovinVideo.preload(AppLovinLoadListener);
                    PlayAdMob();
                }
            }
        });
    }
}
