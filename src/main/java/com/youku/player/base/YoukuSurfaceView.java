/*
 * Wraps a SurfaceView inside a caller-supplied layout and drives playback through a media-player
 * delegate obtained from RemoteInterface. init adds the surface and then runs initialize, which
 * wires the delegate's player to the surface holder, records setup time and registers two inner
 * callbacks; every later call such as play, pause or a play* entry point dereferences that
 * delegate, so init must come first. The inner player and ad callbacks relay each event to
 * optional outside callbacks while keeping local state: video size, last seen definition and
 * current ad index. The lifecycle hooks pause, restart or tear down the player, and each play
 * entry point sets a global platform code before delegating.
 */
package com.youku.player.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.baseproject.utils.Logger;
import com.baseproject.utils.Util;
import com.youku.player.AppTrackManager;
import com.youku.player.Track;
import com.youku.player.VideoDefinition;
import com.youku.player.YoukuPlayerApplication;
import com.youku.player.YoukuPlayerProfile;
import com.youku.player.config.MediaPlayerConfiguration;
import com.youku.player.goplay.Profile;
import com.youku.player.module.PlayerCustomInfo;
import com.youku.player.module.VideoCacheInfo;
import com.youku.player.module.VideoInfo;
import com.youku.player.ui.interf.IAdInfoCallback;
import com.youku.player.ui.interf.IPlayerInfoCallback;
import com.youku.player.ui.interf.IUserInfo;
import com.youku.player.util.AnalyticsWrapper;
import com.youku.player.util.PlayerUtil;
import com.youku.player.util.PreferenceUtil;
import com.youku.player.util.RemoteInterface;
import com.youku.player.util.URLContainer;
import com.youku.player.util.ValidateUtil;
import com.youku.statistics.OfflineStatistics;
import com.youku.uplayer.OnSurfaceCallbackListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class YoukuSurfaceView implements IYoukuPlayer {
	private static final String TAG = "YoukuSurfaceView";
	protected Activity activity;
	protected IMediaPlayerDelegate mMediaPlayerDelegate;
	/**
	 * Set by every play path to the id actually sent to the delegate, after any invalid id has
	 * been replaced.
	 */
	protected String currentvid;
	protected YoukuRelativeLayout rootView;
	protected YoukuPlayerResId resId;
	private SurfaceView surfaceView;
	protected boolean useOrientation = true;
	/**
	 * Set while an ad detail page is open; play clears it, and onResume does not restart playback
	 * while it is true.
	 */
	protected boolean userpause = false;

	protected boolean showbackbtn = true;
	/**
	 * Filled only by onVideoSizeChanged; both stay zero until then, which makes adaptVideoSize do
	 * nothing.
	 */
	private int videoWidth;
	private int videoHeight;
	private boolean showPasswordDialog = true;
	/**
	 * Last definition seen; onVideoSizeChanged compares against it to detect a definition switch,
	 * and setPreferVideoDefinition seeds it.
	 */
	private VideoDefinition oldVideoDefinition;

	/**
	 * advType from the most recent onAdBegin, handed to the delegate when the ad detail page is
	 * shown.
	 */
	private int curAdvIndex;
	/**
	 * When true, onVideoInfoGetted seeks to the head position right after starting playback.
	 */
	private boolean skipVideoHead;

	/**
	 * Must run before any other playback call. It centers a full-size transparent surface over a
	 * black root background, sends offline statistics on a separate thread so init does not wait
	 * for them, and then calls initialize, which needs surfaceView to exist already.
	 */
	@Override
	public void init(YoukuRelativeLayout rootView) {
		this.rootView = rootView;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		surfaceView = new SurfaceView(rootView.getContext());
		surfaceView.setBackgroundColor(Color.TRANSPARENT);
		rootView.setBackgroundColor(Color.BLACK);
		rootView.addView(surfaceView, params);
		new Thread(new Runnable() {

			@Override
			public void run() {
				new OfflineStatistics().sendVV(YoukuPlayerApplication.context);

			}
		}).start();
		initialize();
	}

	@Override
	public void attachActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Sets global player options (non-system player, float mode off, software decode), opens an
	 * asset stream into a static field of IMediaPlayerDelegate, then fetches the delegate and its
	 * player and attaches the player to the surface holder. The delegate's initial() runs after
	 * the surface hookup, and the inner callbacks are registered after initial().
	 */
	private void initialize() {
		long start = SystemClock.elapsedRealtime();
		Profile.USE_SYSTEM_PLAYER = false;
		PreferenceUtil.savePreference(
				"is_float_mode", false);
		MediaPlayerConfiguration.getInstance().setUseHardwareDecode(false);
		
		try {
			// If the asset cannot be opened, the error is only logged and setup continues.
			IMediaPlayerDelegate.is = rootView.getContext().getAssets().open("aes.lua");
		} catch (IOException e1) {
			Logger.e("bdq", "read lua error: " + e1.toString());
			e1.printStackTrace();
		}
		mMediaPlayerDelegate = RemoteInterface.getMediaPlayerDelegate();
		mMediaPlayerDelegate.mediaPlayer = RemoteInterface.getMediaPlayer();
		// The listener registered here ignores every surface event.
		mMediaPlayerDelegate.mediaPlayer.setOnSurfaceCallbackListener(new OnSurfaceCallbackListener() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}
		});
		// The player itself is added as a holder callback so it follows the surface lifecycle; the
		// second callback releases playback when the surface is destroyed and passes the view's
		// current pixel size to the player on each change.
		surfaceView.getHolder().addCallback(mMediaPlayerDelegate.mediaPlayer);
		surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				Logger.d("kfoo", "surfaceDestroyed");
				release();
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				Logger.d("kfoo", "surfaceCreated");
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
				Logger.d("kfoo", "surfaceChanged");
				mMediaPlayerDelegate.mediaPlayer.changeVideoSize(surfaceView.getWidth(), surfaceView.getHeight());
			}
		});
		Util.TIME_STAMP = -7L;
		URLContainer.getStatisticsParameter();
		MediaPlayerConfiguration.getInstance();
		// The measured span covers everything from the start of this method up to here, so it
		// excludes the delegate's initial() call below.
		long end = SystemClock.elapsedRealtime();
		trackPlayerLoad(end - start);
		mMediaPlayerDelegate.initial();
		mMediaPlayerDelegate.setPlayerInfoCallback(inSidePlayerInfoCallback);
		mMediaPlayerDelegate.setAdInfoCallback(adInfoCallback);
	}

	@Override
	public void setUseOrientation(boolean useOrientation) {
		this.useOrientation = useOrientation;
	}

	@Override
	public boolean getUseOrientation() {
		return useOrientation;
	}

	@Override
	public void setShowBackBtn(boolean showbackbtn) {
		this.showbackbtn = showbackbtn;
	}
	
	@Override
	public boolean isShowBackBtn() {
		return showbackbtn;
	}
	
	/**
	 * Builds a "playerload" event where s is the elapsed setup time in ms, et is the wall-clock
	 * end time, and st is derived as et minus s. For example, time 120 and et 1000000 give st
	 * 999880.
	 */
	private void trackPlayerLoad(long time) {
		long et = System.currentTimeMillis();
		HashMap<String, String> tempHashMap = new HashMap<String, String>();
		tempHashMap.put("pltype", "playerload");
		tempHashMap.put("s", time + "");
		tempHashMap.put("st", (et - time) + "");
		tempHashMap.put("et", et + "");
		AnalyticsWrapper.trackExtendCustomEvent(rootView.getContext(), "播放器加载",
				"详情页", null, IMediaPlayerDelegate.getUserID(),
				tempHashMap);
	}

	@Override
	public void setResId(YoukuPlayerResId resId) {
		this.resId = resId;
	}

	/**
	 * Each call installs fresh centered params; the MATCH_PARENT values only seed the object and
	 * are overwritten by w and h in pixels.
	 */
	@Override
	public void changeSurfaceViewSize(int w, int h) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		params.width = w;
		params.height = h;
		surfaceView.setLayoutParams(params);
	}

	/** Fits the surface inside the root view while keeping the video's aspect ratio. */
	@Override
	public void adaptVideoSize() {
		// Compares height/width ratios. If the video is relatively taller than the parent, the
		// height fills and the width shrinks; otherwise the width fills. Example: a 1920x1080
		// parent gives pr 0.5625. A 640x480 video gives vr 0.75, which is greater, so h is 1080
		// and w is 1440. A 1280x720 video gives vr 0.5625, which is not greater, so w is 1920 and
		// h is 1080.
		if (videoHeight > 0 && videoWidth > 0) {
			int pw = rootView.getWidth();
			int ph = rootView.getHeight();
			double pr = (double) ph / pw;
			double vr = (double) videoHeight / videoWidth;
			if (vr > pr) {
				int h = ph;
				double w = h / vr;
				changeSurfaceViewSize((int) w, h);
				Logger.d("kfoo", "adaptVideoSize:" + "pw" + pw + "ph" + ph + "vw" + videoWidth + "vh" + videoHeight + "pr" + pr + "vr" + vr + "w" + w + "h" + h);
			} else {
				int w = pw;
				double h = w * vr;
				changeSurfaceViewSize(w, (int) h);
				Logger.d("kfoo", "adaptVideoSize:" + "pw" + pw + "ph" + ph + "vw" + videoWidth + "vh" + videoHeight + "pr" + pr + "vr" + vr + "w" + w + "h" + h);
			}
		}
	}

	@Override
	public void lockOrientation(boolean lock) {

	}

	/**
	 * Pauses and sets userpause so onResume does not restart playback while the detail page is up.
	 * On success, userpause is cleared so the next onResume resumes playback. On failure, playback
	 * restarts at once and the system UI is hidden again in landscape.
	 */
	protected void showAdvDetail() {
		pause();
		userpause = true;
		mMediaPlayerDelegate.showAdvDetail(rootView.getContext(), curAdvIndex,
				new AdDetailHelper.OnShowAdvInBrowserResult() {

					@Override
					public void onSuccess() {
						userpause = false;
						Logger.d("adv", "showdetail : onSuccess");
					}

					@Override
					public void onFail() {
						play();
						Logger.d("adv", "showdetail : onFail");
						if (rootView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
							hideSystemUI();
					}
				});
	}

	@Override
	public void changeOrientation() {

	}

	@Override
	public void goFullScreen() {

	}

	@Override
	public void goSmallScreen() {

	}

	@Override
	public boolean isFullScreen() {
		return false;
	}

	/**
	 * SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every flag that hideSystemUI set.
	 */
	@Override
	public void showSystemUI() {
		rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
	}

	/**
	 * Immersive mode with hidden navigation, plus the layout flags, keeps the content layout from
	 * jumping when the bars appear or disappear.
	 */
	@Override
	public void hideSystemUI() {
		rootView.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_IMMERSIVE);
	}

	/**
	 * Every play entry point calls this before handing the id to the delegate.
	 */
	@Override
	public void recreateSurfaceView() {
		surfaceView.setVisibility(View.INVISIBLE);
		surfaceView.setVisibility(View.VISIBLE);
	}

	@Override
	public void setPlayerListener(PlayerListener listener) {

	}
	
	@Override
	public void setUIListener(YoukuUIListener listener) {

	}

	/**
	 * The posted block runs later on the calling thread's Looper, after the synchronous steps
	 * below. If the player is still loading, listeners get onLoaded so their loading state ends,
	 * and the player is released.
	 */
	@Override
	public void onPause() {
		Logger.d("YoukuSurfaceView", "onPause()");
		// new Handler() binds to the calling thread's Looper, so onPause must run on a thread that
		// has one, such as the main thread.
		new Handler().post(new Runnable() {
			
			@Override
			public void run() {
				if (mMediaPlayerDelegate != null) {
					mMediaPlayerDelegate.onPause = true;
					Logger.d("bdq", "after call release");
					if (mMediaPlayerDelegate.videoInfo != null) {
						mMediaPlayerDelegate.videoInfo.isFirstLoaded = false;
					}
				}
				
			}
		});
		if (!mMediaPlayerDelegate.isPause) {
			pause();
		}
		if (mMediaPlayerDelegate.isLoading) {
			mMediaPlayerDelegate.isLoading = false;
			if (inSidePlayerInfoCallback != null) {
				inSidePlayerInfoCallback.onLoaded();
			}
			release();
		}
		Track.pauseForIRVideo(YoukuPlayerApplication.context);
		Track.pause();
		AppTrackManager.onPause();
	}

	/**
	 * Does nothing once playback has completed. It restarts only when video info exists and the
	 * pause did not come from the ad detail page.
	 */
	@Override
	public void onResume() {
		Logger.d("YoukuSurfaceView", "onResume()");
		if (!mMediaPlayerDelegate.isComplete) {
			mMediaPlayerDelegate.onPause = false;
			AppTrackManager.onResume();
			if (mMediaPlayerDelegate.videoInfo != null) {
				if(userpause) {
					Logger.d("YoukuSurfaceView", "userpause");
				} else {
					play();
				}
			}
		}
	}

	/**
	 * Teardown order: release playback, end and clear tracking, detach the player from the holder,
	 * drop its listeners and the reference, then notify the delegate through onKeyBack. Methods
	 * that touch rootView or the player must not be called afterwards.
	 */
	@Override
	public void onDestroy() {
		if (mMediaPlayerDelegate != null) {
			release();
			Logger.d("kfoo", "onDestroy");
			Track.forceEnd(rootView.getContext(), mMediaPlayerDelegate.videoInfo, mMediaPlayerDelegate.isFullScreen);
			Track.clear();
			// The removal is wrapped so that an exception from the holder does not stop the rest
			// of the teardown.
			try {
				if (surfaceView.getHolder() != null && mMediaPlayerDelegate.mediaPlayer != null) {
					surfaceView.getHolder().removeCallback(mMediaPlayerDelegate.mediaPlayer);
				}
			} catch (Exception e) {
			}
			mMediaPlayerDelegate.mediaPlayer.setOnPreparedListener(null);
			mMediaPlayerDelegate.mediaPlayer.clearListener();
			mMediaPlayerDelegate.mediaPlayer = null;
			mMediaPlayerDelegate.onKeyBack();
		}
		if (rootView != null)
			rootView = null;
		if (activity != null)
			activity = null;
	}

	@Override
	public void setILoginInfo(IUserInfo iUserInfo) {
		IMediaPlayerDelegate.setIUserInfo(iUserInfo);
	}

	/**
	 * resetPlatformParams runs only when the global code actually changes. If either vid or
	 * password is invalid, both are replaced by the same fixed string before playback is
	 * requested.
	 */
	@Override
	public void playYoukuPrivateVideo(String vid, String vidPassword) {
		if (YoukuPlayerProfile.PLATFORM != 10001) {
			YoukuPlayerProfile.PLATFORM = 10001;
			YoukuPlayerApplication.resetPlatformParams(10001);
		}
		if (!ValidateUtil.isValid(vid) || !ValidateUtil.isValid(vidPassword)) {
			vid = "XXXXXXXXXXXXX";
			vidPassword = "XXXXXXXXXXXXX";
		}
		recreateSurfaceView();
		currentvid = vid;
		mMediaPlayerDelegate.playYoukuPrivateVideo(vid, vidPassword);
		if (outSidePlayerInfoCallback != null) {
			outSidePlayerInfoCallback.onLoading();
		}
	}

	/**
	 * Sets the platform code first because playVideoIdWithPassword picks the delegate call from
	 * YoukuPlayerProfile.PLATFORM; the next two methods follow the same pattern with other codes.
	 */
	protected void playYoukuVideoWithPassword(String vid, String vidPassword) {
		if (YoukuPlayerProfile.PLATFORM != 10001) {
			YoukuPlayerProfile.PLATFORM = 10001;
			YoukuPlayerApplication.resetPlatformParams(10001);
		}
		playVideoIdWithPassword(vid, vidPassword);
	}

	protected void playTudouVideoWithPassword(String vid, String vidPassword) {
		if (YoukuPlayerProfile.PLATFORM != 10002) {
			YoukuPlayerProfile.PLATFORM = 10002;
			YoukuPlayerApplication.resetPlatformParams(10002);
		}
		playVideoIdWithPassword(vid, vidPassword);
	}

	protected void playCloudVideoWithPassword(String vid, String vidPassword) {
		if (YoukuPlayerProfile.PLATFORM != 10004) {
			YoukuPlayerProfile.PLATFORM = 10004;
			YoukuPlayerApplication.resetPlatformParams(10004);
		}
		playVideoIdWithPassword(vid, vidPassword);
	}

	@Override
	public void playCloudVideo(String cid) {
		if (YoukuPlayerProfile.PLATFORM != 10004) {
			YoukuPlayerProfile.PLATFORM = 10004;
			YoukuPlayerApplication.resetPlatformParams(10004);
		}
		playVideo(cid, -1);
	}

	@Override
	public void playYoukuVideo(String vid) {
		if (YoukuPlayerProfile.PLATFORM != 10001) {
			YoukuPlayerProfile.PLATFORM = 10001;
			YoukuPlayerApplication.resetPlatformParams(10001);
		}
		playVideo(vid, -1);
	}

	@Override
	public void playTudouVideo(String vid) {
		if (YoukuPlayerProfile.PLATFORM != 10002) {
			YoukuPlayerProfile.PLATFORM = 10002;
			YoukuPlayerApplication.resetPlatformParams(10002);
		}
		playVideo(vid, -1);
	}

	@Override
	public void playTudouAlbum(String albumId) {
		if (YoukuPlayerProfile.PLATFORM != 10002) {
			YoukuPlayerProfile.PLATFORM = 10002;
			YoukuPlayerApplication.resetPlatformParams(10002);
		}
		mMediaPlayerDelegate.playTudouAlbum(albumId);
	}

	/**
	 * Always forces platform code 10001 whatever the platform argument is, and passes that
	 * argument on to the delegate. When the uplayer path is active, the local path is first
	 * converted with PlayerUtil.getM3u8File.
	 */
	@Override
	public void playLocalVideo(String vid, String localPath, String logo, int seconds, VideoDefinition videoDefinition, int platform) {
		YoukuPlayerProfile.PLATFORM = 10001;
		YoukuPlayerApplication.resetPlatformParams(10001);
		String finalPath = PlayerUtil.useUplayer() ? PlayerUtil.getM3u8File(localPath) : localPath;
		mMediaPlayerDelegate.playLocalVideo(vid, finalPath, logo, seconds, videoDefinition, platform);
	}
	
	/**
	 * Unlike the overload above, this one sets the global platform from the argument and passes
	 * type to the delegate in the last position.
	 */
	@Override
	public void playLocalVideo(String vid, String localPath, String logo, int seconds, VideoDefinition videoDefinition, int platform, int type) {
		YoukuPlayerProfile.PLATFORM = platform;
		YoukuPlayerApplication.resetPlatformParams(platform);
		String finalPath = PlayerUtil.useUplayer() ? PlayerUtil.getM3u8File(localPath) : localPath;
		mMediaPlayerDelegate.playLocalVideo(vid, finalPath, logo, seconds, videoDefinition, type);
	}

	/**
	 * Dispatches on the global code: 10001 and 10004 use the same delegate call, and only 10002
	 * also receives the start time. The callers in this class pass -1. With any other code,
	 * nothing reaches the delegate, but outside listeners still get onLoading.
	 */
	private void playVideo(String vid, int timeInMilliSecond) {
		if (!ValidateUtil.isValid(vid)) {
			vid = "XXXXXXXXXXXXX";
		}
		recreateSurfaceView();
		currentvid = vid;
		if (YoukuPlayerProfile.PLATFORM == 10001) {
			mMediaPlayerDelegate.playVideo(vid);
		} else if (YoukuPlayerProfile.PLATFORM == 10002) {
			mMediaPlayerDelegate.playTudouVideo(vid, timeInMilliSecond);
		} else if (YoukuPlayerProfile.PLATFORM == 10004) {
			mMediaPlayerDelegate.playVideo(vid);
		}
		if (outSidePlayerInfoCallback != null) {
			outSidePlayerInfoCallback.onLoading();
		}
	}

	/**
	 * Being public, this can run without any platform switch; it uses whatever code is currently
	 * set.
	 */
	public void playVideoIdWithPassword(String vid, String vidPassword) {
		if (!ValidateUtil.isValid(vid) || !ValidateUtil.isValid(vidPassword)) {
			vid = "XXXXXXXXXXXXX";
			vidPassword = "XXXXXXXXXXXXX";
		}
		recreateSurfaceView();
		currentvid = vid;
		if (YoukuPlayerProfile.PLATFORM == 10001) {
			mMediaPlayerDelegate.playVideoWithPassword(vid, vidPassword);
		} else if (YoukuPlayerProfile.PLATFORM == 10002) {
			mMediaPlayerDelegate.playTudouVideoWithPassword(vid, vidPassword);
		} else if (YoukuPlayerProfile.PLATFORM == 10004) {
			mMediaPlayerDelegate.playVideoWithPassword(vid, vidPassword);
		}
		if (outSidePlayerInfoCallback != null) {
			outSidePlayerInfoCallback.onLoading();
		}
	}

	@Override
	public List<VideoDefinition> getSupportVideoDefinitions() {
		return mMediaPlayerDelegate.getSupportVideoDefinitions();
	}

	/**
	 * Returns true only when the delegate's list is valid and contains the requested definition;
	 * otherwise nothing changes and false is returned.
	 */
	@Override
	public boolean changeVideoDefinition(VideoDefinition videoDefinition) {
		List<VideoDefinition> videoDefinitions = getSupportVideoDefinitions();
		boolean is = false;
		if (ValidateUtil.isValid(videoDefinitions)) {
			if (videoDefinitions.contains(videoDefinition)) {
				is = true;
				mMediaPlayerDelegate.changeVideoDefinition(videoDefinition);
			}
		}
		return is;
	}

	/**
	 * Stores the enum ordinal globally, so the stored value depends on VideoDefinition's
	 * declaration order. Seeding oldVideoDefinition means the first size change reports no
	 * definition change if the player picks this same definition.
	 */
	@Override
	public void setPreferVideoDefinition(VideoDefinition videoDefinition) {
		Profile.videoQuality = videoDefinition.ordinal();
		oldVideoDefinition = videoDefinition;
	}

	@Override
	public VideoDefinition getCurrentVideoDefinition() {
		return mMediaPlayerDelegate.getCurrentVideoDefinition();
	}

	/**
	 * Clearing userpause here lets a later onResume restart playback.
	 */
	@Override
	public void play() {
		mMediaPlayerDelegate.start();
		userpause = false;
	}

	@Override
	public void replay() {
		mMediaPlayerDelegate.replayVideo();
	}

	@Override
	public void pause() {
		mMediaPlayerDelegate.pause();
	}

	@Override
	public void stop() {
		mMediaPlayerDelegate.stop();
	}

	@Override
	public void release() {
		 mMediaPlayerDelegate.release();
	}

	@Override
	public void seekTo(int msec) {
		mMediaPlayerDelegate.seekTo(msec);
	}

	@Override
	public int getCurrentPosition() {
		return mMediaPlayerDelegate.getCurrentPosition();
	}

	@Override
	public boolean isPlaying() {
		return mMediaPlayerDelegate.isPlaying();
	}

	@Override
	public boolean isReleased() {
		return mMediaPlayerDelegate.isReleased;
	}

	@Override
	public boolean isRealVideoStart() {
		return mMediaPlayerDelegate.isStartPlay;
	}

	/**
	 * Returns 0 until the delegate has video info.
	 */
	@Override
	public int getDuration() {
		if(mMediaPlayerDelegate.videoInfo == null) {
			return 0;
		} else {
			return mMediaPlayerDelegate.videoInfo.getDurationMills();
		}
	}

	@Override
	public int getAdvDuration() {
		return mMediaPlayerDelegate.getAdvDuration();
	}

	@Override
	public boolean hasVideoHead() {
		return mMediaPlayerDelegate.hasVideoHead();
	}

	@Override
	public boolean hasVideoTail() {
		return mMediaPlayerDelegate.hasVideoTail();
	}

	@Override
	public int getHeadPosition() {
		return mMediaPlayerDelegate.getHeadPosition();
	}

	@Override
	public int getTailPosition() {
		return mMediaPlayerDelegate.getTailPosition();
	}
	
	/**
	 * Derived as the inverse of the delegate's ad-finished flag.
	 */
	@Override
	public boolean isAdPlaying() {
		return !mMediaPlayerDelegate.isAdvShowFinished();
	}
	
	@Override
	public boolean isAdShowing() {
		return mMediaPlayerDelegate.isADShowing;
	}

	/**
	 * Returns an empty string until the delegate has video info.
	 */
	@Override
	public String getTitle() {
		if(mMediaPlayerDelegate.videoInfo == null) {
			return "";
		} else {
			return mMediaPlayerDelegate.videoInfo.getTitle();
		}

	}

	@Override
	public void setSkipHead(boolean isSkip) {
		skipVideoHead = isSkip;
	}

	/**
	 * Registered with the delegate in initialize. Each event is forwarded only if an outside
	 * callback is currently set, since it may be assigned later or never.
	 */
	private IPlayerInfoCallback inSidePlayerInfoCallback = new IPlayerInfoCallback() {
		String TAG = "PlayerCallback_YOUKU";

		@Override
		public void OnCurrentPositionChanged(int time) {
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.OnCurrentPositionChanged(time);
			}
		}

		@Override
		public void onBufferingUpdate(int preent) {
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onBufferingUpdate(preent);
			}
		}

		// This and onError release the player before notifying, so the outside listener sees a
		// released player.
		@Override
		public void onComplete() {
			release();
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onComplete();
			}
		}

		@Override
		public void onDecodeChanged(boolean isHardwareDecode) {
			Log.d(TAG, "decode changed: " + isHardwareDecode);
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback
						.onDecodeChanged(isHardwareDecode);
			}
		}

		@Override
		public void onError(int what, PlayerErrorInfo info) {
			Log.d(TAG, "error: " + what);
			release();
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onError(what, info);
			}
		}

		@Override
		public void onLoaded() {
			Log.d(TAG, "loaded");
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onLoaded();
			}
		}

		@Override
		public void onLoading() {
			Log.d(TAG, "loading");
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onLoading();
			}
		}

		@Override
		public void onNetSpeedChanged(int speed) {
			Log.d(TAG, "net speed changed: " + speed + "kb");
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onNetSpeedChanged(speed);
			}
		}

		@Override
		public void onPrepared() {
			Log.d(TAG, "prepared");
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onPrepared();
			}
		}

		@Override
		public void onRealVideoStart() {
			Log.d(TAG, "real video start");
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onRealVideoStart();
			}
		}

		@Override
		public void onSeekComplete() {
			Log.d(TAG, "seek complete");
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onSeekComplete();
			}
		}

		@Override
		public void onTimeout() {
			Log.d(TAG, "time out");
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onTimeout();
			}
		}

		@Override
		public void onVideoDefinitionChanged() {
			Log.d(TAG, "definition changed");
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onVideoDefinitionChanged();
			}

		}

		// Stores the size for adaptVideoSize, then checks the current definition. On a switch, it
		// fires this callback's own onVideoDefinitionChanged, so outside listeners get the
		// definition change before the size change.
		@Override
		public void onVideoSizeChanged(int width, int height) {
			Log.d(TAG, "video size changed: " + width + " : " + height);
			videoWidth = width;
			videoHeight = height;
			VideoDefinition newDefinition = getCurrentVideoDefinition();
			if (oldVideoDefinition != newDefinition) {
				onVideoDefinitionChanged();
				oldVideoDefinition = newDefinition;
			}
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onVideoSizeChanged(width, height);
			}
		}

		// Trial details of VIP videos are only logged. The outside callback gets the success flag
		// with a null video. Playback then starts whatever isSuccess is, optionally skips to the
		// head position, and onLoaded closes the loading state.
		@Override
		public void onVideoInfoGetted(boolean isSuccess, VideoInfo video) {
			if (video != null && video.isVipVideo()) {
				VideoInfo.TryType type = video.getTrailInfo().type;
				if (type == VideoInfo.TryType.TRY_TIME) {
					Log.d("mkotry",
							"try time: " + video.getTrailInfo().time);
				} else if (type == VideoInfo.TryType.TRY_EPISODE) {
					Log.d("mkotry", "try episode");
				} else if (type == VideoInfo.TryType.TRY_NO_SUPPORT) {
					Log.d("mkotry", "try not support");
				}
			}
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onVideoInfoGetted(isSuccess,
						null);
			}
			Log.d(TAG, "video info got");
			play();
			if (skipVideoHead) {
				if (hasVideoHead()) {
					int seekSecond = getHeadPosition();
					seekTo(seekSecond);
				}
			}
			onLoaded();
		}

		@Override
		public void needPay(String msg) {
			Log.d(TAG, "needPay: vid = " + msg);
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.needPay(msg);
			}
		}

		@Override
		public void onStartRenderVideo() {
			Log.d(TAG, "on start render video");
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onStartRenderVideo();
			}
		}

		@Override
		public void onVideoNeedPassword(int nFlag) {
			Log.d(TAG, "onVideoNeedPassword " + nFlag);
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onVideoNeedPassword(nFlag);
			}
		}

		// An answer from the outside callback wins. Without one, a new VideoCacheInfo with seconds
		// set to 3600 is returned, so the delegate never receives null from here.
		@Override
		public VideoCacheInfo getVideoCacheInfo(String vid) {
			Log.d(TAG, "getvideocacheinfo");
			VideoCacheInfo info = null;
			if (outSidePlayerInfoCallback != null) {
				info = outSidePlayerInfoCallback.getVideoCacheInfo(vid);
			}
			if (info == null) {
				info = new VideoCacheInfo();
				info.seconds = 3600;
			}
			return info;
		}

		@Override
		public void onCustomInfoGetted(PlayerCustomInfo customInfo) {
			if (outSidePlayerInfoCallback != null) {
				outSidePlayerInfoCallback.onCustomInfoGetted(customInfo);

			}
		}
	};

	/**
	 * Relays ad events outward; onAdBegin also records advType into curAdvIndex for showAdvDetail.
	 */
	private IAdInfoCallback adInfoCallback = new IAdInfoCallback() {

		String TAG = "AdCallback_YOUKU";

		@Override
		public void onAdEnd(int advType) {
			Log.d(TAG, "ad end: " + advType);
			if (outSideAdInfoCallback != null) {
				outSideAdInfoCallback.onAdEnd(advType);
			}
		}

		@Override
		public void onAdCountUpdate(int count) {
			Log.d(TAG, "ad count update: " + count);
			if (outSideAdInfoCallback != null) {
				outSideAdInfoCallback.onAdCountUpdate(count);
			}
		}

		@Override
		public void onAdBegin(int advType) {
			Log.d(TAG, "ad begin: " + advType);
			curAdvIndex = advType;
			if (outSideAdInfoCallback != null) {
				outSideAdInfoCallback.onAdBegin(advType);
			}
		}
	};

	/**
	 * Both stay null until set; every relay checks them before calling.
	 */
	private IPlayerInfoCallback outSidePlayerInfoCallback;
	private IAdInfoCallback outSideAdInfoCallback;

	/**
	 * Replacing the callback takes effect from the next relayed event.
	 */
	protected void setPlayerInfoCallback(IPlayerInfoCallback infoCallback) {
		outSidePlayerInfoCallback = infoCallback;
	}

	protected void setAdInfoCallback(IAdInfoCallback infoCallback) {
		outSideAdInfoCallback = infoCallback;
	}

	/**
	 * Only stored and reported here, defaulting to true.
	 */
	@Override
	public boolean isShowPasswordDialog() {
		return showPasswordDialog;
	}

	@Override
	public void setShowPasswordDialog(boolean show) {
		showPasswordDialog = show;
	}
	
}
