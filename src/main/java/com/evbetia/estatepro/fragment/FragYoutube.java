/*
 * Plays a list of YouTube videos one after another inside a host screen, and closes that screen
 * when the list runs out, a video errors, or nothing loads within a minute. The factory stores the
 * host and playlist, and onViewCreated binds the views, starts a one-shot timeout and registers
 * the player listener. onReady loads the tile at the shared index, and onStateChange and
 * cueCurrentVideo then advance that index to load each next video. The first loaded-fraction event
 * cancels the timeout, and onDestroy cancels it too.
 */
package com.evbetia.estatepro.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetia.estatepro.AcvPrev;
import com.evbetia.estatepro.R;
import com.evbetia.estatepro.data.AgencyTileSet.TileGroup;
import com.evbetia.estatepro.util.DebugLog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/********************************************
 * 유투브 동영상 목록을 차례로 재생하는 Fragment입니다.
 */
public final class FragYoutube extends Fragment {

	/**
	 * Empties the view cache only when the map exists; called from onDestroyView.
	 */
	public void clearViewCache() {
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}
	/**
	 * Fragments built through this factory get their host and playlist set before any view is
	 * created.
	 */
	public static final Factory FACTORY = new Factory();
	private HashMap viewCache;

	/**
	 * Set in onReady; until then cueCurrentVideo loads nothing.
	 */
	private YouTubePlayer player;
	@BindView(R.id.youtube)
    YouTubePlayerView youtube;
	@BindView(R.id.text1) TextView text1;

	/**
	 * Each tile's sortBy is used as the video id and its keyword as the title; in onReady its
	 * totalCount is the start second.
	 */
	private TileGroup playlist;
	/**
	 * Position of the current tile, shared by onReady, onStateChange and cueCurrentVideo; it only
	 * ever grows.
	 */
	private int index;
	/**
	 * Counts UNSTARTED states for the current video and is reset to zero on each advance.
	 */
	private int retryCount;
	private PlayerState playerState;
	private AcvPrev host;
	/**
	 * One timer and one task, scheduled once in onViewCreated; a cancelled Timer or TimerTask
	 * cannot be scheduled again.
	 */
	private final Timer timer = new Timer();
	private final TimeoutTask timeoutTask = new TimeoutTask();

	/**
	 * Runs on the timer thread, so the host is closed through runOnUiThread.
	 */
	private class TimeoutTask extends TimerTask {
		@Override
		public void run() {
			Activity activity = host;
			if (activity != null) {
				activity.runOnUiThread(() -> {
                    AcvPrev acvPrev = host;
                    if (acvPrev != null) {
                        acvPrev.closeActivity();
                    } else {
                        throw new NullPointerException();
                    }
                });
			} else {
				throw new NullPointerException();
			}
		}
	}

	public FragYoutube() {
	}

	public final TextView getTitleView() {
		return text1;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// Inflates without attaching; ButterKnife binds the views later in onViewCreated.
		return layoutInflater.inflate(R.layout.frag_yotube, viewGroup, false);
	}

	private void setupPlayerListener() {

		YouTubePlayerView youTubePlayerView = youtube;

		if (youTubePlayerView == null) {
			throw new NullPointerException();
		} else {
			youTubePlayerView.addYouTubePlayerListener(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener() {

				@Override
				public void onCurrentSecond(YouTubePlayer youTubePlayer, float value) {
				}

				@Override
				public void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlaybackRate playbackRate) {
				}

				@Override
				public void onApiChange(YouTubePlayer youTubePlayer) {
				}

				@Override
				public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
				}

				@Override
				public void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
					playerState = state;

					// 재생이 끝났거나 시작 실패가 5회를 넘으면 다음 동영상으로 넘어갑니다.
					if (retryCount <= 5 && !state.name().equals("ENDED")) {

						if (state.name().equals("UNSTARTED")) {
							retryCount = retryCount + 1;
						}

					} else {
						// Reached on ENDED or once retryCount exceeds 5. For example, six
						// UNSTARTED states raise retryCount from 0 to 6, so the next state change
						// of any kind skips to the following tile and resets the count.
						index = index + 1;
						retryCount = 0;
						cueCurrentVideo();
					}

				}

				// Keeps the now-usable player, loads the tile at index starting at its totalCount
				// seconds, and shows its keyword as the title.
				@Override
				public void onReady(YouTubePlayer youTubePlayer) {
					StringBuilder sb = new StringBuilder();
					sb.append("youtubeId ");
					TileGroup playlist = FragYoutube.this.playlist;

					if (playlist != null) {
						sb.append(playlist.getTiles().get(index).getSortBy());
						Log.d("Tag", sb.toString());
						player = youTubePlayer;

						playlist = FragYoutube.this.playlist;
						if (playlist != null) {
							String sortBy = playlist.getTiles().get(index).getSortBy();

							DebugLog.logDebug("Tag", "youtube id " + sortBy);

							if (sortBy != null) {
								playlist = FragYoutube.this.playlist;

								if (playlist != null) {
									youTubePlayer.loadVideo(sortBy, playlist.getTiles().get(index).getTotalCount());
									TextView text1 = getTitleView();

									if (text1 != null) {
										playlist = FragYoutube.this.playlist;

										if (playlist != null) {
											text1.setText(playlist.getTiles().get(index).getKeyword());
										} else {
											throw new NullPointerException();
										}
									} else {
										throw new NullPointerException();
									}
								} else {
									throw new NullPointerException();
								}
							} else {
								// A tile without an id is skipped. The player is already stored at
								// this point, so cueCurrentVideo can load the next tile.
								index = index + 1;
								cueCurrentVideo();
							}
						} else {
							throw new NullPointerException();
						}
					} else {
						throw new NullPointerException();
					}
				}

				@Override
				public void onVideoDuration(YouTubePlayer youTubePlayer, float value) {
				}

				// Any player error closes the whole host screen rather than skipping the video.
				@Override
				public void onError(YouTubePlayer youTubePlayer, PlayerError playerError) {
					AcvPrev acvPrev = host;

					if (acvPrev != null) {
						acvPrev.closeActivity();
					} else {
						throw new NullPointerException();
					}
				}

				@Override
				public void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float value) {
					// The first load-progress report cancels the 60-second close.
					timeoutTask.cancel();
					timer.cancel();
				}

				@Override
				public void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlaybackQuality playbackQuality) {
				}
			});
		}
	}

    /**
     * Loads the tile at index from second 0 and shows its keyword, or closes the host once index
     * has passed the last tile. For example, with 3 tiles an index of 3 closes the screen. The
     * playlist must already be set, since its size is read without a null check.
     */
    private void cueCurrentVideo() {

		if (index >= playlist.getTiles().size()) {
			AcvPrev host = this.host;

			if (host != null) {
                host.closeActivity();
			} else {
				throw new NullPointerException();
			}
		} else {
			// Before onReady there is no player and this call does nothing; onReady then loads the
			// current tile.
			YouTubePlayer player = this.player;
			if (player != null) {

				if (player != null) {

				   TileGroup playlist =this.playlist;
				   if (playlist != null) {
					   player.loadVideo(playlist.getTiles().get(index).getSortBy(), 0.0F);
					   TextView text1 = this.text1;

					   if (text1 != null) {
						   playlist =this.playlist;

						   if (playlist != null) {
							   text1.setText(playlist.getTiles().get(index).getKeyword());
						   } else {
							   throw new NullPointerException();
						   }
					   } else {
						   throw new NullPointerException();
					   }
				   } else {
					   throw new NullPointerException();
				   }
				} else {
					throw new NullPointerException();
				}
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// Binding must come first so that youtube and text1 are set before they are read below.
		ButterKnife.bind(this, view);
		// 60초 안에 타이머가 취소되지 않으면 화면을 닫습니다.
		timer.schedule(timeoutTask, 60000);
		YouTubePlayerView youTubePlayerView = youtube;
		if (youTubePlayerView != null) {
			// Lets the player view react to this fragment's lifecycle events.
			this.getLifecycle().addObserver(youTubePlayerView);
			youTubePlayerView = youtube;

			if (youTubePlayerView != null) {
				// This player version has no native controls to hide: the IFrame controls default to off.
				setupPlayerListener();
			} else {
				throw new NullPointerException();
			}
		} else {
			throw new NullPointerException();
		}
	}

	/********************************************
	 * Factory Class
	 */
	public static final class Factory {

		private Factory() {
		}

		/**
		 * Host and playlist are assigned straight into fields, not passed through an arguments
		 * bundle.
		 */
		public final FragYoutube create(AcvPrev acvPrev, TileGroup playlist) {
			FragYoutube fragYoutube = new FragYoutube();
			fragYoutube.host = acvPrev;
			fragYoutube.playlist = playlist;
			return fragYoutube;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	@Override
	public void onDestroy() {
		// Stops the timeout so the host is not closed after this fragment is gone.
		timeoutTask.cancel();
		timer.cancel();
		super.onDestroy();
	}
}
