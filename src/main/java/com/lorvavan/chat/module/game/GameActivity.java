/*
 * Hosts a web game in a CacheWebView and connects it to the app's account, billing and file
 * loading. initView copies the launch extras into GameViewModel and adds the time zone and coin
 * balance. It checks the required values, installs two named JavaScript bridges with page and
 * progress clients, and loads the url; onNewIntent repeats that setup. The page then calls back
 * into the overridden methods: injectAccountInfo refreshes the token and replies with GetAppInfo,
 * loadResource returns cached files as scripts, and showBillingPage opens coin purchase. Lifecycle
 * and account changes reach the page as JavaScript calls.
 */
package com.lorvavan.chat.module.game;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebView;
import android.widget.Toast;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityGameBinding;
import com.lorvavan.chat.module.account.AccountChangeListener;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;
import com.lorvavan.chat.module.dialog.DialogManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.StreamUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;

import ren.yale.android.cachewebviewlib.CacheWebView;

public class GameActivity extends VideoChatActivity<ActivityGameBinding> implements AccountChangeListener,
        DialogManager.DialogListener, GameListener, GameHost, GameWebViewClient.PageListener {

    /**
     * Registered under "GameCenter"; kept so onDestroy can hand it to fixWebViewLeak.
     */
    private GameAccountBridge gameCenterBridge = null;
    /**
     * Registered under "InGame"; also handed to fixWebViewLeak in onDestroy.
     */
    private GameErrorBridge inGameBridge = null;
    /**
     * Set to false once the page asks for account info; from then on, load errors no longer show
     * the error view.
     */
    private boolean canShowError = true;
    /**
     * Kept so onDestroy can clear its pageListener.
     */
    private GameWebViewClient gameWebViewClient;
    /**
     * Kept so onDestroy can clear its progressListener.
     */
    private GameChromeClient progressClient;
    private GameViewModel viewModel;

    /** Opens the game center on the lobby answer: its page and title, the account's game, language, server and token. */
    public static void start(Context context, GameInfo lobby) {
        // "name" and "jid" both carry the account's gameId. initView reads "name" into gameName
        // and "jid" into the game id, so both required checks depend on this one value.
        context.startActivity(new Intent(context, GameActivity.class).putExtra("target_url", lobby.url)
                .putExtra("title", lobby.title).putExtra("name", lobby.account.gameId).putExtra("jid", lobby.account.gameId)
                .putExtra("language", lobby.account.language).putExtra("server", lobby.account.server)
                .putExtra("game_token", lobby.account.token));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    public final void initView() {
        // Removed again in onDestroy.
        DialogManager.getInstance().addListener(this);

        viewModel = ViewModelProviders.of(this).get(GameViewModel.class);
        // Each title set below updates the title bar; null titles are ignored.
        viewModel.gameTitle.observe(this, new Observer() {
            @Override
            public final void onChanged(Object o) {
                String title = (String) o;
                if (title != null) {
                    binding.titleBar.setTargetName(title);
                }
            }
        });

        UIHelper.fixStatusBarMargin(binding.statusBarSpace);
        UIHelper.fixStatusBarMargin(binding.headerLayout);
        UIHelper.fixStatusBar(binding.titleBar);

        AccountManager.getInstance().addListener(this);

        binding.refreshLayout.setEnabled(true);
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Pull-to-refresh reloads the game url. onPageLoaded turns the gesture off after a
        // refresh-started load completes.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public final void onRefresh() {
                loadGameUrl();
            }
        });
        // The spinner shows until onPageLoaded or onPageLoadError stops it.
        binding.refreshLayout.setRefreshing(true);

        boolean canGo = true;
        Intent intent = getIntent();
        try {
            String url = intent.getStringExtra("target_url");
            viewModel.gameUrl.setValue(url);

            // gameInfo starts as a non-null GameParams from the GameViewModel constructor, so its
            // fields can be set in place.
            GameParams info = viewModel.gameInfo.getValue();
            info.language = intent.getStringExtra("language");
            info.gameId = intent.getStringExtra("jid");
            info.server = intent.getStringExtra("server");

            info.timeZone = WebViewHelper.getTimeZoneName();
            CoinWallet.getInstance();
            // The coin balance is read from the current account info at launch; this activity sets
            // the field nowhere else.
            info.coins = CoinWallet.getCoins(CoinWallet.getAccountInfo());
            viewModel.gameInfo.setValue(info);

            String name = intent.getStringExtra("name");
            viewModel.gameName.setValue(name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each group of values sits in its own try, so an exception in one group still lets the
        // later values be set.
        try {
            GameParams info = viewModel.gameInfo.getValue();
            info.token = intent.getStringExtra("game_token");
            viewModel.gameInfo.setValue(info);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String title = intent.getStringExtra("title");
            viewModel.gameTitle.setValue(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (viewModel != null) {
            GameParams info = viewModel.gameInfo.getValue();
            String url = viewModel.gameUrl.getValue();
            String name = viewModel.gameName.getValue();

            // Token and title are not required. A missing info object, or an empty url, game id,
            // language, name or server, clears canGo; for example, a lobby answer with an empty
            // server leads to the load_failed toast and finish().
            if (info == null
                    || TextUtils.isEmpty(url)
                    || TextUtils.isEmpty(info.gameId)
                    || TextUtils.isEmpty(info.language)
                    || TextUtils.isEmpty(name)
                    || TextUtils.isEmpty(info.server)) {
                canGo = false;
            }
        } else {
            canGo = false;
        }

        if (!canGo) {
            Toast.makeText(getApplicationContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
            finish();
        }

        CacheWebView webView = binding.webView;
        if (webView != null) {
            gameCenterBridge = new GameAccountBridge(this);
            inGameBridge = new GameErrorBridge(this);
            // LinkedHashMap keeps insertion order, so the bridges reach setupWebView as
            // GameCenter, then InGame.
            LinkedHashMap<String, GameEventListener> mapping = new LinkedHashMap<>();
            mapping.put("GameCenter", gameCenterBridge);
            mapping.put("InGame", inGameBridge);
            gameWebViewClient = new GameWebViewClient(this);
            progressClient = new GameChromeClient(new ProgressListener() {
                @Override
                public void setProgressVisibility(int visibility) {
                    // Progress callbacks that arrive after the binding is gone are dropped.
                    if (GameActivity.this.binding == null) return;
                    binding.progressBar.setVisibility(visibility);
                }

                @Override
                public void setProgress(int progress) {
                    if (GameActivity.this.binding == null) return;
                    binding.progressBar.setProgress(progress);
                }
            });
            WebViewHelper.setupWebView(webView, mapping, progressClient, gameWebViewClient);
            // This gives the refresh layout the WebView it sends a getScrollY() script to on touch
            // down.
            binding.refreshLayout.setWebView(webView);
        }

        loadGameUrl();

        binding.errorView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry tap is ignored while a load started by refresh is still running.
                if (binding.refreshLayout.isRefreshing()) return;
                binding.errorView.setVisibility(View.GONE);
                loadGameUrl();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first so that initView reads the new intent's extras, not those of the
        // first launch.
        setIntent(intent);
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (binding == null) return;
        if (binding.webView == null) return;
        // The page is told it is going to the background before the WebView pauses. onResume uses
        // the reverse order, resuming the WebView before calling the page.
        binding.webView.evaluateJavascript(String.format("javascript:%s()", "enterBackStage"), null);
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (binding == null) return;
        if (binding.webView == null) return;

        binding.webView.onResume();
        binding.webView.evaluateJavascript(String.format("javascript:%s()", "exitEgretBackStage"), null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (gameWebViewClient != null) {
            // With these listeners cleared, page or progress events that arrive after destruction
            // no longer call into this activity.
            gameWebViewClient.pageListener = null;
        }
        if (progressClient != null) {
            progressClient.progressListener = null;
        }

        AccountManager.getInstance().removeListener(this);
        DialogManager.getInstance().removeListener(this);

        if (binding == null) return;
        // Runs after the listeners are removed; a null binding skips it.
        UIHelper.fixWebViewLeak(
                binding.webView,
                binding.refreshLayout,
                gameCenterBridge,
                inGameBridge
        );
    }

    /**
     * Serves the first load, pull-to-refresh and the error view's retry, each using the url held
     * in the ViewModel.
     */
    final void loadGameUrl() {
        WebView webView = binding.webView;
        if (webView == null) return;
        if (viewModel == null) return;
        webView.loadUrl(viewModel.gameUrl.getValue());
    }

    @Override
    public void onChange(VCProto.AccountInfo info) {
        if (binding == null) return;
        if (binding.webView == null) return;
        binding.webView.evaluateJavascript(String.format("javascript:%s(%b)", "purBillingRes", true), null);
    }

    @Override
    public final void onClose() {
        finish();
    }

    @Override
    public final void onFinishRequested() {
        finish();
    }

    @Override
    public final GameParams getAccountInfo() {
        // Without a ViewModel, a fresh default GameParams is returned instead of null.
        if (viewModel == null) return new GameParams();

        return viewModel.gameInfo.getValue();
    }

    @Override
    public final void injectAccountInfo() {
        final WebView webView = binding.webView;
        if (webView == null) return;

        // After the page has asked for account data, later load errors no longer show the error
        // view.
        canShowError = false;

        // WebView scripts must run on the UI thread, so posting here lets this method be called
        // from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ApiHelper.requestGameLobbyInfo(bindUntilEvent(ActivityEvent.DESTROY), bindCallback(new ApiCallback<GameInfo>() {
                    @Override
                    public void onSuccess(GameInfo result) {
                        if (binding == null) return;
                        if (viewModel == null) return;
                        // An answer without account data ends here, and the page gets no
                        // GetAppInfo reply.
                        if (result == null || result.account == null) return;

                        GameParams info = viewModel.gameInfo.getValue();
                        if (info == null) {
                            info = new GameParams();
                        }
                        // Only the token is replaced; language, server, coins and the other launch
                        // values stay as they were.
                        info.token = result.account.token;
                        viewModel.gameInfo.setValue(info);

                        webView.evaluateJavascript(WebViewHelper.buildJsCall("GetAppInfo", viewModel.gameInfo.getValue()), null);
                    }

                    @Override
                    public void onFail(String msg) {
                        if (binding == null) return;
                        if (viewModel == null) return;

                        GameParams info = viewModel.gameInfo.getValue();
                        if (info == null) {
                            info = new GameParams();
                        }
                        // On failure the page still gets GetAppInfo with the stored values,
                        // including the token from launch.
                        webView.evaluateJavascript(WebViewHelper.buildJsCall("GetAppInfo", info), null);
                    }
                }));
            }
        });
    }

    @Override
    public final void showBillingPage() {
        if (viewModel != null) {
            BuyCoinActivity.start(GameActivity.this, "game_" + viewModel.gameName.getValue());
        }
    }

    @Override
    public final void loadResource(final String urlTarget) {

        WebViewHelper.loadCachedFile(this, urlTarget, bindUntilEvent(ActivityEvent.DESTROY), bindCallback(new ApiCallback<File>() {

            @Override
            public final void onSuccess(File file) {
                try (FileInputStream is = new FileInputStream(file)) {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Copies through a 4096-byte buffer until the whole file is in outputStream.
                    StreamUtils.copy(is, outputStream, new byte[4096]); // 4KB
                    if (binding == null) return;
                    WebView webView = binding.webView;
                    if (webView == null) return;
                    webView.evaluateJavascript(WebViewHelper.buildImageCallScript(outputStream.toByteArray(), urlTarget), null);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (binding == null) return;
                    WebView webView = binding.webView;
                    if (webView == null) return;
                    webView.evaluateJavascript(WebViewHelper.buildImageCallScript(null, urlTarget), null);
                }
            }

            @Override
            public final void onFail(String message) {
                if (binding == null) return;
                WebView webView = binding.webView;
                if (webView == null) return;
                webView.evaluateJavascript(WebViewHelper.buildImageCallScript(null, urlTarget), null);
            }

        }));
    }

    @Override
    public final void onJsError(int errCode, String reason) {
        finish();
    }

    @Override
    public final void onPageLoaded(String url) {
        if (binding == null) return;
        // When a load started by refresh finishes, the spinner stops and pull-to-refresh is turned
        // off, so later scrolling in the game cannot trigger a reload.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
            binding.refreshLayout.setEnabled(false);
        }
    }

    @Override
    public final void onPageLoadError(WebResourceError error) {
        if (binding == null) return;
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }

        // 加载出错
        // 显示错误UI
        // 支持重试，重新loadUrl
        if (binding == null) return;
        // The error view chooses no-network or load-fail from the connectivity at the moment of
        // the error.
        if (canShowError) {
            if (RtlUtils.isNetworkUnavailable(GameActivity.this)) {
                binding.errorView.showNoNetWork();
            } else {
                binding.errorView.showLoadFail();
            }
        }
    }
}
