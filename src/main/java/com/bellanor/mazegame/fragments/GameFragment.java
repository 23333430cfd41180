/*
 * Runs one timed maze level and the dialogs that follow it. On creation it starts loading an
 * interstitial ad and a rewarded ad, adds a GameView, and starts a countdown that gets shorter as
 * the saved level rises. When the maze reports a finish, the seconds left feed a doubled score,
 * the score is saved, and a congrats dialog offers the next level or a replay. When the countdown
 * runs out, a retry dialog offers a replay through the rewarded-ad path, or a return to the level
 * list. The static Const.AD_CTR counts taps across screens, and an ad is shown only after it
 * reaches five and that ad has loaded; every replay or level change swaps in a new fragment
 * instead of resetting this one.
 */
package com.bellanor.mazegame.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.bellanor.mazegame.R;
import com.bellanor.mazegame.databinding.CongratsBinding;
import com.bellanor.mazegame.databinding.ExitDialogBinding;
import com.bellanor.mazegame.databinding.GameLayoutBinding;
import com.bellanor.mazegame.databinding.RetryLayoutBinding;
import com.bellanor.mazegame.interfaces.OnGameOver;
import com.bellanor.mazegame.utils.Const;
import com.bellanor.mazegame.utils.SharedPrefUtils;
import com.bellanor.mazegame.views.GameView;
import com.bellanor.mazegame.views.GradientTextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class GameFragment extends Fragment {
    private static final String TAG = "mInterstitialAd";
    /**
     * Score for this run. It starts at 0 in each new instance and is set only when the maze is
     * finished, so the time-up dialog normally shows 0 here.
     */
    private int earnedScore = 0;
    /**
     * Countdown length in milliseconds, set from the saved level in performOperations.
     */
    private int targetTime = 0;
    private GameView gameView;
    private CountDownTimer countDownTimer;
    private GradientTextView gradientTextView;
    /**
     * Both dialogs are kept so the win path can close an open time-up dialog, and the ad callbacks
     * can close the dialog that launched them.
     */
    private Dialog congratsDialog, dialogTimeUp;
    private MediaPlayer mpG, mpC;
    private SharedPrefUtils spUtils;
    private InterstitialAd mInterstitialAd;
    private RewardedAd rewardedAd;
    /**
     * timeRemains holds the whole seconds left as of the last tick. TIME_DURATION holds the saved
     * level index, which sets the limit, not a duration.
     */
    private int timeRemains, TIME_DURATION = 0;
    private GameLayoutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.game_layout, container, false);
        View view = binding.getRoot();
        // The ad loads below are started right after this call, without waiting for the completion
        // callback.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadIntAdd();
        loadRewardedAd();
        performOperations();
        return view;
    }

    private void performOperations() {
        mpG = MediaPlayer.create(getContext(), R.raw.good_one);
        mpC = MediaPlayer.create(getContext(), R.raw.congrat_voice);
        spUtils = new SharedPrefUtils(getContext());
        // Level 60 or above wraps to level 0 with an 8x8 grid and a zeroed sub-count. This happens
        // before the level is read for the timer and the label.
        if (spUtils.getGameLevel() >= 60) {
            Const.ROWS = 8;
            Const.COLUMNS = 8;
            spUtils.setSubCount(0);
            spUtils.setGameLevel(0);
        }
        gameView = new GameView(getContext());
        // Each level takes one second off the time limit
        TIME_DURATION = spUtils.getGameLevel();
        // Level 0 gives 100000 ms (100 s), level 25 gives 75 s, and level 59, the last before the
        // wrap, gives 41 s.
        targetTime = 100000 - (TIME_DURATION * 1000);
        startTimer();
        Log.d("CHECK_LOG", "Level-->>  " + TIME_DURATION);
        // The maze view is created in code and added to the placeholder container from the layout.
        binding.view.addView(gameView);
        gradientTextView = new GradientTextView();
        gameView.IS_INTIAL = true;
        // The saved level is zero-based, so level 0 is shown as 1.
        binding.level.setText(String.valueOf(spUtils.getGameLevel() + 1));
        gameView.onGameEnd(new OnGameOver() {
            @Override
            public void onEndGame() {
                // Clearing the flag here means the scoring block runs once each time GameView sets
                // it, even if the callback fires again.
                if (gameView.IS_DONE) {
                    gameView.IS_DONE = false;
                    // The seconds left are added, then the sum is doubled. With 37 seconds left on
                    // a fresh run, earnedScore becomes (0 + 37) * 2 = 74.
                    earnedScore = earnedScore + timeRemains;
                    earnedScore = earnedScore * 2;
                    // The one-second delay lets the finish show before the dialog appears. The
                    // timer keeps ticking in the meantime, but timeRemains has already been used.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A stored high score of 0 is always replaced, even when this run
                            // earned 0.
                            if (earnedScore > spUtils.getHighScore() || spUtils.getHighScore() == 0) {
                                spUtils.setHighScore(earnedScore);
                            }
                            // Cancelling stops a later onFinish from opening the retry dialog over
                            // the congrats dialog, and a retry dialog that is already open is
                            // closed first.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                if (dialogTimeUp != null) {
                                    dialogTimeUp.cancel();
                                }
                                displayCongrats();
                            }
                        }
                    }, 1000);
                }
            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.AD_CTR++;
                showExitPopUp(getActivity(), "Are you sure?");
            }
        });
    }

    private void startTimer() {
        // Counts down from targetTime in steps of about one second, and each tick refreshes the
        // on-screen seconds.
        countDownTimer = new CountDownTimer(targetTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                NumberFormat f = new DecimalFormat("00");
                // Integer division truncates, so 41500 ms left shows as 41. The two-digit pattern
                // pads single digits, so 7 seconds shows as 07.
                timeRemains = (int) (millisUntilFinished / 1000);
                binding.timeRemaining.setText(f.format(timeRemains));
            }

            @Override
            public void onFinish() {
                // time is up: show zero and the retry dialog
                binding.timeRemaining.setText("00");
                displayTimeUp();
            }
        }.start();
    }

    private void displayCongrats() {
        congratsDialog = new Dialog(getContext(), R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
        CongratsBinding congratsBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.congrats, null, false);
        congratsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        congratsDialog.setContentView(congratsBind.getRoot());
        congratsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The player created for the win sound is stopped if it is still playing and released,
        // before the congrats voice starts.
        if (mpG.isPlaying()) {
            mpG.stop();
        }
        mpG.release();
        mpC.start();
        gradientTextView.setGradient(congratsBind.currentScoreHint);
        gradientTextView.setGradient(congratsBind.currentScore);
        gradientTextView.setGradient(congratsBind.earnedScoreHint);
        gradientTextView.setGradient(congratsBind.earnedScore);
        gradientTextView.setGradient(congratsBind.highestScore);
        gradientTextView.setGradient(congratsBind.highScoreHint);
        // Adds this run to the running total, then raises the high score to that total when the
        // total reaches it. The high score therefore follows the running total, not a single run:
        // a total of 300 against a high of 250 makes the high 300.
        spUtils.setCurrentScore(spUtils.getCurrentScore() + earnedScore);
        congratsBind.currentScore.setText(String.valueOf(spUtils.getCurrentScore()));
        congratsBind.earnedScore.setText(String.valueOf(earnedScore));
        if (spUtils.getCurrentScore() >= spUtils.getHighScore()) {
            spUtils.setHighScore(spUtils.getCurrentScore());
        }
        congratsBind.highestScore.setText(String.valueOf(spUtils.getHighScore()));

        congratsBind.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.AD_CTR++;
                // Each tap counts toward the ad threshold. With no interstitial loaded, or fewer
                // than five counted taps since the last reset, the else branch moves on at once.
                if (mInterstitialAd != null && Const.AD_CTR >= 5) {
                    mInterstitialAd.show(requireActivity());
                    // The level moves on only after the ad is dismissed; if it fails to show, this
                    // dialog stays open and the next tap moves on without it.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            loadIntAdd();
                            // Resetting the shared counter makes the next ad wait for five more
                            // counted taps; the load just above prepares that ad.
                            Const.AD_CTR = 0;
                            spUtils.setSubCount(spUtils.getSubCount() + 1);
                            // The level saved as level+1 is what the level list and the next game
                            // screen read back; the sub-count rises with it.
                            spUtils.setGameLevel(spUtils.getGameLevel() + 1);
                            congratsDialog.cancel();
                            loadFragment(new ChooseLevelFragment());
                        }


                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d(TAG, "The ad failed to show.");
                            // With the reference cleared, the next tap on this button takes the
                            // no-ad branch and moves on.
                            mInterstitialAd = null;
                        }


                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitialAd = null;
                            Log.d(TAG, "The ad was shown.");
                        }
                    });
                } else {
                    spUtils.setSubCount(spUtils.getSubCount() + 1);
                    spUtils.setGameLevel(spUtils.getGameLevel() + 1);
                    congratsDialog.cancel();
                    loadFragment(new ChooseLevelFragment());
                }
            }
        });

        // Replays the same level: the saved level is unchanged, and the new fragment's earnedScore
        // starts at 0 again.
        congratsBind.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.AD_CTR++;
                loadFragment(new GameFragment());
                congratsDialog.cancel();
            }
        });

        congratsDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Only the release of back acts. Returning true for every key stops the dialog
                // from handling keys itself, so back cannot just close it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    loadFragment(new GameFragment());
                    dialogInterface.dismiss();
                }
                return true;
            }
        });
        congratsDialog.setCanceledOnTouchOutside(false);
        congratsDialog.show();
    }

    private void displayTimeUp() {
        dialogTimeUp = new Dialog(requireActivity(), R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
        RetryLayoutBinding alertBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.retry_layout, null, false);
        dialogTimeUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTimeUp.setContentView(alertBinding.getRoot());
        dialogTimeUp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        gradientTextView.setGradient(alertBinding.currentScoreHint);
        gradientTextView.setGradient(alertBinding.currentScore);
        gradientTextView.setGradient(alertBinding.earnedScoreHint);
        gradientTextView.setGradient(alertBinding.earnedScore);
        gradientTextView.setGradient(alertBinding.highestScore);
        gradientTextView.setGradient(alertBinding.highScoreHint);
        spUtils.setCurrentScore(spUtils.getCurrentScore());
        alertBinding.currentScore.setText(String.valueOf(spUtils.getCurrentScore()));
        alertBinding.earnedScore.setText(String.valueOf(earnedScore));
        alertBinding.highestScore.setText(String.valueOf(spUtils.getHighScore()));

        // Retry goes through the rewarded-ad path, which either shows an ad first or replays the
        // level at once.
        alertBinding.retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardedVideo();
            }
        });

        // Leaves for the level list without changing the saved level or the running total.
        alertBinding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.AD_CTR++;
                loadFragment(new ChooseLevelFragment());
                dialogTimeUp.cancel();
            }
        });

        dialogTimeUp.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // As with the congrats dialog, every key is consumed, and only the release of back
                // navigates.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    loadFragment(new ChooseLevelFragment());
                    dialogInterface.dismiss();
                }
                return true;
            }
        });
        dialogTimeUp.setCanceledOnTouchOutside(false);
        dialogTimeUp.show();
    }

    private void loadIntAdd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads in the background. Until onAdLoaded runs, mInterstitialAd stays null and the
        // next-level button skips the ad.
        InterstitialAd.load(getContext(), getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }


    /**
     * Cancelling here stops ticks from writing to the binding of a destroyed view, and clearing
     * the timer stops a finish still in its one-second delay from opening the congrats dialog.
     * The players made with this view are released with it; a congrats voice still playing is
     * released when it ends.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mpG.release();
        if (mpC.isPlaying()) {
            mpC.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                }
            });
        } else {
            mpC.release();
        }
        super.onDestroyView();
    }

    public void showExitPopUp(Activity activity, String msg) {
        // Reached from both the back arrow and the system back key. Yes leaves for the level list
        // without saving progress; no just closes the prompt.
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ExitDialogBinding exitDialogLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.exit_dialog, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        dialog.setContentView(exitDialogLayoutBinding.getRoot());
        dialog.setCancelable(true);
        activity.setFinishOnTouchOutside(true);
        exitDialogLayoutBinding.textView.setText(msg);
        exitDialogLayoutBinding.yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new ChooseLevelFragment());
                dialog.cancel();
            }
        });

        exitDialogLayoutBinding.noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void loadFragment(Fragment fragment) {
        // Every swap is added to the back stack, so repeated replays and level changes pile up
        // entries instead of replacing them.
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.add_fragment, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    private void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Like the interstitial, this loads in the background. Each new GameFragment starts a
        // fresh load, so a used ad is replaced when the screen is rebuilt.
        RewardedAd.load(getContext(), getString(R.string.reward_ad),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        Log.d(TAG, "onAdLoaded");
                    }
                });
    }

    private void showRewardedVideo() {
        Const.AD_CTR++;
        // Uses the same shared threshold as the interstitial. The reward callback only logs, so
        // the replay happens on dismissal whether or not the reward was earned.
        if (rewardedAd != null && Const.AD_CTR >= 5) {
            rewardedAd.show(requireActivity(), new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d("TAG", "The user earned the reward.");
                }
            });

            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "onAdShowedFullScreenContent");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d(TAG, "onAdFailedToShowFullScreenContent");
                    // If showing fails, the retry dialog stays open; with the ad cleared, the next
                    // retry tap replays the level at once.
                    rewardedAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    rewardedAd = null;
                    Log.d(TAG, "onAdDismissedFullScreenContent");
                    // Resets the shared counter, replays this level in a new fragment, then closes
                    // the retry dialog.
                    Const.AD_CTR = 0;
                    loadFragment(new GameFragment());
                    dialogTimeUp.cancel();
                }
            });
        } else {
            loadFragment(new GameFragment());
            dialogTimeUp.cancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable in touch mode and hold focus to receive key events, so
        // the system back key reaches the listener below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of back opens the exit prompt and is consumed. Every other key,
                // including the back press-down, returns false and passes on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    showExitPopUp(getActivity(), "Are you sure?");
                    return true;
                }
                return false;
            }
        });
    }
}
