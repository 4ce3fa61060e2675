/*
 * Full-screen advertisement dialog that shows the first ad of a cached ad position, then closes
 * itself after a countdown. When the network is up, show reads the AdvPositionInfo cached under
 * "k_ad_info" asynchronously, puts its first AdvInfo into the arguments and adds this fragment.
 * onCreateView loads the ad image with Picasso. It prefers a file of the matching name in the
 * advert folder over the URL. A successful load starts the countdown, while a missing ad or a
 * failed load closes the dialog after 100 ms. One Handler carries every delayed task, and
 * onDestroyView clears it so no task runs after the view is gone.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirGetCallback;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.view.RoundProgressbarWithProgress;
import com.mivevan.caiduoduo.util.AppConfig;
import com.mivevan.caiduoduo.util.NetworkCheckUtil;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.service.provide.infoprovide.info.AdvInfo;
import com.mivevan.jiannong.service.provide.infoprovide.info.AdvPositionInfo;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

public class AdvDialogFragment extends DialogFragment {
    private View             view;
    private FrameLayout      fr_bg;
    private ImageView        imageView;
    private AdvInfo          advInfo;
    private RoundProgressbarWithProgress roundProgress;
    /**
     * Bound to the Looper of the thread that creates the fragment, so every posted task runs
     * there.
     */
    private Handler          handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen theme with no title bar, so the ad covers the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Fully transparent window background, so only the layout's own content shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(0x00, 0x00, 0x00, 0x00)));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        View view = inflater.inflate(R.layout.adv_dialog, container, false);
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(0x00, 0x00, 0x00, 0x00)));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView = (ImageView) view.findViewById(R.id.image);
        roundProgress = (RoundProgressbarWithProgress) view.findViewById(R.id.roundProgress);
        // Tapping the countdown ring closes the ad early.
        roundProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        fr_bg = (FrameLayout) view.findViewById(R.id.fr_bg);
        // Arguments come from show. Without them advInfo stays null and the dialog closes itself.
        if (getArguments() != null) {
            advInfo = (AdvInfo) getArguments().getSerializable("adv");
        }
        if (advInfo == null) {
            // The dismiss is deferred by 100 ms, so it runs after onCreateView has returned.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 100);
        } else {
            String url = advInfo.getContent();
            // Local copy path: the advert folder plus the name ToolsUtils.getFileName gives for
            // the ad URL. When that file exists it is loaded instead of the URL.
            String path = AppConfig.PROJECT_ADVERT_DIR + File.separator + ToolsUtils.getFileName(url);
            File file = new File(path);
            if (file.exists()) {
                Picasso.with(AppContext.getInstance().getApplicationContext())
                        .load(file).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // By the time the image arrives the fragment may be detached. In that case
                        // getActivity is null and the countdown is skipped.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The countdown changes views, so it runs on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //开始倒计时
                                startCountDown();
                            }
                        });

                    }

                    @Override
                    public void onError() {
                        // If the local file cannot be decoded, the dialog closes after 100 ms
                        // instead of falling back to the URL.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        }, 100);
                    }
                });
            } else {
                // No local copy exists, so the ad is loaded straight from its URL; the success and
                // failure handling matches the file branch.
                Picasso.with(AppContext.getInstance().getApplicationContext())
                        .load(advInfo.getContent()).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //开始倒计时
                                startCountDown();
                            }
                        });

                    }

                    @Override
                    public void onError() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        }, 100);
                    }
                });
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes every pending task, including the countdown ticks and deferred dismissals, so
        // none of them touches views or calls dismiss after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Shows the ring, waits 1 s, then ticks every 100 ms. Each tick sets the progress to flag*2,
     * so tick 1 gives 2 and tick 50 gives 100 at about 5.9 s. Tick 51, at about 6 s after load,
     * dismisses.
     */
    private void startCountDown() {
        roundProgress.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            // The tick counter lives in the Runnable, because the same instance reposts itself.
            int flag = 0;

            @Override
            public void run() {
                if (handler != null) {
                    flag++;
                    if (flag <= 50) {
                        roundProgress.setProgress(flag * 2);
                        handler.postDelayed(this, 100);
                    } else {
                        dismiss();
                    }
                }
            }
        }, 1000);
    }

    /**
     * Nothing shows when offline or when the cache read fails. Otherwise the position must be
     * enabled and hold at least one ad, and only the first ad is used.
     */
    public void show(final Activity activity) {
        if (NetworkCheckUtil.isNetworkConnected(activity)) {
            Reservoir.getAsync("k_ad_info", AdvPositionInfo.class, new ReservoirGetCallback<AdvPositionInfo>() {
                @Override
                public void onSuccess(AdvPositionInfo adv) {
                    // getEnable is a boxed Boolean, so it is checked for null before unboxing.
                    if (adv.getEnable() != null && adv.getEnable() && adv.getAdvInfoList() != null && adv.getAdvInfoList().size() > 0) {
                        Bundle args = new Bundle();
                        args.putSerializable("adv", adv.getAdvInfoList().get(0));
                        // If the activity is finishing or the fragment is detached, the ad is
                        // dropped without notice.
                        if (activity != null && !activity.isFinishing() && !isDetached()) {
                            FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
                            setArguments(args);
                            ft.add(AdvDialogFragment.this, "AdvDialogFragment");
                            // commitAllowingStateLoss lets the add go through even after the
                            // activity has saved its state, but the transaction is then not
                            // restored.
                            ft.commitAllowingStateLoss();
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }
    }

    public static AdvDialogFragment getInstance() {
        return new AdvDialogFragment();
    }

}
